/*
 * Connects one address row holder to its views and later lets go of them. The constructor finds
 * each of the seven views by id inside the row view and stores it in the matching holder field,
 * and unbind sets those same fields to null. If an id is missing or its view is of another class,
 * the lookup fails and the error names the quoted field.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class GoodsAddrAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GoodsAddrAdapter.MyViewHolder target;

  @UiThread
  public GoodsAddrAdapter$MyViewHolder_ViewBinding(GoodsAddrAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.userPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'userPhone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.defaultV = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'defaultV'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.goods_addr_edit, "field 'edit'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.goods_addr_delete, "field 'delete'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'username'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GoodsAddrAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.userPhone = null;
    target.address = null;
    target.defaultV = null;
    target.edit = null;
    target.delete = null;
    target.username = null;
    target.cbCheck = null;
  }
}
