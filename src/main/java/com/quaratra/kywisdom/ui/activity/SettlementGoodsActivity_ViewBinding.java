/*
 * Binds the views of a SettlementGoodsActivity's layout to its fields and routes clicks on seven
 * of them to its onViewClicked method, then undoes both in unbind. The constructor looks up each
 * view under the given root, casts it to the field's type and stores it on the target. The views
 * that get a listener are also kept in the view fields here, so unbind can detach them later. A
 * binding should be created once the layout is in place and unbound once; a second unbind throws.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class SettlementGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null value to tell that the
     * bindings are already cleared.
     */
    private SettlementGoodsActivity target;
    /**
     * These seven fields each keep one view that got a click listener, so unbind can clear it
     * without looking the view up again.
     */
    private View view2131232398;
    private View view2131232819;
    private View view2131232649;
    private View view2131231131;
    private View view2131232046;
    private View view2131232045;
    private View view2131232815;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    public SettlementGoodsActivity_ViewBinding(SettlementGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, with the quoted description in its
     * message, when the id is missing under source. castView throws when the view has another
     * type, so the layout must hold every id used here with the matching view class.
     */
    public SettlementGoodsActivity_ViewBinding(final SettlementGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.viewHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'viewHead'");
        // The view is found once as a plain View so that the same instance serves both the typed
        // field and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_buy_, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy_, "field 'tvBuy'", TextView.class);
        view2131232398 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so rapid taps reach onViewClicked once. Every listener passes the clicked view
        // along, and the target must tell the seven sources apart by that view.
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
        // These views are only read into fields; they get no listener, so no view field is kept
        // for them here.
        target.tvUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_name, "field 'tvUserInfoName'", TextView.class);
        target.tvUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_info_phone, "field 'tvUserInfoPhone'", TextView.class);
        target.tvAltogether = Utils.findRequiredViewAsType(source, R.id.tv_altogether, "field 'tvAltogether'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        // The field name and the id differ here and on the next lines; the binding goes by id, so
        // renaming either side must keep this pairing.
        target.totalProductPic = Utils.findRequiredViewAsType(source, R.id.order_detial_deliver_goods_time, "field 'totalProductPic'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.shopping_cat_total, "field 'tvTotal'", TextView.class);
        target.tvfare = Utils.findRequiredViewAsType(source, R.id.order_detia_fare, "field 'tvfare'", TextView.class);
        target.tvPic = Utils.findRequiredViewAsType(source, R.id.order_detial_pic, "field 'tvPic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve' and method 'onViewClicked'");
        target.fragCartTvSolve = Utils.castView(view, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve'", TextView.class);
        view2131231131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlUserShow = Utils.findRequiredViewAsType(source, R.id.rl_user_name_info, "field 'rlUserShow'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_address_infos, "field 'rlAddInfos' and method 'onViewClicked'");
        target.rlAddInfos = Utils.castView(view, R.id.rl_address_infos, "field 'rlAddInfos'", RelativeLayout.class);
        view2131232046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address_info, "field 'rlAddInfo' and method 'onViewClicked'");
        target.rlAddInfo = Utils.castView(view, R.id.rl_address_info, "field 'rlAddInfo'", RelativeLayout.class);
        view2131232045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.order_detial_name, "field 'tvOrderName'", TextView.class);
        target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.order_detial_address, "field 'tvOrderAddress'", TextView.class);
        target.tvOrdeTel = Utils.findRequiredViewAsType(source, R.id.order_detial_tel, "field 'tvOrdeTel'", TextView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.goodRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodRecyclerView, "field 'goodRecyclerView'", RecyclerView.class);
        // This view gets only a listener and no target field, so it is kept only in
        // view2131232815, and unbind reaches it only through that field.
        view = Utils.findRequiredView(source, R.id.tv_user_edit, "method 'onViewClicked'");
        view2131232815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before any clearing makes a repeated
        // call fail on the check instead of touching the views again.
        SettlementGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references; any use of these fields
        // after unbind sees null.
        target.viewHead = null;
        target.tvBuy = null;
        target.tvUserName = null;
        target.tvNewAdd = null;
        target.tvUserInfoName = null;
        target.tvUserInfoPhone = null;
        target.tvAltogether = null;
        target.tvTotalNum = null;
        target.totalProductPic = null;
        target.tvTotal = null;
        target.tvfare = null;
        target.tvPic = null;
        target.fragCartTvSolve = null;
        target.rlUserShow = null;
        target.rlAddInfos = null;
        target.rlAddInfo = null;
        target.tvOrderName = null;
        target.tvOrderAddress = null;
        target.tvOrdeTel = null;
        target.etRemarks = null;
        target.goodRecyclerView = null;

        // Each anonymous listener holds the final target, so removing the listeners breaks the
        // link from the views back to the activity.
        view2131232398.setOnClickListener(null);
        view2131232398 = null;
        view2131232819.setOnClickListener(null);
        view2131232819 = null;
        view2131232649.setOnClickListener(null);
        view2131232649 = null;
        view2131231131.setOnClickListener(null);
        view2131231131 = null;
        view2131232046.setOnClickListener(null);
        view2131232046 = null;
        view2131232045.setOnClickListener(null);
        view2131232045 = null;
        view2131232815.setOnClickListener(null);
        view2131232815 = null;
    }
}
