/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the inflated layout and
 * stores them in its fields. unbind sets both fields back to null.
 */
package com.ralrevia.kn.adapter.qinghuo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeiShang_Fragment$$ViewBinder<T extends WeiShang_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent, so both ids
    // must exist in the layout the fragment inflates.
    view = finder.findRequiredView(source, R.id.qingHuoRV, "field 'qingHuoRV'");
    target.qingHuoRV = finder.<RecyclerView>castView(view, R.id.qingHuoRV, "field 'qingHuoRV'");
    view = finder.findRequiredView(source, R.id.qingHuoSRL, "field 'qingHuoSRL'");
    target.qingHuoSRL = finder.<SmartRefreshLayout>castView(view, R.id.qingHuoSRL, "field 'qingHuoSRL'");
  }

  @Override public void unbind(T target) {
    target.qingHuoRV = null;
    target.qingHuoSRL = null;
  }
}
