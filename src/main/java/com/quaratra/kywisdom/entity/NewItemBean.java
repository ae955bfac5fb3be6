/*
 * Holds one article list entry as public fields, with both a single cover string and a list of
 * covers.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

/**
 * newImg and newImgList are independent fields and nothing keeps them in step, so a reader must
 * check which one is set.
 */
public class NewItemBean {

    /**
     * 文章id
     */
    public String newId;
    /**
     * 文章标题
     */
    public String newTitle;
    /**
     * 文章摘要
     */
    public String newBriefIntroduction;
    /**
     * 文章阅读量
     */
    public String readingVolume;
    /**
     * 文章标签
     */
    public String newLabel;
    /**
     * 文章发布时间
     */
    public String releaseTime;
    /**
     * 文章封面
     */
    public String newImg;
    /**
     * 封面为列表
     */
    public List<String> newImgList;
    /**
     * 资讯链接
     */
    public String url;
}
