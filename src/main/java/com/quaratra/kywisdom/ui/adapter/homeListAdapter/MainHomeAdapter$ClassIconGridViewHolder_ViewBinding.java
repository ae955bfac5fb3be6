/*
 * Looks up the paged category menu and its page indicator in a ClassIconGridViewHolder's row and
 * assigns them to the holder's fields; unbind nulls the stored target and both fields, so it works
 * only once.
 */
package com.quaratra.kywisdom.ui.adapter.homeListAdapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;

public class MainHomeAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
    private MainHomeAdapter.ClassIconGridViewHolder target;

    public MainHomeAdapter$ClassIconGridViewHolder_ViewBinding(MainHomeAdapter.ClassIconGridViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails during construction if a view with this id is missing or is
        // not of the requested type; the quoted field name goes into that error message.
        target.mPageMenuLayout = Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'mPageMenuLayout'", PageMenuLayout.class);
        target.entranceIndicatorView = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_indicator, "field 'entranceIndicatorView'", IndicatorView.class);
    }

    @Override
    public void unbind() {
        MainHomeAdapter.ClassIconGridViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPageMenuLayout = null;
        target.entranceIndicatorView = null;
    }
}
