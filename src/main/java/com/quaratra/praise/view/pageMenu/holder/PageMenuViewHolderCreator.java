package com.quaratra.praise.view.pageMenu.holder;

import android.view.View;

/**
 * 分页菜单项的布局和 holder: PageMenuLayout inflates getLayoutId() for each entry and wraps it.
 */
public interface PageMenuViewHolderCreator {
    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
