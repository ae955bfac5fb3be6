/*
 * Shows the result of a withdrawal. initData reads the amount, the account kind and an account
 * bean from the launching Intent and fills the two bound TextViews. A bankType of "1" shows the
 * account's user name and "3" shows the account number with its middle groups masked. Any other
 * value leaves the name view as it is, but the amount is still shown.
 */
package com.quaratra.kywisdom.ui.activity;

import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.entity.UserAccountBean;
import com.quaratra.praise.utils.StringUtils;

public class mWithdrawSuccessActivity extends BaseActivity {

    /**
     * Both are filled in by mWithdrawSuccessActivity_ViewBinding from the layout ids
     * tv_myinfo_name and tv_myinfo_idnum.
     */
    TextView tvWithName;
    TextView tvWithPic;

    private String cardNum;
    private String cashMoney;
    private String bankType;
    private UserAccountBean bean;

    @Override
    protected void initView() {
        setTitleText("提现成功");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        cashMoney = getIntent().getStringExtra("cashMoney");
        bankType = getIntent().getStringExtra("bankType");
        bean = getIntent().getParcelableExtra("bean");
        if (bankType.equals("1")) {
            tvWithName.setText("(支付宝)" + bean.getUserName());
        } else if (bankType.equals("3")) {
            // Example: "6222 1234 5678 9012" splits into four groups and becomes
            // "6222********9012" before formatBankNum. An account with no spaces is a single group
            // and stays unmasked.
            String[] split = bean.getUserAccount().split(" ");

            // Mask every group of the card number except the first and last
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                if (i == 0 || i == split.length - 1) {
                    cardNum = split[i];
                } else {
                    cardNum = "****";
                }
                buffer.append(cardNum);
            }
            tvWithName.setText("(银行卡)" + StringUtils.formatBankNum(buffer.toString()));
        }

        // The amount is shown with the currency suffix whatever bankType holds.
        tvWithPic.setText(cashMoney + "元");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_withdraw_result;
    }

}
