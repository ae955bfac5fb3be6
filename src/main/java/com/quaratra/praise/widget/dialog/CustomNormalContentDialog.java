/*
 * Inflates a confirmation layout in a dialog without a title bar and exposes its title, text,
 * cancel and confirm views so that the caller sets the texts and the confirm action. Only cancel
 * is wired here: it dismisses the dialog.
 */
package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.quaratra.kywisdom.R;

/**
 * 确认弹框: a title, a text, cancel (closes) and confirm (the caller's action).
 */
public class CustomNormalContentDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancel;
    private final TextView tvConfirm;

    public CustomNormalContentDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_normal_content);
        tvTitle = findViewById(R.id.dialog_normal_title);
        tvContent = findViewById(R.id.dialog_normal_content);
        tvConfirm = findViewById(R.id.dialog_normal_confirm);
        tvCancel = findViewById(R.id.dialog_normal_cancel);
        // Confirm gets no listener here; its action comes from the caller through getTvConfirm.
        tvCancel.setOnClickListener(v -> dismiss());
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
