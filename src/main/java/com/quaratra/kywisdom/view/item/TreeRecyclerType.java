package com.quaratra.kywisdom.view.item;

/** How a TreeRecyclerAdapter shows its tree: SHOW_EXPAND starts folded and a tap on a group opens or folds it. */
public enum TreeRecyclerType {
    SHOW_EXPAND
}
