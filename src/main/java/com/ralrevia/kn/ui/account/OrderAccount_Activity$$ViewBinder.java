/*
 * Connects OrderAccount_Activity's bound fields and click handler to the views of its layout. bind
 * looks up each view by resource id through the Finder, casts it to the field's type and assigns
 * it. The six clickable views also get a listener that forwards to onViewClicked, which tells them
 * apart by view id. unbind clears the same fields afterwards, so the activity keeps no view
 * references.
 */
package com.ralrevia.kn.ui.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

/**
 * Generic over T, so the same binder serves the activity and any subclass of it.
 */
public class OrderAccount_Activity$$ViewBinder<T extends OrderAccount_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so the
    // message names both the field and the method that use the view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView converts the view to the declared field type and reports the same description if
    // the type does not match.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops further clicks until its reset has run on the main thread,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only found and cast; no listener is attached.
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.noAddress, "field 'noAddress' and method 'onViewClicked'");
    target.noAddress = finder.castView(view, R.id.noAddress, "field 'noAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tvAddressPhone'");
    target.tvAddressPhone = finder.castView(view, R.id.tv_address_phone, "field 'tvAddressPhone'");
    view = finder.findRequiredView(source, R.id.haveAddress, "field 'haveAddress' and method 'onViewClicked'");
    target.haveAddress = finder.castView(view, R.id.haveAddress, "field 'haveAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.RVAccount, "field 'RVAccount'");
    target.RVAccount = finder.castView(view, R.id.RVAccount, "field 'RVAccount'");
    view = finder.findRequiredView(source, R.id.kuaiDi, "field 'kuaiDi'");
    target.kuaiDi = finder.castView(view, R.id.kuaiDi, "field 'kuaiDi'");
    view = finder.findRequiredView(source, R.id.ETLiuYan, "field 'ETLiuYan'");
    target.ETLiuYan = finder.castView(view, R.id.ETLiuYan, "field 'ETLiuYan'");
    view = finder.findRequiredView(source, R.id.accountTotal, "field 'accountTotal'");
    target.accountTotal = finder.castView(view, R.id.accountTotal, "field 'accountTotal'");
    view = finder.findRequiredView(source, R.id.freight, "field 'freight'");
    target.freight = finder.castView(view, R.id.freight, "field 'freight'");
    view = finder.findRequiredView(source, R.id.jinNiuMoeny, "field 'jinNiuMoeny'");
    target.jinNiuMoeny = finder.castView(view, R.id.jinNiuMoeny, "field 'jinNiuMoeny'");
    view = finder.findRequiredView(source, R.id.RLJinNiu, "field 'RLJinNiu' and method 'onViewClicked'");
    target.RLJinNiu = finder.castView(view, R.id.RLJinNiu, "field 'RLJinNiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yinNiuMoeny, "field 'yinNiuMoeny'");
    target.yinNiuMoeny = finder.castView(view, R.id.yinNiuMoeny, "field 'yinNiuMoeny'");
    view = finder.findRequiredView(source, R.id.RLYinNiu, "field 'RLYinNiu' and method 'onViewClicked'");
    target.RLYinNiu = finder.castView(view, R.id.RLYinNiu, "field 'RLYinNiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.totalPrice, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.gotoPay, "field 'gotoPay' and method 'onViewClicked'");
    target.gotoPay = finder.castView(view, R.id.gotoPay, "field 'gotoPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // showPopuDivder is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.showPopuDivder, "field 'showPopuDivder'");
    target.showPopuDivder = view;
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so a new binding needs a matching line in this
    // method.
    target.back = null;
    target.titleName = null;
    target.noAddress = null;
    target.tvAddress = null;
    target.tvAddressPhone = null;
    target.haveAddress = null;
    target.RVAccount = null;
    target.kuaiDi = null;
    target.ETLiuYan = null;
    target.accountTotal = null;
    target.freight = null;
    target.jinNiuMoeny = null;
    target.RLJinNiu = null;
    target.yinNiuMoeny = null;
    target.RLYinNiu = null;
    target.totalPrice = null;
    target.gotoPay = null;
    target.showPopuDivder = null;
  }
}
