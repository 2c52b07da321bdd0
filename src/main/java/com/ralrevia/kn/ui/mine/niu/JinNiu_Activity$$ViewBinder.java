/*
 * Connects JinNiu_Activity's annotated fields to views found in the given source and sends clicks
 * on three of them to the activity's one click handler. bind looks up each id as a required view,
 * casts it into the matching field, and attaches a debouncing listener to back, help and JNMoney
 * that calls onViewClicked. unbind sets the same six fields to null, so the activity stops holding
 * the views.
 */
package com.ralrevia.kn.ui.mine.niu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class JinNiu_Activity$$ViewBinder<T extends JinNiu_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before view is reassigned.
    View view;
    // The text names the field and method that need this view, so a failed lookup can say what
    // asked for it.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener keeps a burst of fast taps from running the handler once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
    target.help = finder.castView(view, R.id.help, "field 'help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.JNQuanNum, "field 'JNQuanNum'");
    target.JNQuanNum = finder.castView(view, R.id.JNQuanNum, "field 'JNQuanNum'");
    view = finder.findRequiredView(source, R.id.JNMoney, "field 'JNMoney' and method 'onViewClicked'");
    target.JNMoney = finder.castView(view, R.id.JNMoney, "field 'JNMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.RV_JNQuan, "field 'RVJNQuan'");
    target.RVJNQuan = finder.castView(view, R.id.RV_JNQuan, "field 'RVJNQuan'");
  }

  @Override
  public void unbind(T target) {
    // These are the six fields bind filled in, cleared in the same set so none keeps a reference
    // to a released view.
    target.back = null;
    target.titleName = null;
    target.help = null;
    target.JNQuanNum = null;
    target.JNMoney = null;
    target.RVJNQuan = null;
  }
}
