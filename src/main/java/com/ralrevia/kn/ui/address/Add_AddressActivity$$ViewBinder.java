package com.ralrevia.kn.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class Add_AddressActivity$$ViewBinder<T extends Add_AddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }});
        view = (View) finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = (TextView) finder.castView(view, R.id.titleName, "field 'titleName'");
        view = (View) finder.findRequiredView(source, R.id.consignee_name, "field 'consigneeName'");
        target.consigneeName = (EditText) finder.castView(view, R.id.consignee_name, "field 'consigneeName'");
        view = (View) finder.findRequiredView(source, R.id.consignee_tel, "field 'consigneeTel'");
        target.consigneeTel = (EditText) finder.castView(view, R.id.consignee_tel, "field 'consigneeTel'");
        view = (View) finder.findRequiredView(source, R.id.check_address, "field 'checkAddress' and method 'onViewClicked'");
        target.checkAddress = (TextView) finder.castView(view, R.id.check_address, "field 'checkAddress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }});
        view = (View) finder.findRequiredView(source, R.id.consignee_addressContent, "field 'consigneeAddressContent'");
        target.consigneeAddressContent = (EditText) finder.castView(view, R.id.consignee_addressContent, "field 'consigneeAddressContent'");
        view = (View) finder.findRequiredView(source, R.id.saveAddress, "field 'saveAddress' and method 'onViewClicked'");
        target.saveAddress = (TextView) finder.castView(view, R.id.saveAddress, "field 'saveAddress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }});
    }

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
