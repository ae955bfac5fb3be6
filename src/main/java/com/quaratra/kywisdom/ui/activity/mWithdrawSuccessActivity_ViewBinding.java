/*
 * Binds the two result TextViews of mWithdrawSuccessActivity by id and clears them in unbind. No
 * click listeners are attached, so unbind only nulls the fields, and it may be called once.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class mWithdrawSuccessActivity_ViewBinding implements Unbinder {
    private mWithdrawSuccessActivity target;

    public mWithdrawSuccessActivity_ViewBinding(mWithdrawSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public mWithdrawSuccessActivity_ViewBinding(mWithdrawSuccessActivity target, View source) {
        this.target = target;

        // Field names differ from the layout ids: tvWithName is tv_myinfo_name and tvWithPic is
        // tv_myinfo_idnum. Renaming either side means updating this lookup too.
        target.tvWithName = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_name, "field 'tvWithName'", TextView.class);
        target.tvWithPic = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_idnum, "field 'tvWithPic'", TextView.class);
    }

    @Override
    public void unbind() {
        mWithdrawSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWithName = null;
        target.tvWithPic = null;
    }
}
