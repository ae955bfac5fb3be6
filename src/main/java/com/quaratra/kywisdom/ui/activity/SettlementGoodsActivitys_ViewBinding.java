/*
 * Binds the views of SettlementGoodsActivitys's layout to its fields and sends clicks on five of
 * them to its onViewClicked. Lookups run under the given root, each required view is cast to its
 * field's type, and the clicked views are kept in the five view fields here so unbind can remove
 * their listeners. unbind clears the target's fields and those listeners, and a second call
 * throws. Of the clicked ids, onViewClicked acts only on tv_after_today_more, which opens the date
 * dialog.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class SettlementGoodsActivitys_ViewBinding implements Unbinder {
    private SettlementGoodsActivitys target;
    private View view2131232398;
    private View view2131232819;
    private View view2131232649;
    private View view2131231131;
    private View view2131232363;

    /**
     * Uses the decor view, so the content view must be set first; ButterKnife.bind(this) in the
     * activity's onCreate reaches this constructor after super.onCreate.
     */
    public SettlementGoodsActivitys_ViewBinding(SettlementGoodsActivitys target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id makes findRequiredView throw IllegalStateException and a wrong view type makes
     * the cast throw. Every id used here must therefore exist in the activity's layout with the
     * matching class.
     */
    public SettlementGoodsActivitys_ViewBinding(final SettlementGoodsActivitys target, View source) {
        this.target = target;

        View view;
        target.viewHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'viewHead'");
        view = Utils.findRequiredView(source, R.id.tv_buy_, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy_, "field 'tvBuy'", TextView.class);
        view2131232398 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, and it passes the clicked view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        view2131232819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_add, "field 'tvNewAdd' and method 'onViewClicked'");
        target.tvNewAdd = Utils.castView(view, R.id.tv_new_add, "field 'tvNewAdd'", TextView.class);
        view2131232649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_name, "field 'tvUserInfoName'", TextView.class);
        target.tvUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_info_phone, "field 'tvUserInfoPhone'", TextView.class);
        target.tvAltogether = Utils.findRequiredViewAsType(source, R.id.tv_altogether, "field 'tvAltogether'", TextView.class);
        // This label receives the goods total string in onResponse, and tvAltogether on the line
        // above receives the item count.
        target.shoppingCatTotal = Utils.findRequiredViewAsType(source, R.id.shopping_cat_total, "field 'shoppingCatTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve' and method 'onViewClicked'");
        target.fragCartTvSolve = Utils.castView(view, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve'", TextView.class);
        view2131231131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.fragCartRlMoney = Utils.findRequiredViewAsType(source, R.id.frag_cart_rl_money, "field 'fragCartRlMoney'", RelativeLayout.class);
        target.goodRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodRecyclerView, "field 'goodRecyclerView'", RecyclerView.class);
        // Bound for its click only, with no field; this is the id that onViewClicked turns into
        // the calendar dialog.
        view = Utils.findRequiredView(source, R.id.tv_after_today_more, "method 'onViewClicked'");
        view2131232363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SettlementGoodsActivitys target = this.target;
        // Because target is nulled right after this check, a second unbind throws here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields read as null, so the network callback must
        // not touch them once unbind has run.
        target.viewHead = null;
        target.tvBuy = null;
        target.tvUserName = null;
        target.tvNewAdd = null;
        target.tvUserInfoName = null;
        target.tvUserInfoPhone = null;
        target.tvAltogether = null;
        target.shoppingCatTotal = null;
        target.fragCartTvSolve = null;
        target.fragCartRlMoney = null;
        target.goodRecyclerView = null;

        // Each listener holds the final target, so removing them lets the views stop referring to
        // the activity.
        view2131232398.setOnClickListener(null);
        view2131232398 = null;
        view2131232819.setOnClickListener(null);
        view2131232819 = null;
        view2131232649.setOnClickListener(null);
        view2131232649 = null;
        view2131231131.setOnClickListener(null);
        view2131231131 = null;
        view2131232363.setOnClickListener(null);
        view2131232363 = null;
    }
}
