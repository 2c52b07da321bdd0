/*
 * Connects QingHuoApply_Activity's four view fields and its no-argument back handler to the
 * inflated layout when ButterKnife.bind(this) runs, and clears them again in unbind. Each id is
 * found, with an exception naming the field if the view is absent, then cast and stored. Only back
 * gets a debouncing click listener.
 */
package com.ralrevia.kn.ui.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class QingHuoApply_Activity$$ViewBinder<T extends QingHuoApply_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the tapped view p0 is dropped and the call
        // simply finishes the activity.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors the four fields set in bind, so a field added to bind needs clearing here too.
    target.back = null;
    target.titleName = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
