/*
 * Robolectric tests for the subsidy goods screens, fed by the shop server. They cover the category
 * list opened from the wallet, a category's goods list reached through a home banner with its sort
 * and filter controls, the goods detail with its buy button, and the subsidy order tabs, search
 * and confirm-receipt flow. A screen started by another is built from the Intent captured with
 * shadowOf(...).getNextStartedActivity(), so each hop also checks the class and extras that were
 * passed. Expected item counts are written as sums of their parts: the refresh header at row 0,
 * any fixed rows, the data rows and, on most lists, a trailing row.
 */
package com.quaratra.kywisdom.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.ui.fragment.ConverOrderFragment;
import com.quaratra.kywisdom.utils.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.Reply;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.idle;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.type;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Subsidy goods: the category list, a category's sorted goods, the detail and its buy, my subsidy orders. */
@RunWith(RobolectricTestRunner.class)
public class ConvertGoodsTest {
    /**
     * JUnit makes a new test instance, and so a new rule, for every test method.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void walletsExchangeListsTheCategoriesAndTheChosenOnesGoods() {
        // A saved uid makes the screens act for user 1.
        UserUtils.getInstance().saveUid("1");
        myWalletsActivity wallet = Robolectric.setupActivity(myWalletsActivity.class);
        // The wallet control with id exit_app starts the category list. Its Intent is replayed
        // into a built activity, so the list receives the same extras.
        click(wallet, R.id.exit_app);
        Activity list = Robolectric.buildActivity(ConverGoodListActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        XRecyclerView rv = list.findViewById(R.id.xrecyclerView);
        // Six items: the refresh header, the category chip strip at 1, the chosen category's title
        // at 2 and its three goods at 3 to 5. The wait also needs the strip's three chips laid
        // out, because getChildAt returns null before layout.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 + 2 + 3 && ((RecyclerView) row(rv, 1)).getChildCount() == 3);
        RecyclerView chips = (RecyclerView) row(rv, 1);
        // The first chip starts selected, and its category's goods are the ones listed.
        assertTrue(chips.getChildAt(0).isSelected());
        assertEquals("日用百货", ((TextView) row(rv, 2)).getText().toString());
        assertEquals("竹纤维抽纸 10包", text(row(rv, 3), R.id.goods_list_tv_title));
        assertEquals("¥29.90", text(row(rv, 3), R.id.goods_list_tv_price));

        // Tapping the second chip reloads the list with that category's two goods (1 + 2 + 2
        // items). The strip is fetched again through row(rv, 1), because the list may rebind that
        // row.
        chips.getChildAt(1).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1 + 2 + 2);
        assertTrue(((RecyclerView) row(rv, 1)).getChildAt(1).isSelected());
        assertEquals("东北大米 5kg", text(row(rv, 3), R.id.goods_list_tv_title));
        // Row 4 is the second good of the new category; tapping it must start GoodsDetailsActivity
        // with goodsId "105".
        row(rv, 4).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("105", detail.getStringExtra("goodsId"));
    }

    @Test
    public void aRefusedCategoryListEndsTheRefresh() {
        // The category route is replaced with an error reply, so the list never fills; the test
        // checks only that the refresh ends.
        shop.server().route("/app/goodsClassify/getExGoodsClassify", (server, in) -> Reply.error("500", "服务繁忙"));
        Activity list = Robolectric.buildActivity(ConverGoodListActivity.class, new Intent().putExtra("classifyId", "1")).setup().get();
        XRecyclerView rv = list.findViewById(R.id.xrecyclerView);
        // Right after setup the refresh is running, so the header at row 0 is visible; after the
        // failed reply it must be GONE.
        assertEquals(View.VISIBLE, row(rv, 0).getVisibility());
        waitFor(() -> row(rv, 0).getVisibility() == View.GONE);
    }

    @Test
    public void homeBannerOfACategorySortsItsGoodsByPriceAndFilters() {
        // A banner of toType "5" with toId "1" opens the subsidy goods list of category 1.
        Activity goods = Robolectric.buildActivity(MineConverGoodListActivity.class, bannerTap("5", "1")).setup().get();
        XRecyclerView list = goods.findViewById(R.id.xrecyclerView);
        // Header, three goods and a trailing row.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 1);
        assertEquals("竹纤维抽纸 10包", text(row(list, 1), R.id.goods_list_tv_title));

        // The first price tap sorts by rising price: the cheapest good is first, then 29.90, then
        // 49.00 in rows 1 to 3. The second tap sorts by falling price, so the 49.00 good comes
        // first.
        click(goods, R.id.goods_list_ll_price);
        waitFor(() -> "洗衣液 2kg".equals(text(row(list, 1), R.id.goods_list_tv_title)));
        assertEquals("竹纤维抽纸 10包", text(row(list, 2), R.id.goods_list_tv_title));
        assertEquals("49.00", text(row(list, 3), R.id.goods_list_tv_price));
        click(goods, R.id.goods_list_ll_price);
        waitFor(() -> "不锈钢保温杯".equals(text(row(list, 1), R.id.goods_list_tv_title)));
        // The filter drops one of the three goods, leaving 1 + 2 + 1 items.
        click(goods, R.id.goods_list_ll_filter);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 2 + 1);
        assertEquals("竹纤维抽纸 10包", text(row(list, 1), R.id.goods_list_tv_title));
        // The count sort brings the good that led the rising-price order back to the top.
        click(goods, R.id.goods_list_ll_count);
        waitFor(() -> "洗衣液 2kg".equals(text(row(list, 1), R.id.goods_list_tv_title)));
    }

    @Test
    public void homeBannerOfAGoodOpensItsDetailAndItsBuyTheSubsidyCheckout() {
        // Logged in, so buy leads to the subsidy checkout rather than the login screen.
        UserUtils.getInstance().saveUid("1");
        // A banner of toType "4" with toId "102" opens the detail of good 102.
        Activity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, bannerTap("4", "102")).setup().get();
        waitFor(() -> "洗衣液 2kg".equals(text(detail.getWindow().getDecorView(), R.id.tv_good_detail_title)));
        click(detail, R.id.goods_detial_buy);
        // The checkout class is checked by its name string. The Intent carries the good as
        // goodsIds and the quantity "1" as goodsNum.
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.quaratra.kywisdom.ui.activity.SettlementConvertGoodsActivity", order.getComponent().getClassName());
        assertEquals("102", order.getStringExtra("goodsIds"));
        assertEquals("1", order.getStringExtra("goodsNum"));
    }

    @Test
    public void unknownGoodSaysSoAndBuyingNeedsALogin() {
        // Good 99 is not on the server: the detail shows the not-found toast, and its buy button
        // starts nothing.
        Activity unknown = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", "99")).setup().get();
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(unknown, R.id.goods_detial_buy);
        assertEquals(null, shadowOf(unknown).getNextStartedActivity());
        // Good 101 exists, but no uid was saved, so buy starts LoginActivity instead of the
        // checkout.
        Activity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", "101")).setup().get();
        waitFor(() -> "竹纤维抽纸 10包".equals(text(detail.getWindow().getDecorView(), R.id.tv_good_detail_title)));
        click(detail, R.id.goods_detial_buy);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ordersShowUnderTheirStateAndConfirmedReceiptMovesToReview() {
        UserUtils.getInstance().saveUid("1");
        MyConvertOrderActivity orders = Robolectric.buildActivity(MyConvertOrderActivity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewpager);
        // Tab 0 lists all four of user 1's subsidy orders between the header and the trailing row.
        waitFor(() -> tab(pager, 0).getAdapter().getItemCount() == 1 + 4 + 1);
        assertEquals("花生油 1.8L", text(row(tab(pager, 0), 1), R.id.tv_ex_order_name));
        assertEquals("待评价", text(row(tab(pager, 0), 1), R.id.tv_ex_order_state));
        // Tapping an order opens a dialog whose message holds the order number, state, goods with
        // quantity and paid amount, one per line.
        row(tab(pager, 0), 1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("订单号: EX202612040004\n状态: 待评价\n商品: 花生油 1.8L x1\n实付: ¥35.00"));

        // Tab 3 holds the single order awaiting receipt, the only one whose confirm button is
        // visible.
        pager.setCurrentItem(3);
        waitFor(() -> tab(pager, 3).getAdapter().getItemCount() == 1 + 1 + 1);
        View toReceive = row(tab(pager, 3), 1);
        assertEquals("洗衣液 2kg", text(toReceive, R.id.tv_ex_order_name));
        assertEquals(View.VISIBLE, toReceive.findViewById(R.id.tv_ex_order_confirm).getVisibility());
        // Confirming sets the server row's orderState to "3" and switches the pager to tab 4.
        // There the order joins the one already listed (2 rows), and its confirm button is gone.
        toReceive.findViewById(R.id.tv_ex_order_confirm).performClick();
        waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", shop.server().find("exOrders", "orderId", "3").get("orderState").getAsString());
        waitFor(() -> pager.getCurrentItem() == 4 && tab(pager, 4).getAdapter().getItemCount() == 1 + 2 + 1);
        assertEquals("洗衣液 2kg", text(row(tab(pager, 4), 2), R.id.tv_ex_order_name));
        assertEquals(View.GONE, row(tab(pager, 4), 2).findViewById(R.id.tv_ex_order_confirm).getVisibility());
    }

    @Test
    public void thePageExtraOpensItsTab() {
        UserUtils.getInstance().saveUid("1");
        // The int extra "page" selects the starting tab during setup, before any wait, so the
        // pager is already on tab 2.
        MyConvertOrderActivity orders = Robolectric.buildActivity(MyConvertOrderActivity.class, new Intent().putExtra("page", 2)).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        // Tab 2 holds one order, in the to-ship state.
        waitFor(() -> tab(pager, 2).getAdapter().getItemCount() == 1 + 1 + 1);
        assertEquals("待发货", text(row(tab(pager, 2), 1), R.id.tv_ex_order_state));
    }

    @Test
    public void confirmingAnOrderReceivedMeanwhileSaysSoAndStaysOnItsTab() {
        UserUtils.getInstance().saveUid("1");
        MyConvertOrderActivity orders = Robolectric.buildActivity(MyConvertOrderActivity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewpager);
        pager.setCurrentItem(3);
        waitFor(() -> tab(pager, 3).getAdapter().getItemCount() == 1 + 1 + 1);
        // The order's state is changed on the server behind the screen's back. The confirm request
        // then finds the order already moved, and the screen shows the state-changed toast.
        shop.server().find("exOrders", "orderId", "3").addProperty("orderState", "3");
        row(tab(pager, 3), 1).findViewById(R.id.tv_ex_order_confirm).performClick();
        waitFor(() -> "订单状态已改变".equals(ShadowToast.getTextOfLatestToast()));
        // Runs the main looper through 2 s of virtual time, so any delayed tab switch would
        // already have happened before the check that the pager stayed on tab 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void searchListsTheOrdersOfTheTypedGoods() {
        UserUtils.getInstance().saveUid("1");
        MyConvertOrderActivity orders = Robolectric.buildActivity(MyConvertOrderActivity.class).setup().get();
        // Tapping the search field on the orders screen starts the search activity, which is built
        // from the captured Intent.
        click(orders, R.id.search_modify_et);
        Activity search = Robolectric.buildActivity(MineConvertOrderSearchActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        XRecyclerView list = search.findViewById(R.id.xrecyclerView);
        // Before anything is typed, all four orders are listed.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 4 + 1);
        // Typing a goods name and pressing search narrows the list to the one matching order.
        type(search, R.id.search_modify_et, "大米");
        click(search, R.id.search_modify_search);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 1 + 1);
        assertEquals("东北大米 5kg", text(row(list, 1), R.id.tv_ex_order_name));
        assertEquals("待发货", text(row(list, 1), R.id.tv_ex_order_state));
    }

    @Test
    public void theOrderTabsFragmentShowsItsFiveTabsAndTheirOrdersAgainWhenItsViewIsBack() {
        UserUtils.getInstance().saveUid("1");
        // The search activity only supplies a host: its fl_search_result container takes the order
        // fragment.
        FragmentManager manager = Robolectric.setupActivity(MineConvertOrderSearchActivity.class).getSupportFragmentManager();
        ConverOrderFragment orders = ConverOrderFragment.newInstance(0);
        manager.beginTransaction().replace(R.id.fl_search_result, orders).commitNow();
        // The loop makes two passes. The second runs after the fragment was replaced by an empty
        // one on the back stack and popped back, which destroys and rebuilds its view. The pager
        // and list are looked up again on each pass, because the old views are gone.
        for (int shown = 0; shown < 2; shown++) {
            ViewPager pager = orders.getView().findViewById(R.id.viewpager);
            // Idling lets the pager create its pages before the five tabs are counted.
            idle();
            assertEquals(5, pager.getAdapter().getCount());
            // Takes the first list found under the pager and expects the four orders of tab 0.
            XRecyclerView list = pager.findViewById(R.id.xrecyclerView);
            waitFor(() -> list.getAdapter().getItemCount() == 1 + 4 + 1);
            // commit only queues the replacement; executePendingTransactions runs it now, and
            // popBackStackImmediate brings the order fragment back before the next pass.
            manager.beginTransaction().replace(R.id.fl_search_result, new Fragment()).addToBackStack(null).commit();
            manager.executePendingTransactions();
            manager.popBackStackImmediate();
        }
    }

    /** The list of the order tab. */
    static XRecyclerView tab(ViewPager pager, int index) {
        // Reads the list from the fragment returned by the adapter's getItem for that index. If
        // that fragment has no view yet, getView() returns null and findViewById throws
        // NullPointerException.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.xrecyclerView);
    }

