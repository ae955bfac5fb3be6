/*
 * Shows withdrawal records, turning each bean's cashState into a state text. setData swaps in a
 * whole new list and redraws it; a null list counts as empty.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.LaunchCashBean;

import java.util.List;

/**
 * 提现记录: one row per withdrawal, its amount, account, time and state (cashState "0" under review,
 * "1" paid, "2" refused with its reason).
 */
public class LaunchCashAdapter extends RecyclerView.Adapter<LaunchCashAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * setData replaces this reference. It may be null, which getItemCount treats as zero rows.
     */
    private List<LaunchCashBean> mList;

    public LaunchCashAdapter(Context context, List<LaunchCashBean> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<LaunchCashBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_launch_cash, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LaunchCashBean bean = mList.get(position);
        // A leading minus marks the amount as money going out; for example, a cashMoney of "50"
        // shows as "-50".
        holder.money.setText("-" + bean.cashMoney);
        holder.account.setText(bean.account);
        holder.time.setText(bean.insertTime);
        // The literal comes first in the comparison, so a null cashState does not throw and falls
        // through to the under-review text.
        if ("1".equals(bean.cashState)) {
            holder.state.setText("已到账");
        } else if ("2".equals(bean.cashState)) {
            // With a null reason the row shows only the failure text and a trailing space.
            holder.state.setText("提现失败 " + (bean.cashFallreason == null ? "" : bean.cashFallreason));
        } else {
            // Every state other than "1" or "2", including null or unknown values, shows as under
            // review.
            holder.state.setText("审核中");
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Static because it holds only its own views and reads no adapter state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView money;
        final TextView account;
        final TextView time;
        final TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            money = itemView.findViewById(R.id.tv_cash_money);
            account = itemView.findViewById(R.id.tv_cash_account);
            time = itemView.findViewById(R.id.tv_cash_time);
            state = itemView.findViewById(R.id.tv_cash_state);
        }
    }
}
