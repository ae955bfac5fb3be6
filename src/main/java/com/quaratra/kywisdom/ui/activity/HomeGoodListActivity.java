/*
 * Pages through the goods for the classifyId or laberId extra in a two-column grid, and opens a
 * tapped good's detail. pageNum is shared state: onRefresh resets it to 1, onLoadMore advances it
 * before loadGoods sends it, and GoodsCallback steps it back when a later page fails or comes back
 * empty, so the next load-more asks for the same page again. Each request gets its own
 * GoodsCallback, whose refresh flag decides whether the page replaces or extends datas and which
 * indicator gets finished. loadGoods is protected, so a subclass can change the request and keep
 * this paging.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.GoodBean;
import com.quaratra.kywisdom.ui.adapter.GoodListAdapter;
import com.quaratra.kywisdom.ui.adapter.HotRecommAdapter;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.view.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表: the goods of a category (extra classifyId) or a label (extra laberId) from
 * getProductList, ten a page in two columns: pull to refresh, load more until an empty page. A
 * product opens its detail. titlColor "yes" gives the black-on-white title bar.
 */
public class HomeGoodListActivity extends BaseActivity {
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    /**
     * Either id may be null; both are sent as given.
     */
    protected String classifyId;
    protected String labelId;
    protected int pageNum = 1;
    private final List<GoodBean> datas = new ArrayList<>();
    private GoodListAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_home_good_list;
    }

    @Override
    protected void initView() {
        setTitleText("商品列表");
        String titlColor = getIntent().getStringExtra("titlColor");
        // Only the exact value "yes" switches to the black-on-white title bar; any other value, or
        // none, keeps the base styling.
        if (!TextUtils.isEmpty(titlColor) && titlColor.equals("yes")) {
            setTitleColor(getResources().getColor(R.color.black));
            setBlackVisibility();
            setTablayoutColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void initData() {
        classifyId = getIntent().getStringExtra("classifyId");
        labelId = getIntent().getStringExtra("laberId");
        // The views are looked up here instead of bound, and this must happen before the listeners
        // below can use them.
        mRecyclerView = findViewById(R.id.xrecyclerView);
        mProgressLayout = findViewById(R.id.progress_layout);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 7), 0, 1));
        mAdapter = new GoodListAdapter(this, datas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HotRecommAdapter.ProfitDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The reported position is one ahead of the datas index, so a reported 1 opens
                // datas.get(0).
                IntentUtils.IntentToGoodsDetial(HomeGoodListActivity.this, datas.get(position - 1).productId, view);
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadGoods(new GoodsCallback(true));
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. For example, with pages 1 and 2 loaded,
                // pageNum goes from 2 to 3, and an empty or failed reply puts it back to 2.
                pageNum++;
                loadGoods(new GoodsCallback(false));
            }
        });
        mRecyclerView.refresh();
    }

    /** 当前页的商品 */
    protected void loadGoods(HttpListBeanCallback callback) {
        // pageNum is sent as a string. The second argument is always null here.
        HttpUtils.getHomeGoodList(String.valueOf(pageNum), null, classifyId, labelId, callback);
    }

    /** A page of goods: page 1 replaces the list, later pages append; an empty page ends paging. */
    private class GoodsCallback extends HttpListBeanCallback {
        private final boolean refresh;

        GoodsCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onSuccess(int code, String msg, String json) {
            // A non-200 reply is rejected before anything is parsed, so it never clears the list.
            if (code != 200) {
                ToastUtils.showToast(HomeGoodListActivity.this, msg);
                failed();
                return;
            }
            BaseListEntity<GoodBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<GoodBean>>() {
            }.getType());
            // Only a refresh clears the list, and only after a successful reply, so the old goods
            // stay visible until the new page arrives.
            if (refresh) datas.clear();
            datas.addAll(entity.getData());
            mAdapter.notifyDataSetChanged();
            if (refresh) {
                mRecyclerView.refreshComplete();
                // An empty first page shows the empty state instead of a blank grid.
                if (datas.isEmpty()) {
                    mProgressLayout.showNone(null);
                } else {
                    mProgressLayout.showContent();
                }
            } else if (entity.getData().isEmpty()) {
                // An empty later page undoes the increment and stops further load-more.
                pageNum--;
                mRecyclerView.setNoMore(true);
            } else {
                mRecyclerView.loadMoreComplete();
            }
        }

        @Override
        public void onError() {
            // A failed refresh gets the error layout instead of a toast; a failed later page gets
            // the toast.
            if (!refresh) ToastUtils.showToast(HomeGoodListActivity.this, "网络故障,请稍后再试");
            failed();
        }

        /** A failed first page offers a retry; a failed later page is asked for again next time. */
        private void failed() {
            if (refresh) {
                mRecyclerView.refreshComplete();
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRecyclerView.refresh();
                    }
                });
            } else {
                // Undoing the increment makes the next load-more request the page that failed.
                pageNum--;
                mRecyclerView.loadMoreComplete();
            }
        }
    }
}
