/*
 * Connects the phone-number screen's views to a SetPhoneNumber_Activity. bind looks up eight
 * required views by id, casts each into its field, and sends clicks on back, the code button and
 * save to onViewClicked. The picture-code input and its image are only stored. unbind clears all
 * eight fields that bind set.
 */
package com.ralrevia.kn.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class SetPhoneNumber_Activity$$ViewBinder<T extends SetPhoneNumber_Activity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method; it appears in the error
        // findRequiredView raises when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled. This keeps a fast double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
        // etUserPhone holds the new number and etPhone the SMS code; neither has a click listener.
        view = finder.findRequiredView(source, R.id.et_userPhone, "field 'etUserPhone'");
        target.etUserPhone = finder.castView(view, R.id.et_userPhone, "field 'etUserPhone'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.tv_getYanZhengMa, "field 'tvGetYanZhengMa' and method 'onViewClicked'");
        target.tvGetYanZhengMa = finder.castView(view, R.id.tv_getYanZhengMa, "field 'tvGetYanZhengMa'");
        // Clicks on the code button reach the same onViewClicked, which tells it apart from the
        // other buttons by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = finder.castView(view, R.id.save, "field 'save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // phova is the text input for the picture code and phovaImage shows the picture; the
        // activity loads the picture itself.
        view = finder.findRequiredView(source, R.id.phova, "field 'phova'");
        target.phova = finder.castView(view, R.id.phova, "field 'phova'");
        view = finder.findRequiredView(source, R.id.phovaImage, "field 'phovaImage'");
        target.phovaImage = finder.castView(view, R.id.phovaImage, "field 'phovaImage'");
    }

    /**
     * Only the field references are cleared; the click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.titleName = null;
        target.etUserPhone = null;
        target.etPhone = null;
        target.tvGetYanZhengMa = null;
        target.save = null;
        target.phova = null;
        target.phovaImage = null;
    }
}
