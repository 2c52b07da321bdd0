/*
 * Binds the two views FXFragment needs from its inflated layout. bind looks up the list and the
 * refresh layout by id and casts each into the fragment's matching field, and the finder fails if
 * either view is missing. unbind sets both fields back to null so the fragment stops holding those
 * views.
 */
package com.ralrevia.kn.ui.mine.fenxiao;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FXFragment$$ViewBinder<T extends FXFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RV_FenXiao, "field 'RVFenXiao'");
    target.RVFenXiao = finder.castView(view, R.id.RV_FenXiao, "field 'RVFenXiao'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.RVFenXiao = null;
    target.refreshLayout = null;
  }
}
