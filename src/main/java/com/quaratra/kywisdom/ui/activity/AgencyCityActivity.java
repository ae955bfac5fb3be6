/*
 * Lists the cities under the province whose id and name arrive as intent extras, and opens the
 * street screen for a tapped city. initData sets the path title, attaches ProListAdapter over
 * mList and calls refresh, which goes through onRefresh and, after a 500 ms delay, doRefreshData.
 * doRefreshData fetches the cities for addressId and replaces mList. A failed load shows a
 * network-error state whose retry calls refresh again, so the first load, a pull and a retry all
 * take the same path. The three view fields are dereferenced in initData, so they must already be
 * bound when it runs.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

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

/**
 * The cities of the province named in the intent (addressName, addressId). A city opens
 * AgencyStreetActivity with its regions and the path to it: 全国 > province > city.
 */
public class AgencyCityActivity extends BaseActivity {

    /**
     * These three fields cannot be private: AgencyCityActivity_ViewBinding assigns them directly
     * and nulls them on unbind.
     */
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    TextView tvTitle;
    /**
     * The province's id, sent to the city request, and its name, shown in the title and passed on
     * as the middle segment of the path.
     */
    private String addressId, addressName;
    /**
     * mList is the same list the adapter renders and the click handler reads, so it is only ever
     * cleared and refilled, never replaced.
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
        addressName = getIntent().getStringExtra("addressName");
        addressId = getIntent().getStringExtra("addressId");
        tvTitle.setText("全国 > " + addressName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new ProListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ProListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int position) {
                Intent intent = new Intent(AgencyCityActivity.this, AgencyStreetActivity.class);
                // The three name extras carry the path for the next screen: addressNamess is the
                // top level, addressNames is this province, and addressName is the tapped city.
                intent.putExtra("addressNamess", "全国");
                intent.putExtra("addressNames", addressName);
                // The reported position is one ahead of the mList index, so a reported 1 reads
                // mList.get(0), the first city.
                intent.putExtra("addressName", mList.get(position - 1).addressName);
                intent.putExtra("addressId", mList.get(position - 1).addressId);
                startActivity(intent);
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the thread that calls onRefresh, so doRefreshData runs
                // there after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Starts the first load through onRefresh instead of calling doRefreshData directly, so
        // the pull indicator runs during the first fetch too.
        mRecyclerView.refresh();
    }

    private void doRefreshData() {
        // Clears any earlier empty or error state before the new request, including when a retry
        // starts the request.
        mProgressLayout.showContent();
        HttpUtils.doAsyncGetPro(addressId, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                // The body is parsed before the code is checked, but entity is only read on the
                // 200 branch.
                BaseListEntity<GetCityDean> entity = new Gson().fromJson(result, new TypeToken<BaseListEntity<GetCityDean>>() {
                }.getType());
                if (code == 200) {
                    // Clearing first makes each successful refresh replace the cities instead of
                    // appending to them.
                    mList.clear();
                    if (entity.getData() != null) {
                        mList.addAll(entity.getData());
                        mAdapter.setData(mList);
                        // A 200 reply with an empty list switches to the empty state instead of
                        // showing a blank list.
                        if (mList.size() == 0) {
                            mProgressLayout.showNone(null);
                        }
                    }
                } else {
                    ToastUtils.showToast(AgencyCityActivity.this, msg);
                    showRetry();
                }
                // Runs on both branches so the refresh indicator stops whether the request
                // succeeds or fails.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no error screen, but the indicator is still stopped
                // below.
                if (!call.isCanceled()) {
                    showRetry();
                }
                mRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);
            }
        });
    }

    /**
     * The retry calls refresh instead of doRefreshData, so it keeps the 500 ms delay and the
     * showContent reset.
     */
    private void showRetry() {
        mProgressLayout.showNetError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.refresh();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_city_agent_view;
    }
}
