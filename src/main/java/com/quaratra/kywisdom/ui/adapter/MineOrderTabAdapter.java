package com.quaratra.kywisdom.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tabs over fragments: one page per fragment, titled from the list. The flag is taken in the
 * callers' form and not read.
 */
public class MineOrderTabAdapter extends FragmentPagerAdapter {
    private final List<String> mTitle;
    private final List<Fragment> mFragment;

    public MineOrderTabAdapter(FragmentManager fm, List<String> title, List<Fragment> fragments, boolean flag) {
        super(fm);
        mTitle = title;
        mFragment = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
