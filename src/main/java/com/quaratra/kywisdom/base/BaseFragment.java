/*
 * Skeleton for fragments: it inflates the subclass layout and binds its views. It also fetches the
 * shared UserUtils before the setup hooks run, so the views and mUtils are ready inside init,
 * initView and initData.
 */
package com.quaratra.kywisdom.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaratra.kywisdom.utils.UserUtils;

/**
 * Fragment base: inflates initLayoutId(), binds it with ButterKnife, then runs init, initView and
 * initData in that order.
 */
public abstract class BaseFragment extends Fragment {

    public UserUtils mUtils;
    private View mView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(initLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        mUtils = UserUtils.getInstance();
        init();
        initView();
        initData();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind runs once and the field is cleared, so a second onDestroyView does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void init() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public abstract int initLayoutId();

    /**
     * Null until onCreateView has run.
     */
    public View getmView() {
        return mView;
    }

    /** The status bar text colour, as the hosting BaseActivity sets it. */
    public void setToolBarColor(Activity act, boolean isDarkText) {
        // A host that is not a BaseActivity is left unchanged.
        if (act instanceof BaseActivity) {
            ((BaseActivity) act).setToolBarColor(act, isDarkText);
        }
    }
}
