package com.quaratra.kywisdom.entity;

/**
 * 接口返回的外层: {"code":"200","msg":"…","data":{…}}. Success is code "200", compared as a String.
 */
public class BaseEntity<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
