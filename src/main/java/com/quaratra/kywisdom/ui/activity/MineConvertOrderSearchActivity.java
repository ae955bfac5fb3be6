/*
 * Puts a MineConvertOrderFrag built with -1 into fl_search_result, then runs the fragment's
 * doRefresh with the box's trimmed text each time the search button is tapped; the back button
 * leaves through onBackPressed.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.ui.fragment.MineConvertOrderFrag;

/**
 * 搜索补贴订单: the typed goods name searches all the user's subsidy orders, listed below.
 */
public class MineConvertOrderSearchActivity extends BaseActivity {
    private MineConvertOrderFrag frag;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_convert_order_search;
    }

    @Override
    protected void initView() {
        // The search listener reads this field, so it has to be set before any search tap. The
        // fragment is added without an initial query.
        frag = MineConvertOrderFrag.instant(-1);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_search_result, frag).commit();
    }

    @Override
    protected void initData() {
        findViewById(R.id.search_rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.search_modify_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming keeps surrounding spaces out of the query. An empty box passes an empty
                // string.
                frag.doRefresh(((EditText) findViewById(R.id.search_modify_et)).getText().toString().trim());
            }
        });
    }
}
