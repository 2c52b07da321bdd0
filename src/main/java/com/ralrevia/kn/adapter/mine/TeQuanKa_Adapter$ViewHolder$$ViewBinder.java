package com.ralrevia.kn.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

/**
 * Fills useTeQuanKa, startTime and endTime from the row view; each lookup is required and typed.
 */
public class TeQuanKa_Adapter$ViewHolder$$ViewBinder<T extends TeQuanKa_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
   * Sets every bound view field back to null.
   */
  @Override public void unbind(T target) {
    target.useTeQuanKa = null;
    target.startTime = null;
    target.endTime = null;
  }
}
