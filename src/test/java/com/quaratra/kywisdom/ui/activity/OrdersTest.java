/*
 * Tests the user's order screens for user 1 against the server of ShopServerRule, and checks the
 * records the server stores after each action. MineOrderActivity pages through MineOrderFrag lists
 * in a ViewPager; listOf finds a list by the fragment's "state" argument, row reads a bound row by
 * adapter position, and firstRow takes position 1. From the tests, pager item n shows the list for
 * state n − 1: item 4 is state 3, and the "page" extra 2 lands on item 3. Actions go through row
 * buttons and dialogs, confirmDialog returns the resulting toast, and order(id) reads the server's
 * order record so its fields can be checked afterwards.
 */
package com.quaratra.kywisdom.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.ui.fragment.MineOrderFrag;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.kywisdom.view.MineOrderPayDialog;
import com.quaratra.praise.view.StarBar;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import org.junit.Before;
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
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.toastAfterClick;
import static com.quaratra.kywisdom.Ui.type;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user's orders from the order hub and the lists, against the stand-in shop server (user 1 has one order per state). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() {
        // Runs before every test, so every screen loads user 1's orders.
        UserUtils.getInstance().saveUid("1");
    }

    @Test
    public void hubCountsOrdersAndEachRowOpensItsStateList() {
        MyOrderAActivity hub = Robolectric.setupActivity(MyOrderAActivity.class);
        // The hub's count turning to "1" shows that its order data has arrived before a row is
        // clicked.
        waitFor(() -> text(hub.getWindow().getDecorView(), R.id.tv_title_1_2).equals("1"));
        click(hub, R.id.rl_order_all_4);
        MineOrderActivity orders = open(hub, MineOrderActivity.class);
        // The hub's fourth row opens pager item 4, whose list is state 3.
        assertEquals(4, ((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("待评价", stateOfFirst(orders, 3));
    }

    @Test
    public void theMineTabsPagesSkipTheToShipTab() {
        Intent intent = new Intent().putExtra("page", 2);
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class, intent).setup().get();
        // The "page" extra 2 lands on item 3 rather than item 2, and that page lists state 2.
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("待收货", stateOfFirst(orders, 2));
    }

    @Test
    public void cancelMovesAnUnpaidOrderOutOfItsList() {
        MineOrderActivity orders = list(1, "待付款");
        assertEquals("待付款", stateOfFirst(orders, 0));
        View row = firstRow(orders, 0);
        // On an unpaid row, pay_bottom_check is the cancel button, and it asks for confirmation in
        // a dialog.
        row.findViewById(R.id.pay_bottom_check).performClick();
        assertEquals("订单取消成功", confirmDialog());
        // The server marks a cancelled order with state "7".
        assertEquals("7", order("1").get("orderState").getAsString());
        // Waits until the reloaded list shows a first row again, now with its tv_button visible.
        waitFor(() -> firstRow(orders, 0) != null && firstRow(orders, 0).findViewById(R.id.tv_button).isShown());
    }

    @Test
    public void anOrderPaidMeanwhileIsNotCancelled() {
        MineOrderActivity orders = list(1, "待付款");
        assertEquals("待付款", stateOfFirst(orders, 0));
        // Changing the server record behind the screen makes the order paid, so the cancel request
        // meets state "1" and must be refused.
        order("1").addProperty("orderState", "1");
        firstRow(orders, 0).findViewById(R.id.pay_bottom_check).performClick();
        assertEquals("该订单不能取消", confirmDialog());
        assertEquals("1", order("1").get("orderState").getAsString());
    }

    @Test
    public void payingAgainThroughTheBillingStandInLeavesTheOrderUnpaid() {
        MineOrderActivity orders = list(1, "待付款");
        assertEquals("待付款", stateOfFirst(orders, 0));
        firstRow(orders, 0).findViewById(R.id.pay_bottom_pay).performClick();
        // The pay dialog's radio group is the second child of the finish button's parent; its
        // second choice selects pay type 1.
        MineOrderPayDialog pay = (MineOrderPayDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) ((ViewGroup) pay.getBtnFinish().getParent()).getChildAt(1)).getChildAt(1).performClick();
        int shown = ShadowToast.shownToastCount();
        pay.getBtnFinish().performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Payment fails here, but the order keeps state "0" while its recorded pay type changes to
        // "1".
        assertEquals("0", order("1").get("orderState").getAsString());
        assertEquals("1", order("1").get("orderPayType").getAsString());
    }

    @Test
    public void receivedOrderIsReviewedAndTheReviewIsStoredForItsGood() {
        // Page 3 shows the state 2 list, whose rows show 待收货 even though the title passed is 待核销.
        MineOrderActivity orders = list(3, "待核销");
        assertEquals("待收货", stateOfFirst(orders, 2));
        // On a state 2 row, pay_bottom_pay confirms receipt, which moves the order to state "3".
        firstRow(orders, 2).findViewById(R.id.pay_bottom_pay).performClick();
        assertEquals("确认收货成功", confirmDialog());
        assertEquals("3", order("3").get("orderState").getAsString());
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(4);
        String num = "订单号：" + order("3").get("orderNum").getAsString();
        RecyclerView toReview = listOf(orders, 3);
        // The state 3 list must reach four adapter items, with the newly received order bound at
        // position 2.
        waitFor(() -> toReview.getAdapter().getItemCount() == 1 + 2 + 1 && row(toReview, 2) != null
                && text(row(toReview, 2), R.id.frag_mine_shop_name).equals(num));
        row(toReview, 2).findViewById(R.id.pay_bottom_pay).performClick();
        // The review screen is started for a result, so its intent comes from the for-result
        // queue.
        Intent next = shadowOf(orders).getNextStartedActivityForResult().intent;
        PostJudgeGoodsActivity judge = Robolectric.buildActivity(PostJudgeGoodsActivity.class, next).setup().get();
        // With no text entered, the review is refused before anything is sent.
        assertEquals("请输入评价内容", toastAfterClick(judge, R.id.tv_commit));
        ((StarBar) judge.findViewById(R.id.judge_show_rating)).setStarMark(4);
        type(judge, R.id.judge_show_content, "很好用");
        // Three characters typed give the counter "3/200".
        assertEquals("3/200", text(judge.getWindow().getDecorView(), R.id.post_judge_tv_text_num));
        assertEquals("评价成功", toastAfterClick(judge, R.id.tv_commit));
        // A successful review ends with RESULT_OK for the list screen.
        assertEquals(Activity.RESULT_OK, shadowOf(judge).getResultCode());
        // The stored review must carry the order's product, the text, the star mark 4 and user 1,
        // and the order moves on to state "4".
        JsonObject review = shop.server().find("comments", "orderId", "3");
        assertEquals(order("3").get("productId"), review.get("productId"));
        assertEquals("很好用", review.get("commentContent").getAsString());
        assertEquals("4", review.get("commentScore").getAsString());
        assertEquals("1", review.get("userId").getAsString());
        assertEquals("4", order("3").get("orderState").getAsString());
    }

    @Test
    public void detailShowsTheGoodAndAShippedOrdersLogistics() {
        MineOrderActivity orders = list(3, "待核销");
        waitFor(() -> firstRow(orders, 2) != null);
        // Tapping the row body, not a button, opens the order detail.
        firstRow(orders, 2).findViewById(R.id.rl_order_item).performClick();
        MineOrderDetailActivity detail = open(orders, MineOrderDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_detail_goods_name).equals(order("3").get("productName").getAsString()));
        assertEquals("待收货", text(detail.getWindow().getDecorView(), R.id.tv_detail_state));
        JsonObject address = shop.server().find("addresses", "userAddressId", order("3").get("userAddressId").getAsString());
        // The receiver line is "收货人：" followed by the address's name, two spaces and the phone.
        assertEquals("收货人：" + address.get("userName").getAsString() + "  " + address.get("userPhone").getAsString(),
                text(detail.getWindow().getDecorView(), R.id.tv_detail_receiver));
        click(detail, R.id.tv_detail_logistics);
        MineLogicalDetialActivity logistics = open(detail, MineLogicalDetialActivity.class);
        // The logistics list fills once its data arrives, so the test waits for two entries.
        waitFor(() -> ((ViewGroup) logistics.findViewById(R.id.ll_logistics_list)).getChildCount() == 2);
    }

    @Test
    public void refundNeedsAReasonThenIsListedAsRefunding() {
        // Opens the refund screen directly for order 2, without going through a list.
        Intent intent = new Intent().putExtra("orderId", "2");
        MineRefundListActivity refund = Robolectric.buildActivity(MineRefundListActivity.class, intent).setup().get();
        RadioGroup reasons = refund.findViewById(R.id.rg_refund_reason);
        // The refund reasons load as radio buttons after opening, so the test waits for all five.
        waitFor(() -> reasons.getChildCount() == 5);
        // Submitting with no reason chosen is refused.
        assertEquals("请选择退款原因", toastAfterClick(refund, R.id.tv_refund_commit));
        reasons.getChildAt(0).performClick();
        assertEquals("申请成功", toastAfterClick(refund, R.id.tv_refund_commit));
        // A refund request moves the order to state "5" and stores the first reason's text.
        assertEquals("5", order("2").get("orderState").getAsString());
        assertEquals("不想要了", shop.server().find("refunds", "orderId", "2").get("refundReason").getAsString());
        RecyclerView list = refund.findViewById(R.id.xrecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Scrolling makes position 3 bound, since row returns null for positions that have no
        // bound holder.
        list.scrollToPosition(3);
        assertEquals("订单号：" + order("2").get("orderNum").getAsString(), text(row(list, 3), R.id.frag_mine_shop_name));
        assertEquals("退款中", text(row(list, 3), R.id.pay_header_state));
    }

    private JsonObject order(String id) {
        return shop.server().find("orders", "orderId", id);
    }

    /**
     * Takes the intent the screen started last, checks its target class, and fully sets up the
     * screen it names.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The order lists opened from the hub's row at this page with its title. */
    private static MineOrderActivity list(int page, String title) {
        // Builds the list screen the way a hub row would, with page and title extras.
        Intent intent = new Intent().putExtra("page", page).putExtra("title", title);
        return Robolectric.buildActivity(MineOrderActivity.class, intent).setup().get();
    }

    /** Confirms the open dialog and waits for the answer's toast. */
    private static String confirmDialog() {
        // The count is taken before the confirm click, so the answer's toast is the one read.
        int shown = ShadowToast.shownToastCount();
        ((CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns null when no MineOrderFrag with that state has created its view yet, which firstRow
     * and the waits rely on.
     */
    static RecyclerView listOf(MineOrderActivity orders, int state) {
        List<Fragment> frags = orders.getSupportFragmentManager().getFragments();
        for (Fragment frag : frags) {
            if (frag instanceof MineOrderFrag && frag.getArguments().getInt("state") == state && frag.getView() != null) {
                return frag.getView().findViewById(R.id.xrecyclerView);
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Idles first so that pending layout and posted updates are applied before the holder is
        // looked up.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The first row of the list of that state (null while it isn't shown). */
    private static View firstRow(MineOrderActivity orders, int state) {
        RecyclerView list = listOf(orders, state);
        // Position 1 is read as the first order row.
        return list == null ? null : row(list, 1);
    }

    /** Waits for the first order of that state's list and reads its state. */
    private static String stateOfFirst(MineOrderActivity orders, int state) {
        // Waits for both the row and a non-empty state label, because the label fills only after
        // the list's data is bound.
        waitFor(() -> firstRow(orders, state) != null && !text(firstRow(orders, state), R.id.pay_header_state).isEmpty());
        return text(firstRow(orders, state), R.id.pay_header_state);
    }
}
