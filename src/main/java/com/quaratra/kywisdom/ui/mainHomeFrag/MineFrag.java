/*
 * Runs the profile tab: one RecyclerView whose adapter shows the user's info, a banner and
 * recommended goods, inside a pull-to-refresh layout. init builds the adapter and the
 * recommendation list. initData installs the refresh listener and loads the banner and the first
 * page of recommendations. onResume reloads the user's info when logged in, or clears it
 * otherwise. Each pull repeats all three loads, and only the user-info reply or the logged-out
 * branch ends the refresh. Recommendation requests send the page number and size AES-encrypted,
 * with the AES key literal RSA-encrypted beside it.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseFragment;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.MineBannerEntity;
import com.quaratra.kywisdom.entity.MineData;
import com.quaratra.kywisdom.entity.RecomGoodBean;
import com.quaratra.kywisdom.ui.activity.SettingActivity;
import com.quaratra.kywisdom.ui.adapter.MineAdapter;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MineFrag extends BaseFragment {

    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    MineAdapter mineAdapter = null;
    //必要的网络请求参数
    private int pageNum = 1;
    private int tempY = 0;
    /**
     * Recommended goods backing the adapter's list rows; it is passed to setRecomData after each
     * change, and item clicks index into it.
     */
    List<RecomGoodBean> data = null;
    RelativeLayout llHomeTopTablayout;

    ImageView mineIvSetting;
    SmartRefreshLayout refreshLayout;
    /**
     * Set false on the first resume and never set back to true in this class.
     */
    boolean isShow = true;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The icon and the text both open settings when logged in, and the login screen
            // otherwise.
            case R.id.mine_iv_setting:
            case R.id.tv_setting:
                if (mUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), SettingActivity.class);
                    getContext().startActivity(intent);
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }
                break;
        }
    }

    @Override
    public void init() {
        super.init();
        // Fresh list; later replies fill it in place.
        data = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mineAdapter = new MineAdapter(getContext(), mUtils);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mineAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The refresh listener is installed before the first loads, which run without the
        // pull-refresh spinner.
        setRefresh();//刷新数据
        doRefreshBannerData();
        doRefreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header reflects the login state each time the tab comes
        // back to the front.
        if (mUtils.isLogin()) {
            doAsyncGetMyInfo();
        } else {
            mineAdapter.setUserData(null);//取消登录数据
        }
        if (isShow) {
            isShow = false;
        }
    }

    /**
     * 获取轮播图的数据
     */
    private void doRefreshBannerData() {
        // Posts with no parameters; the reply's code is a string, so success means the exact text
        // 200.
        OkHttpUtils.post()
                .url("https://www.shop.example/app/genericClass/searchUserBanner")
                .tag(this)
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<MineBannerEntity>>() {
                    @Override
                    public BaseEntity<MineBannerEntity> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doRefreshBannerData json的值。" + json);
                        return new Gson().fromJson(json, new TypeToken<BaseEntity<MineBannerEntity>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseEntity<MineBannerEntity> response) {
                        // A null parse or any other code leaves the current banner unchanged.
                        if (response != null && response.getCode().equals("200")) {
                            mineAdapter.setbannerData(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtils.i("网络故障了" + e);
                        if (call.isCanceled()) {
                            call.cancel();
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible the toolbar color is set with true; hiding leaves it alone.
        if (!hidden) {
            setToolBarColor(getActivity(), !hidden);
        }
    }

    @Override
    public void initView() {
        super.initView();
        mineAdapter.setOnItemClickListener(new MineAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int position) {
                // Adapter positions are offset by 3 from the list: position maps to data[position - 3].
                // For example, position 3 is the first recommended item.
                IntentUtils.IntentToGoodsDetial(getContext(), data.get(position - 3).getGoods_id(), view);
            }
        });
    }

    /**
     * 下拉刷新数据
     */
    private void setRefresh() {
        // Each pull reissues the banner and recommendation requests, but their replies never end
        // the refresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout layout) {
                // When logged out, the refresh ends at once. When logged in, it ends in
                // finishUserInfoRefresh once the user's info is answered or fails.
                doRefreshBannerData();
                doRefreshData();
                if (mUtils.isLogin()) {
                    doAsyncGetMyInfo();
                } else {
                    mineAdapter.setUserData(null);//取消登录数据
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * 重新获取推荐数据
     */
    private void doRefreshData() {
        // Asks for page pageNum with 10 items per page; the map is formatted by URLBuilder,
        // logged, then AES-encrypted into the data parameter.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            // The literal used as the AES key is also RSA-encrypted with the public key and sent
            // as the key parameter.
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/goods/getRecommendGoods")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值。" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                // Clear then addAll, so a refresh replaces the list with this page
                                // instead of appending to it.
                                data.clear();
                                data.addAll(response.getData());
                                mineAdapter.setRecomData(data);
                            } else {
                                LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络故障了" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            // If building or encrypting the request throws, nothing is sent and data keeps its old
            // contents.
            e.printStackTrace();
        }
    }

    /**
     * 加载更多推荐数据
     */
    private void doRequestData() {
        // Same request as doRefreshData, but a successful reply is appended to data instead of
        // replacing it.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/goods/getRecommendGoods")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                // A null list changes nothing and an empty one decrements pageNum;
                                // for example, pageNum 3 with an empty reply becomes 2.
                                if (response.getData() != null) {
                                    if (response.getData().size() != 0) {
                                        data.addAll(response.getData());
                                        mineAdapter.setRecomData(data);
                                    } else if (response.getData().size() == 0) {
                                        pageNum--;
                                    }
                                }
                            } else {
                                // A non-200 code shows the server's message and also decrements
                                // pageNum.
                                ToastUtils.showToast(getActivity(), response.getMsg());
                                pageNum--;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // Errors on page 1 are silent and keep pageNum; on later pages a
                                // toast is shown and pageNum is decremented.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果已经登录，获取到个人信息就展示到UI上
     */
    private void doAsyncGetMyInfo() {
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // Parsed before the code check, so even a non-200 body must be valid JSON for this
                // type.
                BaseEntity<MineData> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                LogUtils.i("doAsyncGetMyInfo json的值" + body);
                // The pull-down refresh is finished on any reply, through finishUserInfoRefresh.
                if (code == 200) {
                    mineAdapter.setUserData(entity.getData());//把用户的个人信息传输下去
                }
                finishUserInfoRefresh(entity.getData());
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A failed call still ends the pull-refresh.
                finishUserInfoRefresh(null);
            }
        });
    }

    /**
     * 获取到用户信息后结束下拉刷新
     */
    private void finishUserInfoRefresh(MineData data) {
        // Ends the pull-refresh started from setRefresh.
        refreshLayout.finishRefresh();
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_my;
    }
}
