/*
 * One goods entry in a list response, kept as private Strings behind getter and setter pairs. No
 * value is parsed, checked or defaulted, so each one stays null until its setter runs. Prices,
 * sales counts, juli and the seckill marker all stay text, which leaves any numeric use to the
 * caller.
 */
package com.quaratra.kywisdom.entity;

public class GoodsListEntity {

    /**
     * is_seckill is a String, so callers compare text rather than test a boolean.
     */
    private String is_seckill;
    private String goods_intro;
    /**
     * Because the price is text, adding prices without parsing concatenates them: "12.50" + "3"
     * gives "12.503".
     */
    private String goods_price;
    private String juli;
    private String goods_name;
    private String goods_id;
    private String goods_sales;
    private String hospital_name;
    /**
     * orderNumber is camelCase among snake_case neighbours, and its accessors follow it as
     * getOrderNumber and setOrderNumber.
     */
    private String orderNumber;
    private String goods_img;

    public String getGoods_intro() {
        return goods_intro;
    }

    public void setGoods_intro(String goods_intro) {
        this.goods_intro = goods_intro;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getIs_seckill() {
        return is_seckill;
    }

    public void setIs_seckill(String is_seckill) {
        this.is_seckill = is_seckill;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public void setGoods_sales(String goods_sales) {
        this.goods_sales = goods_sales;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }
}
