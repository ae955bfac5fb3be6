/*
 * Fills the six view fields of a ServiceProViewHolder from its item view and clears them again on
 * unbind. Each lookup is required: findRequiredViewAsType throws if an id is absent from the
 * layout or the view has another type, and it names the field in its message.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class HomeGoodsDetailContentAdapter$ServiceProViewHolder_ViewBinding implements Unbinder {
    private HomeGoodsDetailContentAdapter.ServiceProViewHolder target;

    public HomeGoodsDetailContentAdapter$ServiceProViewHolder_ViewBinding(HomeGoodsDetailContentAdapter.ServiceProViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
        target.ivService1 = Utils.findRequiredViewAsType(source, R.id.iv_service_1, "field 'ivService1'", ImageView.class);
        target.ivService2 = Utils.findRequiredViewAsType(source, R.id.iv_service_2, "field 'ivService2'", ImageView.class);
        target.ivService3 = Utils.findRequiredViewAsType(source, R.id.iv_service_3, "field 'ivService3'", ImageView.class);
        // ivProductImg comes from the goods_detial_web id, so that id must be an ImageView in this
        // layout for the cast to pass.
        target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.goods_detial_web, "field 'ivProductImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeGoodsDetailContentAdapter.ServiceProViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind throws instead of touching the
        // holder again.
        this.target = null;

        target.tvTitle = null;
        target.tvProductTitle = null;
        target.ivService1 = null;
        target.ivService2 = null;
        target.ivService3 = null;
        target.ivProductImg = null;
    }
}
