package com.quaratra.praise.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 页面状态: wraps a screen's content and shows either that content or, in its place, a message
 * (loading, network error, nothing found, no address) whose tap runs the caller's listener. It
 * starts loading: the content shows once the screen's data is in (showContent).
 */
public class ProgressLayout extends FrameLayout {
    private TextView status;

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show("加载中...", null);
    }

    public void showContent() {
        show(null, null);
    }

    public void showNetError(OnClickListener retry) {
        show("网络故障,点击重试", retry);
    }

    public void showNone(OnClickListener listener) {
        show("暂无数据", listener);
    }

    public void showNoAddressInfo(OnClickListener listener) {
        show("暂无收货地址,点击添加", listener);
    }

    private void show(String message, OnClickListener listener) {
        if (status == null) {
            status = new TextView(getContext());
            status.setGravity(Gravity.CENTER);
            status.setTextColor(Color.parseColor("#666666"));
            addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == status) == (message != null) ? VISIBLE : GONE);
        }
        status.setText(message);
        status.setOnClickListener(listener);
    }
}
