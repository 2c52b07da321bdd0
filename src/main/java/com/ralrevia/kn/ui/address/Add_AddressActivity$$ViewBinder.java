/*
 * Connects the address-editing activity's seven annotated fields to their views and routes its
 * three clickable views to one handler. bind looks up each view by id in source, casts it to the
 * field's type and stores it on target. The back, region and save views each get a listener that
 * forwards to target.onViewClicked, which tells them apart by view id. unbind clears the same
 * seven fields so the activity stops holding view references.
 */
package com.ralrevia.kn.ui.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class Add_AddressActivity$$ViewBinder<T extends Add_AddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener collapses rapid repeated taps into one doClick, so a double tap
        // on save does not send two requests.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }});
        view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.consignee_name, "field 'consigneeName'");
        target.consigneeName = finder.castView(view, R.id.consignee_name, "field 'consigneeName'");
        view = finder.findRequiredView(source, R.id.consignee_tel, "field 'consigneeTel'");
        target.consigneeTel = finder.castView(view, R.id.consignee_tel, "field 'consigneeTel'");
        view = finder.findRequiredView(source, R.id.check_address, "field 'checkAddress' and method 'onViewClicked'");
        target.checkAddress = finder.castView(view, R.id.check_address, "field 'checkAddress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }});
        view = finder.findRequiredView(source, R.id.consignee_addressContent, "field 'consigneeAddressContent'");
        target.consigneeAddressContent = finder.castView(view, R.id.consignee_addressContent, "field 'consigneeAddressContent'");
        view = finder.findRequiredView(source, R.id.saveAddress, "field 'saveAddress' and method 'onViewClicked'");
        target.saveAddress = finder.castView(view, R.id.saveAddress, "field 'saveAddress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }});
    }

    /**
     * Must null exactly the fields bind assigned; a field added to bind without a matching line
     * here keeps its view reference after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.titleName = null;
        target.consigneeName = null;
        target.consigneeTel = null;
        target.checkAddress = null;
        target.consigneeAddressContent = null;
        target.saveAddress = null;
    }
}
