/*
 * Binds the views of a FanKuanActivity layout to the activity's fields and sends their clicks to
 * it. bind looks up each required view by id from source and casts it to the field's type. For
 * back and chaZhang it also adds a DebouncingOnClickListener that passes the clicked view to
 * onViewClicked. unbind nulls the same six fields so the activity no longer holds the views. bind
 * has to run before any of these fields is read.
 */
package com.ralrevia.kn.ui.mine.fankuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class FanKuanActivity$$ViewBinder<T extends FanKuanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the layout has no such id, so a missing
        // view stops binding at that point.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Both listeners pass on the clicked view itself, so onViewClicked can tell back from
        // chaZhang by id. Debouncing drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.shengYuMoney, "field 'shengYuMoney'");
        target.shengYuMoney = finder.castView(view, R.id.shengYuMoney, "field 'shengYuMoney'");
        view = finder.findRequiredView(source, R.id.todayFanKuan, "field 'todayFanKuan'");
        target.todayFanKuan = finder.castView(view, R.id.todayFanKuan, "field 'todayFanKuan'");
        view = finder.findRequiredView(source, R.id.chaZhang, "field 'chaZhang' and method 'onViewClicked'");
        target.chaZhang = finder.castView(view, R.id.chaZhang, "field 'chaZhang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.titleName = null;
        target.avatar = null;
        target.shengYuMoney = null;
        target.todayFanKuan = null;
        target.chaZhang = null;
    }
}
