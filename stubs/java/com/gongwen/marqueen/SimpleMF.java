/*
 * Stand-in for MarqueeView's SimpleMF (com.gongwen.marqueen): turns each data item into a
 * one-line TextView (its toString()) for a SimpleMarqueeView.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * setData refills mData and mViews index-aligned, one single-line, end-ellipsized TextView per
 * item's String.valueOf text.
 */
public class SimpleMF<E> {

    private final Context mContext;
    final List<E> mData = new ArrayList<>();
    final List<TextView> mViews = new ArrayList<>();

    public SimpleMF(Context context) {
        mContext = context;
    }

    public void setData(List<E> data) {
        mData.clear();
        mViews.clear();
        for (E item : data) {
            TextView view = new TextView(mContext);
            view.setText(String.valueOf(item));
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            mData.add(item);
            mViews.add(view);
        }
    }
}
