/*
 * Feeds a RecyclerView of hospital rows from a list of HomeListBean. onCreateViewHolder inflates
 * one row layout and gives the new holder the current click listener. onBindViewHolder copies the
 * image, text, star score and category chips from the bean at that position. Each row's chips get
 * their own inner adapter, built through a ShortChipsFactory held in the shared itemsFactory and
 * adapter fields, and every bind overwrites those fields. Clicks go from the row view to the
 * holder, then to onItemClickListener with the holder's position.
 */
package com.quaratra.kywisdom.ui.adapter.homeListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.HomeListBean;
import com.quaratra.kywisdom.ui.adapter.labelAdapter.IItemsFactory;
import com.quaratra.kywisdom.ui.adapter.labelAdapter.ShortChipsFactory;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

import java.util.List;

public class HomeHospListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HomeHospListAdapter";

    /**
     * Rows to show. It may be null, and then binding leaves every row unfilled.
     */
    private List<HomeListBean> data;

    private Context mContext = null;

    /**
     * Read only when a holder is created, so it must be set before rows are laid out. Holders
     * built earlier keep the listener they were given.
     */
    onItemClickListener mItemClickListener;
    /**
     * Factory for the chip list being bound. createAdapter reads it, so it must be assigned before
     * that call.
     */
    private IItemsFactory itemsFactory;
    private RecyclerView.Adapter adapter;

    public HomeHospListAdapter(Context context, List<HomeListBean> data) {
        this.data = data;
        mContext = context;
    }

    /**
     * Replaces the list reference and redraws every row. The adapter keeps the caller's list
     * itself.
     */
    public void setData(List<HomeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_hosp_list_item, parent, false);
        return new GiftListViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GiftListViewHolder) {
            if (data != null) {
                // Beans are read by position, so position must be below data.size(). Each row
                // shows the image, name, address and distance, plus one line joining the order and
                // product counts.
                Glide.with(mContext).load(data.get(position).getDoorway()).asBitmap().centerCrop().into(((GiftListViewHolder) holder).itemHospImg);
                ((GiftListViewHolder) holder).tvHospName.setText(data.get(position).getHospital_name());
                ((GiftListViewHolder) holder).tvHospAdd.setText(data.get(position).getAddress_detail());
                ((GiftListViewHolder) holder).tvJuli.setText(data.get(position).getJuli());
                ((GiftListViewHolder) holder).tvBespoke.setText(data.get(position).getOrderNumber() + "消费 | " + data.get(position).getProjuctNumber() + "商品");
                ((GiftListViewHolder) holder).mStar.setStartTouchable(false);
                ((GiftListViewHolder) holder).mStar.setStarCount(5);
                // Without a score no star is lit; a score must parse as a float. Halving and then
                // rounding .5 up gives "7" → 3.5 → 4 stars and "9" → 4.5 → 5 stars.
                if (data.get(position).getScore() != null) {
                    // score is on a 10-point scale, the star bar shows 5 stars
                    Log.i("TAG ==== ", "onBindViewHolder: " + Math.round(Float.parseFloat(data.get(position).getScore()) / 2));
                    ((GiftListViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(data.get(position).getScore()) / 2));
                    ((GiftListViewHolder) holder).mStar.setIntegerMark(true);
                } else {
                    ((GiftListViewHolder) holder).mStar.setStarMark(0);
                }
                // The chip list is set up only for a non-empty category list. Otherwise the label
                // view shows no chips.
                if (data.get(position).getGoodsclassify() != null && data.get(position).getGoodsclassify().size() > 0) {
                    // A new horizontal chip layout manager is built on every bind and replaces the
                    // previous one on the inner list.
                    ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(mContext).setOrientation(ChipsLayoutManager.HORIZONTAL).build();
                    ((GiftListViewHolder) holder).labelRecyclerView.setLayoutManager(layoutManager);
                    itemsFactory = new ShortChipsFactory(data.get(position).getGoodsclassify());
                    // The null argument makes createAdapter take the items from the factory set
                    // just above.
                    adapter = createAdapter(null);
                    // A rebound holder already carries the spacing decoration. Adding it only when
                    // none exists keeps the gaps at dis8 instead of adding another decoration on
                    // each bind.
                    if (((GiftListViewHolder) holder).labelRecyclerView.getItemDecorationCount() == 0) {
                        ((GiftListViewHolder) holder).labelRecyclerView.addItemDecoration(
                                new SpacingItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.dis8),
                                        mContext.getResources().getDimensionPixelOffset(R.dimen.dis8)));
                    }
                    ((GiftListViewHolder) holder).labelRecyclerView.setAdapter(adapter);
                } else {
                    ((GiftListViewHolder) holder).labelRecyclerView.setAdapter(null);
                }
            }
        }
    }


    /**
     * With a null bundle, items come from itemsFactory.getItems(). With a non-null bundle, items
     * stays null and is passed to the factory that way. The result is stored in the adapter field
     * as well as returned.
     */
    private RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
        List items = null;
        if (savedInstanceState == null) {
            items = itemsFactory.getItems();
        }
        adapter = itemsFactory.createAdapter(items);
        return adapter;
    }

    @Override
    public int getItemCount() {
        // With no list yet, five rows are reported, and onBindViewHolder fills none of them.
        return data == null ? 5 : data.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the pool reuses a holder only for the same
        // position, and onCreateViewHolder runs once per distinct position.
        return position;
    }

    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private onItemClickListener mListener;

        @BindView(R.id.item_hosp_img)
        RoundedImageView itemHospImg;
        @BindView(R.id.tv_hosp_prove)
        TextView tvHospProve;
        @BindView(R.id.tv_hosp_name)
        TextView tvHospName;
        @BindView(R.id.tv_hosp_add)
        TextView tvHospAdd;
        @BindView(R.id.tv_juli)
        TextView tvJuli;
        @BindView(R.id.tv_bespoke)
        TextView tvBespoke;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.labelRecyclerView)
        RecyclerView labelRecyclerView;


        public GiftListViewHolder(View view, onItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped when the holder got no listener at creation. getPosition gives
            // the holder's position at the moment of the click.
            if (mListener != null) {
                mListener.onItemClick(v, this.getPosition());
            }
        }
    }


    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
