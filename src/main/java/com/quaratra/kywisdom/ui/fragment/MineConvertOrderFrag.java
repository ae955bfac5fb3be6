/*
 * Shows one tab of the user's subsidy orders as a paged list that can be refreshed.
 * Pull-to-refresh, load-more, the first lazy load and a search all end in load, which asks
 * getMyExOrderList for the page in pageNum, filtered by state and keyWord. The reply is merged
 * into mList, which OrderAdapter reads by position. A row's confirm button calls confirm, which
 * posts an EventBus event. A tap on a row calls detail, which fetches the order again and shows it
 * in an AlertDialog. load and the adapter share pageNum and mList, and only load changes them.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.LazyLoadFragment;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.OrderListGoodBean;
import com.quaratra.kywisdom.event.ConvertViewPageEvent;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的补贴订单 (one tab): the user's subsidy orders of one state (-1 all, 0 to pay, 1 to ship,
 * 2 to receive, 3 to review) from getMyExOrderList, loaded each time the tab shows, or for a
 * searched goods name (doRefresh). An order to receive is confirmed here, which moves it to the
 * to-review tab; a tapped order shows its detail.
 */
public class MineConvertOrderFrag extends LazyLoadFragment {
    /**
     * The row and the dialog parse orderState as an int and use it as an index here, so "0" shows
     * 待付款 and "4" shows 已完成.
     */
    private static final String[] STATES = {"待付款", "待发货", "待收货", "待评价", "已完成"};
    private ProgressLayout mProgressLayout;
    private XRecyclerView mRecyclerView;
    /**
     * load owns this list: a first page clears it, and every reply appends before notifying the
     * adapter. getItemCount and onBindViewHolder only read it.
     */
    private final List<OrderListGoodBean> mList = new ArrayList<>();
    /**
     * Read from the arguments in initData and sent unchanged as the server's state filter.
     */
    private int state;
    /**
     * The next page to request. onRefresh resets it to 1, onLoadMore raises it before load, and
     * load lowers it again after an empty or failed later page.
     */
    private int pageNum = 1;
    private String keyWord = "";

    public static MineConvertOrderFrag instant(int state) {
        MineConvertOrderFrag frag = new MineConvertOrderFrag();
        Bundle args = new Bundle();
        args.putInt("state", state);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_goods_list;
    }

