/*
 * Connects VipPayActivity to its layout. It looks up the manager label, the amount field and both
 * check boxes once. It stores the clickable views and routes clicks on the two boxes and the pay
 * button to onViewClicked. unbind undoes all of it and may run only once.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class VipPayActivity_ViewBinding implements Unbinder {
  private VipPayActivity target;

  private View viewAlipay;

  private View viewWechat;

  private View viewPay;

  @UiThread
  public VipPayActivity_ViewBinding(VipPayActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPayActivity_ViewBinding(final VipPayActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout, so a renamed or removed
    // view fails here at bind time rather than later as a null field.
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.vip_pay_tv_manager, "field 'tvManager'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.vip_pay_et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vip_pay_alipay_cb, "field 'AlipayCb' and method 'onViewClicked'");
    target.AlipayCb = Utils.castView(view, R.id.vip_pay_alipay_cb, "field 'AlipayCb'", CheckBox.class);
    viewAlipay = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_pay_wechat_cb, "field 'WechatCb' and method 'onViewClicked'");
    target.WechatCb = Utils.castView(view, R.id.vip_pay_wechat_cb, "field 'WechatCb'", CheckBox.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_pay_btn_pay, "method 'onViewClicked'");
    // The pay button has no field in the activity; this stored view exists only so unbind can
    // detach its listener.
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPayActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of running on half-cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManager = null;
    target.etMoney = null;
    target.AlipayCb = null;
    target.WechatCb = null;

    // Each listener captured target, so removing them drops those references from views that may
    // outlive the activity.
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
