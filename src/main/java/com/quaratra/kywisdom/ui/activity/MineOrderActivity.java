package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.event.SwitchViewPageEvent;
import com.quaratra.kywisdom.ui.adapter.MineOrderTabAdapter;
import com.quaratra.kywisdom.ui.fragment.MineOrderFrag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: a tab per order state, each its list. Extra "page" picks the tab (0 all, 1 to pay, 2 to
 * ship, 3 to receive, 4 to review, 5 done, 6 refunds); callers that send no "title" count without
 * the to-ship tab. SwitchViewPageEvent switches the tab and loads the lists again, as does a review
 * sent (request 10376).
 */
public class MineOrderActivity extends BaseActivity {
    TabLayout tabLayout;
    ViewPager mViewpager;

    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tabLayout = findViewById(R.id.mine_order_tablayout);
        mViewpager = findViewById(R.id.viewpager);
        setTitleText("我的订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        String[] titles = {"全部", "待付款", "待预约", "待核销", "待评价", "已完成", "退款"};
        for (int i = 0; i < titles.length; i++) {
            mTitle.add(titles[i]);
            // Tab i lists order state i - 1 (-1 all, 5 refunds).
            mFragment.add(MineOrderFrag.instant(i - 1));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, true);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        int page = getIntent().getIntExtra("page", 0);
        if (getIntent().getStringExtra("title") == null && page > 1) page++;
        mViewpager.setCurrentItem(page);
    }

    /** Every list made so far loads again: an order has moved between states. */
    private void doFragRefresh() {
        for (Fragment frag : mFragment) {
            ((MineOrderFrag) frag).doRefresh("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(SwitchViewPageEvent event) {
        mViewpager.setCurrentItem(event.getPage());
        doFragRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10376 && resultCode == RESULT_OK) {
            doFragRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
