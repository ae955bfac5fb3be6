/*
 * Shows a two-level goods classification in a pull-to-refresh list. initView reads the intent
 * extras: classifyId names the class to preselect, and titlColor switches the title bar colours.
 * initData loads the sub-classes of classifyId at once and then starts a refresh. The refresh
 * fetches the top-level classes and marks the one whose id matches. Tapping a class loads its
 * sub-classes with doAsyncGetContent, which sends its parameters encrypted. mGoodsclassifyData and
 * classifyNames are filled in the same order, so an adapter position indexes both.
 */
package com.quaratra.kywisdom.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import butterknife.BindView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.GoodsclassifyBean;
import com.quaratra.kywisdom.ui.adapter.ConverGoodsListAdapter;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.kywisdom.view.ConverXRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ConverGoodListActivity extends BaseActivity {
    private static final String TAG = "ConverGoodListActivity";
    @BindView(R.id.xrecyclerView)
    ConverXRecyclerView mHeadRecyclerView;
    private ConverGoodsListAdapter converGoodsListAdapter;
    private String classifyId;
    private String titlColor;
    /**
     * Top-level classes from the last successful refresh, indexed by adapter position; it stays
     * null until the first refresh succeeds.
     */
    private List<GoodsclassifyBean> mGoodsclassifyData;
    //商品分类名称
    private ArrayList<String> classifyNames = new ArrayList<>();
    private List<String> subClassifyNames = new ArrayList<>();
    /**
     * Index of the top-level class whose id equals classifyId, handed to the adapter on each
     * refresh.
     */
    private int position;

    @Override
    protected int getContentView() {
        return R.layout.activity_conver_goods_list;
    }

    @Override
    protected void initView() {
        setTitleText("补贴商品列表");
        // With ADJUST_NOTHING the window is not resized or panned when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        titlColor = getIntent().getStringExtra("titlColor");
        classifyId = getIntent().getStringExtra("classifyId");
        // Only the exact value "yes" applies the alternate title and tab colours, and isEmpty also
        // covers a missing extra.
        if (!TextUtils.isEmpty(titlColor) && titlColor.equals("yes")) {
            setTitleColor(getResources().getColor(R.color.black));
            setBlackVisibility();
            setTablayoutColor(getResources().getColor(R.color.white));
        }

    }

    @Override
    protected void initData() {
        mHeadRecyclerView.initLayoutManager();
        mHeadRecyclerView.setRefreshProgressStyle(22);
        mHeadRecyclerView.setLoadingMoreProgressStyle(2);
        // Paging is off, which is why onLoadMore is left empty.
        mHeadRecyclerView.setLoadingMoreEnabled(false);
        converGoodsListAdapter = new ConverGoodsListAdapter(this);
        mHeadRecyclerView.setAdapter(converGoodsListAdapter);
        //获取二级数据
        doAsyncGetContent(classifyId);
        //点击查询二级方法
        converGoodsListAdapter.setOnItemClickListener(new ConverGoodsListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(int position) {
                // This position is the clicked row and shadows the field of the same name. It
                // relies on mGoodsclassifyData having the same order as the names given to the
                // adapter.
                doAsyncGetContent(mGoodsclassifyData.get(position).getClassify_id());
            }
        });
        mHeadRecyclerView.setLoadingListener(new ConverXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The top-level request starts 500 ms after the refresh gesture rather than at
                // once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Runs after setLoadingListener so the listener is already in place for this first
        // refresh.
        mHeadRecyclerView.refresh();

    }

    /**
     * 获取父类
     */
    private void refreshData() {
        // This request carries no parameters and is tagged with the activity so OkHttpUtils can
        // find it by that tag.
        OkHttpUtils.post().url("https://api.shop.example/app/goodsClassify/getExGoodsClassify")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseListEntity<GoodsclassifyBean>>() {
                    @Override
                    public BaseListEntity<GoodsclassifyBean> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        // The anonymous TypeToken keeps the generic element type that a plain
                        // class literal would lose, so Gson builds GoodsclassifyBean items.
                        return new Gson().fromJson(json, new TypeToken<BaseListEntity<GoodsclassifyBean>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseListEntity<GoodsclassifyBean> response) {
                        if (response != null) {
                            // The code is compared as the string "200"; any other code leaves the
                            // list and selection unchanged.
                            if (response.getCode().equals("200")) {
                                mGoodsclassifyData = response.getData();
                                if ((response.getData()!=null)){
                                    classifyNames.clear();
                                    // For example, data [A id "5", B id "7"] with classifyId "7"
                                    // gives names [A, B] and position 1. If no id matches,
                                    // position keeps its earlier value, 0 on first load.
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        classifyNames.add(response.getData().get(i).getClassify_name());
                                        if (response.getData().get(i).getClassify_id().equals(classifyId)) {
                                            position = i;
                                        }
                                    }
                                    converGoodsListAdapter.setData(classifyNames, position);
                                }

                            }
                        }
                        // Any answer ends the refresh, so the header stops spinning.
                        mHeadRecyclerView.refreshComplete();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "onError: " + e);
                        mHeadRecyclerView.refreshComplete();
                    }
                });

    }

    /**
     * The parameter shadows the classifyId field, so the callbacks below use the id that was
     * requested, for example the one just tapped.
     */
    private void doAsyncGetContent(String classifyId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("classifyId", classifyId);
        LogUtils.i("传输的值hi++=" + URLBuilder.format(params));
        try {
            // data holds the URL-formatted parameters encrypted with AESUtils, and key holds the
            // same key string encrypted with RSAUtils.
            OkHttpUtils.post().url("https://api.shop.example/app/goodsClassify/getExSubordinateGoodsClassify")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity<GoodsclassifyBean>>() {
                @Override
                public BaseListEntity<GoodsclassifyBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncGetContent json的值" + json);
                    return new Gson().fromJson(json, new
                            TypeToken<BaseListEntity<GoodsclassifyBean>>() {
                            }.getType());
                }

                @Override
                public void onResponse(BaseListEntity<GoodsclassifyBean> response) {
                    if (response != null) {
                        if (response.getCode().equals("200")) {
                            //二级分类
                            subClassifyNames.clear();
                            // An empty result clears subClassifyNames but does not call the
                            // adapter, so the labels on screen stay as they were. The size check
                            // makes get(0) below safe.
                            if (response.getData() != null && response.getData().size() > 0) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    subClassifyNames.add(response.getData().get(i).getClassify_name());
                                }
                                converGoodsListAdapter.setLabelData(classifyId, response.getData(), subClassifyNames, subClassifyNames.get(0));
                            }
                        } else {
                            // A non-200 answer is only logged together with its message.
                            LogUtils.i("我挂了" +response.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    LogUtils.i("我故障了" +e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions from encrypting or building the request land here, and then no request is
            // sent. Errors inside the asynchronous callbacks do not reach this catch.
            e.printStackTrace();
            Log.i(TAG, "doAsyncGetContent: " + e);
        }

    }

}
