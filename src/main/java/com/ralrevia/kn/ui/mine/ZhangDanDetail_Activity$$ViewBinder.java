/*
 * Connects ZhangDanDetail_Activity to its layout by looking up back, titleName and
 * RV_ZhangDanDetail and casting each into the matching field. Only back gets a listener, which
 * calls the no-argument onViewClicked. unbind clears the three fields but leaves that listener on
 * the view.
 */
package com.ralrevia.kn.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class ZhangDanDetail_Activity$$ViewBinder<T extends ZhangDanDetail_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id throws, and the quoted field and method names appear in the error message.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.RV_ZhangDanDetail, "field 'RVZhangDanDetail'");
        target.RVZhangDanDetail = finder.castView(view, R.id.RV_ZhangDanDetail, "field 'RVZhangDanDetail'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.titleName = null;
        target.RVZhangDanDetail = null;
    }
}
