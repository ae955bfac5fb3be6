/*
 * Shows the user's converted orders in five tabs. Each tab is a MineConvertOrderFrag in a
 * ViewPager linked to a TabLayout. The tab to select comes from the "page" intent extra, both on
 * start and in onNewIntent. Refreshes always go to the fragment on the current page through
 * doFragRefresh. They are triggered by a new intent, by the first onResume after
 * setIsAlipay(true), and by a ConvertViewPageEvent delivered on the main thread. The activity
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.event.ConvertViewPageEvent;
import com.quaratra.kywisdom.ui.adapter.MineOrderTabAdapter;
import com.quaratra.kywisdom.ui.fragment.MineConvertOrderFrag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyConvertOrderActivity extends BaseActivity {
    RelativeLayout rlTitle;
    View vLine;
    ViewPager mViewpager;
    TabLayout tabLayout;
    TextView tvCancel;

    /**
     * mTitle and mFragment are parallel lists, so tab i shows mFragment.get(i).
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * One-shot flag set from outside through setIsAlipay. The next onResume consumes it.
     */
    private boolean isAliPay = false;
    /**
     * Stays empty in the code shown here, so doFragRefresh always passes "" as the keyword.
     */
    String keyWord = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_my_convert_order;
    }

    @Override
    protected void initView() {
        // Events reach onFollowEvent only between this register call and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        setTitleText("我的补贴");
        vLine.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity is reused here. A missing extra falls back to tab 0, and the refresh that
        // follows targets the newly selected tab.
        mViewpager.setCurrentItem(intent.getIntExtra("page", 0));
        doFragRefresh();
    }

    /**
     * Handles the back button and the search field. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_rl_back:
                onBackPressed();
                break;
            case R.id.search_modify_et:
                startActivity(new Intent(this, MineConvertOrderSearchActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("待评价");
        // Each fragment gets i - 1, so the first tab gets -1 and the fifth gets 3. For example, i
        // = 2 gives 1.
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(MineConvertOrderFrag.instant(i - 1));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, true);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        // Selected once the pager has its adapter. A missing "page" extra selects the first tab,
        // index 0.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    public void setIsAlipay(boolean isAliPay) {
        this.isAliPay = isAliPay;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after one refresh so later resumes don't refresh again.
        if (isAliPay) {
            doFragRefresh();
            isAliPay = false;
        }
    }

    public void doFragRefresh() {
        // getCurrentItem indexes mFragment directly, so this needs initData to have filled the
        // list. The cast relies on every page being a MineConvertOrderFrag, as initData builds
        // them.
        MineConvertOrderFrag frag = (MineConvertOrderFrag) mFragment.get(mViewpager.getCurrentItem());
        if (frag != null) {
            frag.doRefresh(keyWord);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(final ConvertViewPageEvent event) {
        doFragRefresh();
        // The current tab refreshes at once, but switching to event.getPage() waits 1000 ms. The
        // null check covers the pager field being cleared by unbinding in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mViewpager != null) {
                    mViewpager.setCurrentItem(event.getPage());
                }
            }
        },1000);
    }

}
