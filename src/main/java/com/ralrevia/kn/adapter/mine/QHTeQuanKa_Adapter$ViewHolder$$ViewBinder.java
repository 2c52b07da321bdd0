/*
 * Binds the three views of a privilege-card row into the fields of QHTeQuanKa_Adapter.ViewHolder,
 * and clears them again. bind finds each id under source and casts it into its field, and unbind
 * nulls those three fields.
 */
package com.ralrevia.kn.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class QHTeQuanKa_Adapter$ViewHolder$$ViewBinder<T extends QHTeQuanKa_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All three lookups are required, so tequanka_item must contain every one of these ids or
   * binding fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.useTeQuanKa, "field 'useTeQuanKa'");
    target.useTeQuanKa = finder.castView(view, R.id.useTeQuanKa, "field 'useTeQuanKa'");
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.startTime, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
  }

  /**
   * Clears only the holder's references to the views.
   */
  @Override public void unbind(T target) {
    target.useTeQuanKa = null;
    target.startTime = null;
    target.endTime = null;
  }
}
