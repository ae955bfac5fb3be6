/*
 * Wires a BannerViewHolder to its BGABanner: the constructor finds the view with id banner in the
 * row and stores it in the holder, and unbind later drops that reference.
 */
package com.quaratra.kywisdom.ui.adapter.homeListAdapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.bannerviewpager.BGABanner;

public class MainHomeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
    private MainHomeAdapter.BannerViewHolder target;

    public MainHomeAdapter$BannerViewHolder_ViewBinding(MainHomeAdapter.BannerViewHolder target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    }

    @Override
    public void unbind() {
        MainHomeAdapter.BannerViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
    }
}
