/*
 * Runs the payment screen for an order: reads the order details from the Intent, shows the total,
 * the balance and the coupon value, and recomputes what is still to pay when the balance or coupon
 * switches change. On confirm, doAsyncGetData posts the encrypted order to the server, and the
 * reply's pay channel picks the route: the Alipay SDK's PayTask, a WeChat PayReq, or the UnifyPay
 * plugin via payWX and payAliPay. Results come back three ways: mHandler for PayTask, onResult for
 * UnifyPay, and doAsyncPayquery from onResume once isAliPay was set. Each outcome opens
 * PayResultActivity or MineOrderActivity, then finishes any SettlementGoodsActivity and this
 * screen. payTypre, isAliPay, orderNum, qrPayBean and mDialog are the state these paths share.
 */
package com.quaratra.kywisdom.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.MyApplication;
import com.quaratra.kywisdom.base.PayResult;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.PayInfoBean;
import com.quaratra.kywisdom.entity.QRPayBean;
import com.quaratra.kywisdom.entity.payBean;
import com.quaratra.kywisdom.utils.SecondClickUtils;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AnimationUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.SwitchView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ConfirmOrderActivity extends BaseActivity implements UnifyPayListener
{
    private static final String TAG = "ConfirmOrderActivity";
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_cash_coupon_count_pics)
    TextView tvCashCouponCountPics;
    @BindView(R.id.tv_cash_coupon_Pics)
    TextView tvCashCouponPics;
    @BindView(R.id.tv_cash_coupon_Pic)
    TextView tvCashCouponPic;
    @BindView(R.id.switch_btn)
    SwitchView switchBtn;
    @BindView(R.id.tv_cash_count_pics)
    TextView tvCashCountPics;
    @BindView(R.id.tv_cash_Pics)
    TextView tvCashPics;
    @BindView(R.id.tv_cash_Pic)
    TextView tvCashPic;
    @BindView(R.id.item_alipay_cart_cb)
    CheckBox AlipayCartCb;
    @BindView(R.id.item_wechat_cart_cb)
    CheckBox WechatCartCb;
    @BindView(R.id.cashCoupon_switch_btn)
    SwitchView cashCouponBtn;
    Intent intent;
    /**
     * Parsed from the Intent extras in initData; these stay 0 when an extra is null or empty, and
     * getEndPic reads them as its fixed inputs.
     */
    float totalPrice;
    float cashCouponPics;
    float balancePic;
    /**
     * 0 for Alipay, 1 for WeChat, set only by ChoosePayType; it starts at 1 before any checkbox is
     * touched, and the channel-1 branch of doAsyncGetData reads it to pick payWX or payAliPay.
     */
    private int payTypre = 1;
    float postage = 0;
    String url;
    /**
     * Filled from a successful order reply and sent as the "vipPayBean" extra to PayResultActivity
     * by mHandler, onResult and the payment query.
     */
    QRPayBean qrPayBean = new QRPayBean();
    private String isUserCoupon = "0";
    /**
     * One progress dialog shared by both requests; the request callbacks create it lazily, and
     * dismissDialog nulls it so the next request builds a fresh one.
     */
    private CustomProgressDialog mDialog;
    /**
     * The what value that ties a PayTask result posted from the pay thread to the case in
     * mHandler.
     */
    private final static int SDK_PAY_FLAG = 1001;
    private String goodsIds;
    private String productId;
    private String skuId;
    private String goodsNum;
    private String cartIds;
    private String remark;
    private String PayType;
    private String goodsTotalPrice;
    private String userCashs;
    /**
     * Set only when a channel-1 order has a positive amount; doAsyncPayquery sends it as
     * originalMerOrderId.
     */
    private String orderNum;
    private IWXAPI api;
    private String userAddressId;
    private String cashCouponId;

    @Override
    protected int getContentView()
    {
        return R.layout.activity_confrim_order;
    }

    /**
     * Every Intent extra is read as a String. Numbers are parsed later in initData, so a
     * non-numeric price surfaces there as a NumberFormatException.
     */
    @Override
    protected void initView()
    {
        goodsIds =  getIntent().getStringExtra("goodsIds");
        productId = getIntent().getStringExtra("productId");
        goodsNum = getIntent().getStringExtra("goodsNum");
        skuId = getIntent().getStringExtra("skuId");
        cartIds = getIntent().getStringExtra("cartIds");
        goodsTotalPrice = getIntent().getStringExtra("goodsTotalPrice");
        userCashs = getIntent().getStringExtra("userCash");
        userAddressId = getIntent().getStringExtra("userAddressId");
        cashCouponId = getIntent().getStringExtra("cashCouponId");
        Log.i(TAG, "onSubmit: "+ goodsIds
        +" goodsNum : "+goodsNum+" skuId : "+skuId+" cartIds : "+cartIds
        +" productId : "+productId);
        PayType = getIntent().getStringExtra("PayType");
        remark = getIntent().getStringExtra("remarks");

        Log.i(TAG, "PayType: goodsType== \n PayType : "+PayType+
                " \n 总价 goodsTotalPrice: "+goodsTotalPrice+ " \n 余额 user_cash: "+userCashs);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Registers this activity as the UnifyPay listener, so the results of requests sent by
        // payWX and payAliPay arrive in onResult.
        UnifyPayPlugin.getInstance(this).setListener(this);

        setTitleText("支付订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }
    /**
     * Each of the three amounts is shown and parsed only when its text is non-empty.
     * Float.parseFloat throws on text that is not a number, so the extras must hold plain decimals
     * such as "99.5".
     */
    @Override
    protected void initData()
    {
        if (userCashs != null && !userCashs.equals("")) {
            tvCashPics.setText(userCashs);
            balancePic = Float.parseFloat(userCashs);
        }
        String cashCouponPic = getIntent().getStringExtra("cashCouponPic");
        if (cashCouponPic != null && !cashCouponPic.equals("")) {
            tvCashCouponPics.setText(cashCouponPic);
            cashCouponPics = Float.parseFloat(cashCouponPic);
        }
        if (goodsTotalPrice != null && !goodsTotalPrice.equals("")) {
            tvTotalPrice.setText(goodsTotalPrice);
            totalPrice = Float.parseFloat(goodsTotalPrice);
        }
    }

    /**
     * isAliPay is false on the first resume, so the query only runs when the user comes back after
     * payAliPay sent a request out.
     */
    @Override
    protected void onResume() {
        super.onResume();
       if (isAliPay){
           doAsyncPayquery();
       }
    }

    @OnClick({R.id.confrim_pay
    , R.id.item_alipay_cart_cb
    , R.id.item_wechat_cart_cb
    , R.id.rl_alipay_cart_cb
    , R.id.rl_wechat_cart_cb
    , R.id.settlement_cart_switch_btn
    , R.id.settlement_cashCoupon_switch_btn})
    public void onViewClicked(View view) {
        // The checkbox and its surrounding row share one case, so a tap on either selects the same
        // payment type.
        switch (view.getId()) {
            case R.id.item_alipay_cart_cb://支付宝支付
            case R.id.rl_alipay_cart_cb:
                ChoosePayType(WechatCartCb, AlipayCartCb, 0);
                break;

            case R.id.item_wechat_cart_cb://微信支付
            case R.id.rl_wechat_cart_cb:
                ChoosePayType(AlipayCartCb, WechatCartCb, 1);
                break;

            // Either switch recomputes all three amounts, because the coupon changes what is left
            // for the balance to cover.
            case R.id.settlement_cart_switch_btn://使用现金支付开关
            case R.id.settlement_cashCoupon_switch_btn://使用代金券支付开关

               getEndPic();

                break;

            case R.id.confrim_pay://确认支付
                // payTypre is only ever 0 or 1, so this check passes. The order is sent only when
                // SecondClickUtils.isFastClick returns true, which gates repeated taps on the
                // button.
                if (payTypre >= 0){
                    if(SecondClickUtils.isFastClick()){
                        doAsyncGetData();
                    }
                }else{
                    ToastUtils.showToast(this,"请选择支付类型");
                }
                break;
        }
    }

    /**
     * 选择支付类型
     *
     * @param c1 取消选中的选项
     * @param c2 选中的选项
     * @param payType 支付类型
     */
    private void ChoosePayType(CheckBox c1, CheckBox c2, int payType) {
        c1.setChecked(false);
        c2.setChecked(true);
        payTypre = payType;
    }

    /**
     * 计算金额
     */
    public void getEndPic() {

        float calcTotalPrice = 0;
        float numCashCouponPics = cashCouponPics;
        float numBalancePic = balancePic;
        float TotalPrice = totalPrice;

        //使用代金券
        if (cashCouponBtn.isOpened())
        {
            float Residue = TotalPrice - numCashCouponPics;
            // When the coupon covers the whole total, say coupon 30 on total 20, the amount due
            // becomes 0 and only 20 of the coupon is counted as used.
            if (Residue > 0)
            {
                calcTotalPrice = Residue;
            } else
            {
                calcTotalPrice = 0;
                numCashCouponPics = totalPrice;
            }
        } else
        {
            calcTotalPrice = TotalPrice;
            numCashCouponPics = 0;
        }
        //使用现金
        if (switchBtn.isOpened())
        {
            // With nothing left after the coupon, no balance is counted; otherwise a balance
            // larger than what is left is capped to it, so total 70 with balance 100 uses 70 and
            // leaves 0.
            if (calcTotalPrice > 0)
            {
                float Residue = calcTotalPrice - numBalancePic;
                if (Residue > 0)
                {
                    calcTotalPrice = Residue;

                } else
                {
                    numBalancePic = calcTotalPrice;
                    calcTotalPrice = 0;
                }
            } else
            {
                numBalancePic = 0;
            }
        } else
        {
            numBalancePic = 0;
        }

        // Each branch above already keeps the amount at zero or more; this clamp holds that before
        // the value is shown.
        if (calcTotalPrice < 0)
            calcTotalPrice = 0;


        // Rounds each amount to two decimals before animating, so float noise does not show. For
        // example, 19.999 is shown as 20.00. The rounded text always takes a point, whatever the
        // device's locale, so parseDouble can read it back.
        DecimalFormat twoPlaces = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        AnimationUtils.addTextViewAddAnim(tvTotalPrice, Double.parseDouble(twoPlaces.format(calcTotalPrice)));
        AnimationUtils.addTextViewAddAnim(tvCashCountPics, Double.parseDouble(twoPlaces.format(numBalancePic)));
        AnimationUtils.addTextViewAddAnim(tvCashCouponCountPics, Double.parseDouble(twoPlaces.format(numCashCouponPics)));

        Log.i(TAG, "使用代金券 ：  " + numCashCouponPics + " 使用现金 ：  " + numBalancePic + " 还需支付 ：" + calcTotalPrice);
    }

    /**
     * 下单并支付
     */
    private void doAsyncGetData() {
        Map<String, String> map = new HashMap<>();
        if(userAddressId!= null){
            map.put("userAddressId", userAddressId);//地址id

        }
        // orderPayType follows the checked box, not payTypre; when neither box is checked this
        // sends "1".
        if (AlipayCartCb.isChecked()) {
            map.put("orderPayType", "0");//支付方式：0支付宝支付 1微信支付
        }else {
            map.put("orderPayType", "1");//支付方式：0支付宝支付 1微信支付

        }
        // A non-empty goodsIds means a direct purchase sent to payOrder with a quantity and an
        // optional SKU. Otherwise it is a cart checkout sent to shopOrder, with the cart ids
        // placed in the skuId parameter.
        if(goodsIds != null && !"".equals(goodsIds)){
            map.put("productId",goodsIds);//商品id
            map.put("productNum", goodsNum);//商品数量
            if(skuId != null && !"".equals(skuId)){
                map.put("skuId", skuId);//商品规格id
            }
            url = "/app/home/payOrder";
        }else {
            map.put("productId",productId);//商品id
            map.put("skuId", cartIds);//购物车id
            url = "/app/home/shopOrder";

        }
        if (remark != null && !"".equals(remark)) {
            map.put("remark", remark);//备注
        }
        // The switches' choice, so the server applies the balance and the coupon the screen shows.
        isUserCoupon = cashCouponBtn.isOpened() ? "1" : "0";
        map.put("isUserCoupon", isUserCoupon);//使用代金券：0否 1是
        map.put("isUserCash", switchBtn.isOpened() ? "1" : "0");//使用余额：0否 1是
        if (cashCouponId != null && !"".equals(cashCouponId)) {
            map.put("cashCouponId", cashCouponId);//所选现金券id
        }
        LogUtils.i("我传输的值"+URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.shop.example" + url)
                    .addParams("data", AESUtils.encryptData("YOUR_16_BYTE_KEY",URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // Reuses an existing dialog rather than stacking a second one. It is
                            // not shown while the activity is finishing, because showing a dialog
                            // for a closing window can fail.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(ConfirmOrderActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                            // The trimmed body is parsed with Gson into a PayInfoBean; fields
                            // missing from the JSON keep their defaults.
                            String json = response.body().string().trim();
                            LogUtils.i("newCartsOrder json的值" + json);
                            PayInfoBean payInfoBean = new Gson().fromJson(json, PayInfoBean.class);
                            return payInfoBean;
                        }

                        @Override
                        public void onResponse(PayInfoBean payInfoBean) {
                            if (payInfoBean != null) {
                                // Only code "200" counts as success; any other code shows the
                                // server's msg, and a null bean shows a generic failure.
                                if (payInfoBean.getCode().equals("200")) {
                                    qrPayBean.orderPayNum = payInfoBean.orderNum;
                                    qrPayBean.orderpayTime = payInfoBean.insertTime;
                                    qrPayBean.orderPayPic = String.valueOf(payInfoBean.orderPaymentAll);
                                    qrPayBean.orderPayType = AlipayCartCb.isChecked() ? "0" : "1";
                                    // Stores rebate and payment joined by a comma, for example
                                    // "5.0,95.0".
                                    mUtils.savePayType(payInfoBean.productRebateMoneyAll +","+payInfoBean.orderPaymentAll);
                                    // Channel 0 uses the SDKs directly: an orderString goes to the
                                    // Alipay PayTask; otherwise a positive amount needs appPayJson
                                    // for a WeChat PayReq, and a zero amount counts as paid.
                                    if (payInfoBean.getPayChannel() == 0) {
                                        if(payInfoBean.getOrderString() != null){
                                            alipay(payInfoBean.getOrderString());

                                        }else {
                                            try
                                            {
                                                if(payInfoBean.getOrderPaymentAll()>0)
                                                {
                                                    if (!ObjectUtils.isNotNullObject(payInfoBean.getAppPayJson()) )
                                                    {
                                                        ToastUtils.showToast(ConfirmOrderActivity.this,"缺少参数，支付失败");
                                                        // This branch returns early, so it dismisses the
                                                        // dialog itself, because the call at the end of
                                                        // onResponse is skipped.
                                                        dismissDialog();
                                                        return;
                                                    }
                                                    payWithWechat(payInfoBean);
                                                }
                                                else {
                                                    PaySuccess();
                                                }
                                            }
                                            catch (IllegalAccessException e)
                                            {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (payInfoBean.getPayChannel() == 1) {
                                        if(payInfoBean.getOrderPaymentAll()>0) {
                                            orderNum = payInfoBean.getOrderNum();
                                            if (payTypre == 1) {
                                                payWX(payInfoBean.getPayCode());
                                            } else if (payTypre == 0) {
                                                isAliPay = true;
                                                payAliPay(payInfoBean.getPayCode());
                                            }
                                        }else {
                                            PaySuccess();

                                        }
                                    } else {
                                        PaySuccess();
                                    }

                                } else {
                                    ToastUtils.showToast(ConfirmOrderActivity.this,payInfoBean.getMsg());

                                }
                            } else {
                                ToastUtils.showToast(ConfirmOrderActivity.this,"支付失败");
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 获取轮播图错误" + e);
                            // A cancelled call gets no toast; any other failure tells the user to
                            // retry. Both paths dismiss the dialog.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(ConfirmOrderActivity.this, "网络故障,请稍后再试 ");
                            }
                            dismissDialog();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The toast shows at once, and the screen switch waits 400 ms. Unlike the other success paths,
     * this one opens PayResultActivity without the qrPayBean extra.
     */
    private void PaySuccess() {
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                intent = new Intent(ConfirmOrderActivity.this,PayResultActivity.class);
                startActivity(intent);
                finishAty();
                finish();
            }
        }, 400);
        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();

    }
    /**
     * Finishes every SettlementGoodsActivity found in the application's activity stack, so going
     * back does not return to the settlement step of an order already placed.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof SettlementGoodsActivity)
            {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
            }
        }
    }
    /**
     * Hands the server's payCode to the UnifyPay plugin unchanged; the outcome arrives in
     * onResult.
     */
    private void payWX(String data) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = data;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    private void payAliPay(String data) {
        if (InstallApp.isAliPayInstalled(getBaseContext())) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02";
        msg.payData = data;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);

    } else{
        // Nothing went out, so no result is to be asked for on return.
        isAliPay = false;
        ToastUtils.showToast(this, "您还未安装支付宝哦~");
    }}

    /**
     * Copies the signing fields from appPayJson into a PayReq. packageValue is the fixed
     * "Sign=WXPay" that the WeChat SDK expects for app payment.
     */
    private void payWithWechat(PayInfoBean payInfoBean) {
        final PayReq request = new PayReq();
        request.appId = payInfoBean.getAppPayJson().getAppid();
        request.partnerId = payInfoBean.getAppPayJson().getPartnerid();
        request.prepayId = payInfoBean.getAppPayJson().getPrepayid();
        request.nonceStr = payInfoBean.getAppPayJson().getNoncestr();
        request.timeStamp = payInfoBean.getAppPayJson().getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = payInfoBean.getAppPayJson().getSign();
        request.extData = "app data";
        api.sendReq(request);
    }
    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result
     * map is posted to mHandler to be handled on the main thread.
     */
    private void alipay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        Log.i("Pay", "Pay:" + payResult.getResult());
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                                    intent.putExtra("vipPayBean", qrPayBean);
                                    startActivity(intent);
                                    finishAty();
                                    finish();
                                }
                            }, 400);
                            Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            Toast.makeText(ConfirmOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ConfirmOrderActivity.this, MineOrderActivity.class);
                            intent.putExtra("page", 0);
                            finishAty();
                            startActivity(intent);
                            finish();
                        }
                        break;
                    }
                default:
                    break;
            }
        }
    };
    /**
     * Set only on the channel-1 Alipay route and cleared only in payAliPay when Alipay is not
     * installed.
     */
    private boolean isAliPay  = false;
    /**
     * 统一支付结果回调
     * @param resultCode 结果码
     * @param resultInfo 结果信息
     */
    @Override
    public void onResult(String resultCode, String resultInfo) {
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo="
                + resultInfo);
        if(resultCode.equals("0000")){
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
            intent.putExtra("vipPayBean", qrPayBean);
            startActivity(intent);
            finishAty();
            finish();

        }else{
            Toast.makeText(ConfirmOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            intent = new Intent(ConfirmOrderActivity.this, MineOrderActivity.class);
            intent.putExtra("page", 0);

            startActivity(intent);

            finishAty();

            finish();
        }
    }
    /**
     * 查询支付结果
     */
    private void doAsyncPayquery() {

        Map<String, String> map = new HashMap<>();
        map.put("originalMerOrderId", orderNum);//订单编号
        map.put("queryType", "1");//查询类型
        LogUtils.i("params的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.shop.example/app/home/payQuery")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_16_BYTE_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .build()
                    .execute(new Utils.MyResultCallback<payBean>() {
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            // The dialog is shown only from inProgress, not from onBefore, so it
                            // appears only when the request reports progress.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(ConfirmOrderActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public payBean parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncLogin --- json的值" + json);
                            payBean bdb = new Gson().fromJson(json, new TypeToken<payBean>() {
                            }.getType());
                            return bdb;
                        }

                        @Override
                        public void onResponse(payBean resultBean) {
                            LogUtils.i("我在response中" + resultBean.toString());
                            // The activity may have closed by the time the reply arrives, and
                            // starting screens from a finished activity is skipped.
                            if (isFinishing()) {
                                return;
                            }
                            // Status 0 means paid and routes to PayResultActivity with qrPayBean;
                            // any other status routes to the order list at page 0.
                            if (resultBean.getStatus() == 0) {
                                intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                                intent.putExtra("vipPayBean", qrPayBean);
                                ToastUtils.showToast(ConfirmOrderActivity.this, "支付成功");

                            } else {
                                intent = new Intent(ConfirmOrderActivity.this, MineOrderActivity.class);
                                intent.putExtra("page", 0);

                                ToastUtils.showToast(ConfirmOrderActivity.this, "支付失败");
                            }
                            startActivity(intent);
                            finishAty();
                            finish();
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(ConfirmOrderActivity.this, "网络故障,请稍后再试");


                            }
                            LogUtils.i("网络故障" + e);
                            dismissDialog();
                            super.onError(call, e);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doAsyncLogin: " + e.toString());
        }
    }
    /**
     * Dismissing and then nulling the dialog lets a later request build a fresh dialog; calling
     * this twice does nothing further.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
