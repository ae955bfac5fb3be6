package com.quaratra.kywisdom.ui.activity;

import com.quaratra.kywisdom.R;

/**
 * 商品详情 under its other name: the same screen as GoodsDetailActivity, the fuller one. Its binding
 * leaves out the "no such product" row and the detail block, which are looked up here.
 */
public class GoodsDetailsActivity extends GoodsDetailActivity {

    @Override
    protected void initView() {
        rlNoDetail = findViewById(R.id.rl_goods_detail_no);
        llGoodDetail = findViewById(R.id.goods_detial_llbottom);
        super.initView();
    }
}
