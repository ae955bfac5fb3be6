package com.quaratra.kywisdom.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 水波纹: wraps a row so that a touch spreads a ripple over it; the wrapper takes the row's place
 * and its clicks.
 */
public class MaterialRippleView extends FrameLayout {

    public MaterialRippleView(Context context) {
        super(context);
        setForeground(new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#33000000")), null, null));
        setClickable(true);
    }

    public static MaterialRippleView create(View view) {
        MaterialRippleView ripple = new MaterialRippleView(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ripple.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (params != null) ripple.setLayoutParams(params);
        return ripple;
    }
}
