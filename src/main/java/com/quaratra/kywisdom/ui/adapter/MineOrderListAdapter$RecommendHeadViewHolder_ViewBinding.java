/*
 * Binds the single button of the recommendation header row into RecommendHeadViewHolder.tvButtom
 * and nulls it on unbind, which throws if called a second time.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class MineOrderListAdapter$RecommendHeadViewHolder_ViewBinding implements Unbinder {
  private MineOrderListAdapter.RecommendHeadViewHolder target;

  @UiThread
  public MineOrderListAdapter$RecommendHeadViewHolder_ViewBinding(
      MineOrderListAdapter.RecommendHeadViewHolder target, View source) {
    this.target = target;

    // The header layout must contain a TextView with this id, otherwise the lookup throws an
    // exception naming the field.
    target.tvButtom = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButtom'", TextView.class);
  }

  @Override
  public void unbind() {
    MineOrderListAdapter.RecommendHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvButtom = null;
  }
}
