/*
 * Shows the chosen category as a head row followed by one row for each of its subcategories. Row 0
 * is the head, and each later row maps to mBean.list at its position minus one, both in bind and
 * in the click. setData replaces the bean and redraws; clearData puts in a new, default bean.
 * Tapping a subcategory opens its goods list through IntentUtils, using that subcategory's
 * classifyId.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.ClassifyBean;
import com.quaratra.kywisdom.entity.ClassifyContentBean;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.kywisdom.utils.UserUtils;

/**
 * 二级分类: the chosen first-level category's name, then its second-level categories; a tap on
 * one opens its goods list.
 */
public class RightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of row 0, which shows classifyName.
     */
    private static final int TYPE_HEAD = 0;
    /**
     * View type of every later row, each showing one subcategory.
     */
    private static final int TYPE_ITEM = 1;
    private final Context mContext;
    /**
     * May be null or have a null list; either gives zero rows, so not even the head row is shown.
     */
    private ClassifyContentBean mBean;

    public RightAdapter(Context context, ClassifyContentBean bean, UserUtils utils) {
        this.mContext = context;
        this.mBean = bean;
    }

    public void setData(ClassifyContentBean bean) {
        this.mBean = bean;
        notifyDataSetChanged();
    }

    public void clearData() {
        // The row count then comes from the new bean's list, which is zero rows if that list is
        // null.
        setData(new ClassifyContentBean());
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the head, whatever the data holds.
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(inflater.inflate(R.layout.item_classify_right_head, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.item_classify_right, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).tvHead.setText(mBean.classifyName);
        } else {
            ItemViewHolder item = (ItemViewHolder) holder;
            // Subtracting one skips the head row, so position 1 shows list.get(0).
            ClassifyBean bean = mBean.list.get(position - 1);
            item.tvName.setText(bean.classifyName);
            Glide.with(mContext).load(bean.classifyImg).asBitmap().error(R.mipmap.default_goods).into(item.ivImg);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the head row, so three subcategories give four rows; with no list, the head
        // row is dropped as well.
        return mBean == null || mBean.list == null ? 0 : mBean.list.size() + 1;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvHead;

        HeadViewHolder(View itemView) {
            super(itemView);
            tvHead = itemView.findViewById(R.id.tv_classify_right_head);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivImg;
        TextView tvName;

        ItemViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_classify_right_img);
            tvName = itemView.findViewById(R.id.tv_classify_right_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Uses the same minus-one mapping as bind, read at tap time, so a recycled row opens
            // the subcategory it currently shows.
            IntentUtils.IntentToGoodsList(mContext, mBean.list.get(getAdapterPosition() - 1).classifyId);
        }
    }
}
