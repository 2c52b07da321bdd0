/*
 * Looks up the six views of a list row by id and stores them in the holder's fields: the row
 * container, the image, two text lines, the price and the add button. The ViewHolder constructor
 * runs bind through ButterKnife.bind with the row view, so the fields are set before the adapter's
 * onBindViewHolder uses them. unbind sets every field back to null.
 */
package com.ralrevia.kn.adapter.shoucang;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class ShouCangAdapter$ViewHolder$$ViewBinder<T extends ShouCangAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. If shoucang_item lacks any of the six ids, binding fails with a
    // message naming the field instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.shouCangItem, "field 'shouCangItem'");
    target.shouCangItem = finder.<RelativeLayout>castView(view, R.id.shouCangItem, "field 'shouCangItem'");
    view = finder.findRequiredView(source, R.id.shouCangPic, "field 'shouCangPic'");
    target.shouCangPic = finder.<ImageView>castView(view, R.id.shouCangPic, "field 'shouCangPic'");
    view = finder.findRequiredView(source, R.id.shouCangContent, "field 'shouCangContent'");
    target.shouCangContent = finder.<TextView>castView(view, R.id.shouCangContent, "field 'shouCangContent'");
    view = finder.findRequiredView(source, R.id.shouCangContent2, "field 'shouCangContent2'");
    target.shouCangContent2 = finder.<TextView>castView(view, R.id.shouCangContent2, "field 'shouCangContent2'");
    view = finder.findRequiredView(source, R.id.shouCangPrice, "field 'shouCangPrice'");
    target.shouCangPrice = finder.<TextView>castView(view, R.id.shouCangPrice, "field 'shouCangPrice'");
    view = finder.findRequiredView(source, R.id.addShopCar, "field 'addShopCar'");
    target.addShopCar = finder.<ImageView>castView(view, R.id.addShopCar, "field 'addShopCar'");
  }

  @Override public void unbind(T target) {
    target.shouCangItem = null;
    target.shouCangPic = null;
    target.shouCangContent = null;
    target.shouCangContent2 = null;
    target.shouCangPrice = null;
    target.addShopCar = null;
  }
}
