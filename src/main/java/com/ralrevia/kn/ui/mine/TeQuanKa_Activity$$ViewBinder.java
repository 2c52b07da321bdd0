/*
 * Connects TeQuanKa_Activity's fields to the views of its inflated layout and sends clicks on two
 * of those views to its onViewClicked method. bind looks up each view by resource id, casts it
 * into the matching field, and attaches a click listener where a handler is declared. unbind
 * clears the same five fields, so the activity no longer holds references to the views.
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

// Generated code from Butter Knife. Do not modify!
public class TeQuanKa_Activity$$ViewBinder<T extends TeQuanKa_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the source view
   * tree, so every id listed here must exist in the layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.click_guiZe, "field 'clickGuiZe' and method 'onViewClicked'");
    target.clickGuiZe = finder.castView(view, R.id.click_guiZe, "field 'clickGuiZe'");
    // This listener calls the same handler as back; onViewClicked tells the two views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // These fields are nulled in the same set that bind assigned.
    target.back = null;
    target.titleName = null;
    target.clickGuiZe = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
