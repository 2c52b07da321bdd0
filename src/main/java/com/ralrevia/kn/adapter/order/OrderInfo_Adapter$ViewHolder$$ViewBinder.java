/*
 * Fills the product image, title, price and count views of an order item holder from its row view.
 * unbind sets those four fields back to null, so the holder stops referencing the views.
 */
package com.ralrevia.kn.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class OrderInfo_Adapter$ViewHolder$$ViewBinder<T extends OrderInfo_Adapter.ViewHolder> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup throws when its id is missing from the row, and the description string names
        // the holder field in that error.
        view = finder.findRequiredView(source, R.id.item_recycleview_imageview, "field 'itemRecycleviewImageview'");
        target.itemRecycleviewImageview = finder.castView(view, R.id.item_recycleview_imageview, "field 'itemRecycleviewImageview'");
        view = finder.findRequiredView(source, R.id.orderTitle, "field 'orderTitle'");
        target.orderTitle = finder.castView(view, R.id.orderTitle, "field 'orderTitle'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.number, "field 'number'");
        target.number = finder.castView(view, R.id.number, "field 'number'");
    }

    @Override
    public void unbind(T target) {
        target.itemRecycleviewImageview = null;
        target.orderTitle = null;
        target.price = null;
        target.number = null;
    }
}
