/*
 * Shows a paged list of LaunchCashBean records from a server, with pull-to-refresh and load-more.
 * initData installs the loading listener and starts a first refresh. A refresh resets pageNum to 1
 * and replaces mList through doRefreshData. Load-more raises pageNum first and appends through
 * loadMoreData, and it undoes the increase when that page fails or comes back empty. Both requests
 * send the same encrypted parameters and parse the reply into BaseListEntity, while
 * mProgressLayout switches between content, error and empty states.
 */
package com.quaratra.kywisdom.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.LaunchCashBean;
import com.quaratra.kywisdom.ui.adapter.LaunchCashAdapter;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

public class LaunchCashListActivity extends BaseActivity{
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * Page to request next; refresh resets it to 1, and load-more raises it before sending and
     * lowers it again on failure or an empty page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private LinearLayoutManager layoutManager;
    private LaunchCashAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so refresh clears it in place and load-more
     * appends to it rather than replacing it.
     */
    List<LaunchCashBean> mList = new ArrayList<>();
    @Override
    protected int getContentView() {
        return R.layout.activity_launch_cash_list;
    }
    @Override
    protected void initView() {
        setTitleText("提现记录");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Runs before the adapter is attached, but the request it starts is posted with a delay on
        // the main thread, so it runs only after initData has returned.
        setRefresh();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new LaunchCashAdapter(this, mList);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Both callbacks wait 500 ms through a new Handler on the main thread before sending the
     * request, so the work runs after the current UI pass.
     */
    protected void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delay so the request asks for the first page; doRefreshData
                // then replaces the whole list.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);

            }
            @Override
            public void onLoadMore() {
                // Raised before the request, e.g. from 2 to 3; the callbacks in loadMoreData bring
                // it back to 2 if page 3 fails or is empty.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a page is loading; both loadMoreData
                        // callbacks turn it back on, so a refresh cannot reset pageNum in the
                        // middle of a load.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Triggers the first load through the listener just installed.
        mRecyclerView.refresh();
    }

    /**
     * Loads page pageNum (1 after a refresh) and replaces mList with the result; on a bad or
     * failed reply it shows the network-error view, whose retry empties the list and refreshes
     * again.
     */
    private void doRefreshData() {
        mProgressLayout.showContent();
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            // The URLBuilder-formatted map is AES-encrypted into "data", and the same key string
            // is sent RSA-encrypted with a public key under "key"; tagging with the activity lets
            // requests be cancelled by that tag.
            OkHttpUtils
                    .post()
                    .url("https://www.cashrecords.example/app/user/getUsercash")
                    .addParams("data", AESUtils.encryptData("AES_KEY_PLACEHLD", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_PLACEHLD"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<LaunchCashBean>>() {

                        @Override
                        public BaseListEntity<LaunchCashBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once as text and trimmed, then Gson uses a
                            // TypeToken to keep the generic element type, which a plain class
                            // literal would lose.
                            String json = response.body().string().trim();
                            LogUtils.i("提现 doRefreshData --- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<LaunchCashBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call gets no error view; either way refreshComplete
                            // below stops the header spinner.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The retry empties the list and tells the adapter before
                                        // refreshing, so stale rows do not show under the next
                                        // result.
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

                        @Override
                        public void onResponse(BaseListEntity<LaunchCashBean> response) {
                            // A reply counts as good only when code equals "200"; otherwise the
                            // server's msg is toasted when there is a reply, and the error view
                            // with retry is shown.
                            if (response == null || !response.getCode().equals("200")) {
                                if (response != null) {
                                    ToastUtils.showToast(LaunchCashListActivity.this, response.getMsg());
                                }
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                                mRecyclerView.refreshComplete();
                            } else {
                                // Cleared before adding, so a refresh always replaces rows rather
                                // than appending to them.
                                mList.clear();
                                if (response.getData() != null) {
                                    if (response.getData().size() != 0) {
                                        mList.addAll(response.getData());
                                        mAdapter.setData(mList);
                                        mProgressLayout.showContent();
                                    } else if (response.getData().size() == 0) {
                                        mAdapter.setData(mList);
                                        mProgressLayout.showNone(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                    }
                                }
                                mRecyclerView.refreshComplete();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request as doRefreshData for the already-raised pageNum, but it appends to mList and
     * leaves the progress layout alone until a good reply arrives.
     */
    private void loadMoreData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils
                    .post()
                    .url("https://www.cashrecords.example/app/user/getUsercash")
                    .addParams("data", AESUtils.encryptData("AES_KEY_PLACEHLD", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_PLACEHLD"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<LaunchCashBean>>() {

                        @Override
                        public BaseListEntity<LaunchCashBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("提现 loadMoreData json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<LaunchCashBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Ends the footer spinner and turns pull-to-refresh back on before any
                            // other step, so the list is not left stuck in the loading state.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            }
                            else {
                                // pageNum is rolled back only when above 1, e.g. a failed page 3
                                // sets it to 2, so the next load-more asks for page 3 again.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(LaunchCashListActivity.this, "网络故障,请稍后再试");
                                    pageNum --;
                                }
                            }
                        }

                        @Override
                        public void onResponse(BaseListEntity<LaunchCashBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    if (response.getData().size() != 0) {
                                        mList.addAll(response.getData());
                                        mAdapter.setData(mList);
                                        mRecyclerView.loadMoreComplete();
                                    } else if (response.getData().size() == 0) {
                                        // An empty page marks the list as having no more pages,
                                        // and pageNum is lowered back to the last page that had
                                        // rows.
                                        mRecyclerView.setNoMore(true);
                                        pageNum --;

                                    }
                                }
                                mProgressLayout.showContent();
                            } else {
                                if (response != null) {
                                    ToastUtils.showToast(LaunchCashListActivity.this, response.getMsg());
                                }
                                // A reply with a code other than "200" also rolls pageNum back, so
                                // the same page is requested on the next try.
                                pageNum --;
                                mRecyclerView.loadMoreComplete();

                            }
                            // Runs for every reply, balancing the disable in onLoadMore.
                            mRecyclerView.setPullRefreshEnabled(true);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
