/*
 * Holds four public share strings: an image, a title, a subtitle and a url, none of them checked
 * or defaulted.
 */
package com.quaratra.kywisdom.entity;

public class NewShareBean {
    public String img;
    public String subTitle;
    public String title;
    public String url;
}
