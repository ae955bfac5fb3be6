/*
 * Fragment that delays data loading until it is shown. onCreateView inflates the layout, binds it,
 * runs initView and initData, then checks visibility, and each setUserVisibleHint call checks
 * again. The check calls lazyLoad whenever the fragment is visible and its view exists, and
 * stopLoad when it is hidden after a load. lazyLoad is not guarded by isLoad, so it runs on every
 * change to visible: shown, hidden, shown again gives lazyLoad, stopLoad, lazyLoad.
 */
package com.quaratra.kywisdom.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.praise.common_util.LogUtils;

/**
 * 懒加载Fragment
 * <p>
 * 需要数据懒加载的子类重写
 * lazyLoad() 加载数据
 * stopLoad() 可以取消网络请求
 */

public abstract class LazyLoadFragment extends Fragment {

    public UserUtils mUtils;

    /**
     * isInit is true only between onCreateView and onDestroyView; isLoad records that lazyLoad has
     * run since then.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected final String TAG = "LazyLoadFragment";
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, view);
        isInit = true;
        mUtils = UserUtils.getInstance();
        /*
         * 初始化View
         * **/
        initView();

        /**
         * 初始化的时候去加载网络数据
         * **/
        initData();
        /*在最初的时候判断是否可以加载数据*/
        isCanLoadData();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /*用户可见 && 视图已经初始化*/
        isCanLoadData();
    }

    private void isCanLoadData() {
        // setUserVisibleHint may arrive before the view is created; loading is then left to the
        // check at the end of onCreateView.
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            // Because isLoad stays true until onDestroyView, stopLoad runs on each hide after the
            // first load.
            if (isLoad) {
                stopLoad();
            }
        }

    }

    /**
     * 加载数据
     * 只有当fragment可见的时候才加载
     */
    protected abstract void lazyLoad();

    protected void stopLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        // Both flags are reset so a recreated view starts with no load recorded.
        isLoad = false;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int setContentView();

    public void setToolBarColor(Activity act, boolean isDarkText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isDarkText) {
            act.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            act.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public void showShadow(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.i("我在frag的showShadow");
            v.setVisibility(View.VISIBLE);
        }
    }

    protected View getContentView() {
        return view;
    }

    protected <T extends View> T findViewById(int id) {
        // Unchecked cast: a wrong T fails at the caller with ClassCastException, and before
        // onCreateView the view is null, so this throws NullPointerException.
        return (T) (getContentView().findViewById(id));
    }
}
