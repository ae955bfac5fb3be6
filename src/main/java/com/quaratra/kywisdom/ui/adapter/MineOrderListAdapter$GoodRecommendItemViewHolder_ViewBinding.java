/*
 * Binds the recommendation row's RecyclerView into GoodRecommendItemViewHolder from the given root
 * view, and sets it back to null on unbind, which may run only once per binding.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class MineOrderListAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private MineOrderListAdapter.GoodRecommendItemViewHolder target;

  @UiThread
  public MineOrderListAdapter$GoodRecommendItemViewHolder_ViewBinding(MineOrderListAdapter.GoodRecommendItemViewHolder target,
      View source) {
    this.target = target;

    target.rmRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecommendRecyclerview, "field 'rmRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineOrderListAdapter.GoodRecommendItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rmRecyclerView = null;
  }
}
