/*
 * Shows region names in rows, choosing the row layout through itemLayout. Subclasses such as
 * CityListAdapter therefore reuse the binding and the clicks with another layout. setData swaps in
 * a new list and redraws it; a null list counts as zero rows.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.GetCityDean;

import java.util.List;

/**
 * 区域代理 (省/市): one row per region, its name; a tap reports the
 * row's position in the list it is shown in (XRecyclerView counts its header, so the first row is 1).
 */
public class ProListAdapter extends RecyclerView.Adapter<ProListAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * May be null until setData is called; getItemCount then returns 0.
     */
    private List<GetCityDean> mList;
    private setItemClicksListener mListener;

    public ProListAdapter(Context context, List<GetCityDean> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<GetCityDean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(setItemClicksListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Calls the overridable itemLayout each time a holder is created, so any layout a subclass
        // returns must still contain tv_area_name.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(itemLayout(), parent, false));
    }

    /** The row's layout: a line of the list. */
    protected int itemLayout() {
        return R.layout.item_pro_agent;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes mList directly, because this adapter adds no rows of its own.
        holder.tvName.setText(mList.get(position).addressName);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_area_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition gives the position in the displayed list. A header row added by the
                // host list therefore shifts the reported position by one from the index in mList.
                mListener.onItemClicks(v, getPosition());
            }
        }
    }

    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }
}
