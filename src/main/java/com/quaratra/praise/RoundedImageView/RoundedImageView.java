package com.quaratra.praise.RoundedImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片: the served com.makeramen RoundedImageView under the name the app's layouts and
 * holders use.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
