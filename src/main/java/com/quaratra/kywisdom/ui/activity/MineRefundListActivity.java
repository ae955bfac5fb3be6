/*
 * Always adds a MineOrderFrag built with 5 to list the refunds. With an orderId extra, it also
 * shows the apply panel, loads the reasons from toRefund as radio buttons, and on submit sends the
 * checked reason to refund. A "200" answer hides the panel and reloads the list. Both calls go
 * through post, which adds userId and orderId and encrypts the fields, and through Answer, which
 * toasts failed requests that were not cancelled.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.NormalEntity;
import com.quaratra.kywisdom.ui.fragment.MineOrderFrag;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 退款/售后: the user's refunds (orders refunding or refunded). With extra orderId it first offers
 * that order's refund: a reason from toRefund, then refund.
 */
public class MineRefundListActivity extends BaseActivity {
    /**
     * Null when the screen opens without the extra. In that case only the list shows and post is
     * never called.
     */
    private String orderId;
    private MineOrderFrag refunds;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_refund_list;
    }

    @Override
    protected void initView() {
        setTitleText("退款/售后");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initData() {
        // 5 is the same state that MineOrderActivity's last tab (退款) passes to MineOrderFrag.
        refunds = MineOrderFrag.instant(5);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_refund_list, refunds).commit();
        // Everything for the apply flow, both the submit listener and the reasons request, happens
        // only inside this branch.
        if (orderId != null) {
            findViewById(R.id.ll_refund_apply).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_refund_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RadioGroup reasons = findViewById(R.id.rg_refund_reason);
                    // With nothing checked, getCheckedRadioButtonId returns -1. findViewById then
                    // returns null, so the toast asks for a reason and nothing is sent.
                    RadioButton reason = findViewById(reasons.getCheckedRadioButtonId());
                    if (reason == null) {
                        ToastUtils.showToast(MineRefundListActivity.this, "请选择退款原因");
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    // The button's text is sent, which is the reason string exactly as toRefund
                    // returned it.
                    map.put("refundReason", reason.getText().toString());
                    post("/app/home/refund", map, new Answer<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            ToastUtils.showToast(MineRefundListActivity.this, response.getMsg());
                            // A success hides the panel, so this screen no longer offers the same
                            // order's refund, and reloads the list to pick up the change. Any
                            // other code leaves the panel up for another try.
                            if ("200".equals(response.getCode())) {
                                findViewById(R.id.ll_refund_apply).setVisibility(View.GONE);
                                refunds.doRefresh("");
                            }
                        }
                    });
                }
            });
            // The reasons request starts right after the submit listener is attached. A non-"200"
            // answer shows the server message and leaves the group unfilled.
            post("/app/home/toRefund", new HashMap<String, String>(), new Answer<BaseListEntity<String>>() {
                @Override
                public BaseListEntity<String> parseNetworkResponse(Response response) throws Exception {
                    return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseListEntity<String>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseListEntity<String> response) {
                    if ("200".equals(response.getCode())) {
                        setReasons(response.getData());
                    } else {
                        ToastUtils.showToast(MineRefundListActivity.this, response.getMsg());
                    }
                }
            });
        }
    }

    private void setReasons(List<String> reasons) {
        RadioGroup group = findViewById(R.id.rg_refund_reason);
        // Removes any earlier buttons, then adds one per reason in the server's order.
        group.removeAllViews();
        for (String reason : reasons) {
            RadioButton button = new RadioButton(this);
            // Each button needs its own id, because the group's checked id is turned back into a
            // button when the user submits.
            button.setId(View.generateViewId());
            button.setText(reason);
            group.addView(button);
        }
    }

    /** Posts the order's fields (userId, orderId and the given ones) to the path. */
    private void post(String path, Map<String, String> map, Answer<?> answer) {
        // userId and orderId are written into the caller's map and replace any entries already
        // under those keys.
        map.put("userId", mUtils.getUid());
        map.put("orderId", orderId);
        LogUtils.i("退款 传输的值" + URLBuilder.format(map));
        try {
            // The path is appended to the shop host. The fields go out in the same encrypted
            // data/key form as the other shop requests.
            OkHttpUtils.post()
                    .url("https://shop.example" + path)
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_BYTES", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .build().execute(answer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** An answer of the shop; a failed request toasts. */
    private abstract class Answer<T> extends Utils.MyResultCallback<T> {
        /**
         * The only override: subclasses still supply parsing and onResponse, and every failure
         * that was not cancelled shows the same network toast.
         */
        @Override
        public void onError(Call call, Exception e) {
            super.onError(call, e);
            if (!call.isCanceled()) {
                ToastUtils.showToast(MineRefundListActivity.this, "网络故障,请稍后再试");
            }
        }
    }
}
