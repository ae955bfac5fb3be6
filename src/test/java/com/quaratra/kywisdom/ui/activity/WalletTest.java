/*
 * Robolectric tests of the wallet screens, logged in as user 1: the wallet, withdrawing and its
 * records, cash vouchers, bills, dividends and the bank card. Screens are opened through
 * IntentUtils or a startActivity call from a bare host activity, as their callers open them.
 * started() then builds each screen from the recorded intent after checking its class. rows()
 * removes the header and footer that XRecyclerView adds to the adapter count. Toast checks compare
 * counts before and after, so a message repeated with the same text still registers. Assertions
 * read both the screen and the server's tables.
 */
package com.quaratra.kywisdom.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.toastAfterClick;
import static com.quaratra.kywisdom.Ui.type;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's screens, started as their callers start them, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * A new rule per test instance, so withdrawals, gifts and saved cards never leak between
     * tests.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * A plain Activity that only serves as a starting point; started() reads the starts it
     * records.
     */
    private Activity host;

    @Before
    public void logIn() {
        UserUtils.getInstance().saveUid("1");
        // setupActivity takes the host through resume, so it can start other screens.
        host = Robolectric.setupActivity(Activity.class);
    }

    /** The screen the host's last start names, built and shown. */
    private <T extends Activity> T started(Class<T> type) {
        return started(host, type);
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // getNextStartedActivity removes the recorded intent, so each start is read once. The
        // assert fails early if a different screen was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume with the recorded intent, so the screen sees its
        // extras.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static int rows(Activity screen) {
        XRecyclerView list = screen.findViewById(R.id.xrecyclerView);
        // Subtracts the header and footer, so a list with one data row has an adapter count of 3.
        return list.getAdapter().getItemCount() - 2;
    }

    private static String latestDialogText(int id) {
        // Throws NullPointerException if the newest dialog has no view with this id.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsItsFiguresAndItsButtonsOpenWithdrawRecordsAndTheSharePage() {
        IntentUtils.IntentToMyWallet(host);
        myWalletsActivity wallet = started(myWalletsActivity.class);
        waitFor(() -> "128.50".equals(text(wallet.getWindow().getDecorView(), R.id.tv_pic_)));
        assertEquals("20.00", text(wallet.getWindow().getDecorView(), R.id.tv_que_answers));
        // The balance 148.50 is the available 128.50 plus the frozen 20.00.
        assertEquals("148.50", text(wallet.getWindow().getDecorView(), R.id.et_withdraw_pic));
        RecyclerView explains = wallet.findViewById(R.id.grid_view_3);
        assertEquals("提现说明", text(row(explains, 0), R.id.tv_explain_title));

        click(wallet, R.id.tv_pic_freeze);
        assertEquals("冻结金额说明", latestDialogText(R.id.dialog_doc_title));
        assertTrue(latestDialogText(R.id.dialog_doc_desc).contains("返利,\n确认"));
        // The explanation dialog is dismissed through its own button before the next tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_doc_force).performClick();

        click(wallet, R.id.tv_pic_letter);
        Intent withdraw = shadowOf(wallet).getNextStartedActivity();
        assertEquals(myWithdraws3Activity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw entry passes type "0", the same value the withdraw tests pass through
        // IntentUtils.
        assertEquals("0", withdraw.getStringExtra("type"));
        click(wallet, R.id.tv_title_2);
        assertEquals(LaunchCashListActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.sdv_item_fresco_content).performClick();
        // The share entry opens a relative page path that carries the user id.
        assertEquals("/app/user/getMyShare?userId=1", shadowOf(wallet).getNextStartedActivity().getStringExtra("url"));
    }

    /** Fills the withdraw form, taps withdraw a second after the last tap, confirms. */
    private static void withdraw(myWithdraws3Activity screen, String amount) throws Exception {
        type(screen, R.id.et_pic, amount);
        type(screen, R.id.et_aliPay_account, "小明");
        type(screen, R.id.et_aliPay_num, "xm@example.com");
        Thread.sleep(1000);
        // This tap only opens the confirmation dialog; its confirm button sends the request.
        click(screen, R.id.btn_withdraw_pic);
        ((CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
    }

    @Test
    public void withdrawingPartOfTheBalanceLowersItAndAddsTheRecord() throws Exception {
        IntentUtils.IntentToGoWithdraw(host, "0");
        myWithdraws3Activity screen = started(myWithdraws3Activity.class);
        // Typing starts only after the balance has loaded, so the amount is checked against 128.50
        // and not against an empty value.
        waitFor(() -> "128.50".equals(text(screen.getWindow().getDecorView(), R.id.tv_withdraw_pic)));
        int toasts = ShadowToast.shownToastCount();
        withdraw(screen, "28.50");
        waitFor(screen::isFinishing);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The balance drops from 128.50 to 100.00 after withdrawing 28.50.
        assertEquals("100.00", shop.server().find("users", "userId", "1").get("userCash").getAsString());

        IntentUtils.IntentToMyWallet(host);
        myWalletsActivity wallet = started(myWalletsActivity.class);
        waitFor(() -> "100.00".equals(text(wallet.getWindow().getDecorView(), R.id.tv_pic_)));
        click(wallet, R.id.tv_title_2);
        LaunchCashListActivity records = started(wallet, LaunchCashListActivity.class);
        // There are two records: the new pending withdrawal in row 1 and the server's earlier,
        // already paid one in row 2.
        waitFor(() -> rows(records) == 2);
        XRecyclerView list = records.findViewById(R.id.xrecyclerView);
        assertEquals("-28.50", text(row(list, 1), R.id.tv_cash_money));
        assertEquals("xm@example.com", text(row(list, 1), R.id.tv_cash_account));
        assertEquals("审核中", text(row(list, 1), R.id.tv_cash_state));
        assertEquals("已到账", text(row(list, 2), R.id.tv_cash_state));
    }

    @Test
    public void withdrawRefusesEmptyZeroAndMoreThanTheBalanceAndTakesTwoDecimals() throws Exception {
        IntentUtils.IntentToGoWithdraw(host, "0");
        myWithdraws3Activity screen = started(myWithdraws3Activity.class);
        waitFor(() -> "128.50".equals(text(screen.getWindow().getDecorView(), R.id.tv_withdraw_pic)));
        assertEquals("请输入提现金额", toastAfterClick(screen, R.id.btn_withdraw_pic));
        int toasts = ShadowToast.shownToastCount();
        // This is one cent more than the balance of 128.50.
        withdraw(screen, "128.51");
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());
        withdraw(screen, "0");
        // Two toasts have been shown since the count was taken, so the wait needs one more than
        // before.
        waitFor(() -> ShadowToast.shownToastCount() > toasts + 1);
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Neither refused attempt reached the server, so the balance is unchanged.
        assertEquals("128.50", shop.server().find("users", "userId", "1").get("userCash").getAsString());

        EditText amount = screen.findViewById(R.id.et_pic);
        amount.setText("");
        // Each append passes through the field's input handling one character at a time. "12.3"
        // stays, the second dot is dropped, "4" makes "12.34", and "5" would be a third decimal,
        // so it is dropped too.
        for (char c : "12.3.45".toCharArray()) {
            amount.getText().append(c);
        }
        assertEquals("12.34", amount.getText().toString());
    }

    @Test
    public void recordsLoadTheirNextPageAtTheBottom() {
        // Eleven records are added, one more than the first page of ten.
        for (int i = 0; i < 11; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", "1");
            // The amounts run from "0.00" to "10.00".
            row.addProperty("cashMoney", i + ".00");
            row.addProperty("cashState", "0");
            shop.server().table("cashes").add(row);
        }
        host.startActivity(new Intent(host, LaunchCashListActivity.class));
        LaunchCashListActivity records = started(LaunchCashListActivity.class);
        waitFor(() -> rows(records) == 10);
        XRecyclerView list = records.findViewById(R.id.xrecyclerView);
        row(list, 11);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Twelve rows means the eleven added plus the one record user 1 already had, the same one
        // the withdraw test shows as paid.
        waitFor(() -> rows(records) == 12);
        // Newest first: the last record added, 10.00, heads the list with its sign negated.
        assertEquals("-10.00", text(row(list, 1), R.id.tv_cash_money));
    }

    @Test
    public void checkoutPicksAVoucherAndTheRulesShow() {
        // Opened for a result with state "value", as checkout opens it. In this mode tapping a row
        // returns that voucher.
        host.startActivityForResult(new Intent(host, MineCashVoucherListActivity.class).putExtra("state", "value"), 6281);
        MineCashVoucherListActivity vouchers = started(MineCashVoucherListActivity.class);
        waitFor(() -> rows(vouchers) == 1);
        click(vouchers, R.id.title_tv_next);
        // The rules dialog may appear only after a request returns, so the test waits for its
        // type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WithdrawDocDialog);
        assertEquals("现金券使用规则", latestDialogText(R.id.dialog_doc_title));
        XRecyclerView list = vouchers.findViewById(R.id.xrecyclerView);
        assertEquals("10.00", text(row(list, 1), R.id.tv_coupon_money));
        // Picking the row finishes the screen with RESULT_OK and the voucher's id and amount as
        // extras.
        row(list, 1).performClick();
        assertTrue(vouchers.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(vouchers).getResultCode());
        assertEquals("1", shadowOf(vouchers).getResultIntent().getStringExtra("cashCouponId"));
        assertEquals("10.00", shadowOf(vouchers).getResultIntent().getStringExtra("cashCouponPic"));
    }

    @Test
    public void aVoucherGivenToAPhoneLeavesTheListAndReachesTheFriend() {
        host.startActivity(new Intent(host, MineCashVoucherDetailActivity.class));
        MineCashVoucherDetailActivity detail = started(MineCashVoucherDetailActivity.class);
        waitFor(() -> "30.00".equals(text(detail.getWindow().getDecorView(), R.id.tv_coupon_pic)));
        // The expected figures are consistent: received 35.00, spent 5.00, and 30.00 remaining.
        assertEquals("35.00", text(detail.getWindow().getDecorView(), R.id.tv_total_revenue));
        assertEquals("5.00", text(detail.getWindow().getDecorView(), R.id.tv_expenses_total_revenue));
        waitFor(() -> "现金券来源".equals(text(detail.getWindow().getDecorView(), R.id.tv_title_2)));

        click(detail, R.id.tv_give_away_pic);
        Dialog give = ShadowDialog.getLatestDialog();
        ((EditText) give.findViewById(R.id.et_give_phone)).setText("13900000000");
        ((EditText) give.findViewById(R.id.et_give_money)).setText("10");
        // The phone is not registered, so the gift is refused before any voucher is looked up.
        assertEquals("该手机号未注册", toastAfter(give.findViewById(R.id.tv_give_confirm)));
        ((EditText) give.findViewById(R.id.et_give_phone)).setText("13800000002");
        ((EditText) give.findViewById(R.id.et_give_money)).setText("7");
        // User 2's phone is valid, but no voucher has a face value of 7.
        assertEquals("没有该面额的现金券", toastAfter(give.findViewById(R.id.tv_give_confirm)));
        ((EditText) give.findViewById(R.id.et_give_money)).setText("10");
        assertEquals("转赠成功", toastAfter(give.findViewById(R.id.tv_give_confirm)));
        // After the gift the remaining value is 30.00 − 10.00 = 20.00.
        waitFor(() -> "20.00".equals(text(detail.getWindow().getDecorView(), R.id.tv_coupon_pic)));
        // The voucher now belongs to user 2, whose phone was typed, and its source field is "0".
        assertEquals("0", shop.server().rows("coupons", "userId", "2").get(0).get("source").getAsString());

        click(detail, R.id.rl_total_all);
        MineCashVoucherListActivity received = started(detail, MineCashVoucherListActivity.class);
        assertEquals("收入明细", text(received.getWindow().getDecorView(), R.id.title_tv));
        // The income detail list is empty, so the progress layout shows its no-data message.
        waitFor(() -> "暂无数据".equals(statusText(received)));
        click(detail, R.id.rl_expenses_all);
        MineCashVoucherListActivity spent = started(detail, MineCashVoucherListActivity.class);
        ((android.support.v4.view.ViewPager) spent.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pager creates its fragments as needed, so the test waits until both exist and the
        // second tab's list has a row.
        waitFor(() -> spent.getSupportFragmentManager().getFragments().size() == 2 && given(spent) != null);
        assertEquals("10.00", given(spent));
    }

    private static String toastAfter(android.view.View button) {
        // Counting first means a toast with the same text as an earlier one is still detected.
        int shown = ShadowToast.shownToastCount();
        button.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String statusText(Activity screen) {
        android.view.ViewGroup frame = screen.findViewById(R.id.progress_layout);
        // The progress layout's last child is the text view that holds the status message.
        return ((TextView) frame.getChildAt(frame.getChildCount() - 1)).getText().toString();
    }

    /** The first voucher of the spent screen's second tab (已赠), or null. */
    private static String given(MineCashVoucherListActivity screen) {
        XRecyclerView list = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.xrecyclerView);
        // A count below 3 means only the header and footer exist, so no voucher row has been bound
        // yet.
        return list.getAdapter().getItemCount() < 3 ? null : text(row(list, 1), R.id.tv_coupon_money);
    }

    @Test
    public void billsShowTheirTotalsAndFilterByMonthAndKind() {
        host.startActivity(new Intent(host, MyBillListActivity.class));
        MyBillListActivity bills = started(MyBillListActivity.class);
        waitFor(() -> rows(bills) == 3);
        // Over all months the expected totals are 42.00 income and 50.00 spending across the three
        // rows.
        assertEquals("收入 42.00", text(bills.getWindow().getDecorView(), R.id.tv_income));
        assertEquals("支出 50.00", text(bills.getWindow().getDecorView(), R.id.tv_expenses));

        click(bills, R.id.tv_date_choose);
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((DatePicker) calendar.findViewById(R.id.dialog_calendar)).updateDate(2026, 10, 15);
        calendar.findViewById(R.id.dialog_calendar_confirm).performClick();
        waitFor(() -> rows(bills) == 2);
        assertEquals("2026-11", text(bills.getWindow().getDecorView(), R.id.tv_date_choose));
        assertEquals("收入 30.00", text(bills.getWindow().getDecorView(), R.id.tv_income));

        click(bills, R.id.rl_filter_title);
        // Choosing filter item 2 leaves a single row, the 50.00 expense.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor(() -> rows(bills) == 1);
        XRecyclerView list = bills.findViewById(R.id.xrecyclerView);
        assertEquals("-50.00", text(row(list, 1), R.id.tv_bill_money));
    }

    @Test
    public void dividendsAndTheBankCardShowAndSave() {
        // The "page" extra set to "1" makes this screen list dividends.
        host.startActivity(new Intent(host, VipDialogList2Activity.class).putExtra("page", "1"));
        VipDialogList2Activity dividends = started(VipDialogList2Activity.class);
        waitFor(() -> rows(dividends) == 2);
        XRecyclerView list = dividends.findViewById(R.id.xrecyclerView);
        assertEquals("今日分红", text(row(list, 1), R.id.tv_bill_name));
        assertEquals("+12.00", text(row(list, 1), R.id.tv_bill_money));

        // State "add" opens an empty form for a new card.
        host.startActivityForResult(new Intent(host, AddUnionBankActivity.class).putExtra("state", "add"), 10376);
        AddUnionBankActivity bank = started(AddUnionBankActivity.class);
        // The bank list must load before saving, so the typed bank name can be found in it.
        waitFor(() -> text(bank.getWindow().getDecorView(), R.id.tv_bank_list).contains("中国工商银行"));
        type(bank, R.id.et_bank_user_name, "小明");
        type(bank, R.id.et_bank_account, "6222020012345678");
        type(bank, R.id.et_bank, "中国工商银行");
        assertEquals("保存成功", toastAfterClick(bank, R.id.btn_bank_save));
        assertTrue(bank.isFinishing());
        // The card number is checked on the server, not just on the closing screen.
        assertEquals("6222020012345678", shop.server().find("accounts", "userId", "1").get("userAccount").getAsString());
    }
}
