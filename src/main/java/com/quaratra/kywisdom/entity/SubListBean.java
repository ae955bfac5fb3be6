/*
 * Holds one row in two naming schemes: snake_case fields with getters and setters, and the
 * camelCase fields orderNum, insertTime and profitMoney with none.
 */
package com.quaratra.kywisdom.entity;

public class SubListBean {

    public String cash_coupon_id;//ID
    /**
     * The money value is text, so parse it before summing; joining the strings "1.50" and "2"
     * gives "1.502", not 3.50.
     */
    public String cash_coupon_money;//返利金额
    public String cash_coupon_name;
    public String cash_coupon_state;
    /**
     * order_num and orderNum are separate fields, and setOrder_num writes only order_num, so code
     * reading orderNum sees nothing from it.
     */
    public String order_num;
    /**
     * time has accessors, but insertTime and profitMoney have none and can only be used through
     * the public fields.
     */
    public String time;

    public String orderNum;//订单编号
    public String insertTime;
    public String profitMoney;

    public String getCash_coupon_id() {
        return cash_coupon_id;
    }

    public void setCash_coupon_id(String cash_coupon_id) {
        this.cash_coupon_id = cash_coupon_id;
    }

    public String getCash_coupon_money() {
        return cash_coupon_money;
    }

    public void setCash_coupon_money(String cash_coupon_money) {
        this.cash_coupon_money = cash_coupon_money;
    }

    public String getCash_coupon_name() {
        return cash_coupon_name;
    }

    public void setCash_coupon_name(String cash_coupon_name) {
        this.cash_coupon_name = cash_coupon_name;
    }

    public String getCash_coupon_state() {
        return cash_coupon_state;
    }

    public void setCash_coupon_state(String cash_coupon_state) {
        this.cash_coupon_state = cash_coupon_state;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
