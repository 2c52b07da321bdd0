/*
 * Binds BackList_Activity's four views for ButterKnife. back and sureTiXian also get debouncing
 * click listeners that forward to onViewClicked, which tells them apart by id. titleName and
 * RVBackList are only looked up and cast, and unbind nulls all four fields.
 */
package com.ralrevia.kn.ui.tixian;

import android.view.View;

import com.ralrevia.kn.R;

public class BackList_Activity$$ViewBinder<T extends com.ralrevia.kn.ui.tixian.BackList_Activity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    // A layout without RV_BackList makes findRequiredView throw here, during bind.
    view = finder.findRequiredView(source, R.id.RV_BackList, "field 'RVBackList'");
    target.RVBackList = finder.castView(view, R.id.RV_BackList, "field 'RVBackList'");
    view = finder.findRequiredView(source, R.id.sureTiXian, "field 'sureTiXian' and method 'onViewClicked'");
    target.sureTiXian = finder.castView(view, R.id.sureTiXian, "field 'sureTiXian'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must clear the same fields that bind fills.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.titleName = null;
    target.RVBackList = null;
    target.sureTiXian = null;
  }
}
