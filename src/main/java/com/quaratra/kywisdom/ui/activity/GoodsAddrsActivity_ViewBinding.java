/*
 * Connects GoodsAddrsActivity to its layout: it looks up the recycler view, the progress layout,
 * the no-address view and the title bar's next view, and stores them in the activity's fields.
 * Clicks on the next view are routed to onViewClicked through a debouncing listener. unbind
 * reverses all of this and may run only once.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodsAddrsActivity_ViewBinding implements Unbinder {
  private GoodsAddrsActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was attached to.
   */
  private View rlNextView;

  @UiThread
  public GoodsAddrsActivity_ViewBinding(GoodsAddrsActivity target) {
    // With just the activity, the lookup root is its window's decor view, so every id is searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAddrsActivity_ViewBinding(final GoodsAddrsActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.llNomore = Utils.findRequiredViewAsType(source, R.id.address_manage_ll, "field 'llNomore'", LinearLayout.class);
    // The description string is used in the error raised when the view is missing, naming both the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.title_rl_next, "field 'rlNext' and method 'onViewClicked'");
    target.rlNext = Utils.castView(view, R.id.title_rl_next, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // rapid double tap opens the editor only once.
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
    GoodsAddrsActivity target = this.target;
    // A second unbind fails fast, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.llNomore = null;
    target.rlNext = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity once the activity is unbound.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
