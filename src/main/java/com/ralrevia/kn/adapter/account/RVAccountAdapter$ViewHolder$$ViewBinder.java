/*
 * Connects each field of an RVAccountAdapter.ViewHolder to the view with the matching id inside
 * the row passed as source, and clears those fields again on unbind. For each field, bind finds
 * the view by id with findRequiredView and then casts it to the field's type. The string given
 * with each lookup names the field in the error the finder reports when the id is missing or the
 * type does not match.
 */
package com.ralrevia.kn.adapter.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class RVAccountAdapter$ViewHolder$$ViewBinder<T extends RVAccountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind in the ViewHolder constructor, where source is the inflated
   * row, so all five ids must exist in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RVAccountPic, "field 'RVAccountPic'");
    target.RVAccountPic = finder.castView(view, R.id.RVAccountPic, "field 'RVAccountPic'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_name2, "field 'tvGoodsName2'");
    target.tvGoodsName2 = finder.castView(view, R.id.tv_goods_name2, "field 'tvGoodsName2'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
  }

  /**
   * Nulls the same five fields that bind set, so the holder stops holding the row's views.
   */
  @Override public void unbind(T target) {
    target.RVAccountPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName2 = null;
    target.tvGoodsNum = null;
  }
}
