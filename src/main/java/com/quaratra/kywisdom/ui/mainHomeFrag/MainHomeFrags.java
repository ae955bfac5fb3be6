/*
 * Builds a second home screen from local data. init reads main_home_top_data.txt through
 * JsonUtils, parses it into MainHomeTopDataBean, and creates the handler and the MainListAdapter
 * that initView later attaches to the ParentRecyclerView. SyncScrollHelpers is given the activity
 * and root view and linked to both the list and the SmartRefreshLayout. Timed work goes through
 * one Handler: a pull-down and the adapter's tab-loading callback each post a message after 800
 * ms. handleMessage then finishes the refresh or tells the adapter its tabs are loaded.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseFragment;
import com.quaratra.kywisdom.base.MyApplication;
import com.quaratra.kywisdom.entity.MainHomeTopDataBean;
import com.quaratra.kywisdom.ui.adapter.mainHomeAdapter.MainListAdapter;
import com.quaratra.kywisdom.ui.adapter.mainHomeAdapter.helper.SyncScrollHelpers;
import com.quaratra.praise.common_util.JsonUtils;
import com.quaratra.praise.view.customrecyclerview.ParentRecyclerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 文件描述：首页
 */

public class MainHomeFrags extends BaseFragment{

    ImageView mainBackImg2;
    ImageView mainBackImg1;
    ImageView mainTopLogo;
    TextView mainMessage;
    TextView mainScan;
    ConstraintLayout mainToolbar;
    ParentRecyclerView parentRecyclerView;
    SmartRefreshLayout smartRefreshLayout;

    View mainSearchBack;
    ImageView mainSearchIcon;
    ImageView mainSearchCamera;
    ConstraintLayout mainSearchLayout;

    ImageView homeFloatCloseBtn;
    FrameLayout homeFloatLayout;

    private MainHomeTopDataBean mainHomeTopDataBean;
    private Handler uiHandler;
    /**
     * Message codes read by handleMessage: 0 ends a pull-down and 1 reports loaded tabs.
     */
    private static final int MSG_TYPE_REFRESH_FINISHED = 0;
    private static final int MSG_TYPE_TABS_LOADED = 1;
    MainListAdapter listAdapter;

    @Override
    public void init() {
        super.init();
        String json = JsonUtils.getJson("main_home_top_data.txt", getContext());
        mainHomeTopDataBean = new Gson().fromJson(json, MainHomeTopDataBean.class);
        // Both are built here so that initView finds uiHandler and listAdapter ready.
        initHandler();
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        parentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Relies on init having already created listAdapter.
        parentRecyclerView.setAdapter(listAdapter);
        SyncScrollHelpers helpers = new SyncScrollHelpers(getActivity(), getmView());
        helpers.initLayout();
        helpers.syncRecyclerViewScroll(parentRecyclerView);
        helpers.syncRefreshPullDown(smartRefreshLayout);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(null != uiHandler){
                    // The pull-down makes no request; it is closed 800 ms later when the handler
                    // receives MSG_TYPE_REFRESH_FINISHED.
                    uiHandler.sendEmptyMessageDelayed(MSG_TYPE_REFRESH_FINISHED,800);
                }
            }
        });
    }

    /**
     * 初始化Handler
     */
    private void initHandler(){
        uiHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what == MSG_TYPE_REFRESH_FINISHED){
                    smartRefreshLayout.finishRefresh();
                    // After each refresh the adapter's tabs are marked not loaded, and the
                    // application-wide isRefesh flag is set.
                    listAdapter.setTabsLoaded(false);
                    MyApplication.getContext();
                    MyApplication.isRefesh=true;
                }else if(msg.what == MSG_TYPE_TABS_LOADED){
                    if(null != listAdapter){
                        listAdapter.onTabsLoaded();
                    }
                }

                // Returning false lets the Handler's own handleMessage run as well, and a plain
                // Handler leaves that empty.
                return false;
            }
        });
    }

    private void initAdapter(){
        listAdapter = new MainListAdapter(this,mainHomeTopDataBean);
        listAdapter.setLoadingTabsListener(new MainListAdapter.LoadingTabsListener() {
            @Override
            public void invoke() {
                if(null != uiHandler){
                    // Tabs are reported loaded 800 ms after the adapter asks; the null check
                    // covers a request arriving before initHandler has run.
                    uiHandler.sendEmptyMessageDelayed(MSG_TYPE_TABS_LOADED,800);
                }
            }
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_homes;
    }
}
