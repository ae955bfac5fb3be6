/*
 * Binds a BannerViewHolder's two view fields. The constructor looks up the banner and the switcher
 * in the inflated item view by id and stores them in the holder, and unbind clears them again.
 * ButterKnife.bind finds this class by the holder's binary class name plus _ViewBinding.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.view.UpDownViewSwitcher;

public class HomeGoodsDetailContentAdapter$BannerViewHolder_ViewBinding implements Unbinder {
    private HomeGoodsDetailContentAdapter.BannerViewHolder target;

    public HomeGoodsDetailContentAdapter$BannerViewHolder_ViewBinding(HomeGoodsDetailContentAdapter.BannerViewHolder target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'viewSwitcher'", UpDownViewSwitcher.class);
    }

    @Override
    public void unbind() {
        HomeGoodsDetailContentAdapter.BannerViewHolder target = this.target;
        // A second unbind call fails here, since the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.viewSwitcher = null;
    }
}
