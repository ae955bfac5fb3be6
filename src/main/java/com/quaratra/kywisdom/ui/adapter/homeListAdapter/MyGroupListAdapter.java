package com.quaratra.kywisdom.ui.adapter.homeListAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.PerformBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

/**
 * Shows PerformBean.ListBean entries with the same row layout as HomeNewListAdapter, but the count
 * field shows itemCount with a fixed suffix, and a different fallback avatar is used. setData
 * swaps the list and redraws. Holders take the click listener when they are created and report
 * clicks with their position. Every row but the last shows a divider.
 */
public class MyGroupListAdapter extends RecyclerView.Adapter<MyGroupListAdapter.ViewHolders> {
    private static final String TAG = "MyGroupListAdapter";

    private List<PerformBean.ListBean> data;

    private Context mContext;

    /**
     * Read only when holders are created, so it must be set before the list lays out rows.
     */
    onItemClickListener mItemClickListener;


    public MyGroupListAdapter(Context context, List<PerformBean.ListBean> data) {
        this.data = data;
        mContext = context;
    }

    /**
     * Swaps in a new list and redraws every row. The caller's list is kept as is.
     */
    public void setData(List<PerformBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public MyGroupListAdapter.ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout as HomeNewListAdapter, so both binding classes look up
        // identical ids.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_new_list_item, parent, false);
        return new ViewHolders(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(MyGroupListAdapter.ViewHolders holder, int position) {
        if (holder instanceof ViewHolders) {
            if (data != null) {
                Log.i(TAG, "onBindViewHolder:++++ " + data.size());
                // Fields are filled only for a non-empty list. The divider step below runs either
                // way.
                if (data.size() > 0) {
                    holder.tvItmeUserNickname.setText(data.get(position).userNickname);
                    // itemCount is followed by a fixed suffix. A null value would print as the
                    // text "null".
                    holder.tvItmeUserPic.setText(data.get(position).itemCount + "人");
                    holder.tvUserId.setText(data.get(position).userNum);
                    // With a null role, the view keeps the text it already had.
                    if (data.get(position).userRoleStr != null) {
                        holder.tvUserContent.setText(data.get(position).userRoleStr);
                    }
                    holder.tvItmeUserTime.setText(data.get(position).time);
                    // If the avatar fails to load, the default_avatar mipmap is shown.
                    Glide.with(mContext).load(data.get(position).userHeadimg).asBitmap().centerCrop().error(R.mipmap.default_avatar).into(holder.ivMyinfoHeadImg);
                }

                // no divider below the last item
                if (position == data.size() - 1) {
                    holder.viewLine.setVisibility(View.GONE);
                } else {
                    // Rows that are no longer last after setData must show the line again. For
                    // example, with 4 items, positions 0 to 2 show it and position 3 hides it.
                    holder.viewLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions.
        return position;
    }

    class ViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivMyinfoHeadImg;
        @BindView(R.id.tv_itme_user_nickname)
        TextView tvItmeUserNickname;
        @BindView(R.id.tv_user_id)
        TextView tvUserId;
        @BindView(R.id.tv_user_content)
        TextView tvUserContent;
        @BindView(R.id.tv_itme_user_pic)
        TextView tvItmeUserPic;
        @BindView(R.id.tv_itme_user_time)
        TextView tvItmeUserTime;
        @BindView(R.id.view_line)
        View viewLine;

        private onItemClickListener mListener;

        public ViewHolders(View view, onItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // With no listener given at creation the click is ignored. Otherwise the holder's
                // position at click time is passed on.
                mListener.onItemClick(v, this.getPosition());
            }
        }
    }


    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
