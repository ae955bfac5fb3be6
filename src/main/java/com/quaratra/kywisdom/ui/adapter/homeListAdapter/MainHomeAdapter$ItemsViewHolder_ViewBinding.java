/*
 * Assigns the six views of a goods-list row to an ItemsViewHolder, five text views and one
 * RoundedImageView, so that onBindViewHolder can set the title, intro, prices and picture. unbind
 * releases the target first, then every field, and throws if called again.
 */
package com.quaratra.kywisdom.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainHomeAdapter$ItemsViewHolder_ViewBinding implements Unbinder {
    private MainHomeAdapter.ItemsViewHolder target;

    public MainHomeAdapter$ItemsViewHolder_ViewBinding(MainHomeAdapter.ItemsViewHolder target, View source) {
        this.target = target;

        target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
        // The field name and the id differ here: tvGoodDetail holds the view with id
        // tv_good_content, which the adapter hides when a product has no intro.
        target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
        target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
        target.tvGoodPics = Utils.findRequiredViewAsType(source, R.id.tv_good_pics, "field 'tvGoodPics'", TextView.class);
        target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvHospName'", TextView.class);
        // The image field is typed RoundedImageView, so the view with id mine_item_img must be
        // that class or the lookup fails.
        target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        MainHomeAdapter.ItemsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodTitle = null;
        target.tvGoodDetail = null;
        target.tvGoodPic = null;
        target.tvGoodPics = null;
        target.tvHospName = null;
        target.ivFollowImg = null;
    }
}
