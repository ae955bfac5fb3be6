/*
 * Robolectric tests of the team and performance screens, each started directly as logged-in user
 * 1. Their lists are XRecyclerViews whose adapter count adds a header and a footer, hence the 1 +
 * n + 1 waits. member() joins a row's four text views into one string so a whole row is compared
 * at once. Orders are written straight into the server's orders table before a screen opens. The
 * load-more helper switches the saved uid mid-test so the server refuses, then restores it.
 */
package com.quaratra.kywisdom.ui.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.utils.UserUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;

/** My team and my performance, as the mine tab starts them for a logged-in user (小明, who invited 小刚 and 小丽; 小刚 invited 小强). */
@RunWith(RobolectricTestRunner.class)
public class TeamScreensTest {
    /**
     * Each test instance builds a new rule, so orders added in one test never reach another.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() {
        // Every test runs as user 1. loadMoreRefused changes this only for the refused request and
        // restores it.
        UserUtils.getInstance().saveUid("1");
    }

    @Test
    public void myTeamShowsTheCountsAndTheDirectMembers() {
        Activity team = Robolectric.setupActivity(MyGroupActivity.class);
        RecyclerView list = team.findViewById(R.id.xrecyclerView);
        // The count is 1 header, 2 direct members and 1 footer. The member invited by a direct
        // member adds to the team total but gets no row.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 2 + 1);
        assertEquals("小明", text(team.getWindow().getDecorView(), R.id.tv_nick_name));
        assertEquals("ID：100001", text(team.getWindow().getDecorView(), R.id.tv_user_id));
        assertEquals("我的邀请码：100001", text(team.getWindow().getDecorView(), R.id.tv_user_desc));
        // The team count 3 includes the indirect member, while the recommend count 2 covers only
        // direct invitees.
        assertEquals("3", text(team.getWindow().getDecorView(), R.id.tv_group_nums));
        assertEquals("2", text(team.getWindow().getDecorView(), R.id.tv_recommend_nums));
        // Row 0 is the header. The "1人" figure is how many people that member invited.
        assertEquals("小刚 100003 1人 2026-01-05 10:00:00", member(row(list, 1)));
        assertEquals("小丽 100004 0人 2026-02-10 09:30:00", member(row(list, 2)));
    }

    @Test
    public void myPerformanceShowsTheTeamsPaidOrdersNewestFirstWithTotalAndTodaysSums() {
        // This uses the default zone's date at run time, so orders stamped with it fall into
        // "today" whichever day the test runs.
        String today = LocalDate.now().toString();
        // The arguments are buyer uid, order state, amount paid and insert time.
        order("3", "1", "100.00", "2026-01-06 10:00:00");
        order("3", "4", "50.00", "2026-01-07 10:00:00");
        // A state "0" order is expected to count nowhere: it is missing from both sums and from
        // the list.
        order("3", "0", "30.00", today + " 08:00:00");
        order("4", "2", "20.00", today + " 09:00:00");
        order("5", "3", "10.00", today + " 10:00:00");
        // User 6 is not in the team, so this 500.00 order must not appear.
        order("6", "4", "500.00", today + " 11:00:00");
        Activity performance = Robolectric.setupActivity(MyPerformanceActivity.class);
        RecyclerView list = performance.findViewById(R.id.xrecyclerView);
        // Four qualifying orders give 1 + 4 + 1: 100.00, 50.00, 20.00 and 10.00.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 4 + 1);
        View screen = performance.getWindow().getDecorView();
        assertEquals("小明", text(screen, R.id.tv_nick_name));
        // The total is 100.00 + 50.00 + 20.00 + 10.00 = 180.00.
        assertEquals("180.00", text(screen, R.id.tv_dividend_yset_pic));
        // Today's sum is 20.00 + 10.00 = 30.00, because today's 30.00 order is in state "0".
        assertEquals("30.00", text(screen, R.id.tv_dividend_freeze_pic));
        // Rows run newest first: 10:00 today, then 09:00 today, then the 2026-01-07 order in row
        // 3, with the oldest in row 4.
        assertEquals("小强 100005 ¥ 10.00 " + today + " 10:00:00", member(row(list, 1)));
        assertEquals("小丽 100004 ¥ 20.00 " + today + " 09:00:00", member(row(list, 2)));
        assertEquals("小刚 100003 ¥ 100.00 2026-01-06 10:00:00", member(row(list, 4)));
    }

    @Test
    public void aLoadMoreTheServerRefusesEndsAndTheListCanBeRefreshed() {
        // The team screen shows two direct-member rows.
        loadMoreRefused(Robolectric.setupActivity(MyGroupActivity.class), 2);
        order("3", "1", "100.00", "2026-01-06 10:00:00");
        // A single qualifying order gives the performance screen one row.
        loadMoreRefused(Robolectric.setupActivity(MyPerformanceActivity.class), 1);
    }

    /** Once the screen shows its rows, loads more as a logged-out user: the server's message, no footer, a refresh starts. */
    private static void loadMoreRefused(Activity screen, int rows) {
        // The list is taken as an XRecyclerView for its onScrollStateChanged and refresh methods.
        XRecyclerView list = screen.findViewById(R.id.xrecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + rows + 1);
        // The server does not know this uid, so the next page request comes back with its login
        // message.
        UserUtils.getInstance().saveUid("99");
        row(list, rows + 1);
        // The count is taken first so the wait detects a new toast even when its text matches an
        // earlier one.
        int shown = ShadowToast.shownToastCount();
        // XRecyclerView requests the next page when it becomes idle with its last items in view.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // After the refused load the footer is hidden, so no loading row stays on screen.
        assertEquals(View.GONE, row(list, rows + 1).getVisibility());
        // Restored before refreshing so the reload succeeds and the rest of the test runs as user
        // 1.
        UserUtils.getInstance().saveUid("1");
        list.refresh();
        // Row 0 is the refresh header, and it shows once a refresh has begun.
        assertEquals(View.VISIBLE, row(list, 0).getVisibility());
    }

    private void order(String userId, String state, String paid, String time) {
        JsonObject order = new JsonObject();
        // The id is the table size plus 100, so the first added order gets "100" and the next
        // "101". Ids stay distinct as long as rows are only added.
        order.addProperty("orderId", String.valueOf(shop.server().table("orders").size() + 100));
        order.addProperty("userId", userId);
        order.addProperty("orderState", state);
        order.addProperty("orderPayment", paid);
        order.addProperty("productNum", "1");
        order.addProperty("insertTime", time);
        shop.server().table("orders").add(order);
    }

    /** A row's nickname, number, figure and time. */
    private static String member(View row) {
        // On the team screen the figure view holds the invite count; on the performance screen it
        // holds the amount.
        return text(row, R.id.tv_itme_user_nickname) + " " + text(row, R.id.tv_user_id) + " "
                + text(row, R.id.tv_itme_user_pic) + " " + text(row, R.id.tv_itme_user_time);
    }
}
