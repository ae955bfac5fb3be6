package com.quaratra.kywisdom.entity;

import java.util.List;

/**
 * 二级分类: getSubordinateClassify's answer, a first-level category (its name heads the right
 * side) and its second-level categories in list.
 */
public class ClassifyContentBean {
    public String classifyId;
    public String classifyName;
    public List<ClassifyBean> list;
}
