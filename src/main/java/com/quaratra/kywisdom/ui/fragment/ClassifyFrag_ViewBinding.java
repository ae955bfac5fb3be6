/*
 * Fills ClassifyFrag's two recycler lists, progress layout, title text and close image from a root
 * view, and nulls them again on unbind. Each lookup throws at once if an id is missing or the view
 * has another type. The fields are assigned directly, so they cannot be private in ClassifyFrag.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.ProgressLayout;

public class ClassifyFrag_ViewBinding implements Unbinder {
  private ClassifyFrag target;

  public ClassifyFrag_ViewBinding(ClassifyFrag target, View source) {
    this.target = target;

    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'titleRecyclerView'", RecyclerView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerview, "field 'contentRecyclerView'", RecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.title_ll_black_iv, "field 'ivCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassifyFrag target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRecyclerView = null;
    target.contentRecyclerView = null;
    target.mProgressLayout = null;
    target.tvTitle = null;
    target.ivCancel = null;
  }
}
