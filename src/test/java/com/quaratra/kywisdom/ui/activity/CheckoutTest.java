/*
 * End-to-end checkout tests that run the order form, the pay screen and the result screens, then
 * check the rows the server stores in its orders, users and carts tables. Before each test the
 * user signs in as 1 and all of user 1's addresses are removed, so each test chooses whether an
 * address exists by calling addAddress. startedBy runs the app's own IntentUtils call from a plain
 * activity kept in the field from, and captures the Intent it starts. orderForm, confirm and pay
 * then chain these captured Intents into the next screen. payAndToast waits a second before
 * tapping pay and returns the toast it shows.
 */
package com.quaratra.kywisdom.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.kywisdom.utils.UserUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.toastAfterClick;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy now and cart check out through the order form and the pay screen to a stored order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * The order list is compared as a class name string against the started component.
     */
    private static final String ORDER_LIST = "com.quaratra.kywisdom.ui.activity.MineOrderActivity";

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void signIn() {
        UserUtils.getInstance().saveUid("1");
        // Clearing user 1's addresses makes "no address" the starting state, so addAddress decides
        // whether the form shows the address block.
        shop.server().table("addresses").removeIf(a -> a.get("userId").getAsString().equals("1"));
    }

    @Test
    public void buyNowCountChangesReloadTheTotalsAndPlacingStoresAnUnpaidOrder() throws Exception {
        addAddress();
        // Buy now opens the form for product 2 with SKU 3 and no cart ids, so one item at 399.00
        // is shown.
        Activity form = orderForm("2", "3", null);
        waitFor(() -> shown(form, R.id.shopping_cat_total).equals("399.00"));
        assertEquals("张三", shown(form, R.id.order_detial_name));
        RecyclerView goods = form.findViewById(R.id.goodRecyclerView);
        // The toast count is taken before the tap, so the wait below only passes on a new toast.
        int shown = ShadowToast.shownToastCount();
        // At the starting count of 1, reducing is refused with a toast and the count stays at 1.
        row(goods, 0).findViewById(R.id.item_settle_reduce).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("数量不能在减了", ShadowToast.getTextOfLatestToast());
        row(goods, 0).findViewById(R.id.item_settle_add).performClick();
        // Adding reloads the totals from the server: 2 × 399.00 = 798.00.
        waitFor(() -> shown(form, R.id.shopping_cat_total).equals("798.00"));
        assertEquals("2", text(row(goods, 0), R.id.item_settle_num));
        assertEquals("共2个", shown(form, R.id.tv_altogether));

        ConfirmOrderActivity pay = confirm(form);
        assertEquals("798.00", shown(pay, R.id.tv_amount_pic));
        // 128.50 is user 1's balance, shown but not used because the balance switch is off.
        assertEquals("128.50", shown(pay, R.id.tv_cash_pics));
        // WeChat (the default) through UnifyPay: the stand-in reports not paid
        assertEquals("支付失败", payAndToast(pay));
        assertEquals(ORDER_LIST, shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        JsonObject order = lastOrder();
        // The failed payment still leaves a stored order: state 0 (unpaid), 2 items, 798.00, and
        // pay type 1, which goes with the default WeChat choice.
        assertEquals("0", order.get("orderState").getAsString());
        assertEquals("798.00", order.get("orderShouldPay").getAsString());
        assertEquals("2", order.get("productNum").getAsString());
        assertEquals("1", order.get("orderPayType").getAsString());
        assertEquals("128.50", user().get("userCash").getAsString());
    }

    @Test
    public void cartCheckoutOrdersEachChosenRowWithAlipayAndTakesThemOutOfTheCart() throws Exception {
        addAddress();
        // Cart rows are given as cart id, product, SKU and count. The form below asks for
        // "2-1,3-2", which matches the SKU and count of carts 11 and 12 and leaves cart 13 out.
        cart("11", "1", "2", "1");
        cart("12", "2", "3", "2");
        cart("13", "3", "5", "1");
        // The first payment settings row's payChannel is set to 0 before the form or the pay
        // screen loads.
        shop.server().table("payment").get(0).addProperty("payChannel", "0");
        Activity form = orderForm(null, null, "2-1,3-2");
        // The total is 2049.00 for SKU 2 plus 2 × 399.00 for SKU 3, which makes 2847.00.
        waitFor(() -> shown(form, R.id.shopping_cat_total).equals("2847.00"));
        RecyclerView goods = form.findViewById(R.id.goodRecyclerView);
        assertEquals(2, goods.getAdapter().getItemCount());
        // In cart checkout, the add button of row 1 is hidden.
        assertEquals(View.GONE, row(goods, 1).findViewById(R.id.item_settle_add).getVisibility());

        ConfirmOrderActivity pay = confirm(form);
        click(pay, R.id.rl_alipay_cart_cb);
        // Alipay's PayTask stand-in answers not paid
        assertEquals("支付失败", payAndToast(pay));
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        // The to-pay tab's count is written as one leading item, three orders and one trailing
        // item. Rows 1 and 2 are checked below.
        waitFor(() -> OrdersTest.listOf(orders, 0) != null && OrdersTest.listOf(orders, 0).getAdapter().getItemCount() == 1 + 3 + 1);
        RecyclerView toPay = OrdersTest.listOf(orders, 0);
        for (String[] shownRow : new String[][]{{"1", "共2件商品", "¥399.00"}, {"2", "共1件商品", "¥2049.00"}}) {
            View order = row(toPay, Integer.parseInt(shownRow[0]));
            assertEquals(shownRow[1], text(order, R.id.pay_bottom_num));
            assertEquals(shownRow[2], text(order, R.id.item_settle_style));
        }
        List<JsonObject> placed = shop.server().rows("orders", "userId", "1");
        // The last two orders of user 1 are the two just placed, one per chosen cart row.
        JsonObject first = placed.get(placed.size() - 2), second = placed.get(placed.size() - 1);
        assertEquals("2049.00", first.get("orderShouldPay").getAsString());
        assertEquals("798.00", second.get("orderShouldPay").getAsString());
        assertEquals("0", second.get("orderPayType").getAsString());
        // Both orders carry the same orderPayNum, so one payment covers the pair.
        assertEquals(first.get("orderPayNum"), second.get("orderPayNum"));
        List<JsonObject> left = shop.server().rows("carts", "userId", "1");
        // Carts 11 and 12 were ordered and removed. Only cart 13, which was not chosen, is left.
        assertEquals(1, left.size());
        assertEquals("13", left.get(0).get("cartId").getAsString());
    }

    @Test
    public void anOrderTheBalanceCoversIsPaidAndTheBalanceFalls() throws Exception {
        addAddress();
        // With a 500.00 balance, the 399.00 order can be paid in full from it.
        user().addProperty("userCash", "500.00");
        Activity form = orderForm("2", "3", null);
        waitFor(() -> shown(form, R.id.shopping_cat_total).equals("399.00"));
        ConfirmOrderActivity pay = confirm(form);
        click(pay, R.id.settlement_cart_switch_btn);
        // With the balance switch on, the amount still to pay drops to 0.00 and 399.00 is taken
        // from the balance.
        waitFor(() -> shown(pay, R.id.tv_amount_pic).equals("0.00") && shown(pay, R.id.tv_cash_count_pic).equals("399.00"));
        assertEquals("支付成功", payAndToast(pay));
        waitFor(() -> pay.isFinishing());
        assertEquals(PayResultActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // The new balance is 500.00 − 399.00 = 101.00, and the order's state 1 marks it paid.
        assertEquals("101.00", user().get("userCash").getAsString());
        assertEquals("1", lastOrder().get("orderState").getAsString());
    }

    /**
     * The German locale makes the pay screen format amounts with a comma, while the stored order
     * keeps a dot.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void theSwitchesChoiceReachesTheOrderWhereAmountsTakeAComma() throws Exception {
        addAddress();
        user().addProperty("userCash", "500.00");
        Activity form = orderForm("2", "3", null);
        waitFor(() -> shown(form, R.id.shopping_cat_total).equals("399.00"));
        ConfirmOrderActivity pay = confirm(form);
        click(pay, R.id.settlement_cashCoupon_switch_btn);
        // The coupon switch takes 20,00 off the total, leaving 399,00 − 20,00 = 379,00 to pay.
        waitFor(() -> shown(pay, R.id.tv_amount_pic).equals("379,00") && shown(pay, R.id.tv_cashcoupon_count_pic).equals("20,00"));
        // the balance switch stays off: the coupon is taken, the balance is not
        assertEquals("支付失败", payAndToast(pay));
        // The balance is untouched and the order stays unpaid, but its orderPayment is the amount
        // after the coupon.
        assertEquals("500.00", user().get("userCash").getAsString());
        assertEquals("0", lastOrder().get("orderState").getAsString());
        assertEquals("379.00", lastOrder().get("orderPayment").getAsString());
    }

    @Test
    public void afterAUnifyPayAlipayPaymentTheAppAsksTheServerForTheStoredState() throws Exception {
        addAddress();
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // The Alipay package is installed in the shadow package manager, so the app finds Alipay
        // on the device.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        Activity form = orderForm("2", "3", null);
        waitFor(() -> shown(form, R.id.shopping_cat_total).equals("399.00"));
        click(form, R.id.frag_cart_tv_solve);
        // The same Intent opens a new pay screen on each pass of the loop.
        Intent toPay = shadowOf(form).getNextStartedActivity();
        for (boolean paidMeanwhile : new boolean[]{false, true}) {
            ActivityController<ConfirmOrderActivity> controller = pay(toPay);
            ConfirmOrderActivity pay = controller.get();
            click(pay, R.id.rl_alipay_cart_cb);
            // The one second wait keeps the pay tap from following the Alipay tap too closely.
            Thread.sleep(1000);
            click(pay, R.id.confrim_pay);
            // the payment went out to the Alipay app: the wait dialog closes and nothing comes back
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            // On the second pass, the stored order is marked paid on the server while the app is
            // away.
            if (paidMeanwhile) lastOrder().addProperty("orderState", "1");
            int shown = ShadowToast.shownToastCount();
            // The pause and resume pair makes the screen ask the server for the order's state. It
            // toasts 支付成功 and opens the result screen only if the state is paid.
            controller.pause().resume();
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals(paidMeanwhile ? "支付成功" : "支付失败", ShadowToast.getTextOfLatestToast());
            Intent next = shadowOf(pay).getNextStartedActivity();
            assertEquals(paidMeanwhile ? PayResultActivity.class.getName() : ORDER_LIST, next.getComponent().getClassName());
            if (paidMeanwhile) {
                PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next).setup().get();
                // The result screen shows the stored order number and names Alipay as the way of
                // paying.
                assertEquals("订单编号：" + lastOrder().get("orderNum").getAsString(), shown(result, R.id.pay_result_tv_num));
                assertEquals("支付方式：支付宝", shown(result, R.id.pay_result_tv_type));
            }
        }
    }

    @Test
    public void withoutAnAddressTheOrderWaitsForOneAndReloadsOnReturn() throws Exception {
        // startedBy sets from before it runs the lambda, so the lambda reads a built activity.
        ActivityController<SettlementGoodsActivity> controller = Robolectric.buildActivity(SettlementGoodsActivity.class,
                startedBy(() -> IntentUtils.IntentToGoodsOrder(from, "2", null, "3", null))).setup();
        SettlementGoodsActivity form = controller.get();
        waitFor(() -> shown(form, R.id.shopping_cat_total).equals("399.00"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_address_infos).getVisibility());
        // Without an address the form still loads its total, but submitting is refused with a
        // toast.
        assertEquals("您还没有地址，请先去添加地址！", toastAfterClick(form, R.id.frag_cart_tv_solve));
        click(form, R.id.rl_address_infos);
        Intent add = shadowOf(form).getNextStartedActivity();
        assertEquals("com.quaratra.kywisdom.ui.activity.EditAddAddressActivity", add.getComponent().getClassName());
        // The address screen is opened in its "add" state.
        assertEquals("add", add.getStringExtra("state"));
        addAddress();
        // The address is added while the form waits. Pause and resume make the form reload it,
        // which hides the address block.
        controller.pause().resume();
        waitFor(() -> shown(form, R.id.order_detial_name).equals("张三"));
        assertEquals(View.GONE, form.findViewById(R.id.rl_address_infos).getVisibility());
    }

    @Test
    public void theSecondOrderFormShowsThePreviewItLoads() {
        // This second form class takes goodsIds and goodsNum straight from its extras: 2 × 399.00
        // = 798.00.
        Activity form = Robolectric.buildActivity(SettlementGoodsActivitys.class,
                new Intent().putExtra("goodsIds", "2").putExtra("goodsNum", "2")).setup().get();
        waitFor(() -> shown(form, R.id.shopping_cat_total).equals("798.00"));
        assertEquals("共2个", shown(form, R.id.tv_altogether));
        View good = row(form.findViewById(R.id.goodRecyclerView), 0);
        assertEquals("蓝牙耳机 Pro", text(good, R.id.item_settle_title));
        assertEquals("2", text(good, R.id.item_settle_num));
    }

    @Test
    public void aGoodTheShopDoesNotHaveShowsTheServersWordAndNoOrderForm() {
        int shown = ShadowToast.shownToastCount();
        // Product 999 is not in the shop, so the server's message is toasted and the total stays
        // empty.
        Activity form = orderForm("999", null, null);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", shown(form, R.id.shopping_cat_total));
    }

    @Test
    public void theSubsidyOrderTakesTheVoucherAndIsListedInMySubsidyOrders() throws Exception {
        addAddress();
        // Goods 106, one item, opens the subsidy form at 89.00.
        Intent start = new Intent().putExtra("goodsIds", "106").putExtra("goodsNum", "1");
        ActivityController<SettlementConvertGoodsActivity> controller = Robolectric.buildActivity(SettlementConvertGoodsActivity.class, start).setup();
        SettlementConvertGoodsActivity form = controller.get();
        waitFor(() -> shown(form, R.id.shopping_cat_total).equals("89.00"));
        click(form, R.id.rl_cash_coupons);
        Intent vouchers = shadowOf(form).getNextStartedActivity();
        assertEquals("现金券", vouchers.getStringExtra("title"));
        assertEquals(0, vouchers.getIntExtra("page", -1));
        // receiveResult hands the form the voucher that the voucher list would return. The total
        // becomes 89.00 − 10.00 = 79.00.
        shadowOf(form).receiveResult(vouchers, Activity.RESULT_OK, voucher());
        assertEquals("10.00元现金券", shown(form, R.id.tv_tick));
        assertEquals("79.00", shown(form, R.id.shopping_cat_total));
        click(form, R.id.frag_cart_tv_solve);
        ConfirmOrderActivity pay = pay(shadowOf(form).getNextStartedActivity()).get();
        assertEquals("128.50", shown(pay, R.id.tv_cash_pics));
        // The pay screen still shows 89.00 until its coupon switch is turned on.
        assertEquals("89.00", shown(pay, R.id.tv_amount_pic));
        assertEquals("10.00", shown(pay, R.id.tv_cashcoupon_pics));
        click(pay, R.id.settlement_cashCoupon_switch_btn);
        waitFor(() -> shown(pay, R.id.tv_amount_pic).equals("79.00") && shown(pay, R.id.tv_cashcoupon_count_pic).equals("10.00"));
        click(pay, R.id.settlement_cart_switch_btn);
        // With the balance switch also on, the remaining 79.00 comes from the balance.
        waitFor(() -> shown(pay, R.id.tv_amount_pic).equals("0.00"));
        // the balance covers the rest: the subsidy order is paid and waits to ship
        assertEquals("支付成功", payAndToast(pay));
        // The new balance is 128.50 − 79.00 = 49.50.
        assertEquals("49.50", user().get("userCash").getAsString());

        MyConvertOrderActivity mine = Robolectric.buildActivity(MyConvertOrderActivity.class).setup().get();
        ViewPager pager = mine.findViewById(R.id.viewpager);
        for (int tab : new int[]{0, 2}) {
            pager.setCurrentItem(tab);
            // Tab 0 expects one leading item, 5 orders and one trailing item; tab 2 expects one
            // leading item, 2 orders and one trailing item. Row 1 of each tab is the new order.
            waitFor(() -> ConvertGoodsTest.tab(pager, tab).getAdapter().getItemCount() == 1 + (tab == 0 ? 5 : 2) + 1);
            View bought = row(ConvertGoodsTest.tab(pager, tab), 1);
            assertEquals("电热水壶", text(bought, R.id.tv_ex_order_name));
            assertEquals("实付: ¥79.00", text(bought, R.id.tv_ex_order_pay));
        }
    }

    @Test
    public void aVoucherPickedBeforeTheOrderViewAndAnAddressAddedAfterItBothReachThePayScreen() {
        // Only create and start run here, so the voucher result arrives before resume loads the
        // order view.
        ActivityController<SettlementConvertGoodsActivity> controller = Robolectric.buildActivity(SettlementConvertGoodsActivity.class,
                new Intent().putExtra("goodsIds", "106").putExtra("goodsNum", "1")).create().start();
        SettlementConvertGoodsActivity form = controller.get();
        click(form, R.id.rl_cash_coupons);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, voucher());
        // The order view loads only after resume, and its total already has the voucher taken off.
        controller.resume().visible();
        waitFor(() -> shown(form, R.id.shopping_cat_total).equals("79.00"));
        assertEquals("您还没有地址，请先去添加地址！", toastAfterClick(form, R.id.frag_cart_tv_solve));
        click(form, R.id.rl_address_infos);
        assertEquals(EditAddAddressActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        addAddress();
        controller.pause().resume();
        Intent[] toPay = new Intent[1];
        // The tap is repeated until a pay screen starts, because the address reload after resume
        // finishes at a later point. The one-item array lets the lambda hand out the Intent it
        // captured.
        waitFor(() -> {
            click(form, R.id.frag_cart_tv_solve);
            return (toPay[0] = shadowOf(form).getNextStartedActivity()) != null;
        });
        // 91 is the address id that addAddress seeds. Both the voucher and the address must reach
        // the pay screen's extras.
        assertEquals("91", toPay[0].getStringExtra("userAddressId"));
        assertEquals("10.00", toPay[0].getStringExtra("cashCouponPic"));
        assertEquals("1", toPay[0].getStringExtra("cashCouponId"));
        assertEquals("79.00", shown(form, R.id.shopping_cat_total));
    }

    @Test
    public void theResultScreensLeadToMineAndToTheOrders() {
        VipPayResultActivity vip = Robolectric.setupActivity(VipPayResultActivity.class);
        // The VIP result's order button opens MainActivity with page "4".
        click(vip, R.id.pay_result_btn_order);
        Intent mine = shadowOf(vip).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("4", mine.getStringExtra("page"));
        vip = Robolectric.setupActivity(VipPayResultActivity.class);
        click(vip, R.id.pay_result_btn_bespeak);
        assertEquals(ORDER_LIST, shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        // Without extras, the pay result screen names the balance as the way of paying.
        PayResultActivity result = Robolectric.setupActivity(PayResultActivity.class);
        assertEquals("支付方式：余额", shown(result, R.id.pay_result_tv_type));
        click(result, R.id.pay_result_btn_order);
        assertEquals(ORDER_LIST, shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    /** The seeded voucher 1 (10.00) as the voucher list hands it back. */
    private static Intent voucher() {
        return new Intent().putExtra("cashCouponId", "1").putExtra("cashCouponPic", "10.00");
    }

    /**
     * This is the activity passed to IntentUtils. startedBy sets it before the call runs.
     */
    private Activity from;

    private static String shown(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The intent a screen's call starts, as an activity of the app makes it. */
    private Intent startedBy(Runnable start) {
        from = Robolectric.setupActivity(Activity.class);
        start.run();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The second read must be null, which asserts that the call started exactly one activity.
        assertNull(shadowOf(from).getNextStartedActivity());
        return intent;
    }

    /** The order form as goods detail's buy now (product, SKU) or the cart's check out (cartIds) opens it. */
    private Activity orderForm(String productId, String skuId, String cartIds) {
        // Buy now passes a product and a SKU; cart checkout passes only cartIds. The second
        // argument is always null here.
        return Robolectric.buildActivity(SettlementGoodsActivity.class,
                startedBy(() -> IntentUtils.IntentToGoodsOrder(from, productId, null, skuId, cartIds))).setup().get();
    }

    /** Submits the form and opens the pay screen it asks for. */
    private ConfirmOrderActivity confirm(Activity form) {
        click(form, R.id.frag_cart_tv_solve);
        return pay(shadowOf(form).getNextStartedActivity()).get();
    }

    private static ActivityController<ConfirmOrderActivity> pay(Intent intent) {
        // The Intent is checked for the pay screen before that screen is built from it.
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup();
    }

    /** Taps pay a second after any earlier tap (SecondClickUtils) and returns the toast. */
    private static String payAndToast(ConfirmOrderActivity pay) throws InterruptedException {
        Thread.sleep(1000);
        return toastAfterClick(pay, R.id.confrim_pay);
    }

    private void addAddress() {
        JsonObject a = new JsonObject();
        // Address 91 is user 1's default address. Its id is the one checked in the pay screen's
        // extras.
        for (String[] f : new String[][]{{"userAddressId", "91"}, {"userId", "1"}, {"userName", "张三"}, {"userPhone", "13800000001"},
                {"addressArea", "广东省深圳市南山区"}, {"addressDetail", "科技园1号"}, {"addressIds", "1, 2, 3"}, {"defaultType", "1"}, {"insertTime", ""}}) {
            a.addProperty(f[0], f[1]);
        }
        shop.server().table("addresses").add(a);
    }

    /**
     * Each cart row belongs to user 1. Rows are added straight to the server's carts table.
     */
    private void cart(String cartId, String productId, String skuId, String num) {
        JsonObject c = new JsonObject();
        c.addProperty("cartId", cartId);
        c.addProperty("userId", "1");
        c.addProperty("productId", productId);
        c.addProperty("skuId", skuId);
        c.addProperty("productNum", num);
        shop.server().table("carts").add(c);
    }

    private JsonObject user() {
        return shop.server().find("users", "userId", "1");
    }

    private JsonObject lastOrder() {
        List<JsonObject> orders = shop.server().rows("orders", "userId", "1");
        // At least one order must exist. The last row in table order is the newest one.
        assertTrue(!orders.isEmpty());
        return orders.get(orders.size() - 1);
    }
}
