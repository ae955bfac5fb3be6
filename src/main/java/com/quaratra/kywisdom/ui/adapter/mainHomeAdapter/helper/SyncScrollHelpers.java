package com.quaratra.kywisdom.ui.adapter.mainHomeAdapter.helper;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaratra.kywisdom.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the home's top in step with its list: the background moves with the list and with the
 * pull-down, and the solid backdrop of the toolbar and search bar fades in as the list scrolls up.
 */
public class SyncScrollHelpers {
    private final View backImg1;
    private final View backImg2;
    private final View searchBack;
    private final View floatLayout;
    private int scrolled;

    public SyncScrollHelpers(Activity activity, View root) {
        backImg1 = root.findViewById(R.id.main_back_img1);
        backImg2 = root.findViewById(R.id.main_back_img2);
        searchBack = root.findViewById(R.id.main_search_back);
        floatLayout = root.findViewById(R.id.home_float_layout);
        root.findViewById(R.id.home_float_close_btn).setOnClickListener(v -> floatLayout.setVisibility(View.GONE));
    }

    /** The top starts see-through over the background. */
    public void initLayout() {
        backImg2.setAlpha(0);
        searchBack.setAlpha(0);
    }

    public void syncRecyclerViewScroll(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolled = Math.max(0, scrolled + dy);
                float shown = Math.min(1f, scrolled / (float) Math.max(1, backImg1.getHeight()));
                backImg1.setTranslationY(-scrolled);
                backImg2.setAlpha(shown);
                searchBack.setAlpha(shown);
            }
        });
    }

    public void syncRefreshPullDown(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                backImg1.setTranslationY(offset - scrolled);
            }
        });
    }
}
