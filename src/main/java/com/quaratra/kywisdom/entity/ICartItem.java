/*
 * Lets a cart row carry an integer item type; TYPE_GROUP (1) and TYPE_CHILD (2) are the defined
 * values.
 */
package com.quaratra.kywisdom.entity;

/**
 * 购物车属性
 */
public interface ICartItem {

    int TYPE_GROUP = 1;

    int TYPE_CHILD = 2;


    void setItemType(int itemType);

    int getItemType();
}
