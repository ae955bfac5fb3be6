/*
 * Wires views of the booking screen to fields of mBespeaksActivity and sends clicks from two views
 * to its onViewClicked, then undoes both in unbind. The constructor looks up every view under the
 * source root, and ButterKnife's Utils throws if an id is missing or has the wrong type. unbind
 * may run only once: it nulls the target's fields and removes the listener from each of the two
 * stored click views.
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

public class mBespeaksActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private mBespeaksActivity target;

    /**
     * Kept only so unbind can remove the click listener from the tv_choose_date view;
     * view2131820814 does the same for btn_withdraw_pic.
     */
    private View view2131820811;
    private View view2131820814;

    /**
     * Uses the activity's decor view as the root, so every id below must exist somewhere in the
     * activity's window.
     */
    public mBespeaksActivity_ViewBinding(mBespeaksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public mBespeaksActivity_ViewBinding(final mBespeaksActivity target, View source) {
        this.target = target;

        View view;
        target.tvHospTitle = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title, "field 'tvHospTitle'", TextView.class);
        target.tvBespeakTitle = Utils.findRequiredViewAsType(source, R.id.frag_homes_tv_info, "field 'tvBespeakTitle'", TextView.class);
        target.tvHospTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title_2, "field 'tvHospTitle2'", TextView.class);
        target.rlBespeakHosp = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_hosp, "field 'rlBespeakHosp'", RelativeLayout.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
        target.tvProjectTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_project_title_2, "field 'tvProjectTitle2'", TextView.class);
        target.rlBespeakProject = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_project, "field 'rlBespeakProject'", RelativeLayout.class);
        // Looked up untyped first because the same view both fills tvChooseDate and gets the
        // listener; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
        target.tvChooseDate = Utils.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
        view2131820811 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run after the
        // first one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.DateRecyclerview = Utils.findRequiredViewAsType(source, R.id.date_recyclerview, "field 'DateRecyclerview'", RecyclerView.class);
        target.DoctorRecyclerview = Utils.findRequiredViewAsType(source, R.id.doctor_recyclerview, "field 'DoctorRecyclerview'", RecyclerView.class);
        // Only the click is bound here; no field of the target holds this view.
        view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "method 'onViewClicked'");
        view2131820814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        mBespeaksActivity target = this.target;
        // A second unbind throws rather than quietly passing, because the first unbind nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHospTitle = null;
        target.tvBespeakTitle = null;
        target.tvHospTitle2 = null;
        target.rlBespeakHosp = null;
        target.tvTitle2 = null;
        target.tvProjectTitle2 = null;
        target.rlBespeakProject = null;
        target.tvChooseDate = null;
        target.DateRecyclerview = null;
        target.DoctorRecyclerview = null;

        // Removing the listeners drops the anonymous classes' references to the target activity
        // along with the stored views.
        view2131820811.setOnClickListener(null);
        view2131820811 = null;
        view2131820814.setOnClickListener(null);
        view2131820814 = null;
    }
}
