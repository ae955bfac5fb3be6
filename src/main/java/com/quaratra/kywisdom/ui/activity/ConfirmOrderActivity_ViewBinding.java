/*
 * Connects ConfirmOrderActivity to its layout. The constructor looks up each view by id under the
 * source view and casts the ones the activity keeps as fields. It gives seven clickable views a
 * debouncing listener that forwards the clicked view to target.onViewClicked, so that single
 * method must tell the clicks apart by view id. Those seven views are also kept here so unbind can
 * detach their listeners, including the three the activity has no field for. unbind works once: it
 * clears every field and listener, and a second call throws.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.SwitchView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here means the bindings are already
     * gone.
     */
    private ConfirmOrderActivity target;

    /**
     * Each of these seven fields holds one clickable view only so unbind can reach it again to
     * remove its listener.
     */
    private View view2131231396;
    private View view2131231341;
    private View view2131232236;
    private View view2131232237;
    private View view2131232165;
    private View view2131232050;
    private View view2131230937;

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.item_wechat_cart_cb, "field 'WechatCartCb' and method 'onViewClicked'");
        target.WechatCartCb = Utils.castView(view, R.id.item_wechat_cart_cb, "field 'WechatCartCb'", CheckBox.class);
        view2131231396 = view;
        // The debouncing listener ignores further clicks until the current one is handled, so a
        // fast double tap does not run onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_alipay_cart_cb, "field 'AlipayCartCb' and method 'onViewClicked'");
        target.AlipayCartCb = Utils.castView(view, R.id.item_alipay_cart_cb, "field 'AlipayCartCb'", CheckBox.class);
        view2131231341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settlement_cart_switch_btn, "field 'switchBtn' and method 'onViewClicked'");
        // castView throws if the view found is not a SwitchView, so a layout change of widget type
        // fails here at bind time.
        target.switchBtn = Utils.castView(view, R.id.settlement_cart_switch_btn, "field 'switchBtn'", SwitchView.class);
        view2131232236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settlement_cashCoupon_switch_btn, "field 'cashCouponBtn' and method 'onViewClicked'");
        target.cashCouponBtn = Utils.castView(view, R.id.settlement_cashCoupon_switch_btn, "field 'cashCouponBtn'", SwitchView.class);
        view2131232237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These text views only display amounts and get no listener, so they need no entry among
        // the view fields kept for unbind.
        target.tvCashPics = Utils.findRequiredViewAsType(source, R.id.tv_cash_pics, "field 'tvCashPics'", TextView.class);
        target.tvCashCountPics = Utils.findRequiredViewAsType(source, R.id.tv_cash_count_pic, "field 'tvCashCountPics'", TextView.class);
        target.tvCashPic = Utils.findRequiredViewAsType(source, R.id.tv_cash_pic, "field 'tvCashPic'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_amount_pic, "field 'tvTotalPrice'", TextView.class);
        target.tvCashCouponPic = Utils.findRequiredViewAsType(source, R.id.tv_cashCoupon_pic, "field 'tvCashCouponPic'", TextView.class);
        target.tvCashCouponPics = Utils.findRequiredViewAsType(source, R.id.tv_cashcoupon_pics, "field 'tvCashCouponPics'", TextView.class);
        target.tvCashCouponCountPics = Utils.findRequiredViewAsType(source, R.id.tv_cashcoupon_count_pic, "field 'tvCashCouponCountPics'", TextView.class);
        // The row containers only receive clicks, so onViewClicked gets the row view itself here,
        // not the checkbox inside it.
        view = Utils.findRequiredView(source, R.id.rl_wechat_cart_cb, "method 'onViewClicked'");
        view2131232165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay_cart_cb, "method 'onViewClicked'");
        view2131232050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pay button is bound only for its click and, like the two rows, is reachable from
        // here alone.
        view = Utils.findRequiredView(source, R.id.confrim_pay, "method 'onViewClicked'");
        view2131230937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // Guards against a second unbind, since every reference below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips on any later call even if a step below throws.
        this.target = null;

        // Dropping these references stops the activity from holding on to views after unbind.
        target.WechatCartCb = null;
        target.AlipayCartCb = null;
        target.switchBtn = null;
        target.cashCouponBtn = null;
        target.tvCashPics = null;
        target.tvCashCountPics = null;
        target.tvCashPic = null;
        target.tvTotalPrice = null;
        target.tvCashCouponPic = null;
        target.tvCashCouponPics = null;
        target.tvCashCouponCountPics = null;

        // Each anonymous listener captures the activity, so removing it from the view breaks that
        // link before the view reference is dropped.
        view2131231396.setOnClickListener(null);
        view2131231396 = null;
        view2131231341.setOnClickListener(null);
        view2131231341 = null;
        view2131232236.setOnClickListener(null);
        view2131232236 = null;
        view2131232237.setOnClickListener(null);
        view2131232237 = null;
        view2131232165.setOnClickListener(null);
        view2131232165 = null;
        view2131232050.setOnClickListener(null);
        view2131232050 = null;
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
    }
}
