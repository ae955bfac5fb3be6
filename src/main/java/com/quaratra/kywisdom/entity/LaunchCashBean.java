/*
 * Carries a cash record in two independent sets of fields: nine private snake_case strings reached
 * through getters and setters, and public camelCase strings used directly. No code links the two
 * sets, so setting cash_money through its setter leaves cashMoney untouched, and the reverse also
 * holds.
 */
package com.quaratra.kywisdom.entity;

public class LaunchCashBean {
    private String cash_fallreason;
    private String cash_money;
    private String cash_id;
    private String user_id;
    private String user_name;
    private String cash_type;
    private String cash_dealnum;
    private String insert_time;
    private String cash_state;

    /**
     * The public camelCase fields have no accessors, and they are separate storage from the
     * snake_case fields above even where the names match, such as cashId and cash_id.
     */
    public String cashFallreason;
    public String cashMoney;
    public String cashId;
    public String userId;
    public String accountId;//账号
    public String cashType;
    public String cashDealnum;//提现账号
    public String cashState;
    public String bankOpen;//开户行
    public String account;
    public String userPhone;
    /**
     * pageNum, pageSize, orderBy and groupBy are strings like every other field here, so any
     * numeric paging value must be parsed by whoever reads it.
     */
    public String pageNum;
    public String pageSize;
    public String orderBy;
    public String groupBy;
    /**
     * startTime and endTime are unparsed strings, and this class checks neither their format nor
     * that the start comes before the end.
     */
    public String startTime;
    public String endTime;
    public String insertTime;
    public String time;

    public String getCash_fallreason() {
        return cash_fallreason;
    }

    public void setCash_fallreason(String cash_fallreason) {
        this.cash_fallreason = cash_fallreason;
    }

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getCash_id() {
        return cash_id;
    }

    public void setCash_id(String cash_id) {
        this.cash_id = cash_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCash_type() {
        return cash_type;
    }

    public void setCash_type(String cash_type) {
        this.cash_type = cash_type;
    }

    public String getCash_dealnum() {
        return cash_dealnum;
    }

    public void setCash_dealnum(String cash_dealnum) {
        this.cash_dealnum = cash_dealnum;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getCash_state() {
        return cash_state;
    }

    public void setCash_state(String cash_state) {
        this.cash_state = cash_state;
    }
}
