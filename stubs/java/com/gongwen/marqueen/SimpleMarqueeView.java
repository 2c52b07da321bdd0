/*
 * Stand-in for MarqueeView's SimpleMarqueeView (com.gongwen.marqueen): a ViewFlipper that shows
 * the TextViews of its SimpleMF one at a time (startFlipping/stopFlipping are ViewFlipper's, one
 * item every 3 s, no animation). A tap on the shown item calls the OnItemClickListener with that
 * view, its data item and its position.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class SimpleMarqueeView<E> extends ViewFlipper {

    private OnItemClickListener<TextView, E> mListener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setMarqueeFactory(final SimpleMF<E> factory) {
        removeAllViews();
        for (int i = 0; i < factory.mViews.size(); i++) {
            final int position = i;
            final TextView view = factory.mViews.get(i);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClickListener(view, factory.mData.get(position), position);
                    }
                }
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener<TextView, E> listener) {
        mListener = listener;
    }
}
