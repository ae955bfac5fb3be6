/*
 * Edits one bank-card withdrawal account and saves it. initView fills the form from the extras,
 * and initData loads the list of supported banks for a hint label. save checks the form, encrypts
 * the parameters and posts them; on success it returns the saved account to the caller as "bean".
 * accountId links the two modes: it is null when adding and carries the existing account's id when
 * changing.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.UserAccountBean;
import com.quaratra.kywisdom.entity.withdrawEntity;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 银行卡 (from the withdraw screen, for a result): adds the user's bank card ("state" "add") or
 * changes it ("change", with accountId, userName, userAccount, bank, bankOpen); the banks offered
 * come from getUserAccountSystemInfo. Saved by saveUserAccount (bankType "3"); the saved account
 * goes back as "bean".
 */
public class AddUnionBankActivity extends BaseActivity {
    private EditText etName;
    private EditText etAccount;
    private EditText etBank;
    private EditText etBankOpen;
    private TextView tvBanks;
    /**
     * Null in add mode, so no accountId is sent and the server receives a new account.
     */
    private String accountId;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_union_bank;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Any state other than "change", including none, reads as add.
        setTitleText("change".equals(intent.getStringExtra("state")) ? "修改银行卡" : "添加银行卡");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        etName = findViewById(R.id.et_bank_user_name);
        etAccount = findViewById(R.id.et_bank_account);
        etBank = findViewById(R.id.et_bank);
        etBankOpen = findViewById(R.id.et_bank_open);
        tvBanks = findViewById(R.id.tv_bank_list);
        accountId = intent.getStringExtra("accountId");
        // In add mode these extras are absent and the fields start empty.
        etName.setText(intent.getStringExtra("userName"));
        etAccount.setText(intent.getStringExtra("userAccount"));
        etBank.setText(intent.getStringExtra("bank"));
        etBankOpen.setText(intent.getStringExtra("bankOpen"));
        findViewById(R.id.btn_bank_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        try {
            OkHttpUtils.post()
                    .url("https://api.example" + URLBuilder.USERACCOUNTSYSTEMINFO)
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<withdrawEntity>>() {
                        @Override
                        public BaseEntity<withdrawEntity> parseNetworkResponse(Response response) throws Exception {
                            // Parses the whole body into the envelope; its data carries bankList.
                            return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseEntity<withdrawEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<withdrawEntity> response) {
                            // The label changes only on code "200" with a list present; otherwise
                            // it keeps its layout text. For example, ["A","B"] shows 支持银行: A、B.
                            if (response != null && "200".equals(response.getCode()) && response.getData().bankList != null) {
                                tvBanks.setText("支持银行: " + TextUtils.join("、", response.getData().bankList));
                            }
                        }
                    });
        } catch (Exception e) {
            // Only exceptions raised while building and sending the request arrive here; failures
            // that come later go to the callback.
            e.printStackTrace();
        }
    }

    private void save() {
        // Name, account and bank are required, but bankOpen is optional and is sent even when
        // empty.
        if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etAccount.getText().toString().trim())
                || TextUtils.isEmpty(etBank.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写完整的银行卡信息");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        // accountId is added only when changing, which tells the server which account to update.
        if (accountId != null) {
            params.put("accountId", accountId);
        }
        params.put("userName", etName.getText().toString().trim());
        params.put("userAccount", etAccount.getText().toString().trim());
        params.put("bank", etBank.getText().toString().trim());
        params.put("bankOpen", etBankOpen.getText().toString().trim());
        // This screen only handles bank cards, so the type is fixed.
        params.put("bankType", "3");
        // The same formatted string is both logged and encrypted below, so the log shows exactly
        // what was sent.
        LogUtils.i("保存银行卡 传输的值" + URLBuilder.format(params));
        try {
            // The formatted parameters travel AES-encrypted in data, and the AES key itself
            // travels RSA-encrypted with the public key in key. Both must use the same key string.
            OkHttpUtils.post()
                    .url("https://api.example" + URLBuilder.SAVEUSERACCOUNT)
                    .addParams("data", AESUtils.encryptData("BANKCARD_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("BANKCARD_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<UserAccountBean>>() {
                        @Override
                        public BaseEntity<UserAccountBean> parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseEntity<UserAccountBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<UserAccountBean> response) {
                            // A body that parsed to null ends the save silently, with no toast.
                            if (response == null) {
                                return;
                            }
                            // The server's message is shown for success and failure alike.
                            ToastUtils.showToast(AddUnionBankActivity.this, response.getMsg());
                            if ("200".equals(response.getCode())) {
                                // Only code "200" closes the screen; the saved account goes back
                                // as a Parcelable under "bean" with RESULT_OK.
                                setResult(RESULT_OK, new Intent().putExtra("bean", response.getData()));
                                finish();
                            }
                        }
                    });
        } catch (Exception e) {
            // Covers errors while building the request, including failures inside the encryption
            // calls.
            e.printStackTrace();
        }
    }
}
