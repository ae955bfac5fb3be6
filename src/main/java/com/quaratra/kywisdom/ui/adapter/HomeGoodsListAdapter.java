/*
 * Lists goods in a RecyclerView, one card per GoodsListEntity, with title, price, hospital name,
 * struck-through tvOp text and an image loaded by Glide. Each card is wrapped in a ripple view. A
 * tap reports the card's position to the click listener that was handed to the holder when it was
 * made.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.GoodsListEntity;
import com.quaratra.kywisdom.view.MaterialRippleView;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class HomeGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    List<GoodsListEntity> mList;

    public HomeGoodsListAdapter(Context mContext, List<GoodsListEntity> mList) {
        super();
        this.mContext = mContext;
        this.mList=mList;
    }

    /**
     * Holders copy this listener at creation, so it should be set before the list first lays out;
     * holders made earlier keep the old one.
     */
    SpendDetialClickListener mItemClickListener;

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods_list, parent, false);
        View materialRipple = MaterialRippleView.create(view);
        return new CollectionViewHolder(materialRipple, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollectionViewHolder) {
            CollectionViewHolder h = (CollectionViewHolder) holder;
            // OR-ing in the strike flag keeps the other paint flags and makes a repeat bind of a
            // recycled holder harmless.
            h.tvOp.getPaint().setFlags(h.tvOp.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            h.tvTitle.setText(mList.get(position).getGoods_name());
            h.tvPrice.setText(mList.get(position).getGoods_price());
            h.tvHospName.setText(mList.get(position).getHospital_name());
            // Images are center-cropped, and default_goods is shown if the load fails.
            Glide.with(mContext).load(mList.get(position).getGoods_img()).asBitmap().centerCrop()
                    .error(R.mipmap.default_goods).into(h.iv);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mList==null?0:mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvOp;
        TextView tvHospName;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvJudge;
        TextView tvHot;
        ImageView iv;
        TextView tvReturn;

        private SpendDetialClickListener mListener;

        public CollectionViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            ViewGroup.LayoutParams params = iv.getLayoutParams();
            // Image height is half the screen width minus 50: a 1080-wide screen gives 540 - 50 =
            // 490.
            params.height=(ScreenUtil.getScreenWidth(mContext)/2)-50;
            iv.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition reports the holder's position at the time of the tap.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface SpendDetialClickListener {
        void onItemClick(View v, int position);
    }

}
