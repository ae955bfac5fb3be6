/*
 * Binds MainHomeGoodDetailFrag's views and click handlers through ButterKnife's helpers, and
 * undoes that in unbind. The constructor fills the fragment's four view fields from the source
 * view. It routes clicks on the pay and share views to the fragment's onViewClicked and keeps
 * those two views so unbind can detach their listeners. unbind clears the fields and listeners and
 * may run only once.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MainHomeGoodDetailFrag_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MainHomeGoodDetailFrag target;

  private View tvGoPayView;
  private View shareView;

  public MainHomeGoodDetailFrag_ViewBinding(final MainHomeGoodDetailFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id makes ButterKnife throw with the field name in its
    // message.
    target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mRecyclerView'", XRecyclerView.class);
    target.llGoodDetail = Utils.findRequiredViewAsType(source, R.id.goods_detial_llbottom, "field 'llGoodDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onViewClicked'");
    tvGoPayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainHomeGoodDetailFrag target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHead = null;
    target.mProgressLayout = null;
    target.mRecyclerView = null;
    target.llGoodDetail = null;

    // Listeners are detached because each one holds a reference back to the fragment.
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
