package com.quaratra.praise.common_util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Checks on plain data objects. */
public class ObjectUtils {

    /**
     * True when the object is there and at least one of its own fields holds a value: an object
     * the server sent with every field empty counts as none.
     */
    public static boolean isNotNullObject(Object object) throws IllegalAccessException {
        if (object == null) {
            return false;
        }
        for (Field field : object.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            if (field.get(object) != null) {
                return true;
            }
        }
        return false;
    }
}
