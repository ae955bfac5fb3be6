/*
 * Builds a region picker in code: a scrolling row of tabs above a RecyclerView. The tabs list
 * works as a stack whose last element is the current level. addTab pushes a tab, selectTab pops
 * back to a tapped tab, and colourTabs highlights the top. The cities list is the single store the
 * adapter reads; setCities refills it and going back clears it. Callers learn of each move through
 * the two listeners and reply by passing the next level's regions to setCities.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择器: a row of tabs (one per level: the chosen name, the last "请选择") over the list of the
 * current level's regions. A tap on a region names the current tab after it and opens the next
 * tab, whose id is that region's id; the caller then loads the next level into the list with
 * setCities. A tap on an earlier tab drops the tabs after it and tells the OnTabSelectedListener,
 * which reloads that tab's level from the tab's id (null for the first).
 */
public class AddressSelector extends LinearLayout {
    private static final String CHOOSE = "请选择";

    private final LinearLayout tabRow;
    /**
     * Never empty after construction: the constructor adds the first tab, and selectTab pops only
     * down to the tapped tab.
     */
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * CityAdapter reads this list directly, so every change must be followed by a notify call.
     */
    private final List<CityInterface> cities = new ArrayList<>();
    private final CityAdapter adapter = new CityAdapter();
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        tabRow = new LinearLayout(context);
        scroll.addView(tabRow);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The first tab's id is null, and its list stays empty until the caller calls setCities.
        addTab(null);
    }

    /** Shows these regions as the current tab's list. */
    public void setCities(ArrayList cities) {
        this.cities.clear();
        for (Object city : cities) {
            // Each element must implement CityInterface, or the cast throws ClassCastException
            // after the earlier elements have already been added.
            this.cities.add((CityInterface) city);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    private Tab current() {
        return tabs.get(tabs.size() - 1);
    }

    private void addTab(String tabId) {
        // The index is the stack size before adding, so it equals the tab's place in the row: 0,
        // 1, 2 and so on.
        final Tab tab = new Tab(tabs.size(), tabId, new TextView(getContext()));
        tab.view.setText(CHOOSE);
        tab.view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.view.setPadding(pad, pad, pad, pad);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this Tab object, not an index, which is what the identity
                // comparisons in selectTab rely on.
                selectTab(tab);
            }
        });
        tabs.add(tab);
        tabRow.addView(tab.view);
        colourTabs();
    }

    private void selectTab(Tab tab) {
        // Tapping the current tab changes nothing; it only reports a reselect.
        if (tab == current()) {
            if (onTabSelectedListener != null) onTabSelectedListener.onTabReselected(this, tab);
            return;
        }
        // Pops every tab after the tapped one. For example, with tabs for province, city and 请选择,
        // tapping the province tab removes two tabs and leaves it current.
        while (current() != tab) {
            tabRow.removeView(tabs.remove(tabs.size() - 1).view);
        }
        // The tapped tab goes back to 请选择, and its list stays empty until the listener reloads it
        // from the tab's id.
        tab.view.setText(CHOOSE);
        colourTabs();
        cities.clear();
        adapter.notifyDataSetChanged();
        if (onTabSelectedListener != null) onTabSelectedListener.onTabSelected(this, tab);
    }

    private void colourTabs() {
        for (Tab tab : tabs) {
            tab.view.setTextColor(tab == current() ? Color.parseColor("#FF552E") : Color.parseColor("#333333"));
        }
    }

    private void chooseCity(int position) {
        CityInterface city = cities.get(position);
        // The index is read before addTab, so the listener gets the level the tapped region
        // belongs to, not the new tab's level.
        int tabPosition = current().index;
        current().view.setText(city.getCityName());
        // The old level's list stays on screen until the caller supplies the next level through
        // setCities.
        addTab(city.getCityId());
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, tabPosition, position);
        }
    }

    /** One level's tab: its place (getIndex) and the id of the region whose children it lists. */
    public static class Tab {
        private final int index;
        private final String tabId;
        private final TextView view;

        Tab(int index, String tabId, TextView view) {
            this.index = index;
            this.tabId = tabId;
            this.view = view;
        }

        public int getIndex() {
            return index;
        }

        public String getTabId() {
            return tabId;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setTextColor(Color.parseColor("#333333"));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(cities.get(position).getCityName());
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time rather than at bind time, and ignores taps
                    // while the holder has no adapter position.
                    int at = holder.getAdapterPosition();
                    if (at != RecyclerView.NO_POSITION) chooseCity(at);
                }
            });
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }
}
