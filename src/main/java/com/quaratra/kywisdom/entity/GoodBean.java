/*
 * Six public String fields for a product summary, with no methods.
 */
package com.quaratra.kywisdom.entity;

public class GoodBean {

    public String productId;
    public String productName;
    public String productIntro;
    public String productOriginalPrice;
    public String productPrice;
    public String productImg;
}
