/*
 * Connects UserSetActivity to its layout. bind looks up each view by id and casts it into the
 * matching package-visible field. For the six tappable views it installs a listener that passes
 * the tapped View to onViewClicked, so that method can switch on the id. unbind clears the same
 * ten fields in the same order. Because this class writes the activity's fields directly, renaming
 * a field or an id means changing both classes together.
 */
package com.ralrevia.kn.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class UserSetActivity$$ViewBinder<T extends UserSetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout; the quoted text names the
        // field and method in that error message.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // titleName, setPortrait, TVNick and TVPhone are only displayed, so no listener is
        // attached to them.
        view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.setPortrait, "field 'setPortrait'");
        target.setPortrait = finder.castView(view, R.id.setPortrait, "field 'setPortrait'");
        view = finder.findRequiredView(source, R.id.TVNick, "field 'TVNick'");
        target.TVNick = finder.castView(view, R.id.TVNick, "field 'TVNick'");
        view = finder.findRequiredView(source, R.id.TVPhone, "field 'TVPhone'");
        target.TVPhone = finder.castView(view, R.id.TVPhone, "field 'TVPhone'");
        view = finder.findRequiredView(source, R.id.userInfo, "field 'userInfo' and method 'onViewClicked'");
        target.userInfo = finder.castView(view, R.id.userInfo, "field 'userInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.updatePsw, "field 'updatePsw' and method 'onViewClicked'");
        target.updatePsw = finder.castView(view, R.id.updatePsw, "field 'updatePsw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.feedBack, "field 'feedBack' and method 'onViewClicked'");
        target.feedBack = finder.castView(view, R.id.feedBack, "field 'feedBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.oboutUs, "field 'oboutUs' and method 'onViewClicked'");
        target.oboutUs = finder.castView(view, R.id.oboutUs, "field 'oboutUs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // dropOut is wired last, but like the other five tappable views it reaches the same
        // onViewClicked, which tells them apart only by view id.
        view = finder.findRequiredView(source, R.id.dropOut, "field 'dropOut' and method 'onViewClicked'");
        target.dropOut = finder.castView(view, R.id.dropOut, "field 'dropOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.titleName = null;
        target.setPortrait = null;
        target.TVNick = null;
        target.TVPhone = null;
        target.userInfo = null;
        target.updatePsw = null;
        target.feedBack = null;
        target.oboutUs = null;
        target.dropOut = null;
    }
}
