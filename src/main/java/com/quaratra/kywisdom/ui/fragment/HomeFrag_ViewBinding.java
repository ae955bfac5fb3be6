/*
 * Binds 24 views of a HomeFrag layout to the fragment's fields and routes clicks from 11 views to
 * the single handler target.onViewClicked. That handler tells the views apart by the View it
 * receives. Each listener is a butterknife DebouncingOnClickListener, so a quick second tap is
 * ignored. The binding keeps its own reference to each clickable view, so unbind can detach every
 * listener, including those on views with no field in the fragment.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.InterceptScrollView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeFrag_ViewBinding implements Unbinder {
  private HomeFrag target;

  /**
   * These view holders exist only so unbind can remove their click listeners. For the five
   * goods-list and search views, they are the only references kept at all.
   */
  private View tvChosenView;

  private View tvLikeView;

  private View tvDoctorView;

  private View tvBigShotView;

  private View tvHospitalView;

  private View tvGoodStoreView;

  private View goodsListLlCountView;

  private View goodsListLlAllProjectView;

  private View goodsListLlSortView;

  private View goodsListLlFilterView;

  private View llHomeSearchView;

  /**
   * The target is final so the anonymous listeners can capture it. They call the captured target,
   * not this.target, so a listener left attached would still reach the fragment after unbind; that
   * is why unbind detaches them.
   */
  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view before it is stored in its holder
    // field.
    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
    target.homeTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'homeTitleBarLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tablayout_all, "field 'tabLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.container_normal = Utils.findRequiredViewAsType(source, R.id.container_normal, "field 'container_normal'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.interceptScrollView, "field 'mScrollView'", InterceptScrollView.class);
    target.container_top = Utils.findRequiredViewAsType(source, R.id.container_top, "field 'container_top'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports both users.
    // castView then checks that the view is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_chosen, "field 'tvChosen' and method 'onViewClicked'");
    target.tvChosen = Utils.castView(view, R.id.tv_home_tablayout_chosen, "field 'tvChosen'", TextView.class);
    tvChosenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and onViewClicked branches on it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_home_tablayout_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_doctor, "field 'tvDoctor' and method 'onViewClicked'");
    target.tvDoctor = Utils.castView(view, R.id.tv_home_tablayout_doctor, "field 'tvDoctor'", TextView.class);
    tvDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_big_shot, "field 'tvBigShot' and method 'onViewClicked'");
    target.tvBigShot = Utils.castView(view, R.id.tv_home_tablayout_big_shot, "field 'tvBigShot'", TextView.class);
    tvBigShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight goods-list text and icon views get fields but no listener. Clicks for that bar
    // are bound below on the goods_list_ll_* ids, which get no fields.
    target.tvCommCircle = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_comm_circle, "field 'tvCommCircle'", TextView.class);
    target.ivCommCircle = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_comm_circle, "field 'ivCommCircle'", ImageView.class);
    target.tvAllProject = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_all_project, "field 'tvAllProject'", TextView.class);
    target.ivAllProject = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_all_project, "field 'ivAllProject'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_sort, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_sort, "field 'ivSort'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_filter, "field 'ivFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_hospital, "field 'tvHospital' and method 'onViewClicked'");
    target.tvHospital = Utils.castView(view, R.id.tv_home_tablayout_hospital, "field 'tvHospital'", TextView.class);
    tvHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_good_store, "field 'tvGoodStore' and method 'onViewClicked'");
    target.tvGoodStore = Utils.castView(view, R.id.tv_home_tablayout_good_store, "field 'tvGoodStore'", TextView.class);
    tvGoodStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // There is no fragment field for this view; only the holder below keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.goods_list_ll_count, "method 'onViewClicked'");
    goodsListLlCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_all_project, "method 'onViewClicked'");
    goodsListLlAllProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_sort, "method 'onViewClicked'");
    goodsListLlSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_filter, "method 'onViewClicked'");
    goodsListLlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search row is wired the same way: it gets a listener and a holder, but no field.
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    llHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrag target = this.target;
    // A second unbind throws here, before any holder field is touched. This matters because the
    // holders are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed. Their order does not matter, since detaching
    // uses the binding's own holders, not the fragment's fields.
    target.recyclerview = null;
    target.vHead = null;
    target.homeTitleBarLayout = null;
    target.tabLayout = null;
    target.refreshLayout = null;
    target.viewPlace = null;
    target.viewPager = null;
    target.container_normal = null;
    target.mScrollView = null;
    target.container_top = null;
    target.tvChosen = null;
    target.tvLike = null;
    target.tvDoctor = null;
    target.tvBigShot = null;
    target.tvCommCircle = null;
    target.ivCommCircle = null;
    target.tvAllProject = null;
    target.ivAllProject = null;
    target.tvSort = null;
    target.ivSort = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.tvHospital = null;
    target.tvGoodStore = null;

    // Clearing each listener stops views that outlive this binding from calling back into the
    // fragment. Nulling each holder then releases the view.
    tvChosenView.setOnClickListener(null);
    tvChosenView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvDoctorView.setOnClickListener(null);
    tvDoctorView = null;
    tvBigShotView.setOnClickListener(null);
    tvBigShotView = null;
    tvHospitalView.setOnClickListener(null);
    tvHospitalView = null;
    tvGoodStoreView.setOnClickListener(null);
    tvGoodStoreView = null;
    goodsListLlCountView.setOnClickListener(null);
    goodsListLlCountView = null;
    goodsListLlAllProjectView.setOnClickListener(null);
    goodsListLlAllProjectView = null;
    goodsListLlSortView.setOnClickListener(null);
    goodsListLlSortView = null;
    goodsListLlFilterView.setOnClickListener(null);
    goodsListLlFilterView = null;
    llHomeSearchView.setOnClickListener(null);
    llHomeSearchView = null;
  }
}
