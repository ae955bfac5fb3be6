package com.quaratra.praise.view.customrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** The outer list of a page whose rows hold lists of their own. */
public class ParentRecyclerView extends RecyclerView {
    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
