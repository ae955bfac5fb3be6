/*
 * Shows the signed-in user's delivery addresses in a pull-to-refresh list and lets the user add
 * one from the title bar. Each time the screen resumes, it starts a refresh, and the refresh
 * listener calls doAsyncGetAddress after half a second. doAsyncGetAddress posts the encrypted user
 * id, parses the reply into BaseListEntity<UserAddressBean>, and then shows the list, a no-address
 * screen or an error screen with a retry. When the intent extra "state" is "choose", tapping a row
 * marks it through the adapter and closes the screen, so the list also works as an address picker.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.UserAddressBean;
import com.quaratra.kywisdom.ui.adapter.GoodsAddrAdapter;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 收货地址
 */
public class GoodsAddrsActivity extends BaseActivity {

    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.address_manage_ll)
    LinearLayout llNomore;//没有地址的view

    @BindView(R.id.title_rl_next)
    RelativeLayout rlNext;

    /**
     * Holds the rows the adapter shows. A successful non-empty load replaces it with the server's
     * list, and a retry clears it before refreshing.
     */
    private List<UserAddressBean> mList;
    private GoodsAddrAdapter addrAdapter;
    /**
     * Read from the "state" intent extra in initView. Only the value "choose" makes row taps
     * select an address and close the screen; null or any other value leaves taps doing nothing
     * here.
     */
    private String state;
    private   boolean isFinish=false;

    @Override
    protected int getContentView() {
        return R.layout.activity_receive_goods_adds;
    }

    @Override
    protected void initView() {
        setTitleText("收货地址");
        setNextText("添加");
        state = getIntent().getStringExtra("state");
        setNextTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        // The adapter gets the same list instance as mList, the user id and the recycler view.
        // Because mList starts empty, nothing shows until the first refresh completes.
        addrAdapter = new GoodsAddrAdapter(GoodsAddrsActivity.this, mList,mUtils.getUid(),mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(GoodsAddrsActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // Load-more is off, so onLoadMore is never needed and pull-to-refresh is the only way rows
        // are loaded.
        mRecyclerView.setLoadingMoreEnabled(false);//上拉去掉
        mRecyclerView.setAdapter(addrAdapter);
        addrAdapter.setOnItemClickListener(new GoodsAddrAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(state!=null&&state.equals("choose")){
                    //设置默认
                    addrAdapter.setDefaultAddress(position-1);

                    // The screen closes half a second after the address is marked, returning to
                    // whichever screen asked for a choice.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 500);

                }
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doAsyncGetAddress();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }



    @Override
    protected void onResume() {
        // Refreshing on every resume makes the list reload after the user comes back from
        // EditAddAddressActivity, so a newly added address appears without extra code.
        mRecyclerView.refresh();
        super.onResume();
    }

    /**
     * 异步得到收货地址
     */
    private void doAsyncGetAddress() {
        // Switching to the content view first clears any error or no-address screen left from an
        // earlier attempt before the new request runs.
        mProgressLayout.showContent();
        Map<String, String> params = new HashMap<>();
        // The user id is the only parameter sent.
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取地址传输的值"+URLBuilder.format(params));
        try {
            // URLBuilder.format serializes the params, and the result is AES-encrypted into
            // "data" under a fresh key per request. The same AES key is RSA-encrypted into "key",
            // so both fields are needed. Tagging with the activity allows the request to be
            // cancelled by tag.
            String requestKey = HttpUtils.newRequestKey();
            OkHttpUtils.post().url("https://shop.example/app/user/getUserAddress").tag(GoodsAddrsActivity.this).addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey)).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<UserAddressBean>>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // The refresh spinner is stopped and pulling is re-enabled even on
                            // failure, so the user can pull again.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            // A cancelled call shows no error screen. Only real failures replace
                            // the content with the network-error view.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                // The retry empties the current rows and notifies the adapter,
                                // then refresh() goes back through onRefresh, which issues a new
                                // request after the usual delay.
                                mProgressLayout.showNetError(new android.view.View.OnClickListener() {
                                    @Override
                                    public void onClick(android.view.View v) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            addrAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                        }
                        @Override
                        public BaseListEntity<UserAddressBean> parseNetworkResponse(Response response ) throws Exception {
                            // The body is read once into a trimmed string. Gson is given a
                            // TypeToken so the generic element type UserAddressBean is kept when
                            // the reply is parsed into BaseListEntity.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetAddress --json的值"+json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<UserAddressBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<UserAddressBean> response) {
                            // Success requires the code string "200" and a non-null data list. Any
                            // other code, or a null list, falls through to the error view with a
                            // retry.
                            if (response.getCode().equals("200") && response.getData() != null) {
                                if (response.getData().size() == 0) {
                                    //无地址 界面
                                    mProgressLayout.showNoAddressInfo(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(GoodsAddrsActivity.this,EditAddAddressActivity.class);
                                            intent.putExtra("type","0");
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    // The list is made visible and the llNomore view is hidden
                                    // before the new rows are installed.
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    llNomore.setVisibility(View.GONE);
                                    isFinish=true;
                                    // The adapter's rows are replaced by the new list, which
                                    // mList then holds, so a retry's clearing empties them.
                                    mList = response.getData();
                                    addrAdapter.setList(mList);
                                    mProgressLayout.showContent();
                                }
                            } else {
                                // The server's message is only logged; the user sees the generic
                                // network-error view.
                                LogUtils.i("故障"+response.getMsg());
                                mProgressLayout.showNetError(new android.view.View.OnClickListener() {
                                    @Override
                                    public void onClick(android.view.View v) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            addrAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            // This runs after every server reply, success or not, so the refresh
                            // header always finishes and pulling stays enabled.
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 添加地址
     */
    @OnClick(R.id.title_rl_next)
    public void onViewClicked() {
        Intent intent=new Intent(GoodsAddrsActivity.this,EditAddAddressActivity.class);
        intent.putExtra("type","0");
        startActivity(intent);
    }
}
