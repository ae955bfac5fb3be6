/*
 * Connects a CartFrags to its layout. The constructor looks up each required view in source,
 * checks its type and stores it in the matching target field. Six of those views also get a
 * debounced click listener that forwards to target.onViewClicked. Those six views are kept in this
 * object's own fields so that unbind can remove their listeners after it has nulled the target's
 * fields. A binding can be unbound only once.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds CartFrags' views and routes the taps on select all, check out, delete, clear, the login
 * prompt and edit to onViewClicked. unbind undoes both the fields and the listeners.
 */
public class CartFrags_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its being null is how a second unbind is
   * detected.
   */
  private CartFrags target;

  /**
   * This and the next five fields hold the clickable views, so their listeners can be removed
   * later without another lookup.
   */
  private View viewShoppingCartCheck;

  private View viewFragCartTvSolve;

  private View viewFragCartTvDelete;

  private View viewTvClear;

  private View viewClNoLogininfo;

  private View viewFragCartRlEdit;

  @UiThread
  public CartFrags_ViewBinding(final CartFrags target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The string only names the field
    // and method in that error. castView then checks that the view is a CheckBox.
    view = Utils.findRequiredView(source, R.id.shopping_cart_check, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.shopping_cart_check, "field 'cbAll'", CheckBox.class);
    viewShoppingCartCheck = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives while a previous one is
    // still being handled, and then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clicked are found and type-checked in one call, and no listener is kept
    // for them.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "field 'tvSolve' and method 'onViewClicked'");
    target.tvSolve = Utils.castView(view, R.id.frag_cart_tv_solve, "field 'tvSolve'", TextView.class);
    viewFragCartTvSolve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.frag_cart_tv_delete, "field 'tvDelete'", TextView.class);
    viewFragCartTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_store, "field 'mRecyclerView'", XRecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_no_logininfo, "field 'clNoneStoreInfo' and method 'onViewClicked'");
    target.clNoneStoreInfo = Utils.castView(view, R.id.cl_no_logininfo, "field 'clNoneStoreInfo'", ConstraintLayout.class);
    viewClNoLogininfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountInfo = Utils.findRequiredViewAsType(source, R.id.cl_account_info, "field 'accountInfo'", ConstraintLayout.class);
    target.rlStoreInfo = Utils.findRequiredViewAsType(source, R.id.rl_logininfo, "field 'rlStoreInfo'", RelativeLayout.class);
    target.vHead = Utils.findRequiredView(source, R.id.frag_cart_v_head, "field 'vHead'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_title_tv_id, "field 'titleTv'", TextView.class);
    target.shoppingCartTv1 = Utils.findRequiredViewAsType(source, R.id.textview, "field 'shoppingCartTv1'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_goodNum, "field 'tvGoodNum'", TextView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.mProgressLayout, "field 'mProgressLayout'", ProgressLayout.class);
    // The edit area gets a click listener only. No target field holds it.
    view = Utils.findRequiredView(source, R.id.frag_cart_rl_edit, "method 'onViewClicked'");
    viewFragCartRlEdit = view;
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
    CartFrags target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared first, so even a failure later in unbind leaves it marked
    // as unbound.
    this.target = null;

    target.cbAll = null;
    target.tvTotal = null;
    target.tvSolve = null;
    target.tvDelete = null;
    target.tvClear = null;
    target.mRecyclerView = null;
    target.llBottom = null;
    target.clNoneStoreInfo = null;
    target.accountInfo = null;
    target.rlStoreInfo = null;
    target.vHead = null;
    target.titleTv = null;
    target.shoppingCartTv1 = null;
    target.tvGoodNum = null;
    target.mProgressLayout = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the fragment.
    viewShoppingCartCheck.setOnClickListener(null);
    viewShoppingCartCheck = null;
    viewFragCartTvSolve.setOnClickListener(null);
    viewFragCartTvSolve = null;
    viewFragCartTvDelete.setOnClickListener(null);
    viewFragCartTvDelete = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewClNoLogininfo.setOnClickListener(null);
    viewClNoLogininfo = null;
    viewFragCartRlEdit.setOnClickListener(null);
    viewFragCartRlEdit = null;
  }
}
