package com.quaratra.kywisdom.ui.adapter.labelAdapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/** Makes the chips of a label list: their items and the adapter that shows them. */
public interface IItemsFactory<T> {
    List<T> getItems();

    RecyclerView.Adapter createAdapter(List<T> items);
}
