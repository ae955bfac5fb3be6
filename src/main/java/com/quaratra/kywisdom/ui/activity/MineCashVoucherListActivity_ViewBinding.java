/*
 * Binds MineCashVoucherListActivity's title bar, tab layout, pager and divider view into its
 * fields, and forwards taps on the title bar's next button to the activity's no-argument
 * onViewClicked. unbind may run once: it clears those fields and removes the one listener, and a
 * repeat call throws.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.view.NoScrollViewPager;

public class MineCashVoucherListActivity_ViewBinding implements Unbinder {
  private MineCashVoucherListActivity target;

  private View tvNextView;

  public MineCashVoucherListActivity_ViewBinding(MineCashVoucherListActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineCashVoucherListActivity_ViewBinding(final MineCashVoucherListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    // The next button is looked up once and then cast, so the same instance becomes both the
    // tvNext field and the click target.
    view = Utils.findRequiredView(source, R.id.title_tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.title_tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineCashVoucherListActivity target = this.target;
    // Nulling target right after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tabLayout = null;
    target.mViewpager = null;
    target.vLine = null;
    target.tvNext = null;

    // Removing the listener releases the anonymous listener that refers to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
