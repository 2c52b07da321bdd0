/*
 * Stand-in for BadgeView's QBadgeView (q.rorbin.badgeview): a round number badge drawn over a
 * target view. bindTarget draws it in the target's overlay (the target stays where it is in its
 * layout); binding a new badge to a target replaces the badge that target had. Number 0 hides the
 * badge, a negative number shows a dot, numbers above 99 show "99+".
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import java.util.WeakHashMap;

public class QBadgeView extends View implements Badge {

    /** The badge each target currently shows, so a new bind replaces the old one. */
    private static final WeakHashMap<View, QBadgeView> BOUND = new WeakHashMap<>();

    private View mTarget;
    private final BadgeDrawable mDrawable = new BadgeDrawable();
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBadgeNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;

    private final OnLayoutChangeListener mLayoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            mDrawable.setBounds(0, 0, right - left, bottom - top);
        }
    };

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(11));
        mOffsetX = dp(1);
        mOffsetY = dp(1);
    }

    /**
     * The library's QBadgeView puts the target into a new container view at the same place in the
     * target's parent and adds itself there. This stub leaves the view tree unchanged and adds
     * only its drawable to the target's overlay, so this QBadgeView itself is never attached to a
     * window.
     */
    public Badge bindTarget(View targetView) {
        QBadgeView old = BOUND.get(targetView);
        if (old != null && old != this) {
            old.unbind();
        }
        if (mTarget != null && mTarget != targetView) {
            unbind();
        }
        if (mTarget != targetView) {
            mTarget = targetView;
            BOUND.put(targetView, this);
            mDrawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
            targetView.getOverlay().add(mDrawable);
            targetView.addOnLayoutChangeListener(mLayoutListener);
        }
        return this;
    }

    private void unbind() {
        if (mTarget != null) {
            mTarget.getOverlay().remove(mDrawable);
            mTarget.removeOnLayoutChangeListener(mLayoutListener);
            if (BOUND.get(mTarget) == this) {
                BOUND.remove(mTarget);
            }
            mTarget = null;
        }
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        refresh();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mTextPaint.setColor(color);
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        refresh();
        return this;
    }

    private void refresh() {
        mDrawable.invalidateSelf();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Draws the badge inside the target's bounds at the chosen gravity and offset. */
    private class BadgeDrawable extends Drawable {

        @Override
        public void draw(Canvas canvas) {
            if (mBadgeNumber == 0) {
                return;
            }
            Rect bounds = getBounds();
            String text = mBadgeNumber < 0 ? "" : (mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            float height = mBadgeNumber < 0 ? dp(8) : textHeight + dp(2);
            float width = mBadgeNumber < 0 ? height : Math.max(height, mTextPaint.measureText(text) + dp(8));

            int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
            float left;
            if (horizontal == Gravity.LEFT) {
                left = bounds.left + mOffsetX;
            } else if (horizontal == Gravity.RIGHT) {
                left = bounds.right - mOffsetX - width;
            } else {
                left = bounds.centerX() - width / 2;
            }
            float top;
            if (vertical == Gravity.TOP) {
                top = bounds.top + mOffsetY;
            } else if (vertical == Gravity.BOTTOM) {
                top = bounds.bottom - mOffsetY - height;
            } else {
                top = bounds.centerY() - height / 2;
            }
            RectF rect = new RectF(left, top, left + width, top + height);
            canvas.drawRoundRect(rect, height / 2, height / 2, mBackgroundPaint);
            if (text.length() > 0) {
                canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
