/*
 * Binds a list of cash explanation entries to rows of two text views: the entry's systemValue as
 * the title and its systemMsg as the content.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.UserAccountBean;

import java.util.List;

/**
 * 提现金额: the amounts offered for a withdrawal, one per cell.
 */
public class mWithdrawPicAdapter extends RecyclerView.Adapter<mWithdrawPicAdapter.ViewHolder> {
    private final Context mContext;
    private final List<UserAccountBean.CashExplaninsBean> mList;

    public mWithdrawPicAdapter(Context context, List<UserAccountBean.CashExplaninsBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context and takes layout params from parent without attaching
        // the row, which RecyclerView does itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_three, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(mList.get(position).systemValue);
        holder.content.setText(mList.get(position).systemMsg);
    }

    @Override
    public int getItemCount() {
        // The list is used as given, so it must not be null. Changes to it show only after the
        // adapter is notified.
        return mList.size();
    }

    /**
     * Looks up both text views once per row, so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_explain_title);
            content = itemView.findViewById(R.id.tv_explain_content);
        }
    }
}
