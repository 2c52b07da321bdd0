/*
 * Binds AddressList_Activity's views for ButterKnife. bind looks up four required views in the
 * source by resource id, casts each one and stores it in the matching field of the target. It also
 * attaches debounced click listeners to the back and add views, and both pass the clicked view to
 * the target's onViewClicked. unbind clears the same four fields so the activity stops holding the
 * views.
 */
package com.ralrevia.kn.ui.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class AddressList_Activity$$ViewBinder<T extends AddressList_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming this description if the layout lacks the id, so
    // every id bound here must exist in the layout.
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
    view = finder.findRequiredView(source, R.id.mRecycler_Address, "field 'mRecyclerAddress'");
    target.mRecyclerAddress = finder.castView(view, R.id.mRecycler_Address, "field 'mRecyclerAddress'");
    view = finder.findRequiredView(source, R.id.add_Address, "field 'addAddress' and method 'onViewClicked'");
    target.addAddress = finder.castView(view, R.id.add_Address, "field 'addAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind set; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.titleName = null;
    target.mRecyclerAddress = null;
    target.addAddress = null;
  }
}
