package com.quaratra.kywisdom.entity;

/**
 * 系统配置: one row of /app/genericClass/getSustemInfo, systemMsg its title, systemValue its text.
 */
public class SystemConfigBean {
    private String systemKey;
    private String systemValue;
    private String systemMsg;

    public String getSystemValue() {
        return systemValue;
    }

    public String getSystemMsg() {
        return systemMsg;
    }
}
