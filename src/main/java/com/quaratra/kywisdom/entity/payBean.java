package com.quaratra.kywisdom.entity;

/** 支付查询 (/app/home/payQuery), parsed from the whole body: status 0 is paid. */
public class payBean {
    private String code;
    private String msg;
    private int status;

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "payBean{code=" + code + ", msg=" + msg + ", status=" + status + "}";
    }
}
