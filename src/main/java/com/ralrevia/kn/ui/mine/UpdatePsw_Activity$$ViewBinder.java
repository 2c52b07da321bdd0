/*
 * Binds UpdatePsw_Activity's three password inputs, title, back icon and save button to the views
 * of its layout. bind resolves each view by id, casts it into the target's field, and attaches a
 * listener to back and save that forwards to onViewClicked. unbind nulls all six fields, so the
 * activity stops referencing the views after teardown.
 */
package com.ralrevia.kn.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

// Generated code from Butter Knife. Do not modify!
public class UpdatePsw_Activity$$ViewBinder<T extends UpdatePsw_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string is used only in the error that is raised when the id or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.et_oldPsw, "field 'etOldPsw'");
    target.etOldPsw = finder.castView(view, R.id.et_oldPsw, "field 'etOldPsw'");
    view = finder.findRequiredView(source, R.id.et_newPsw, "field 'etNewPsw'");
    target.etNewPsw = finder.castView(view, R.id.et_newPsw, "field 'etNewPsw'");
    view = finder.findRequiredView(source, R.id.et_okPsw, "field 'etOkPsw'");
    target.etOkPsw = finder.castView(view, R.id.et_okPsw, "field 'etOkPsw'");
    // Save and back share one handler, and onViewClicked chooses the branch by view id.
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    // The debouncing listener ignores a second tap that comes before the first is handled, which
    // stops a double tap on save from firing two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The fields cleared here match those assigned in bind, one for one.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.titleName = null;
    target.etOldPsw = null;
    target.etNewPsw = null;
    target.etOkPsw = null;
    target.save = null;
  }
}
