/*
 * Holds a list of categories and builds a small adapter whose rows are plain TextViews showing
 * each category's name, styled in code instead of from a layout.
 */
package com.quaratra.kywisdom.ui.adapter.labelAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.GoodsclassifyBean;

import java.util.List;

/** Short chips: one small label per category, its name. */
public class ShortChipsFactory implements IItemsFactory<GoodsclassifyBean> {
    private final List<GoodsclassifyBean> items;

    public ShortChipsFactory(List<GoodsclassifyBean> items) {
        this.items = items;
    }

    @Override
    public List<GoodsclassifyBean> getItems() {
        return items;
    }

    @Override
    public RecyclerView.Adapter createAdapter(final List<GoodsclassifyBean> items) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView chip = new TextView(parent.getContext());
                chip.setTextSize(11);
                // The text size is in sp, but this padding is in raw pixels, so the chip's spacing
                // does not scale with screen density.
                chip.setPadding(12, 2, 12, 2);
                chip.setTextColor(parent.getResources().getColor(R.color.CE8_3C_3C2));
                chip.setBackgroundColor(parent.getResources().getColor(R.color.F5_F5_F5));
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(chip) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position).getClassify_name());
            }

            @Override
            public int getItemCount() {
                // A null list gives zero rows, so binding is never asked for an item.
                return items == null ? 0 : items.size();
            }
        };
    }
}
