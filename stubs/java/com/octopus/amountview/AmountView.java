/*
 * Stand-in for AmountView (com.octopus.amountview): a quantity chooser laid out as
 * [-] [value] [+]. The value starts at 1 and never goes below 1; each tap on - or + changes it
 * by one. getCurrentValue() reads it back.
 */
package com.octopus.amountview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only the two click listeners change mValue, and each one also rewrites the middle cell, so
 * getCurrentValue() always matches the shown number; + has no upper limit.
 */
public class AmountView extends LinearLayout {

    private int mValue = 1;
    private final TextView mValueView;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());

        TextView minus = makeCell(context, "-");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mValue > 1) {
                    mValue--;
                    mValueView.setText(String.valueOf(mValue));
                }
            }
        });
        addView(minus, new LayoutParams(size, size));

        mValueView = makeCell(context, String.valueOf(mValue));
        mValueView.setBackgroundColor(Color.WHITE);
        addView(mValueView, new LayoutParams(size * 3 / 2, size));

        TextView plus = makeCell(context, "+");
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mValue++;
                mValueView.setText(String.valueOf(mValue));
            }
        });
        addView(plus, new LayoutParams(size, size));
    }

    private TextView makeCell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.BLACK);
        cell.setBackgroundColor(0xFFEEEEEE);
        return cell;
    }

    public int getCurrentValue() {
        return mValue;
    }
}
