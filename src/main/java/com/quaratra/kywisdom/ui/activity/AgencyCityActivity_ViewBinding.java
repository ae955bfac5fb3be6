/*
 * Binds AgencyCityActivity's list, status layout and title text to views found under a source
 * view, which defaults to the window's decor view. unbind later nulls those fields again. Binding
 * must run after the layout is set, because each lookup is required and throws when its id is
 * absent.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Wires this activity's list, status layout and path title to its layout, and clears them on
 * unbind.
 */
public class AgencyCityActivity_ViewBinding implements Unbinder {
  private AgencyCityActivity target;

  @UiThread
  public AgencyCityActivity_ViewBinding(AgencyCityActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyCityActivity_ViewBinding(AgencyCityActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above instead of nulling
    // the fields twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.tvTitle = null;
  }
}
