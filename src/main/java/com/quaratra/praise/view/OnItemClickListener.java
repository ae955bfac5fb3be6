package com.quaratra.praise.view;

/** Hears a tap on a region in the AddressSelector's list of the tab at tabPosition. */
public interface OnItemClickListener {
    void itemClick(AddressSelector selector, CityInterface city, int tabPosition, int position);
}
