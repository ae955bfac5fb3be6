/*
 * Shows the user's collections in a tabbed pager with a single tab titled 商品, backed by
 * MineCollectFrag.instant(0). initView fills the title list, creates one fragment per title and
 * attaches the adapter to the pager and the tab layout. initData then selects the pager page named
 * by the intent's "page" extra.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.ui.adapter.MineOrderTabAdapter;
import com.quaratra.kywisdom.ui.fragment.MineCollectFrag;
import com.quaratra.kywisdom.view.NoScrollViewPager;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.tabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MineCollectionActivity extends BaseActivity {

    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;

    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected void initView() {
        setTitleText("我的收藏");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        showShadow(rlTitle);
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
        tabLayoutUtils.setTabWidth(tabLayout,100);
        mTitle.add("商品");
        // Creates one fragment per title and passes its index, so adding a title to mTitle adds a
        // matching tab and fragment.
        for (int i = 0; i < mTitle.size(); i++) {
            LogUtils.i("我添加了"+i);
            mFragment.add(MineCollectFrag.instant(i));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Runs once the adapter is attached; with only one tab, ViewPager clamps any requested
        // page to index 0.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_collection;
    }

}
