package com.quaratra.kywisdom.ui.adapter;

import android.view.View;

/**
 * 推荐商品列表: what a tap on a recommended good tells its listener.
 */
public class CommendListAdapter {

    public interface ProductDetailClickListener {
        void onItemClicks(View view, int position);
    }
}
