/*
 * Finds the order screen's title bar, divider, pager, tab layout and cancel text inside a source
 * view and stores them in the activity's fields. It also routes clicks on the search field and the
 * back area to the activity's onViewClicked through debounced listeners. unbind nulls the fields
 * and detaches both listeners, and it must run only once.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class MyConvertOrderActivity_ViewBinding implements Unbinder {
  private MyConvertOrderActivity target;

  private View view2131232218;

  private View view2131232223;

  public MyConvertOrderActivity_ViewBinding(MyConvertOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConvertOrderActivity_ViewBinding(final MyConvertOrderActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    // Looked up without a type check because the field is a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.search_modify_cancel, "field 'tvCancel'", TextView.class);
    // The search field is bound only for its click and has no field on the activity, so this
    // stored reference is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.search_modify_et, "method 'onViewClicked'");
    view2131232218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_rl_back, "method 'onViewClicked'");
    view2131232223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyConvertOrderActivity target = this.target;
    // Calling unbind a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.vLine = null;
    target.mViewpager = null;
    target.tabLayout = null;
    target.tvCancel = null;

    // Listeners are detached after the fields are nulled; this works because the views are held
    // here, not read from the target.
    view2131232218.setOnClickListener(null);
    view2131232218 = null;
    view2131232223.setOnClickListener(null);
    view2131232223 = null;
  }
}
