/*
 * Looks up the title, content and time text views and the status image of a message row, and
 * stores them on the holder; unbind clears all four fields.
 */
package com.ralrevia.kn.adapter.mine.liu_yan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class LiuYanAdapter$ViewHolder$$ViewBinder<T extends LiuYanAdapter.ViewHolder> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xiaoXiTitle, "field 'xiaoXiTitle'");
        target.xiaoXiTitle = finder.castView(view, R.id.xiaoXiTitle, "field 'xiaoXiTitle'");
        view = finder.findRequiredView(source, R.id.xiaoXiContent, "field 'xiaoXiContent'");
        target.xiaoXiContent = finder.castView(view, R.id.xiaoXiContent, "field 'xiaoXiContent'");
        view = finder.findRequiredView(source, R.id.xiaoXiTime, "field 'xiaoXiTime'");
        target.xiaoXiTime = finder.castView(view, R.id.xiaoXiTime, "field 'xiaoXiTime'");
        // The layout id xiaoXi_status goes into the field xiaoXiStatus; castView gives it the
        // field's declared ImageView type and fails if the view is of another kind.
        view = finder.findRequiredView(source, R.id.xiaoXi_status, "field 'xiaoXiStatus'");
        target.xiaoXiStatus = finder.castView(view, R.id.xiaoXi_status, "field 'xiaoXiStatus'");
    }

    @Override
    public void unbind(T target) {
        target.xiaoXiTitle = null;
        target.xiaoXiContent = null;
        target.xiaoXiTime = null;
        target.xiaoXiStatus = null;
    }
}
