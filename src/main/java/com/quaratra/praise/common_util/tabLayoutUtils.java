/*
 * Forces every tab of a TabLayout to one fixed width in dp once the tabs are laid out.
 */
package com.quaratra.praise.common_util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * TabLayout 工具.
 */
public class tabLayoutUtils {

    /** Gives each tab view the width in dp, once the tabs are laid out. */
    public static void setTabWidth(final TabLayout tabLayout, final int widthDp) {
        // Posting defers the work until the tab views exist and carry LinearLayout params.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout.getChildCount() == 0) {
                    return;
                }
                // The TabLayout's first child is the strip that holds one view per tab.
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                // Converts dp to px: 80 dp at density 3 gives 240 px, and the cast truncates any
                // fraction.
                int px = (int) (widthDp * tabLayout.getResources().getDisplayMetrics().density);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                    params.width = px;
                    // Weight 0 stops the strip from stretching tabs beyond the set width.
                    params.weight = 0;
                    tab.setLayoutParams(params);
                }
            }
        });
    }
}
