/*
 * Draws and edits a star rating as a custom view. setStarMark is the one place the mark is clamped
 * to the range 0 to starCount and rounded up for integer marks; touch input and setIntegerMark
 * both go through it. onDraw paints each star grey, then repaints its lit part in gold through a
 * clip rectangle.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级: a row of starCount stars, the first starMark of them lit (a part star for a fraction unless
 * integerMark). When touchable, a tap or drag sets the mark to the star under the finger.
 */
public class StarBar extends View {
    private int starCount = 5;
    private float starMark;
    private boolean integerMark;
    private boolean touchable = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        invalidate();
    }

    public void setStarMark(float mark) {
        // Clamps the mark: with 5 stars, 7 becomes 5 and -1 becomes 0.
        mark = Math.max(0, Math.min(mark, starCount));
        // Integer marks round up, so 3.2 becomes 4.
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        // Re-applies the rule to the current mark, so switching it on turns an existing 2.5 into
        // 3.
        setStarMark(starMark);
    }

    public void setStartTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star wants a 16 dp square, and the wanted width is starCount of them.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * starCount, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        // Maps the finger to a whole star: on a 300 px bar of 5 stars, x = 130 gives ceil(2.17) =
        // 3, and x at or below 0 gives 0.
        setStarMark((float) Math.ceil(event.getX() * starCount / getWidth()));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The star size fits both the height and an equal share of the width; max(starCount, 1)
        // avoids dividing by zero when there are no stars.
        float size = Math.min(getHeight(), getWidth() / (float) Math.max(starCount, 1));
        for (int i = 0; i < starCount; i++) {
            // The lit fraction of star i: a mark of 3.4 gives 1 for stars 0 to 2, about 0.4 for
            // star 3, and 0 after that.
            float lit = Math.max(0, Math.min(1, starMark - i));
            drawStar(canvas, i * size, size, Color.parseColor("#DDDDDD"));
            if (lit > 0) {
                canvas.save();
                canvas.clipRect(i * size, 0, i * size + size * lit, size);
                drawStar(canvas, i * size, size, Color.parseColor("#FFB400"));
                canvas.restore();
            }
        }
    }

    private void drawStar(Canvas canvas, float left, float size, int color) {
        star.reset();
        // The inner radius is 0.4 of the outer; the ten points alternate outer and inner, 36
        // degrees apart, starting straight up.
        float cx = left + size / 2, cy = size / 2, outer = size / 2, inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
        paint.setColor(color);
        canvas.drawPath(star, paint);
    }
}
