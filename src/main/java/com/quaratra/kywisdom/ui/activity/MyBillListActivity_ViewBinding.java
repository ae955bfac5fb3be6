/*
 * Finds the bill list screen's views inside a source view and stores them in the activity's
 * fields. The filter title bar and the date chooser also get debounced click listeners, and both
 * forward to the activity's onViewClicked. All lookups happen in the two-argument constructor.
 * unbind then nulls every field and detaches both listeners, so it may run only once per binding.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyBillListActivity_ViewBinding implements Unbinder {
  private MyBillListActivity target;

  /**
   * Holds the filter title view so unbind can still remove its listener after the activity's own
   * field has been cleared.
   */
  private View view2131232094;

  private View view2131232464;

  public MyBillListActivity_ViewBinding(MyBillListActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MyBillListActivity_ViewBinding(final MyBillListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into the message, so a field is never left null.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_, "field 'mArrowIv'", ImageView.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // failure points at each.
    view = Utils.findRequiredView(source, R.id.rl_filter_title, "field 'rlFilterTitle' and method 'onViewClicked'");
    target.rlFilterTitle = Utils.castView(view, R.id.rl_filter_title, "field 'rlFilterTitle'", RelativeLayout.class);
    view2131232094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_choose, "field 'tvDateChoose' and method 'onViewClicked'");
    target.tvDateChoose = Utils.castView(view, R.id.tv_date_choose, "field 'tvDateChoose'", TextView.class);
    view2131232464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpenses = Utils.findRequiredViewAsType(source, R.id.tv_expenses, "field 'tvExpenses'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    MyBillListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
    target.mArrowIv = null;
    target.rlFilterTitle = null;
    target.tvDateChoose = null;
    target.tvIncome = null;
    target.tvExpenses = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // Listeners are removed through the views stored in this binding, because the target's fields
    // were nulled just above.
    view2131232094.setOnClickListener(null);
    view2131232094 = null;
    view2131232464.setOnClickListener(null);
    view2131232464 = null;
  }
}
