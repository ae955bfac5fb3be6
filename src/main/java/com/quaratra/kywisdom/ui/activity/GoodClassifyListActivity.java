/*
 * Reuses HomeGoodListActivity's goods list with its own layout and a category title, reading
 * classifyId from the intent extras before the parent's initData runs.
 */
package com.quaratra.kywisdom.ui.activity;

import com.quaratra.kywisdom.R;

/**
 * 商品分类列表: the goods list of the category in the extra classifyId.
 */

public class GoodClassifyListActivity extends HomeGoodListActivity {

    private String classifyId;

    @Override
    protected int getContentView() {
        return R.layout.activity_good_classify_list;
    }

    @Override
    protected void initView() {
        setTitleText("商品分类");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Set before super.initData so it is in place before the parent's loading starts.
        classifyId = getIntent().getStringExtra("classifyId");
        super.initData();
    }
}
