/*
 * Binds the tab strip, pager, divider line and title bar of a ConverOrderFragment from its view
 * tree, and sets them back to null on unbind. Calling unbind a second time throws.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class ConverOrderFragment_ViewBinding implements Unbinder {
  private ConverOrderFragment target;

  public ConverOrderFragment_ViewBinding(ConverOrderFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // The divider is bound as a plain View, so no type cast is checked for it.
    target.vLine2 = Utils.findRequiredView(source, R.id.mine_order_vline, "field 'vLine2'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConverOrderFragment target = this.target;
    // Clearing the target first is what makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewpager = null;
    target.vLine2 = null;
    target.rlTitle = null;
  }
}
