package com.quaratra.kywisdom.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 我的补贴订单 tabs: one page per order state fragment, as MineOrderTabAdapter.
 */
public class MineConvertOrderTabAdapter extends MineOrderTabAdapter {

    public MineConvertOrderTabAdapter(FragmentManager fm, List<String> title, List<Fragment> fragments, boolean flag) {
        super(fm, title, fragments, flag);
    }
}
