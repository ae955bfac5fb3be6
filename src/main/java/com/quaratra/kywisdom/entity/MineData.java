/*
 * Holds a user's profile, balance and count figures as public strings, plus three lists of nested
 * records. Only a few fields have accessors, and those just read or write the public field, so
 * both routes see the same value. Numbers and flags all arrive as text, which leaves parsing to
 * callers. The three nested classes are distinct types: EquityBannerBean mirrors BannerBean but
 * has no to_id and no accessors, and EquityCopywritingsBean holds key, value and message strings
 * alongside paging fields.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

public class MineData {

    public String userNum;
    public String aliStr;
    public String addressName;
    public String userHeadimg;
    public String uid;
    public String nickName;
    public String phone;
    public String isUnionpay;
    public String userNickname;
    public String invitationQrCode;
    public String userSex;
    public String isComplete;
    public String userRoleStr;
    public String userId;
    /**
     * Money fields such as sumCash, upMoney, dayMoney and userCash are text, so parse them before
     * doing arithmetic and handle null or non-numeric values.
     */
    public String sumCash;
    /**
     * state4 down to state0 are five separate numbered fields rather than an array, so any code
     * that walks them has to name each one.
     */
    public String state4;
    public String state3;
    public String state2;
    public String state1;
    public String state0;
    public String string;
    public String imgs;
    public String upMoney;
    public String dayMoney;
    public String userRole;
    public String mathMoney;
    public String userPhone;
    public String userCashTotle;
    public String userCoupon;
    public String userCash;
    public String userCouponFrozen;
    public String userIncomeCoupon;
    public String userGiveCoupon;
    public String userProfit;
    public String userCashBlockade;
    /**
     * The three lists stay null until assigned, and only banner has a getter and setter.
     */
    public List<EquityBannerBean> equityBanner;
    public List<BannerBean> banner;
    public List<EquityCopywritingsBean> equityCopywritings;
    public String sumCoupon;
    public String sumCouponNotUsed;

    /**
     * sumCouponNotUsed has a setter but no getter, so reads must go through the public field.
     */
    public void setSumCouponNotUsed(String sumCouponNotUsed) {
        this.sumCouponNotUsed = sumCouponNotUsed;
    }

    /**
     * exOrderCount is declared among the methods, but it is an ordinary public String field like
     * the others.
     */
    public String exOrderCount;

    public String getExOrderCount() {
        return exOrderCount;
    }

    public void setExOrderCount(String exOrderCount) {
        this.exOrderCount = exOrderCount;
    }

    public String getSumCoupon() {
        return sumCoupon;
    }

    public void setSumCoupon(String sumCoupon) {
        this.sumCoupon = sumCoupon;
    }

    public String getSumCash() {
        return sumCash;
    }

    public void setSumCash(String sumCash) {
        this.sumCash = sumCash;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }


    /**
     * EquityBannerBean has no to_id field and no accessors, so it cannot stand in for BannerBean
     * even though most of their fields match.
     */
    public static class EquityBannerBean {
        public String banner_sort;
        public String banner_url;
        public String banner_id;
        public String to_type;
        public String insert_time;
        public String banner_type;
        public String banner_background;
        public String banner_img;
    }

    /**
     * Each entry pairs systemKey with systemValue and systemMsg. The paging and time-range fields
     * are also strings, and nothing here checks that startTime comes before endTime.
     */
    public static class EquityCopywritingsBean {
        public String pageNum;
        public String pageSize;
        public String orderBy;
        public String groupBy;
        public String systemId;
        public String updateTime;
        public String systemKey;
        public String insertTime;
        public String systemValue;
        public String systemMsg;
        public String startTime;
        public String endTime;
    }

    /**
     * Every getter and setter touches only its same-named field, with no checks. This class is
     * separate from MineBannerEntity.BannerBean even though its fields and methods match.
     */
    public static class BannerBean {
        public String banner_sort;
        public String banner_url;
        public String banner_id;
        public String to_type;
        public String to_id;
        public String insert_time;
        public String banner_type;
        public String banner_background;
        public String banner_img;

        public String getTo_type() {
            return to_type;
        }

        public void setTo_type(String to_type) {
            this.to_type = to_type;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public String getBanner_background() {
            return banner_background;
        }

        public void setBanner_background(String banner_background) {
            this.banner_background = banner_background;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public String getBanner_sort() {
            return banner_sort;
        }

        public void setBanner_sort(String banner_sort) {
            this.banner_sort = banner_sort;
        }

        public String getTo_id() {
            return to_id;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }
    }
}
