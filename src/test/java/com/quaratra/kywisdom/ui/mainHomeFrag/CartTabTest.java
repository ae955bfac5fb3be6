/*
 * Robolectric tests for the cart tab, its recommendations and the browse history screen, driven
 * against ShopServerRule's server. openCart() signs in user 1, seeds two cart rows and opens
 * MainActivity on the cart tab via the "page" extra. It stores the activity and list in the fields
 * that total(), solve() and tap() read. Tests then click rows and buttons and check totals,
 * toasts, started intents and the server's carts and browses tables.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.ui.activity.LoginActivity;
import com.quaratra.kywisdom.ui.activity.MineBrowseActivity;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.idle;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.toastAfterClick;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab against the stand-in shop server: list, choose, counts, delete, check out, recommendations, history. */
@RunWith(RobolectricTestRunner.class)
public class CartTabTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Set by openCart() or by a test that opens the cart itself; the helpers below read them.
     */
    private MainActivity main;
    private XRecyclerView list;

    /** User 1 signed in with product 1 (1999.00) x2 as cart 1 and product 2 (399.00) x1 as cart 2, on the cart tab. */
    private void openCart() {
        // The cart rows belong to user 1, so that user must be signed in before the tab loads
        // them.
        UserUtils.getInstance().saveUid("1");
        cart("1", "1", "1", "2");
        cart("2", "2", "3", "1");
        // A "page" extra of "3" opens the main screen on the cart tab.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", "3")).setup().get();
        list = main.findViewById(R.id.rv_my_store);
        // refresh header + 2 rows + head + a page of 10 recommendations + footer
        waitFor(() -> list.getAdapter().getItemCount() == 15);
    }

    /**
     * Adds a cart row owned by user 1 to the server.
     */
    private void cart(String cartId, String productId, String skuId, String num) {
        JsonObject row = new JsonObject();
        row.addProperty("cartId", cartId);
        row.addProperty("userId", "1");
        row.addProperty("productId", productId);
        row.addProperty("skuId", skuId);
        row.addProperty("productNum", num);
        shop.server().table("carts").add(row);
    }

    /**
     * Reads the total from the content root, since it sits outside the list.
     */
    private String total() {
        return text(main.findViewById(android.R.id.content), R.id.tv_total);
    }

    private String solve() {
        return text(main.findViewById(android.R.id.content), R.id.frag_cart_tv_solve);
    }

    /**
     * Clicks a view inside a list row and lets the click's work run.
     */
    private void tap(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    @Test
    public void cartListsTheUsersRowsAndTotalFollowsTheChoice() {
        openCart();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_logininfo).getVisibility());
        assertEquals("¥1999.00", text(row(list, 1), R.id.cart_item_price));
        assertEquals("2", text(row(list, 1), R.id.cart_item_num));
        assertEquals("¥399.00", text(row(list, 2), R.id.cart_item_price));

        // Choosing all gives 1999.00 x 2 + 399.00 x 1 = 4397.00, and the checkout count sums the
        // quantities, 2 + 1 = 3.
        click(main, R.id.shopping_cart_check);
        assertEquals(" ¥ 4397.00", total());
        assertEquals("结算(3)", solve());

        // Unchoosing the first row leaves 399.00 and count 1, and also unchecks the choose-all
        // box.
        tap(row(list, 1), R.id.cart_item_check);
        assertEquals(" ¥ 399.00", total());
        assertEquals("结算(1)", solve());
        assertFalse(((CheckBox) main.findViewById(R.id.shopping_cart_check)).isChecked());
    }

    @Test
    public void countChangesAreStoredAndTheTotalFollowsButNotBelowOne() {
        openCart();
        tap(row(list, 2), R.id.cart_item_check);
        // Adding stores the new count on the server before the total follows: 399.00 x 2 = 798.00.
        tap(row(list, 2), R.id.cart_item_add);
        waitFor(() -> shop.server().find("carts", "cartId", "2").get("productNum").getAsString().equals("2"));
        waitFor(() -> total().equals(" ¥ 798.00"));
        assertEquals("2", text(row(list, 2), R.id.cart_item_num));

        tap(row(list, 2), R.id.cart_item_reduce);
        waitFor(() -> shop.server().find("carts", "cartId", "2").get("productNum").getAsString().equals("1"));
        waitFor(() -> total().equals(" ¥ 399.00"));
        // Reducing at a count of 1 only shows one toast and leaves the stored count at 1.
        int shown = ShadowToast.shownToastCount();
        tap(row(list, 2), R.id.cart_item_reduce);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("不能再减了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", shop.server().find("carts", "cartId", "2").get("productNum").getAsString());

        // With the cart row gone from the server, adding is refused and the shown count and total
        // stay as they were.
        shop.server().table("carts").remove(shop.server().find("carts", "cartId", "2"));
        int before = ShadowToast.shownToastCount();
        tap(row(list, 2), R.id.cart_item_add);
        waitFor(() -> ShadowToast.shownToastCount() > before);
        assertEquals("购物车中没有该商品", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(list, 2), R.id.cart_item_num));
        assertEquals(" ¥ 399.00", total());
    }

    @Test
    public void countStopsAtTheStock() {
        UserUtils.getInstance().saveUid("1");
        // A count of 100 hits the product's stock limit, so adding toasts and the stored count
        // stays 100.
        cart("1", "1", "1", "100");
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", "3")).setup().get();
        list = main.findViewById(R.id.rv_my_store);
        // One row less than openCart: refresh header, one row, head, ten recommendations, footer.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        tap(row(list, 1), R.id.cart_item_add);
        assertEquals("超出最大库存", ShadowToast.getTextOfLatestToast());
        assertEquals("100", shop.server().find("carts", "cartId", "1").get("productNum").getAsString());
    }

    @Test
    public void aRowNotOnSaleCannotBeChosenAndAReloadStartsTheChoiceAgain() {
        // Setting productState 1 on product 2's first SKU makes that row not on sale, so its box
        // will not check.
        shop.server().find("products", "productId", "2").getAsJsonArray("productSkus").get(0).getAsJsonObject().addProperty("productState", 1);
        openCart();
        tap(row(list, 2), R.id.cart_item_check);
        assertFalse(((CheckBox) row(list, 2).findViewById(R.id.cart_item_check)).isChecked());
        assertEquals(" ¥ 0.00", total());
        assertEquals("结算(0)", solve());

        // Choose-all then takes only product 1: 1999.00 x 2 = 3998.00.
        click(main, R.id.shopping_cart_check);
        assertEquals(" ¥ 3998.00", total());
        // Leaving the tab and coming back reloads the cart, and the choices start over as
        // unchecked.
        click(main, R.id.main_tv_homepage);
        click(main, R.id.main_tv_cart);
        waitFor(() -> !((CheckBox) row(list, 1).findViewById(R.id.cart_item_check)).isChecked());
        assertEquals(" ¥ 0.00", total());
        assertEquals("结算(0)", solve());
        assertFalse(((CheckBox) main.findViewById(R.id.shopping_cart_check)).isChecked());
    }

    @Test
    public void deleteTheChosenRowAfterTheConfirm() {
        openCart();
        // Edit mode shows the delete button; deleting with nothing chosen only toasts.
        click(main, R.id.frag_cart_rl_edit);
        assertEquals("未选中删除的商品╭(╯^╰)╮", toastAfterClick(main, R.id.frag_cart_tv_delete));

        // Choosing cart 1 and confirming the dialog removes it on the server, and the list reloads
        // with one row.
        tap(row(list, 1), R.id.cart_item_check);
        click(main, R.id.frag_cart_tv_delete);
        ((CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
        waitFor(() -> shop.server().table("carts").size() == 1);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("2", shop.server().table("carts").get(0).get("cartId").getAsString());
        assertEquals("¥399.00", text(row(list, 1), R.id.cart_item_price));
        assertEquals(" ¥ 0.00", total());
    }

    @Test
    public void checkOutTheChosenRowsOpensTheOrderWithTheirSkusAndCounts() {
        openCart();
        // Checking out with nothing chosen toasts instead of starting a screen.
        assertEquals("未选中购买的商品╭(╯^╰)╮", toastAfterClick(main, R.id.frag_cart_tv_solve));
        click(main, R.id.shopping_cart_check);
        click(main, R.id.frag_cart_tv_solve);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.quaratra.kywisdom.ui.activity.SettlementGoodsActivity", next.getComponent().getClassName());
        // cartIds pairs each chosen row's SKU with its count and joins them with commas: SKU 1 x2
        // and SKU 3 x1.
        assertEquals("1-2,3-1", next.getStringExtra("cartIds"));
    }

    @Test
    public void loggedOutShowsTheLoginPromptThatOpensTheLogin() {
        // No uid is saved, so the tab shows the login prompt and hides the cart area.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", "3")).setup().get();
        waitFor(() -> main.findViewById(R.id.cl_no_logininfo).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.rl_logininfo).getVisibility());
        click(main, R.id.cl_no_logininfo);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendationsPageAndOpenTheirProductAndTheHeadOpensTheBrowseHistory() {
        openCart();
        // Row 4 is the first recommendation, after the refresh header, two cart rows and the head
        // at row 3; row 5 is product 2.
        assertEquals("智能手机 X1", text(row(list, 4), R.id.tv_good_title));
        row(list, 5).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("com.quaratra.kywisdom.ui.activity.GoodsDetailActivity", detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("productId"));
        tap(row(list, 3), R.id.tv_browse);
        assertEquals(MineBrowseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        waitFor(() -> { // to the end: the next page
            // Drags only while the first page alone is shown, so a single further page of ten is
            // asked for.
            if (list.getAdapter().getItemCount() == 15) drag(-5000);
            return list.getAdapter().getItemCount() >= 25;
        });
        // Row 4 + 13 is the fourteenth recommendation, which comes from the second page.
        assertEquals("洗发水套装", text(row(list, 4 + 13), R.id.tv_good_title));
    }

    @Test
    public void browseHistoryListsTheViewedGoodsNewestFirstAndClearsThem() {
        UserUtils.getInstance().saveUid("1");
        // User 1 has two browse rows and user 2 one; the later insertTime of product 2 should put
        // it first.
        browse("1", "3", "2026-12-01 10:00:00");
        browse("1", "2", "2026-12-02 10:00:00");
        browse("2", "1", "2026-12-02 11:00:00");
        MineBrowseActivity screen = Robolectric.setupActivity(MineBrowseActivity.class);
        XRecyclerView goods = screen.findViewById(R.id.xrecyclerView);
        // Refresh header plus user 1's two rows; user 2's row is not listed.
        waitFor(() -> goods.getAdapter().getItemCount() == 1 + 2);
        assertEquals("蓝牙耳机 Pro", text(row(goods, 1), R.id.tv_good_title));
        assertEquals("平板电脑 10寸", text(row(goods, 2), R.id.tv_good_title));

        // The title bar's right button clears the history after the confirm; only user 1's rows
        // leave the server.
        click(screen, R.id.title_rl_next);
        ((CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        List<JsonObject> left = shop.server().table("browses");
        assertEquals(1, left.size());
        assertEquals("2", left.get(0).get("userId").getAsString());
    }

    /**
     * Sends a down event at y 400, ten moves each covering a tenth of dy, and an up event at 400 +
     * dy after 200 ms; with dy -5000 the finger goes up to y -4600, scrolling toward the list's
     * end.
     */
    private void drag(int dy) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 400 + dy * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        idle();
    }

    private void browse(String userId, String productId, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("productId", productId);
        row.addProperty("insertTime", time);
        shop.server().table("browses").add(row);
    }
}
