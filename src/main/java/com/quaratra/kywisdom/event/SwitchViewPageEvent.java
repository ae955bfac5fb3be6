package com.quaratra.kywisdom.event;

/**
 * 订单列表切换页: the order lists switch to this tab and load it again.
 */
public class SwitchViewPageEvent {
    private int page;

    public SwitchViewPageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
