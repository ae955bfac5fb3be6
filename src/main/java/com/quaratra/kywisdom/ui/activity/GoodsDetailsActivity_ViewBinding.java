/*
 * Connects GoodsDetailsActivity to its layout in the same way as GoodsDetailActivity's binding,
 * using the same ids. The only difference is that rlNoDetail and llGoodDetail are not looked up.
 * Clicks on like, return, buy, cart, add, share and store all go through debouncing listeners to
 * onClick(View), which can tell them apart by the view it receives. unbind nulls the ten fields,
 * detaches the seven listeners and refuses to run twice.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  /**
   * These fields hold the clicked views only so unbind can detach their listeners. Cart, add,
   * share and store are reachable through them alone.
   */
  private View rlLikeView;

  private View rlReturnView;

  private View btnBuyView;

  private View rlCartView;

  private View addView;

  private View rlShareView;

  private View storeView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Using the decor view as the root lets the lookups find ids anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup stops with the quoted field name if the view is missing or has the
    // wrong type, instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title, "field 'tvTitle'", TextView.class);
    target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
    // The like view is stored twice, as the activity's rlLike and as rlLikeView here, and gets a
    // listener that forwards the clicked view to onClick.
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_like, "field 'rlLike' and method 'onClick'");
    target.rlLike = Utils.castView(view, R.id.goods_detial_rl_like, "field 'rlLike'", RelativeLayout.class);
    rlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_all, "field 'rlGoodTopTablayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "field 'rlReturn' and method 'onClick'");
    target.rlReturn = Utils.castView(view, R.id.goods_detial_rl_return, "field 'rlReturn'", RelativeLayout.class);
    rlReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.goods_detial_iv_store, "field 'ivCollect'", ImageView.class);
    target.tvCollet = Utils.findRequiredViewAsType(source, R.id.tv_collet_, "field 'tvCollet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_detial_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.goods_detial_buy, "field 'btnBuy'", TextView.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler is read from recyclerView_content and bound as an XRecyclerView, so the layout
    // must use that class for this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mRecyclerView'", XRecyclerView.class);
    // The cart view receives clicks only. Its description names only the method, because no field
    // exists for it in the activity.
    view = Utils.findRequiredView(source, R.id.goods_detial_rlcart, "method 'onClick'");
    rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_share, "method 'onClick'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The store view is also a click source only. The store icon in ivCollect is a separate view
    // with its own id.
    view = Utils.findRequiredView(source, R.id.goods_detial_store, "method 'onClick'");
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vHead = null;
    target.rlLike = null;
    target.rlGoodTopTablayout = null;
    target.rlReturn = null;
    target.imReturn = null;
    target.ivCollect = null;
    target.tvCollet = null;
    target.btnBuy = null;
    target.mRecyclerView = null;

    // Every listener is removed and every private reference dropped, so the detached views no
    // longer point back to the activity.
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;
    rlReturnView.setOnClickListener(null);
    rlReturnView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;
    addView.setOnClickListener(null);
    addView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    storeView.setOnClickListener(null);
    storeView = null;
  }
}
