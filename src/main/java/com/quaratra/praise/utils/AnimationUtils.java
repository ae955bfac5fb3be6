package com.quaratra.praise.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.TextView;

import java.text.DecimalFormat;

/** Small view animations. */
public class AnimationUtils {

    /** Counts the amount shown in the text view from its current value to the new one ("0.00"). */
    public static void addTextViewAddAnim(final TextView textView, double value) {
        float from;
        try {
            from = Float.parseFloat(textView.getText().toString());
        } catch (NumberFormatException e) {
            from = 0;
        }
        final DecimalFormat format = new DecimalFormat("0.00");
        final String last = format.format(value);
        ValueAnimator animator = ValueAnimator.ofFloat(from, (float) value);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(format.format(animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setText(last);
            }
        });
        animator.start();
    }
}
