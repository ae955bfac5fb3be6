/*
 * Binds the list's recycler view and progress layout into a LaunchCashListActivity by id, and
 * unbind clears both fields; unbind may run only once and throws on a second call.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LaunchCashListActivity_ViewBinding implements Unbinder {
  private LaunchCashListActivity target;

  public LaunchCashListActivity_ViewBinding(LaunchCashListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchCashListActivity_ViewBinding(LaunchCashListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    LaunchCashListActivity target = this.target;
    // Nulling target first makes a repeated unbind fail loudly instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
