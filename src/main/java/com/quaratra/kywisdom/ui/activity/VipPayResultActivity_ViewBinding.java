/*
 * Connects VipPayResultActivity's bound fields and its onClick handler to views in a layout. The
 * constructor looks up each view by id, stores it in the activity and attaches listeners to the
 * two buttons. unbind reverses all of this and can succeed only once per instance.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class VipPayResultActivity_ViewBinding implements Unbinder {
  private VipPayResultActivity target;

  /**
   * Kept only so unbind can detach the listener from the order button. view2131231875 does the
   * same for the bespeak button.
   */
  private View view2131231876;

  private View view2131231875;

  @UiThread
  public VipPayResultActivity_ViewBinding(VipPayResultActivity target) {
    // Searching from the window's decor view covers the whole activity hierarchy, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPayResultActivity_ViewBinding(final VipPayResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes this throw, with the quoted field text in the
    // message.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.pay_result_iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_state, "field 'tvState'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.pay_result_tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_result_btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.pay_result_btn_order, "field 'btnOrder'", TextView.class);
    view2131231876 = view;
    // Both buttons route to the same onClick, which tells them apart by id. The debouncing
    // listener drops a repeat click that arrives before it resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_btn_bespeak, "field 'btnBespeak' and method 'onClick'");
    target.btnBespeak = Utils.castView(view, R.id.pay_result_btn_bespeak, "field 'btnBespeak'", TextView.class);
    view2131231875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPayResultActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivState = null;
    target.tvState = null;
    target.tv1 = null;
    target.btnOrder = null;
    target.btnBespeak = null;

    // Removing the listeners releases the anonymous classes that hold the final target, so the
    // views no longer keep the activity reachable.
    view2131231876.setOnClickListener(null);
    view2131231876 = null;
    view2131231875.setOnClickListener(null);
    view2131231875 = null;
  }
}
