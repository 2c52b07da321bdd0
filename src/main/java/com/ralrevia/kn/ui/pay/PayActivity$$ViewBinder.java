/*
 * Binds PayActivity's annotated view fields and its click method to views in the activity's
 * layout. bind looks up each required id, casts the view to the field's type and stores it on the
 * target. Two of the views also get a click listener. unbind clears the same fields.
 */
package com.ralrevia.kn.ui.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class PayActivity$$ViewBinder<T extends com.ralrevia.kn.ui.pay.PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, so binding stops at
    // the first absent view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // A debounced listener forwards the click to onViewClicked, which tells back and goPay apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.totalPrice, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.rb_weixin, "field 'rbWeixin'");
    target.rbWeixin = finder.castView(view, R.id.rb_weixin, "field 'rbWeixin'");
    view = finder.findRequiredView(source, R.id.rb_zhifubao, "field 'rbZhifubao'");
    target.rbZhifubao = finder.castView(view, R.id.rb_zhifubao, "field 'rbZhifubao'");
    view = finder.findRequiredView(source, R.id.gr_pay, "field 'grPay'");
    target.grPay = finder.castView(view, R.id.gr_pay, "field 'grPay'");
    view = finder.findRequiredView(source, R.id.goPay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = finder.castView(view, R.id.goPay, "field 'goPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.back = null;
    target.titleName = null;
    target.totalPrice = null;
    target.rbWeixin = null;
    target.rbZhifubao = null;
    target.grPay = null;
    target.goPay = null;
  }
}
