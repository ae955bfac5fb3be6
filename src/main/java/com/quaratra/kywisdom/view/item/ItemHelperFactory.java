package com.quaratra.kywisdom.view.item;

import com.quaratra.kywisdom.view.item.annotation.TreeDataType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds tree nodes from data: each object becomes an item of the class its @TreeDataType names,
 * and the objects in its list fields become that item's children, one level deeper.
 */
public class ItemHelperFactory {

    public static List<TreeItem> createItems(List<?> list) {
        return createItems(list, 0);
    }

    @SuppressWarnings("unchecked")
    private static List<TreeItem> createItems(List<?> list, int level) {
        List<TreeItem> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        for (Object data : list) {
            TreeDataType type = data.getClass().getAnnotation(TreeDataType.class);
            if (type == null) {
                continue;
            }
            try {
                TreeItem item = type.iClass().newInstance();
                item.setData(data);
                item.level = level;
                for (Field field : data.getClass().getFields()) {
                    if (List.class.isAssignableFrom(field.getType())) {
                        item.children.addAll(createItems((List<?>) field.get(data), level + 1));
                    }
                }
                items.add(item);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot make " + type.iClass(), e);
            }
        }
        return items;
    }
}
