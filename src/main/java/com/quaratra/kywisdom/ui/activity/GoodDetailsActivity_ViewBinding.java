/*
 * Looks up GoodDetailsActivity's progress layout and recycler view by id and sends clicks on the
 * return control, debounced, to onViewClicked. unbind nulls both fields and removes the listener,
 * and throws IllegalStateException if it is called a second time.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodDetailsActivity_ViewBinding implements Unbinder {
  private GoodDetailsActivity target;

  /**
   * The return control has no field on the activity, so its view is kept here only to remove the
   * listener in unbind.
   */
  private View returnView;

  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodDetailsActivity_ViewBinding(final GoodDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mRecyclerView'", XRecyclerView.class);
    // Looked up only for its click listener; a missing id makes findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressLayout = null;
    target.mRecyclerView = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
