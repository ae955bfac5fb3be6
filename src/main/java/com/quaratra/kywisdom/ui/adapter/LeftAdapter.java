/*
 * Lists first-level categories by name and marks each row as selected from its bean's isClicked
 * flag. The selection lives in the beans, not in the adapter. A tap only reports the position, so
 * the screen must set the flags and refresh the list.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.ClassifyBean;

import java.util.List;

/**
 * 一级分类: the first-level categories of the classify tab, the clicked one marked as selected; a
 * tap reports the position.
 */
public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * May be null, which counts as zero rows.
     */
    private List<ClassifyBean> mList;
    private OnItemLeftClckListener mListener;

    public LeftAdapter(Context context, List<ClassifyBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Only swaps the list and does not redraw. The caller must notify the adapter afterwards, or
     * the rows keep showing the old data.
     */
    public void setList(List<ClassifyBean> list) {
        this.mList = list;
    }

    public void setOnItemLeftClckListener(OnItemLeftClckListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_classify_left, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassifyBean bean = mList.get(position);
        holder.tvName.setText(bean.classifyName);
        // The text and the whole row both get the selected state, so each can draw its own
        // selected style.
        holder.tvName.setSelected(bean.isClicked());
        holder.itemView.setSelected(bean.isClicked());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_classify_left_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Passes the adapter position at tap time; changing the flags and redrawing are
                // left to the listener.
                mListener.onItemLeftClck(getAdapterPosition());
            }
        }
    }

    public interface OnItemLeftClckListener {
        void onItemLeftClck(int pos);
    }
}
