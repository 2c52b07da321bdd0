/*
 * Binds the add-card screen's views for ButterKnife. bind looks up each required view by id in
 * source and casts it into the matching field of the target activity. For back, tvGetYanZhengMa
 * and sure it also installs a debouncing click listener that forwards to target.onViewClicked.
 * unbind nulls the same twelve fields, so bind must run before any of them is read.
 */
package com.ralrevia.kn.ui.tixian;

import android.view.View;

import com.ralrevia.kn.R;

public class AddBackCard_Activity$$ViewBinder<T extends com.ralrevia.kn.ui.tixian.AddBackCard_Activity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the inflated layout, and the description
   * string names the field and method in that error. A renamed layout id therefore fails here at
   * bind time instead of leaving a null field to fail later.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All three
    // clickable views forward to the same onViewClicked, which tells them apart by view.getId().
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.backName, "field 'backName'");
    target.backName = finder.castView(view, R.id.backName, "field 'backName'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.backNum, "field 'backNum'");
    target.backNum = finder.castView(view, R.id.backNum, "field 'backNum'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_yanZhengMa, "field 'etYanZhengMa'");
    target.etYanZhengMa = finder.castView(view, R.id.et_yanZhengMa, "field 'etYanZhengMa'");
    view = finder.findRequiredView(source, R.id.tv_getYanZhengMa, "field 'tvGetYanZhengMa' and method 'onViewClicked'");
    target.tvGetYanZhengMa = finder.castView(view, R.id.tv_getYanZhengMa, "field 'tvGetYanZhengMa'");
    // Same forwarding as for back; the activity's switch on the view id routes this one to the
    // code-request branch.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shenfenzheng, "field 'shenfenzheng'");
    target.shenfenzheng = finder.castView(view, R.id.shenfenzheng, "field 'shenfenzheng'");
    view = finder.findRequiredView(source, R.id.phova, "field 'phova'");
    target.phova = finder.castView(view, R.id.phova, "field 'phova'");
    view = finder.findRequiredView(source, R.id.phovaImage, "field 'phovaImage'");
    target.phovaImage = finder.castView(view, R.id.phovaImage, "field 'phovaImage'");
  }

  /**
   * Clears exactly the fields bind filled. A field added to bind must also be cleared here, or the
   * activity keeps a reference to that view after unbind.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.titleName = null;
    target.backName = null;
    target.spinner = null;
    target.backNum = null;
    target.etPhone = null;
    target.etYanZhengMa = null;
    target.tvGetYanZhengMa = null;
    target.sure = null;
    target.shenfenzheng = null;
    target.phova = null;
    target.phovaImage = null;
  }
}
