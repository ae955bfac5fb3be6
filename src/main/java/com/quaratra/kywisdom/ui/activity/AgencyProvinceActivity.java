/*
 * Shows a vertical, pull-to-refresh list of areas loaded from the server, and opens
 * AgencyCityActivity for the tapped entry. initData builds the adapter over the shared mList, then
 * setRefresh registers the loading listener and starts a refresh. That refresh waits 500 ms and
 * then calls doRefreshData, which fetches the list with a null id and refills mList in place on
 * code 200. It also switches the ProgressLayout between content, empty and network-error views.
 * The refresh spinner is stopped after every success or error callback.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.GetCityDean;
import com.quaratra.kywisdom.ui.adapter.ProListAdapter;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AgencyProvinceActivity extends BaseActivity {

    /**
     * Assigned by AgencyProvinceActivity_ViewBinding from R.id.xrecyclerView and
     * R.id.progress_layout, and set back to null by its unbind.
     */
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    private int pageNum = 1, pageSize = 10;
    /**
     * The same list object is given to the adapter and again through setData, so it is always
     * cleared and refilled in place, never replaced.
     */
    List<GetCityDean> mList = new ArrayList<>();
    private ProListAdapter mAdapter;

    @Override
    protected void initView() {
        setTitleText("区域代理查询");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        //加载更多选项
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new ProListAdapter(this,mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ProListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int position) {
                Intent intent=new Intent(AgencyProvinceActivity.this,AgencyCityActivity.class);
                // The listener's position is treated as one past the mList index, so position 1
                // reads mList.get(0). Both extras are read under these exact keys by the next
                // screen.
                intent.putExtra("addressName",mList.get(position-1).addressName);
                intent.putExtra("addressId",mList.get(position-1).addressId);
                startActivity(intent);

            }
        });
        // Runs after setAdapter because setRefresh immediately calls refresh(), which leads to a
        // load that writes into the adapter's list.
        setRefresh();
    }

    protected void setRefresh() {
        //一定要设置 setLoadingListener 事件，否则不会实现上拉加载下拉刷新的方法
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // The Handler is created on the main thread, so doRefreshData runs there 500 ms
                // later and may touch views directly.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // No request is made here: the page number is only incremented, and
                // pull-to-refresh is switched off after 500 ms.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Starts the first load through onRefresh, which gives the screen its initial data.
        mRecyclerView.refresh();
    }
    private void doRefreshData() {
        // Clears any empty or error view left from an earlier attempt so the list is visible while
        // reloading.
        mProgressLayout.showContent();
        HttpUtils.doAsyncGetPro(null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                // The body is parsed before the code is checked, so a non-200 answer must still be
                // JSON in the list shape.
                BaseListEntity<GetCityDean> entity = new Gson().fromJson(result, new TypeToken<BaseListEntity<GetCityDean>>() {
                }.getType());
                if (code == 200) {
                    // Cleared before the data check, so a 200 with a null or empty list leaves the
                    // screen empty instead of showing old rows.
                    mList.clear();
                    if (entity.getData() != null && entity.getData().size() != 0) {
                        mList.addAll(entity.getData());
                        mAdapter.setData(mList);
                        mProgressLayout.showContent();
                    } else {
                        mAdapter.setData(mList);
                        // An empty or missing list shows the empty view, and tapping it does
                        // nothing. Pull-to-refresh is the only way to reload.
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }

                } else {
                    ToastUtils.showToast(AgencyProvinceActivity.this, msg);
                    // The retry handler empties the list, notifies the adapter so stale rows
                    // vanish, then calls refresh(), which goes through onRefresh back into
                    // doRefreshData.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mList != null&& !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                // Reached on both the 200 and non-200 branches, so the pull header always stops
                // spinning.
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
                            if (mList != null&& !mList.isEmpty()) {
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
        // This layout must contain the xrecyclerView and progress_layout ids, because the binding
        // requires both.
        return R.layout.activity_pro_agent_view;
    }
}
