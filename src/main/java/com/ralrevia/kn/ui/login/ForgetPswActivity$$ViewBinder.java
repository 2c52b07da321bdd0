/*
 * Wires ForgetPswActivity's views to its fields and routes clicks to its single click handler.
 * bind finds each view by resource id in source through the finder and casts it into the matching
 * field on target. For back, tvGetYanZhengMa, tvComplete and phovaImage it also attaches a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked, so the activity tells
 * those four apart by view id. unbind sets the same ten fields back to null, so the activity no
 * longer holds its views.
 */
package com.ralrevia.kn.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class ForgetPswActivity$$ViewBinder<T extends com.ralrevia.kn.ui.login.ForgetPswActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and it still holds the view just cast when the
        // next listener is attached, so each listener lands on the view found right before it.
        View view;
        // findRequiredView fails when the id is not in source, and this description names both the
        // field and the method that needed the view, so the failure points at what to fix in the
        // layout.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first is
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // titleName and the input fields only get field assignments; only the four clickable views
        // are wired to onViewClicked.
        view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.tv_getYanZhengMa, "field 'tvGetYanZhengMa' and method 'onViewClicked'");
        target.tvGetYanZhengMa = finder.castView(view, R.id.tv_getYanZhengMa, "field 'tvGetYanZhengMa'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_yanZhengMa, "field 'etYanZhengMa'");
        target.etYanZhengMa = finder.castView(view, R.id.et_yanZhengMa, "field 'etYanZhengMa'");
        view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
        // castView gives the found view the field's declared type, so the layout view with this id
        // must be an EditText or a subclass of it.
        target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
        view = finder.findRequiredView(source, R.id.et_okPsw, "field 'etOkPsw'");
        target.etOkPsw = finder.castView(view, R.id.et_okPsw, "field 'etOkPsw'");
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phova, "field 'phova'");
        target.phova = finder.castView(view, R.id.phova, "field 'phova'");
        // phovaImage gets a listener so that tapping the image calls onViewClicked, which reloads
        // the picture.
        view = finder.findRequiredView(source, R.id.phovaImage, "field 'phovaImage' and method 'onViewClicked'");
        target.phovaImage = finder.castView(view, R.id.phovaImage, "field 'phovaImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only references are dropped here; the click listeners stay on the views, and every field
        // that bind set is cleared.
        target.back = null;
        target.titleName = null;
        target.etPhone = null;
        target.tvGetYanZhengMa = null;
        target.etYanZhengMa = null;
        target.etPsw = null;
        target.etOkPsw = null;
        target.tvComplete = null;
        target.phova = null;
        target.phovaImage = null;
    }
}
