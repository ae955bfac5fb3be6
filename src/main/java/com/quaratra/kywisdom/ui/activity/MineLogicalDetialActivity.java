/*
 * Sends the user id and the orderId extra to getLogistics once, as encrypted fields, and parses
 * the reply into a BaseEntity holding one ExpressJsonBean. On code "200", setLogistics writes the
 * carrier and waybill line and then adds one inflated row per track entry. Any other code shows
 * the server's message as a toast. A failed request that was not cancelled shows a network-error
 * toast.
 */
package com.quaratra.kywisdom.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 物流详情 (extra orderId): the order's parcel from getLogistics, its carrier, number and track.
 */
public class MineLogicalDetialActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_logical_detial;
    }

    @Override
    protected void initView() {
        setTitleText("物流详情");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        // MineOrderDetailActivity supplies this extra when its logistics link is tapped. The value
        // is sent exactly as received.
        map.put("orderId", getIntent().getStringExtra("orderId"));
        LogUtils.i("物流 传输的值" + URLBuilder.format(map));
        try {
            // URLBuilder formats the map and the result is AES-encrypted into "data". The AES key
            // string is RSA-encrypted with the public key and sent as "key" next to it. Every shop
            // call in these screens uses this same form.
            OkHttpUtils.post()
                    .url("https://shop.example/app/product/getLogistics")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_BYTES", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<OrderDetailEntity.ExpressJsonBean>>() {
                @Override
                public BaseEntity<OrderDetailEntity.ExpressJsonBean> parseNetworkResponse(Response response) throws Exception {
                    // The body can be read only once, so it is kept as one string and used both
                    // for the log line and for parsing.
                    String json = response.body().string().trim();
                    LogUtils.i("物流 json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<BaseEntity<OrderDetailEntity.ExpressJsonBean>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<OrderDetailEntity.ExpressJsonBean> response) {
                    // The code is compared as a string. A null parse result, which Gson gives for
                    // an empty body, shows nothing at all.
                    if (response != null && "200".equals(response.getCode())) {
                        setLogistics(response.getData());
                    } else if (response != null) {
                        ToastUtils.showToast(MineLogicalDetialActivity.this, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // A cancelled call, for example one cancelled through its tag, does not show
                    // the network toast.
                    if (!call.isCanceled()) {
                        ToastUtils.showToast(MineLogicalDetialActivity.this, "网络故障,请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLogistics(OrderDetailEntity.ExpressJsonBean express) {
        ((TextView) findViewById(R.id.tv_logistics_company)).setText(express.com + "  运单号：" + express.nu);
        LinearLayout list = findViewById(R.id.ll_logistics_list);
        // Clearing first stops rows from an earlier fill from piling up under the new ones.
        list.removeAllViews();
        for (OrderDetailEntity.ExpressJsonBean.DataBean track : express.data) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_logistics_track, list, false);
            // Each row shows the track's text on one line and its time on the line below.
            row.setText(track.context + "\n" + track.time);
            list.addView(row);
        }
    }
}
