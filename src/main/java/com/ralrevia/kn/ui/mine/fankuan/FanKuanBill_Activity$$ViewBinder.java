/*
 * Binds FanKuanBill_Activity's views. bind looks up back, titleName, shengYuMoney, fanHuiTotal and
 * RVFanBill by id from source and casts each one to its field's type. unbind nulls the same five
 * fields. Only back gets a DebouncingOnClickListener, which calls the no-argument onViewClicked.
 * If the layout lacks any of these ids, findRequiredView fails during bind.
 */
package com.ralrevia.kn.ui.mine.fankuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class FanKuanBill_Activity$$ViewBinder<T extends FanKuanBill_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the summary screen, no view is passed here, because back is this screen's
                // only click target.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.shengYuMoney, "field 'shengYuMoney'");
        target.shengYuMoney = finder.castView(view, R.id.shengYuMoney, "field 'shengYuMoney'");
        view = finder.findRequiredView(source, R.id.fanHuiTotal, "field 'fanHuiTotal'");
        target.fanHuiTotal = finder.castView(view, R.id.fanHuiTotal, "field 'fanHuiTotal'");
        view = finder.findRequiredView(source, R.id.RVFanBill, "field 'RVFanBill'");
        target.RVFanBill = finder.castView(view, R.id.RVFanBill, "field 'RVFanBill'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.titleName = null;
        target.shengYuMoney = null;
        target.fanHuiTotal = null;
        target.RVFanBill = null;
    }
}
