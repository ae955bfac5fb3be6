/*
 * Shows an exchange good, loaded by the goodsId extra, on the same layout and content adapter as
 * the product detail screen, with the collect, add-to-cart, share and review controls hidden. The
 * refresh in initData triggers doAsyncGetDetail, which stores detail and gives the adapter a
 * HomeGoodBean holding only the page url and an empty SKU list. The buy button, relabelled 立即兑换,
 * needs a loaded detail and a login, and then opens SettlementConvertGoodsActivity for one unit
 * with no SKU.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.GoodDetailBean;
import com.quaratra.kywisdom.entity.HomeGoodBean;
import com.quaratra.kywisdom.ui.adapter.GoodsDetailsContentAdapter;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.praise.common_util.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 兑换商品详情: the subsidy good of extra goodsId (getExGoodsDetail) with its detail page, on the
 * goods detail screen's layout; buying opens the subsidy checkout with one of it. Subsidy goods
 * are neither collected, reviewed, shared nor put in the cart.
 */
public class GoodsDetailsActivity extends BaseActivity {
    TextView tvTitle;
    View vHead;
    RelativeLayout rlLike;
    RelativeLayout rlGoodTopTablayout;
    RelativeLayout rlReturn;
    ImageView imReturn;
    ImageView ivCollect;
    TextView tvCollet;
    TextView btnBuy;
    XRecyclerView mRecyclerView;

    private String goodsId;
    private GoodDetailBean detail;
    private GoodsDetailsContentAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        hideTitle();
        // These controls are hidden because this screen does not handle them; three of them have
        // no field here, so they are found by id.
        rlLike.setVisibility(View.GONE);
        findViewById(R.id.goods_detial_store).setVisibility(View.GONE);
        findViewById(R.id.goods_detial_add).setVisibility(View.GONE);
        findViewById(R.id.goods_detial_rl_share).setVisibility(View.GONE);
        btnBuy.setText("立即兑换");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsDetailsContentAdapter(this, null, mUtils);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        goodsId = getIntent().getStringExtra("goodsId");
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                doAsyncGetDetail();
            }

            @Override
            public void onLoadMore() {
                // There is no paging, so load-more is ended at once.
                mRecyclerView.setNoMore(true);
            }
        });
        mRecyclerView.refresh();
    }

    private void doAsyncGetDetail() {
        HttpUtils.getExGoodsDetail(goodsId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                mRecyclerView.refreshComplete();
                BaseEntity<GoodDetailBean> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<GoodDetailBean>>() {
                }.getType());
                // On failure the server's message is shown and the list is left as is. detail
                // keeps its earlier value, so buy does nothing until a load succeeds.
                if (code != 200 || entity.getData() == null) {
                    ToastUtils.showToast(GoodsDetailsActivity.this, msg);
                    return;
                }
                detail = entity.getData();
                tvTitle.setText(detail.productName);
                // Only the page url and an empty SKU list are set. data.product stays unset, and
                // there is no SKU to pick.
                HomeGoodBean data = new HomeGoodBean();
                data.url = detail.url;
                data.productSkus = new ArrayList<>();
                mAdapter.setData(data);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mRecyclerView.refreshComplete();
                ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,请稍后再试");
            }
        });
    }

    /**
     * Return and cart work without a loaded detail or a login; only the buy case checks them.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
            case R.id.goods_detial_rlcart:
                startActivity(new Intent(this, MainActivity.class).putExtra("page", "3"));
                break;
            case R.id.goods_detial_buy:
                if (detail == null) {
                    break;
                }
                if (!mUtils.isLogin()) {
                    IntentUtils.IntentToLogin(this);
                    break;
                }
                Intent intent = new Intent(this, SettlementConvertGoodsActivity.class);
                intent.putExtra("goodsIds", detail.productId);
                // The quantity is fixed at one unit.
                intent.putExtra("goodsNum", "1");
                // The cast selects the String overload of putExtra, so the skuId extra is present
                // with a null value.
                intent.putExtra("skuId", (String) null);
                startActivity(intent);
                break;
        }
    }
}
