/*
 * Binds EditAddAddressActivity's view fields by id from a root view, which is the window's decor
 * view when only the activity is given. It sends clicks on the city text and the submit button to
 * onViewClicked through debouncing listeners. unbind nulls the fields and removes the listeners; a
 * second call throws IllegalStateException.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.SwitchView;

public class EditAddAddressActivity_ViewBinding implements Unbinder {
  private EditAddAddressActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View tvEditAddCityView;
  private View btnWithdrawPicView;

  public EditAddAddressActivity_ViewBinding(EditAddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAddAddressActivity_ViewBinding(final EditAddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field in that error.
    target.viewHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'viewHead'");
    target.etContactsName = Utils.findRequiredViewAsType(source, R.id.et_contacts_name, "field 'etContactsName'", EditText.class);
    target.etContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_contacts_phone, "field 'etContactsPhone'", EditText.class);
    target.etAdd = Utils.findRequiredViewAsType(source, R.id.et_edit_detailed_address, "field 'etAdd'", EditText.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.settlement_cart_switch_btn, "field 'switchBtn'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_add_city, "field 'tvEditAddCity' and method 'onViewClicked'");
    // The same view is looked up once, cast for the field and kept for its listener.
    target.tvEditAddCity = Utils.castView(view, R.id.tv_edit_add_city, "field 'tvEditAddCity'", TextView.class);
    tvEditAddCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "field 'btnWithdrawPic' and method 'onViewClicked'");
    target.btnWithdrawPic = Utils.castView(view, R.id.btn_withdraw_pic, "field 'btnWithdrawPic'", Button.class);
    btnWithdrawPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddAddressActivity target = this.target;
    // The cleared target marks the binding as used, so a repeated unbind fails here instead of
    // acting on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.etContactsName = null;
    target.etContactsPhone = null;
    target.etAdd = null;
    target.switchBtn = null;
    target.tvEditAddCity = null;
    target.btnWithdrawPic = null;

    tvEditAddCityView.setOnClickListener(null);
    tvEditAddCityView = null;
    btnWithdrawPicView.setOnClickListener(null);
    btnWithdrawPicView = null;
  }
}
