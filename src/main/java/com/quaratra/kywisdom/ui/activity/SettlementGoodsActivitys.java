/*
 * Shows an order preview. It reads the goods ids and optional quantities from the starting intent
 * and posts them, with the user id, as a payload encrypted by AESUtils plus a key encrypted by
 * RSAUtils. It then fills a list and two total labels from the reply. The view fields are filled
 * by ButterKnife.bind in onCreate through SettlementGoodsActivitys_ViewBinding. initData creates
 * the list and the adapter that shares it, and the network callback later replaces that list's
 * contents, so initData must have run before a reply arrives. A click on the bound date view opens
 * a calendar dialog.
 */
package com.quaratra.kywisdom.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.SettlementGoodsBean;
import com.quaratra.kywisdom.ui.adapter.SettlementCartAdapter;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.dialog.CalendarviewDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SettlementGoodsActivitys extends BaseActivity {
    private static final String TAG = "SettlementGoodsActivity";
    private LinearLayoutManager layoutManager;
    /**
     * Holds the same list as mList, so changes to mList show up once notifyDataSetChanged is
     * called.
     */
    SettlementCartAdapter mAdapter;
    /**
     * Replaced wholesale on each successful reply; it stays empty until then.
     */
    private List<SettlementGoodsBean.ProductsBean> mList;
    private CalendarviewDialog myCalendarviewDialog; //日期选择对话框

    /**
     * Intent extras read in initView; either can be null, and goodsNum is sent only when it is
     * non-empty.
     */
    private String goodsIds, goodsNum;

    //头部布局 蒙板布局
    View viewHead;
    TextView tvBuy;
    TextView tvUserName;
    TextView tvNewAdd;
    //点击地址容器布局显示
    TextView tvUserInfoName;
    TextView tvUserInfoPhone;
    //商品信息布局
    TextView tvAltogether;  //总价

    //合计
    TextView shoppingCatTotal;

    //下方布局
    TextView fragCartTvSolve; //提交订单
    RelativeLayout fragCartRlMoney;
    RecyclerView goodRecyclerView;

    /**
     * Last non-null payload from a reply with code "200"; any other reply leaves it unchanged.
     */
    private SettlementGoodsBean data;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_settlement;
    }


    @Override
    protected void initView() {
        hideTitle();
        // Both extras must be read before getAsyncData so they make it into the request map.
        goodsIds = getIntent().getStringExtra("goodsIds");
        goodsNum = getIntent().getStringExtra("goodsNum");

        setTitleText("填写订单");
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(viewHead);
        setBlackVisibility();
        setToolBarColor(this, false);
        setTablayoutColor(getResources().getColor(R.color.white));
        // Starts the request right away; the reply arrives later on a callback that writes to
        // mList, mAdapter and the two total labels.
        getAsyncData();
    }

    @Override
    protected void initData() {
        // The adapter below gets this same instance, and onResponse later clears and refills it.
        mList = new ArrayList();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        goodRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SettlementCartAdapter(this, mList);
        goodRecyclerView.setAdapter(mAdapter);

    }

    //点击物品之后的事件
    public void onViewClicked(View view) {
        // Only the tv_after_today_more id is handled; clicks from the other bound views reach this
        // switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_after_today_more:
                showDialogs();
                break;
        }
    }

    //点击多选之后 弹出日期对话框
    private void showDialogs() {
        //如果为空 就新建 不建的话新建很多就出错了
        if (myCalendarviewDialog == null) {
            //自定义一个日历
            myCalendarviewDialog = new CalendarviewDialog(this);
            myCalendarviewDialog.setCustomDialog();
        }
        // The isShowing guard keeps a second tap from calling show on a dialog that is already on
        // screen.
        if (!myCalendarviewDialog.isShowing()) {
            myCalendarviewDialog.show();
        }

        myCalendarviewDialog.setDateClickLister(new CalendarviewDialog.dateClickLister() {
            @Override
            public void dataClick(String date) {
                date.split("-");
            }

            @Override
            public void CurrentDate(String date) {
            }
        });


    }

    /**
     * map集合存放参数
     * 向服务器获取数据
     */
    public void getAsyncData() {
        // URLBuilder.format turns this map into the string that is both logged and encrypted.
        Map map = new HashMap();
        map.put("userId", mUtils.getUid());
        map.put("goodsIds", goodsIds);
        // goodsNum is left out when null or empty; for example, an intent with goodsNum "" sends
        // only userId and goodsIds.
        if (goodsNum != null && !goodsNum.equals("")) {
            map.put("goodsNum", goodsNum);
        }
        LogUtils.i("传输的值hi++=" + URLBuilder.format(map));

        // Encryption and request building can throw here. The catch below only logs, so no request
        // is sent and the list stays empty.
        try {
            // Tagging the request with this activity lets OkHttpUtils cancel it by that tag.
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/product/getOrderView")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<SettlementGoodsBean>>() {

                        @Override
                        public BaseEntity<SettlementGoodsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetContent json的值" + json);
                            // The TypeToken subclass keeps the generic argument, so Gson builds a
                            // SettlementGoodsBean payload rather than a plain map. Gson returns
                            // null for an empty body, which the null check in onResponse covers.
                            return new Gson().fromJson(json,
                                    new TypeToken<BaseEntity<SettlementGoodsBean>>() {
                                    }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<SettlementGoodsBean> response) {
                            // Success means the code string "200" exactly. A null payload leaves
                            // the earlier value of data and the preview in place.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    data = response.getData();
                                    // Clearing first makes the new goods replace the previous ones
                                    // instead of being appended to them.
                                    mList.clear();
                                    mList.addAll(data.getGoods());
                                    mAdapter.notifyDataSetChanged();
                                    // The total is shown exactly as the string the payload holds,
                                    // with no formatting applied here.
                                    shoppingCatTotal.setText(data.getGoodsTotalPrice());
                                    // For example, a goodsSize of 3 shows 共3个.
                                    tvAltogether.setText("共" + data.getGoodsSize() + "个");
                                }
                            } else {
                                // A null response or any code other than "200" is only logged;
                                // nothing on screen changes.
                                LogUtils.i("我挂了" + (response != null ? response.getMsg() : null));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Network failures and exceptions from parseNetworkResponse end up
                            // here and are only logged.
                            LogUtils.i("我故障了" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "doAsyncGetContent: " + e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields through SettlementGoodsActivitys_ViewBinding
        // after super.onCreate; code that reads those fields is safe only once this line has run.
        ButterKnife.bind(this);
    }
}