    @Override
    protected void initView() {
        mProgressLayout = findViewById(R.id.progress_layout);
        mRecyclerView = findViewById(R.id.xrecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new OrderAdapter());
        // Both gestures go to load, which reads pageNum, so each listener sets the page first.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                load();
            }
        });
    }

    @Override
    protected void initData() {
        state = getArguments().getInt("state");
    }

    @Override
    protected void lazyLoad() {
        // refresh() runs the listener's onRefresh, so each lazy load starts again from page 1 with
        // the current keyWord.
        mRecyclerView.refresh();
    }

    /** 搜索 / 刷新: the orders whose goods name holds keyWord ("" for all). */
    public void doRefresh(String keyWord) {
        this.keyWord = keyWord;
        // Before isInit is set, only the word is stored. The next lazyLoad refresh sends it.
        if (isInit) {
            mRecyclerView.refresh();
        }
    }

    private void load() {
        // The requested page is fixed here, because pageNum can change before the reply arrives.
        // The callback decides clear, append or roll back by this copy.
        final int loadingPage = pageNum;
        HttpUtils.getMyExOrderList(String.valueOf(loadingPage), state, keyWord, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // A reply that comes while isInit is false is dropped before it touches any view.
                if (!isInit) {
                    return;
                }
                // The reply may answer either a pull-down or a load-more, so both indicators are
                // stopped.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                if (code != 200) {
                    ToastUtils.showToast(getContext(), msg);
                    return;
                }
                BaseListEntity<OrderListGoodBean> entity = new Gson().fromJson(body, new TypeToken<BaseListEntity<OrderListGoodBean>>() {
                }.getType());
                // Page 1 replaces the list. For example, if page 3 comes back empty, pageNum goes
                // from 3 back to 2 and load-more is turned off, so a later load-more asks for page
                // 3 again.
                if (loadingPage == 1) {
                    mList.clear();
                } else if (entity.getData().isEmpty()) {
                    pageNum--;
                    mRecyclerView.setNoMore(true);
                }
                mList.addAll(entity.getData());
                mRecyclerView.getAdapter().notifyDataSetChanged();
                // An empty list after the merge shows the empty state instead of the rows.
                if (mList.isEmpty()) {
                    mProgressLayout.showNone(null);
                } else {
                    mProgressLayout.showContent();
                }
            }

            @Override
            public void onError() {
                if (!isInit) {
                    return;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                // Rolls back a failed later page so that the next load-more asks for it again.
                // Page 1 stays 1.
                if (loadingPage > 1) {
                    pageNum--;
                }
                // The retry refreshes, which starts again from page 1.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRecyclerView.refresh();
                    }
                });
            }
        });
    }

    /** 确认收货: on success the order list shows the to-review tab. */
    private void confirm(OrderListGoodBean order) {
        HttpUtils.exOrderConfirm(order.orderId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                ToastUtils.showToast(getContext(), msg);
                if (code == 200) {
                    // Only the event is posted on the default bus. This fragment does not reload
                    // its own list here.
                    EventBus.getDefault().post(new ConvertViewPageEvent(4));
                }
            }
        });
    }

    /** 订单详情 */
    private void detail(OrderListGoodBean order) {
        HttpUtils.getMyExOrderDetail(order.orderId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // getContext() is null once the fragment is detached, so a late reply is dropped.
                if (getContext() == null) {
                    return;
                }
                BaseEntity<OrderDetail> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<OrderDetail>>() {
                }.getType());
                // A non-200 code or a reply without data shows the server's msg, and no dialog
                // opens.
                if (code != 200 || entity.getData() == null) {
                    ToastUtils.showToast(getContext(), msg);
                    return;
                }
                OrderDetail detail = entity.getData();
                // The state line is looked up in STATES, so orderState "2" shows 状态: 待收货.
                new AlertDialog.Builder(getContext()).setTitle("订单详情")
                        .setMessage("订单号: " + detail.orderNum + "\n状态: " + STATES[Integer.parseInt(detail.orderState)]
                                + "\n商品: " + detail.productName + " x" + detail.productNum + "\n实付: ¥" + detail.orderPayment
                                + "\n收货人: " + detail.userName + " " + detail.userPhone + "\n地址: " + detail.addressArea + detail.addressDetail
                                + "\n下单时间: " + detail.insertTime)
                        .setPositiveButton("确定", null).show();
            }
        });
    }

    /** 补贴订单详情: the order with its address. */
    static class OrderDetail extends OrderListGoodBean {
        /**
         * Gson fills these from the detail reply by field name, next to the order fields inherited
         * from OrderListGoodBean.
         */
        String userName;
        String userPhone;
        String addressArea;
        String addressDetail;
        String insertTime;
    }

    private class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            // Child views are looked up again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_convert_order, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final OrderListGoodBean order = mList.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_ex_order_num)).setText("订单号: " + order.orderNum);
            ((TextView) item.findViewById(R.id.tv_ex_order_state)).setText(STATES[Integer.parseInt(order.orderState)]);
            ((TextView) item.findViewById(R.id.tv_ex_order_name)).setText(order.productName);
            ((TextView) item.findViewById(R.id.tv_ex_order_price)).setText("¥" + order.productPrice + " x" + order.productNum);
            ((TextView) item.findViewById(R.id.tv_ex_order_pay)).setText("实付: ¥" + order.orderPayment);
            Glide.with(getContext()).load(URLBuilder.getUrl(order.productImg)).asBitmap().centerCrop()
                    .error(R.mipmap.default_goods).into((ImageView) item.findViewById(R.id.iv_ex_order_img));
            View confirm = item.findViewById(R.id.tv_ex_order_confirm);
            // Only orderState "2" (待收货) shows the confirm button. Visibility is set in both cases
            // because recycled rows keep their last value.
            confirm.setVisibility("2".equals(order.orderState) ? View.VISIBLE : View.GONE);
            // The listeners are set again on each bind so they use this row's order, not the order
            // of a row the view showed before.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirm(order);
                }
            });
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail(order);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
