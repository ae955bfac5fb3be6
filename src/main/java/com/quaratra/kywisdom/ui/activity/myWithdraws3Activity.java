/*
 * Runs an Alipay cash-withdrawal screen. The user types an amount, a name and an Alipay account;
 * after validation and a confirmation dialog, the three values go to
 * HttpUtils.AsyncLaunchCashAlipay, which closes the screen 500 ms after a 200 reply. User info is
 * fetched in initData and again in onResume, and its cash balance is written into tvWithdrawPic,
 * which doubles as the amount hint. Several requests share one progress dialog, mDialog, which
 * their onBefore callbacks build and show and dismissDialog closes and nulls. One chain of helpers
 * fetches an Alipay auth string, runs the SDK's AuthTask on a worker thread, hands the result to
 * mHandler, pulls out auth_code, looks up the Alipay user and saves that account through encrypted
 * posts.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.PayResult;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.MineData;
import com.quaratra.kywisdom.entity.NormalEntity;
import com.quaratra.kywisdom.entity.UserAccountBean;
import com.quaratra.kywisdom.entity.withdrawEntity;
import com.quaratra.kywisdom.ui.adapter.mWithdrawPicAdapter;
import com.quaratra.kywisdom.utils.SecondClickUtils;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.kywisdom.view.EditInputFilter;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 提现
 */

public class myWithdraws3Activity extends BaseActivity {

    /**
     * The what value that startAuth puts on the Message carrying the auth result. mHandler acts
     * only on this value, and any other value falls to its default branch and is ignored.
     */
    private static final int SDK_AUTH_FLAG = 1001;
    /**
     * Amount field. Its raw text, untrimmed, is what AsyncLaunchCashAlipay sends as the withdrawal
     * amount. The empty check in onViewClicked looks only at the trimmed copy.
     */
    @BindView(R.id.et_pic)
    EditText etPic;
    @BindView(R.id.btn_withdraw_pic)
    TextView btnWithdrawPic;
    @BindView(R.id.tv_withdraw_pic)
    TextView tvWithdrawPic;
    /**
     * Adapter meant to display cashAmounts. showListPic calls notifyDataSetChanged on it after
     * refilling that list.
     */
    private mWithdrawPicAdapter mWithdrawPicAdapter;

    /**
     * Latest MineData from a successful doAsyncGetMyInfo. It is overwritten on each 200 reply and
     * left unchanged on failure.
     */
    private MineData useInfoData;
    private static final String TAG = "提现界面";
    /**
     * Account record from the server. doAsyncGetUserAccount and AsyncSaveAliPayInfo set it on
     * success. AsyncLaunchCash calls getAccountId on it, so it must be non-null before that call.
     * In toAddBank, null selects the "add" state.
     */
    private UserAccountBean useraccountbean;


    /**
     * Despite its name, this field holds the user's real name: its empty-check toast asks for a
     * name. It is sent after the account number, joined by a comma.
     */
    @BindView(R.id.et_aliPay_account)
    EditText etAliPayAccount;
    /**
     * Holds the Alipay account number, which the empty-check toast asks for. It is sent before the
     * name in the comma-joined account string.
     */
    @BindView(R.id.et_aliPay_num)
    EditText etAliPayNum;
    /**
     * Starts null. mHandler fills it from a successful auth result, and doAsyncGetAliPayUser sends
     * it as authCode. A failed or non-matching result leaves the earlier value in place.
     */
    String auth_code = null;

