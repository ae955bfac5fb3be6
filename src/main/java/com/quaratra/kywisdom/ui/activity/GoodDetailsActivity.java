/*
 * Shows one product's details in a pull-to-refresh list. initData registers the refresh listener
 * and starts a refresh; onRefresh fetches the details 500 ms later and passes the parsed product
 * to the adapter. The adapter's buy-now click opens the order screen for the sku of the clicked
 * row when logged in, otherwise the login screen. Load-more only marks the list as having no more
 * items.
 */
package com.quaratra.kywisdom.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.HomeGoodBean;
import com.quaratra.kywisdom.ui.adapter.GoodsDetailsContentAdapter;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 首页商品详情
 */

public class GoodDetailsActivity extends BaseActivity {
    private static final String TAG = "GoodDetailsActivity";
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    private GoodsDetailsContentAdapter mGoodsDetailAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Null until the first successful load; the adapter is created with it still null.
     */
    private HomeGoodBean data;

    @Override
    protected int getContentView() {
        return R.layout.activity_main_home_good_detail;
    }

    @Override
    protected void initView() {
        hideTitle();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setRefreshProgressStyle(22);//设置下拉刷新箭头
        mRecyclerView.setLoadingMoreProgressStyle(2);//设置加载更多箭头
        mRecyclerView.setLayoutManager(layoutManager);
        mGoodsDetailAdapter = new GoodsDetailsContentAdapter(this, data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        //立即购买跳转订单结算
        mGoodsDetailAdapter.setToPayClickListener(new GoodsDetailsContentAdapter.ToPayClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mUtils.isLogin()) {
                    // The sku index is position - 1, e.g. a click at position 1 orders
                    // productSkus.get(0).
                    IntentUtils.IntentToGoodsOrder(GoodDetailsActivity.this, data.product.productId, null, data.productSkus.get(position - 1).skuId,null);
                } else {
                    IntentUtils.IntentToLogin(GoodDetailsActivity.this);
                }

            }
        });
    }

    @Override
    protected void initData() {
        //设置刷新监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //更新数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //下拉刷新执行这回调
                        doAsyncGetDetail();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Load-more just marks the end of the list and keeps pull to refresh on.
                mRecyclerView.setNoMore(true);
                mRecyclerView.setPullRefreshEnabled(true);
            }
        });
        // Starts a refresh through the listener, so the first load takes the same delayed path as
        // a manual pull.
        mRecyclerView.refresh();
    }

    /**
     * 商品详情
     */
    private void doAsyncGetDetail() {
        mProgressLayout.showContent();
        HttpUtils.getHomeGoodDetail(new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // The body is parsed before the code is checked, and only a 200 code uses the
                // parsed data.
                BaseEntity<HomeGoodBean> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<HomeGoodBean>>() {
                }.getType());
                Log.i(TAG, "onSuccess: " + body);
                // Only code 200 updates the adapter; any other code shows msg. Both paths close
                // the refresh indicator.
                if (code == 200) {
                    data = entity.getData();
                    mGoodsDetailAdapter.setData(data);
                    mProgressLayout.showContent();

                } else {
                    ToastUtils.showToast(GoodDetailsActivity.this, msg);
                }
                mRecyclerView.refreshComplete();

            }

            @Override
            public void onError() {
                super.onError();
                // Closes the refresh indicator on failure as well, so the list does not stay in
                // its refreshing state.
                mRecyclerView.refreshComplete();
                ToastUtils.showToast(GoodDetailsActivity.this, "网络故障,请稍后再试");
            }
        });
    }

    /**
     * Bound to the return control; acts like the back key.
     */
    public void onViewClicked() {
        onBackPressed();
    }
}
