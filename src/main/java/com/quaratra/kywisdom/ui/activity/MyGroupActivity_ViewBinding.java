/*
 * Finds fifteen views of the team screen inside a source view and assigns each to a
 * MyGroupActivity field. These are the recycler, progress layout, avatar, and the text views for
 * user details, counts and dividend figures. No click listeners are attached, so unbind only has
 * to null those same fields. Every lookup is required, so binding fails at construction if any id
 * is missing or has the wrong type.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.view.CommonTextView;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyGroupActivity_ViewBinding implements Unbinder {
  private MyGroupActivity target;

  public MyGroupActivity_ViewBinding(MyGroupActivity target) {
    // The window's decor view is the search root, so views are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupActivity_ViewBinding(MyGroupActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message if the lookup fails, naming which
    // field could not be bound.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.title_ll_black_iv, "field 'ivCancel'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.ivMyinfoHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivMyinfoHeadImg'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'tvUserRole'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_nums, "field 'tvGroupNum'", TextView.class);
    target.tvRecommendNum = Utils.findRequiredViewAsType(source, R.id.tv_recommend_nums, "field 'tvRecommendNum'", TextView.class);
    // Three dividend fields must be CommonTextView instances; a plain TextView at these ids fails
    // the type check.
    target.tvDividendYsetPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_yset_pic, "field 'tvDividendYsetPic'", CommonTextView.class);
    target.tvDividendTotalPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_total_pic, "field 'tvDividendTotalPic'", CommonTextView.class);
    target.tvDividendTotalPicText = Utils.findRequiredViewAsType(source, R.id.tv_dividend_total_pic_text, "field 'tvDividendTotalPicText'", TextView.class);
    target.tvDividendFreezePicText = Utils.findRequiredViewAsType(source, R.id.tv_dividend_freeze_pic_text, "field 'tvDividendFreezePicText'", TextView.class);
    target.tvDividendFreezePic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_freeze_pic, "field 'tvDividendFreezePic'", CommonTextView.class);
  }

  @Override
  public void unbind() {
    MyGroupActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared here, so the activity keeps no view
    // references after unbinding.
    target.ivCancel = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.ivMyinfoHeadImg = null;
    target.tvNickName = null;
    target.tvUserId = null;
    target.tvUserDesc = null;
    target.tvUserRole = null;
    target.tvGroupNum = null;
    target.tvRecommendNum = null;
    target.tvDividendYsetPic = null;
    target.tvDividendTotalPic = null;
    target.tvDividendTotalPicText = null;
    target.tvDividendFreezePicText = null;
    target.tvDividendFreezePic = null;
  }
}
