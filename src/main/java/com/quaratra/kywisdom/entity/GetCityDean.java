package com.quaratra.kywisdom.entity;

import com.quaratra.praise.view.CityInterface;

/**
 * 地区 (/app/genericClass/searchArea): one region of the tree, shown by the area lists and the
 * address picker.
 */
public class GetCityDean implements CityInterface {
    public String addressId;
    public String addressName;

    @Override
    public String getCityName() {
        return addressName;
    }

    @Override
    public String getCityId() {
        return addressId;
    }
}
