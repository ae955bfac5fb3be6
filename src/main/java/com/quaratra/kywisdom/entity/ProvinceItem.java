package com.quaratra.kywisdom.entity;

import com.quaratra.kywisdom.view.item.TreeItem;

/** A province of the region tree; its cities fold under it. */
public class ProvinceItem extends TreeItem<ProvinceBean> {
    @Override
    public String getName() {
        return data.provinceName;
    }
}
