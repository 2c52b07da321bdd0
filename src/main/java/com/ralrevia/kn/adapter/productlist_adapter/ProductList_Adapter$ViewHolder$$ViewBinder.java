/*
 * Wires the three row views of a product list item into a ProductList_Adapter.ViewHolder. bind
 * finds each view by id in the inflated row and stores it, cast to its type, in the matching
 * holder field, and unbind clears those fields again.
 */
package com.ralrevia.kn.adapter.productlist_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class ProductList_Adapter$ViewHolder$$ViewBinder<T extends ProductList_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the row layout lacks this id, so
    // the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.jingXuanPrc, "field 'jingXuanPrc'");
    target.jingXuanPrc = finder.castView(view, R.id.jingXuanPrc, "field 'jingXuanPrc'");
    view = finder.findRequiredView(source, R.id.jingXuanContent, "field 'jingXuanContent'");
    target.jingXuanContent = finder.castView(view, R.id.jingXuanContent, "field 'jingXuanContent'");
    view = finder.findRequiredView(source, R.id.jingXuanPrice, "field 'jingXuanPrice'");
    target.jingXuanPrice = finder.castView(view, R.id.jingXuanPrice, "field 'jingXuanPrice'");
  }

  @Override public void unbind(T target) {
    target.jingXuanPrc = null;
    target.jingXuanContent = null;
    target.jingXuanPrice = null;
  }
}
