/*
 * Shows an order form for a subsidy purchase. On every resume it posts the user id and goods, cart
 * and sku ids to the order-view endpoint, and the reply both fills the screen and is kept in data.
 * The address rows and the coupon row open other screens for a result, but only the coupon result
 * (6281) is read: it sets couponPicked, cashCouponId and cashCouponPic and recomputes the shown
 * total. Submitting needs data with a non-empty address id and forwards the amounts to
 * ConfirmOrderActivity. getAsyncReadInfo is a separate request that only stores readInfoData.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.ReadInfoEntity;
import com.quaratra.kywisdom.entity.SettlementGoodsBean;
import com.quaratra.kywisdom.ui.adapter.SettlementCartAdapter;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Order form for a subsidy ("convert") purchase. It loads the order view from the server, lets the
 * user pick an address and cash coupon, and hands the server amounts with the picked coupon to
 * ConfirmOrderActivity with PayType "convert".
 */
public class SettlementConvertGoodsActivity extends BaseActivity {
    /**
     * Log tag used by onActivityResult and by the catch blocks of both requests.
     */
    private static final String TAG = "SettlementGoodsActivity";

    /**
     * Bound from activity_convert_goods_settlement; field names do not always follow their ids,
     * e.g. tvfare shows the freight id and tvTaxes the tax id.
     */
    @BindView(R.id.frag_cart_rl_money)
    RelativeLayout fragCartRlMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frag_cart_tv_freight)
    TextView tvfare;
    @BindView(R.id.frag_cart_tv_tax)
    TextView tvTaxes;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_convert_title)
    TextView tvConvertTitle;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_tick)
    TextView tvTick;
    @BindView(R.id.tv_altogether)
    TextView tvAltogether;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.frag_cart_tv_solve)
    TextView fragCartTvSolve;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_orde_tel)
    TextView tvOrdeTel;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddInfo;
    @BindView(R.id.rl_address_infos)
    RelativeLayout rlAddInfos;
    @BindView(R.id.v_head)
    View viewHead;
    SettlementCartAdapter mAdapter;
    private List<SettlementGoodsBean.ProductsBean> mList;

    /**
     * Read once from intent extras in initView and sent again on every order-view request.
     */
    private String goodsIds;
    private String cartIds;
    private String skuId;
    private String goodsNum;
    /**
     * The latest order view from the server. It stays null until the first successful reply, and
     * both submit and setLastPic check it.
     */
    private SettlementGoodsBean data;
    /**
     * Both values are set together from the coupon screen's result. Until a coupon is picked,
     * cashCouponId is null and is sent on submit as null.
     */
    private String cashCouponId, cashCouponPic;
    /**
     * The last coupon-adjusted total as text, e.g. "25.50".
     */
    private String format;
    /**
     * Filled only by getAsyncReadInfo.
     */
    private ReadInfoEntity readInfoData;
    /**
     * Decides whether the shown total and the coupon amount sent on submit come from the picked
     * coupon or from the server reply.
     */
    private boolean couponPicked = false;

    @Override
    protected void initView() {
        hideTitle();
        // Any missing extra leaves its field null. goodsIds is put into the request map even then,
        // while the other three are skipped when null or empty.
        goodsIds = getIntent().getStringExtra("goodsIds");
        goodsNum = getIntent().getStringExtra("goodsNum");
        cartIds = getIntent().getStringExtra("cartIds");
        skuId = getIntent().getStringExtra("skuId");
        setTitleText("填写订单");
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(viewHead);
        setBlackVisibility();
        setToolBarColor(this, false);
        setTablayoutColor(getResources().getColor(R.color.white));
        tvConvertTitle.setText("补贴订单信息");
        tvCouponTitle.setText("现金券抵扣");
        tvTitle4.setText("运费:");
        tvTitle5.setText("税费:");
        tvTitle6.setText("商品金额:");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume. Every resume reloads, so an address added or
        // chosen meanwhile is taken; showUserInfo applies a picked coupon again to the new total.
        getAsyncData();
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        // The adapter is given the same list instance, so it sees anything later added to mList.
        mAdapter = new SettlementCartAdapter(SettlementConvertGoodsActivity.this, mList);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_convert_goods_settlement;
    }

    @OnClick({R.id.frag_cart_tv_solve, R.id.rl_address_info, R.id.rl_cash_coupons,R.id.rl_address_infos})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id among the four ids listed in @OnClick.
        switch (view.getId()) {

            case R.id.frag_cart_tv_solve:    //提交订单
                Intent intent = new Intent(this, ConfirmOrderActivity.class);

                // Before the first order view arrives, submit does nothing at all, not even a
                // toast.
                if (data != null) {
                    // userAddress is dereferenced without a null check, so the reply must always
                    // carry an address object; a null or empty id is treated as no address.
                    if (data.userAddress.getUser_address_id() == null || data.userAddress.getUser_address_id().equals("")) {
                        ToastUtils.showToast(this, "您还没有地址，请先去添加地址！");
                    } else {
                        // The amounts come from the server response in data, except the coupon:
                        // one picked in onActivityResult replaces the server's, and its id goes
                        // with it. The pay screen takes it off the server total.
                        intent.putExtra("userCash", data.userCash);
                        intent.putExtra("userAddressId", data.userAddress.getUser_address_id());
                        intent.putExtra("goodsNum", goodsNum);
                        intent.putExtra("goodsTotalPrice", data.getGoodsTotalPrice());
                        intent.putExtra("cashCouponPic", couponPicked ? cashCouponPic : data.userCoupon);
                        intent.putExtra("cashCouponId", cashCouponId);
                        intent.putExtra("goodsIds", goodsIds);
                        intent.putExtra("PayType", "convert");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_address_info:   //更换地址
                Intent chooseIntent = new Intent(this, GoodsAddrsActivity.class);
                // type "0" and state "choose" or "add" are passed through unchanged; their meaning
                // lives in the address screens.
                chooseIntent.putExtra("type", "0");
                chooseIntent.putExtra("state", "choose");
                // Both address screens use 6537, which onActivityResult does not handle. The new
                // address appears through the reload in onResume.
                startActivityForResult(chooseIntent, 6537);
                break;
            case R.id.rl_address_infos: //添加地址
                Intent addIntent = new Intent(this, EditAddAddressActivity.class);
                addIntent.putExtra("type", "0");
                addIntent.putExtra("state", "add");
                startActivityForResult(addIntent, 6537);

                break;
            case R.id.rl_cash_coupons:  //现金券
                Intent couponIntent = new Intent(this, MineCashVoucherListActivity.class);
                // The coupon list is opened with state "value"; onActivityResult expects
                // cashCouponId and cashCouponPic back under request 6281.
                couponIntent.putExtra("state", "value");
                couponIntent.putExtra("title", "现金券");
                couponIntent.putExtra("page", 0);
                startActivityForResult(couponIntent, 6281);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so any return that carries extras counts. A return with no
        // intent is skipped by the null check below.
        switch (requestCode) {
            case 6281:
                if (data != null) {
                    // An empty or missing id leaves any earlier pick and its total untouched.
                    if (!TextUtils.isEmpty(data.getStringExtra("cashCouponId"))) {
                        couponPicked = true;
                        Log.i(TAG, "onActivityResult: " + data.getStringExtra("cashCouponPic"));
                        cashCouponPic = data.getStringExtra("cashCouponPic");
                        cashCouponId = data.getStringExtra("cashCouponId");
                        // Shows the amount followed by "元现金券"; e.g. a cashCouponPic of "10" shows
                        // "10元现金券".
                        tvTick.setText(cashCouponPic + "元现金券");
                        setLastPic();
                    }
                }
                break;
            default:
                break;
        }


    }

    /**
     * 计算抵扣现金券后的合计金额
     */
    private void setLastPic() {
        // A coupon picked before the order view arrives is applied by showUserInfo once it does.
        if (data == null)
            return;
        // Needs both values parseable as floats. The total never goes below zero:
        // a coupon of 50 on a product total of 30 shows "0.00", and 10 on 35.5 shows "25.50". This
        // starts from productTotalPrice, while showUserInfo shows goodsTotalPrice.
        if (Float.parseFloat(cashCouponPic) >= Float.parseFloat(data.productTotalPrice))
            format = "0.00";
        else
            format = new DecimalFormat("0.00").format(Float.parseFloat(data.productTotalPrice) - Float.parseFloat(cashCouponPic));
        tvTotal.setText(format);
    }


    /**
     * Posts the user id to the cart endpoint with the same encryption as getAsyncData and keeps
     * the reply's data in readInfoData. Failures are only logged, and nothing on screen changes.
     */
    public void getAsyncReadInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());

        LogUtils.i("传输的值hi++=" + URLBuilder.format(map));
        try {
            OkHttpUtils
                    .post()
                    .url("https://backend.example/app/user/getUserIdCart")
                    .addParams("data", AESUtils.encryptData("YOUR_16_CHAR_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_CHAR_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<ReadInfoEntity>>() {
                        @Override
                        public BaseEntity<ReadInfoEntity> parseNetworkResponse(Response response) throws Exception {

                            // The body can be read only once, so it is read into a trimmed string
                            // before logging and parsing. Text that is not valid JSON makes Gson
                            // throw here.
                            String json = response.body().string().trim();


                            LogUtils.i("doAsyncGetContent json的值" + json);

                            // The anonymous TypeToken subclass keeps the full generic type, so
                            // Gson fills BaseEntity's data as a ReadInfoEntity rather than a map.
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<ReadInfoEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<ReadInfoEntity> response) {
                            // Only the code "200" counts as success; getCode() must not be null,
                            // or this line throws.
                            if (response != null && response.getCode().equals("200")) {


                                // A success with no data leaves the previous readInfoData in
                                // place.
                                if (response.getData() != null) {

                                    readInfoData = response.getData();
                                }

                            } else {
                                LogUtils.i("我挂了" + (response != null ? response.getMsg() : null));

                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了" + e);
                            if (call.isCanceled())
                                call.cancel();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "doAsyncGetContent: " + e);
        }

    }

    /**
     * On success it stores the reply in data and redraws the totals. On any failure it only logs,
     * so the previous data and screen stay as they were.
     */
    public void getAsyncData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("goodsIds", goodsIds);
        // Optional parameters are left out when null or empty rather than sent blank.
        if (goodsNum != null && !goodsNum.equals("")) {
            map.put("goodsNum", goodsNum);
        }
        if (cartIds != null && !cartIds.equals("")) {
            map.put("cartIds", cartIds);
        }

        if (skuId != null && !skuId.equals("")) {
            map.put("skuId", skuId);
        }

        LogUtils.i("传输的值hi++=" + URLBuilder.format(map));
        try {
            OkHttpUtils
                    .post()
                    .url("https://backend.example/app/product/getOrderView")
                    .addParams("data", AESUtils.encryptData("YOUR_16_CHAR_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_CHAR_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<SettlementGoodsBean>>() {
                        @Override
                        public BaseEntity<SettlementGoodsBean> parseNetworkResponse(Response response) throws Exception {

                            String json = response.body().string().trim();


                            LogUtils.i("doAsyncGetContent json的值" + json);

                            return new Gson().fromJson(json, new TypeToken<BaseEntity<SettlementGoodsBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<SettlementGoodsBean> response) {
                            // Same success rule as getAsyncReadInfo: only code "200" with a
                            // non-null code string.
                            if (response != null && response.getCode().equals("200")) {


                                if (response.getData() != null) {

                                    // data is assigned before showUserInfo so that setLastPic,
                                    // reached from there when a coupon is picked, computes from
                                    // this reply.
                                    data = response.getData();

                                    // showUserInfo declares IllegalAccessException, which is only
                                    // printed here.
                                    try {
                                        showUserInfo(response.getData());
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                LogUtils.i("我挂了" + (response != null ? response.getMsg() : null));

                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了" + e);
                            if (call.isCanceled())
                                call.cancel();
                        }

                    });
        } catch (Exception e) {
            // Failures while encrypting or building the request land here; they are logged and
            // nothing is shown to the user.
            e.printStackTrace();
            Log.i(TAG, "doAsyncGetContent: " + e);
        }

    }

    /**
     * 显示合计金额和商品数量
     */
    private void showUserInfo(SettlementGoodsBean response) throws IllegalAccessException {
        // Resets the total to the server value, then takes off a coupon picked earlier.
        tvTotal.setText(response.getGoodsTotalPrice());
        // e.g. a goodsSize of 3 shows "共3个".
        tvAltogether.setText("共" + response.getGoodsSize() + "个");
        if (couponPicked)
            setLastPic();

    }

}