    /**
     * One progress dialog shared by every request whose callback overrides onBefore. dismissDialog
     * nulls it, so the next onBefore builds a fresh instance.
     */
    CustomProgressDialog mDialog;
    /**
     * Sent as bankType in the account requests and as cashType in AsyncLaunchCash, and forwarded
     * to the success screen. No method here reassigns it.
     */
    String bankType = "1";
    /**
     * Backing list for the amount adapter. showListPic clears and refills it in place, so the
     * adapter keeps pointing at the same list object.
     */
    private List<UserAccountBean.CashExplaninsBean> cashAmounts = new ArrayList<>();
    /**
     * Taken from the launching Intent, so it is null when the caller put no "type" extra. It is
     * forwarded to the withdraw-record screen and sent as the "type" parameter in AsyncLaunchCash.
     */
    String type;
    String cardNum = null;
    @Override
    protected int getContentView() {
        return R.layout.activity_my_withdraw_3;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, and type stays null in that case.
        type = getIntent().getStringExtra("type");
        setTitleText("提现");
        setNextText("提现记录");
        setNextTextColor(getResources().getColor(R.color.C66_66_66));
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    /**
     * Posts to the system-info endpoint with no form parameters. The call is tagged with this
     * activity so OkHttpUtils can cancel it by tag. The reply is parsed into
     * BaseEntity<withdrawEntity>.
     */
    private void doAsyncSystemInfo() {
        try {

            OkHttpUtils.post()
                    .url("https://api.example/app/user/getUserAccountSystemInfo")
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<withdrawEntity>>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<withdrawEntity> parseNetworkResponse(Response response) throws Exception {
                            // The response body can be read only once. It is trimmed so
                            // surrounding whitespace does not reach Gson, and the parsed object
                            // returned here is what onResponse receives.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncSustemInfo json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<withdrawEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<withdrawEntity> response) {
                            if (response != null && "200".equals(response.getCode())) {

                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新提现金额列表
     *
     * @param data
     */

    private void showListPic(UserAccountBean data) {
        // Precondition: data.cashExplanins must be non-null, because ArrayList.addAll throws
        // NullPointerException on a null collection. Clearing first replaces the list rather than
        // appending, so repeated refreshes do not pile up duplicates.
        cashAmounts.clear();
        cashAmounts.addAll(data.cashExplanins);
        mWithdrawPicAdapter.notifyDataSetChanged();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches user info every time the activity resumes, so the balance shown in
        // tvWithdrawPic is refreshed when the user comes back from another screen.
        doAsyncGetMyInfo();


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }


        }, 200);

    }

    @Override
    protected void initData() {

        // Starts both requests back to back. They run independently, and their replies can arrive
        // in either order.
        doAsyncGetMyInfo();
        doAsyncSystemInfo();


        // setFilters replaces the whole filter array, so EditInputFilter becomes the only filter
        // on the amount field, including any set in the layout.
        InputFilter[] filters = {new EditInputFilter()};
        etPic.setFilters(filters);
        etPic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // tvWithdrawPic shows the balance set in setUserData and doubles as a hint. It is
                // visible only while the amount field is empty. INVISIBLE keeps its layout space,
                // so nothing shifts while typing.
                if (s.length() > 0) {
                    if (tvWithdrawPic.getVisibility() == View.VISIBLE) {
                        tvWithdrawPic.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvWithdrawPic.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }
    /**
     * 用户数据信息
     */
    private void doAsyncGetMyInfo() {

        // Shows the shared dialog in onBefore and closes it in both onSuccess and onError, so the
        // spinner clears whether the request succeeds or fails.
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int errorCode, String message, String response) {
               // Parsing runs before the errorCode check, so the response must be valid JSON for
               // the expected type even when the server reports a failure.
               BaseEntity<MineData> baseEntity = new Gson().fromJson(response, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                // Only errorCode 200 counts as success. Any other code shows the server's message
                // as a toast, and the previous useInfoData and the displayed balance stay
                // unchanged.
                if (errorCode == 200) {
                    //请求成功
                    useInfoData = baseEntity.getData();
                    setUserData(baseEntity.getData());
                } else {
                    //请求失败
                    ToastUtils.showToast(myWithdraws3Activity.this, message);
                }
                //关闭dialog
                dismissDialog();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (call.isCanceled()) {
                    call.cancel();
                }
                //关闭dialog
                dismissDialog();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                //显示dialog
                if (mDialog == null) {
                    mDialog = new CustomProgressDialog(myWithdraws3Activity.this);
                    // Showing a dialog while the activity is finishing can fail because the window
                    // is going away. The guard skips show() then, although the dialog object is
                    // still created and kept in mDialog.
                    if (!myWithdraws3Activity.this.isFinishing()){
                        mDialog.show();
                    }
                } else {
                    if (!myWithdraws3Activity.this.isFinishing()){
                        mDialog.show();
                    }
                }
            }
        });


    }



    /**
     * Fetches the saved account for this user and bankType. The formatted parameter string is
     * AES-encrypted into the "data" field, and the same key string is RSA-encrypted with the
     * public key into "key". This lets the server recover the key and then the data.
     */
    private void doAsyncGetUserAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("bankType", bankType);
        LogUtils.i(" 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://api.example/app/user/getUserAccount")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<UserAccountBean>>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e.toString());
                            dismissDialog();
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            //显示dialog
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(myWithdraws3Activity.this);
                                if (!myWithdraws3Activity.this.isFinishing()){
                                    mDialog.show();
                                }
                            } else {
                                if (!myWithdraws3Activity.this.isFinishing()){
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public BaseEntity<UserAccountBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetUserAccount json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<UserAccountBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<UserAccountBean> response) {
                            // On a 200 reply, the record is stored for later use by
                            // AsyncLaunchCash and toAddBank, and the amount list is refreshed. Any
                            // other code, or a null parse, shows a generic network-failure toast
                            // instead of the server's message.
                            if (response != null && "200".equals(response.getCode())) {
                                useraccountbean = response.getData();

                                showListPic(response.getData());

                            } else {
                                ToastUtils.showToast(myWithdraws3Activity.this, "网络故障,请稍后再试 ");
                            }
                            //关闭dialog
                            dismissDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses one lazily created dialog across taps. setOnClickListener replaces the previous
     * confirm listener, so repeated calls do not stack launches. Confirming starts the withdrawal
     * request before dismissing the dialog.
     */
    private void showWithdrawDialog(final int position) {
        if (withdrawDialog == null) {
            withdrawDialog = new CustomNormalContentDialog(this);
        }
        if (!withdrawDialog.isShowing()) {
            withdrawDialog.show();
        }
        withdrawDialog.getTvTitle().setText("温馨提示");
        withdrawDialog.getTvContent().setText("您确定要提现吗？");
        withdrawDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AsyncLaunchCashAlipay();
                withdrawDialog.dismiss();
            }
        });


    }

    /**
     * Created on first use in showWithdrawDialog and kept for the activity's lifetime.
     */
    CustomNormalContentDialog withdrawDialog;

    @OnClick({R.id.title_rl_next, R.id.btn_withdraw_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the withdraw-record list and passes the same "type" extra this screen
            // received.
            case R.id.title_rl_next:
                Intent intent = new Intent(myWithdraws3Activity.this, LaunchCashListActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.btn_withdraw_pic:
                // Checks run in the order amount, name, Alipay account. The first empty field,
                // judged after trimming, shows its own toast and returns, so the later fields are
                // not checked.
                if (TextUtils.isEmpty(etPic.getText().toString().trim()) || etPic.getText().toString().trim().equals("")) {
                    ToastUtils.instant();
                    ToastUtils.init(this);
                    ToastUtils.custom("请输入提现金额", 250);
                    return;
                }
                if (TextUtils.isEmpty(etAliPayAccount.getText().toString().trim()) || etAliPayAccount.getText().toString().trim().equals("")) {
                    ToastUtils.instant();
                    ToastUtils.init(this);
                    ToastUtils.custom("请输入您的姓名", 250);
                    return;
                }
                if (TextUtils.isEmpty(etAliPayNum.getText().toString().trim()) || etAliPayNum.getText().toString().trim().equals("")) {
                    ToastUtils.instant();
                    ToastUtils.init(this);
                    ToastUtils.custom("请输入您的支付宝账号", 250);
                    return;
                }
                // The confirmation dialog opens only when SecondClickUtils.isFastClick() returns
                // true. Otherwise, a tap that passed every field check does nothing.
                if (SecondClickUtils.isFastClick()) {
                    showWithdrawDialog(0);
                }
                break;
        }
    }




    private void AsyncLaunchCashAlipay() {
        // The account argument is the Alipay account, a comma and the name. For example, account
        // "acct" and name "name" give "acct,name". The amount is sent exactly as typed, including
        // any surrounding spaces.
        HttpUtils.AsyncLaunchCashAlipay(etPic.getText().toString(), etAliPayNum.getText().toString() + "," + etAliPayAccount.getText().toString(), new HttpBeanCallback() {
            @Override
            public void onSuccess(int errorCode, final String message, String response) {
                Gson gson = new Gson();
                NormalEntity baseEntity = gson.fromJson(response, new TypeToken<NormalEntity>() {
                }.getType());
                // On 200, the screen waits 500 ms, closes the dialog, finishes, then toasts the
                // server message. Any other code only toasts, and the screen stays open for
                // another try. This callback has no onBefore, so dismissDialog here only closes a
                // dialog left open by another request.
                if (errorCode == 200) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            finish();
                            ToastUtils.instant();
                            ToastUtils.init(myWithdraws3Activity.this);
                            ToastUtils.custom(message, 250);
                        }
                    }, 500);

                } else {
                    ToastUtils.instant();
                    ToastUtils.init(myWithdraws3Activity.this);
                    ToastUtils.custom(message, 250);
                }
            }
        });
    }

    /**
     * Submits a withdrawal for the stored account, with pic as the amount. useraccountbean must
     * already be set, because its accountId is read while the parameters are built. The parameters
     * are AES-encrypted with an RSA-wrapped key, as in doAsyncGetUserAccount.
     */
    private void AsyncLaunchCash(final String pic) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("accountId", useraccountbean.getAccountId());
        params.put("cashMoney", pic);
        params.put("cashType", bankType);
        params.put("type", type);

        LogUtils.i("发起提现 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://api.example/app/user/saveUsercash")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncLaunchCash -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<NormalEntity>() {
                            }.getType());
                        }

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            //显示dialog
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(myWithdraws3Activity.this);
                                if (!myWithdraws3Activity.this.isFinishing()){
                                    mDialog.show();
                                }
                            } else {
                                if (!myWithdraws3Activity.this.isFinishing()){
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onResponse(NormalEntity response) {

                            // The dialog is closed and the button re-enabled before the result is
                            // checked, so the screen becomes usable again whatever the outcome.
                            dismissDialog();
                            btnWithdrawPic.setEnabled(true);

                            if (response != null && "200".equals(response.getCode())) {
                                // After a 500 ms delay, this screen finishes and
                                // mWithdrawSuccessActivity opens with the amount, the bankType and
                                // the account record, so that screen can show what was submitted.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                        finish();

                                        Intent intent = new Intent(myWithdraws3Activity.this, mWithdrawSuccessActivity.class);
                                        intent.putExtra("cashMoney", pic);
                                        intent.putExtra("bankType", bankType);
                                        intent.putExtra("bean", useraccountbean);
                                        startActivity(intent);
                                    }
                                }, 500);

                            } else {
                                // A non-200 reply shows the server's msg, and the user stays on
                                // this screen.
                                ToastUtils.showToast(myWithdraws3Activity.this, response.getMsg());

                            }


                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                            dismissDialog();
                            // The request failed before any reply, so the button is re-enabled to
                            // allow a retry.
                            btnWithdrawPic.setEnabled(true);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dismisses the dialog and drops the reference, so the next onBefore creates a new dialog.
     * When mDialog is already null, the call does nothing, so calling it several times is
     * harmless.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * First step of the Alipay auth chain. It asks the server for the auth string for this user,
     * and on a 200 reply passes response.getData().aliStr to startAuth. Other replies show the
     * generic network-failure toast.
     */
    private void doAsyncGetgetAliStr() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取支付宝授权 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://api.example/app/user/getAliStr")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetgetAliStr json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            if (response != null && "200".equals(response.getCode())) {
                                startAuth(response.getData().aliStr);
                            } else {
                                ToastUtils.showToast(myWithdraws3Activity.this, "网络故障,请稍后再试 ");

                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs AuthTask.authV2 on a new thread and posts the result map to mHandler as an
     * SDK_AUTH_FLAG message. Processing of the result then happens on the thread that owns
     * mHandler's looper.
     */
    private void startAuth(final String authInfo) {

        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(myWithdraws3Activity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

        };
        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Built with the no-argument Handler constructor while the activity is being created, so it is
     * bound to that thread's looper and handles auth results there rather than on the auth thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult authResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i(TAG, "授权成功: " + "-------  获取授权回调之后的数据  auth_code ===" + auth_code);
                        String result = authResult.getResult();
                        Log.i("Pay", "Pay:" + result);
                        // The raw result is split on '&', and the first segment containing
                        // "auth_code" is kept. For example, "a=1&auth_code=abc&b=2" keeps
                        // "auth_code=abc".
                        String[] str = result.split("&");
                        for (int i = 0; i < str.length; i++) {
                            if (str[i].contains("auth_code")) {
                                auth_code = str[i];
                                break;
                            }
                        }

                        // Keeps the text after the first '=' up to any next '='. Tracing the
                        // example, "auth_code=abc" becomes "abc", which doAsyncGetAliPayUser then
                        // sends as authCode.
                        if (auth_code.contains("auth_code")) {  //auth_code=202012345
                            auth_code = auth_code.split("=")[1];
                        }

                        Log.i(TAG, "handleMessage: " + auth_code);
                        doAsyncGetAliPayUser();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(myWithdraws3Activity.this, "授权失败",
                                Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    /**
     * Exchanges auth_code for the Alipay user. On a 200 reply, nickName and uid from the returned
     * MineData go to AsyncSaveAliPayInfo. Other codes toast the server's msg.
     */
    private void doAsyncGetAliPayUser() {
        Map<String, String> params = new HashMap<>();
        params.put("authCode", auth_code);
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://api.example/app/user/getAliUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e.toString());
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            if (response != null && "200".equals(response.getCode())) {
                                Log.i(TAG, "onResponse: "+response.getData().userNickname+"--------"+response.getData().uid);
                                AsyncSaveAliPayInfo(response.getData().nickName,response.getData().uid);
                            } else {
                                ToastUtils.showToast(myWithdraws3Activity.this, response.getMsg());
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last step of the auth chain. It saves the Alipay identity as the user's account, with
     * nickName as userName and uid as userAccount, under the current bankType. This request shows
     * no progress dialog.
     */
    private void AsyncSaveAliPayInfo(String nickName, String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("userName", nickName);
        params.put("userAccount", uid);
        params.put("bankType", bankType);

        LogUtils.i("保存支付宝 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://api.example/app/user/saveUserAccount")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<UserAccountBean>>() {

                        @Override
                        public BaseEntity<UserAccountBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncSaveAliPayInfo -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<UserAccountBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<UserAccountBean> response) {
                            if (response != null && "200".equals(response.getCode())) {
                                ToastUtils.showToast(myWithdraws3Activity.this, "支付宝授权成功");
                                // Replaces the stored record with the server's copy.
                                // AsyncLaunchCash then submits against this account's accountId.
                                useraccountbean = response.getData();
                            } else {
                                ToastUtils.showToast(myWithdraws3Activity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the bank-card editor. When an account record exists, its fields are prefilled and
     * state is "change"; otherwise only state "add" is passed. The editor's result returns under
     * request code 10376.
     */
    private void toAddBank() {
        Intent intent = new Intent(myWithdraws3Activity.this, AddUnionBankActivity.class);
        if (useraccountbean != null) {
            intent.putExtra("accountId", useraccountbean.getAccountId());
            intent.putExtra("userName", useraccountbean.getUserName());
            intent.putExtra("userAccount", useraccountbean.getUserAccount());
            intent.putExtra("bank", useraccountbean.getBank());
            intent.putExtra("bankOpen", useraccountbean.getBankOpen());
            intent.putExtra("state", "change");
        } else {
            intent.putExtra("state", "add");
        }
        startActivityForResult(intent, 10376);

    }

    /**
     * Shows the user's cash balance in tvWithdrawPic, which is the same view used as the amount
     * hint. nickname ends up empty when data.nickName is null or empty.
     */
    public void setUserData(MineData data) {
        // The balance text replaces whatever was there. Because the amount TextWatcher only
        // toggles this view's visibility, the balance reappears whenever the amount field is
        // emptied.
        tvWithdrawPic.setText(data.userCash);


        String nickname = "";
        if (data.nickName != null && !data.nickName.equals("")){
            nickname = data.nickName;
        }




        Log.i(TAG, "setUserData: " + type);
        Log.i(TAG, "setUserData: " + type);

    }
}
