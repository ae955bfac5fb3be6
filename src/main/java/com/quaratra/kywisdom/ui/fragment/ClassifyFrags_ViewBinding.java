/*
 * Binds fourteen views from a layout to fields of a ClassifyFrags instance by resource id, and
 * sets them back to null on unbind. Every lookup is required, so the constructor needs a view tree
 * that holds all fourteen ids with matching types. The binding can be undone only once.
 */
package com.quaratra.kywisdom.ui.fragment;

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

public class ClassifyFrags_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; null afterwards marks this binding as spent.
   */
  private ClassifyFrags target;

  /**
   * Each lookup writes straight into a package-visible field of the target. The quoted field name
   * is passed so that a missing id or wrong view type fails with a message naming the field it was
   * meant for.
   */
  public ClassifyFrags_ViewBinding(ClassifyFrags target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.title_ll_black_iv, "field 'ivCancel'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.ivMyinfoHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivMyinfoHeadImg'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'tvUserRole'", TextView.class);
    // The two dividend amount views and the freeze amount view are bound as CommonTextView, while
    // their label views are plain TextView. A layout change must keep those types, or the cast in
    // the lookup fails.
    target.tvDividendYsetPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_yset_pic, "field 'tvDividendYsetPic'", CommonTextView.class);
    target.tvDividendTotalPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_total_pic, "field 'tvDividendTotalPic'", CommonTextView.class);
    target.tvDividendTotalPicText = Utils.findRequiredViewAsType(source, R.id.tv_dividend_total_pic_text, "field 'tvDividendTotalPicText'", TextView.class);
    target.tvDividendFreezePicText = Utils.findRequiredViewAsType(source, R.id.tv_dividend_freeze_pic_text, "field 'tvDividendFreezePicText'", TextView.class);
    target.tvDividendFreezePic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_freeze_pic, "field 'tvDividendFreezePic'", CommonTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is released. A
    // second unbind therefore finds null and throws instead of passing silently.
    ClassifyFrags target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to a view tree that is being torn down,
    // so those views are not kept alive through the fragment.
    target.tvTitle = null;
    target.ivCancel = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.ivMyinfoHeadImg = null;
    target.tvNickName = null;
    target.tvUserId = null;
    target.tvUserDesc = null;
    target.tvUserRole = null;
    target.tvDividendYsetPic = null;
    target.tvDividendTotalPic = null;
    target.tvDividendTotalPicText = null;
    target.tvDividendFreezePicText = null;
    target.tvDividendFreezePic = null;
  }
}
