/*
 * Pages through bill lines with XRecyclerView. A refresh resets pageNum to 1 and load-more
 * advances it, and each load asks HttpUtils.getUserBill for that page with the current billType
 * and time. Choosing a filter or a date only changes those fields and triggers a refresh, so every
 * change starts again at page 1. A successful page replaces the list on page 1 or is appended
 * otherwise, updates the totals, and switches ProgressLayout between the content and the empty
 * view. An error shows a retry view.
 */
package com.quaratra.kywisdom.ui.activity;

import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.widget.dialog.CalendarviewDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的账单: the user's bill lines (getMyBill), paged, with the income and expense totals; the
 * filter picks all / income / expense (billType "", "1", "2"), the date picks a month (time
 * "yyyy-MM").
 */
public class MyBillListActivity extends BaseActivity {
    private static final String[] FILTERS = {"全部", "收入", "支出"};

    TextView tvFilter;
    ImageView mArrowIv;
    RelativeLayout rlFilterTitle;
    TextView tvDateChoose;
    TextView tvIncome;
    TextView tvExpenses;
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;

    private final List<BillBean> mList = new ArrayList<>();
    /**
     * The page of the latest request. It steps back when a later page fails or comes back empty,
     * so the next load-more asks for that page again.
     */
    private int pageNum = 1;
    /**
     * An empty string asks for every type. "1" and "2" narrow the list to income or expense.
     */
    private String billType = "";
    /**
     * Null until a date is picked, then sent as year-month.
     */
    private String time;
    /**
     * Created on the first date tap and reused after that.
     */
    private CalendarviewDialog calendarDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_bill_list;
    }

    @Override
    protected void initView() {
        setTitleText("我的账单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new BillAdapter());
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
        // Starts the pull-to-refresh, which calls onRefresh and so loads page 1 with the initial
        // empty filter.
        mRecyclerView.refresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_filter_title:
                // The arrow flips while the filter dialog is open, and the dismiss listener turns
                // it back.
                mArrowIv.setRotation(180);
                new AlertDialog.Builder(this).setItems(FILTERS, (dialog, which) -> {
                    tvFilter.setText(FILTERS[which]);
                    // The list position becomes the type: 0 gives "", 1 gives "1" (income) and 2
                    // gives "2" (expense).
                    billType = which == 0 ? "" : String.valueOf(which);
                    mRecyclerView.refresh();
                }).setOnDismissListener(dialog -> mArrowIv.setRotation(0)).show();
                break;
            case R.id.tv_date_choose:
                // The dialog is built and set up once. Later taps only show it again if it is not
                // already showing.
                if (calendarDialog == null) {
                    calendarDialog = new CalendarviewDialog(this);
                    calendarDialog.setCustomDialog();
                }
                if (!calendarDialog.isShowing()) {
                    calendarDialog.show();
                }
                // The listener is set on every tap. Any date click updates the month and reloads.
                calendarDialog.setDateClickLister(new CalendarviewDialog.dateClickLister() {
                    @Override
                    public void dataClick(String date) {
                        // The date is split on "-" and only the first two parts are kept, so
                        // "Y-M-D" becomes "Y-M".
                        String[] parts = date.split("-");
                        time = parts[0] + "-" + parts[1];
                        tvDateChoose.setText(time);
                        mRecyclerView.refresh();
                    }

                    @Override
                    public void CurrentDate(String date) {
                    }
                });
                break;
        }
    }

    private void load() {
        // Keeps the page this request was made for, because pageNum may move before the answer
        // arrives.
        final int loading = pageNum;
        HttpUtils.getUserBill(String.valueOf(loading), billType, null, time, null, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // If the list view field is null, nothing is touched and the answer is dropped.
                if (mRecyclerView == null) {
                    return;
                }
                // Both spinners are ended, because this one callback serves refresh and load-more
                // alike.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                if (code != 200) {
                    ToastUtils.showToast(MyBillListActivity.this, msg);
                    // A failed later page gives back its number. For example, page 3 failing sets
                    // pageNum to 2, so the next load-more asks for page 3 again. Page 1 stays at
                    // 1.
                    if (loading > 1) {
                        pageNum--;
                    }
                    return;
                }
                // Only a 200 answer reaches the parse. The body is a BaseEntity wrapping BillData.
                BillData data = new Gson().<BaseEntity<BillData>>fromJson(body, new TypeToken<BaseEntity<BillData>>() {
                }.getType()).getData();
                // The totals come with every page and are rewritten each time.
                tvIncome.setText("收入 " + data.income);
                tvExpenses.setText("支出 " + data.expenses);
                // Page 1 drops the old lines and turns load-more back on after an earlier end was
                // reached.
                if (loading == 1) {
                    mList.clear();
                    mRecyclerView.setNoMore(false);
                }
                if (data.list == null || data.list.isEmpty()) {
                    // An empty later page marks the end: pageNum steps back and load-more stops.
                    // An empty first page just leaves the list empty.
                    if (loading > 1) {
                        pageNum--;
                        mRecyclerView.setNoMore(true);
                    }
                } else {
                    mList.addAll(data.list);
                }
                mRecyclerView.getAdapter().notifyDataSetChanged();
                // The empty view depends on the whole list, not on the page just loaded.
                if (mList.isEmpty()) {
                    mProgressLayout.showNone(null);
                } else {
                    mProgressLayout.showContent();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (mRecyclerView == null) {
                    return;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                // Retry calls refresh, so it starts again from page 1 even when a later page was
                // the one that failed.
                mProgressLayout.showNetError(v -> mRecyclerView.refresh());
            }
        });
    }

    /** getMyBill: the totals of the filter and one page of its lines. */
    static class BillData {
        String income;
        String expenses;
        List<BillBean> list;
    }

    /** One bill line: name, amount, billType "1" income / "2" expense, time. */
    static class BillBean {
        String billName;
        String billMoney;
        String billType;
        String insertTime;
    }

    private class BillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BillBean bill = mList.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_bill_name)).setText(bill.billName);
            ((TextView) holder.itemView.findViewById(R.id.tv_bill_money)).setText(("1".equals(bill.billType) ? "+" : "-") + bill.billMoney);
            ((TextView) holder.itemView.findViewById(R.id.tv_bill_time)).setText(bill.insertTime);
        }

        @Override
        public int getItemCount() {
            // The count is read straight from mList, which load replaces or extends before
            // notifying.
            return mList.size();
        }
    }
}
