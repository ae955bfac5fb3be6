/*
 * Public fields for one product's detail view: product data, the data of a single comment, image
 * lists and a parameter list. Only isCollection is reached through accessors; the other fields are
 * read and written directly.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

public class GoodDetailBean {

    public String productId;
    public String productName;
    public String productIntro;
    public String productOriginalPrice;
    public String productPrice;
    public String productImg;
    public String productStock;
    public String commentId;
    public String commentContent;
    public String userHeadimg;
    public String userNickname;
    public String time;
    public String phone;
    public String commentUserId;
    public List<String> productListimg;
    public List<ProductParameterBean> productParameter;
    public List<String> commentImg;

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }
    /**
     * isCollection is an int that is 0 until it is set; getIsCollection and setIsCollection wrap
     * it.
     */
    public int isCollection;
    public String url;
    public String isSku;

    /**
     * This is an inner, non-static class, so each instance needs an enclosing GoodDetailBean.
     */
    public class ProductParameterBean {

        public String name;
        public String value;
    }
}
