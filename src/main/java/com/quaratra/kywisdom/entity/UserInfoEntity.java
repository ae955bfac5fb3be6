package com.quaratra.kywisdom.entity;

/**
 * 第三方登录查询 (/app/user/checkLogin): code, msg and the bound user's id; an unbound account
 * comes back as code and msg alone.
 */
public class UserInfoEntity {
    private String code;
    private String msg;
    private UserIdBean data;

    public UserInfoEntity(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public UserIdBean getData() {
        return data;
    }
}
