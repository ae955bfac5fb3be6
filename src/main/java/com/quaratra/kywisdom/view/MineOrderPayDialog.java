/*
 * Builds a title-less payment dialog in code: a white vertical column holding the amount, a radio
 * group of pay methods and a red confirm button. setCustomDialog fills in the amount and the
 * methods; the caller then wires getBtnFinish and reads getCheckedPosition.
 */
package com.quaratra.kywisdom.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * 订单支付方式: the amount, one choice per pay method (icon and name) and 确认支付. The caller sets
 * what the button does and reads the checked method's index.
 */
public class MineOrderPayDialog extends Dialog {
    private final TextView tvMoney;
    private final RadioGroup rgMode;
    private final TextView btnFinish;

    public MineOrderPayDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels, rounded down; at density 2 this is 32px, and the button gets half of
        // that above and below its text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        tvMoney = new TextView(context);
        tvMoney.setTextSize(18);
        tvMoney.setTextColor(Color.BLACK);
        tvMoney.setGravity(Gravity.CENTER);
        rgMode = new RadioGroup(context);
        btnFinish = new TextView(context);
        btnFinish.setText("确认支付");
        btnFinish.setTextColor(Color.WHITE);
        btnFinish.setBackgroundColor(Color.rgb(0xE8, 0x3C, 0x3C));
        btnFinish.setGravity(Gravity.CENTER);
        btnFinish.setPadding(pad, pad / 2, pad, pad / 2);
        root.addView(tvMoney);
        root.addView(rgMode);
        root.addView(btnFinish);
        setContentView(root);
    }

    /** The methods (names with their icons, same index) and the amount to pay. */
    public void setCustomDialog(String[] payModes, Integer[] payIcons, String money) {
        tvMoney.setText("¥" + money);
        // Clearing first lets a second call replace the methods instead of adding to them;
        // payIcons needs at least as many entries as payModes.
        rgMode.removeAllViews();
        for (int i = 0; i < payModes.length; i++) {
            RadioButton mode = new RadioButton(getContext());
            // Button ids are the index plus one, so index 0 gets id 1; the two position methods
            // below undo and apply this offset.
            mode.setId(i + 1);
            mode.setText(payModes[i]);
            mode.setCompoundDrawablesWithIntrinsicBounds(payIcons[i], 0, 0, 0);
            rgMode.addView(mode);
        }
    }

    public TextView getBtnFinish() {
        return btnFinish;
    }

    /**
     * With nothing checked the group reports -1, which comes out as -2 here.
     */
    public int getCheckedPosition() {
        return rgMode.getCheckedRadioButtonId() - 1;
    }

    public void setCheckPosition(int position) {
        rgMode.check(position + 1);
    }
}
