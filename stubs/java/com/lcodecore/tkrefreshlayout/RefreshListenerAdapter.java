package com.lcodecore.tkrefreshlayout;

/** Stand-in for TwinklingRefreshLayout's listener (not served): a pull down refreshes, a pull up loads more. */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
