package com.quaratra.kywisdom.entity;

/**
 * 只看结果的接口返回: the envelope's code and msg, whatever its data.
 */
public class NormalEntity {
    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
