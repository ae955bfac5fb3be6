/*
 * Binds a JudgeActivity to its layout through ButterKnife helpers. The constructor looks up each
 * required view by id, stores it in the activity's fields and routes clicks on five text views to
 * the activity's single onViewClicked method. unbind undoes this and may run only once, so the
 * activity's view fields are usable only between construction and unbind.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JudgeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; that is how a second call is detected.
   */
  private JudgeActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener, because the listener captures
   * the activity and would otherwise keep it reachable from the view.
   */
  private View tvAllClickView;
  private View tvNewClickView;
  private View tvGoodJudgeClickView;
  private View tvAverageJudgeClickView;
  private View tvBadReviewJudgeClickView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or every
   * required lookup fails.
   */
  public JudgeActivity_ViewBinding(JudgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JudgeActivity_ViewBinding(final JudgeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another class, so a layout change fails here rather than as a later
    // null pointer.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    // All five listeners call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id; the debouncing listener ignores a click that arrives while a previous one
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_judge, "field 'tvGoodJudge' and method 'onViewClicked'");
    target.tvGoodJudge = Utils.castView(view, R.id.tv_good_judge, "field 'tvGoodJudge'", TextView.class);
    tvGoodJudgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_average_judge, "field 'tvAverageJudge' and method 'onViewClicked'");
    target.tvAverageJudge = Utils.castView(view, R.id.tv_average_judge, "field 'tvAverageJudge'", TextView.class);
    tvAverageJudgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad_review_judge, "field 'tvBadReviewJudge' and method 'onViewClicked'");
    target.tvBadReviewJudge = Utils.castView(view, R.id.tv_bad_review_judge, "field 'tvBadReviewJudge'", TextView.class);
    tvBadReviewJudgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JudgeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.vLine = null;
    target.llTop = null;
    target.tvAll = null;
    target.tvNew = null;
    target.tvGoodJudge = null;
    target.tvAverageJudge = null;
    target.tvBadReviewJudge = null;

    // These fields are non-null here only because the constructor assigned all five, so each
    // listener can be removed without a check.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvNewClickView.setOnClickListener(null);
    tvNewClickView = null;
    tvGoodJudgeClickView.setOnClickListener(null);
    tvGoodJudgeClickView = null;
    tvAverageJudgeClickView.setOnClickListener(null);
    tvAverageJudgeClickView = null;
    tvBadReviewJudgeClickView.setOnClickListener(null);
    tvBadReviewJudgeClickView = null;
  }
}
