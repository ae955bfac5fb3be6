/*
 * The test hosts MainHomeFrags alone in a plain AppCompatActivity and reads each row through
 * content(), which gives the text of one child of the row's main_list_content. It checks the rows'
 * first texts, then the list under row 4 before and after a pull-to-refresh, and finally that
 * closing the float hides it.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quaratra.kywisdom.Ui.idle;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;

/** MainHomeFrags, an alternate home tab nothing shows yet, hosted in a plain activity over its bundled data. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeFragsTest {

    @Test
    public void sectionsShowTheBundledDataTheTabsLoadAgainAfterARefreshAndTheFloatCloses() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainHomeFrags()).commitNow();
        RecyclerView list = host.findViewById(R.id.main_recycler_view);
        assertEquals("新人专享体检套餐限时优惠", content(list, 1, 0));
        assertEquals("体检  口腔  医美", content(list, 2, 0));
        // Row 4's goods come later than the other rows. Until they do, content() returns "" and
        // the loop keeps polling.
        waitFor(() -> content(list, 4, 0).equals("全面体检套餐  ¥599.00  仁和综合医院"));

        list.scrollToPosition(0);
        idle();
        ((SmartRefreshLayout) host.findViewById(R.id.main_refresh_layout)).autoRefresh();
        // Ten idle calls advance the main looper clock by about 1 s, so the refresh has started
        // but its new items have not yet been shown.
        for (int i = 0; i < 10; i++) idle();
        assertEquals("加载中…", content(list, 4, 0));
        waitFor(() -> content(list, 4, 1).equals("超声波洗牙  ¥128.00  皓齿口腔诊所"));

        host.findViewById(R.id.home_float_close_btn).performClick();
        assertEquals(View.GONE, host.findViewById(R.id.home_float_layout).getVisibility());
    }

    /**
     * Scrolls the row into view and idles, then returns the text of the line-th child of
     * main_list_content. It returns "" when the row is not laid out, has no such container, or has
     * too few children, so waitFor can poll it without failing.
     */
    private static String content(RecyclerView list, int position, int line) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        ViewGroup content = holder == null ? null : holder.itemView.findViewById(R.id.main_list_content);
        return content != null && content.getChildCount() > line ? ((TextView) content.getChildAt(line)).getText().toString() : "";
    }
}
