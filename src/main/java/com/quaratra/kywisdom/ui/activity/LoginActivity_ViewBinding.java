/*
 * Binds a LoginActivity to its layout. The constructor stores fifteen required views in the
 * activity's fields and routes clicks on ten views to the activity's single onClick method, and
 * five of those ten are looked up only for their click listener and kept in no field. unbind nulls
 * those fields and detaches every listener; it may run only once.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One entry per clickable view, kept so unbind can remove the listener, which holds the
   * activity.
   */
  private View loginBtnClickView;
  private View tvLoginClickView;
  private View tvRegisterClickView;
  private View tvFrightPwdClickView;
  private View sendCodeClickView;
  private View qqLoginClickView;
  private View wechatLoginClickView;
  private View policyClickView;
  private View poliClickView;
  private View titleBackClickView;

  /**
   * The decor view is the search root, so the content view must already be set or each required
   * lookup throws.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception thrown when the id is missing or the view is
    // not an EditText.
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The field loginBtn holds the view whose id is btn_register; the activity's onClick sees that
    // id, not the field name.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.btn_register, "field 'loginBtn'", TextView.class);
    loginBtnClickView = view;
    // Every listener here calls the same onClick, so the activity must branch on the clicked
    // view's id; the debouncing listener ignores a click that arrives while a previous one is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a plain View with no cast and no listener.
    target.viewLoginline = Utils.findRequiredView(source, R.id.view_login, "field 'viewLoginline'");
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewRegisterline = Utils.findRequiredView(source, R.id.view_register, "field 'viewRegisterline'");
    view = Utils.findRequiredView(source, R.id.tv_fright_password, "field 'tvFrightPwd' and method 'onClick'");
    target.tvFrightPwd = Utils.castView(view, R.id.tv_fright_password, "field 'tvFrightPwd'", TextView.class);
    tvFrightPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'inputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.tv_send_code, "field 'sendCode'", TextView.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.reCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'reCode'", RelativeLayout.class);
    target.llOtherLogin = Utils.findRequiredViewAsType(source, R.id.ll_other_login, "field 'llOtherLogin'", LinearLayout.class);
    target.llAgainment = Utils.findRequiredViewAsType(source, R.id.ll_againment, "field 'llAgainment'", LinearLayout.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.check_protoro, "field 'cbAgreement'", CheckBox.class);
    // Only the listener is bound for this id and the four after it, so the activity has no field
    // for them, and their description mentions only the method.
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onClick'");
    qqLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onClick'");
    wechatLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onClick'");
    policyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_poli, "method 'onClick'");
    poliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onClick'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields set by the constructor are cleared, so the activity no longer holds views
    // from its old layout.
    target.account = null;
    target.etPwd = null;
    target.loginBtn = null;
    target.tvLogin = null;
    target.viewLoginline = null;
    target.tvRegister = null;
    target.viewRegisterline = null;
    target.tvFrightPwd = null;
    target.inputCode = null;
    target.sendCode = null;
    target.reCode = null;
    target.llOtherLogin = null;
    target.llAgainment = null;
    target.rlLogin = null;
    target.cbAgreement = null;

    // All ten click views were assigned in the constructor, so each one can have its listener
    // removed here without a null check.
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    tvFrightPwdClickView.setOnClickListener(null);
    tvFrightPwdClickView = null;
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    qqLoginClickView.setOnClickListener(null);
    qqLoginClickView = null;
    wechatLoginClickView.setOnClickListener(null);
    wechatLoginClickView = null;
    policyClickView.setOnClickListener(null);
    policyClickView = null;
    poliClickView.setOnClickListener(null);
    poliClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
  }
}
