/*
 * Binds each view field of the adapter's center row holder to its view in the row layout, and
 * releases those references again. The constructor looks up every field by its resource id in the
 * inflated row and stores it on the holder. unbind nulls the same fields so the holder no longer
 * keeps the row's views reachable. The two members must stay in step: a field bound in the
 * constructor but left out of unbind stays referenced after unbinding.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.view.UpDownViewSwitcher;

/**
 * The class name is the holder's binary name plus "_ViewBinding", which is how ButterKnife.bind
 * finds it by reflection when the holder's constructor calls bind. Renaming either class breaks
 * that lookup.
 */
public class MineAdapter$MyInfoCenterViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set once by the constructor and nulled by unbind, which uses it
   * to tell a first unbind from a repeated one.
   */
  private MineAdapter.MyInfoCenterViewHolder target;

  /**
   * source is the inflated row view that every lookup searches, so every id below must exist
   * somewhere inside that layout.
   */
  public MineAdapter$MyInfoCenterViewHolder_ViewBinding(MineAdapter.MyInfoCenterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class. The quoted field name only appears in that error message.
    target.tvContentAll = Utils.findRequiredViewAsType(source, R.id.tv_content_all, "field 'tvContentAll'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv1, "field 'tv1'", TextView.class);
    target.fragMineOrderPay = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_pay, "field 'fragMineOrderPay'", RelativeLayout.class);
    // These four fields are looked up as ImageView, the type the holder declares for them. The
    // class argument must match both the layout's view and the holder's field, or the lookup
    // throws.
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_account_pic, "field 'tvPic'", ImageView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", ImageView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_coupon_commission, "field 'tvCommission'", ImageView.class);
    target.tvCommissions = Utils.findRequiredViewAsType(source, R.id.tv_coupon_commissions, "field 'tvCommissions'", ImageView.class);
    target.fragMineOrderSend = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_send, "field 'fragMineOrderSend'", RelativeLayout.class);
    target.fragMineTvPayNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_pay_num, "field 'fragMineTvPayNum'", TextView.class);
    target.fragMineTvGetNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_get_num, "field 'fragMineTvGetNum'", TextView.class);
    target.fragMineTvJudgeNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_judge_num, "field 'fragMineTvJudgeNum'", TextView.class);
    target.fragMineOrderGet = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_get, "field 'fragMineOrderGet'", RelativeLayout.class);
    target.fragMineOrderJudge = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_judge, "field 'fragMineOrderJudge'", RelativeLayout.class);
    target.fragMineTvFinishNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_finish_num, "field 'fragMineTvFinishNum'", TextView.class);
    target.fragMineOrderRefund = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_refund, "field 'fragMineOrderRefund'", RelativeLayout.class);
    target.fragMineOrderFinish = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_finish, "field 'fragMineOrderFinish'", RelativeLayout.class);
    target.rlMyWallet = Utils.findRequiredViewAsType(source, R.id.rl_mine_wallet, "field 'rlMyWallet'", RelativeLayout.class);
    target.rlMyJudge = Utils.findRequiredViewAsType(source, R.id.rl_mine_judge, "field 'rlMyJudge'", RelativeLayout.class);
    target.tvContentSY = Utils.findRequiredViewAsType(source, R.id.tv_content_sy, "field 'tvContentSY'", TextView.class);
    target.tvSettting = Utils.findRequiredViewAsType(source, R.id.tv_content_setting, "field 'tvSettting'", TextView.class);
    target.tvContentSC1 = Utils.findRequiredViewAsType(source, R.id.tv_content_sc1, "field 'tvContentSC1'", TextView.class);
    target.tvContentSC2 = Utils.findRequiredViewAsType(source, R.id.tv_content_sc2, "field 'tvContentSC2'", TextView.class);
    target.tvContentDZ = Utils.findRequiredViewAsType(source, R.id.tv_content_dz, "field 'tvContentDZ'", TextView.class);
    target.tvContentAbout = Utils.findRequiredViewAsType(source, R.id.tv_content_about, "field 'tvContentAbout'", TextView.class);
    target.tvServices = Utils.findRequiredViewAsType(source, R.id.tv_content_services, "field 'tvServices'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvAccount'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'banner'", BGABanner.class);
    // banner and viewSwitcher are looked up with their library view classes, so the layout must
    // use exactly those widgets at these ids.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'viewSwitcher'", UpDownViewSwitcher.class);
    target.rlMyCommission = Utils.findRequiredViewAsType(source, R.id.rl_mine_commission, "field 'rlMyCommission'", RelativeLayout.class);
    target.rlMyCommissions = Utils.findRequiredViewAsType(source, R.id.rl_mine_commissions, "field 'rlMyCommissions'", RelativeLayout.class);
    // ViewNull uses the untyped lookup, so any view class at that id is accepted and only a
    // missing id throws.
    target.ViewNull = Utils.findRequiredView(source, R.id.view_null, "field 'ViewNull'");
  }

  /**
   * Only the first call succeeds. target is cleared before the fields, so a second call fails at
   * the null check.
   */
  @Override
  public void unbind() {
    MineAdapter.MyInfoCenterViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException here, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as finished and drops its hold on the holder.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so no view stays referenced
    // through the holder.
    target.tvContentAll = null;
    target.tv1 = null;
    target.fragMineOrderPay = null;
    target.tvPic = null;
    target.tvCouponNum = null;
    target.tvCommission = null;
    target.tvCommissions = null;
    target.fragMineOrderSend = null;
    target.fragMineTvPayNum = null;
    target.fragMineTvGetNum = null;
    target.fragMineTvJudgeNum = null;
    target.fragMineOrderGet = null;
    target.fragMineOrderJudge = null;
    target.fragMineTvFinishNum = null;
    target.fragMineOrderRefund = null;
    target.fragMineOrderFinish = null;
    target.rlMyWallet = null;
    target.rlMyJudge = null;
    target.tvContentSY = null;
    target.tvSettting = null;
    target.tvContentSC1 = null;
    target.tvContentSC2 = null;
    target.tvContentDZ = null;
    target.tvContentAbout = null;
    target.tvServices = null;
    target.tvAccount = null;
    target.banner = null;
    target.viewSwitcher = null;
    target.rlMyCommission = null;
    target.rlMyCommissions = null;
    target.ViewNull = null;
  }
}
