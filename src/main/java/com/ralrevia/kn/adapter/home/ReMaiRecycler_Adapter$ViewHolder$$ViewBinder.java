/*
 * Binds the six views of one hot-sale row into the fields of ReMaiRecycler_Adapter.ViewHolder, and
 * clears them again. bind looks up each id under source through the finder and casts it into the
 * matching field. unbind nulls those same six fields so the holder stops holding the views.
 */
package com.ralrevia.kn.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class ReMaiRecycler_Adapter$ViewHolder$$ViewBinder<T extends ReMaiRecycler_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so a row layout missing any of these ids fails here instead of
   * leaving a null field. The quoted field name is only used to describe that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reMaiItem, "field 'reMaiItem'");
    target.reMaiItem = finder.castView(view, R.id.reMaiItem, "field 'reMaiItem'");
    view = finder.findRequiredView(source, R.id.iv_ReMaiPic, "field 'ivReMaiPic'");
    target.ivReMaiPic = finder.castView(view, R.id.iv_ReMaiPic, "field 'ivReMaiPic'");
    view = finder.findRequiredView(source, R.id.tv_reMaiContent, "field 'tvReMaiContent'");
    target.tvReMaiContent = finder.castView(view, R.id.tv_reMaiContent, "field 'tvReMaiContent'");
    view = finder.findRequiredView(source, R.id.reMaiPrice, "field 'reMaiPrice'");
    target.reMaiPrice = finder.castView(view, R.id.reMaiPrice, "field 'reMaiPrice'");
    view = finder.findRequiredView(source, R.id.reMaiYuanJia, "field 'reMaiYuanJia'");
    target.reMaiYuanJia = finder.castView(view, R.id.reMaiYuanJia, "field 'reMaiYuanJia'");
    view = finder.findRequiredView(source, R.id.goBuy, "field 'goBuy'");
    target.goBuy = finder.castView(view, R.id.goBuy, "field 'goBuy'");
  }

  /**
   * Only the references are dropped. The views themselves and their listeners are left as they
   * are.
   */
  @Override public void unbind(T target) {
    target.reMaiItem = null;
    target.ivReMaiPic = null;
    target.tvReMaiContent = null;
    target.reMaiPrice = null;
    target.reMaiYuanJia = null;
    target.goBuy = null;
  }
}
