/*
 * Holds a list answer's envelope: code and msg as Strings and data as a list. Fields that are
 * never set stay null.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

/**
 * 列表接口返回的外层: {"code":"200","msg":"…","data":[…]}.
 */
public class BaseListEntity<T> {
    private String code;
    private String msg;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
