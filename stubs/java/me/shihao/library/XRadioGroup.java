/*
 * Stand-in for XRadioGroup (me.shihao.library): a LinearLayout that works as a RadioGroup for
 * RadioButtons placed at any depth inside it. Checking one button (by a tap or by check(id))
 * unchecks the others and calls the OnCheckedChangeListener with the checked button's id.
 */
package me.shihao.library;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class XRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, @IdRes int checkedId);
    }

    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        hookRadioButtons(child);
        super.addView(child, index, params);
    }

    /** Finds the RadioButtons in this subtree and lets the group follow their checked state. */
    private void hookRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookRadioButtons(group.getChildAt(i));
            }
        }
    }

    public void check(@IdRes int id) {
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        if (id != View.NO_ID) {
            View view = findViewById(id);
            if (view instanceof RadioButton) {
                mProtectFromCheckedChange = true;
                ((RadioButton) view).setChecked(true);
                mProtectFromCheckedChange = false;
            }
        }
        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        if (mCheckedId != View.NO_ID && mCheckedId != id) {
            View old = findViewById(mCheckedId);
            if (old instanceof RadioButton) {
                mProtectFromCheckedChange = true;
                ((RadioButton) old).setChecked(false);
                mProtectFromCheckedChange = false;
            }
        }
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    @IdRes
    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }
}
