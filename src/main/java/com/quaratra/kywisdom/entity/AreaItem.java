package com.quaratra.kywisdom.entity;

import com.quaratra.kywisdom.view.item.TreeItem;

/** An area, the leaf of the region tree: the region a tap chooses. */
public class AreaItem extends TreeItem<ProvinceBean.CityBean.AreasBean> {
    @Override
    public String getName() {
        return data.areaName;
    }
}
