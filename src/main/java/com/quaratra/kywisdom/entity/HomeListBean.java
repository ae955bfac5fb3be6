/*
 * Holds one hospital row for the home list, with a getter per field. Distance, order and product
 * counts and the score are kept as the text the server sent, so any number formatting or
 * comparison falls to the code that shows them.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

/** A hospital in the home's list (/app/goods/getHospital): juli is its distance from the user, score out of 10. */
public class HomeListBean {
    private String hospital_id;
    private String hospital_name;
    private String doorway;
    private String address_detail;
    /**
     * Text only; no unit or conversion is applied here.
     */
    private String juli;
    private String orderNumber;
    private String projuctNumber;
    private String score;
    private List<GoodsclassifyBean> goodsclassify;

    public String getHospital_id() {
        return hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getDoorway() {
        return doorway;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getJuli() {
        return juli;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getProjuctNumber() {
        return projuctNumber;
    }

    public String getScore() {
        return score;
    }

    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }
}
