/*
 * Connects OrderDetailsActivity's annotated view fields to the views of its layout and sends six
 * of those views' clicks to one handler. bind looks up each id in source through the Finder, casts
 * the view to the field's type and stores it on target. It must run before the activity touches
 * any of these fields. The buttons and back also get a debouncing listener that forwards to
 * target.onViewClicked, which tells them apart by view id. unbind clears all 21 fields but leaves
 * the listeners attached to the views.
 */
package com.ralrevia.kn.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailsActivity$$ViewBinder<T extends com.ralrevia.kn.ui.order.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the views are looked up in and target is what receives them. When the activity
   * binds itself, as OrderDetailsActivity's onCreate does, both refer to the same object.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is not in source. So every
    // id bound here must exist in the layout set before binding.
    view = finder.findRequiredView(source, R.id.shopStatus, "field 'shopStatus'");
    // castView casts to the field's declared type, such as TextView or RecyclerView, so a view of
    // another type makes binding fail here.
    target.shopStatus = finder.castView(view, R.id.shopStatus, "field 'shopStatus'");
    view = finder.findRequiredView(source, R.id.kuaiDiStyle, "field 'kuaiDiStyle'");
    target.kuaiDiStyle = finder.castView(view, R.id.kuaiDiStyle, "field 'kuaiDiStyle'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.diZhi, "field 'diZhi'");
    target.diZhi = finder.castView(view, R.id.diZhi, "field 'diZhi'");
    view = finder.findRequiredView(source, R.id.list_order, "field 'listOrder'");
    target.listOrder = finder.castView(view, R.id.list_order, "field 'listOrder'");
    view = finder.findRequiredView(source, R.id.tv_ordernum, "field 'tvOrdernum'");
    target.tvOrdernum = finder.castView(view, R.id.tv_ordernum, "field 'tvOrdernum'");
    view = finder.findRequiredView(source, R.id.tv_ordertime, "field 'tvOrdertime'");
    target.tvOrdertime = finder.castView(view, R.id.tv_ordertime, "field 'tvOrdertime'");
    view = finder.findRequiredView(source, R.id.tv_payStyle, "field 'tvPayStyle'");
    target.tvPayStyle = finder.castView(view, R.id.tv_payStyle, "field 'tvPayStyle'");
    view = finder.findRequiredView(source, R.id.shopMoney, "field 'shopMoney'");
    target.shopMoney = finder.castView(view, R.id.shopMoney, "field 'shopMoney'");
    view = finder.findRequiredView(source, R.id.yunFei, "field 'yunFei'");
    target.yunFei = finder.castView(view, R.id.yunFei, "field 'yunFei'");
    view = finder.findRequiredView(source, R.id.orderTotal, "field 'orderTotal'");
    target.orderTotal = finder.castView(view, R.id.orderTotal, "field 'orderTotal'");
    // The description names both the field and the click method because this view feeds both.
    view = finder.findRequiredView(source, R.id.bt_lookWuLiu, "field 'btLookWuLiu' and method 'onViewClicked'");
    target.btLookWuLiu = finder.castView(view, R.id.bt_lookWuLiu, "field 'btLookWuLiu'");
    // The debouncing listener drops further clicks until it re-enables itself on the next
    // main-thread message, so a fast double tap calls onViewClicked once. The same setup is
    // repeated for the other four buttons and back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // p0 is the clicked view; onViewClicked picks its branch from p0's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_delOrder, "field 'btDelOrder' and method 'onViewClicked'");
    target.btDelOrder = finder.castView(view, R.id.bt_delOrder, "field 'btDelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancelOrder, "field 'btCancelOrder' and method 'onViewClicked'");
    target.btCancelOrder = finder.castView(view, R.id.bt_cancelOrder, "field 'btCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_shuoHou, "field 'btShuoHou' and method 'onViewClicked'");
    target.btShuoHou = finder.castView(view, R.id.bt_shuoHou, "field 'btShuoHou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_goPay, "field 'btGoPay' and method 'onViewClicked'");
    target.btGoPay = finder.castView(view, R.id.bt_goPay, "field 'btGoPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // jinNiu and yinNiu are bound as plain display fields with no click listener.
    view = finder.findRequiredView(source, R.id.jinNiu, "field 'jinNiu'");
    target.jinNiu = finder.castView(view, R.id.jinNiu, "field 'jinNiu'");
    view = finder.findRequiredView(source, R.id.yinNiu, "field 'yinNiu'");
    target.yinNiu = finder.castView(view, R.id.yinNiu, "field 'yinNiu'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
  }

  /**
   * Nulls each field so the target stops holding the views. The listeners set in bind stay on the
   * views and still reference target.
   */
  @Override public void unbind(T target) {
    target.shopStatus = null;
    target.kuaiDiStyle = null;
    target.name = null;
    target.phone = null;
    target.diZhi = null;
    target.listOrder = null;
    target.tvOrdernum = null;
    target.tvOrdertime = null;
    target.tvPayStyle = null;
    target.shopMoney = null;
    target.yunFei = null;
    target.orderTotal = null;
    target.btLookWuLiu = null;
    target.btDelOrder = null;
    target.btCancelOrder = null;
    target.btShuoHou = null;
    target.btGoPay = null;
    target.jinNiu = null;
    target.yinNiu = null;
    target.back = null;
    target.titleName = null;
  }
}
