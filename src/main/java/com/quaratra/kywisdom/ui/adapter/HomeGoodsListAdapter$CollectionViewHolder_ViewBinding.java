/*
 * Binds the eight view fields of a HomeGoodsListAdapter CollectionViewHolder to views in its item
 * layout and clears them on unbind. Every id is required, so each of the eight must exist in the
 * item layout with the matching type, or building the holder throws.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class HomeGoodsListAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
    private HomeGoodsListAdapter.CollectionViewHolder target;

    public HomeGoodsListAdapter$CollectionViewHolder_ViewBinding(HomeGoodsListAdapter.CollectionViewHolder target, View source) {
        this.target = target;

        // Lookups search the whole source view, so they also find views nested inside the ripple
        // wrapper that the adapter puts around the layout.
        target.tvOp = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_op, "field 'tvOp'", TextView.class);
        target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvHospName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_price, "field 'tvPrice'", TextView.class);
        target.tvJudge = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_judge, "field 'tvJudge'", TextView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_hot, "field 'tvHot'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.goods_list_iv, "field 'iv'", ImageView.class);
        target.tvReturn = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_return, "field 'tvReturn'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeGoodsListAdapter.CollectionViewHolder target = this.target;
        // Throws on a second call because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOp = null;
        target.tvHospName = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvJudge = null;
        target.tvHot = null;
        target.iv = null;
        target.tvReturn = null;
    }
}
