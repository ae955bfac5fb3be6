/*
 * Butter Knife view binding for SettlementConvertGoodsActivity. The constructor looks up each view
 * by id under a root view, stores it in the matching field of the target activity, and connects
 * four clickable views to the target's onViewClicked through debounced listeners. The binding
 * keeps the target and those four views, so unbind can later clear the fields and listeners.
 * Construct it once after the activity's layout is set, and call unbind once; a second call
 * throws.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

/**
 * Keeps the target and the clicked views between construction and unbind, so it must not outlive
 * the activity's views.
 */
public class SettlementConvertGoodsActivity_ViewBinding implements Unbinder {
  private SettlementConvertGoodsActivity target;

  private View fragCartTvSolveView;

  private View rlAddInfosView;

  private View rlAddInfoView;

  private View rlCashCouponsView;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the window are found; the
   * activity's content view must already be set when this runs.
   */
  public SettlementConvertGoodsActivity_ViewBinding(SettlementConvertGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops at the first required view that is missing; the quoted description names the
   * field, and the method where there is one, in the resulting error.
   */
  public SettlementConvertGoodsActivity_ViewBinding(final SettlementConvertGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain findRequiredView is used here because the field is typed as a bare View and needs no
    // cast.
    target.viewHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'viewHead'");
    target.tvAltogether = Utils.findRequiredViewAsType(source, R.id.tv_altogether, "field 'tvAltogether'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.order_detial_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.order_detial_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrdeTel = Utils.findRequiredViewAsType(source, R.id.order_detial_tel, "field 'tvOrdeTel'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.order_detial_pic, "field 'tvPic'", TextView.class);
    target.tvfare = Utils.findRequiredViewAsType(source, R.id.order_detia_fare, "field 'tvfare'", TextView.class);
    target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.order_detial_Taxes, "field 'tvTaxes'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.shopping_cat_total, "field 'tvTotal'", TextView.class);
    // The view is looked up once and then both cast into the field and given a listener, so the
    // description mentions the field and the method.
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve' and method 'onViewClicked'");
    target.fragCartTvSolve = Utils.castView(view, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve'", TextView.class);
    // Held only so unbind can remove the listener from this exact view.
    fragCartTvSolveView = view;
    // The debouncing listener ignores further clicks that arrive before the last one has been
    // handled, so a quick double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; this row gets no click listener.
    target.fragCartRlMoney = Utils.findRequiredViewAsType(source, R.id.frag_cart_rl_money, "field 'fragCartRlMoney'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_address_infos, "field 'rlAddInfos' and method 'onViewClicked'");
    target.rlAddInfos = Utils.castView(view, R.id.rl_address_infos, "field 'rlAddInfos'", RelativeLayout.class);
    rlAddInfosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_info, "field 'rlAddInfo' and method 'onViewClicked'");
    target.rlAddInfo = Utils.castView(view, R.id.rl_address_info, "field 'rlAddInfo'", RelativeLayout.class);
    rlAddInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTick = Utils.findRequiredViewAsType(source, R.id.tv_tick, "field 'tvTick'", TextView.class);
    target.tvConvertTitle = Utils.findRequiredViewAsType(source, R.id.tv_convert_order_title, "field 'tvConvertTitle'", TextView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv4, "field 'tvTitle4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv5, "field 'tvTitle5'", TextView.class);
    target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv6, "field 'tvTitle6'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_settle_iv1, "field 'iv'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_settle_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_settle_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_settle_num, "field 'tvNum'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.item_settle_style, "field 'tvStyle'", TextView.class);
    // This view gets a click listener but no field on the target, so the activity reaches it only
    // through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_cash_coupons, "method 'onViewClicked'");
    rlCashCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears down in a fixed order: check and clear the stored target, then null every bound field,
   * then remove listeners from the kept views.
   */
  @Override
  public void unbind() {
    SettlementConvertGoodsActivity target = this.target;
    // After the first call, target is null, so a second unbind throws here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so unbind cannot run its teardown twice.
    this.target = null;

    target.viewHead = null;
    target.tvAltogether = null;
    target.tvOrderName = null;
    target.tvOrderAddress = null;
    target.tvOrdeTel = null;
    target.tvPic = null;
    target.tvfare = null;
    target.tvTaxes = null;
    target.tvTotal = null;
    target.fragCartTvSolve = null;
    target.fragCartRlMoney = null;
    target.rlAddInfos = null;
    target.rlAddInfo = null;
    target.tvTick = null;
    target.tvConvertTitle = null;
    target.tvCouponTitle = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvTitle5 = null;
    target.tvTitle6 = null;
    target.iv = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvStyle = null;

    // Each anonymous listener captures the target, so removing the listeners drops the views' hold
    // on the activity.
    fragCartTvSolveView.setOnClickListener(null);
    fragCartTvSolveView = null;
    rlAddInfosView.setOnClickListener(null);
    rlAddInfosView = null;
    rlAddInfoView.setOnClickListener(null);
    rlAddInfoView = null;
    rlCashCouponsView.setOnClickListener(null);
    rlCashCouponsView = null;
  }
}
