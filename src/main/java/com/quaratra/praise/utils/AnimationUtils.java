/*
 * Animates a TextView counting up to a number over half a second, shown with two decimals.
 */
package com.quaratra.praise.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 动画工具.
 */
public class AnimationUtils {

    /** Counts the text up from 0 to the value in two decimals, ending on the value. */
    public static void addTextViewAddAnim(final TextView textView, double value) {
        final DecimalFormat format = new DecimalFormat("0.00");
        ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) value);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a Float, which DecimalFormat renders with two places; for
                // example, 1.5 shows as 1.50.
                textView.setText(format.format(animation.getAnimatedValue()));
            }
        });
        // Setting the final text first keeps it correct even before the first frame.
        textView.setText(format.format(value));
        animator.start();
    }
}
