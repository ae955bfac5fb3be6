/*
 * Binds the views of an InviteFriendActivity. The constructor finds a QR-code image, a recycler
 * view and three text views by resource id, stores them in the activity's fields, and gives each
 * text view a debouncing click listener that calls the activity's onViewClicked. The three
 * clickable views are also kept here so unbind can later detach their listeners. unbind clears all
 * of this once, and a second call throws.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View view2131232517;

  private View view2131232728;

  private View view2131232590;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups fail.
   */
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_center_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_forward_invitation, "field 'tvInvit' and method 'onViewClicked'");
    target.tvInvit = Utils.castView(view, R.id.tv_forward_invitation, "field 'tvInvit'", TextView.class);
    view2131232517 = view;
    // One handler serves all three text views and receives the clicked view; the debouncing base
    // class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onViewClicked'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    view2131232728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    view2131232590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // Because target is nulled just below, this check makes a repeated unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvInvit = null;
    target.mRecyclerView = null;
    target.tvRules = null;
    target.tvInvite = null;

    // Each listener captures target, so removing it drops the views' reference back to the
    // activity.
    view2131232517.setOnClickListener(null);
    view2131232517 = null;
    view2131232728.setOnClickListener(null);
    view2131232728 = null;
    view2131232590.setOnClickListener(null);
    view2131232590 = null;
  }
}
