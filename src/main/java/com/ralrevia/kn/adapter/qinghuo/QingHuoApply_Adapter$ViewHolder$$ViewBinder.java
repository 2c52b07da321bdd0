/*
 * Connects six views of an order row to a QingHuoApply_Adapter.ViewHolder: bind looks up each id
 * in the row, casts the view to the field's type and stores it, and unbind sets all six fields
 * back to null.
 */
package com.ralrevia.kn.adapter.qinghuo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class QingHuoApply_Adapter$ViewHolder$$ViewBinder<T extends QingHuoApply_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qingHuoPic, "field 'qingHuoPic'");
    target.qingHuoPic = finder.castView(view, R.id.qingHuoPic, "field 'qingHuoPic'");
    view = finder.findRequiredView(source, R.id.qingHuoContent, "field 'qingHuoContent'");
    target.qingHuoContent = finder.castView(view, R.id.qingHuoContent, "field 'qingHuoContent'");
    // The id price maps to a field of the same name, and the lookup fails with the quoted
    // description if the row has no such view.
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.qingHuoContent2, "field 'qingHuoContent2'");
    target.qingHuoContent2 = finder.castView(view, R.id.qingHuoContent2, "field 'qingHuoContent2'");
    view = finder.findRequiredView(source, R.id.qingHuoNum, "field 'qingHuoNum'");
    target.qingHuoNum = finder.castView(view, R.id.qingHuoNum, "field 'qingHuoNum'");
    // qingHuoItem is declared as a LinearLayout, so the view with id qingHuoItem must be that type
    // or a subclass for castView to succeed.
    view = finder.findRequiredView(source, R.id.qingHuoItem, "field 'qingHuoItem'");
    target.qingHuoItem = finder.castView(view, R.id.qingHuoItem, "field 'qingHuoItem'");
  }

  @Override public void unbind(T target) {
    target.qingHuoPic = null;
    target.qingHuoContent = null;
    target.price = null;
    target.qingHuoContent2 = null;
    target.qingHuoNum = null;
    target.qingHuoItem = null;
  }
}
