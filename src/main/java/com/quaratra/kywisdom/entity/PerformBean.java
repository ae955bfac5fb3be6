/*
 * Holds a summary of totals and user details as public fields, plus a list of rows, each giving
 * one user's item count, summed payment and time.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

/**
 * Description : <p>业绩列表实体类</p>
 */
public class PerformBean {
    /**
     * sumMoney is the only float here; every other figure, including money and totalMoney, is a
     * String and must be parsed before arithmetic.
     */
    public float sumMoney;
    public String string;
    public String invitationNum;
    public String money;
    public String userHeadimg;
    public String userRole;
    public String userRoleStr;
    public String count;
    public String totalMoney;
    public String sumPay;
    public String totalCount;
    public String userNickname;
    public String userNum;

    /**
     * list stays null until it is assigned.
     */
    public List<ListBean> list;

    public static class ListBean {

        public String itemCount;
        public String userRoleStr;
        public String itemSumPay;
        public String time;
        public String userId;
        public String userRole;
        public String userHeadimg;
        public String userNum;
        public String userNickname;
    }
}
