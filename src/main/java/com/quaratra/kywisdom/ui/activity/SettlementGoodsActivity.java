/*
 * Shows the checkout screen for goods bought from a product page or the cart. It reads product
 * ids, quantity, SKU and cart ids from the launching intent. On every resume it posts an
 * AES-encrypted request for the order view, sending the RSA-encrypted key with it. A successful
 * reply is stored in data, feeds the goods list adapter, and fills the address and price labels.
 * Quantity buttons in the adapter call back here; the new count is taken from the stored reply and
 * the screen is requested again. The submit button passes the stored order data to
 * ConfirmOrderActivity, and the address rows open the address screens.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.SettlementGoodsBean;
import com.quaratra.kywisdom.ui.adapter.SettlementCartAdapter;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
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

public class SettlementGoodsActivity extends BaseActivity implements SettlementCartAdapter.ModifyCountInterface {
    private static final String TAG = "SettlementGoodsActivity";
    @BindView(R.id.frag_home_v_head)
    View viewHead;
    @BindView(R.id.tv_altogether)
    TextView tvAltogether;
    @BindView(R.id.frag_cart_tv_solve)
    TextView fragCartTvSolve;
    @BindView(R.id.order_detial_name)
    TextView tvOrderName;
    @BindView(R.id.order_detial_tel)
    TextView tvOrdeTel;
    @BindView(R.id.order_detial_address)
    TextView tvOrderAddress;
    @BindView(R.id.order_detial_pic)
    TextView tvPic;
    @BindView(R.id.order_detia_fare)
    TextView tvfare;
    @BindView(R.id.shopping_cat_total)
    TextView tvTotal;
    @BindView(R.id.frag_cart_rv_shop)
    RecyclerView goodRecyclerView;
    @BindView(R.id.rl_address_infos)
    RelativeLayout rlAddInfos;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddInfo;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.rl_user_show)
    RelativeLayout rlUserShow;
    @BindView(R.id.tv_user_name)
    TextView tvUserInfoName;
    @BindView(R.id.tv_user_tel)
    TextView tvUserInfoPhone;
    @BindView(R.id.tv_user_edit)
    TextView tvUserName;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;

    @BindView(R.id.tv_total_product_pic)
    TextView totalProductPic;

    @BindView(R.id.tv_new_add)
    TextView tvNewAdd;

    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Order data from the last successful reply; it stays null until the first reply arrives, and
     * the click handler and quantity callbacks read from it.
     */
    private LinearLayoutManager layoutManager;
    SettlementCartAdapter mAdapter;
    private List<SettlementGoodsBean.ProductsBean> mList;

    private CalendarviewDialog myCalendarviewDialog;
    private SettlementGoodsBean data;

    private String goodsIds;
    private String cartIds;
    /**
     * Quantity sent as productNum; it defaults to 1 when the intent carries no count, and the
     * quantity callbacks overwrite it.
     */
    int goodsNum;
    private String skuId;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_settlement;
    }

    /**
     * Reads the launch extras once. goodsNum comes in as a string, and Integer.parseInt throws
     * NumberFormatException when that text is not a number.
     */
    @Override
    protected void initView() {
        hideTitle();
        goodsIds = getIntent().getStringExtra("goodsIds");
        if (getIntent().getStringExtra("goodsNum") != null) {
            goodsNum = Integer.parseInt(getIntent().getStringExtra("goodsNum"));
        } else {
            goodsNum = 1;
        }

        skuId = getIntent().getStringExtra("skuId");
        cartIds = getIntent().getStringExtra("cartIds");
        Log.i(TAG, "onSubmit: " + goodsIds + " goodsNum : " + goodsNum + " skuId : " + skuId + " cartIds : " + cartIds);
        setTitleText("填写订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setToolBarColor(this,false);
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    /**
     * Refetches every time the screen returns to the front, including after the address screens
     * opened below are closed, so new address and price data replace the old.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAsyncData();

    }

    /**
     * The adapter starts with an empty list and is filled later through setData when a reply
     * arrives.
     */
    @Override
    protected void initData() {


        mList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        goodRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SettlementCartAdapter(this, mList, goodsIds);
        goodRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the list does not take part in nested scroll, so it scrolls
        // together with its parent layout.
        goodRecyclerView.setNestedScrollingEnabled(false);
        // Routes the adapter's quantity callbacks to doIncrease and doDecrease below.
        mAdapter.setModifyCountInterface(this);

    }

    /**
     * Butter Knife calls this for each id listed in the annotation, and the switch branches on the
     * clicked view's id.
     */
    @OnClick({R.id.frag_cart_tv_solve, R.id.rl_address_infos, R.id.rl_address_info, R.id.tv_user_name, R.id.tv_new_add, R.id.tv_user_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_cart_tv_solve:
                Intent confirmIntent = new Intent(this, ConfirmOrderActivity.class);

                String remarks = etRemarks.getText().toString();
                // Nothing happens if no reply has been stored yet.
                if (data!=null){

                // A null or empty address id blocks submission and shows a toast instead.
                if (data.userAddress.getUser_address_id()!=null &&!data.userAddress.getUser_address_id().equals("")) {
                    confirmIntent.putExtra("goodsTotalPrice", data.getGoodsTotalPrice());
                    //这里要穿一个用户币的余额
                    confirmIntent.putExtra("userCash", data.userCash);
                    confirmIntent.putExtra("cashCouponPic",data.userCoupon);
                    confirmIntent.putExtra("userAddressId", data.userAddress.getUser_address_id());
                    confirmIntent.putExtra("PayType", "convert");
                    Bundle bundle = new Bundle();
                    bundle.putString("key2", "456");
                    confirmIntent.putExtras(bundle);
                    confirmIntent.putExtra("goodsIds", goodsIds);
                    // Sent as a string so the receiving screen can read it the same way initView
                    // reads it here.
                    confirmIntent.putExtra("goodsNum", String.valueOf(goodsNum));
                    confirmIntent.putExtra("skuId", skuId);
                    confirmIntent.putExtra("cartIds", cartIds);
                    // Takes the product id of the first goods entry only, so the reply must hold
                    // at least one item.
                    confirmIntent.putExtra("productId",data.getGoods().get(0).productId);
                    confirmIntent.putExtra("remarks", remarks);
                    startActivity(confirmIntent);
                }else {
                    ToastUtils.showToast(SettlementGoodsActivity.this,"您还没有地址，请先去添加地址！");
                }
                }
                break;
            // Both the filled address row and the user name open the address picker; the
            // add-address row below uses the same request code.
            case R.id.rl_address_info:
            case R.id.tv_user_name:
                Intent intent = new Intent(this, GoodsAddrsActivity.class);
                intent.putExtra("type", "0");//type是个标志跳转过去的时候直接判断在哪里进
                intent.putExtra("state", "choose");//进入的时选择地址还是编辑地址
                startActivityForResult(intent, 6537);
                break;
            case R.id.rl_address_infos:
                Intent addIntent = new Intent(this, EditAddAddressActivity.class);
                addIntent.putExtra("type", "0");//type是个标志跳转过去的时候直接判断在哪里进
                addIntent.putExtra("state", "add");//进入的时选择地址还是编辑地址
                startActivityForResult(addIntent, 6537);
                break;
            case R.id.tv_new_add:
                Intent newAddIntent = new Intent(this, EditAddAddressActivity.class);
                newAddIntent.putExtra("type", "0");//type是个标志跳转过去的时候直接判断在哪里进
                startActivity(newAddIntent);
                break;
            // The editor gets the current address and type "1" only when both data and its address
            // exist; otherwise it opens with no extras.
            case R.id.tv_user_edit:
                Intent editIntent = new Intent(this, EditAddAddressActivity.class);
                try {
                    if(data!=null&& ObjectUtils.isNotNullObject(data.userAddress)){
                        editIntent.putExtra("UserAddress",data.userAddress);
                        editIntent.putExtra("type", "1");//type是个标志跳转过去的时候直接判断在哪里进
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    Log.i(TAG, "onViewClicked: "+e.toString());
                }
                startActivity(editIntent);
                break;
            default:
                break;
        }
    }


    /**
     * The dialog is created once and reused, and it is shown only if it is not already showing;
     * the date listener is set again on every call.
     */
    private void showDialogs() {
        if (myCalendarviewDialog == null) {
            myCalendarviewDialog = new CalendarviewDialog(this);
            myCalendarviewDialog.setCustomDialog();
        }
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
     * Builds the request with only the values that are set. For example, goodsIds "12", goodsNum
     * 2, an empty skuId and a null cartIds give userId, productId=12 and productNum=2.
     */
    public void getAsyncData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        if (goodsIds != null) {
            map.put("productId", goodsIds);
        }
        if (goodsNum != 0) {
            map.put("productNum", String.valueOf(goodsNum));
        }

        if (skuId != null && !skuId.equals("")) {
            map.put("skuId", skuId);
        }
        if (cartIds != null && !cartIds.equals("")) {
            map.put("skuIds", cartIds);
        }

        LogUtils.i("传输的值hi++=" + URLBuilder.format(map));

        // The formatted map is AES-encrypted as "data", and the same key is RSA-encrypted as "key"
        // so the server can decrypt the payload; tag(this) lets requests be cancelled by this
        // activity.
        try {
            OkHttpUtils.post().url("https://api.shop.example/app/product/getOrderView")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<SettlementGoodsBean>>() {

                        // Reads the body once and trims it, then lets Gson parse it; the TypeToken
                        // keeps the generic BaseEntity<SettlementGoodsBean> type, which a plain
                        // class literal would lose.
                        @Override
                        public BaseEntity<SettlementGoodsBean> parseNetworkResponse(Response response) throws Exception {
                            String content = response.body().string().trim();
                            LogUtils.i("doAsyncGetContent json的值" + content);
                            return new Gson().fromJson(content, new TypeToken<BaseEntity<SettlementGoodsBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<SettlementGoodsBean> response) {
                            // Only code "200" counts as success; any other reply shows the
                            // server's message, and a null reply is ignored.
                            if (response != null && response.getCode().equals("200")) {
                                try {
                                    // An empty payload leaves the earlier data and screen content
                                    // in place.
                                    if (response.getData() != null) {
                                        data = response.getData();
                                        mAdapter.setData(response.getData().getGoods());
                                        showUserInfo(response.getData());
                                    }
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }

                            } else if (response != null) {
                                ToastUtils.showToast(SettlementGoodsActivity.this, response.getMsg());
                                LogUtils.i("我挂了" + response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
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

    /**
     * Shows one of two address rows: the add-address row when the address id is null, otherwise
     * the filled row with name, phone and area plus detail. It expects userAddress to be present.
     */
    private void showUserInfo(SettlementGoodsBean bean) throws IllegalAccessException {
        Log.i(TAG, "doAsyncGetContent: " + bean.userAddress.getUser_name());
        if (bean.userAddress.getUser_address_id() != null) {
            rlAddInfos.setVisibility(View.GONE);
            rlAddInfo.setVisibility(View.VISIBLE);
            tvOrderName.setText(bean.userAddress.getUser_name());
            tvOrdeTel.setText(bean.userAddress.getUser_phone());
            tvOrderAddress.setText(bean.userAddress.getAddress_area() + bean.userAddress.getAddress_detail());

        } else {
            rlAddInfos.setVisibility(View.VISIBLE);
            rlAddInfo.setVisibility(View.GONE);
        }
        tvfare.setText(bean.postage);
        tvPic.setText(bean.productTotalPrice);

        // The total price appears in two places, the summary row and the bottom bar.
        tvTotal.setText(bean.totalPrice);
        tvAltogether.setText("共" + bean.getGoodsSize() + "个");
        tvTotalNum.setText("共 " + bean.getGoodsSize() + " 件商品  实付：");

        totalProductPic.setText(bean.totalPrice);

    }

    /**
     * Starts from the count in the stored reply at that position, not the local goodsNum. For
     * example, productNum "3" becomes 4, and the screen is requested again with productNum=4.
     */
    @Override
    public void doIncrease(int position, View showCountView) {
        goodsNum = Integer.parseInt(data.getGoods().get(position).productNum);

        goodsNum = goodsNum + 1;
        getAsyncData();
    }

    /**
     * A count of 1 shows a toast and sends no request. For example, "2" becomes 1 and the screen
     * is refetched.
     */
    @Override
    public void doDecrease(int position, View showCountView) {
        goodsNum = Integer.parseInt(data.getGoods().get(position).productNum);
        if (goodsNum == 1) {
            ToastUtils.showToast(SettlementGoodsActivity.this, "数量不能在减了");
            return;
        }
        goodsNum = goodsNum - 1;
        getAsyncData();
    }

    @Override
    public void childDelete(int groupPosition, int childPosition) {

    }
}
