/*
 * A pull-to-refresh XRecyclerView that lays its rows out as a vertical list once initLayoutManager
 * has been called.
 */
package com.quaratra.kywisdom.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 补贴商品列表: the pull-to-refresh list of ConverGoodListActivity, its rows one under another.
 */
public class ConverXRecyclerView extends XRecyclerView {

    public ConverXRecyclerView(Context context) {
        super(context);
    }

    public ConverXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this before rows are expected to show: a RecyclerView without a layout manager lays out
     * nothing.
     */
    public void initLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
