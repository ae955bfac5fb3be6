/*
 * Shows GoodBean products as cards, one card for each element of the list, filling text fields and
 * loading the picture with Glide. Taps are handled by the ViewHolder, which passes the row's
 * layout position to a listener. That listener uses HotRecommAdapter's click interface type.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.GoodBean;

import java.util.List;

/**
 * 商品列表: one card a product of getProductList (picture, name, intro, price, struck original
 * price). A tap reports the row's position in the list view, so under XRecyclerView's refresh
 * header the product is mList.get(position - 1).
 */
public class GoodListAdapter extends RecyclerView.Adapter<GoodListAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The adapter stores the caller's list and has no setter, so the caller changes this list and
     * then notifies the adapter.
     */
    private final List<GoodBean> mList;
    private HotRecommAdapter.ProfitDetialClickListener mListener;

    public GoodListAdapter(Context context, List<GoodBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(HotRecommAdapter.ProfitDetialClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_good_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodBean good = mList.get(position);
        holder.tvGoodTitle.setText(good.productName);
        // Hides the intro line when the intro is null or empty, so such cards show no blank line.
        holder.tvGoodDetail.setVisibility(good.productIntro == null || good.productIntro.equals("") ? View.GONE : View.VISIBLE);
        holder.tvGoodDetail.setText(good.productIntro);
        holder.tvGoodPic.setText("¥" + good.productPrice);
        holder.tvGoodPics.setText("¥" + good.productOriginalPrice);
        // Sets the paint flags to strike-through plus anti-alias, replacing any other flags on
        // that paint. It runs on every bind because holders are reused.
        holder.tvGoodPics.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // fitCenter keeps the whole picture in view; if loading fails, default_goods is shown
        // instead.
        Glide.with(mContext).load(good.productImg).asBitmap().fitCenter().error(R.mipmap.default_goods).into(holder.ivImg);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvGoodTitle;
        TextView tvGoodDetail;
        TextView tvGoodPic;
        TextView tvGoodPics;
        ImageView ivImg;

        ViewHolder(View itemView) {
            super(itemView);
            tvGoodTitle = itemView.findViewById(R.id.tv_good_title);
            tvGoodDetail = itemView.findViewById(R.id.tv_good_content);
            tvGoodPic = itemView.findViewById(R.id.tv_good_pic);
            tvGoodPics = itemView.findViewById(R.id.tv_good_pics);
            ivImg = itemView.findViewById(R.id.mine_item_img);
            // Each holder sets one listener, once, here; the position is read when the tap
            // happens.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The layout position counts every row the host list shows before this adapter's
                // rows.
                mListener.onItemClick(view, getLayoutPosition());
            }
        }
    }
}
