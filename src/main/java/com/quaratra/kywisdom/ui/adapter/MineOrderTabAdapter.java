package com.quaratra.kywisdom.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Tabs of lists: the pager's pages are the given fragments under the given titles. With keepPages
 * every page keeps its view once made (its owner refreshes the shown page's fragment directly).
 */
public class MineOrderTabAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;
    private final boolean keepPages;

    public MineOrderTabAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments, boolean keepPages) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
        this.keepPages = keepPages;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!keepPages) {
            super.destroyItem(container, position, object);
        }
    }
}
