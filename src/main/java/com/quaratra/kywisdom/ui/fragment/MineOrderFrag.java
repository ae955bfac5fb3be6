/*
 * Shows the user's orders of one state as a paged XRecyclerView backed by datas and
 * MineOrderListAdapter. Each pull-down or load-more sends getUserOrderList with pageNum, state and
 * keyWord, together with an OrdersCallback that records which gesture it answers. The callback
 * merges the page into datas and updates the list's indicators, and it rolls pageNum back on an
 * empty or failed later page. initView runs the first refresh after the adapter and listeners are
 * in place.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.BaseFragment;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.OrderListGoodBean;
import com.quaratra.kywisdom.ui.activity.MineOrderDetailActivity;
import com.quaratra.kywisdom.ui.adapter.MineOrderListAdapter;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表: the user's orders in one state (-1 all, 5 refunds), from orderList, a page at a time:
 * pull to refresh, load more until an empty page. An order opens its detail.
 */
public class MineOrderFrag extends BaseFragment {
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    private int state;
    /**
     * The page last requested. It is reset to 1 on refresh, raised on load-more, and lowered by
     * OrdersCallback when a later page is empty or fails.
     */
    private int pageNum = 1;
    private String keyWord = "";
    private final List<OrderListGoodBean> datas = new ArrayList<>();
    private MineOrderListAdapter mAdapter;

    public static MineOrderFrag instant(int state) {
        MineOrderFrag frag = new MineOrderFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int initLayoutId() {
        return R.layout.layout_goods_list;
    }

    @Override
    public void initView() {
        // state must be read before the adapter is built, because the adapter and the detail
        // intent both take it.
        state = getArguments().getInt("state");
        mRecyclerView = getmView().findViewById(R.id.xrecyclerView);
        mProgressLayout = getmView().findViewById(R.id.progress_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MineOrderListAdapter((BaseActivity) getActivity(), datas, mUtils, state);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MineOrderListAdapter.MineOrderAllClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), MineOrderDetailActivity.class);
                // The reported position is one past the datas index, so position 1 opens
                // datas.get(0).
                intent.putExtra("orderId", datas.get(position - 1).orderId);
                // The detail screen gets state + 1, so the all tab (-1) sends 0 and refunds (5)
                // send 6.
                intent.putExtra("flag", state + 1);
                startActivity(intent);
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // The callback's refresh flag, not pageNum, tells it whether to replace or append.
                HttpUtils.getUserOrderList(String.valueOf(pageNum), state, keyWord, new OrdersCallback(true));
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                HttpUtils.getUserOrderList(String.valueOf(pageNum), state, keyWord, new OrdersCallback(false));
            }
        });
        // The first load runs here, after the adapter and listener exist.
        mRecyclerView.refresh();
    }

    /** Loads the first page again, of orders whose goods' names hold keyWord. */
    public void doRefresh(String keyWord) {
        this.keyWord = keyWord;
        // Before initView has run, only the word is stored. initView's own refresh then sends it.
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

    /** A page of orders: page 1 replaces the list, later pages append; an empty page ends paging. */
    private class OrdersCallback extends HttpListBeanCallback {
        private final boolean refresh;

        OrdersCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onSuccess(int code, String msg, String json) {
            // A reply that comes while mRecyclerView is unset is dropped.
            if (mRecyclerView == null) {
                return;
            }
            if (code != 200) {
                ToastUtils.showToast(getActivity(), msg);
                // A non-200 code goes through the same path as a network failure, so a refresh
                // offers a retry and a load-more gives back its page.
                onError();
                return;
            }
            BaseListEntity<OrderListGoodBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<OrderListGoodBean>>() {
            }.getType());
            if (refresh) datas.clear();
            datas.addAll(entity.getData());
            mAdapter.notifyDataSetChanged();
            // Content is shown even when datas ends up empty.
            mProgressLayout.showContent();
            if (refresh) {
                mRecyclerView.refreshComplete();
            } else if (entity.getData().isEmpty()) {
                // For example, an empty page 4 sets pageNum back to 3 and stops load-more.
                pageNum--;
                mRecyclerView.setNoMore(true);
            } else {
                mRecyclerView.loadMoreComplete();
            }
        }

        /** A failed first page offers a retry; a failed later page is asked for again next time. */
        @Override
        public void onError() {
            if (mRecyclerView == null) {
                return;
            }
            if (refresh) {
                mRecyclerView.refreshComplete();
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRecyclerView.refresh();
                    }
                });
            } else {
                pageNum--;
                mRecyclerView.loadMoreComplete();
            }
        }
    }
}
