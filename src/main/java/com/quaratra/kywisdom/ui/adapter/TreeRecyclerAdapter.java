/*
 * Turns a tree of TreeItems into the flat row list a RecyclerView shows and keeps that list in
 * step with taps. refresh walks the roots depth-first and adds an item's children only while the
 * item is expanded, so a folded branch leaves the rows but stays in the tree. A tap either flips
 * an item's expanded flag or sets the chosen leaf, and every change goes through refresh, which
 * rebuilds all rows and redraws them.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.view.item.TreeItem;
import com.quaratra.kywisdom.view.item.TreeRecyclerType;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree of TreeItems as an indented list. In SHOW_EXPAND the top level shows first; a tap on
 * a node with children opens or folds them, a tap on a leaf chooses it (one at a time, marked ✓).
 */
public class TreeRecyclerAdapter extends RecyclerView.Adapter<TreeRecyclerAdapter.ViewHolder> {
    private final TreeRecyclerType type;
    private final List<TreeItem> roots = new ArrayList<>();
    /**
     * Rows in display order, rebuilt from roots by refresh. Binding and clicks both index into
     * this list by position.
     */
    private final List<TreeItem> shown = new ArrayList<>();
    private final ItemManager itemManager = new ItemManager();
    private TreeItem chosen;

    public TreeRecyclerAdapter(TreeRecyclerType type) {
        this.type = type;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    /** Changes the tree the adapter shows. */
    public class ItemManager {
        public void replaceAllItem(List<TreeItem> items) {
            roots.clear();
            roots.addAll(items);
            // The earlier choice may not be in the new tree, so its mark is dropped.
            chosen = null;
            refresh();
        }
    }

    private void refresh() {
        shown.clear();
        addShown(roots);
        notifyDataSetChanged();
    }

    private void addShown(List<TreeItem> items) {
        for (TreeItem item : items) {
            shown.add(item);
            if (item.isExpanded()) {
                // The recursion puts each child right after its parent, in preorder. The children
                // of a folded item are skipped along with all their descendants.
                addShown(item.getChildren());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tree_region, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TreeItem item = shown.get(position);
        boolean group = !item.getChildren().isEmpty();
        holder.tvName.setText(item.getName() + (group ? (item.isExpanded() ? "  ▾" : "  ▸") : item == chosen ? "  ✓" : ""));
        holder.tvName.setTextColor(item == chosen ? Color.parseColor("#FF552E") : Color.parseColor("#333333"));
        float dp = holder.itemView.getResources().getDisplayMetrics().density;
        // The indent is a 16 dp base plus 20 dp per level, turned into pixels. A level 2 item at
        // density 3 gets (16 + 40) × 3 = 168 px.
        holder.tvName.setPadding((int) ((16 + 20 * item.getLevel()) * dp), holder.tvName.getPaddingTop(),
                holder.tvName.getPaddingRight(), holder.tvName.getPaddingBottom());
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_tree_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A row that is being removed or is not yet laid out has no position, and indexing
            // shown with it would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            TreeItem item = shown.get(position);
            if (!item.getChildren().isEmpty()) {
                item.setExpanded(!item.isExpanded());
            } else {
                // Only the reference is kept, so the check in binding matches this exact object,
                // and only one leaf is marked at a time.
                chosen = item;
            }
            refresh();
        }
    }
}
