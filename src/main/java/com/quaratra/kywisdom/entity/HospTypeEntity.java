/*
 * Holds a record of four private string fields, each read or written only through its own getter
 * and setter, with no checks or defaults.
 */
package com.quaratra.kywisdom.entity;

public class HospTypeEntity {

    private String hide;
    private String lily_hospital_type_id;
    /**
     * insert_time is plain text that is never parsed here, so its format is whatever the setter
     * was given, and it is null until then.
     */
    private String insert_time;
    private String lily_hospital_type_name;

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public String getLily_hospital_type_id() {
        return lily_hospital_type_id;
    }

    public void setLily_hospital_type_id(String lily_hospital_type_id) {
        this.lily_hospital_type_id = lily_hospital_type_id;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getLily_hospital_type_name() {
        return lily_hospital_type_name;
    }

    public void setLily_hospital_type_name(String lily_hospital_type_name) {
        this.lily_hospital_type_name = lily_hospital_type_name;
    }
}
