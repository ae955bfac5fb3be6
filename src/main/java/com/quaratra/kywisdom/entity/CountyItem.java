package com.quaratra.kywisdom.entity;

import com.quaratra.kywisdom.view.item.TreeItem;

/** A city of the region tree; its areas fold under it. */
public class CountyItem extends TreeItem<ProvinceBean.CityBean> {
    @Override
    public String getName() {
        return data.cityName;
    }
}
