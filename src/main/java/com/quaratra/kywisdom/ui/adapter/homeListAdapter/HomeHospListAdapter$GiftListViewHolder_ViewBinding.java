/*
 * Wires the views of one hospital list row into a GiftListViewHolder by looking up each view by id
 * in the row view, and clears those references again on unbind. The constructor fills the same
 * eight fields that unbind nulls, and unbind may run only once per binding object.
 */
package com.quaratra.kywisdom.ui.adapter.homeListAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class HomeHospListAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind so that a second unbind can be detected.
   */
  private HomeHospListAdapter.GiftListViewHolder target;

  @UiThread
  public HomeHospListAdapter$GiftListViewHolder_ViewBinding(
      HomeHospListAdapter.GiftListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the found view has another type. The
    // quoted text names the field in that error.
    target.itemHospImg = Utils.findRequiredViewAsType(source, R.id.item_hosp_img, "field 'itemHospImg'", RoundedImageView.class);
    target.tvHospProve = Utils.findRequiredViewAsType(source, R.id.tv_hosp_prove, "field 'tvHospProve'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.tvHospAdd = Utils.findRequiredViewAsType(source, R.id.tv_hosp_add, "field 'tvHospAdd'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvBespoke = Utils.findRequiredViewAsType(source, R.id.tv_bespoke, "field 'tvBespoke'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.labelRecyclerView, "field 'labelRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHospListAdapter.GiftListViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder is no longer reachable from this binding.
    this.target = null;

    target.itemHospImg = null;
    target.tvHospProve = null;
    target.tvHospName = null;
    target.tvHospAdd = null;
    target.tvJuli = null;
    target.tvBespoke = null;
    target.mStar = null;
    target.labelRecyclerView = null;
  }
}
