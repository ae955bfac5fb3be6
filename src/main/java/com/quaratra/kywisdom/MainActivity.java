/*
 * Hosts the app's five main screens as fragments in one container and switches between them by
 * hide and show, so each fragment is created once and kept. initData and onNewIntent turn the
 * "page" extra into an index for selectTab, which tab clicks also reach. current and the fragments
 * array are the shared state that selectTab reads and updates. On first launch initView also lays
 * a guide pager over the screen until closeGuide is called.
 */
package com.quaratra.kywisdom;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.Constant;
import com.quaratra.kywisdom.ui.fragment.AppGuideFragment;
import com.quaratra.kywisdom.ui.fragment.ClassifyFrag;
import com.quaratra.kywisdom.ui.fragment.ClassifyFrags;
import com.quaratra.kywisdom.ui.mainHomeFrag.CartFrags;
import com.quaratra.kywisdom.ui.mainHomeFrag.MainHomeFrag;
import com.quaratra.kywisdom.ui.mainHomeFrag.MineFrag;

/**
 * 主页: five tabs, each showing its fragment and hiding the others. The String extra "page"
 * ("0" home … "4" mine) picks the tab.
 */
public class MainActivity extends BaseActivity {
    /**
     * tabs copies these references in initView. Their order (home, classify, message, cart, mine)
     * must match the indices in newFragment.
     */
    TextView tvHomepage;
    TextView tvClassify;
    TextView tvMessage;
    TextView tvCart;
    TextView tvMine;

    private TextView[] tabs;
    /**
     * One slot per tab, filled on first selection; a fragment once added stays and is only hidden
     * afterwards.
     */
    private final Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no tab is shown yet, so the first selectTab hides nothing.
     */
    private int current = -1;
    private ViewPager guidePager;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{tvHomepage, tvClassify, tvMessage, tvCart, tvMine};
        if (mUtils.getIsFirstShowProtocol()) {
            showGuide();
        }
    }

    @Override
    protected void initData() {
        selectTab(pageOf(getIntent(), 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent. The current tab is the
        // fallback, so an intent without a valid page leaves the screen as it is.
        setIntent(intent);
        selectTab(pageOf(intent, current));
    }

    private int pageOf(Intent intent, int defaultPage) {
        String page = intent.getStringExtra("page");
        // "3" gives 3, while a missing or non-numeric extra gives defaultPage. Out-of-range
        // numbers pass through and are dropped by selectTab.
        try {
            return page == null ? defaultPage : Integer.parseInt(page);
        } catch (NumberFormatException e) {
            return defaultPage;
        }
    }

    /** The fragment of a tab. */
    private Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return new MainHomeFrag();
            case 1:
                return new ClassifyFrag();
            case 2:
                return new ClassifyFrags();
            case 3:
                return new CartFrags();
            case 4:
                return new MineFrag();
            default:
                return null;
        }
    }

    public void onClick(View view) {
        // The clicked view is matched by identity against the tab views; a view that is not a tab
        // changes nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        // An index that is out of range or already shown returns before any transaction, so
        // tapping the current tab again does nothing.
        if (index < 0 || index >= tabs.length || index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        // Example: going from home (0) to cart (3) the first time hides home and adds a new cart
        // fragment tagged "3". Going back to 0 later hides cart and shows the kept home fragment.
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            if (fragments[index] != null) {
                transaction.add(R.id.main_fl_content, fragments[index], String.valueOf(index));
            }
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets a switch go through even after the activity's state has
        // been saved, for instance from onNewIntent; such a change may then not be restored.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        // current changes only after the transaction, so the hide above used the previous tab.
        current = index;
    }

    /** 新手指引: the pages of Constant.appGuideRes, shown on the first launch. */
    private void showGuide() {
        guidePager = findViewById(R.id.main_vp_guide);
        guidePager.setVisibility(View.VISIBLE);
        // The adapter creates one page per entry of Constant.appGuideRes, on demand, through
        // AppGuideFragment.instant.
        guidePager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return AppGuideFragment.instant(position);
            }

            @Override
            public int getCount() {
                return Constant.appGuideRes.length;
            }
        });
    }

    public void closeGuide() {
        // Clearing the flag makes later launches skip the guide. guidePager is set only in
        // showGuide, so this must be called after it.
        mUtils.setIsFirstShowProtocol(false);
        guidePager.setVisibility(View.GONE);
    }
}