    /** Taps a home banner of the type and id (added to the seeded three) and returns the screen it starts. */
    private Intent bannerTap(String toType, String toId) {
        // Adds a fourth banner with empty image and url and bannerSort "4", so it is the pager's
        // fourth page.
        JsonObject banner = new JsonObject();
        banner.addProperty("bannerId", "4");
        banner.addProperty("bannerImg", "");
        banner.addProperty("toType", toType);
        banner.addProperty("toId", toId);
        banner.addProperty("bannerUrl", "");
        banner.addProperty("bannerSort", "4");
        shop.server().table("banners").add(banner);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        XRecyclerView list = main.findViewById(R.id.xrecyclerView);
        // The home list must show the header, three leading rows, ten products and the trailing
        // row before its banner row is read.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 10 + 1);
        ViewPager pager = (ViewPager) ((ViewGroup) row(list, 1).findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child is its ViewPager, which must hold the seeded three pages plus
        // this one.
        waitFor(() -> pager.getAdapter().getCount() == 4);
        // Jumps to page 3 without animation, then idles so layout places it.
        pager.setCurrentItem(3, false);
        idle();
        // Clicks the page whose left edge equals the pager's scroll offset, that is, the page on
        // screen. The returned Intent is null if the click started nothing.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        return shadowOf(main).getNextStartedActivity();
    }
}
