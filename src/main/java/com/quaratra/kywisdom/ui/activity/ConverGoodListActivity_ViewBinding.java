/*
 * Binds the view with id xrecyclerView into ConverGoodListActivity's mHeadRecyclerView, searching
 * from the window's decor view unless another root is given. unbind nulls that field, and a second
 * call throws because target is already null.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.view.ConverXRecyclerView;

public class ConverGoodListActivity_ViewBinding implements Unbinder {
    private ConverGoodListActivity target;

    public ConverGoodListActivity_ViewBinding(ConverGoodListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConverGoodListActivity_ViewBinding(ConverGoodListActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a ConverXRecyclerView.
        target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", ConverXRecyclerView.class);
    }

    @Override
    public void unbind() {
        ConverGoodListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadRecyclerView = null;
    }
}
