/*
 * Connects a PayResultActivity to its layout. The constructor looks up the four labels and two
 * buttons by id, stores the labels in the activity's fields and sends both buttons' clicks to
 * onClick. unbind later clears every reference and listener it set. The one-argument constructor
 * binds against the activity window's decor view.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Kept only so unbind can take the listeners off the buttons again.
   */
  private View viewOrder;

  private View viewHome;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_num, "field 'tvNum'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_pic, "field 'tvPic'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_result_btn_order, "method 'onClick'");
    viewOrder = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_btn_home, "method 'onClick'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvPic = null;
    target.tvTime = null;
    target.tvType = null;

    // Removing the listeners lets go of the anonymous classes that hold the activity.
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
