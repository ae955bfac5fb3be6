/*
 * Looks up the withdraw screen's views once at construction and writes them into the activity's
 * fields. It keeps the two clickable views so unbind can detach them. Clicks pass through
 * DebouncingOnClickListener to the single onViewClicked, which tells the views apart by id. unbind
 * clears the fields and listeners and must be called at most once.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

/**
 * Binds the withdraw screen's amount, balance and Alipay fields, and wires the title's next
 * (records) and the withdraw button to myWithdraws3Activity.onViewClicked.
 */
public class myWithdraws3Activity_ViewBinding implements Unbinder {
  private myWithdraws3Activity target;

  private View titleRlNextView;

  private View btnWithdrawPicView;

  public myWithdraws3Activity_ViewBinding(myWithdraws3Activity target) {
    // Binding from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public myWithdraws3Activity_ViewBinding(final myWithdraws3Activity target, View source) {
    this.target = target;

    View view;
    target.etPic = Utils.findRequiredViewAsType(source, R.id.et_pic, "field 'etPic'", EditText.class);
    // btn_withdraw_pic is both a field and a click source, so it is found once, cast to TextView
    // and also kept in btnWithdrawPicView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "field 'btnWithdrawPic' and method 'onViewClicked'");
    target.btnWithdrawPic = Utils.castView(view, R.id.btn_withdraw_pic, "field 'btnWithdrawPic'", TextView.class);
    btnWithdrawPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithdrawPic = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_pic, "field 'tvWithdrawPic'", TextView.class);
    target.etAliPayAccount = Utils.findRequiredViewAsType(source, R.id.et_aliPay_account, "field 'etAliPayAccount'", EditText.class);
    target.etAliPayNum = Utils.findRequiredViewAsType(source, R.id.et_aliPay_num, "field 'etAliPayNum'", EditText.class);
    // title_rl_next has no field in the activity; only its view is kept, so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
    titleRlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    myWithdraws3Activity target = this.target;
    // Clearing target first makes a second call throw here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPic = null;
    target.btnWithdrawPic = null;
    target.tvWithdrawPic = null;
    target.etAliPayAccount = null;
    target.etAliPayNum = null;

    // Both listeners captured target, so removing them drops those references from the views.
    titleRlNextView.setOnClickListener(null);
    titleRlNextView = null;
    btnWithdrawPicView.setOnClickListener(null);
    btnWithdrawPicView = null;
  }
}
