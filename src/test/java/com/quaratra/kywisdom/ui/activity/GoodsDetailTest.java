/*
 * Robolectric tests for the product detail screen and for the home product fragment with its SKU
 * screen, backed by the shop server rule. Most tests open a detail through open, pick a SKU row
 * through choose, and tap bottom buttons with toastAfterClick. They then check both the toast and
 * the server tables browses, collections and carts. Login is simulated with saveUid; tests that
 * skip it check that an action starts LoginActivity instead. Later tests stop the server or edit
 * the seeded home and product rows to reach the failure and no-SKU paths.
 */
package com.quaratra.kywisdom.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.ui.mainHomeFrag.MainHomeGoodDetailFrag;
import com.quaratra.kywisdom.utils.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.idle;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.toastAfterClick;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods detail, its SKUs, collect, cart, buy now, its reviews, and the home product screens. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void productTappedOnHomeShowsNameAndSkusAndIsRecorded() {
        // The saved uid makes the visit count as a browse for user 1.
        UserUtils.getInstance().saveUid("1");
        GoodsDetailActivity detail = fromHome();
        assertEquals("智能手机 X1", text(detail.getWindow().getDecorView(), R.id.tv_good_detail_title));
        RecyclerView list = detail.findViewById(R.id.recyclerView_content);
        assertEquals("标准款", text(row(list, 1), R.id.tv_sku_title));
        // SKU rows 1 and 2 show the two SKUs, with prices shown without a currency sign.
        assertEquals("1999.00", text(row(list, 1), R.id.tv_sku_pic));
        assertEquals("升级款", text(row(list, 2), R.id.tv_sku_title));
        assertEquals("2049.00", text(row(list, 2), R.id.tv_sku_pic));
        // The browse record arrives asynchronously. The test waits for exactly one row for user 1,
        // then checks that it names product 1.
        waitFor(() -> shop.server().rows("browses", "userId", "1").size() == 1);
        assertEquals("1", shop.server().table("browses").get(0).get("productId").getAsString());
    }

    @Test
    public void unknownProductShowsItsNotice() {
        // open skips its list wait for "999". The detail then shows the no-product panel and hides
        // the bottom button bar.
        Activity detail = open("999");
        waitFor(() -> detail.findViewById(R.id.rl_goods_detail_no).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.goods_detial_llbottom).getVisibility());
    }

    @Test
    public void collectThenUncollect() {
        UserUtils.getInstance().saveUid("1");
        Activity detail = open("1");
        // The same button toggles: the first tap collects and relabels it, adding one row for user
        // 1. The second tap undoes both and leaves the collections table empty.
        assertEquals("收藏成功", toastAfterClick(detail, R.id.goods_detial_store));
        assertEquals("已收藏", text(detail.getWindow().getDecorView(), R.id.tv_collet_));
        assertEquals(1, shop.server().rows("collections", "userId", "1").size());
        assertEquals("取消收藏成功", toastAfterClick(detail, R.id.goods_detial_store));
        assertEquals("收藏", text(detail.getWindow().getDecorView(), R.id.tv_collet_));
        assertTrue(shop.server().table("collections").isEmpty());
    }

    @Test
    public void addToCartTakesTheChosenSkuAndAddsToItsCount() {
        UserUtils.getInstance().saveUid("1");
        Activity detail = open("1");
        // The SKU in row 2 is skuId "2". Adding it twice must keep one cart row and raise its
        // productNum to 2.
        choose(detail, 2);
        assertEquals("加入购物车成功", toastAfterClick(detail, R.id.goods_detial_add));
        assertEquals("加入购物车成功", toastAfterClick(detail, R.id.goods_detial_add));
        List<JsonObject> carts = shop.server().rows("carts", "userId", "1");
        assertEquals(1, carts.size());
        assertEquals("2", carts.get(0).get("skuId").getAsString());
        assertEquals("2", carts.get(0).get("productNum").getAsString());
    }

    @Test
    public void buyNowOpensCheckoutWithTheChosenSku() {
        UserUtils.getInstance().saveUid("1");
        Activity detail = open("1");
        choose(detail, 1);
        click(detail, R.id.goods_detial_buy);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.quaratra.kywisdom.ui.activity.SettlementGoodsActivity", order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("goodsIds"));
        assertEquals("1", order.getStringExtra("goodsNum"));
        assertEquals("1", order.getStringExtra("skuId"));
    }

    @Test
    public void cartNeedsALoginASkuAndStock() {
        // With no uid, tapping collect starts LoginActivity. After saving a uid, the cart button
        // still asks for a SKU, because none is chosen yet.
        Activity detail = open("1");
        click(detail, R.id.goods_detial_store);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        UserUtils.getInstance().saveUid("1");
        assertEquals("请选择商品规格", toastAfterClick(detail, R.id.goods_detial_add));
        // Seeds a cart row that already holds 100 of SKU 1. Adding one more is refused with the
        // stock toast, and the final assertion reads the seeded object itself.
        JsonObject full = new JsonObject();
        full.addProperty("cartId", "1");
        full.addProperty("userId", "1");
        full.addProperty("productId", "1");
        full.addProperty("skuId", "1");
        full.addProperty("productNum", "100");
        shop.server().table("carts").add(full);
        choose(detail, 1);
        assertEquals("库存不足", toastAfterClick(detail, R.id.goods_detial_add));
        assertEquals("100", full.get("productNum").getAsString());
    }

    @Test
    public void reviewTabsFilterTheReviews() {
        Activity detail = open("1");
        // Tapping the reviews area starts JudgeActivity, whose list holds all five reviews at
        // first.
        click(detail, R.id.goods_detial_rl_like);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        Activity judge = Robolectric.buildActivity(JudgeActivity.class, intent).setup().get();
        XRecyclerView list = judge.findViewById(R.id.xrecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 5 + 1);
        // The good-review tab label carries its count, 3.
        assertEquals("好评(3)", text(judge.getWindow().getDecorView(), R.id.tv_good_judge));
        // Each tab call clicks a filter and waits for its count: good 3, average 1, newest 5, bad
        // 1, all 5. The newest and bad tabs both put the same review first.
        tab(judge, R.id.tv_good_judge, 3);
        tab(judge, R.id.tv_average_judge, 1);
        assertEquals("一般般，拍照普通", text(row(list, 1), R.id.tv_judge_content));
        tab(judge, R.id.tv_new, 5);
        assertEquals("收到就有划痕", text(row(list, 1), R.id.tv_judge_content));
        tab(judge, R.id.tv_bad_review_judge, 1);
        assertEquals("收到就有划痕", text(row(list, 1), R.id.tv_judge_content));
        tab(judge, R.id.tv_all, 5);
        assertEquals("屏幕清晰，运行流畅", text(row(list, 1), R.id.tv_judge_content));
    }

    /** Loaded signed out: for a signed-in user the same /app/home/index answer carries the cart rows (the cart tab's). */
    @Test
    public void homeProductScreensShowTheFeaturedProductAndBuyItsSku() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // The fragment sits in android.R.id.content of a bare FragmentActivity. The wait needs the
        // title view to exist and to show product 1's name.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainHomeGoodDetailFrag()).commitNow();
        waitFor(() -> host.findViewById(R.id.tv_product_title) != null
                && text(host.getWindow().getDecorView(), R.id.tv_product_title).equals("智能手机 X1"));
        // The go-pay button starts GoodDetailsActivity; that screen is built from the captured
        // Intent.
        host.findViewById(R.id.tv_go_pay).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), intent.getComponent().getClassName());

        Activity skus = Robolectric.buildActivity(GoodDetailsActivity.class, intent).setup().get();
        RecyclerView list = skus.findViewById(R.id.recyclerView_content);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 1);
        assertEquals("升级款", text(row(list, 2), R.id.tv_sku_title));
        // The uid is saved only now, after the screens loaded signed out. The SKU row's buy then
        // leads to the checkout with skuId "2" instead of to the login screen.
        UserUtils.getInstance().saveUid("1");
        row(list, 2).findViewById(R.id.tv_sku_go_pay).performClick();
        Intent order = shadowOf(skus).getNextStartedActivity();
        assertEquals("com.quaratra.kywisdom.ui.activity.SettlementGoodsActivity", order.getComponent().getClassName());
        assertEquals("2", order.getStringExtra("skuId"));
    }

    @Test
    public void homeProductsSkusEndTheirRefreshAndSaySoWhenTheServerIsDown() {
        // The server is stopped before the screen starts, so its request fails. The toast count is
        // taken first, so the wait passes only on a new toast, together with the refresh header at
        // row 0 being hidden.
        shop.server().stop();
        int shown = ShadowToast.shownToastCount();
        Activity skus = Robolectric.buildActivity(GoodDetailsActivity.class).setup().get();
        RecyclerView list = skus.findViewById(R.id.recyclerView_content);
        waitFor(() -> ShadowToast.shownToastCount() > shown && row(list, 0).getVisibility() == View.GONE);
        assertEquals("网络故障,请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeProductScreenEndsItsRefreshWhenTheServerIsDown() {
        shop.server().stop();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainHomeGoodDetailFrag()).commitNow();
        // The wait needs a toast shown after this count; the network-failure message must be the
        // latest one.
        int shown = ShadowToast.shownToastCount();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("网络故障,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(host.findViewById(R.id.recyclerView_content), 0).getVisibility());
    }

    @Test
    public void homeProductScreenTakesMoreServiceLinksThanItsThreeImages() {
        // Gives the seeded home row four empty service entries, one more than the screen's three
        // images. The test passes if the fragment still reaches the product title.
        JsonArray service = new JsonArray();
        for (int i = 0; i < 4; i++) service.add("");
        shop.server().table("home").get(0).add("service", service);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainHomeGoodDetailFrag()).commitNow();
        waitFor(() -> host.findViewById(R.id.tv_product_title) != null
                && text(host.getWindow().getDecorView(), R.id.tv_product_title).equals("智能手机 X1"));
    }

    @Test
    public void aProductWithoutSkusShowsItsPageAndARefreshLoadsItsNewPage() {
        // Without productSkus, the list holds a single row whose WebView loads the home row's url.
        shop.server().find("products", "productId", "1").remove("productSkus");
        Activity skus = Robolectric.setupActivity(GoodDetailsActivity.class);
        XRecyclerView list = skus.findViewById(R.id.recyclerView_content);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 1 + 1);
        assertTrue(loaded(row(list, 1)).endsWith("/page/about.jsp"));
        // Changing that url on the server and calling refresh must load the new page into the same
        // row.
        shop.server().table("home").get(0).addProperty("url", "/page/goods.html");
        list.refresh();
        waitFor(() -> loaded(row(list, 1)).endsWith("/page/goods.html"));
    }

    /**
     * String.valueOf turns a null URL into "null", so a page not yet loaded makes endsWith false
     * instead of throwing.
     */
    private static String loaded(View row) {
        return String.valueOf(shadowOf((WebView) row.findViewById(R.id.goods_detial_web)).getLastLoadedUrl());
    }

    /** The detail as the home tab's first product opens it. */
    private GoodsDetailActivity fromHome() {
        // Row 4 of the home list follows the header and the three leading rows. Its click starts
        // the detail, which is built from the captured Intent and waited on until its five items
        // show.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        XRecyclerView home = main.findViewById(R.id.xrecyclerView);
        waitFor(() -> home.getAdapter().getItemCount() == 1 + 3 + 10 + 1);
        row(home, 4).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerView_content);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 1);
        return detail;
    }

    /**
     * Every product except "999" is expected to fill the list with five items before the test goes
     * on.
     */
    private Activity open(String productId) {
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("productId", productId)).setup().get();
        if (!productId.equals("999")) {
            RecyclerView list = detail.findViewById(R.id.recyclerView_content);
            waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 1);
        }
        return detail;
    }

    /** Taps the button of the SKU row at the list position. */
    private static void choose(Activity detail, int position) {
        // Idling lets the work posted by the SKU tap run before the next button is clicked.
        row(detail.findViewById(R.id.recyclerView_content), position).findViewById(R.id.tv_sku_go_pay).performClick();
        idle();
    }

    /**
     * Clicks the review filter and waits until the list holds the header, the given number of
     * reviews and the trailing row.
     */
    private static void tab(Activity judge, int id, int reviews) {
        click(judge, id);
        RecyclerView list = judge.findViewById(R.id.xrecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + reviews + 1);
    }
}
