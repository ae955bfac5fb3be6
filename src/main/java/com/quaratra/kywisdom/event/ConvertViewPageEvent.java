package com.quaratra.kywisdom.event;

/**
 * 我的补贴: asks MyConvertOrderActivity to refresh its tab and then show the tab of this index.
 */
public class ConvertViewPageEvent {
    private final int page;

    public ConvertViewPageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
