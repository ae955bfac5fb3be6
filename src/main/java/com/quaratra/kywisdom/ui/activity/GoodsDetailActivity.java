package com.quaratra.kywisdom.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quaratra.kywisdom.entity.GoodsSkuBean;
import com.quaratra.kywisdom.entity.HomeGoodBean;
import com.quaratra.kywisdom.ui.adapter.GoodsDetailsContentAdapter;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 商品详情: the product of extra productId (getProductDetail) with its SKUs (getSku) and its
 * detail page in the content list; a SKU row's button picks the SKU that add to cart and buy now
 * take (one of it). Collect toggles per user; reviews (the like button) open JudgeActivity. An
 * unknown product shows rl_goods_detail_no. A logged-in user's view is kept as a browse record.
 */
public class GoodsDetailActivity extends BaseActivity {
    RelativeLayout rlNoDetail;
    LinearLayout llGoodDetail;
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

    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private String productId;
    private GoodDetailBean detail;
    /** The content list's product, its page and its SKUs. */
    private final HomeGoodBean data = new HomeGoodBean();
    private HomeGoodBean.ProductSkusBean chosen;
    private GoodsDetailsContentAdapter mGoodsDetailAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        hideTitle();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mGoodsDetailAdapter = new GoodsDetailsContentAdapter(this, null, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        //选择规格
        mGoodsDetailAdapter.setToPayClickListener(new GoodsDetailsContentAdapter.ToPayClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (chosen != null) {
                    chosen.setChoosed(false);
                }
                chosen = data.productSkus.get(position - 1);
                chosen.setChoosed(true);
                ToastUtils.showToast(GoodsDetailActivity.this, "已选择 " + chosen.sku);
            }
        });
    }

    @Override
    protected void initData() {
        productId = getIntent().getStringExtra("productId");
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                doAsyncGetDetail();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.setNoMore(true);
            }
        });
        mRecyclerView.refresh();
    }

    /** 商品详情 */
    private void doAsyncGetDetail() {
        HttpUtils.getProductDetails(productId, null, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                mRecyclerView.refreshComplete();
                BaseEntity<GoodDetailBean> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<GoodDetailBean>>() {
                }.getType());
                if (code != 200 || entity.getData() == null) {
                    rlNoDetail.setVisibility(View.VISIBLE);
                    llGoodDetail.setVisibility(View.GONE);
                    return;
                }
                detail = entity.getData();
                tvTitle.setText(detail.productName);
                data.url = detail.url;
                data.product = new HomeGoodBean.ProductBean();
                data.product.productId = detail.productId;
                data.product.productName = detail.productName;
                data.product.productPrice = detail.productPrice;
                data.product.productImg = detail.productImg;
                showCollect();
                doAsyncGetSku();
                if (mUtils.isLogin()) {
                    HttpUtils.addBrowseRecord(productId, new HttpBeanCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String body) {
                        }
                    });
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mRecyclerView.refreshComplete();
                ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,请稍后再试");
            }
        });
    }

    /** 商品SKU: price and stock of each, as the content list's SKU rows. */
    private void doAsyncGetSku() {
        HttpUtils.getProductPreameter(productId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                BaseEntity<GoodsSkuBean> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<GoodsSkuBean>>() {
                }.getType());
                data.productSkus = new ArrayList<>();
                chosen = null;
                if (code == 200 && entity.getData() != null && entity.getData().combs != null) {
                    for (GoodsSkuBean.CombsBean comb : entity.getData().combs) {
                        HomeGoodBean.ProductSkusBean sku = new HomeGoodBean.ProductSkusBean();
                        sku.productId = productId;
                        sku.skuId = comb.skuId;
                        sku.sku = comb.comb;
                        sku.skuPrice = comb.skuPrice;
                        sku.skuImg = comb.skuImg;
                        sku.setSkuNum(comb.skuNum);
                        data.productSkus.add(sku);
                    }
                }
                mGoodsDetailAdapter.setData(data);
            }
        });
    }

    private void showCollect() {
        ivCollect.setSelected(detail.getIsCollection() == 1);
        tvCollet.setText(detail.getIsCollection() == 1 ? "已收藏" : "收藏");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_detial_rl_return:
                onBackPressed();
                return;
            case R.id.goods_detial_rlcart:
                startActivity(new Intent(this, MainActivity.class).putExtra("page", "3"));
                return;
            case R.id.goods_detial_rl_share:
                if (new AuthorUtils(this).checkPermissions(needPermissions)) {
                    startActivity(IntentUtils.screen(this, "QRCodeActivity"));
                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                } else {
                    ToastUtils.showToast(this, "请开启您的权限");
                }
                return;
            case R.id.goods_detial_rl_like:
                startActivity(new Intent(this, JudgeActivity.class).putExtra("productId", productId));
                return;
        }
        if (detail == null) {
            return;
        }
        if (!mUtils.isLogin()) {
            IntentUtils.IntentToLogin(this);
            return;
        }
        if (view.getId() == R.id.goods_detial_store) {
            doAsyncCollect();
            return;
        }
        if (chosen == null && data.productSkus != null && !data.productSkus.isEmpty()) {
            ToastUtils.showToast(this, "请选择商品规格");
            return;
        }
        String skuId = chosen == null ? null : chosen.skuId;
        String num = String.valueOf(chosen == null ? 1 : chosen.currentNum);
        if (view.getId() == R.id.goods_detial_add) {
            HttpUtils.addCart(productId, skuId, num, new HttpBeanCallback() {
                @Override
                public void onSuccess(int code, String msg, String body) {
                    ToastUtils.showToast(GoodsDetailActivity.this, msg);
                }
            });
        } else if (view.getId() == R.id.goods_detial_buy) {
            IntentUtils.IntentToGoodsOrder(this, productId, num, skuId, null);
        }
    }

    /** 收藏 / 取消收藏 */
    private void doAsyncCollect() {
        HttpUtils.getProductCollet(productId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (code == 200) {
                    detail.setIsCollection(detail.getIsCollection() == 1 ? 0 : 1);
                    showCollect();
                }
                ToastUtils.showToast(GoodsDetailActivity.this, msg);
            }
        });
    }
}
