/*
 * Reuses the parent goods list and only changes where its pages come from: before any search the
 * parent's loading runs, and after a keyword is submitted every refresh and page goes to the
 * keyword search instead.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.praise.common_util.KeyBoardUtils;
import com.quaratra.praise.common_util.ToastUtils;

/**
 * 搜索商品: the goods list with a search box. Opened from a label (extra laberId) it lists that
 * label's goods; a keyword then lists the goods that /app/product/searchKeyWord finds for it.
 */
public class HomeSearchListActivity extends HomeGoodListActivity {
    private EditText etKeyWord;
    private String keyWord;

    @Override
    protected int getContentView() {
        return R.layout.activity_home_search_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("搜索");
        etKeyWord = findViewById(R.id.et_search_key_word);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a box holding only spaces counts as empty and shows the prompt
                // instead of starting a search.
                String text = etKeyWord.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastUtils.showToast(HomeSearchListActivity.this, "请输入搜索内容");
                    return;
                }
                // Set before the refresh so the loadGoods call it triggers already uses the
                // keyword; nothing sets it back to null, so the screen stays on search results
                // from then on.
                keyWord = text;
                KeyBoardUtils.hintKb(HomeSearchListActivity.this);
                mRecyclerView.refresh();
            }
        });
    }

    @Override
    protected void loadGoods(HttpListBeanCallback callback) {
        if (keyWord == null) {
            super.loadGoods(callback);
        } else {
            // pageNum is the parent's page counter, sent as text.
            HttpUtils.searchKeyWord(String.valueOf(pageNum), keyWord, callback);
        }
    }
}
