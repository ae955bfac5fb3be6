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
 * 星级评分条: starCount stars in a row, the first starMark of them filled. When touchable, a tap
 * or drag sets the mark (whole stars with integerMark).
 */
public class StarBar extends View {
    private int starCount = 5;
    private float starMark;
    private boolean touchable = true;
    private boolean integerMark;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        invalidate();
    }

    public void setStartTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(starCount, mark));
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * starCount, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        setStarMark(event.getX() * starCount / getWidth());
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = (float) getWidth() / starCount;
        for (int i = 0; i < starCount; i++) {
            paint.setColor(i < starMark ? Color.rgb(0xFF, 0xB4, 0x00) : Color.rgb(0xDD, 0xDD, 0xDD));
            canvas.drawPath(star(i * size + size / 2, getHeight() / 2f, Math.min(size, getHeight()) / 2), paint);
        }
    }

    private static Path star(float cx, float cy, float r) {
        Path path = new Path();
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 5 * k - Math.PI / 2;
            float rr = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
            if (k == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
        return path;
    }
}
