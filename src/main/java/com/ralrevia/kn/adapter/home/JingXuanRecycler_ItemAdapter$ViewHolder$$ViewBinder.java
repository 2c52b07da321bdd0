/*
 * Binds the three views of a JingXuanRecycler_ItemAdapter product holder, an image and two text
 * views, to its fields by id, with explicit casts to each field's type. unbind sets all three to
 * null. findRequiredView throws when an id is absent from the inflated row, and the quoted field
 * name is used in that error message.
 */
package com.ralrevia.kn.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class JingXuanRecycler_ItemAdapter$ViewHolder$$ViewBinder<T extends com.ralrevia.kn.adapter.home.JingXuanRecycler_ItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.jingXuanPrc, "field 'jingXuanPrc'");
    target.jingXuanPrc = (ImageView) finder.castView(view, R.id.jingXuanPrc, "field 'jingXuanPrc'");
    view = (View) finder.findRequiredView(source, R.id.jingXuanContent, "field 'jingXuanContent'");
    target.jingXuanContent = (TextView) finder.castView(view, R.id.jingXuanContent, "field 'jingXuanContent'");
    view = (View) finder.findRequiredView(source, R.id.jingXuanPrice, "field 'jingXuanPrice'");
    target.jingXuanPrice = (TextView) finder.castView(view, R.id.jingXuanPrice, "field 'jingXuanPrice'");
  }

  @Override public void unbind(T target) {
    target.jingXuanPrc = null;
    target.jingXuanContent = null;
    target.jingXuanPrice = null;
  }
}
