/*
 * Binds the checkout screen's views to the matching fields of a QHAccount_Activity and wires their
 * clicks. bind looks up each view by id in the source, casts it to the field's type and assigns
 * it. The back, noAddress, haveAddress, info and gotoPay views also get a click listener that
 * forwards to the target's single onViewClicked handler, which branches on the clicked view's id.
 * unbind clears the same thirteen fields, so only call it once the target no longer touches its
 * views.
 */
package com.ralrevia.kn.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

/**
 * The type parameter lets one binder serve QHAccount_Activity or any subclass, since every field
 * it writes is declared on that class.
 */
public class QHAccount_Activity$$ViewBinder<T extends QHAccount_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; after each lookup it holds the view that may then
        // get a listener.
        View view;
        // findRequiredView fails at bind time when the id is absent from the layout, and the
        // description string names the field and method in that failure message.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener ignores a click that arrives before it re-enables itself, so a
        // quick double tap on back does not finish or navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.noAddress, "field 'noAddress' and method 'onViewClicked'");
        target.noAddress = finder.castView(view, R.id.noAddress, "field 'noAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.location, "field 'location'");
        target.location = finder.castView(view, R.id.location, "field 'location'");
        view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tvAddressPhone'");
        target.tvAddressPhone = finder.castView(view, R.id.tv_address_phone, "field 'tvAddressPhone'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.haveAddress, "field 'haveAddress' and method 'onViewClicked'");
        target.haveAddress = finder.castView(view, R.id.haveAddress, "field 'haveAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // RVAccount and ETLiuYan keep their odd capitalised names because bind writes the
        // activity's fields directly by name.
        view = finder.findRequiredView(source, R.id.RVAccount, "field 'RVAccount'");
        target.RVAccount = finder.castView(view, R.id.RVAccount, "field 'RVAccount'");
        view = finder.findRequiredView(source, R.id.ETLiuYan, "field 'ETLiuYan'");
        target.ETLiuYan = finder.castView(view, R.id.ETLiuYan, "field 'ETLiuYan'");
        view = finder.findRequiredView(source, R.id.accountTotal, "field 'accountTotal'");
        target.accountTotal = finder.castView(view, R.id.accountTotal, "field 'accountTotal'");
        view = finder.findRequiredView(source, R.id.info, "field 'info' and method 'onViewClicked'");
        target.info = finder.castView(view, R.id.info, "field 'info'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'");
        target.totalPrice = finder.castView(view, R.id.totalPrice, "field 'totalPrice'");
        view = finder.findRequiredView(source, R.id.gotoPay, "field 'gotoPay' and method 'onViewClicked'");
        target.gotoPay = finder.castView(view, R.id.gotoPay, "field 'gotoPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls all thirteen fields set in bind; the click listeners stay on the views and still point
     * at the target.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.titleName = null;
        target.noAddress = null;
        target.location = null;
        target.tvAddressPhone = null;
        target.tvAddress = null;
        target.haveAddress = null;
        target.RVAccount = null;
        target.ETLiuYan = null;
        target.accountTotal = null;
        target.info = null;
        target.totalPrice = null;
        target.gotoPay = null;
    }
}
