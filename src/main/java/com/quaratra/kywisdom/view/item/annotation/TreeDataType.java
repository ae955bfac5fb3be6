package com.quaratra.kywisdom.view.item.annotation;

import com.quaratra.kywisdom.view.item.TreeItem;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the tree item class (iClass) that shows a data class in a TreeRecyclerAdapter;
 * ItemHelperFactory reads it for each level. bindField names a field of the data that picks the
 * item class where a level holds several kinds (the region tree has one kind per level).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TreeDataType {
    Class<? extends TreeItem> iClass();

    String bindField() default "";
}
