/*
 * Binds the two views of a FenLeiAdapter row holder to its fields by id, and unbind clears them.
 * bind looks each view up in the source view and casts it to the field's type. findRequiredView
 * throws if the id is absent, and the quoted field name appears in that error message.
 */
package com.ralrevia.kn.adapter.fenlei;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class FenLeiAdapter$ViewHolder$$ViewBinder<T extends com.ralrevia.kn.adapter.fenlei.FenLeiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fenLei_photo, "field 'fenLeiPhoto'");
    target.fenLeiPhoto = finder.castView(view, R.id.fenLei_photo, "field 'fenLeiPhoto'");
    view = finder.findRequiredView(source, R.id.item_home_content, "field 'itemHomeContent'");
    target.itemHomeContent = finder.castView(view, R.id.item_home_content, "field 'itemHomeContent'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.fenLeiPhoto = null;
    target.itemHomeContent = null;
  }
}
