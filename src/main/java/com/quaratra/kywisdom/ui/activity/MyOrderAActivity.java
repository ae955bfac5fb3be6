/*
 * Shows the signed-in user's order counts and opens the matching order list when a tile is tapped.
 * Each time the screen resumes, doAsyncGetMyInfo posts the user id to the server and parses the
 * reply into BaseEntity<MineData>. When the reply's code is "200", setUserData writes six counts
 * into the text views. onViewClicked turns a tapped tile into an Intent whose "page" and "title"
 * extras tell MineOrderActivity which list to show. The text-view fields and the click routing are
 * set up by MyOrderAActivity_ViewBinding.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.MineData;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class MyOrderAActivity extends BaseActivity {


    /**
     * These six views hold the counts on the order tiles. setUserData fills them in order from
     * state0 to state4, then from getExOrderCount.
     */
    @BindView(R.id.tv_title_1_2)
    TextView tvTitle12;
    @BindView(R.id.tv_title_2_2)
    TextView tvTitle22;
    @BindView(R.id.tv_title_3_2)
    TextView tvTitle32;
    @BindView(R.id.tv_title_4_2)
    TextView tvTitle42;
    @BindView(R.id.tv_title_5_2)
    TextView tvTitle52;
    @BindView(R.id.tv_title_6_2)
    TextView tvTitle62;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_order_;
    }

    @Override
    protected void initView() {
        setTitleText("我的订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the counts each time the screen comes back
        // to the foreground, so changes made on a screen opened from here show on return.
        doAsyncGetMyInfo();

    }


    /*
 *@功能：获取用户信息 *
 */
    private void doAsyncGetMyInfo() {
        // The map is serialised by URLBuilder.format and AES-encrypted under a fixed key string
        // into "data". That same key string is sent alongside as "key", encrypted with the RSA
        // public key.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息" + " 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://shop.example/app/user/getUser")// 地址
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_BYTES", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                    // An OkHttp body can be consumed only once, so it is read into one string that
                    // serves both the log line and the Gson parse.
                    String json = response.body().string().trim();
                    LogUtils.i("userMessage json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<MineData> response) {
                    // A null result, or any code other than the string "200", leaves the views
                    // showing their previous values.
                    if (response != null && "200".equals(response.getCode())) {
                        //填充信息
                        setUserData(response.getData());
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown by the encryption calls while building the request end here and
            // are only printed, so the screen keeps its old counts.
            e.printStackTrace();
        }

    }

    /**
     * Expects a non-null MineData; onResponse passes response.getData() straight through.
     */
    public void setUserData(MineData data) {
        tvTitle12.setText(data.state0);
        tvTitle22.setText(data.state1);
        tvTitle32.setText(data.state2);
        tvTitle42.setText(data.state3);
        tvTitle52.setText(data.state4);
        tvTitle62.setText(data.getExOrderCount());

    }

    public void onClicked(View v) {

    }

    @OnClick({R.id.rl_order_all_1, R.id.rl_order_all_2, R.id.rl_order_all_3, R.id.rl_order_all_4, R.id.rl_order_all_5, R.id.rl_order_all_6,R.id.rl_order_all_refund})
    public void onViewClicked(View view) {
        // Tiles 1 to 5 open MineOrderActivity with page 1 to 5 and a matching title, and the
        // refund tile sends page 6. Tile 6 opens MyConvertOrderActivity with no extras. Example:
        // tapping rl_order_all_3 sends page 3 and title "待核销".
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_order_all_1:
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 1);
                intent.putExtra("title", "待付款");
                break;
            case R.id.rl_order_all_refund:
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 6);
                intent.putExtra("title", "退款");
                break;
            case R.id.rl_order_all_2:
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 2);
                intent.putExtra("title", "待预约");
                break;
            case R.id.rl_order_all_3:
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 3);
                intent.putExtra("title", "待核销");
                break;
            case R.id.rl_order_all_4:
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 4);
                intent.putExtra("title", "待评价");
                break;
            case R.id.rl_order_all_5:
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 5);
                intent.putExtra("title", "已完成");
                break;
            case R.id.rl_order_all_6:
                intent = new Intent(MyOrderAActivity.this, MyConvertOrderActivity.class);
                break;
        }
        startActivity(intent);
    }
}
