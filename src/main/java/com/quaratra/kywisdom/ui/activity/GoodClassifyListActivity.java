package com.quaratra.kywisdom.ui.activity;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;

/**
 * 商品分类列表
 */

public class GoodClassifyListActivity extends BaseActivity {

    /**
     * Set from the intent and not otherwise used in this class; null when the "classifyId" extra
     * is absent.
     */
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
        classifyId = getIntent().getStringExtra("classifyId");
    }
}
