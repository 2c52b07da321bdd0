/*
 * Wires OrderFragment's two bound fields to views in the inflated layout and clears them again:
 * bind finds each required view by id and casts it to the field's type, and unbind sets both
 * fields to null.
 */
package com.ralrevia.kn.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list, "field 'orderList'");
    target.orderList = finder.castView(view, R.id.order_list, "field 'orderList'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  /**
   * Called from ButterKnife.unbind in OrderFragment.onDestroyView, so after that both fields are
   * null until the next bind.
   */
  @Override public void unbind(T target) {
    target.orderList = null;
    target.smartRefreshLayout = null;
  }
}
