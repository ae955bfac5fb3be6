/*
 * Fetches one order from orderDetail each time the screen resumes, sending the user id and orderId
 * in the same encrypted form as the other shop calls. On code "200", setDetail fills the view. It
 * turns the numeric orderState into a label through STATES and shows the logistics link only when
 * expressJson is present. The refund link appears only for states 1 to 3. Both links open their
 * screens with the same orderId.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.OrderDetailEntity;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单详情 (extras orderId, flag = the list's tab): the order from orderDetail with its state,
 * receiver, good, amounts and times. A shipped order offers its logistics; a paid order that is
 * not yet reviewed offers a refund.
 */
public class MineOrderDetailActivity extends BaseActivity {
    /**
     * Indexed by the parsed orderState, from 0 (待付款) to 7 (已取消). The position of each label is its
     * state number.
     */
    private static final String[] STATES = {"待付款", "待发货", "待收货", "待评价", "已完成", "退款中", "退款成功", "已取消"};
    private String orderId;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_order_detail;
    }

    @Override
    protected void initView() {
        setTitleText("订单详情");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // Read once here, then reused by every detail request and by both link intents.
        orderId = getIntent().getStringExtra("orderId");
    }

    /**
     * Nothing loads here because onResume also runs on first show and does the fetch. Loading here
     * as well would request the order twice.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Again on each return: a refund asked for from here changes the state.
        doAsyncGetDetail();
    }

    /**
     * Builds the userId and orderId map and posts it encrypted. Success hands the data to
     * setDetail, and a server error shows its message.
     */
    private void doAsyncGetDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("orderId", orderId);
        LogUtils.i("订单详情 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://shop.example/app/home/orderDetail")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_BYTES", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<OrderDetailEntity>>() {
                @Override
                public BaseEntity<OrderDetailEntity> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("订单详情 json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<BaseEntity<OrderDetailEntity>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<OrderDetailEntity> response) {
                    // A null parse result, such as from an empty body, leaves the view as it was
                    // with no toast.
                    if (response != null && "200".equals(response.getCode())) {
                        setDetail(response.getData());
                    } else if (response != null) {
                        ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (!call.isCanceled()) {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shortcut that sets the text of the TextView with the given id.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void setDetail(final OrderDetailEntity detail) {
        // orderState arrives as a string. For example, "2" becomes 2, which shows 待收货 and the
        // refund link.
        int state = Integer.parseInt(detail.orderState);
        setText(R.id.tv_detail_state, STATES[state]);
        setText(R.id.tv_detail_receiver, "收货人：" + detail.receiverName + "  " + detail.receiverTel);
        setText(R.id.tv_detail_address, "收货地址：" + detail.addressArea + " " + detail.addressDetail);
        setText(R.id.tv_detail_goods_name, detail.productName);
        setText(R.id.tv_detail_goods_sku, detail.sku);
        setText(R.id.tv_detail_goods_price, "¥" + detail.productPrice + "  X" + detail.productNum);
        setText(R.id.tv_detail_payment, "运费：¥" + detail.postage + "    实付款：¥" + detail.orderPayment);
        setText(R.id.tv_detail_order_num, "订单编号：" + detail.orderNum);
        setText(R.id.tv_detail_time, "下单时间：" + detail.insertTime);
        // URLBuilder.getUrl turns the productImg value into the address Glide loads. A failed load
        // shows default_goods instead.
        Glide.with(this).load(URLBuilder.getUrl(detail.productImg)).error(R.mipmap.default_goods).centerCrop()
                .into((ImageView) findViewById(R.id.iv_detail_goods));
        View logistics = findViewById(R.id.tv_detail_logistics);
        // A null expressJson hides the link. The listener is still attached, but a gone view
        // receives no taps.
        logistics.setVisibility(detail.expressJson != null ? View.VISIBLE : View.GONE);
        logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineOrderDetailActivity.this, MineLogicalDetialActivity.class).putExtra("orderId", orderId));
            }
        });
        View refund = findViewById(R.id.tv_detail_refund);
        // States 1 (待发货), 2 (待收货) and 3 (待评价) offer a refund. State 0 and states 4 and above
        // (done, refunding, refunded, cancelled) do not.
        refund.setVisibility(state >= 1 && state <= 3 ? View.VISIBLE : View.GONE);
        refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With orderId attached, MineRefundListActivity shows its apply panel for this
                // order. Coming back resumes this screen, which fetches the order again and shows
                // the new state.
                startActivity(new Intent(MineOrderDetailActivity.this, MineRefundListActivity.class).putExtra("orderId", orderId));
            }
        });
    }
}
