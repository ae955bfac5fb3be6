/*
 * Both buttons share onClick. It checks the phone first and builds one callback. That callback
 * serves either the SMS request or, after the code and length checks, the reset call.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.MatchUtils;

import okhttp3.Call;

/**
 * 忘记密码: phone, SMS code and a new password (URLBuilder.ModifyPass); once it is set, the
 * login screen opens with the phone and the new password filled in ("tel", "pass").
 */
public class UserForgotActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_forgot;
    }

    @Override
    protected void initView() {
        setTitleText("忘记密码");
        etPhone = findViewById(R.id.et_forgot_phone);
        etCode = findViewById(R.id.et_forgot_code);
        etPwd = findViewById(R.id.et_forgot_pwd);
        findViewById(R.id.tv_forgot_send_code).setOnClickListener(this);
        findViewById(R.id.tv_forgot_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        final String phone = etPhone.getText().toString();
        final String pwd = etPwd.getText().toString().trim();
        // Any click that is not submit counts as send-code; only these two views get this
        // listener.
        final boolean reset = view.getId() == R.id.tv_forgot_submit;
        if (!MatchUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }
        HttpBeanCallback callback = new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                ToastUtils.showToast(UserForgotActivity.this, msg);
                // reset keeps a successful send-code reply from opening the login screen.
                if (code == 200 && reset) {
                    startActivity(new Intent(UserForgotActivity.this, LoginActivity.class)
                            .putExtra("tel", phone).putExtra("pass", pwd));
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                ToastUtils.showToast(UserForgotActivity.this, "网络故障,请稍后再试");
            }
        };
        // The send-code path needs only a valid phone; the code and password checks below apply
        // only to submit.
        if (!reset) {
            HttpUtils.getSendMS(phone, callback);
        } else if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtils.showToast(this, "请输入验证码");
        } else if (pwd.length() < 6) {
            ToastUtils.showToast(this, "密码不小于6位");
        } else {
            // The phone and code are sent untrimmed, and the password trimmed; the same trimmed
            // password is later handed to the login screen.
            HttpUtils.doAsyncModifyPass(phone, etCode.getText().toString(), pwd, callback);
        }
    }
}
