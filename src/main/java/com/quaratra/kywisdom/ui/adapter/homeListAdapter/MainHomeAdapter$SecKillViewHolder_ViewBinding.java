/*
 * Binds a SecKillViewHolder's inner RecyclerView and top ImageView from its row by id; the
 * holder's constructor sets a click listener on the image right after this runs, and unbind nulls
 * the target and both fields, once only.
 */
package com.quaratra.kywisdom.ui.adapter.homeListAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class MainHomeAdapter$SecKillViewHolder_ViewBinding implements Unbinder {
    private MainHomeAdapter.SecKillViewHolder target;

    public MainHomeAdapter$SecKillViewHolder_ViewBinding(MainHomeAdapter.SecKillViewHolder target, View source) {
        this.target = target;

        // The inner list is the view with id recyclerView; the adapter later gives it a two-column
        // grid and the label adapter.
        target.recommRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recommRecyclerView'", RecyclerView.class);
        target.ivClassTopImg = Utils.findRequiredViewAsType(source, R.id.iv_class_top_img, "field 'ivClassTopImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainHomeAdapter.SecKillViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommRecyclerView = null;
        target.ivClassTopImg = null;
    }
}
