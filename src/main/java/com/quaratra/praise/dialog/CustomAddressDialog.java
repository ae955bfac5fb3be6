package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quaratra.kywisdom.R;

/**
 * 选择地区: a dialog at the bottom of the screen with a title, a list (getDialogRy, the caller's
 * adapter) and a 完成 button (getBtnFinish, the caller's action). setCustomDialog lays it out.
 */
public class CustomAddressDialog extends Dialog {
    private RecyclerView dialogRy;
    private TextView title;
    private TextView btnFinish;

    public CustomAddressDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public void setCustomDialog() {
        setContentView(R.layout.dialog_custom_address);
        dialogRy = findViewById(R.id.dialog_ry);
        dialogRy.setLayoutManager(new LinearLayoutManager(getContext()));
        title = findViewById(R.id.dialog_title);
        btnFinish = findViewById(R.id.dialog_btn_finish);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public RecyclerView getDialogRy() {
        return dialogRy;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getBtnFinish() {
        return btnFinish;
    }
}
