/*
 * Wires ShopCarFragment's layout views into its fields and routes their clicks. bind looks up each
 * id in source and casts it into the matching field of target. On ck_all, tv_settlement and goHome
 * it also installs a listener that forwards to target.onViewClicked. unbind clears the same seven
 * fields.
 */
package com.ralrevia.kn.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class ShopCarFragment$$ViewBinder<T extends ShopCarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, so the layout must contain all seven
   * views; each description string only feeds that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ck_all, "field 'ckAll' and method 'onViewClicked'");
    target.ckAll = finder.castView(view, R.id.ck_all, "field 'ckAll'");
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_shopping_cart, "field 'listShoppingCart'");
    target.listShoppingCart = finder.castView(view, R.id.list_shopping_cart, "field 'listShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_show_price, "field 'tvShowPrice'");
    target.tvShowPrice = finder.castView(view, R.id.tv_show_price, "field 'tvShowPrice'");
    view = finder.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = finder.castView(view, R.id.tv_settlement, "field 'tvSettlement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.haveShopCar, "field 'haveShopCar'");
    target.haveShopCar = finder.castView(view, R.id.haveShopCar, "field 'haveShopCar'");
    view = finder.findRequiredView(source, R.id.kongShopCar, "field 'kongShopCar'");
    target.kongShopCar = finder.castView(view, R.id.kongShopCar, "field 'kongShopCar'");
    view = finder.findRequiredView(source, R.id.goHome, "field 'goHome' and method 'onViewClicked'");
    target.goHome = finder.castView(view, R.id.goHome, "field 'goHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * ShopCarFragment.onDestroyView reaches this through ButterKnife.unbind, so after it the
   * fragment holds none of these views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ckAll = null;
    target.listShoppingCart = null;
    target.tvShowPrice = null;
    target.tvSettlement = null;
    target.haveShopCar = null;
    target.kongShopCar = null;
    target.goHome = null;
  }
}
