/*
 * Builds a bottom-anchored action menu entirely in code: a white column with a grey title row, a
 * red row for each item and a dark 取消 row. The popup is dismissed before the listener is called,
 * and setTitleText can be chained before show.
 */
package com.quaratra.kywisdom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 操作菜单: a popup at the bottom of the screen with a title, one row per item and 取消. Tapping an
 * item closes it and hands the item and its index to the listener; 取消 only closes it.
 */
public class NormalManagerPopu<T> extends PopupWindow {
    /**
     * Used to build the rows and, in show, as the Activity whose window the popup is anchored to.
     */
    private final Context context;
    private final TextView title;

    public interface IListener<T> {
        void onItemClicked(T item, int index);
    }

    public NormalManagerPopu(Context context, List<T> items, final IListener<T> listener) {
        super(context);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Starts empty, so the title row takes up space but shows no text until setTitleText is
        // called.
        title = row("", Color.parseColor("#999999"));
        root.addView(title);
        for (int i = 0; i < items.size(); i++) {
            final T item = items.get(i);
            // Final copies let each click handler report its own item and index.
            final int index = i;
            // Each row shows String.valueOf of its item, so the item type's toString decides the
            // label, and a null item reads "null".
            TextView row = row(String.valueOf(item), Color.parseColor("#E83C3C"));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.onItemClicked(item, index);
                }
            });
            root.addView(row);
        }
        TextView cancel = row("取消", Color.parseColor("#333333"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);
        // Full screen width, with the height fitting the rows; focusable and outside-touchable, so
        // the back key or a tap outside closes it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView row(String text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setGravity(Gravity.CENTER);
        // 14dp of padding above and below in pixels, e.g. 28px at density 2.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(0, pad, 0, pad);
        return row;
    }

    public NormalManagerPopu<T> setTitleText(String text) {
        title.setText(text);
        return this;
    }

    /** Shows it at the bottom of the screen of the activity it was made with. */
    public void show() {
        // Throws ClassCastException unless the constructor was given an Activity context.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
