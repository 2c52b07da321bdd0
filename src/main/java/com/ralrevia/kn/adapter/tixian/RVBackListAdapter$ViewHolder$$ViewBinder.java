/*
 * Connects the four views of a bank-list row to the fields of RVBackListAdapter.ViewHolder, and
 * clears them again. ButterKnife.bind in the holder constructor runs bind, and unbind sets each
 * field back to null.
 */
package com.ralrevia.kn.adapter.tixian;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class RVBackListAdapter$ViewHolder$$ViewBinder<T extends RVBackListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the row layout lacks the id, so a
    // layout without any of these four ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.backLogo, "field 'backLogo'");
    // castView returns the found view as the field's declared type, an ImageView for backLogo.
    target.backLogo = finder.castView(view, R.id.backLogo, "field 'backLogo'");
    view = finder.findRequiredView(source, R.id.backName, "field 'backName'");
    target.backName = finder.castView(view, R.id.backName, "field 'backName'");
    view = finder.findRequiredView(source, R.id.weiHao, "field 'weiHao'");
    target.weiHao = finder.castView(view, R.id.weiHao, "field 'weiHao'");
    view = finder.findRequiredView(source, R.id.duiGou, "field 'duiGou'");
    target.duiGou = finder.castView(view, R.id.duiGou, "field 'duiGou'");
  }

  @Override
  public void unbind(T target) {
    target.backLogo = null;
    target.backName = null;
    target.weiHao = null;
    target.duiGou = null;
  }
}
