/*
 * Shows cash vouchers in two tabs, choosing the income or the expense tab titles from the intent's
 * "page" extra, and on a title-bar tap fetches the voucher usage rules and shows them in a dialog.
 * initView reads the title and the page value from the intent, and initData uses that page value
 * to build one MineTicketFrag per tab and connect them to the pager and tab layout. The view
 * binding routes taps on the next button to onViewClicked, which starts doAsyncSustemInfo. That
 * request's success callback passes the returned list to showDialog, which creates one dialog on
 * first use and reuses it afterwards.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.SystemConfigBean;
import com.quaratra.kywisdom.ui.adapter.MineOrderTabAdapter;
import com.quaratra.kywisdom.ui.fragment.MineTicketFrag;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.kywisdom.view.NoScrollViewPager;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.common_util.tabLayoutUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 现金券
 */

public class MineCashVoucherListActivity extends BaseActivity {
    private static String TAG = "MineCashVoucherListActivity";
    /**
     * Both arrays hold two titles; the loop in initData takes its length from ticketIncome, so
     * ticketExpense must be at least as long.
     */
    String[] ticketIncome = new String[]{"好友赠送","下单返券"};
    String[] ticketExpense = new String[]{"已用现金券","已赠现金券"};
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * 0 selects the income titles and any other value the expense titles; the same value is also
     * passed to every fragment.
     */
    private int page;
    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;

    @BindView(R.id.title_view)
    View vLine;

    @BindView(R.id.title_tv_next)
    TextView tvNext;
    private MineTicketFrag instant;
    /**
     * Created on the first showDialog call and reused on later calls.
     */
    WithdrawDocDialog withdrawDocDialog;
    @Override
    protected void initView() {
        setTitleText(getIntent().getStringExtra("title"));
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        tvNext.setTextColor(getResources().getColor(R.color.C66_66_66));
        setTablayoutColor(getResources().getColor(R.color.white));
        // Defaults to 0, so an intent without "page" shows the income tabs.
        page = getIntent().getIntExtra("page",0);
        Log.i(TAG, "initView: "+page);
    }

    @Override
    protected void initData() {

        // Example: with page = 1 this adds MineTicketFrag.instant(0, 1) and instant(1, 1), titled
        // 已用现金券 and 已赠现金券 in that order.
        for (int i = 0; i < ticketIncome.length; i++) {
            mFragment.add(MineTicketFrag.instant(i,page));
            if(page == 0){
                mTitle.add(ticketIncome[i]);
            }else{
                mTitle.add(ticketExpense[i]);
            }
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        tabLayoutUtils.setTabWidth(tabLayout,100);

    }

    private void doAsyncSustemInfo() {
        // The map is formatted by URLBuilder, AES-encrypted and sent as "data"; the AES key itself
        // is RSA-encrypted and sent as "key", so the server can recover it and then decrypt the
        // data.
        Map<String,String> map = new HashMap<String,String>();
        map.put("systemKey","COUPON_EXPLANIN");
        LogUtils.i("获取现金券使用规则 传输的值"+URLBuilder.format(map));
        // The encryption helpers can throw; if they do, the catch below prints the trace, no
        // request is sent and the user sees nothing.
        try {
            OkHttpUtils.post().url("https://www.shop.example/app/genericClass/getSustemInfo")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .build().execute(new Utils.MyResultCallback<BaseListEntity<SystemConfigBean>>(){
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }

                }

                @Override
                public BaseListEntity<SystemConfigBean> parseNetworkResponse(Response response) throws Exception {
                    // The body is read as a string and trimmed, then Gson parses it; the anonymous
                    // TypeToken keeps the generic type BaseListEntity<SystemConfigBean> so that
                    // data comes back as a list of beans.
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncSustemInfo json的值"+ json);
                    return new Gson().fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {}.getType());
                }

                @Override
                public void onResponse(BaseListEntity<SystemConfigBean> response) {
                    // Only the code string "200" counts as success; a null result or any other
                    // code shows the network-failure toast instead of the dialog.
                    if (response != null && "200".equals(response.getCode())) {
                        showDialog(response.getData());
                    }else{
                        ToastUtils.showToast(MineCashVoucherListActivity.this,"网络故障,请稍后再试 ");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses only the first list entry: its systemValue becomes the body and its systemMsg the
     * title; an empty list makes get(0) throw.
     */
    private void showDialog( List<SystemConfigBean> content) {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(this);
        }
        // When the dialog is already open it is not shown again; its texts are simply replaced
        // below.
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        // Each two-character backslash-n sequence in the server text is replaced with a real line
        // break before the text is displayed.
        withdrawDocDialog.getDesc().setText(content.get(0).getSystemValue().replace("\\n","\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(content.get(0).getSystemMsg());
        // The listener is set again on every call; a tap only dismisses the dialog, so the same
        // instance can be shown next time.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawDocDialog.dismiss();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_cash_voucher;
    }

    /**
     * Bound to the title bar's next button: shows the voucher rules.
     */
    public void onViewClicked() {
        // Every tap sends a new request; results are not cached between taps.
        doAsyncSustemInfo();
    }
}
