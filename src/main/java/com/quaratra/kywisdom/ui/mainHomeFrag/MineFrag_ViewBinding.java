/*
 * Binds MineFrag's recycler view, top bar, settings icon and refresh layout through ButterKnife's
 * helpers. It routes clicks on the settings icon and the settings text to the fragment's
 * onViewClicked. The two clickable views are kept so unbind can detach their listeners after
 * clearing the fragment's fields. unbind may run only once.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFrag_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MineFrag target;

  private View mineIvSettingView;
  private View tvSettingView;

  public MineFrag_ViewBinding(final MineFrag target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llHomeTopTablayout = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llHomeTopTablayout'", RelativeLayout.class);
    // One lookup serves both the settings icon field and its click handler; castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.mine_iv_setting, "field 'mineIvSetting' and method 'onViewClicked'");
    target.mineIvSetting = Utils.castView(view, R.id.mine_iv_setting, "field 'mineIvSetting'", ImageView.class);
    mineIvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // MineFrag's setRefresh attaches its listener to this layout, so the binding must be in place
    // before that runs.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFrag target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llHomeTopTablayout = null;
    target.mineIvSetting = null;
    target.refreshLayout = null;

    // Listeners are detached because each one holds a reference back to the fragment.
    mineIvSettingView.setOnClickListener(null);
    mineIvSettingView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}
