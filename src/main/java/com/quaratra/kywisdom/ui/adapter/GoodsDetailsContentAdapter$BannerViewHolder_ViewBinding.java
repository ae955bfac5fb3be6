/*
 * Connects one product SKU row holder to its six views and later releases them. The constructor
 * finds each view by id inside the row and stores it in the holder field of the same name, and
 * unbind sets those fields to null. The price view must be a CommonTextView, so a plain view at
 * that id makes the lookup fail, and the error names the field.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.view.CommonTextView;

public class GoodsDetailsContentAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailsContentAdapter.BannerViewHolder target;

  @UiThread
  public GoodsDetailsContentAdapter$BannerViewHolder_ViewBinding(GoodsDetailsContentAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.ivSkuImg = Utils.findRequiredViewAsType(source, R.id.iv_sku_img, "field 'ivSkuImg'", ImageView.class);
    target.tvSkuTitle = Utils.findRequiredViewAsType(source, R.id.tv_sku_title, "field 'tvSkuTitle'", TextView.class);
    target.tvSkuSymbol = Utils.findRequiredViewAsType(source, R.id.tv_sku_symbol, "field 'tvSkuSymbol'", TextView.class);
    target.tvSkuPic = Utils.findRequiredViewAsType(source, R.id.tv_sku_pic, "field 'tvSkuPic'", CommonTextView.class);
    target.tvSkuGoPay = Utils.findRequiredViewAsType(source, R.id.tv_sku_go_pay, "field 'tvSkuGoPay'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailsContentAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of clearing the fields
    // twice.
    this.target = null;

    target.tvTitle2 = null;
    target.ivSkuImg = null;
    target.tvSkuTitle = null;
    target.tvSkuSymbol = null;
    target.tvSkuPic = null;
    target.tvSkuGoPay = null;
  }
}
