/*
 * Looks up qingHuoPager and qingHuoTab by id in the source view, casts each one to its field type
 * and stores it on QingHuoFragment; unbind sets both back to null. Neither view gets a listener
 * here.
 */
package com.ralrevia.kn.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class QingHuoFragment$$ViewBinder<T extends QingHuoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.qingHuoPager, "field 'qingHuoPager'");
        target.qingHuoPager = finder.castView(view, R.id.qingHuoPager, "field 'qingHuoPager'");
        view = finder.findRequiredView(source, R.id.qingHuoTab, "field 'qingHuoTab'");
        target.qingHuoTab = finder.castView(view, R.id.qingHuoTab, "field 'qingHuoTab'");
    }

    @Override
    public void unbind(T target) {
        target.qingHuoPager = null;
        target.qingHuoTab = null;
    }
}
