/*
 * Builds a list of three row kinds: position 0 holds a nested row of chips, position 1 holds one
 * label text, and each later position holds one good. setData replaces the chip names and the
 * chosen index, and setLabelData replaces the goods and the label; both then redraw the whole
 * list. The chosen index is shared by this adapter and the inner ChipsAdapter. A chip tap updates
 * that index, redraws the chips and then passes the new index to the listener. Binding row 0 only
 * refreshes the inner adapter, so chip changes reach the screen through the outer redraw.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.GoodsclassifyBean;
import com.quaratra.kywisdom.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 补贴商品列表: the categories as chips (the chosen one marked; a tap goes to the listener), then
 * the chosen category's name and its goods; a good opens its detail.
 */
public class ConverGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Empty until setData is called, so the chips adapter counts zero rows instead of failing
     * before data arrives.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Index into names of the marked chip. ChipsAdapter reads it on bind and chip taps write it.
     * Nothing checks its range, so a value past the end of names leaves no chip marked.
     */
    private int chosen;
    /**
     * Shown as it is in row 1; before setLabelData it is null and the row shows no text.
     */
    private String label;
    /**
     * setLabelData stores the caller's list itself, so later changes to that list appear on the
     * next bind.
     */
    private List<GoodsclassifyBean> goods = new ArrayList<>();
    private setItemClicksListener listener;

    public ConverGoodsListAdapter(Context context) {
        mContext = context;
    }

    public interface setItemClicksListener {
        void onItemClicks(int position);
    }

    public void setOnItemClickListener(setItemClicksListener listener) {
        this.listener = listener;
    }

    /** 一级分类: the names, position the chosen one. */
    public void setData(List<String> names, int position) {
        // Copies the names, so later changes to the caller's list do not reach the chips without a
        // redraw.
        this.names = new ArrayList<>(names);
        chosen = position;
        notifyDataSetChanged();
    }

    /** 分类下商品: the goods of classifyId under the label. */
    public void setLabelData(String classifyId, List<GoodsclassifyBean> goods, List<String> names, String label) {
        this.goods = goods;
        this.label = label;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives type 0 (chips), position 1 gives type 1 (label), and every later
        // position gives type 2; for example, position 5 gives type 2.
        return position < 2 ? position : 2;
    }

    @Override
    public int getItemCount() {
        // The two fixed rows always come before the goods, so an empty goods list still has a
        // count of 2 and shows the chips and the label.
        return 2 + goods.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        if (viewType == 0) {
            // The root of the chips layout must be a RecyclerView, because it is cast here and
            // again in onBindViewHolder.
            RecyclerView chips = (RecyclerView) inflater.inflate(R.layout.item_conver_chips, parent, false);
            chips.setLayoutManager(ChipsLayoutManager.newBuilder(mContext).setOrientation(ChipsLayoutManager.HORIZONTAL).build());
            // The same offset is used for both horizontal and vertical spacing between chips.
            int space = mContext.getResources().getDimensionPixelOffset(R.dimen.dis8);
            chips.addItemDecoration(new SpacingItemDecoration(space, space));
            chips.setAdapter(new ChipsAdapter());
            view = chips;
        } else if (viewType == 1) {
            view = inflater.inflate(R.layout.item_conver_label, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_home_goods_list, parent, false);
        }
        // The holder keeps no fields, because bind finds its views by position and id.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        if (position == 0) {
            ((RecyclerView) item).getAdapter().notifyDataSetChanged();
        } else if (position == 1) {
            ((TextView) item).setText(label);
        } else {
            // Goods start at position 2, so position 2 shows goods.get(0) and position 3 shows
            // goods.get(1).
            final GoodsclassifyBean good = goods.get(position - 2);
            ((TextView) item.findViewById(R.id.goods_list_tv_title)).setText(good.getGoods_name());
            ((TextView) item.findViewById(R.id.goods_list_tv_price)).setText("¥" + good.getGoods_price());
            Glide.with(mContext).load(good.getGoods_img()).asBitmap().centerCrop()
                    .error(R.mipmap.default_goods).into((ImageView) item.findViewById(R.id.goods_list_iv));
            // The listener is set again on every bind, so a recycled row opens the good it
            // currently shows, captured here as the final good.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.IntentToConvertGoodsDetial(mContext, good.getGoods_id());
                }
            });
        }
    }

    private class ChipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_chip, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView chip = (TextView) holder.itemView;
            // chosen is read on each bind, so the mark follows the last setData call or the last
            // tap.
            chip.setText(names.get(position));
            chip.setSelected(position == chosen);
            chip.setTextColor(mContext.getResources().getColor(position == chosen ? R.color.white : R.color.C66_66_66));
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time instead of using the position from bind, so
                    // recycled chips report the right index.
                    chosen = holder.getAdapterPosition();
                    // Redraws every chip so the old choice loses its mark before the listener
                    // runs.
                    notifyDataSetChanged();
                    if (listener != null) {
                        // The listener gets the 0-based index of the chip in names.
                        listener.onItemClicks(chosen);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
