/*
 * Looks up the row's image, title, price and count views in the given source and assigns them to
 * the holder's fields, and clears all four on unbind. Each lookup is required, so a row layout
 * without one of these ids fails at bind time. The quoted field name appears in the error message.
 * The ids match the item_recycleview_imageview layout that ItemRecycleViewAdapter inflates for
 * each row.
 */
package com.ralrevia.kn.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class ItemRecycleViewAdapter$ViewHolder$$ViewBinder<T extends ItemRecycleViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_recycleview_imageview, "field 'itemRecycleviewImageview'");
    target.itemRecycleviewImageview = finder.castView(view, R.id.item_recycleview_imageview, "field 'itemRecycleviewImageview'");
    view = finder.findRequiredView(source, R.id.orderTitle, "field 'orderTitle'");
    target.orderTitle = finder.castView(view, R.id.orderTitle, "field 'orderTitle'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
  }

  /**
   * Nulls all four fields so the holder keeps no reference to the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.itemRecycleviewImageview = null;
    target.orderTitle = null;
    target.price = null;
    target.number = null;
  }
}
