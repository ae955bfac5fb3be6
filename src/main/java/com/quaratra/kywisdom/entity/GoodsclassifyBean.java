/*
 * Flat record that carries a category's classify_* fields and one goods item's goods_* fields side
 * by side. It uses private Strings with getter and setter pairs and no other logic. Every value is
 * null until set and is never parsed, so ordering, stock and price checks belong to the caller.
 * Unlike GoodsBean, which shares many of these snake_case names, this class keeps its fields
 * private and does not implement ICartItem, so it cannot be passed where an ICartItem is expected.
 */
package com.quaratra.kywisdom.entity;

public class GoodsclassifyBean {

    /**
     * classify_hide is text, not a boolean, so callers compare Strings and must allow for null.
     */
    private String classify_hide;
    private String classify_id;
    /**
     * classify_level and classify_parentid are plain Strings. The class has no list of children,
     * so any nesting by parent id has to be assembled outside it.
     */
    private String classify_level;
    private String classify_name;
    private String classify_parentid;
    /**
     * classify_sort and goods_sort are Strings, so a text comparison puts "10" before "9". A
     * caller that wants numeric order must parse them first.
     */
    private String classify_sort;
    private String doctor_id;
    private String goods_details;
    private String goods_id;
    private String goods_img;
    private String goods_intro;
    /**
     * goods_listimg is a single String, not a list, so any splitting into separate images is left
     * to the caller.
     */
    private String goods_listimg;
    private String goods_name;
    /**
     * goods_price and goods_sales are text, so "5" + "3" concatenates to "53" unless both are
     * parsed first.
     */
    private String goods_price;
    private String goods_sales;
    private String goods_sort;
    private String goods_state;
    /**
     * goods_stock is a String, so a stock check must parse it and decide what null or non-numeric
     * text means.
     */
    private String goods_stock;
    private String hospital_id;
    private String insert_time;
    /**
     * is_seckill is text as well, with no default beyond null.
     */
    private String is_seckill;

    public String getClassify_hide() {
        return classify_hide;
    }

    public void setClassify_hide(String classify_hide) {
        this.classify_hide = classify_hide;
    }

    public String getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public String getClassify_level() {
        return classify_level;
    }

    public void setClassify_level(String classify_level) {
        this.classify_level = classify_level;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public String getClassify_parentid() {
        return classify_parentid;
    }

    public void setClassify_parentid(String classify_parentid) {
        this.classify_parentid = classify_parentid;
    }

    public String getClassify_sort() {
        return classify_sort;
    }

    public void setClassify_sort(String classify_sort) {
        this.classify_sort = classify_sort;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getGoods_details() {
        return goods_details;
    }

    public void setGoods_details(String goods_details) {
        this.goods_details = goods_details;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_intro() {
        return goods_intro;
    }

    public void setGoods_intro(String goods_intro) {
        this.goods_intro = goods_intro;
    }

    public String getGoods_listimg() {
        return goods_listimg;
    }

    public void setGoods_listimg(String goods_listimg) {
        this.goods_listimg = goods_listimg;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public void setGoods_sales(String goods_sales) {
        this.goods_sales = goods_sales;
    }

    public String getGoods_sort() {
        return goods_sort;
    }

    public void setGoods_sort(String goods_sort) {
        this.goods_sort = goods_sort;
    }

    public String getGoods_state() {
        return goods_state;
    }

    public void setGoods_state(String goods_state) {
        this.goods_state = goods_state;
    }

    public String getGoods_stock() {
        return goods_stock;
    }

    public void setGoods_stock(String goods_stock) {
        this.goods_stock = goods_stock;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getIs_seckill() {
        return is_seckill;
    }

    public void setIs_seckill(String is_seckill) {
        this.is_seckill = is_seckill;
    }
}
