package com.quaratra.kywisdom.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.quaratra.kywisdom.base.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调: the WeChat app returns here (package.wxapi.WXEntryActivity, as its SDK expects);
 * the answer is handed to the SDK and the screen closes (at once when there is none). It sits on MyApplication's stack so
 * the login screen can close it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.push(this);
        if (!MyApplication.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.pop(this);
    }
}
