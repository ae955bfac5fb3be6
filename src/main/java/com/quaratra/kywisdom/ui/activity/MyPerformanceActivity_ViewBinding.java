/*
 * Connects MyPerformanceActivity's fifteen view fields to the views in its layout, looking each
 * one up by id and checking its class. unbind clears them all again. It registers no click
 * listeners, so taps are handled in the activity, through the adapter and ProgressLayout
 * callbacks. Besides the views, the binding keeps only the target reference, which unbind uses to
 * detect a second call.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MyPerformanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null here means the bindings were already cleared.
   */
  private MyPerformanceActivity target;

  @UiThread
  public MyPerformanceActivity_ViewBinding(MyPerformanceActivity target) {
    // Searching from the decor view covers the whole window, so the layout from getContentView
    // must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPerformanceActivity_ViewBinding(MyPerformanceActivity target, View source) {
    this.target = target;

    // Each call throws if the id is absent or the view is not of the given class, naming the
    // quoted field in the message. A layout missing one of these views therefore fails at binding
    // rather than at first use.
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
    // The three money displays are CommonTextView rather than plain TextView, and a layout using a
    // different class for them fails here.
    target.tvDividendYsetPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_yset_pic, "field 'tvDividendYsetPic'", CommonTextView.class);
    target.tvDividendTotalPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_total_pic, "field 'tvDividendTotalPic'", CommonTextView.class);
    target.tvDividendTotalPicText = Utils.findRequiredViewAsType(source, R.id.tv_dividend_total_pic_text, "field 'tvDividendTotalPicText'", TextView.class);
    target.tvDividendFreezePicText = Utils.findRequiredViewAsType(source, R.id.tv_dividend_freeze_pic_text, "field 'tvDividendFreezePicText'", TextView.class);
    target.tvDividendFreezePic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_freeze_pic, "field 'tvDividendFreezePic'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPerformanceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; code that runs afterwards,
    // such as a late network callback, finds these fields null.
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
