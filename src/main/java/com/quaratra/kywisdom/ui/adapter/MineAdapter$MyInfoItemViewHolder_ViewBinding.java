/*
 * Binds the six view fields of the adapter's item holder by resource id and clears them in unbind.
 * ButterKnife.bind in that holder's constructor finds this class by its name, and unbind throws if
 * it is called a second time.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MineAdapter$MyInfoItemViewHolder_ViewBinding implements Unbinder {
  private MineAdapter.MyInfoItemViewHolder target;

  public MineAdapter$MyInfoItemViewHolder_ViewBinding(MineAdapter.MyInfoItemViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw IllegalStateException when an id is absent or the view has another class, so
    // the item layout must provide all six.
    target.itemPartakeShopImg = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'itemPartakeShopImg'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_info_title, "field 'tvTitle'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_item_info_heading, "field 'tvHeading'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvPic2 = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_outmoded_pic, "field 'tvPic2'", TextView.class);
    target.tvItemBuy = Utils.findRequiredViewAsType(source, R.id.tv_item_buy, "field 'tvItemBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAdapter.MyInfoItemViewHolder target = this.target;
    // target is nulled before the fields, so this check is what rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same six fields the constructor set.
    target.itemPartakeShopImg = null;
    target.tvTitle = null;
    target.tvHeading = null;
    target.tvPic = null;
    target.tvPic2 = null;
    target.tvItemBuy = null;
  }
}
