/*
 * Binds the views of the goods-review screen to fields of PostJudgeGoodsActivity and sends clicks
 * on the commit button, the three offer images and the three close icons to the activity's
 * onClick. The constructor looks up every view under a root view with Butter Knife's Utils, which
 * throws if an id is missing or the view has another class. Each clickable view is also kept in a
 * private field here, so unbind can remove its listener. unbind clears the activity's fields and
 * those listeners, and it works only once: a second call throws IllegalStateException.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class PostJudgeGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private PostJudgeGoodsActivity target;

  /**
   * Each view field keeps one clickable view so unbind can detach its listener; the fields are not
   * declared in binding order, and view2131297208 is the first close icon.
   */
  private View view2131297183;

  private View view2131297208;

  private View view2131297209;

  private View view2131297210;

  private View view2131297211;

  private View view2131297213;

  private View view2131297215;

  public PostJudgeGoodsActivity_ViewBinding(PostJudgeGoodsActivity target) {
    // The whole window decor view is the search root, so the activity's layout must already be set
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PostJudgeGoodsActivity_ViewBinding(final PostJudgeGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field name is used only in the exception message when the view is missing or of
    // the wrong class.
    target.ivMyinfoHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivMyinfoHeadImg'", RoundedImageView.class);
    target.tvJudgeContent = Utils.findRequiredViewAsType(source, R.id.tv_judge_content, "field 'tvJudgeContent'", TextView.class);
    target.tvAddImage = Utils.findRequiredViewAsType(source, R.id.tv_add_image, "field 'tvAddImage'", TextView.class);
    // A view that is both a field and a click target is found once, cast to its field type, stored
    // for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297183 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick(View), so the activity must tell the sources
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'rbStar'", StarBar.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.post_judge_tv_text_num, "field 'tvTextNum'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.judge_show_content, "field 'etComment'", EditText.class);
    // The three offer images are clickable, and so are their close icons bound further down.
    view = Utils.findRequiredView(source, R.id.judge_show_offer1, "field 'ivOffer1' and method 'onClick'");
    target.ivOffer1 = Utils.castView(view, R.id.judge_show_offer1, "field 'ivOffer1'", RoundedImageView.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_show_offer2, "field 'ivOffer2' and method 'onClick'");
    target.ivOffer2 = Utils.castView(view, R.id.judge_show_offer2, "field 'ivOffer2'", RoundedImageView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_show_offer3, "field 'ivOffer3' and method 'onClick'");
    target.ivOffer3 = Utils.castView(view, R.id.judge_show_offer3, "field 'ivOffer3'", RoundedImageView.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivAdd is bound as a field only; no click listener is attached to it here.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.judge_show_offer1close, "field 'ivClose1' and method 'onClick'");
    target.ivClose1 = Utils.castView(view, R.id.judge_show_offer1close, "field 'ivClose1'", ImageView.class);
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_show_offer2close, "field 'ivClose2' and method 'onClick'");
    target.ivClose2 = Utils.castView(view, R.id.judge_show_offer2close, "field 'ivClose2'", ImageView.class);
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_show_offer3close, "field 'ivClose3' and method 'onClick'");
    target.ivClose3 = Utils.castView(view, R.id.judge_show_offer3close, "field 'ivClose3'", ImageView.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three containers and the add-image area are bound without listeners; the layout must use
    // RelativeLayout or a subclass for each of them, flEditContent included.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.judge_offer1_rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.judge_offer2_rl2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.judge_offer3_rl3, "field 'rl3'", RelativeLayout.class);
    target.rlAddImage = Utils.findRequiredViewAsType(source, R.id.rl_add_image, "field 'rlAddImage'", RelativeLayout.class);
    target.flEditContent = Utils.findRequiredViewAsType(source, R.id.fl_edit_content, "field 'flEditContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated call fails at the null check.
    PostJudgeGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to this layout's views.
    target.ivMyinfoHeadImg = null;
    target.tvJudgeContent = null;
    target.tvAddImage = null;
    target.tvCommit = null;
    target.rbStar = null;
    target.tvTextNum = null;
    target.etComment = null;
    target.ivOffer1 = null;
    target.ivOffer2 = null;
    target.ivOffer3 = null;
    target.ivAdd = null;
    target.ivClose1 = null;
    target.ivClose2 = null;
    target.ivClose3 = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rlAddImage = null;
    target.flEditContent = null;

    // Removing the listeners stops the views from holding listeners that still reference the
    // activity.
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
  }
}
