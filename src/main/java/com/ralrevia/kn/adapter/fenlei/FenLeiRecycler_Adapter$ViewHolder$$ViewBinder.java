/*
 * Binds the image and text views of a FenLeiRecycler_Adapter row holder to its fields by id, and
 * unbind clears them. findRequiredView throws if an id is missing from the source view, and the
 * quoted field name appears in that error message.
 */
package com.ralrevia.kn.adapter.fenlei;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class FenLeiRecycler_Adapter$ViewHolder$$ViewBinder<T extends com.ralrevia.kn.adapter.fenlei.FenLeiRecycler_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_homeFenlei, "field 'ivHomeFenlei'");
    target.ivHomeFenlei = finder.castView(view, R.id.iv_homeFenlei, "field 'ivHomeFenlei'");
    view = finder.findRequiredView(source, R.id.tv_homeFenlei, "field 'tvHomeFenlei'");
    target.tvHomeFenlei = finder.castView(view, R.id.tv_homeFenlei, "field 'tvHomeFenlei'");
  }

  @Override public void unbind(T target) {
    target.ivHomeFenlei = null;
    target.tvHomeFenlei = null;
  }
}
