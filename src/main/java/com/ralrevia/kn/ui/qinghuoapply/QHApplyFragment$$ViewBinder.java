/*
 * Looks up the list view by id in the inflated layout, stores it in the fragment's field, and
 * clears that field again on unbind so the fragment keeps no view reference.
 */
package com.ralrevia.kn.ui.qinghuoapply;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class QHApplyFragment$$ViewBinder<T extends QHApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RV_QingHuoApply, "field 'RVQingHuoApply'");
    target.RVQingHuoApply = finder.castView(view, R.id.RV_QingHuoApply, "field 'RVQingHuoApply'");
  }

  @Override public void unbind(T target) {
    target.RVQingHuoApply = null;
  }
}
