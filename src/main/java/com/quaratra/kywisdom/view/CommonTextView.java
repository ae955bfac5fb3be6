package com.quaratra.kywisdom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 通用文本: a TextView for the figures of the performance and team headers (and the goods
 * detail's price); callers set its text only.
 */
public class CommonTextView extends TextView {
    public CommonTextView(Context context) {
        super(context);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
