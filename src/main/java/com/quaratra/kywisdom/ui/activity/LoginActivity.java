/*
 * Runs a screen that switches between password login and SMS-code registration, and also offers QQ
 * and WeChat sign-in. The `type` field ("0" login, "1" register) decides which inputs the submit
 * button checks and which request it sends; toRegister and the tv_login branch change the visible
 * widgets to match. A background thread posts a tick to mHandler once a second while isSend is
 * true, and the handler counts countTime down on the send-code label. Third-party sign-in fills
 * icon, gender, name and openId from the platform data, then doRequestOpenId asks the server
 * whether that id is bound. If it is bound, the user goes straight to MainActivity; if not, the
 * screen switches to registration and those fields go out with doAsyncRegister.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.MyApplication;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.NormalEntity;
import com.quaratra.kywisdom.entity.UserIdBean;
import com.quaratra.kywisdom.entity.UserInfoEntity;
import com.quaratra.kywisdom.event.UesrStateEvent;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.kywisdom.utils.SecondClickUtils;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.kywisdom.wxapi.WXEntryActivity;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.tv_fright_password)
    TextView tvFrightPwd;
    @BindView(R.id.btn_register)
    TextView loginBtn;
    @BindView(R.id.inputCode)
    EditText inputCode;
    @BindView(R.id.tv_send_code)
    TextView sendCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.re_code)
    RelativeLayout reCode;
    @BindView(R.id.view_login_line)
    View viewLoginline;
    @BindView(R.id.view_register_line)
    View viewRegisterline;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.ll_other_login)
    LinearLayout llOtherLogin;

    /**
     * Created once in initData and started by the first send-code request; onDestroy interrupts
     * it, which ends its loop.
     */
    private SMSThread mThread;
    /**
     * While true, the SMS thread posts one tick per second. It is set when a code request starts
     * and cleared on failure or when the countdown reaches zero.
     */
    boolean isSend = false;
    //获取验证码错误
    boolean isNetError = false;
    //0 登录，1 注册
    private String type ="0";
    /**
     * Profile fields filled by the QQ or WeChat callbacks and passed to doAsyncRegister. A
     * non-null openId makes toRegister hide rlLogin and makes the register tab use the third-party
     * label.
     */
    private String icon;
    private String gender;
    private String name;
    private String openId;
    //倒计时时间
    int countTime = 60;
    /**
     * Message codes for mHandler: TAG_SMS comes from SMSThread, and TAG_AUTH_SUC, TAG_AUTH_CANCEL
     * and TAG_ERROR come from the platform listeners.
     */
    final int TAG_SMS = 0x11;
    final int TAG_AUTH_SUC = 0x12;
    final int TAG_AUTH_CANCEL = 0x13;
    final int NET_ERROR = 0x88;
    final int TAG_ERROR = 0x89;
    private PlatformDb platDB;
    /**
     * Taken from the launching intent. When present, the screen opens in register mode, and it is
     * sent along with the registration request.
     */
    private String resultString;
    /**
     * Created lazily by the login request's progress callback; disMissDialog nulls it, so the next
     * login builds a fresh dialog.
     */
    private CustomProgressDialog mDialog;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgainment;
    @BindView(R.id.checkbox)
    CheckBox cbAgreement;
    /**
     * Set to "QQ" or "weChat" by doRequestOpenId only when the third-party id is not yet bound;
     * for a plain phone registration it stays null.
     */
    private String loginType;
    /**
     * Prefills phone and password from the "tel" and "pass" extras when they are non-empty. When
     * resultString is present, it switches to register mode with the agreement box unchecked, so
     * the button stays disabled until the user ticks it.
     */
    @Override
    protected void initView() {
        String tel = getIntent().getStringExtra("tel");
        String pass = getIntent().getStringExtra("pass");
        resultString = getIntent().getStringExtra("resultString");
        if (!TextUtils.isEmpty(tel)) {
            account.setText(tel);
        }
        if (!TextUtils.isEmpty(pass)) {
            etPwd.setText(pass);
        }

        if(resultString!=null){
            toRegister(getString(R.string.register_btn));
            loginBtn.setEnabled(false);
            cbAgreement.setVisibility(View.VISIBLE);
            cbAgreement.setChecked(false);
            llAgainment.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // The thread is only constructed here; it is not started until doAsyncSendMS runs, so
        // isSend begins false and no ticks are posted.
        mThread = new SMSThread();
        if (!mThread.isInterrupted())
            isSend = false;

        // Ties the submit button to the agreement box. Login mode hides the box and re-enables the
        // button directly, so in practice this gates only registration.
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    loginBtn.setEnabled(true);
                }else{
                    loginBtn.setEnabled(false);
                }
            }
        });

    }

    /**
     * Loops until interrupted. Each pass with isSend set sleeps 1000 ms and then posts TAG_SMS, so
     * the label changes on the handler's thread and not here.
     */
    private class SMSThread extends Thread {


        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // Interrupted by onDestroy: the countdown ends with the screen.
                        return;
                    }
                    Message msg = mHandler.obtainMessage();
                    msg.what = TAG_SMS;
                    msg.sendToTarget();

                }
            }
        }
    }

    /**
     * Single entry point for every clickable view on the screen; the branches below dispatch on
     * the view id.
     */
    @OnClick({R.id.title_ll_back, R.id.btn_register, R.id.tv_send_code, R.id.tv_fright_password, R.id.tv_login, R.id.tv_register, R.id.tv_poli,R.id.tv_policy, R.id.iv_qq_login, R.id.iv_wechat_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_ll_back:
                onBackPressed();
                break;
            case R.id.btn_register:
                // A phone number is required in both modes before anything else is checked.
                if (TextUtils.isEmpty(account.getText()) || account.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入您的手机号");
                    return;
                }
                //注册
                if (type.equals("1")){
                    // Registration needs a password of at least 6 characters and an SMS code. The
                    // login branch below checks only that the password is non-empty.
                    if (TextUtils.isEmpty(etPwd.getText()) || etPwd.getText().toString().equals("")) {
                        ToastUtils.showToast(this, "请输入您的密码");
                        return;
                    }
                    if (etPwd.getText().toString().length() < 6) {
                        ToastUtils.showToast(this, "密码不小于6位");
                        return;
                    }
                    if (TextUtils.isEmpty(inputCode.getText()) || inputCode.getText().toString().equals("")) {
                        ToastUtils.showToast(this, "请输入验证码");
                        return;
                    }
                }else{

                    if (TextUtils.isEmpty(etPwd.getText()) || etPwd.getText().toString().equals("")) {
                        ToastUtils.showToast(this, "请输入您的密码");
                        return;
                    }
                }

                // isValidPhone shows its own toast on failure. A request goes out only when
                // SecondClickUtils.isFastClick returns true. The password is trimmed before
                // sending; the account text is sent as typed.
                if ((isValidPhone(account.getText().toString())) ){
                    if (SecondClickUtils.isFastClick()){
                        if (type.equals("0")) {
                            doAsyncLogin(account.getText().toString(),etPwd.getText().toString().trim());
                        } else {
                            doAsyncRegister(account.getText().toString(), inputCode.getText().toString(),etPwd.getText().toString().trim());
                        }
                    }
                }
                break;
            case R.id.tv_send_code:
                // Sending a code needs a non-empty, well-formed phone number; the countdown itself
                // starts in the request's onBefore callback.
                if (TextUtils.isEmpty(account.getText()) || account.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入您的手机号");
                    return;
                }
                if (isValidPhone(account.getText().toString())) {
                    doAsyncSendMS(account.getText().toString());
                }
                break;
            case R.id.tv_fright_password:
                startActivity(new Intent(this, UserForgotActivity.class));
                break;
            case R.id.tv_login:
                // Back to login mode: clears the password, hides the code row and the agreement,
                // and re-enables the button, since login has no agreement to accept.
                type = "0";
                etPwd.setText("");
                reCode.setVisibility(View.GONE);
                tvFrightPwd.setVisibility(View.VISIBLE);
                loginBtn.setText(getString(R.string.login_btn));
                tvLogin.setTextColor(getResources().getColor(R.color.C00C291));
                viewLoginline.setVisibility(View.VISIBLE);
                tvRegister.setTextColor(getResources().getColor(R.color.black));
                viewRegisterline.setVisibility(View.GONE);
                llOtherLogin.setVisibility(View.VISIBLE);
                loginBtn.setEnabled(true);
                cbAgreement.setVisibility(View.GONE);
                llAgainment.setVisibility(View.GONE);
                break;
            case R.id.tv_register:
                // The label depends on whether a third-party id is pending, so the tab reads as
                // binding an account rather than a plain sign-up.
                if(openId!=null){
                    toRegister(getString(R.string.thrid_register_btn));
                }else {
                    toRegister(getString(R.string.register_btn));
                }
                // Every route into register mode disables the button and resets the agreement box
                // to unchecked; the checkbox listener then re-enables it.
                loginBtn.setEnabled(false);

                cbAgreement.setVisibility(View.VISIBLE);
                cbAgreement.setChecked(false);
                llAgainment.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_poli:
                // Both links open the shared web view with a page path relative to the service
                // host.
                IntentUtils.IntentToCommonWebView(this, true, false, R.color.CE8_3C_3C2, true,"/page/usege.jsp");
                break;
            case R.id.tv_policy:
                IntentUtils.IntentToCommonWebView(this, true, false, R.color.CE8_3C_3C2, true,"/page/agreement.html");
                break;

            case R.id.iv_qq_login:
                qqlogin();
                break;
            case R.id.iv_wechat_login:
                wechatLogin();
                break;

        }

    }

    /**
     * Puts the screen into register mode: `type` becomes "1", the password is cleared, `name`
     * labels both the button and the tab, and the code row is shown. rlLogin is hidden when openId
     * is set, for a third-party account being bound. Callers handle the button and agreement state
     * themselves.
     */
    private void toRegister(String name) {
        type = "1";
        etPwd.setText("");
        if(openId!=null){
            rlLogin.setVisibility(View.GONE);
        }else{
            rlLogin.setVisibility(View.VISIBLE);
        }
        loginBtn.setText(name);
        tvRegister.setText(name);
        reCode.setVisibility(View.VISIBLE);
        tvFrightPwd.setVisibility(View.GONE);
        llOtherLogin.setVisibility(View.GONE);
        tvLogin.setTextColor(getResources().getColor(R.color.black));
        viewLoginline.setVisibility(View.GONE);
        tvRegister.setTextColor(getResources().getColor(R.color.C00C291));
        viewRegisterline.setVisibility(View.VISIBLE);
    }

    /**
     * 手机号格式校验
     *
     * @param phone
     */
    private boolean isValidPhone(String phone) {

        // Returns false after a toast when MatchUtils rejects the number; callers just stop.
        if (!MatchUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return false;
        }
        return true;
    }


    /**
     * 获取短信验证码
     */
    private void doAsyncSendMS(String tel) {
        // The countdown starts in onBefore, before any response arrives, so the label starts
        // ticking at once. The failure paths set isNetError so the next tick resets the label to
        // its idle text.
        HttpUtils.getSendMS(tel, new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                LogUtils.i("我onBefore了");
                super.onBefore(request);
                isSend = true;
                isNetError = false;
                countTime = 60;
                // A Thread can be started only once. This check starts it on the first request;
                // later requests reuse the running thread by setting isSend and resetting
                // countTime to 60.
                if (!mThread.isAlive() && !mThread.isInterrupted()) {
                    mThread.start();
                }
            }

            @Override
            public void onSuccess(int code, String msg, String data) {

                // Any code other than 200 shows the server message and stops the countdown.
                if (code == 200) {
                    ToastUtils.showToast(LoginActivity.this, "验证码已发送");
                    isNetError = false;
                } else {
                    ToastUtils.showToast(LoginActivity.this, msg);
                    isNetError = true;
                    isSend = false;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no toast. In both cases the countdown stops and the label
                // goes back to its idle text right away.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                }
                isSend = false;
                isNetError = true;
                sendCode.setText("验证码");

            }
        });


    }

    /**
     * 注册
     */
    private void doAsyncRegister(String tel, String code,String psw) {
        // Sends phone, code and password together with the third-party fields, loginType and
        // resultString. For a plain phone sign-up, the third-party fields stay null unless a
        // third-party flow set them earlier.
        HttpUtils.doAsyncRegister(tel, code, psw, icon, name, loginType, openId,gender,resultString,new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {


                // The body is parsed before the code is checked; only a 200 result reads
                // bean.getData() and hands it to saveInfo.
                BaseEntity<UserIdBean> bean = new Gson().fromJson(data, new TypeToken<BaseEntity<UserIdBean>>() {
                }.getType());
                if (code == 200) {
                    ToastUtils.showToast(LoginActivity.this, "注册成功");
                    //关闭activity
                    saveInfo(bean.getData());
                } else {
                    ToastUtils.showToast(LoginActivity.this, msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                }
                LogUtils.i("我进入onError了" + e);
            }
        });
    }
    /**
     * 登录接口
     */
    private void doAsyncLogin(String phone, String pwd) {
        // Shows a progress dialog from the request's progress callback and dismisses it after
        // either outcome, so the dialog never outlives the request.
        HttpUtils.doAsyncLogin(phone, pwd, new HttpBeanCallback() {

            @Override
            public void inProgress(float progress) {
                super.inProgress(progress);
                // The first progress call creates and shows the dialog; later calls only show it
                // again. Neither shows it once the activity is finishing.
                if (mDialog == null) {
                    mDialog = new CustomProgressDialog(LoginActivity.this);
                    if (!LoginActivity.this.isFinishing()) {
                        mDialog.show();
                    }
                } else {
                    if (!LoginActivity.this.isFinishing()) {
                        mDialog.show();
                    }
                }
            }

            @Override
            public void onSuccess(int code, String msg, String data) {
                // Same flow as registration: the body is parsed into a BaseEntity of UserIdBean,
                // and saveInfo runs only on code 200.
                BaseEntity<UserIdBean> bean = new Gson().fromJson(data, new TypeToken<BaseEntity<UserIdBean>>() {
                }.getType());
                if (code == 200) {
                    ToastUtils.showToast(LoginActivity.this, "登录成功");
                    //关闭activity
                    saveInfo(bean.getData());
                } else {
                    ToastUtils.showToast(LoginActivity.this, msg);
                }
                disMissDialog();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                }
                LogUtils.i("网络故障" + e);
                disMissDialog();

            }
        });


    }


    /**
     * Calls mUtils.logOut before saving, then stores the uid only if it is non-empty. After 400 ms
     * it opens MainActivity, posts UesrStateEvent(0), and finishes this and every other
     * LoginActivity found in MyApplication.atyStack.
     */
    private void saveInfo(UserIdBean bean) {
        mUtils.logOut();
        Log.i(TAG, "saveInfo: " + bean.getUserId());
        if (!TextUtils.isEmpty(bean.getUserId())) {
            mUtils.saveUid(bean.getUserId());
        }
        loginBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                EventBus.getDefault().post(new UesrStateEvent(0));
                startActivity(intent);
                if (MyApplication.atyStack != null) {
                    // Other LoginActivity instances may sit on the stack, for example when the
                    // screen was reopened, and this closes each of them.
                    for (int i = 0; i < MyApplication.atyStack.size(); i++) {
                        if (MyApplication.atyStack.get(i) instanceof LoginActivity) {
                            LogUtils.i("我进入到有UserLoginActivity了");
                            MyApplication.atyStack.get(i).finish();
                        }
                    }
                }
                finish();
            }
        }, 400);


    }


    /**
     * Turns off SSO on the QQ platform and installs a listener, then removes any stored
     * authorisation so the user must authorise again. showUser(null) starts the flow, and all
     * results arrive through the listener.
     */
    private void qqlogin() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.SSOSetting(false);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_AUTH_SUC;
                mHandler.sendMessage(msg);
                // Reads gender, icon, name and id from the platform's stored data. For QQ, openId
                // is the platform user id; the WeChat flow uses the result map's unionid instead.
                platform.getDb().exportData();
                PlatformDb db = platform.getDb();
                gender = db.getUserGender();
                icon = db.getUserIcon();
                String id = db.getUserId();
                name = db.getUserName();
                openId = platform.getDb().getUserId();
                LogUtils.i(platform.getDb().getUserId()+"userid........................");
                LogUtils.i("对象值"+db);
                LogUtils.i("gender"+gender+"....."+"icon"+icon+"....."+"id"+id+"....."+"name"+name);
                LogUtils.i( ".icon的值" + icon + "..........");
                // Only a non-null id triggers the server check; otherwise the callback ends after
                // logging.
                if(openId!=null) {
                    LogUtils.i("." + openId + "..........");
                    doRequestOpenId("QQ");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.i("我onError了" + throwable+" ++++  arg1 +++ "+i);
                throwable.printStackTrace();
                Bundle bundle = new Bundle();
                bundle.putString("error", throwable + "");
                Message message = mHandler.obtainMessage();
                message.setData(bundle);
                message.what = TAG_ERROR;
                mHandler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.i("我onCancell ");
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_AUTH_CANCEL;
                mHandler.sendMessage(msg);
            }

        });
        // Clearing a still-valid authorisation forces a fresh login, so the profile data read in
        // onComplete comes from this attempt.
        if (qq.isAuthValid()) {
            qq.removeAccount(true);

        }
        qq.showUser(null);
        LogUtils.i("userid........................" + qq.getDb().getUserId());
    }


    /**
     * 微信登录
     */
    private void wechatLogin() {
        // Runs the WeChat flow only when the WeChat app is installed; otherwise it shows a toast
        // and does nothing else.
        if(MyApplication.mWxApi.isWXAppInstalled()){
            Platform weChart = ShareSDK.getPlatform(Wechat.NAME);
        weChart.SSOSetting(false);
        weChart.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_AUTH_SUC;
                mHandler.sendMessage(msg);
                platform.getDb().exportData();
                PlatformDb db = platform.getDb();
                gender = db.getUserGender();
                icon = db.getUserIcon();
                String id = db.getUserId();
                name = db.getUserName();
                // For WeChat, the server check uses the "unionid" entry of the result map rather
                // than the platform db's user id.
                openId = hashMap.get("unionid").toString();
                LogUtils.i( "全部返回值" + hashMap);
                Log.e(TAG, "openId." + openId + "..........");
                LogUtils.i("gender-----"+gender+"....."+"icon-----"+icon+"....."+"id-----"+id+"....."+"name----"+name);
                LogUtils.i( ".icon的值" + icon + "..........");
                LogUtils.i("weixin  UnionId>>>>> "+openId);
                if (openId != null) {
                    doRequestOpenId("weChat");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.i("我onError了" + throwable);
                throwable.printStackTrace();
                Bundle bundle = new Bundle();
                bundle.putString("error", throwable + "");
                Message message = mHandler.obtainMessage();
                message.setData(bundle);
                message.what = TAG_ERROR;
                mHandler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_AUTH_CANCEL;
                mHandler.sendMessage(msg);
            }

        });
        // As with QQ, any stored authorisation is removed before showUser, so every attempt runs a
        // fresh authorisation.
        if (weChart.isAuthValid()) {
            weChart.removeAccount(true);

        }
        weChart.showUser(null);
        }else{
            ToastUtils.showToast(this,"您还未安装微信客户端");
        }



    }

    /**
     * Finishes every WXEntryActivity instance held in MyApplication.atyStack.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof WXEntryActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                Log.i(TAG, "finishAty: " + MyApplication.atyStack.size());
            }
        }
    }


    /**
     * Built while the activity is constructed, so it is bound to the main thread's looper; ticks
     * posted from SMSThread are therefore applied to the views on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NET_ERROR:
                    ToastUtils.showToast(LoginActivity.this, "网络故障,请检查网络后再试");
                    break;
                case TAG_SMS:
                    // A failed code request turns the next tick into a reset: the countdown stops
                    // and the label shows its idle text.
                    if (isNetError) {
                        isSend = false;
                        sendCode.setText("验证码");
                    } else {
                        // Tick trace: with countTime at 60 the label shows "60s" and drops to 59,
                        // and so on down to "1s", which drops to 0. The tick after that stops
                        // sending, re-enables the label and restores its idle text, so one cycle
                        // takes 61 ticks.
                        if (countTime == 60) {
                            sendCode.setText(String.valueOf(countTime) + "s");
                            countTime--;
                        } else if (0 < countTime & countTime < 60) {
                            sendCode.setText(String.valueOf(countTime) + "s");
                            countTime--;
                        } else if (countTime == 0) {
                            isSend = false;
                            sendCode.setEnabled(true);
                            sendCode.setText("验证码");
                        }
                    }
                    break;
                case TAG_AUTH_SUC:
                    break;
                case TAG_AUTH_CANCEL:
                    break;
                // Only bundles carrying the "error" entry, as posted by the platform listeners,
                // produce the failure toast.
                case TAG_ERROR:
                    Bundle data = msg.getData();
                    if (!data.isEmpty()) {
                        Log.i(TAG, "handleMessage:++++ " + data.getString("error"));
                        ToastUtils.showToast(LoginActivity.this, "授权失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Sends the third-party id under "userQq" or "userWechat" depending on the platform. The
     * formatted parameters are AES-encrypted into "data", and an RSA-encrypted value goes
     * alongside as "key". The request is tagged with this activity, so onDestroy's cancelTag drops
     * it.
     */
    private void doRequestOpenId(String platform) {
        final Map<String, String> params = new HashMap<>();
        if(platform.equals("QQ")){
            params.put("userQq", openId);
        }else if(platform.equals("weChat")){
            params.put("userWechat", openId);

        }
        LogUtils.i("传输的值" + URLBuilder.format(params));

        try {
            OkHttpUtils.post()
                    .url("https://www.app-service.example/app/user/checkLogin")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("REPLACE_WITH_KEY", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("REPLACE_WITH_KEY")).build()
                    .execute(new Utils.MyResultCallback<UserInfoEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络故障" + e);
                        }

                        @Override
                        public UserInfoEntity parseNetworkResponse(Response response) throws Exception {
                            // First parses the body as a NormalEntity. When its data is empty and
                            // the code is not "200", it builds a UserInfoEntity from just the code
                            // and message; every other case parses the full body as
                            // UserInfoEntity.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            NormalEntity normal = new Gson().fromJson(json, NormalEntity.class);
                            if (normal.getData().equals("")) {
                                return !normal.getCode().equals("200") ? new UserInfoEntity(normal.getCode(), normal.getMsg()) : new Gson().fromJson(json, UserInfoEntity.class);
                            }
                            return new Gson().fromJson(json, UserInfoEntity.class);
                        }

                        @Override
                        public void onResponse(UserInfoEntity bean) {
                            // Ignores responses that arrive after the activity has started
                            // finishing.
                            if (isFinishing()) {
                                return;
                            }
                            // Code "200" means the id is bound: the uid is saved, and after 400 ms
                            // MainActivity opens, UesrStateEvent(0) is posted and this screen
                            // finishes.
                            if (bean != null&&bean.getCode().equals("200")) {
                                saveInfoThird(bean);
                                ToastUtils.showToast(LoginActivity.this,"验证成功,正在登录");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(LoginActivity.this,MainActivity.class);
                                        startActivity(intent);
                                        EventBus.getDefault().post(new UesrStateEvent(0));
                                        finish();
                                    }
                                },400);
                            } else {
                                // Any other result means the id is unbound: after 400 ms the
                                // screen moves to third-party registration with loginType set to
                                // the platform, so the next submit binds a phone number to it.
                                ToastUtils.showToast(LoginActivity.this, "请绑定手机号");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loginType = platform;
                                        toRegister(getString(R.string.thrid_register_btn));
                                        loginBtn.setEnabled(false);
                                        cbAgreement.setVisibility(View.VISIBLE);
                                        cbAgreement.setChecked(false);
                                        llAgainment.setVisibility(View.VISIBLE);
                                    }
                                },400);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Stores only the uid from the bound account's data; unlike saveInfo, it does not call logOut
     * first.
     */
    private void saveInfoThird(UserInfoEntity bean) {

        mUtils.saveUid(bean.getData().getUserId());

    }

    /**
     * Safe to call repeatedly: it dismisses and nulls the dialog only when one exists.
     */
    private void disMissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

    }

    /**
     * Cancels the requests tagged with this activity, interrupts the SMS thread so its loop ends,
     * and dismisses any open progress dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        mThread.interrupt();
        disMissDialog();
    }
}
