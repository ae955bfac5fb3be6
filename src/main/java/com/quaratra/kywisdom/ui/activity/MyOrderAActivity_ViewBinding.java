/*
 * Connects MyOrderAActivity to its layout. The constructor looks up six text views and seven
 * tappable rows in the source view, stores the text views in the activity's fields, and routes
 * every row's clicks to the single onViewClicked method. It keeps the target and the row views so
 * that unbind can later detach the listeners and clear the fields. That breaks the references
 * between the views and the activity. Binding runs on the UI thread, and unbind may be called only
 * once.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class MyOrderAActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MyOrderAActivity target;

  /**
   * The row views are kept only so that unbind can remove their click listeners.
   */
  private View rlOrderAll1;
  private View rlOrderAll2;
  private View rlOrderAll3;
  private View rlOrderAll4;
  private View rlOrderAll5;
  private View rlOrderAll6;
  private View rlOrderAllRefund;

  @UiThread
  public MyOrderAActivity_ViewBinding(MyOrderAActivity target) {
    // With no source given, the whole window's decor view is searched, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderAActivity_ViewBinding(final MyOrderAActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, or, for the typed form, if the view has the wrong
    // class. The quoted text names the field or method in that error message.
    target.tvTitle12 = Utils.findRequiredViewAsType(source, R.id.tv_title_1_2, "field 'tvTitle12'", TextView.class);
    target.tvTitle22 = Utils.findRequiredViewAsType(source, R.id.tv_title_2_2, "field 'tvTitle22'", TextView.class);
    target.tvTitle32 = Utils.findRequiredViewAsType(source, R.id.tv_title_3_2, "field 'tvTitle32'", TextView.class);
    target.tvTitle42 = Utils.findRequiredViewAsType(source, R.id.tv_title_4_2, "field 'tvTitle42'", TextView.class);
    target.tvTitle52 = Utils.findRequiredViewAsType(source, R.id.tv_title_5_2, "field 'tvTitle52'", TextView.class);
    target.tvTitle62 = Utils.findRequiredViewAsType(source, R.id.tv_title_6_2, "field 'tvTitle62'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_all_1, "method 'onViewClicked'");
    rlOrderAll1 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven rows call the same handler, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_2, "method 'onViewClicked'");
    rlOrderAll2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_3, "method 'onViewClicked'");
    rlOrderAll3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_4, "method 'onViewClicked'");
    rlOrderAll4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_5, "method 'onViewClicked'");
    rlOrderAll5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_6, "method 'onViewClicked'");
    rlOrderAll6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_refund, "method 'onViewClicked'");
    rlOrderAllRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAActivity target = this.target;
    // The first call sets target to null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the stored rows, and removing the listeners that capture
    // target, keeps the views and the activity from holding each other after unbinding.
    target.tvTitle12 = null;
    target.tvTitle22 = null;
    target.tvTitle32 = null;
    target.tvTitle42 = null;
    target.tvTitle52 = null;
    target.tvTitle62 = null;

    rlOrderAll1.setOnClickListener(null);
    rlOrderAll1 = null;
    rlOrderAll2.setOnClickListener(null);
    rlOrderAll2 = null;
    rlOrderAll3.setOnClickListener(null);
    rlOrderAll3 = null;
    rlOrderAll4.setOnClickListener(null);
    rlOrderAll4 = null;
    rlOrderAll5.setOnClickListener(null);
    rlOrderAll5 = null;
    rlOrderAll6.setOnClickListener(null);
    rlOrderAll6 = null;
    rlOrderAllRefund.setOnClickListener(null);
    rlOrderAllRefund = null;
  }
}
