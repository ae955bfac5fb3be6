/*
 * Connects MainHomeFrags to its inflated layout. The constructor looks up fourteen views by id and
 * stores them in the fragment's fields, and unbind sets each of those fields back to null. No
 * click listeners are attached, so the only state kept here is the target. Every lookup is
 * required, so a layout missing any id fails at bind time with the field named in the message.
 * mainSearchBack is kept as a plain View because no type is asked for it.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.customrecyclerview.ParentRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainHomeFrags_ViewBinding implements Unbinder {
  private MainHomeFrags target;

  /**
   * Must run on the UI thread after the layout is inflated; until then the fragment's view fields
   * are null.
   */
  @UiThread
  public MainHomeFrags_ViewBinding(MainHomeFrags target, View source) {
    this.target = target;

    target.mainBackImg2 = Utils.findRequiredViewAsType(source, R.id.main_back_img2, "field 'mainBackImg2'", ImageView.class);
    target.mainBackImg1 = Utils.findRequiredViewAsType(source, R.id.main_back_img1, "field 'mainBackImg1'", ImageView.class);
    target.mainTopLogo = Utils.findRequiredViewAsType(source, R.id.main_top_logo, "field 'mainTopLogo'", ImageView.class);
    target.mainMessage = Utils.findRequiredViewAsType(source, R.id.main_message, "field 'mainMessage'", TextView.class);
    target.mainScan = Utils.findRequiredViewAsType(source, R.id.main_scan, "field 'mainScan'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", ConstraintLayout.class);
    target.parentRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'parentRecyclerView'", ParentRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mainSearchBack = Utils.findRequiredView(source, R.id.main_search_back, "field 'mainSearchBack'");
    target.mainSearchIcon = Utils.findRequiredViewAsType(source, R.id.main_search_icon, "field 'mainSearchIcon'", ImageView.class);
    target.mainSearchCamera = Utils.findRequiredViewAsType(source, R.id.main_search_camera, "field 'mainSearchCamera'", ImageView.class);
    target.mainSearchLayout = Utils.findRequiredViewAsType(source, R.id.main_search_layout, "field 'mainSearchLayout'", ConstraintLayout.class);
    target.homeFloatCloseBtn = Utils.findRequiredViewAsType(source, R.id.home_float_close_btn, "field 'homeFloatCloseBtn'", ImageView.class);
    target.homeFloatLayout = Utils.findRequiredViewAsType(source, R.id.home_float_layout, "field 'homeFloatLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeFrags target = this.target;
    // Throws on a second call. Afterwards all fourteen fields are null, so the fragment must not
    // touch them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBackImg2 = null;
    target.mainBackImg1 = null;
    target.mainTopLogo = null;
    target.mainMessage = null;
    target.mainScan = null;
    target.mainToolbar = null;
    target.parentRecyclerView = null;
    target.smartRefreshLayout = null;
    target.mainSearchBack = null;
    target.mainSearchIcon = null;
    target.mainSearchCamera = null;
    target.mainSearchLayout = null;
    target.homeFloatCloseBtn = null;
    target.homeFloatLayout = null;
  }
}
