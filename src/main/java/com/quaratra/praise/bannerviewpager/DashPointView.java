package com.quaratra.praise.bannerviewpager;

import android.content.Context;

import com.quaratra.praise.view.pageMenu.IndicatorView;

/**
 * 轮播图指示器: a row of short dashes, the current picture's dash lit; BGABanner keeps it in step.
 */
public class DashPointView extends IndicatorView {

    public DashPointView(Context context) {
        super(context);
    }

    @Override
    protected float markWidth() {
        return unit * 2.5f;
    }
}
