package com.quaratra.kywisdom.widget.controller;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.quaratra.kywisdom.R;

/**
 * A TextView whose default style is the theme's textFieldStyle, so Calligraphy can give it its own
 * font (MyApplication registers it with that attribute).
 */
public class TextField extends AppCompatTextView {
    public TextField(Context context) {
        this(context, null);
    }

    public TextField(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.textFieldStyle);
    }

    public TextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
