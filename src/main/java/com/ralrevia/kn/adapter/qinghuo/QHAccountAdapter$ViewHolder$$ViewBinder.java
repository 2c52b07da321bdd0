/*
 * Connects the six views of an order row to a QHAccountAdapter.ViewHolder. bind looks up each id
 * in the row, casts the view to the field's declared type and assigns it, and unbind sets every
 * field back to null so the holder stops referencing the views.
 */
package com.ralrevia.kn.adapter.qinghuo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class QHAccountAdapter$ViewHolder$$ViewBinder<T extends QHAccountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RVAccountPic, "field 'RVAccountPic'");
    target.RVAccountPic = finder.castView(view, R.id.RVAccountPic, "field 'RVAccountPic'");
    // The id and field names differ here (tv_goods_name against tvGoodsName); the quoted
    // description names the field and is what appears in the error if the id is missing from the
    // row.
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    // rl3 is declared as a RelativeLayout, so the view with id rl_3 must be that type or a
    // subclass, or castView fails.
    view = finder.findRequiredView(source, R.id.rl_3, "field 'rl3'");
    target.rl3 = finder.castView(view, R.id.rl_3, "field 'rl3'");
    view = finder.findRequiredView(source, R.id.tv_goods_name2, "field 'tvGoodsName2'");
    target.tvGoodsName2 = finder.castView(view, R.id.tv_goods_name2, "field 'tvGoodsName2'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
  }

  @Override public void unbind(T target) {
    target.RVAccountPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.rl3 = null;
    target.tvGoodsName2 = null;
    target.tvGoodsNum = null;
  }
}
