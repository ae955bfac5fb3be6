package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.praise.widget.CustomProgressDialog;

/**
 * Result page opened after a VIP payment; both buttons leave it for another screen.
 */
public class VipPayResultActivity extends BaseActivity {


    @BindView(R.id.pay_result_iv_state)
    ImageView ivState;
    @BindView(R.id.pay_result_tv_state)
    TextView tvState;

    @BindView(R.id.pay_result_tv1)
    TextView tv1;
    @BindView(R.id.pay_result_btn_order)
    TextView btnOrder;
    @BindView(R.id.pay_result_btn_bespeak)
    TextView btnBespeak;
    private String oid;
    CustomProgressDialog mDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_pay_result;
    }

    @Override
    protected void initView() {
        setTitleText("支付成功");
        oid =  mUtils.getPayOrder();
    }

    @Override
    protected void initData() {
    }


    /**
     * Each branch calls finish() after starting the next screen, so Back does not return to this
     * page.
     */
    @OnClick({R.id.pay_result_btn_order, R.id.pay_result_btn_bespeak})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_result_btn_order:
                Intent intent=new Intent(this,MainActivity.class);
                // "page" is sent as a String here but as an int below; the receiver must read the
                // matching type, since getIntExtra on a String extra returns the default.
                intent.putExtra("page","4");
                startActivity(intent);
                finish();
                break;
            case R.id.pay_result_btn_bespeak:
                Intent intent1 = IntentUtils.screen(this, "MineOrderActivity");
                intent1.putExtra("page",2);
                intent1.putExtra("title","待预约");
                startActivity(intent1);
                finish();
                break;
        }
    }
    /**
     * Nulling the field makes a repeated call do nothing.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }
}
