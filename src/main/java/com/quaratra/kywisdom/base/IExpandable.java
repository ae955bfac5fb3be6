package com.quaratra.kywisdom.base;

import java.util.List;

/**
 * A RecyclerViewItem which can be expanded.
 */

public interface IExpandable<T> {
    boolean isExpanded();
    void setExpanded(boolean expanded);
    int getLevel();
    List<T> getSubItems();
}
