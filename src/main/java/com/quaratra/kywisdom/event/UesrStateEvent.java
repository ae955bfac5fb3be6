package com.quaratra.kywisdom.event;

/**
 * 用户状态变化: posted on EventBus when the user logs in (state 0) or out (state 1), so screens that show
 * user data refresh.
 */
public class UesrStateEvent {
    private int state;

    public UesrStateEvent(int state) {
        this.state = state;
    }
}
