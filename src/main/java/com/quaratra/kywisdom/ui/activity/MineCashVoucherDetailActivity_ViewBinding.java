/*
 * Binds the cash-voucher detail screen's views into fields of MineCashVoucherDetailActivity and
 * sends clicks on eight views to its single onViewClicked(View) handler, which must tell the views
 * apart by the view it receives. The two-argument constructor looks up every view under a given
 * root and fails with an exception naming the field or method if a required id is missing or has
 * the wrong type. Views that carry a listener are also kept in this object's own fields so that
 * unbind can detach their listeners later. unbind may run only once: it clears the activity's
 * fields, removes each listener and drops every stored reference.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class MineCashVoucherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it empty and throws.
   */
  private MineCashVoucherDetailActivity target;

  /**
   * These View fields exist only so unbind can remove the click listeners; three of the views also
   * get a typed field on the activity, the other five do not.
   */
  private View tvBtnToConvertView;

  private View tvFreezePicView;

  private View tvGiveAwayPicView;

  private View titleLlWhiteIvView;

  private View rlTotalAllView;

  private View rlExpensesAllView;

  private View tvButtom1View;

  private View tvButtom2View;

  public MineCashVoucherDetailActivity_ViewBinding(MineCashVoucherDetailActivity target) {
    // The window's decor view is the lookup root here, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineCashVoucherDetailActivity_ViewBinding(final MineCashVoucherDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and casts it in one step; the quoted text goes into
    // the exception message if the view is absent or of another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast separately, so the same instance receives the listener below.
    view = Utils.findRequiredView(source, R.id.tv_btn_to_convert, "field 'tvBtnToConvert' and method 'onViewClicked'");
    target.tvBtnToConvert = Utils.castView(view, R.id.tv_btn_to_convert, "field 'tvBtnToConvert'", TextView.class);
    tvBtnToConvertView = view;
    // The debouncing listener turns a burst of rapid taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponPic = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pic, "field 'tvCouponPic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_freeze_pic, "field 'tvFreezePic' and method 'onViewClicked'");
    target.tvFreezePic = Utils.castView(view, R.id.tv_freeze_pic, "field 'tvFreezePic'", TextView.class);
    tvFreezePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_away_pic, "field 'tvGiveAwayPic' and method 'onViewClicked'");
    target.tvGiveAwayPic = Utils.castView(view, R.id.tv_give_away_pic, "field 'tvGiveAwayPic'", TextView.class);
    tvGiveAwayPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
    target.tvExpensesTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_expenses_total_revenue, "field 'tvExpensesTotalRevenue'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
    // From here on the views are click targets only; the activity gets no field for them, so they
    // can be reached later only through the View fields of this binding.
    view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "method 'onViewClicked'");
    titleLlWhiteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_total_all, "method 'onViewClicked'");
    rlTotalAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expenses_all, "method 'onViewClicked'");
    rlExpensesAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buttom_1, "method 'onViewClicked'");
    tvButtom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buttom_2, "method 'onViewClicked'");
    tvButtom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCashVoucherDetailActivity target = this.target;
    // The target is first copied to a local, so its fields can still be cleared after this.target
    // is nulled to block a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvBtnToConvert = null;
    target.tvCouponPic = null;
    target.tvFreezePic = null;
    target.tvGiveAwayPic = null;
    target.tvTotalRevenue = null;
    target.tvExpensesTotalRevenue = null;
    target.tvTitle2 = null;
    target.tvContent1 = null;
    target.tvTitle3 = null;
    target.tvContent2 = null;

    // Removing each listener releases the anonymous listener objects, which hold a reference to
    // the activity.
    tvBtnToConvertView.setOnClickListener(null);
    tvBtnToConvertView = null;
    tvFreezePicView.setOnClickListener(null);
    tvFreezePicView = null;
    tvGiveAwayPicView.setOnClickListener(null);
    tvGiveAwayPicView = null;
    titleLlWhiteIvView.setOnClickListener(null);
    titleLlWhiteIvView = null;
    rlTotalAllView.setOnClickListener(null);
    rlTotalAllView = null;
    rlExpensesAllView.setOnClickListener(null);
    rlExpensesAllView = null;
    tvButtom1View.setOnClickListener(null);
    tvButtom1View = null;
    tvButtom2View.setOnClickListener(null);
    tvButtom2View = null;
  }
}
