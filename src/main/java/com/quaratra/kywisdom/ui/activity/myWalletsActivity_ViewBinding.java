/*
 * Connects six fields of myWalletsActivity to views under its window and sends clicks on
 * tv_pic_letter, tv_pic_freeze, exit_app and tv_title_2 to onViewClicked, which switches on the
 * view id. Each clickable view is kept in its own field only so unbind can remove its listener.
 * unbind nulls the six fields and detaches the four listeners, and it may be called only once.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.view.UpDownViewSwitcher;

public class myWalletsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null here means the bindings were already cleared.
     */
    private myWalletsActivity target;

    /**
     * These four fields hold the click views in binding order tv_pic_letter, tv_pic_freeze,
     * exit_app, tv_title_2. Their numeric suffixes do not follow that order, so match each one by
     * the assignments below, not by its name.
     */
    private View view2131821325;
    private View view2131821326;
    private View view2131821329;
    private View view2131821328;

    public myWalletsActivity_ViewBinding(myWalletsActivity target) {
        // Binds against the decor view, so the ids may be anywhere in the activity window.
        this(target, target.getWindow().getDecorView());
    }

    public myWalletsActivity_ViewBinding(final myWalletsActivity target, View source) {
        this.target = target;

        View view;
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'viewSwitcher'", UpDownViewSwitcher.class);
        // Once setData runs, tvPic shows user_cash, tvQueAnswers shows user_frozen and
        // etWithdrawPic shows their formatted sum.
        target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic_, "field 'tvPic'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'banner'", BGABanner.class);
        target.tvQueAnswers = Utils.findRequiredViewAsType(source, R.id.tv_que_answers, "field 'tvQueAnswers'", TextView.class);
        target.etWithdrawPic = Utils.findRequiredViewAsType(source, R.id.et_withdraw_pic, "field 'etWithdrawPic'", TextView.class);
        target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.grid_view_3, "field 'mRecyclerView3'", RecyclerView.class);
        // These four views bind only a click and no field; onViewClicked needs a case for each id
        // or the click does nothing.
        view = Utils.findRequiredView(source, R.id.tv_pic_letter, "method 'onViewClicked'");
        view2131821325 = view;
        // Debouncing ignores clicks on any debounced view until the main thread has run after the
        // first click, so one double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pic_freeze, "method 'onViewClicked'");
        view2131821326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_app, "method 'onViewClicked'");
        view2131821329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_2, "method 'onViewClicked'");
        view2131821328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        myWalletsActivity target = this.target;
        // Stops a second unbind before it reaches the click-view fields, which the first call
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewSwitcher = null;
        target.tvPic = null;
        target.banner = null;
        target.tvQueAnswers = null;
        target.etWithdrawPic = null;
        target.mRecyclerView3 = null;

        // Removing the listeners drops the anonymous listeners' references to the activity before
        // the views are released.
        view2131821325.setOnClickListener(null);
        view2131821325 = null;
        view2131821326.setOnClickListener(null);
        view2131821326 = null;
        view2131821329.setOnClickListener(null);
        view2131821329 = null;
        view2131821328.setOnClickListener(null);
        view2131821328 = null;
    }
}
