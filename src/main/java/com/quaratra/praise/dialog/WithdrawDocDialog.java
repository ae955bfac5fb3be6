package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.kywisdom.R;

/**
 * 说明弹框: a title, a text and one button, under a close mark that closes it; callers fill the
 * texts and set the button's action.
 */
public class WithdrawDocDialog extends Dialog {
    private final TextView title;
    private final TextView desc;
    private final TextView force;
    private final ImageView ivClose;

    public WithdrawDocDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_withdraw_doc);
        title = findViewById(R.id.dialog_doc_title);
        desc = findViewById(R.id.dialog_doc_desc);
        force = findViewById(R.id.dialog_doc_force);
        ivClose = findViewById(R.id.dialog_doc_close);
        ivClose.setOnClickListener(v -> dismiss());
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDesc() {
        return desc;
    }

    public TextView getForce() {
        return force;
    }

    public ImageView getIvClose() {
        return ivClose;
    }
}
