package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 普通提示框: a title, a message and 取消 / 确定. 取消 closes it until the caller sets its own
 * listener; the caller sets what 确定 does.
 */
public class CustomNormalContentDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancel;
    private final TextView tvConfirm;

    public CustomNormalContentDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tvTitle = text(context, 17, Color.BLACK, pad);
        tvContent = text(context, 14, Color.DKGRAY, pad);
        LinearLayout buttons = new LinearLayout(context);
        tvCancel = text(context, 15, Color.DKGRAY, pad);
        tvCancel.setText("取消");
        tvConfirm = text(context, 15, Color.rgb(0xE8, 0x3C, 0x3C), pad);
        tvConfirm.setText("确定");
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(tvTitle);
        root.addView(tvContent);
        root.addView(buttons);
        setContentView(root);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private static TextView text(Context context, int sp, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvConfirm() {
        return tvConfirm;
    }
}
