package com.quaratra.kywisdom.view.item;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a tree shown by TreeRecyclerAdapter: its data, its depth, its child nodes (none for
 * a leaf) and whether they show. Subclasses give the text of a data kind.
 */
public abstract class TreeItem<D> {
    protected D data;
    int level;
    boolean expanded;
    final List<TreeItem> children = new ArrayList<>();

    public void setData(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }

    public int getLevel() {
        return level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<TreeItem> getChildren() {
        return children;
    }

    /** The text the row shows. */
    public abstract String getName();
}
