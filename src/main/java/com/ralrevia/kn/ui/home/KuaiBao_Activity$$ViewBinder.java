/*
 * Binds KuaiBao_Activity's back, titleName and RVKuaiBao views by resource id for ButterKnife. It
 * sets a debounced click listener on back that calls onViewClicked with no arguments. unbind nulls
 * the three fields so the activity releases its view references.
 */
package com.ralrevia.kn.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class KuaiBao_Activity$$ViewBinder<T extends KuaiBao_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so rapid
    // taps on back do not call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.RVKuaiBao, "field 'RVKuaiBao'");
    target.RVKuaiBao = finder.castView(view, R.id.RVKuaiBao, "field 'RVKuaiBao'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.titleName = null;
    target.RVKuaiBao = null;
  }
}
