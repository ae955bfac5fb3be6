/*
 * Connects AgencyUpActivity's fields to views in its layout by id and sends taps on btn_up_agency
 * to target.onViewClicked. unbind reverses both steps. It can run only once: a second call throws
 * IllegalStateException.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AgencyUpActivity's views by id and sends taps on 升级代理 to onViewClicked.
 */
public class AgencyUpActivity_ViewBinding implements Unbinder {
  private AgencyUpActivity target;

  /**
   * The button is also kept here so that unbind can still detach its listener after it has nulled
   * target's field.
   */
  private View btnUpAgencyView;

  @UiThread
  public AgencyUpActivity_ViewBinding(AgencyUpActivity target) {
    // When no root is given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyUpActivity_ViewBinding(final AgencyUpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must provide all six ids.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvNickId = Utils.findRequiredViewAsType(source, R.id.tv_nick_id, "field 'tvNickId'", TextView.class);
    target.tvNickRank = Utils.findRequiredViewAsType(source, R.id.tv_nick_rank, "field 'tvNickRank'", TextView.class);
    target.tvAgencyArea = Utils.findRequiredViewAsType(source, R.id.tv_agency_area, "field 'tvAgencyArea'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The same view fills the btnUpAgency field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_up_agency, "field 'btnUpAgency' and method 'onViewClicked'");
    target.btnUpAgency = Utils.castView(view, R.id.btn_up_agency, "field 'btnUpAgency'", TextView.class);
    btnUpAgencyView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.tvNickId = null;
    target.tvNickRank = null;
    target.tvAgencyArea = null;
    target.refreshLayout = null;
    target.btnUpAgency = null;

    // Detaching the listener stops the button's anonymous listener from keeping a reference to
    // target.
    btnUpAgencyView.setOnClickListener(null);
    btnUpAgencyView = null;
  }
}
