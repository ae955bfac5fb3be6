/*
 * Fills the four view fields of an ImageViewHolder from its row by id, three image views and one
 * text view, before the holder's constructor uses them; unbind clears the target and all four
 * fields, and a repeat call throws.
 */
package com.quaratra.kywisdom.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class MainHomeAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    private MainHomeAdapter.ImageViewHolder target;

    public MainHomeAdapter$ImageViewHolder_ViewBinding(MainHomeAdapter.ImageViewHolder target, View source) {
        this.target = target;

        // Must run before ImageViewHolder adds these views to imageViewList and sets their click
        // listeners, since those fields are null until assigned here.
        target.ivSeckill = Utils.findRequiredViewAsType(source, R.id.iv_seckill, "field 'ivSeckill'", ImageView.class);
        target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
        target.ivNeckTicket = Utils.findRequiredViewAsType(source, R.id.iv_neck_ticket, "field 'ivNeckTicket'", ImageView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change_, "field 'tvChange'", TextView.class);
    }

    @Override
    public void unbind() {
        MainHomeAdapter.ImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSeckill = null;
        target.ivSignIn = null;
        target.ivNeckTicket = null;
        target.tvChange = null;
    }
}
