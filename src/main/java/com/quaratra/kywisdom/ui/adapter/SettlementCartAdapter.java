/*
 * Shows the goods of an order, one row each. The count buttons appear only when the adapter was
 * built with a goodsIds string that is neither null nor empty. The adapter never changes a count
 * itself: each - or + tap passes the row's position and its count view to ModifyCountInterface.
 * setData replaces the list and redraws it; a null list counts as no rows.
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
import com.quaratra.kywisdom.entity.SettlementGoodsBean;

import java.util.List;

/**
 * 结算商品: one row a good of the order (picture, name, SKU, price, count). With the goods id of
 * a buy-now order the count has - and + (ModifyCountInterface: the screen asks the server again);
 * cart goods keep the counts chosen in the cart.
 */
public class SettlementCartAdapter extends RecyclerView.Adapter<SettlementCartAdapter.ViewHolder> {
    private final Context mContext;
    private List<SettlementGoodsBean.ProductsBean> mList;
    /**
     * Set once at construction; the two-argument constructor passes null, which hides the count
     * buttons.
     */
    private final String goodsIds;
    /**
     * May be left unset, and then taps on - and + do nothing.
     */
    private ModifyCountInterface modifyCountInterface;

    public SettlementCartAdapter(Context context, List<SettlementGoodsBean.ProductsBean> list) {
        // Used for cart goods: with no goods id, the - and + buttons stay hidden.
        this(context, list, null);
    }

    public SettlementCartAdapter(Context context, List<SettlementGoodsBean.ProductsBean> list, String goodsIds) {
        this.mContext = context;
        this.mList = list;
        this.goodsIds = goodsIds;
    }

    public void setData(List<SettlementGoodsBean.ProductsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_settlement_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SettlementGoodsBean.ProductsBean good = mList.get(position);
        holder.tvTitle.setText(good.productName);
        holder.tvStyle.setText(good.sku);
        holder.tvPrice.setText("¥" + good.productPrice);
        // Shows the count as the bean holds it; only the screen, through the interface callbacks,
        // changes it.
        holder.tvNum.setText(good.productNum);
        Glide.with(mContext).load(good.productImg).asBitmap().fitCenter().error(R.mipmap.default_goods).into(holder.iv);
        // Both buttons are shown when goodsIds is non-null and non-empty; a null or empty value
        // gives GONE for both.
        int counter = goodsIds != null && !goodsIds.equals("") ? View.VISIBLE : View.GONE;
        holder.tvReduce.setVisibility(counter);
        holder.tvAdd.setVisibility(counter);
        // New listeners are set on every bind, so a row reused from another position gets fresh
        // ones. They read the holder's position at tap time, not the position from bind.
        holder.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    // Passes the count view so the callback can write the new count straight into
                    // it.
                    modifyCountInterface.doDecrease(holder.getAdapterPosition(), holder.tvNum);
                }
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    modifyCountInterface.doIncrease(holder.getAdapterPosition(), holder.tvNum);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /** The screen's answers to a count change. */
    public interface ModifyCountInterface {
        void doIncrease(int position, View showCountView);

        void doDecrease(int position, View showCountView);

        void childDelete(int groupPosition, int childPosition);
    }

    /**
     * Only finds the views; the click listeners are set in bind instead.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvTitle;
        TextView tvStyle;
        TextView tvPrice;
        TextView tvNum;
        TextView tvReduce;
        TextView tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_settle_iv1);
            tvTitle = itemView.findViewById(R.id.item_settle_title);
            tvStyle = itemView.findViewById(R.id.item_settle_style);
            tvPrice = itemView.findViewById(R.id.item_settle_price);
            tvNum = itemView.findViewById(R.id.item_settle_num);
            tvReduce = itemView.findViewById(R.id.item_settle_reduce);
            tvAdd = itemView.findViewById(R.id.item_settle_add);
        }
    }
}
