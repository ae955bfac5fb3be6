package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.entity.QRPayBean;
import com.quaratra.kywisdom.utils.IntentUtils;

/**
 * 支付成功: the paid order's number, amount, time and way ("vipPayBean"). An order the balance
 * paid comes without it.
 */
public class PayResultActivity extends BaseActivity {
    @BindView(R.id.pay_result_tv_num)
    TextView tvNum;
    @BindView(R.id.pay_result_tv_pic)
    TextView tvPic;
    @BindView(R.id.pay_result_tv_time)
    TextView tvTime;
    @BindView(R.id.pay_result_tv_type)
    TextView tvType;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        setTitleText("支付结果");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
    }

    @Override
    protected void initData() {
        QRPayBean bean = getIntent().getParcelableExtra("vipPayBean");
        if (bean != null) {
            tvNum.setText("订单编号：" + bean.orderPayNum);
            tvPic.setText("支付金额：" + bean.orderPayPic);
            tvTime.setText("支付时间：" + bean.orderpayTime);
            tvType.setText("支付方式：" + ("0".equals(bean.orderPayType) ? "支付宝" : "微信"));
        } else {
            tvType.setText("支付方式：余额");
        }
    }

    @OnClick({R.id.pay_result_btn_order, R.id.pay_result_btn_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_result_btn_order:
                startActivity(IntentUtils.screen(this, "MineOrderActivity").putExtra("page", 0));
                finish();
                break;
            case R.id.pay_result_btn_home:
                startActivity(new Intent(this, MainActivity.class).putExtra("page", "0"));
                finish();
                break;
        }
    }
}
