/*
 * Pairs a node name with a clicked flag; the only constructor sets both, and the setters can
 * change them later.
 */
package com.quaratra.kywisdom.entity;

public class TemplateBean {

    private String nodeName;
    private boolean isClicked;

    public TemplateBean(String nodeName, boolean isClicked) {
        this.nodeName = nodeName;
        this.isClicked = isClicked;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public boolean isClicked() {
        return isClicked;
    }

    /**
     * setClicked replaces the flag outright, so toggling it needs setClicked(!isClicked()).
     */
    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }
}
