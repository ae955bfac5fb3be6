/*
 * Shows each wallet explanation as a title above a body text, taken from the list the adapter
 * stores. Escaped line breaks in the body are turned into real ones before it is shown.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.myWallEntity;

import java.util.List;

/**
 * 钱包说明: one title and text per explanation; literal "\n" in the text breaks the line.
 */
public class TextViewListThreeAdapter extends RecyclerView.Adapter<TextViewListThreeAdapter.ViewHolder> {
    private final Context mContext;
    private final List<myWallEntity.MoneyExplainsBean> mList;

    public TextViewListThreeAdapter(Context context, List<myWallEntity.MoneyExplainsBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_three, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        myWallEntity.MoneyExplainsBean bean = mList.get(position);
        holder.title.setText(bean.getSystemMsg());
        // Replaces each two-character backslash-n sequence with a newline, so a value sent as a\nb
        // shows as two lines.
        holder.content.setText(bean.getSystemValue().replace("\\n", "\n"));
    }

    @Override
    public int getItemCount() {
        // One row for each explanation in the stored list.
        return mList.size();
    }

    /**
     * Static because it holds only its two text views.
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
