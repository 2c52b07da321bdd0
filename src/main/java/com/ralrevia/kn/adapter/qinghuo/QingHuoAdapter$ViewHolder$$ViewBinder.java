/*
 * Binds the image and three text views of a QingHuoAdapter row to its ViewHolder fields. Each
 * lookup requires the id to exist in the row, and unbind nulls the same four fields again.
 */
package com.ralrevia.kn.adapter.qinghuo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class QingHuoAdapter$ViewHolder$$ViewBinder<T extends QingHuoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qingHuoPic, "field 'qingHuoPic'");
    target.qingHuoPic = finder.castView(view, R.id.qingHuoPic, "field 'qingHuoPic'");
    view = finder.findRequiredView(source, R.id.qingHuoContent, "field 'qingHuoContent'");
    target.qingHuoContent = finder.castView(view, R.id.qingHuoContent, "field 'qingHuoContent'");
    view = finder.findRequiredView(source, R.id.qingHuoContent2, "field 'qingHuoContent2'");
    target.qingHuoContent2 = finder.castView(view, R.id.qingHuoContent2, "field 'qingHuoContent2'");
    view = finder.findRequiredView(source, R.id.qingHuoPrice, "field 'qingHuoPrice'");
    target.qingHuoPrice = finder.castView(view, R.id.qingHuoPrice, "field 'qingHuoPrice'");
  }

  /**
   * After unbind the holder's fields are null, so binding data into this holder again would throw
   * until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.qingHuoPic = null;
    target.qingHuoContent = null;
    target.qingHuoContent2 = null;
    target.qingHuoPrice = null;
  }
}
