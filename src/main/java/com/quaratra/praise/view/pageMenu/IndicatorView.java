/*
 * Draws a row of rounded marks, one per page, centred in the view, with the current page's mark in
 * a different colour. setIndicatorCount changes the wanted size, so it re-measures and redraws;
 * setCurrentIndicator only redraws. Measure and draw both go through markWidth, so a subclass that
 * widens marks changes spacing and size together.
 */
package com.quaratra.praise.view.pageMenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页码指示器: one mark a page in a centred row, the current page's mark in the accent colour.
 */
public class IndicatorView extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Six dp in pixels: the mark height, the default mark width, and, halved, the corner radius;
     * e.g. density 2 gives 12 px.
     */
    protected final float unit;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        unit = context.getResources().getDisplayMetrics().density * 6;
    }

    /**
     * The count sets the wanted width, so a layout pass is requested as well as a redraw.
     */
    public void setIndicatorCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    /**
     * A value outside 0 to count - 1 highlights no mark.
     */
    public void setCurrentIndicator(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each mark takes a slot twice its width: 3 pages at a 12 px unit want 72 by 24 px, which
        // resolveSize then fits to the parent's specs.
        setMeasuredDimension(resolveSize((int) (count * markWidth() * 2), widthMeasureSpec),
                resolveSize((int) (unit * 2), heightMeasureSpec));
    }

    protected float markWidth() {
        return unit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = markWidth() * 2;
        // Centres the row of slots, then moves each mark to the middle of its slot: width 100,
        // count 3, step 24 gives (100 - 72) / 2 + 6 = 20, so marks start at 20, 44 and 68.
        float left = (getWidth() - count * step) / 2 + markWidth() / 2;
        float top = (getHeight() - unit) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.parseColor("#FF552E") : Color.parseColor("#CCCCCC"));
            canvas.drawRoundRect(left + i * step, top, left + i * step + markWidth(), top + unit, unit / 2, unit / 2, paint);
        }
    }
}
