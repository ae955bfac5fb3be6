/*
 * Shows the user's wallet. Each onResume posts the user id to a wallet endpoint, AES-encrypted,
 * with the key sent RSA-encrypted. On a "200" code the result is stored in data, and setData fills
 * the balance views, an explanation list, a banner and a rotating tip switcher. onViewClicked
 * reads data for the frozen-funds dialog and the withdraw action, so both do nothing before the
 * first successful response. onDestroy dismisses and releases the lazily created dialog and asks
 * OkhttpFileUtils to cancel requests tagged with this activity.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.myWallEntity;
import com.quaratra.kywisdom.ui.adapter.TextViewListThreeAdapter;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.kywisdom.utils.OkhttpFileUtils;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class myWalletsActivity extends BaseActivity {

    UpDownViewSwitcher viewSwitcher;
    TextView tvPic;
    BGABanner banner;
    TextView tvQueAnswers;
    TextView etWithdrawPic;
    RecyclerView mRecyclerView3;

    /**
     * Shared by reference with the adapter; cleared and refilled on each successful response
     * before setData builds a new adapter over it.
     */
    List<myWallEntity.MoneyExplainsBean>  mExplainList = new ArrayList<>();
    private TextViewListThreeAdapter adapter;

    /**
     * Null until the first successful wallet response; onViewClicked checks it before use.
     */
    private myWallEntity data;
    WithdrawDocDialog withdrawDocDialog;

    /**
     * Reached through the view binder for the four bound ids; any other id falls through and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_app:
                IntentUtils.IntentToConverList(this);
                break;
            case R.id.tv_pic_freeze:
                if (data != null) {
                    showDialog();
                }
                break;
            case R.id.tv_pic_letter:
                // Opens the withdraw screen only when the cash balance is positive: "0.00" parses
                // to 0 and is ignored. parseFloat needs user_cash to be numeric text.
                if (data != null && Float.parseFloat(data.getUser_cash()) > 0) {
                    IntentUtils.IntentToGoWithdraw(this, "0");
                }
                break;
            case R.id.tv_title_2:
                startActivity(new Intent(this,LaunchCashListActivity.class));
                break;
        }
    }

    /**
     * Reuses one dialog across clicks and shows it only if it isn't already showing, then
     * refreshes its text from the first frozen explanation each time.
     */
    private void showDialog() {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);
        // Turns literal backslash-n pairs in the server text into real line breaks.
        withdrawDocDialog.getDesc().setText(data.getFrozenExplains().get(0).getSystemValue().replace("\\n","\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(data.getFrozenExplains().get(0).getSystemMsg());
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);

        // The button only dismisses the dialog and keeps the instance for the next click;
        // dismissDialog in onDestroy releases it.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawDocDialog.dismiss();
            }
        });

    }

    @Override
    protected void initView() {
        setTitleText("我的钱包");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
    }

    @Override protected int getContentView() { return R.layout.activity_my_wallets; }
    /**
     * Fetching here rather than in initData reloads the wallet each time the activity comes back
     * to the foreground.
     */
    @Override protected void onResume() {
        super.onResume();
        doAsyncGetWallet();
    }

    private void doAsyncGetWallet() {
        // URLBuilder.format encodes the map and it is AES-encrypted into the data parameter; the
        // AES key goes RSA-encrypted as the key parameter.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        LogUtils.i("邀请好友页面数据接口 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.wallet-api.example/app/user/getUserWallet")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_BYTES", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myWallEntity>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<myWallEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<myWallEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<myWallEntity> response) {
                            if (response != null) {
                                // A null parse result or any other code leaves the previous data
                                // and views unchanged.
                                if ("200".equals(response.getCode())) {

                                    data = response.getData();

                                    // Clearing before addAll stops repeated resumes from
                                    // duplicating explanation rows.
                                    mExplainList.clear();
                                    mExplainList.addAll(response.getData().getMoneyExplains());

                                    setData(response.getData());
                                }
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * data is final so the switcher listener can read mustSees later. Each successful fetch calls
     * this again and rebuilds the adapter, banner delegate and switcher listener.
     */
    public void setData(final myWallEntity data) {
        tvPic.setText(data.getUser_cash());
        tvQueAnswers.setText(data.getUser_frozen());
        // Total is cash plus frozen, e.g. "12.5" and "3" give 15.5, shown as "15.50". The pattern
        // forces two decimals and at least one integer digit, so 0.5 shows "0.50".
        float total = Float.parseFloat(data.getUser_cash()) + Float.parseFloat(data.getUser_frozen());
        etWithdrawPic.setText(new DecimalFormat("##0.00").format(total));

        mRecyclerView3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TextViewListThreeAdapter(this, mExplainList);
        mRecyclerView3.setAdapter(adapter);

        banner.setDelegate(new BGABanner.Delegate<View, myWallEntity.BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, myWallEntity.BannerBean model, int position) {
                Intent intent = new Intent(myWalletsActivity.this, NormalWebViewActivity.class);
                // Every banner item opens the same share page; model and position are not used.
                intent.putExtra("url", "/app/user/getMyShare?userId=" + mUtils.getUid());
                intent.putExtra("title", "分享赚佣金");
                intent.putExtra("titlColor", "yes");
                startActivity(intent);
            }
        });
        banner.setAdapter(new BGABanner.Adapter<View, myWallEntity.BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, myWallEntity.BannerBean model, int position) {
                SimpleDraweeView simpleDraweeView = itemView.findViewById(R.id.sdv_item_fresco_content);
                simpleDraweeView.setImageURI(Uri.parse(model.getBanner_img()));
            }
        });
        // This layout is inflated for each banner item and must contain sdv_item_fresco_content
        // for fillBannerItem.
        banner.setData(R.layout.mine_recycle_wall_banner_content, data.getBanner(), null);

        viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
            @Override
            public void switchTONextView(View currentView, int showNextId) {
                if (currentView == null)
                    return;

                // The modulo wraps showNextId onto the tip list, e.g. id 7 with 3 tips shows index
                // 1, so mustSees must not be empty.
                String systemValue = data.getMustSees().get(showNextId % data.getMustSees().size()).getSystemValue();

                TextView text = currentView.findViewById(R.id.textview);
                text.setText(systemValue);
                currentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        });
        // switch_views is the layout the listener fills, so it must contain the textview id.
        viewSwitcher.setContentLayout(R.layout.switch_views);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity and releases the dialog so neither
        // outlives the screen.
        OkhttpFileUtils.getInstance().cancelTag(this);
        dismissDialog();
    }


    private void dismissDialog() {
        if (null != withdrawDocDialog) {
            withdrawDocDialog.dismiss();
            withdrawDocDialog = null;
        }
    }


}
