package com.quaratra.praise.view;

/** A region the AddressSelector lists: its name shown, its id the parent of the next level. */
public interface CityInterface {
    String getCityName();

    String getCityId();
}
