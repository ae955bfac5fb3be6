package com.quaratra.kywisdom.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 金额文字: the text view the screens show money figures in (a SKU's price, dividends); it shows
 * the text it is given.
 */
public class CommonTextView extends AppCompatTextView {

    public CommonTextView(Context context) {
        super(context);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
