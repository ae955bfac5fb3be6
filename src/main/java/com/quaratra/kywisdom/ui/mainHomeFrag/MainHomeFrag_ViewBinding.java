/*
 * Binds MainHomeFrag to its inflated layout. The constructor looks up six views by id into the
 * fragment's fields and wires the search, scanning and advisory views to onViewClicked; unbind
 * clears those fields and listeners. Every lookup is required, so a layout lacking one of these
 * ids fails at bind time with the quoted description in the message. The three clicked views are
 * held here only so unbind can detach their listeners.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MainHomeFrag_ViewBinding implements Unbinder {
  private MainHomeFrag target;

  private View viewHomeSearch;

  private View viewScanning;

  private View viewAdvisory;

  @UiThread
  public MainHomeFrag_ViewBinding(final MainHomeFrag target, View source) {
    this.target = target;

    View view;
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", XRecyclerView.class);
    target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
    target.ivBannerHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_head_bg, "field 'ivBannerHeadBg'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llTop'", RelativeLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    viewHomeSearch = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the first one has been
    // handled, so a double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanning_layout, "method 'onViewClicked'");
    viewScanning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.advisory_layout, "method 'onViewClicked'");
    viewAdvisory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeFrag target = this.target;
    // A second unbind throws. After the first, the fragment's view fields are null, which is what
    // setRefreshComplete checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressLayout = null;
    target.mHeadRecyclerView = null;
    target.vHead = null;
    target.ivBannerHeadBg = null;
    target.llTop = null;
    target.tvLocation = null;

    viewHomeSearch.setOnClickListener(null);
    viewHomeSearch = null;
    viewScanning.setOnClickListener(null);
    viewScanning = null;
    viewAdvisory.setOnClickListener(null);
    viewAdvisory = null;
  }
}
