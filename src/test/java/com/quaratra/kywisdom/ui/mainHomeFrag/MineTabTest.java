/*
 * Each test starts MainActivity against the shop server that the rule starts for that test,
 * switches to the mine tab and waits until its list holds two rows: row 0 is the profile head and
 * row 1 is the centre block of order badges and menu entries. The tests then read texts from those
 * rows, or tap views and check the intent that the tap started. Logged-in tests save uid "1"
 * through UserUtils before the activity starts. They edit the server's "users" and "orders" tables
 * through shop.server(), either before the first load or between a load and a refresh.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.ui.activity.LoginActivity;
import com.quaratra.kywisdom.ui.activity.NormalWebViewActivity;
import com.quaratra.kywisdom.ui.activity.SettingActivity;
import com.quaratra.kywisdom.utils.UserUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.quaratra.kywisdom.Ui.idle;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: logged out, logged in with the seeded user's profile and counts, its menu entries. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Set by mineTab. next() reads the started intents from this activity, so mineTab must run
     * first.
     */
    private ActivityController<MainActivity> main;

    /**
     * Builds and sets up a new MainActivity and taps its mine tab. It idles so the tab switch
     * runs, then blocks until the list has both rows.
     */
    private RecyclerView mineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_tv_mine).performClick();
        idle();
        RecyclerView list = main.get().findViewById(R.id.myRecyclerView);
        // Exactly two children means the head and centre rows are both laid out, so row(list, 0)
        // and row(list, 1) can return views.
        waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    /**
     * Adds count separate order rows for user "1" with the given orderState string. For example,
     * order("4", 120) adds 120 rows.
     */
    private void order(String state, int count) {
        for (int i = 0; i < count; i++) {
            JsonObject order = new JsonObject();
            order.addProperty("userId", "1");
            order.addProperty("orderState", state);
            shop.server().table("orders").add(order);
        }
    }

    /**
     * Reads and removes the next started intent. It returns its short class name, relative to the
     * package, plus a space and the named extra when extra is not null. For example, next("page")
     * gives ".ui.activity.MineOrderActivity 3". If no activity was started, the null intent throws
     * here.
     */
    private String next(String extra) {
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        return next.getComponent().getShortClassName() + (extra == null ? "" : " " + next.getExtras().get(extra));
    }

    @Test
    public void loggedOutShowsTheLoginPromptWhichOpensLogin() {
        RecyclerView list = mineTab();
        View head = row(list, 0);
        assertEquals("点击登录", text(head, R.id.tv_my_info_login));
        assertEquals(View.GONE, head.findViewById(R.id.tv_my_info_id).getVisibility());
        assertEquals("0.00", text(head, R.id.tv_withdraw_pic));
        // With no uid saved, both the nickname area and the pay-order entry must lead to
        // LoginActivity instead of their own screens.
        head.findViewById(R.id.ll_center_nickname).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        row(list, 1).findViewById(R.id.frag_mine_order_pay).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsTheSeededProfileCountsBannerAndRecommendedGoods() {
        UserUtils.getInstance().saveUid("1");
        // Clears the table first so the badges count only the orders seeded below.
        shop.server().table("orders").clear();
        order("0", 2);
        order("1", 5);
        order("2", 1);
        // The seeded counts map to the asserted badges: 2 orders in state "0" show "2" on the pay
        // badge, 1 in state "2" shows "1", and 120 in state "4" shows "99+".
        order("4", 120);
        RecyclerView list = mineTab();
        // The profile arrives from the server asynchronously. row() is called again on each poll
        // because the head's views may be rebound after the answer.
        waitFor(() -> text(row(list, 0), R.id.tv_my_info_nickname).equals("小明"));
        View head = row(list, 0);
        assertEquals(View.GONE, head.findViewById(R.id.tv_my_info_login).getVisibility());
        assertEquals("1380****001", text(head, R.id.tv_my_info_id));
        assertEquals("128.50", text(head, R.id.tv_withdraw_pic));
        assertEquals("12.00", text(head, R.id.tv_dividend_yset_pic));
        assertEquals("86.00", text(head, R.id.tv_dividend_total_pic));
        assertEquals("320.00", text(head, R.id.tv_dividend_freeze_pic));
        View center = row(list, 1);
        assertEquals("2", text(center, R.id.frag_mine_tv_pay_num));
        assertEquals("1", text(center, R.id.frag_mine_tv_get_num));
        assertEquals(View.GONE, center.findViewById(R.id.frag_mine_tv_judge_num).getVisibility());
        assertEquals("99+", text(center, R.id.frag_mine_tv_finish_num));
        assertEquals("资料审核", text(center, R.id.tv_account_title));
        // The mine tab's fragment sits under tag "4". The test reads its data and refreshLayout
        // fields directly.
        MineFrag frag = (MineFrag) main.get().getSupportFragmentManager().findFragmentByTag("4");
        waitFor(() -> frag.data.size() == 10);
        ViewGroup banner = center.findViewById(R.id.mine_banner);
        // The banner's first child is a ViewPager whose adapter is null until the banner data is
        // shown.
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // Changes the stored user in place, so only a reload after the refresh can show 99.00 in
        // the head.
        shop.server().find("users", "userId", "1").addProperty("userCash", "99.00");
        frag.refreshLayout.autoRefresh();
        waitFor(() -> text(row(list, 0), R.id.tv_withdraw_pic).equals("99.00"));
        // The refresh must also end, not just deliver the new cash.
        waitFor(() -> frag.refreshLayout.getState() == RefreshState.None);
    }

    @Test
    public void refreshEndsWhenTheProfileIsRefusedOrTheServerIsDown() {
        UserUtils.getInstance().saveUid("1");
        RecyclerView list = mineTab();
        waitFor(() -> text(row(list, 0), R.id.tv_my_info_nickname).equals("小明"));
        MineFrag frag = (MineFrag) main.get().getSupportFragmentManager().findFragmentByTag("4");
        // With the user row removed, the server has no profile for uid "1" to answer this refresh
        // with.
        shop.server().table("users").remove(shop.server().find("users", "userId", "1"));
        frag.refreshLayout.autoRefresh();
        // Checks that the refresh really started, so the wait below proves it ended rather than
        // never running.
        assertNotEquals(RefreshState.None, frag.refreshLayout.getState());
        waitFor(() -> frag.refreshLayout.getState() == RefreshState.None);

        // With the server stopped, the request fails at the network. The refresh must still return
        // to None.
        shop.server().stop();
        frag.refreshLayout.autoRefresh();
        assertNotEquals(RefreshState.None, frag.refreshLayout.getState());
        waitFor(() -> frag.refreshLayout.getState() == RefreshState.None);
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        UserUtils.getInstance().saveUid("1");
        RecyclerView list = mineTab();
        // This title is on the centre row. Waiting for it makes sure both rows are bound before
        // their views are kept and tapped.
        waitFor(() -> text(row(list, 1), R.id.tv_account_title).equals("资料审核"));
        View center = row(list, 1);
        View head = row(list, 0);
        center.findViewById(R.id.tv_content_setting).performClick();
        assertEquals(".ui.activity.SettingActivity", next(null));
        main.get().findViewById(R.id.mine_iv_setting).performClick();
        idle();
        // The toolbar's setting icon must open the same SettingActivity as the centre row's
        // setting entry.
        assertEquals(SettingActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        center.findViewById(R.id.frag_mine_order_judge).performClick();
        // The judge-order entry opens the order list on page 3, and the total-dividend figure
        // opens VipDialogList2Activity on page 1.
        assertEquals(".ui.activity.MineOrderActivity 3", next("page"));
        head.findViewById(R.id.tv_dividend_total_pic).performClick();
        assertEquals(".ui.activity.VipDialogList2Activity 1", next("page"));
        center.findViewById(R.id.rl_mine_judge).performClick();
        assertEquals(".ui.activity.MyGroupActivity", next(null));
        center.findViewById(R.id.tv_content_dz).performClick();
        assertEquals(".ui.activity.GoodsAddrsActivity", next(null));
        center.findViewById(R.id.rl_mine_wallet).performClick();
        Intent web = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The url extra is a path relative to the server, carrying the saved uid "1".
        assertEquals("/app/user/toApplyAgentDetail?userId=1", web.getStringExtra("url"));
        // Fetches that path from the test's shop server over HTTP and checks that the page carries
        // the review title. InputStream.readAllBytes needs Java 9 or later.
        try (java.io.InputStream page = new java.net.URL(shop.server().url() + web.getStringExtra("url")).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("资料审核"));
        }
        center.findViewById(R.id.tv_content_services).performClick();
        // The services entry opens a dialog, not an activity. Its text is read from the decor view
        // of the latest dialog.
        assertEquals("拨打400-800-1234热线，联系官方客服", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_normal_content));
    }
}
