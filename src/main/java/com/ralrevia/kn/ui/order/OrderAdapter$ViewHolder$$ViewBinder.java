/*
 * Binds each order card's view fields to views in its inflated layout. bind looks up eleven views
 * by resource id and stores them in the target holder, and unbind clears the same eleven fields.
 * OrderAdapter's ViewHolder constructor triggers the binding through ButterKnife.bind, which is
 * why its click setup finds the button fields already filled.
 */
package com.ralrevia.kn.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the holder's item view, and the finder searches within it for each id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a removed or renamed id shows up as soon as a holder is created rather than as a
    // null later. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.orderTime, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.orderTime, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.orderStatus, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.orderStatus, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.order_list_item, "field 'orderListItem'");
    target.orderListItem = finder.castView(view, R.id.order_list_item, "field 'orderListItem'");
    view = finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.orderNum, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.order_list_total, "field 'orderListTotal'");
    target.orderListTotal = finder.castView(view, R.id.order_list_total, "field 'orderListTotal'");
    view = finder.findRequiredView(source, R.id.bt_lookOrder, "field 'btLookOrder'");
    target.btLookOrder = finder.castView(view, R.id.bt_lookOrder, "field 'btLookOrder'");
    view = finder.findRequiredView(source, R.id.bt_lookWuLiu, "field 'btLookWuLiu'");
    target.btLookWuLiu = finder.castView(view, R.id.bt_lookWuLiu, "field 'btLookWuLiu'");
    view = finder.findRequiredView(source, R.id.bt_delOrder, "field 'btDelOrder'");
    target.btDelOrder = finder.castView(view, R.id.bt_delOrder, "field 'btDelOrder'");
    view = finder.findRequiredView(source, R.id.bt_cancelOrder, "field 'btCancelOrder'");
    target.btCancelOrder = finder.castView(view, R.id.bt_cancelOrder, "field 'btCancelOrder'");
    view = finder.findRequiredView(source, R.id.bt_shuoHou, "field 'btShuoHou'");
    target.btShuoHou = finder.castView(view, R.id.bt_shuoHou, "field 'btShuoHou'");
    view = finder.findRequiredView(source, R.id.bt_goPay, "field 'btGoPay'");
    target.btGoPay = finder.castView(view, R.id.bt_goPay, "field 'btGoPay'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder stops referencing its views. This list
   * must stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.orderTime = null;
    target.orderStatus = null;
    target.orderListItem = null;
    target.orderNum = null;
    target.orderListTotal = null;
    target.btLookOrder = null;
    target.btLookWuLiu = null;
    target.btDelOrder = null;
    target.btCancelOrder = null;
    target.btShuoHou = null;
    target.btGoPay = null;
  }
}
