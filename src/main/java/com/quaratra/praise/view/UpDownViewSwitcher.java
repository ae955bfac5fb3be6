package com.quaratra.praise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

/**
 * 上下滚动条: two views of the content layout take turns; every few seconds the next one, filled
 * by the listener with the next position, slides up in place of the current one.
 */
public class UpDownViewSwitcher extends ViewSwitcher {
    private static final long INTERVAL = 3000;

    public interface SwitchNextViewListener {
        void switchTONextView(View view, int position);
    }

    private SwitchNextViewListener listener;
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            position++;
            if (listener != null) listener.switchTONextView(getNextView(), position);
            showNext();
            postDelayed(this, INTERVAL);
        }
    };

    public UpDownViewSwitcher(Context context) {
        this(context, null);
    }

    public UpDownViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setSwitcheNextViewListener(SwitchNextViewListener listener) {
        this.listener = listener;
    }

    /** Builds the two views from layoutId, fills the first with position 0 and starts rolling. */
    public void setContentLayout(final int layoutId) {
        removeCallbacks(next);
        removeAllViews();
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return LayoutInflater.from(getContext()).inflate(layoutId, UpDownViewSwitcher.this, false);
            }
        });
        position = 0;
        if (listener != null) listener.switchTONextView(getCurrentView(), position);
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(next);
    }
}
