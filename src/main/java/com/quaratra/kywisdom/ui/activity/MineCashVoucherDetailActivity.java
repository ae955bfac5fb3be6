/*
 * Shows the user's cash voucher amounts along with related texts and actions. The rules text is
 * fetched once when data loads. The amounts are fetched on every resume and again after a
 * successful gift, so returning from the lists or the gift dialog shows current numbers. The rule
 * and explanation texts pass through systemTexts, which turns a failed or empty response into an
 * empty list. The gift and explanation dialogs are built once, reused on later taps and dismissed
 * when the activity is destroyed.
 */
package com.quaratra.kywisdom.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.SystemConfigBean;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金券: the user's voucher total, frozen, received and spent amounts (giveCouponData), the rules
 * (system texts COUPON_RULE), giving a voucher to another user by phone (giveCoupon), and the
 * received / spent lists (MineCashVoucherListActivity).
 */
public class MineCashVoucherDetailActivity extends BaseActivity {
    TextView titleTv;
    TextView tvBtnToConvert;
    TextView tvCouponPic;
    TextView tvFreezePic;
    TextView tvGiveAwayPic;
    TextView tvTotalRevenue;
    TextView tvExpensesTotalRevenue;
    TextView tvTitle2;
    TextView tvContent1;
    TextView tvTitle3;
    TextView tvContent2;

    /**
     * Built on first use by showGiveDialog and reused afterwards, so the typed phone and amount
     * stay in it between openings.
     */
    private Dialog giveDialog;
    /**
     * Shared by every explanation key; each showDoc call rewrites its title and text.
     */
    private WithdrawDocDialog docDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_cash_voucher_detail;
    }

    @Override
    protected void initView() {
        setTitleText("现金券");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Fetched once; its texts fill the two rule sections.
        HttpUtils.getSystemInfo("COUPON_RULE", new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                List<SystemConfigBean> rules = systemTexts(code, body);
                // The first entry fills the first section and the second entry the next; with
                // fewer entries the missing sections keep their layout text, and any extra entries
                // are ignored.
                if (rules.size() > 0) {
                    tvTitle2.setText(rules.get(0).getSystemMsg());
                    // The stored text holds a backslash and an n as two characters; replace turns
                    // each such pair into a real line break, so "a\\nb" shows as two lines.
                    tvContent1.setText(rules.get(0).getSystemValue().replace("\\n", "\n"));
                }
                if (rules.size() > 1) {
                    tvTitle3.setText(rules.get(1).getSystemMsg());
                    tvContent2.setText(rules.get(1).getSystemValue().replace("\\n", "\n"));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded in onResume rather than initData, so the amounts update each time the screen
        // comes back.
        doAsyncCouponData();
    }

    /** The totals, again on each return (after a gift or from the lists). */
    private void doAsyncCouponData() {
        // Asked with a null argument; the response carries the four amounts.
        HttpUtils.putCouponPic(null, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (code != 200) {
                    ToastUtils.showToast(MineCashVoucherDetailActivity.this, msg);
                    return;
                }
                BaseEntity<CouponData> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<CouponData>>() {
                }.getType());
                CouponData data = entity.getData();
                // The amounts arrive as strings and are shown as they are, with 冻结 in front of the
                // frozen one.
                tvCouponPic.setText(data.couponMoney);
                tvFreezePic.setText("冻结 " + data.freezeMoney);
                tvTotalRevenue.setText(data.incomeMoney);
                tvExpensesTotalRevenue.setText(data.expensesMoney);
            }
        });
    }

    private static List<SystemConfigBean> systemTexts(int code, String body) {
        BaseListEntity<SystemConfigBean> entity = new Gson().fromJson(body, new TypeToken<BaseListEntity<SystemConfigBean>>() {
        }.getType());
        // Returns an empty list for any code but 200 or when data is null, so callers only check
        // the size; the body is parsed before the code is checked.
        return code == 200 && entity.getData() != null ? entity.getData() : new ArrayList<SystemConfigBean>();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_ll_white_iv:
                finish();
                break;
            case R.id.tv_btn_to_convert:
                IntentUtils.IntentToConverList(this);
                break;
            case R.id.tv_give_away_pic:
            // Both the give-away amount and this bottom button open the same gift dialog.
            case R.id.tv_buttom_1:
                showGiveDialog();
                break;
            case R.id.tv_freeze_pic:
                showDoc("COUPON_FREEZE");
                break;
            case R.id.tv_buttom_2:
                showDoc("COUPON_EXPLANIN");
                break;
            case R.id.rl_total_all:
                // Page 0 is the income details and page 1 the expenses; each is passed with its
                // title to MineCashVoucherListActivity.
                toList(0, "收入明细");
                break;
            case R.id.rl_expenses_all:
                toList(1, "支出明细");
                break;
        }
    }

    private void toList(int page, String title) {
        Intent intent = new Intent(this, MineCashVoucherListActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /** The system text of the key in the explanation dialog. */
    private void showDoc(String key) {
        HttpUtils.getSystemInfo(key, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                List<SystemConfigBean> texts = systemTexts(code, body);
                // The response can arrive after the user has left the screen, so no dialog is
                // shown on a finishing activity; an empty result also shows nothing.
                if (texts.isEmpty() || isFinishing()) {
                    return;
                }
                if (docDialog == null) {
                    docDialog = new WithdrawDocDialog(MineCashVoucherDetailActivity.this);
                }
                docDialog.show();
                // Only the first of the key's texts is shown.
                docDialog.getTitle().setText(texts.get(0).getSystemMsg());
                docDialog.getDesc().setText(texts.get(0).getSystemValue().replace("\\n", "\n"));
                docDialog.getForce().setText("我知道了");
                docDialog.getForce().setOnClickListener(v -> docDialog.dismiss());
            }
        });
    }

    /** 转赠: the receiver's phone and the voucher's amount. */
    private void showGiveDialog() {
        // The views and the confirm listener are set up only on the first call.
        if (giveDialog == null) {
            giveDialog = new Dialog(this);
            giveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            giveDialog.setContentView(R.layout.dialog_give_coupon);
            giveDialog.findViewById(R.id.tv_give_confirm).setOnClickListener(v -> {
                // The phone and amount are read at the moment of the tap, trimmed and sent with no
                // check here; the server's message is shown whether or not the gift succeeded.
                String phone = ((EditText) giveDialog.findViewById(R.id.et_give_phone)).getText().toString().trim();
                String money = ((EditText) giveDialog.findViewById(R.id.et_give_money)).getText().toString().trim();
                HttpUtils.giveCoupon(money, phone, new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String body) {
                        ToastUtils.showToast(MineCashVoucherDetailActivity.this, msg);
                        // Only a success closes the dialog and refreshes the amounts; on failure
                        // the dialog stays open with the typed values.
                        if (code == 200) {
                            giveDialog.dismiss();
                            doAsyncCouponData();
                        }
                    }
                });
            });
        }
        giveDialog.show();
    }

    /** giveCouponData: the amounts of the user's vouchers. */
    static class CouponData {
        /**
         * Gson fills these fields by name from the response's data.
         */
        String couponMoney;
        String freezeMoney;
        String incomeMoney;
        String expensesMoney;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing both dialogs keeps them from outliving the activity's window.
        if (giveDialog != null) {
            giveDialog.dismiss();
        }
        if (docDialog != null) {
            docDialog.dismiss();
        }
    }
}
