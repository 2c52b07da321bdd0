package com.ralrevia.kn.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of the given size (pixels) between the items of a grid (or of a linear list, taken as a
 * grid of one span), painted in the given colour. There is no gap at the outer edges; the space
 * across a row is shared out so that every column keeps the same width.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final Paint mPaint;
    private final Rect mBounds = new Rect();

    public GridDividerItemDecoration(int size, int colorValue) {
        mSize = size;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(colorValue);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || mSize <= 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        int groupIndex = position;
        int orientation = LinearLayoutManager.VERTICAL;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            spanIndex = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            groupIndex = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            orientation = grid.getOrientation();
        } else if (manager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) manager).getOrientation();
        }
        // start/end: across the scrolling direction (columns of a vertical grid).
        int start = spanIndex * mSize / spanCount;
        int end = mSize - (spanIndex + 1) * mSize / spanCount;
        // before: along the scrolling direction, every row/column but the first.
        int before = groupIndex > 0 ? mSize : 0;
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(start, before, end, 0);
        } else {
            outRect.set(before, start, 0, end);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mSize <= 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        // Paints the offset area around each child: its decorated bounds minus the child itself.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            manager.getDecoratedBoundsWithMargins(child, mBounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            c.drawRect(mBounds.left, mBounds.top, mBounds.right, top, mPaint);
            c.drawRect(mBounds.left, bottom, mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(mBounds.left, top, left, bottom, mPaint);
            c.drawRect(right, top, mBounds.right, bottom, mPaint);
        }
    }
}
