/*
 * Binds the views of MineConverGoodListActivity: a recycler list, a progress layout, and text and
 * image views for the default, count and price rows. Taps on the filter row and on the default,
 * count and price rows all go to the activity's onClick(View), which must branch on the view it
 * receives. Of these four clickable rows, only the filter row also becomes an activity field; the
 * other three are held here only so unbind can clear their listeners. unbind may run once: it
 * nulls the fields and removes the four listeners, and a repeat call throws.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineConverGoodListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and checked there to reject a second call.
   */
  private MineConverGoodListActivity target;

  /**
   * The four View fields hold the clickable rows so that unbind can detach their listeners.
   */
  private View llFilterView;

  private View llDefaultView;

  private View llCountView;

  private View llPriceView;

  public MineConverGoodListActivity_ViewBinding(MineConverGoodListActivity target) {
    // The lookup root is the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public MineConverGoodListActivity_ViewBinding(final MineConverGoodListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or one of a different class, throws with the quoted field description.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_default, "field 'tvDefault'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_price, "field 'tvPrice'", TextView.class);
    target.ivCount = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_count, "field 'ivCount'", ImageView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_price, "field 'ivPrice'", ImageView.class);
    // The filter row is looked up once and then cast, so one instance is both the llFilter field
    // and the click target.
    view = Utils.findRequiredView(source, R.id.goods_list_ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.goods_list_ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row has no activity field; the binding keeps the only reference to it.
    view = Utils.findRequiredView(source, R.id.goods_list_ll_default, "method 'onClick'");
    llDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_count, "method 'onClick'");
    llCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_price, "method 'onClick'");
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineConverGoodListActivity target = this.target;
    // Copied to a local before nulling, so the clears below still reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.tvDefault = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.ivCount = null;
    target.ivPrice = null;
    target.llFilter = null;

    // Each listener is removed before its reference is dropped, so the views stop referring to the
    // activity through the listeners.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    llCountView.setOnClickListener(null);
    llCountView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
  }
}
