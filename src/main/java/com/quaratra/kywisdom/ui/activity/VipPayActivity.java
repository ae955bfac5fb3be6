/*
 * Reads the manager id from the scanned code, then sends the user id, that id, the typed amount
 * and the chosen channel to the server in encrypted form. The server's reply names the SDK to
 * start. Alipay runs its blocking PayTask on a worker thread and hands the result map back through
 * mHandler. The UnifyPay plugin reports through onResult, because initView registers this activity
 * as its listener. Both routes end in payEnd, which decides from a status string whether to open
 * the result screen; the two check boxes act as one radio choice that sets both orderPayType and
 * the UnifyPay channel.
 */
package com.quaratra.kywisdom.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.PayResult;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.PayInfoBean;
import com.quaratra.kywisdom.utils.SecondClickUtils;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 扫码付款: pays the manager of a scanned topManagerId code (resultString, the code's query) the
 * amount typed, through Alipay or WeChat; a paid payment opens VipPayResultActivity.
 */
public class VipPayActivity extends BaseActivity implements UnifyPayListener {
    /**
     * The what value of the one message that alipay posts to mHandler; handleMessage ignores any
     * other what.
     */
    private final static int SDK_PAY_FLAG = 1001;
    @BindView(R.id.vip_pay_tv_manager)
    TextView tvManager;
    @BindView(R.id.vip_pay_et_money)
    EditText etMoney;
    @BindView(R.id.vip_pay_alipay_cb)
    CheckBox AlipayCb;
    @BindView(R.id.vip_pay_wechat_cb)
    CheckBox WechatCb;
    /**
     * Read once in initView and sent unchanged with every order in doAsyncPay; it is null if the
     * code carries no topManagerId.
     */
    private String topManagerId;

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_pay;
    }

    @Override
    protected void initView() {
        // The leading "?" makes Uri.parse treat the whole scanned text as a query string:
        // "topManagerId=42&x=1" becomes "?topManagerId=42&x=1" and yields "42". With no extra the
        // text is "?null", and the lookup gives null.
        topManagerId = Uri.parse("?" + getIntent().getStringExtra("resultString")).getQueryParameter("topManagerId");
        setTitleText("扫码付款");
        setBlackVisibility();
        tvManager.setText("收款经理ID：" + topManagerId);
        // Registering here lets the plugin's result reach onResult; it has to happen before any
        // sendPayRequest.
        UnifyPayPlugin.getInstance(this).setListener(this);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.vip_pay_alipay_cb, R.id.vip_pay_wechat_cb, R.id.vip_pay_btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_pay_alipay_cb:
                // Unchecking the other box and then forcing this one on makes the pair behave as
                // radio buttons: a tap on an already checked box, which would toggle it off,
                // leaves it on.
                WechatCb.setChecked(false);
                AlipayCb.setChecked(true);
                break;
            case R.id.vip_pay_wechat_cb:
                AlipayCb.setChecked(false);
                WechatCb.setChecked(true);
                break;
            case R.id.vip_pay_btn_pay:
                if (TextUtils.isEmpty(etMoney.getText())) {
                    ToastUtils.showToast(this, "请输入付款金额");
                } else if (SecondClickUtils.isFastClick()) {
                    doAsyncPay();
                }
                break;
        }
    }

    /**
     * 下单并支付
     */
    private void doAsyncPay() {
        // The amount goes out as typed, without parsing, so checking its format is left to the
        // server.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("topManagerId", topManagerId);
        map.put("payMoney", etMoney.getText().toString());
        map.put("orderPayType", AlipayCb.isChecked() ? "0" : "1");//支付方式：0支付宝支付 1微信支付
        LogUtils.i("我传输的值" + URLBuilder.format(map));
        try {
            // The form body carries two fields: data, the formatted map encrypted with AESUtils
            // under a key, and key, that same key encrypted with RSAUtils' public key. If either
            // encryption throws, the catch below only prints the stack trace: no request goes out
            // and the user sees no message.
            OkHttpUtils.post().url("https://www.shop.example/app/home/payManager")
                    .addParams("data", AESUtils.encryptData("YOUR_16_BYTE_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {
                        @Override
                        public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                            // Parses the trimmed body into a PayInfoBean before onResponse runs,
                            // so onResponse receives a ready bean.
                            return new Gson().fromJson(response.body().string().trim(), PayInfoBean.class);
                        }

                        @Override
                        public void onResponse(PayInfoBean payInfoBean) {
                            // The code is compared as a string; any value but "200" shows the
                            // server's msg and starts no payment.
                            if (!"200".equals(payInfoBean.getCode())) {
                                ToastUtils.showToast(VipPayActivity.this, payInfoBean.getMsg());
                            } else if (payInfoBean.getPayChannel() == 0) {
                                // The server's payChannel, not the ticked box, picks the SDK: 0
                                // hands orderString to the Alipay SDK, and any other value goes to
                                // UnifyPay with payCode.
                                alipay(payInfoBean.getOrderString());
                            } else {
                                UnifyPayRequest msg = new UnifyPayRequest();
                                // In UnifyPayRequest, channel "01" is WeChat and "02" is Alipay.
                                msg.payChannel = AlipayCb.isChecked() ? "02" : "01";
                                // The channel itself comes from the ticked box, so with Alipay
                                // ticked and a server payChannel of 1 the request goes out as "02"
                                // carrying payCode.
                                msg.payData = payInfoBean.getPayCode();
                                UnifyPayPlugin.getInstance(VipPayActivity.this).sendPayRequest(msg);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Network and parse failures end here with a toast; nothing is
                            // retried.
                            ToastUtils.showToast(VipPayActivity.this, "网络故障,请稍后再试");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void alipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow finishes, so it runs off the main thread; the true
        // argument asks the SDK to show its loading view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(VipPayActivity.this).payV2(orderInfo, true);
                // The result map travels as msg.obj to mHandler, which runs on the main thread,
                // where payEnd may show toasts and start activities.
                mHandler.sendMessage(mHandler.obtainMessage(SDK_PAY_FLAG, result));
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // The cast is unchecked because obj is an Object; only alipay posts SDK_PAY_FLAG, and
            // it always attaches the payV2 map.
            if (msg.what == SDK_PAY_FLAG) {
                // resultStatus 9000 means paid.
                payEnd(TextUtils.equals(new PayResult((Map<String, String>) msg.obj).getResultStatus(), "9000"));
            }
        }
    };

    /**
     * 统一支付结果回调: "0000" means paid.
     */
    @Override
    public void onResult(String resultCode, String resultInfo) {
        // resultInfo is not used; every code other than "0000" counts as a failure.
        payEnd("0000".equals(resultCode));
    }

    private void payEnd(boolean paid) {
        // On success the result screen opens and this one finishes, so back does not return to the
        // paid form; on failure the form stays as it was for another attempt.
        if (paid) {
            ToastUtils.showToast(this, "支付成功");
            startActivity(new Intent(this, VipPayResultActivity.class));
            finish();
        } else {
            ToastUtils.showToast(this, "支付失败");
        }
    }
}
