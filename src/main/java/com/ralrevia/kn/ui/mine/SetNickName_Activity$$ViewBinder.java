/*
 * Connects the nickname screen's views to a SetNickName_Activity. bind looks up each required view
 * by id in the source, casts it into the activity's matching field, and sends clicks on back,
 * cancel and save to the activity's onViewClicked. unbind clears the same five fields, so it only
 * makes sense after a bind on the same target.
 */
package com.ralrevia.kn.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class SetNickName_Activity$$ViewBinder<T extends SetNickName_Activity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and the method, and appears in the error that
        // findRequiredView raises when the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // The clicked view is passed on so that onViewClicked can choose its action by
                // switching on the view's id.
                target.onViewClicked(p0);
            }
        });
        // titleName and ETNick are only stored in fields and get no click listener.
        view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.ETNick, "field 'ETNick'");
        target.ETNick = finder.castView(view, R.id.ETNick, "field 'ETNick'");
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = finder.castView(view, R.id.save, "field 'save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing the fields drops the activity's references to the views; the listeners set in bind
     * stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.titleName = null;
        target.ETNick = null;
        target.cancel = null;
        target.save = null;
    }
}
