/*
 * Binds the fragment's RecyclerView field to the view with id RV_teQuanKa in the given source,
 * failing if that view is absent, and sets the field back to null on unbind.
 */
package com.ralrevia.kn.ui.mine.tequanka;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class TQKFragment$$ViewBinder<T extends TQKFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RV_teQuanKa, "field 'RVTeQuanKa'");
    target.RVTeQuanKa = finder.castView(view, R.id.RV_teQuanKa, "field 'RVTeQuanKa'");
  }

  @Override public void unbind(T target) {
    target.RVTeQuanKa = null;
  }
}
