/*
 * Describes a three-level province, city and area tree whose nesting is declared by TreeDataType
 * annotations on each level. Every level carries an int id and a name, and every level above the
 * bottom also holds a list of its children.
 */
package com.quaratra.kywisdom.entity;

import com.quaratra.kywisdom.view.item.annotation.TreeDataType;

import java.util.List;

/**
 * Only the top level sets bindField, here to "type"; the two nested levels give only iClass.
 */
@TreeDataType(bindField = "type",iClass = ProvinceItem.class)
public class ProvinceBean {
    public String provinceName;
    public int provinceId;

    public List<CityBean> citys;

    @TreeDataType(iClass = CountyItem.class)
    public static class CityBean {
        public String cityName;
        public int cityId;

        public List<AreasBean> areas;

        @TreeDataType(iClass = AreaItem.class)
        public static class AreasBean {

            public String areaName;
            public int areaId;
        }
    }
}
