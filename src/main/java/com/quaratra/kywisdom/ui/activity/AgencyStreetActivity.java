/*
 * Shows a three-column, pull-to-refresh grid of areas below a given area, with a breadcrumb title
 * built from intent extras. Loading works as on the province screen: setRefresh triggers refresh,
 * onRefresh waits 500 ms, and doRefreshData refills the shared mList. Here the request passes the
 * addressId extra instead of null, and taps on items do nothing. On a 200 whose data is null,
 * mList is cleared but neither the adapter nor the ProgressLayout state is updated.
 */
package com.quaratra.kywisdom.ui.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.GetCityDean;
import com.quaratra.kywisdom.ui.adapter.CityListAdapter;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AgencyStreetActivity extends BaseActivity {

    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    TextView tvTitle;
    private int pageNum = 1, pageSize = 10;
    /**
     * Filled once from intent extras in initData; addressId is reused for every refresh request.
     */
    private String addressId, countryName, provinceName, addressName;

    /**
     * Shared by reference with CityListAdapter and cleared and refilled in place.
     */
    List<GetCityDean> mList = new ArrayList<>();
    private CityListAdapter mAdapter;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected void initView() {
        setTitleText("区域代理查询");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // The caller must supply all four extras; a missing one is null and appears as the text
        // "null" in the title through string concatenation.
        countryName = getIntent().getStringExtra("addressNamess");
        provinceName = getIntent().getStringExtra("addressNames");
        addressName = getIntent().getStringExtra("addressName");
        addressId = getIntent().getStringExtra("addressId");
        // For example, extras "A", "B" and "C" give the title "A > B > C".
        tvTitle.setText(countryName + " > "+provinceName+" > " + addressName);
        // Three items per row, each taking one span.
        gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        //加载更多选项
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new CityListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Item clicks are accepted but ignored.
        mAdapter.setOnItemClickListener(new CityListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int position) {

            }
        });
        setRefresh();
    }

    protected void setRefresh() {
        //一定要设置 setLoadingListener 事件，否则不会实现上拉加载下拉刷新的方法
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // Posted on a Handler created on the main thread, so doRefreshData runs there
                // after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Only increments pageNum and disables pull-to-refresh after 500 ms; no data is
                // requested.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Triggers onRefresh for the first load, so setRefresh must run after the adapter is set.
        mRecyclerView.refresh();
    }

    private void doRefreshData() {
        // Restores the list view in case an earlier empty or error view is showing.
        mProgressLayout.showContent();
        // Passes the addressId extra, where the province screen passes null.
        HttpUtils.doAsyncGetPro(addressId, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                // Parsed before the code check, so even failure bodies must be list-shaped JSON.
                BaseListEntity<GetCityDean> entity = new Gson().fromJson(result, new TypeToken<BaseListEntity<GetCityDean>>() {
                }.getType());
                if (code == 200) {
                    mList.clear();
                    // When data is null, mList stays cleared but neither setData nor a
                    // ProgressLayout state is called.
                    if (entity.getData() != null) {
                        if (entity.getData().size() != 0) {
                            mList.addAll(entity.getData());
                            mAdapter.setData(mList);
                            mProgressLayout.showContent();
                        } else if (entity.getData().size() == 0) {
                            mAdapter.setData(mList);
                            mProgressLayout.showNone(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                    }

                } else {
                    ToastUtils.showToast(AgencyStreetActivity.this, msg);
                    // Retry empties the list, notifies the adapter, then calls refresh(), which
                    // runs onRefresh and doRefreshData again.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                // Runs after both branches of the code check, so the header spinner always stops.
                mRecyclerView.refreshComplete();

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no error view; the spinner is still stopped below.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                mRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);
            }
        });

    }

    @Override
    protected int getContentView() {
        // This layout must provide xrecyclerView, progress_layout and tv_title, which the binding
        // requires.
        return R.layout.activity_city_agent_view;
    }
}
