/*
 * Binds PayOkActivity's three order text views and two action views to its layout. bind finds each
 * required id, casts it and assigns the matching field, and gives lookOrder and goBuy a debounced
 * listener that calls onViewClicked. unbind clears every bound field.
 */
package com.ralrevia.kn.ui.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class PayOkActivity$$ViewBinder<T extends com.ralrevia.kn.ui.pay.PayOkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so every
    // listed view must exist.
    view = finder.findRequiredView(source, R.id.orderOk_number, "field 'orderOkNumber'");
    target.orderOkNumber = finder.castView(view, R.id.orderOk_number, "field 'orderOkNumber'");
    view = finder.findRequiredView(source, R.id.orderOk_time, "field 'orderOkTime'");
    target.orderOkTime = finder.castView(view, R.id.orderOk_time, "field 'orderOkTime'");
    view = finder.findRequiredView(source, R.id.orderOk_money, "field 'orderOkMoney'");
    target.orderOkMoney = finder.castView(view, R.id.orderOk_money, "field 'orderOkMoney'");
    view = finder.findRequiredView(source, R.id.lookOrder, "field 'lookOrder' and method 'onViewClicked'");
    target.lookOrder = finder.castView(view, R.id.lookOrder, "field 'lookOrder'");
    // Debouncing lets only one of several quick taps reach onViewClicked, where the view id
    // decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goBuy, "field 'goBuy' and method 'onViewClicked'");
    target.goBuy = finder.castView(view, R.id.goBuy, "field 'goBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners remain attached to the views.
    target.orderOkNumber = null;
    target.orderOkTime = null;
    target.orderOkMoney = null;
    target.lookOrder = null;
    target.goBuy = null;
  }
}
