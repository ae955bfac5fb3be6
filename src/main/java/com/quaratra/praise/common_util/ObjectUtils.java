package com.quaratra.praise.common_util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 对象判空: an object counts as empty when it is null or none of its own fields holds a value.
 */
public class ObjectUtils {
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
