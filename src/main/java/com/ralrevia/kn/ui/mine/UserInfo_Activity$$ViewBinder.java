/*
 * Binds the activity's views to its fields and routes clicks from six of them (back, avatar row,
 * nickname row, phone row, sex row and save) to the single onViewClicked method. bind must run
 * before the activity reads any of these fields. unbind clears every field that bind set.
 */
package com.ralrevia.kn.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

/**
 * The type parameter accepts UserInfo_Activity or any subclass, so each binder writes the same
 * package-visible fields on the target.
 */
public class UserInfo_Activity$$ViewBinder<T extends UserInfo_Activity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if no view with the id exists in source, so
    // every id listed here must be present in the inflated layout; the text only shapes that error
    // message.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Each debouncing listener forwards to the same onViewClicked, which tells the rows apart by
    // switching on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.setPortrait, "field 'setPortrait'");
    target.setPortrait = finder.castView(view, R.id.setPortrait, "field 'setPortrait'");
    view = finder.findRequiredView(source, R.id.checkAvatar, "field 'checkAvatar' and method 'onViewClicked'");
    target.checkAvatar = finder.castView(view, R.id.checkAvatar, "field 'checkAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ETNick, "field 'ETNick'");
    target.ETNick = finder.castView(view, R.id.ETNick, "field 'ETNick'");
    view = finder.findRequiredView(source, R.id.setUserName, "field 'setUserName' and method 'onViewClicked'");
    target.setUserName = finder.castView(view, R.id.setUserName, "field 'setUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ETPhoneNumber, "field 'ETPhoneNumber'");
    target.ETPhoneNumber = finder.castView(view, R.id.ETPhoneNumber, "field 'ETPhoneNumber'");
    view = finder.findRequiredView(source, R.id.setPhoneNumber, "field 'setPhoneNumber' and method 'onViewClicked'");
    target.setPhoneNumber = finder.castView(view, R.id.setPhoneNumber, "field 'setPhoneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.TVSex, "field 'TVSex'");
    target.TVSex = finder.castView(view, R.id.TVSex, "field 'TVSex'");
    view = finder.findRequiredView(source, R.id.setSex, "field 'setSex' and method 'onViewClicked'");
    target.setSex = finder.castView(view, R.id.setSex, "field 'setSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view7 is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view7, "field 'view7'");
    target.view7 = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field stops the activity from keeping references to its views after
    // unbinding; the order of these assignments does not matter.
    target.back = null;
    target.titleName = null;
    target.setPortrait = null;
    target.checkAvatar = null;
    target.ETNick = null;
    target.setUserName = null;
    target.ETPhoneNumber = null;
    target.setPhoneNumber = null;
    target.TVSex = null;
    target.setSex = null;
    target.save = null;
    target.view7 = null;
  }
}
