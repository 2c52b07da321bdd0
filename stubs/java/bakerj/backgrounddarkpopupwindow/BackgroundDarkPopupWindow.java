/*
 * Stand-in for BackgroundDarkPopupWindow (bakerj.backgrounddarkpopupwindow): a PopupWindow that
 * dims the screen behind it while it shows. The dimming is a view of the dark colour added on top
 * of the anchor's window content when the popup shows and removed when it is dismissed. It covers
 * the whole window, or after darkAbove(view) only the part above that view. No dimming animation.
 */
package bakerj.backgrounddarkpopupwindow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class BackgroundDarkPopupWindow extends PopupWindow {

    private int mDarkColor = 0x80000000;
    private View mDarkAboveView;
    private View mDarkView;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /** Animation style of the dimming in the real view; the stand-in dims without animation. */
    public void setDarkStyle(int style) {
    }

    public void setDarkColor(int color) {
        mDarkColor = color;
    }

    /** Dims the whole window again (drops a darkAbove view). */
    public void resetDarkPosition() {
        mDarkAboveView = null;
    }

    /** Dims only the part of the window above the given view. */
    public void darkAbove(View view) {
        mDarkAboveView = view;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        showDark(parent);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        showDark(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mDarkView != null && mDarkView.getParent() != null) {
            ((ViewGroup) mDarkView.getParent()).removeView(mDarkView);
        }
        mDarkView = null;
    }

    private void showDark(View anchor) {
        if (mDarkView != null || !(anchor.getRootView() instanceof FrameLayout)) {
            return;
        }
        FrameLayout root = (FrameLayout) anchor.getRootView();
        int height = FrameLayout.LayoutParams.MATCH_PARENT;
        if (mDarkAboveView != null) {
            int[] aboveLocation = new int[2];
            int[] rootLocation = new int[2];
            mDarkAboveView.getLocationInWindow(aboveLocation);
            root.getLocationInWindow(rootLocation);
            height = aboveLocation[1] - rootLocation[1];
        }
        mDarkView = new View(root.getContext());
        mDarkView.setBackgroundColor(mDarkColor);
        root.addView(mDarkView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }
}
