/*
 * Connects the favourites screen's list, back button and title to a ShouCangActivity. bind fills
 * the three fields, sends back clicks to the no-argument onViewClicked, and unbind clears the
 * fields.
 */
package com.ralrevia.kn.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class ShouCangActivity$$ViewBinder<T extends ShouCangActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.RV_ShouCang, "field 'RVShouCang'");
        target.RVShouCang = finder.castView(view, R.id.RV_ShouCang, "field 'RVShouCang'");
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The clicked view is not passed on, because the target's onViewClicked takes no arguments
        // and handles only back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    }

    /**
     * Drops the three view references set in bind.
     */
    @Override
    public void unbind(T target) {
        target.RVShouCang = null;
        target.back = null;
        target.titleName = null;
    }
}
