/*
 * Wires the views of one row into a HomeNewListAdapter.ViewHolders by looking up each view by id
 * in the row view, and clears the references on unbind. The constructor fills the same seven
 * fields that unbind nulls, and a second unbind throws.
 */
package com.quaratra.kywisdom.ui.adapter.homeListAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class HomeNewListAdapter$ViewHolders_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null so a repeated call can be detected.
   */
  private HomeNewListAdapter.ViewHolders target;

  @UiThread
  public HomeNewListAdapter$ViewHolders_ViewBinding(HomeNewListAdapter.ViewHolders target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view has another type. The quoted text
    // names the field in the error.
    target.ivMyinfoHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivMyinfoHeadImg'", RoundedImageView.class);
    target.tvItmeUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_itme_user_nickname, "field 'tvItmeUserNickname'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", TextView.class);
    target.tvItmeUserPic = Utils.findRequiredViewAsType(source, R.id.tv_itme_user_pic, "field 'tvItmeUserPic'", TextView.class);
    target.tvItmeUserTime = Utils.findRequiredViewAsType(source, R.id.tv_itme_user_time, "field 'tvItmeUserTime'", TextView.class);
    // viewLine is a plain View, so it is looked up without a type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewListAdapter.ViewHolders target = this.target;
    // The target is cleared before the fields so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyinfoHeadImg = null;
    target.tvItmeUserNickname = null;
    target.tvUserId = null;
    target.tvUserContent = null;
    target.tvItmeUserPic = null;
    target.tvItmeUserTime = null;
    target.viewLine = null;
  }
}
