/*
 * Shows label pictures in a grid, one cell for each label after the first, loading them with Glide
 * bound to a fragment. It also declares ProfitDetialClickListener, the click interface that
 * GoodListAdapter reuses.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.HomeDataBean;

import java.util.List;

/**
 * 首页标签推荐: the label pictures after the first (the first is the picture above this grid), so
 * position 0 shows labelList[1]; a tap reports the position.
 */
public class HotRecommAdapter extends RecyclerView.Adapter<HotRecommAdapter.ViewHolder> {
    /**
     * Glide requests made with this fragment follow its lifecycle.
     */
    private final Fragment mFragment;
    private final List<HomeDataBean.LabelListBean> labelList;
    private ProfitDetialClickListener mListener;

    public HotRecommAdapter(Fragment fragment, List<HomeDataBean.LabelListBean> labelList) {
        this.mFragment = fragment;
        this.labelList = labelList;
    }

    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot_recomm, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Offset by one: cell 0 shows labelList.get(1) and cell 2 shows labelList.get(3).
        Glide.with(mFragment).load(labelList.get(position + 1).labelImg).asBitmap().fitCenter()
                .error(R.mipmap.default_goods).into(holder.ivLabel);
    }

    @Override
    public int getItemCount() {
        // One cell fewer than there are labels. Math.max keeps an empty list at 0 instead of -1,
        // so one label gives 0 cells and four labels give 3.
        return Math.max(0, labelList.size() - 1);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivLabel;

        ViewHolder(View itemView) {
            super(itemView);
            ivLabel = itemView.findViewById(R.id.iv_hot_recomm);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // This is the position in this adapter, not in labelList; the label behind the
                // cell is labelList.get(position + 1).
                mListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }
}
