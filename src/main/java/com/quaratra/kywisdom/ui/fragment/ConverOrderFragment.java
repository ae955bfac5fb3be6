/*
 * Shows the user's exchange orders as five tabs over a ViewPager, opening on the tab index given
 * to newInstance. init gives the title bar a shadow, and initData reads the start page. initData
 * then builds one MineConvertOrderFrag per title in the same order, and hands both lists to the
 * adapter before the TabLayout is linked to the pager. An inner broadcast receiver can switch the
 * selected tab from a string extra.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseFragment;
import com.quaratra.kywisdom.ui.adapter.MineConvertOrderTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的兑换订单
 */

public class ConverOrderFragment extends BaseFragment {

    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.mine_order_vline)
    View vLine2;
    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;

    /**
     * Index of the tab to open, read from the arguments in initData. It stays 0 when no arguments
     * were set.
     */
    int page;

    private List<String>   mTitle    = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    /**
     * The page goes into the arguments bundle under "page" rather than into a field, because the
     * framework restores a fragment's arguments when it re-creates it.
     */
    public static ConverOrderFragment newInstance(int page) {
        ConverOrderFragment fragment = new ConverOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        showShadow();
    }

    /**
     * On API 21 and above, the elevation with a bounds outline draws a shadow under the title bar,
     * so the separate divider line is hidden. On older versions the line stays as the only
     * separator.
     */
    private void showShadow() {
        if (Build.VERSION.SDK_INT >= 21) {
            rlTitle.setElevation(getResources().getDimension(R.dimen.dis2));
            rlTitle.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            vLine2.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();

        if (getArguments() != null) {
            page = getArguments().getInt("page");
        }

        // Both lists are emptied first, as a view made again runs this again. Their order fixes the
        // tab order, and mFragment must match mTitle one for one.
        mTitle.clear();
        mFragment.clear();
        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("待评价");

        //添加fragment
        for (int i = 0; i < mTitle.size(); i++) {
            // Each tab gets i - 1, so the five tabs receive -1, 0, 1, 2, 3, with "全部" at -1 and
            // "待评价" at 3.
            mFragment.add(MineConvertOrderFrag.instant(i - 1));
        }

        MineConvertOrderTabAdapter mineOrderTabAdapter = new MineConvertOrderTabAdapter(getChildFragmentManager(), mTitle, mFragment, true);
        mViewpager.setAdapter(mineOrderTabAdapter);
        // Selecting the page has to follow setAdapter, since a pager with no adapter has no pages
        // to select. An out-of-range page is clamped by ViewPager, so 7 opens the last tab.
        mViewpager.setCurrentItem(page);
        //配置
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(mineOrderTabAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reads the fragment at the pager's current position. This relies on mFragment being in the
     * same order as the adapter's pages, and the cast throws if that entry is not a
     * MineConvertOrderFrag.
     */
    public void doFragRefresh() {
        MineConvertOrderFrag fragment = (MineConvertOrderFrag) mFragment.get(mViewpager.getCurrentItem());
    }

    /**
     * This is an inner, non-static class, so it reads the fragment's mTitle and mViewpager
     * directly.
     */
    class DynamicReceiver extends BroadcastReceiver {
        private static final String TAG = "DynamicReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = "DynamicReceiver: " + intent.getStringExtra("flag") + " -------- " + mTitle.size();
            Log.i(TAG, msg);
            // A null flag is ignored. A flag that is not a number makes parseInt throw
            // NumberFormatException. For example, "2" selects the third tab, "待发货", and then looks
            // up that page's fragment.
            if (intent.getStringExtra("flag") != null) {
                int flag = Integer.parseInt(intent.getStringExtra("flag"));
                mViewpager.setCurrentItem(flag);
                doFragRefresh();
            }
        }
    }

    @Override
    public int initLayoutId() {
        // This layout must contain the four ids bound by the generated binding class, or binding
        // fails.
        return R.layout.fragment_my_convert_order_list;
    }
}
