/*
 * Binds the thirteen view fields of the adapter's head row holder to views in its layout by
 * resource id, and clears them again in unbind. ButterKnife.bind in the holder's constructor finds
 * this class by its name. That constructor attaches click listeners only after bind returns, so
 * the listeners go onto views already filled in here. unbind can run only once.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MineAdapter$MyInfoHeadViewHolder_ViewBinding implements Unbinder {
  private MineAdapter.MyInfoHeadViewHolder target;

  public MineAdapter$MyInfoHeadViewHolder_ViewBinding(MineAdapter.MyInfoHeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // another class. The head layout must therefore keep all thirteen ids, each with these types.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_my_info_login, "field 'tvLogin'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_my_info_nickname, "field 'tvNickName'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_my_info_friend, "field 'tvWithdraw'", TextView.class);
    target.tvMyId = Utils.findRequiredViewAsType(source, R.id.tv_my_info_id, "field 'tvMyId'", TextView.class);
    // llNickName is bound as a LinearLayout. The holder uses it as the click target for the
    // nickname area.
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_center_nickname, "field 'llNickName'", LinearLayout.class);
    target.tvWithdrawPic = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_pic, "field 'tvWithdrawPic'", TextView.class);
    target.tvDayPicTitle = Utils.findRequiredViewAsType(source, R.id.tv_dividend_yset_pic_text, "field 'tvDayPicTitle'", TextView.class);
    target.tvDayPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_yset_pic, "field 'tvDayPic'", TextView.class);
    target.tvMonthPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_total_pic, "field 'tvMonthPic'", TextView.class);
    target.tvMonthPicTitle = Utils.findRequiredViewAsType(source, R.id.tv_dividend_total_pic_text, "field 'tvMonthPicTitle'", TextView.class);
    target.tvLastMonthPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_freeze_pic, "field 'tvLastMonthPic'", TextView.class);
    target.tvLastMonthPicTitle = Utils.findRequiredViewAsType(source, R.id.tv_dividend_freeze_pic_text, "field 'tvLastMonthPicTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAdapter.MyInfoHeadViewHolder target = this.target;
    // A repeated unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the holder no longer references the row's
    // views.
    target.ivHeadImg = null;
    target.tvLogin = null;
    target.tvNickName = null;
    target.tvWithdraw = null;
    target.tvMyId = null;
    target.llNickName = null;
    target.tvWithdrawPic = null;
    target.tvDayPicTitle = null;
    target.tvDayPic = null;
    target.tvMonthPic = null;
    target.tvMonthPicTitle = null;
    target.tvLastMonthPic = null;
    target.tvLastMonthPicTitle = null;
  }
}
