/*
 * Spaces RecyclerView items, as one column in a plain list or per span in a grid, and can fill the
 * gaps with a solid colour. getItemOffsets reserves the space for each item. onDraw then paints
 * inside the decorated bounds around each child, so it paints exactly the offsets that were
 * reserved.
 */
package com.quaratra.praise.itemDecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距: leftRight between the columns of a grid and at its edges, topBottom under each item,
 * painted in color (0 leaves it clear). The first headerCount rows and rows as wide as the whole
 * grid get no space.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftRight;
    private final int topBottom;
    private final int headerCount;
    private final Paint paint = new Paint();

    public SpacesItemDecoration(int leftRight, int topBottom, int color, int headerCount) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.headerCount = headerCount;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        // Any other layout manager is treated as one column with span size 1.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            spanIndex = params.getSpanIndex();
            spanSize = params.getSpanSize();
        }
        // Headers and full-width grid rows get no offsets. In a single column spanSize always
        // equals spanCount, so the second test needs spanCount above 1.
        if (position < headerCount || (spanCount > 1 && spanSize == spanCount)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // 相邻两列之间合计 leftRight, 边上的列外侧留满 leftRight
        outRect.left = leftRight - spanIndex * leftRight / spanCount;
        // For example, with 3 columns and leftRight 30: column 0 gets left 30 and right 10, column
        // 1 gets 20 and 20, and column 2 gets 10 and 30, so each inner gap sums to 30.
        outRect.right = (spanIndex + spanSize) * leftRight / spanCount;
        outRect.bottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A colour of 0 is transparent, so nothing is painted.
        if (paint.getColor() == Color.TRANSPARENT) return;
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The three rectangles cover the left gap, the right gap and the strip under the
            // child.
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
        }
    }
}
