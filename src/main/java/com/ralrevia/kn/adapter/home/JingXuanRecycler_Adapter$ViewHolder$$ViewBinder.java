/*
 * Binds a JingXuanRecycler_Adapter holder's header image and nested RecyclerView to its fields by
 * id, and unbind clears them. findRequiredView throws if either id is missing from the row layout,
 * and the quoted field name appears in that error message.
 */
package com.ralrevia.kn.adapter.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class JingXuanRecycler_Adapter$ViewHolder$$ViewBinder<T extends com.ralrevia.kn.adapter.home.JingXuanRecycler_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jingXuanHeadPic, "field 'jingXuanHeadPic'");
    target.jingXuanHeadPic = finder.castView(view, R.id.jingXuanHeadPic, "field 'jingXuanHeadPic'");
    view = finder.findRequiredView(source, R.id.jingXuanItemRecycler, "field 'jingXuanItemRecycler'");
    target.jingXuanItemRecycler = finder.castView(view, R.id.jingXuanItemRecycler, "field 'jingXuanItemRecycler'");
  }

  @Override public void unbind(T target) {
    target.jingXuanHeadPic = null;
    target.jingXuanItemRecycler = null;
  }
}
