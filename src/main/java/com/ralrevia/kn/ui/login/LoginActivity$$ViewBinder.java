/*
 * Connects LoginActivity's seven views to its fields and sends clicks on back, btnLogin,
 * tvLoginZhuCe and tvLoginWangJiMiMa to onViewClicked through debouncing listeners. bind reuses
 * one local view, so each listener attaches to the view found just before it. unbind sets the
 * seven fields back to null.
 */
package com.ralrevia.kn.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class LoginActivity$$ViewBinder<T extends com.ralrevia.kn.ui.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail, and this text names the field and the method
        // that needed the view.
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
        // etPhone and etMiMa only receive fields; the activity reads their text when the login
        // button is pressed.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_miMa, "field 'etMiMa'");
        target.etMiMa = finder.castView(view, R.id.et_miMa, "field 'etMiMa'");
        // castView gives the view the field's declared type, TextView, so the layout view with
        // this id must be a TextView or a subclass such as Button.
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two links need listeners because the activity's handler opens the register and
        // forgot-password screens from them.
        view = finder.findRequiredView(source, R.id.tv_login_zhuCe, "field 'tvLoginZhuCe' and method 'onViewClicked'");
        target.tvLoginZhuCe = finder.castView(view, R.id.tv_login_zhuCe, "field 'tvLoginZhuCe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_login_wangJiMiMa, "field 'tvLoginWangJiMiMa' and method 'onViewClicked'");
        target.tvLoginWangJiMiMa = finder.castView(view, R.id.tv_login_wangJiMiMa, "field 'tvLoginWangJiMiMa'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the activity's references are dropped; the listeners set in bind stay on the views.
        target.back = null;
        target.titleName = null;
        target.etPhone = null;
        target.etMiMa = null;
        target.btnLogin = null;
        target.tvLoginZhuCe = null;
        target.tvLoginWangJiMiMa = null;
    }
}
