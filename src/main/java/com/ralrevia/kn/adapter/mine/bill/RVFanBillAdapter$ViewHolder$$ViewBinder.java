/*
 * Binds the three text views of a bill row's holder from its item view and clears them again;
 * ButterKnife.bind in the holder's constructor reaches bind, and unbind undoes it.
 */
package com.ralrevia.kn.adapter.mine.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class RVFanBillAdapter$ViewHolder$$ViewBinder<T extends RVFanBillAdapter.ViewHolder> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the inflated row, and the quoted field
        // name appears in that error message.
        view = finder.findRequiredView(source, R.id.billTime, "field 'billTime'");
        target.billTime = finder.castView(view, R.id.billTime, "field 'billTime'");
        view = finder.findRequiredView(source, R.id.billStatus, "field 'billStatus'");
        target.billStatus = finder.castView(view, R.id.billStatus, "field 'billStatus'");
        view = finder.findRequiredView(source, R.id.billMoney, "field 'billMoney'");
        target.billMoney = finder.castView(view, R.id.billMoney, "field 'billMoney'");
    }

    @Override
    public void unbind(T target) {
        target.billTime = null;
        target.billStatus = null;
        target.billMoney = null;
    }
}
