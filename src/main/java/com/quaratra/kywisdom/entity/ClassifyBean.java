package com.quaratra.kywisdom.entity;

/**
 * 商品分类: one category of getClassify (first level) or of a ClassifyContentBean's list (second
 * level). clicked marks the chosen first-level category in the left list.
 */
public class ClassifyBean {
    public String classifyId;
    public String classifyName;
    public String classifyImg;
    private boolean clicked;

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
