/*
 * Robolectric tests for the main screen's second and third tabs: the category browser and the
 * performance tab. A ShopServerRule holds the server that the app's requests reach. Each test
 * seeds or edits that server's tables through shop.server(), opens a tab with tab(), then polls
 * with waitFor until adapter counts or texts match. The fragments are looked up by the tags "1"
 * and "2". performanceWithNineMembersMore is shared by the two paging tests: it adds members,
 * shows the first page and asks for the next.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.ui.activity.GoodClassifyListActivity;
import com.quaratra.kywisdom.ui.activity.LoginActivity;
import com.quaratra.kywisdom.utils.UserUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.idle;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.type;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The classify tab (categories) and the 业绩 tab (performance), opened from the tab bar. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTabsTest {
    /**
     * Owns the server whose tables the tests read and change; the app's list loads and login reach
     * it during each test.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Exercises the flow left category, then right second level, then goods screen, checking the
     * selection moves with each click.
     */
    @Test
    public void classifyTabListsCategoriesChoosesAndOpensASecondLevelsGoods() {
        MainActivity main = tab(1);
        RecyclerView left = main.findViewById(R.id.left_recycler);
        RecyclerView right = main.findViewById(R.id.contentRecyclerview);
        // The right list holds one head row (row 0, read as tv_classify_right_head) plus five
        // second-level entries of the first category.
        waitFor(() -> right.getAdapter().getItemCount() == 1 + 5);
        assertEquals(8, left.getAdapter().getItemCount());
        // With no click yet, the first category starts selected and its children fill the right
        // list.
        assertTrue(row(left, 0).isSelected());
        assertEquals("手机数码", text(row(right, 0), R.id.tv_classify_right_head));
        assertEquals("手机", text(row(right, 1), R.id.tv_classify_right_name));

        // Clicking another category reloads the right list, which drops to its head plus two
        // children.
        row(left, 1).performClick();
        waitFor(() -> right.getAdapter().getItemCount() == 1 + 2);
        assertEquals("家用电器", text(row(right, 0), R.id.tv_classify_right_head));
        assertTrue(row(left, 1).isSelected());
        // Only one left row stays selected: the old choice is cleared, not just a new one added.
        assertFalse(row(left, 0).isSelected());

        // Row 1 is the first child under the head, so it carries classifyId "201" into the started
        // screen.
        row(right, 1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodClassifyListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("201", started.getStringExtra("classifyId"));
        // Building the goods screen from the captured intent makes it read the same classifyId
        // extra.
        GoodClassifyListActivity goods = Robolectric.buildActivity(GoodClassifyListActivity.class, started).setup().get();
        RecyclerView list = goods.findViewById(R.id.xrecyclerView);
        // Refresh header, three goods and the load-more footer, so row 1 is the first good.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 1);
        assertEquals("空气炸锅", text(row(list, 1), R.id.tv_good_title));
    }

    @Test
    public void aFailedSecondLevelRetriesTheTitlesWithoutListingThemTwice() {
        MainActivity main = tab(1);
        RecyclerView left = main.findViewById(R.id.left_recycler);
        RecyclerView right = main.findViewById(R.id.contentRecyclerview);
        waitFor(() -> right.getAdapter().getItemCount() == 1 + 5);
        // Dropping the second stored category breaks the next second-level request, so the
        // fragment shows its retry status.
        shop.server().table("classifies").remove(1);
        row(left, 1).performClick();
        ViewGroup progress = main.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.progress_layout);
        // The retry status is the last child of the fragment's progress layout; clicking it
        // reloads the titles.
        TextView status = (TextView) progress.getChildAt(progress.getChildCount() - 1);
        waitFor(() -> "网络故障,点击重试".equals(status.getText().toString()));
        status.performClick();
        // Waits for visibility as well as count, so the list must be shown again and not just
        // refilled.
        waitFor(() -> right.getAdapter().getItemCount() == 1 + 5 && right.getVisibility() == View.VISIBLE);
        // After the retry the left list holds the seven remaining categories, not the old eight
        // with seven more appended.
        assertEquals(7, left.getAdapter().getItemCount());
    }

    @Test
    public void performanceTabShowsNothingLoggedOutThenTheUsersFiguresOnceLoggedIn() throws Exception {
        // Orders for several users and states; the figures asserted below are sums of some of
        // these amounts, e.g. 170.00 = 100.00 + 50.00 + 20.00.
        order("3", "1", "100.00");
        order("3", "4", "50.00");
        order("3", "0", "30.00");
        order("4", "2", "20.00");
        order("4", "7", "999.00");
        order("5", "3", "10.00");
        order("6", "4", "500.00");
        MainActivity main = tab(2);
        View tab = main.getSupportFragmentManager().findFragmentByTag("2").getView();
        RecyclerView list = tab.findViewById(R.id.xrecyclerView);
        // Runs the main looper for one second so any logged-out load finishes before the empty
        // state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", text(tab, R.id.tv_nick_name));
        // Only the refresh header and footer: no member rows while logged out.
        assertEquals(1 + 1, list.getAdapter().getItemCount());

        // Logs in on a separate screen; the already open tab must pick up the user without being
        // reopened.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pwd, "123456");
        Thread.sleep(1000);
        click(login, R.id.btn_register);
        // Refresh header, the two members and the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 2 + 1);
        assertEquals("小明", text(tab, R.id.tv_nick_name));
        assertEquals("普通会员", text(tab, R.id.tv_user_role));
        assertEquals("ID：100001", text(tab, R.id.tv_user_id));
        assertEquals("直推2人", text(tab, R.id.tv_user_desc));
        assertEquals("180.0", text(tab, R.id.tv_dividend_yset_pic));
        assertEquals("170.00", text(tab, R.id.tv_dividend_freeze_pic));
        // Each member row is read as its five texts joined by spaces, see member().
        assertEquals("小刚 100003 普通会员 ¥ 150.00 2026-01-05 10:00:00", member(row(list, 1)));
        assertEquals("小丽 100004 普通会员 ¥ 20.00 2026-02-10 09:30:00", member(row(list, 2)));
    }

    @Test
    public void performanceTabLoadsTheNextPageAtTheEndOfTheList() {
        // Two seeded members plus nine added give eleven rows once the second page lands after the
        // first ten.
        RecyclerView list = performanceWithNineMembersMore().findViewById(R.id.xrecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 11 + 1);
        // Row 11 is the last member, so the second page carried the ninth added user.
        assertEquals("成员8", text(row(list, 11), R.id.tv_itme_user_nickname));
    }

    @Test
    public void aRefusedNextPageSaysSoAndThePerformanceListRefreshesAgain() {
        View tab = performanceWithNineMembersMore();
        // With user 1 gone from the server, the next-page request asked for by the helper is
        // refused and the app toasts for a login.
        JsonObject me = shop.server().find("users", "userId", "1");
        shop.server().table("users").remove(me);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Restores user 1 and removes user 18, so a refresh must count 2 + 9 - 1 = 10 direct
        // members.
        shop.server().table("users").add(me);
        shop.server().table("users").remove(shop.server().find("users", "userId", "18"));
        ((XRecyclerView) tab.findViewById(R.id.xrecyclerView)).refresh();
        waitFor(() -> "直推10人".equals(text(tab, R.id.tv_user_desc)));
    }

    /** The 业绩 tab of user 1 with 9 members added to the seeded two: its first page shown, the next asked for. */
    private View performanceWithNineMembersMore() {
        // Nine users with ids 10 to 18, each invited by user 1.
        for (int i = 0; i < 9; i++) {
            JsonObject user = new JsonObject();
            user.addProperty("userId", String.valueOf(10 + i));
            user.addProperty("userNickname", "成员" + i);
            user.addProperty("invitationUserId", "1");
            shop.server().table("users").add(user);
        }
        // Marks user 1 as signed in without going through the login screen.
        UserUtils.getInstance().saveUid("1");
        View tab = tab(2).getSupportFragmentManager().findFragmentByTag("2").getView();
        RecyclerView list = tab.findViewById(R.id.xrecyclerView);
        // First page: refresh header, ten members and footer.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 10 + 1);
        // Scrolls to the last member row and lays it out, then reports an idle scroll state
        // directly so the list's end-of-list handling runs and asks for the next page.
        list.scrollToPosition(11);
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        return tab;
    }

    /**
     * Adds an order row to the server's orders table.
     */
    private void order(String userId, String state, String paid) {
        JsonObject order = new JsonObject();
        // orderId is the table size plus 100, which stays unique while rows are only appended.
        order.addProperty("orderId", String.valueOf(shop.server().table("orders").size() + 100));
        order.addProperty("userId", userId);
        order.addProperty("orderState", state);
        order.addProperty("orderPayment", paid);
        shop.server().table("orders").add(order);
    }

    /**
     * Joins nickname, id, role, amount and time of a member row, separated by single spaces with
     * no leading space.
     */
    private static String member(View row) {
        StringBuilder texts = new StringBuilder();
        for (int id : new int[]{R.id.tv_itme_user_nickname, R.id.tv_user_id, R.id.tv_user_content, R.id.tv_itme_user_pic, R.id.tv_itme_user_time}) {
            texts.append(texts.length() == 0 ? "" : " ").append(text(row, id));
        }
        return texts.toString();
    }

    /**
     * Opens MainActivity and clicks the category tab for index 1; any other index clicks
     * main_tv_message, which the tests use for the performance tab.
     */
    private MainActivity tab(int index) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(index == 1 ? R.id.main_tv_classify : R.id.main_tv_message).performClick();
        // Lets the tab switch and its first requests start before the caller looks up views.
        idle();
        return main;
    }
}
