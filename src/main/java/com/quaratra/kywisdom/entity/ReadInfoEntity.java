/*
 * Holds five private fields, four strings and one int state, each reached only through its own
 * getter and setter with no checks.
 */
package com.quaratra.kywisdom.entity;

public class ReadInfoEntity {

    private String id_number;
    private String user_name;
    /**
     * The upper and lower values are set separately, and nothing here requires both of them to be
     * present.
     */
    private String id_card_no_upper;
    private String id_card_no_lower;
    /**
     * idcart_state is a primitive int, so it reads 0 until it is set, while the String fields read
     * null.
     */
    private int idcart_state;

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getId_card_no_upper() {
        return id_card_no_upper;
    }

    public void setId_card_no_upper(String id_card_no_upper) {
        this.id_card_no_upper = id_card_no_upper;
    }

    public String getId_card_no_lower() {
        return id_card_no_lower;
    }

    public void setId_card_no_lower(String id_card_no_lower) {
        this.id_card_no_lower = id_card_no_lower;
    }

    public int getIdcart_state() {
        return idcart_state;
    }

    public void setIdcart_state(int idcart_state) {
        this.idcart_state = idcart_state;
    }
}
