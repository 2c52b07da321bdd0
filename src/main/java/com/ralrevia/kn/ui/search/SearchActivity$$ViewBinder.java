/*
 * Finds the back icon, the search field, the search label and the result grid in the source, then
 * stores each in the activity's matching field. Taps on the back icon and on the search label go
 * to onViewClicked, which tells them apart by view id. unbind sets all four fields back to null.
 */
package com.ralrevia.kn.ui.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so each
    // of these views must be present.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another one, so
    // a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.searchContent, "field 'searchContent'");
    target.searchContent = finder.castView(view, R.id.searchContent, "field 'searchContent'");
    view = finder.findRequiredView(source, R.id.souSou, "field 'souSou' and method 'onViewClicked'");
    target.souSou = finder.castView(view, R.id.souSou, "field 'souSou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.RV_Search, "field 'RVSearch'");
    target.RVSearch = finder.castView(view, R.id.RV_Search, "field 'RVSearch'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.searchContent = null;
    target.souSou = null;
    target.RVSearch = null;
  }
}
