/*
 * Looks up each view of an order-row layout by id and stores it in the matching field of
 * MineOrderListAdapter.ItemViewHolder, then nulls those same fields when unbind is called. The
 * constructor must run on the UI thread with the inflated row as source. Unbind drops the holder's
 * references to the views and may run only once per binding.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.WrapContentGridView;

public class MineOrderListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MineOrderListAdapter.ItemViewHolder target;

  @UiThread
  public MineOrderListAdapter$ItemViewHolder_ViewBinding(MineOrderListAdapter.ItemViewHolder target,
      View source) {
    // The target is kept so unbind can null the same fields later, and its being null is also what
    // marks the binding as already released.
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or its view is not of
    // the requested class, so the row layout must contain every one of these ids with these widget
    // types.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", WrapContentGridView.class);
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_iv, "field 'shopIv'", RoundedImageView.class);
    target.shopDetail = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_detail, "field 'shopDetail'", RelativeLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_name, "field 'shopName'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.image_store_more, "field 'ivMore'", ImageView.class);
    target.rlOrderItem = Utils.findRequiredViewAsType(source, R.id.rl_order_item, "field 'rlOrderItem'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_settle_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_settle_price, "field 'tvPrice'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.item_settle_style, "field 'tvStyle'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.item_settle_num, "field 'tvNums'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.item_settle_iv1, "field 'ivGoods'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_header_state, "field 'tvState'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.order_bottom_check, "field 'tvOrder'", TextView.class);
    target.tvConvert = Utils.findRequiredViewAsType(source, R.id.order_bottom_convert, "field 'tvConvert'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.pay_bottom_total, "field 'tvTotal'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.pay_bottom_num, "field 'tvNum'", TextView.class);
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.pay_bottom_pay, "field 'tvBottomRight'", TextView.class);
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.pay_bottom_check, "field 'tvBottomLeft'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.pay_bottom_ll, "field 'llBottom'", LinearLayout.class);
    target.tvButtom = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButtom'", TextView.class);
    target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineOrderListAdapter.ItemViewHolder target = this.target;
    // Throws on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of touching
    // an already released holder.
    this.target = null;

    // Each field assigned in the constructor is set back to null here, so a field added to one
    // list must be added to the other.
    target.gridView = null;
    target.shopIv = null;
    target.shopDetail = null;
    target.shopName = null;
    target.ivMore = null;
    target.rlOrderItem = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvStyle = null;
    target.tvNums = null;
    target.ivGoods = null;
    target.tvState = null;
    target.tvOrder = null;
    target.tvConvert = null;
    target.tvTotal = null;
    target.tvNum = null;
    target.tvBottomRight = null;
    target.tvBottomLeft = null;
    target.llBottom = null;
    target.tvButtom = null;
    target.llOrderItem = null;
  }
}
