/*
 * Lays out one RecyclerView list in three bands: cart rows at positions 0 to n-1, where n is the
 * cart size, one head row at n, and the recommended goods after it. getItemViewType picks the band
 * from the position, and onBindViewHolder converts the position back to an index into mList or
 * recommendData. Holders register their listeners once in their constructors and compute the index
 * at each click, because a holder is reused at other positions. Each callback is optional: until
 * its setter runs, the taps it serves do nothing.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.HomeGoodBean;
import com.quaratra.kywisdom.entity.RecomGoodBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表: the cart's rows (choose box, picture, sku, price, - count +), then a head (go
 * shopping, browse history, "为你推荐") and the recommended goods. Positions handed to the
 * listeners are indexes into the cart rows, or into the recommendations for the recommendation
 * listener.
 */
public class CartListAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view types; in onBindViewHolder the holder classes, not these numbers, select
     * the bind path.
     */
    private static final int TYPE_CART = 0;
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_RECOMMEND = 2;

    private final Context mContext;
    /**
     * Must not be null, because getItemCount and getItemViewType read its size on every call.
     */
    private List<HomeGoodBean.ProductSkusBean> mList;
    private List<RecomGoodBean> recommendData = new ArrayList<>();
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private recommendItemClickListener recommendListener;
    private ProfitDetialClickListener itemClickListener;
    private OnToMyColletClickListener toMyColletListener;
    private ProductOnLongClickListener longClickListener;

    public CartListAdapters(Context context, List<HomeGoodBean.ProductSkusBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /** 购物车数据 */
    public void setListAdapter(List<HomeGoodBean.ProductSkusBean> list) {
        // The list is used as given, and notifyDataSetChanged rebinds every row, including the
        // head and the recommendations.
        mList = list;
        notifyDataSetChanged();
    }

    /** 推荐商品 */
    public void setAdapter(List<RecomGoodBean> data) {
        recommendData = data;
        notifyDataSetChanged();
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setRecommendItemsClickListener(recommendItemClickListener listener) {
        this.recommendListener = listener;
    }

    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnToMycolletClickListener(OnToMyColletClickListener listener) {
        this.toMyColletListener = listener;
    }

    public void setOnItemLongClickListener(ProductOnLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The head row is always counted, so an empty cart with no recommendations still gives 1.
        // With 3 cart rows and 4 recommendations the count is 3 + 1 + 4 = 8.
        return mList.size() + 1 + recommendData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mList.size()) return TYPE_CART;
        // With 3 cart rows, position 3 is the head and positions 4 to 7 are recommendations.
        return position == mList.size() ? TYPE_HEAD : TYPE_RECOMMEND;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_CART) {
            return new CartViewHolder(inflater.inflate(R.layout.item_cart_list, parent, false));
        } else if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(inflater.inflate(R.layout.item_cart_list_recommend_heads, parent, false));
        }
        return new RecommendViewHolder(inflater.inflate(R.layout.layout_home_good_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CartViewHolder) {
            CartViewHolder h = (CartViewHolder) holder;
            HomeGoodBean.ProductSkusBean item = mList.get(position);
            // Every view is set on each bind, because the holder may still show another item's
            // data.
            h.cbChoose.setChecked(item.isChoosed());
            h.tvName.setText(item.sku);
            h.tvPrice.setText("¥" + item.skuPrice);
            h.tvNum.setText(String.valueOf(item.currentNum));
            Glide.with(mContext).load(item.skuImg).asBitmap().centerCrop().error(R.mipmap.default_goods).into(h.ivImg);
        } else if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (holder instanceof RecommendViewHolder) {
            RecommendViewHolder h = (RecommendViewHolder) holder;
            // Recommendation positions start after the head: with 3 cart rows, position 4 maps to
            // index 0.
            RecomGoodBean good = recommendData.get(position - mList.size() - 1);
            h.tvTitle.setText(good.productName);
            h.tvPrice.setText("¥" + good.productPrice);
            Glide.with(mContext).load(good.productImg).asBitmap().fitCenter().error(R.mipmap.default_goods).into(h.ivImg);
        }
    }

    /** The position of a holder in this adapter (XRecyclerView's refresh header not counted). */
    private int indexOf(RecyclerView.ViewHolder holder) {
        // For example, the first cart row sits at layout position 1 here, which gives index 0. The
        // position is read at click time, so a reused holder reports where it is now, not where it
        // was first bound.
        return holder.getLayoutPosition() - 1;
    }

    class CartViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbChoose;
        ImageView ivImg;
        TextView tvName;
        TextView tvPrice;
        TextView tvReduce;
        TextView tvNum;
        TextView tvAdd;

        CartViewHolder(View itemView) {
            super(itemView);
            cbChoose = itemView.findViewById(R.id.cart_item_check);
            ivImg = itemView.findViewById(R.id.cart_item_img);
            tvName = itemView.findViewById(R.id.cart_item_name);
            tvPrice = itemView.findViewById(R.id.cart_item_price);
            tvReduce = itemView.findViewById(R.id.cart_item_reduce);
            tvNum = itemView.findViewById(R.id.cart_item_num);
            tvAdd = itemView.findViewById(R.id.cart_item_add);
            cbChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box has already toggled when onClick runs, so isChecked() passes the new
                    // state to checkGroup.
                    if (checkInterface != null) checkInterface.checkGroup(indexOf(CartViewHolder.this), cbChoose.isChecked());
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tvNum is passed as the view that shows the count; the adapter itself never
                    // changes the count.
                    if (modifyCountInterface != null) modifyCountInterface.doIncrease(indexOf(CartViewHolder.this), tvNum);
                }
            });
            tvReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (modifyCountInterface != null) modifyCountInterface.doDecrease(indexOf(CartViewHolder.this), tvNum);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick(v, indexOf(CartViewHolder.this));
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) longClickListener.onLongItemClick(v, indexOf(CartViewHolder.this));
                    // Returning true consumes the long press even when no listener is set, so a
                    // long press never also fires the row's click.
                    return true;
                }
            });
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvEmpty;

        HeadViewHolder(View itemView) {
            super(itemView);
            tvEmpty = itemView.findViewById(R.id.tv_cart_empty);
            itemView.findViewById(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No listener is involved: this button always opens MainActivity with page set
                    // to "0".
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("page", "0");
                    mContext.startActivity(intent);
                }
            });
            itemView.findViewById(R.id.tv_browse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The head passes its own indexOf, which equals the cart size.
                    if (toMyColletListener != null) toMyColletListener.setToMyColletItemClick(view, indexOf(HeadViewHolder.this));
                }
            });
        }
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvPrice;
        ImageView ivImg;

        RecommendViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_good_title);
            tvPrice = itemView.findViewById(R.id.tv_good_pic);
            ivImg = itemView.findViewById(R.id.mine_item_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, with 3 cart rows a recommendation at layout position 5 gives
                    // indexOf 4, and 4 - 3 - 1 = 0 into recommendData.
                    if (recommendListener != null) recommendListener.onItemClick(v, indexOf(RecommendViewHolder.this) - mList.size() - 1);
                }
            });
        }
    }

    /** 单选 */
    public interface CheckInterface {
        /**
         * isChecked is the box's state after the tap.
         */
        void checkGroup(int position, boolean isChecked);
    }

    /** 加减数量, 删除 */
    public interface ModifyCountInterface {
        /**
         * position is the cart index from indexOf, and showCountView is that row's count text.
         */
        void doIncrease(int position, View showCountView);

        void doDecrease(int position, View showCountView);

        void childDelete(int position, int id);
    }

    /** 推荐商品的点击 */
    public interface recommendItemClickListener {
        void onItemClick(View view, int position);
    }

    /** 列表条目的点击 */
    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }

    /** 浏览历史 */
    public interface OnToMyColletClickListener {
        void setToMyColletItemClick(View view, int position);
    }

    /** 列表条目的长按 */
    public interface ProductOnLongClickListener {
        void onLongItemClick(View view, int position);
    }
}
