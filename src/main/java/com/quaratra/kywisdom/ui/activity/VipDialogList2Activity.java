/*
 * Paged list of the user's dividends. The XRecyclerView's refresh and load-more callbacks set
 * pageNum and call load, which posts an encrypted request for ten rows of that page. Page 1
 * replaces mList, and later pages are appended before the adapter redraws each DividendBean into
 * an item_bill row. ProgressLayout switches between the content, an empty view and a network error
 * with a retry.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 分红明细 (opened with "page" "1" from the mine tab and the goods detail): the user's dividends
 * from getUserDividendList, paged.
 */
public class VipDialogList2Activity extends BaseActivity {
    private ProgressLayout mProgressLayout;
    private XRecyclerView mRecyclerView;
    private final List<DividendBean> mList = new ArrayList<>();
    /**
     * The page last asked for, starting at 1; it is moved back when a later page comes back empty.
     */
    private int pageNum = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_dialog_list2;
    }

    @Override
    protected void initView() {
        setTitleText("分红明细");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mProgressLayout = findViewById(R.id.progress_layout);
        mRecyclerView = findViewById(R.id.xrecyclerView);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new DividendAdapter());
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                load();
            }
        });
        // refresh() shows the pull indicator and calls onRefresh, so the first page loads through
        // the same path as a pull.
        mRecyclerView.refresh();
    }

    private void load() {
        // Copied so the reply is handled for the page it asked for, even if pageNum changes before
        // it arrives, e.g. a pull during a load-more.
        final int loading = pageNum;
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(loading));
        map.put("pageSize", "10");
        LogUtils.i("分红明细 传输的值" + URLBuilder.format(map));
        try {
            // Same scheme as the other encrypted posts: AES of the formatted map into data, and
            // RSA of the key string into key.
            OkHttpUtils.post()
                    .url("https://api.example" + URLBuilder.GETUSERDIVIDENDLIST)
                    .addParams("data", AESUtils.encryptData("DIVIDEND_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("DIVIDEND_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<DividendBean>>() {
                        @Override
                        public BaseListEntity<DividendBean> parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseListEntity<DividendBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Both indicators are stopped, since the failed call may have come
                            // from either a pull or a load-more.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // The retry calls refresh, so it starts again from page 1.
                            mProgressLayout.showNetError(v -> mRecyclerView.refresh());
                        }

                        @Override
                        public void onResponse(BaseListEntity<DividendBean> response) {
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // A missing or non-200 reply stops the indicators but keeps the list
                            // and progress view as they were.
                            if (response == null || !"200".equals(response.getCode())) {
                                if (response != null) {
                                    ToastUtils.showToast(VipDialogList2Activity.this, response.getMsg());
                                }
                                return;
                            }
                            // Cleared only when page 1's reply arrives, so old rows stay visible
                            // during a pull.
                            if (loading == 1) {
                                mList.clear();
                            }
                            if (response.getData() == null || response.getData().isEmpty()) {
                                // An empty later page moves pageNum back, e.g. from 3 to 2, so the
                                // next load-more asks for page 3 again. It also marks load-more as
                                // finished. An empty first page just leaves the list empty.
                                if (loading > 1) {
                                    pageNum--;
                                    mRecyclerView.setNoMore(true);
                                }
                            } else {
                                mList.addAll(response.getData());
                            }
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                            // No rows after a page 1 reply shows the none view, and any rows show
                            // the content.
                            if (mList.isEmpty()) {
                                mProgressLayout.showNone(null);
                            } else {
                                mProgressLayout.showContent();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** One dividend: its name, amount and time. */
    static class DividendBean {
        /**
         * Gson fills these by field name from each entry of the reply's data list.
         */
        String dividendName;
        String dividendMoney;
        String insertTime;
    }

    private class DividendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass because RecyclerView.ViewHolder is abstract, and each bind
            // looks up its labels with findViewById.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DividendBean bean = mList.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_bill_name)).setText(bean.dividendName);
            ((TextView) item.findViewById(R.id.tv_bill_money)).setText("+" + bean.dividendMoney);
            ((TextView) item.findViewById(R.id.tv_bill_time)).setText(bean.insertTime);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
