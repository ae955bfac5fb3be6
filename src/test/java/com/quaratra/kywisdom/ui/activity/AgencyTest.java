/*
 * Robolectric tests that drive the regional agency screens against the server that ShopServerRule
 * holds. The first test walks province, city and district lists. It taps a row on each screen and
 * builds the next screen from the Intent that tap started. The second test edits user 1's row
 * before the upgrade screen loads, checks its labels, and then picks three nested regions in the
 * region tree dialog. The third test checks that the upgrade screen's pull to refresh ends both
 * when the server answers with a refusal and after the server is stopped.
 */
package com.quaratra.kywisdom.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;

import com.google.gson.JsonObject;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.praise.dialog.CustomAddressDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 区域代理查询 (from the goods detail's first tile) and 升级代理 (from the mine tab's wallet entry). */
@RunWith(RobolectricTestRunner.class)
public class AgencyTest {
    /**
     * A new rule instance is made per test, so changes to its server's tables (users, addresses
     * and so on) stay within one test.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void walksProvinceCityDistrict() {
        Activity provinces = Robolectric.buildActivity(AgencyProvinceActivity.class, new Intent()).setup().get();
        // tap waits for 3 provinces plus one extra list item, then returns the Intent that tapping
        // 广东省 started; its addressId extra is checked and then fed to the city screen.
        Intent city = tap(provinces, 3, "广东省");
        assertEquals("440000", city.getStringExtra("addressId"));
        Activity cities = Robolectric.buildActivity(AgencyCityActivity.class, city).setup().get();
        Intent street = tap(cities, 2, "深圳市");
        Activity districts = Robolectric.buildActivity(AgencyStreetActivity.class, street).setup().get();
        RecyclerView grid = districts.findViewById(R.id.xrecyclerView);
        // The district screen is checked differently from tap: four items in all, with row 3
        // holding 南山区.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals("全国 > 广东省 > 深圳市", text(districts.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("南山区", text(row(grid, 3), R.id.tv_area_name));
    }

    @Test
    public void upgradeShowsTheFiguresAndTheRegionTreePicksARegion() {
        // The uid is saved and user 1's row is edited before the activity is built, so the
        // screen's first load already sees these values.
        UserUtils.getInstance().saveUid("1");
        JsonObject user = shop.server().find("users", "userId", "1");
        user.addProperty("isUnionpay", "2");
        user.addProperty("isComplete", "1");
        user.addProperty("userRoleStr", "区级代理");
        user.addProperty("addressName", "广东省 深圳市");
        user.addProperty("userNickname", "阿明");
        Activity up = Robolectric.buildActivity(AgencyUpActivity.class, new Intent()).setup().get();
        View screen = up.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.tv_nick_name).equals("阿明"));
        assertEquals("ID：100001", text(screen, R.id.tv_nick_id));
        assertEquals("当前级别：区级代理", text(screen, R.id.tv_nick_rank));
        assertEquals("代理区域：广东省 深圳市", text(screen, R.id.tv_agency_area));
        // With these seeded fields the upgrade button must be shown, since the next step clicks
        // it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_up_agency).getVisibility());

        click(up, R.id.btn_up_agency);
        // The button opens the dialog, so the latest dialog is the one just shown.
        CustomAddressDialog tree = (CustomAddressDialog) ShadowDialog.getLatestDialog();
        assertTrue(tree.isShowing());
        assertEquals("请选择", tree.getTitle().getText().toString());
        RecyclerView regions = tree.getDialogRy();
        assertEquals(3, regions.getAdapter().getItemCount());
        // Each name is tapped in turn, and the item count is read again on every pass. startsWith
        // is used because a chosen row's text gets a suffix, as the check below shows.
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            for (int i = 0; i < regions.getAdapter().getItemCount(); i++) {
                if (text(row(regions, i), R.id.tv_tree_name).startsWith(name)) {
                    row(regions, i).performClick();
                    break;
                }
            }
        }
        // After the three taps the list still has three rows, and row 2 shows the district with
        // two spaces and a check mark.
        assertEquals("南山区  ✓", text(row(regions, 2), R.id.tv_tree_name));
        tree.getBtnFinish().performClick();
        assertFalse(tree.isShowing());
    }

    @Test
    public void upgradeRefreshEndsWhenTheServerRefusesOrCannotBeReached() {
        // Uid 99 is used so that the first load gets the server's refusal. refreshEnds waits for
        // the screen to log that answer.
        UserUtils.getInstance().saveUid("99");
        AgencyUpActivity up = Robolectric.buildActivity(AgencyUpActivity.class, new Intent()).setup().get();
        refreshEnds(up, "doAsyncGetMyInfo json的值");
        // After stop, the refresh started below cannot reach the server, so the log line it waits
        // for is the network failure message.
        shop.server().stop();
        up.refreshLayout.autoRefresh();
        refreshEnds(up, "网络请求失败");
    }

    /** Waits for the user info's answer (the line it logs) and then for the refresh to end. */
    private static void refreshEnds(AgencyUpActivity up, String logged) {
        // The screen logs under the tag "kywisdom". The message is matched by prefix because the
        // answer's content follows the fixed words.
        waitFor(() -> ShadowLog.getLogsForTag("kywisdom").stream().anyMatch(l -> l.msg.startsWith(logged)));
        // RefreshState.None means the layout has left its refreshing state.
        waitFor(() -> up.refreshLayout.getState() == RefreshState.None);
    }

    /** Waits for the screen's list of n regions and taps the named one: the screen it starts. */
    private static Intent tap(Activity screen, int n, String name) {
        RecyclerView list = screen.findViewById(R.id.xrecyclerView);
        // The list holds one item more than the n regions. Rows 1 to n are scanned, and row 0 is
        // skipped.
        waitFor(() -> list.getAdapter().getItemCount() == n + 1);
        for (int i = 1; i <= n; i++) {
            View r = row(list, i);
            // There is no break, so every row is compared. If no row matches, nothing starts and
            // null is returned.
            if (text(r, R.id.tv_area_name).equals(name)) r.performClick();
        }
        return shadowOf(screen).getNextStartedActivity();
    }
}
