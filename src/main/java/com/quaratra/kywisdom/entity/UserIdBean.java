package com.quaratra.kywisdom.entity;

/**
 * 用户id: the data of a login or register answer, {"userId": "..."}.
 */
public class UserIdBean {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
