/*
 * Wires mBespeakActivity's view fields and its onViewClicked handler to a layout. Eight TextView
 * or RelativeLayout fields and two RecyclerViews are looked up by id and stored in the activity.
 * Two views get click listeners that both call onViewClicked. unbind clears every field and
 * listener and can succeed only once.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class mBespeakActivity_ViewBinding implements Unbinder {
  private mBespeakActivity target;

  /**
   * Holds the clickable tvChooseDate view so unbind can remove its listener. view2131230873 does
   * the same for btn_withdraw_pic.
   */
  private View view2131232414;

  private View view2131230873;

  @UiThread
  public mBespeakActivity_ViewBinding(mBespeakActivity target) {
    // Lookups start at the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public mBespeakActivity_ViewBinding(final mBespeakActivity target, View source) {
    this.target = target;

    View view;
    target.tvHospTitle = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title, "field 'tvHospTitle'", TextView.class);
    // tvBespeakTitle is bound to the view with id frag_homes_tv_info. Any rename of the field or
    // that layout id must keep this pairing.
    target.tvBespeakTitle = Utils.findRequiredViewAsType(source, R.id.frag_homes_tv_info, "field 'tvBespeakTitle'", TextView.class);
    target.tvHospTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title_2, "field 'tvHospTitle2'", TextView.class);
    target.rlBespeakHosp = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_hosp, "field 'rlBespeakHosp'", RelativeLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvProjectTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_project_title_2, "field 'tvProjectTitle2'", TextView.class);
    target.rlBespeakProject = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_project, "field 'rlBespeakProject'", RelativeLayout.class);
    // tvChooseDate is both stored as a field and made clickable, and the lookup text names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
    view2131232414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.DateRecyclerview = Utils.findRequiredViewAsType(source, R.id.date_recyclerview, "field 'DateRecyclerview'", RecyclerView.class);
    target.DoctorRecyclerview = Utils.findRequiredViewAsType(source, R.id.doctor_recyclerview, "field 'DoctorRecyclerview'", RecyclerView.class);
    // btn_withdraw_pic is looked up only to receive a listener and is never stored on the
    // activity. Only view2131230873 keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "method 'onViewClicked'");
    view2131230873 = view;
    // Both listeners pass the clicked view to onViewClicked, so that method must tell tvChooseDate
    // and btn_withdraw_pic apart by id.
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
    mBespeakActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospTitle = null;
    target.tvBespeakTitle = null;
    target.tvHospTitle2 = null;
    target.rlBespeakHosp = null;
    target.tvTitle2 = null;
    target.tvProjectTitle2 = null;
    target.rlBespeakProject = null;
    target.tvChooseDate = null;
    target.DateRecyclerview = null;
    target.DoctorRecyclerview = null;

    // Detaching both listeners drops the references from the views back to the activity captured
    // as the final target.
    view2131232414.setOnClickListener(null);
    view2131232414 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
  }
}
