package com.quaratra.praise.view.pageMenu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分页菜单的一项: finds its views once in initView, then bindView fills them for each entry.
 */
public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public AbstractHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View rootView);

    public abstract void bindView(RecyclerView.ViewHolder holder, T data, int pos);
}
