/*
 * Shows one tab of the user's cash vouchers as a paged XRecyclerView over mList. Both gestures
 * call load, which sends getUserCashCouponList with pageNum, the mode (page) and the tab
 * (position). load then clears or appends mList, updates the indicators and chooses between the
 * empty and content states. A tapped row goes to pick, which sends the voucher back to the calling
 * activity only when that activity was opened to choose a voucher. All state lives in these
 * fields, and only load changes mList and pageNum.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseFragment;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金券列表 (one tab of MineCashVoucherListActivity): the user's vouchers of one kind, from
 * getUserCashCouponList with type = the mode ("page": 0 received, 1 spent) and toType = the tab.
 * Opened to pick a voucher for an order (extra "state" "value"), a tapped voucher goes back as
 * cashCouponId and cashCouponPic.
 */
public class MineTicketFrag extends BaseFragment {
    private ProgressLayout mProgressLayout;
    private XRecyclerView mRecyclerView;
    private final List<CouponBean> mList = new ArrayList<>();
    /**
     * The tab index, sent as the last argument of the list request.
     */
    private int position;
    /**
     * The mode (0 received, 1 spent). It is sent before position in the request, and pick accepts
     * only 0.
     */
    private int page;
    /**
     * The next page to request: 1 on refresh, raised on load-more, lowered after an empty later
     * page.
     */
    private int pageNum = 1;

    public static MineTicketFrag instant(int position, int page) {
        MineTicketFrag frag = new MineTicketFrag();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("page", page);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_mine_ticket;
    }

    @Override
    public void initView() {
        position = getArguments().getInt("position");
        page = getArguments().getInt("page");
        mProgressLayout = getmView().findViewById(R.id.progress_layout);
        mRecyclerView = getmView().findViewById(R.id.xrecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new CouponAdapter());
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
    public void initData() {
        // The first refresh needs mRecyclerView, so initView must already have run.
        mRecyclerView.refresh();
    }

    private void load() {
        // Fixed here so the reply is judged by the page it answers, even if pageNum changes before
        // it arrives.
        final int loadingPage = pageNum;
        HttpUtils.getUserCashCouponList(String.valueOf(loadingPage), page, position, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (mRecyclerView == null) {
                    return;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                if (code != 200) {
                    ToastUtils.showToast(getContext(), msg);
                    return;
                }
                BaseListEntity<CouponBean> entity = new Gson().fromJson(body, new TypeToken<BaseListEntity<CouponBean>>() {
                }.getType());
                if (loadingPage == 1) {
                    mList.clear();
                }
                // A null list is handled like an empty one. For example, an empty page 1 leaves
                // mList cleared and shows the empty state. An empty page 2 sets pageNum back to 1
                // and stops load-more.
                if (entity.getData() == null || entity.getData().isEmpty()) {
                    if (loadingPage > 1) {
                        pageNum--;
                        mRecyclerView.setNoMore(true);
                    }
                } else {
                    mList.addAll(entity.getData());
                }
                mRecyclerView.getAdapter().notifyDataSetChanged();
                if (mList.isEmpty()) {
                    mProgressLayout.showNone(null);
                } else {
                    mProgressLayout.showContent();
                }
            }

            @Override
            public void onError() {
                if (mRecyclerView == null) {
                    return;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                // The retry refreshes from page 1.
                mProgressLayout.showNetError(v -> mRecyclerView.refresh());
            }
        });
    }

    /** Picking for an order: the voucher's id and amount go back to the checkout. */
    private void pick(CouponBean coupon) {
        Activity activity = getActivity();
        // The tap does nothing unless the activity is still attached, its intent has extra "state"
        // equal to "value", and this tab lists received vouchers.
        if (activity == null || !"value".equals(activity.getIntent().getStringExtra("state")) || page != 0) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("cashCouponId", coupon.couponId);
        // The amount travels under the key cashCouponPic.
        data.putExtra("cashCouponPic", coupon.couponMoney);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /** One voucher: its amount, name, time and the other side's phone (giver or receiver). */
    public static class CouponBean {
        /**
         * Gson fills these public fields by name from each item in the list reply.
         */
        public String couponId;
        public String couponMoney;
        public String couponName;
        public String phone;
        public String insertTime;
    }

    private class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_voucher, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CouponBean coupon = mList.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_coupon_money)).setText(coupon.couponMoney);
            ((TextView) item.findViewById(R.id.tv_coupon_name)).setText(coupon.couponName
                    + (coupon.phone == null ? "" : " " + coupon.phone));
            ((TextView) item.findViewById(R.id.tv_coupon_time)).setText(coupon.insertTime);
            // The listener is set again on each bind so it passes this row's voucher.
            item.setOnClickListener(v -> pick(coupon));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
