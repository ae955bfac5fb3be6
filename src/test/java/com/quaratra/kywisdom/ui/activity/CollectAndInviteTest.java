/*
 * Robolectric tests that run the collections list and the invite screen against the shop server
 * from ShopServerRule. They seed rows through add and read the server's tables back to check what
 * the screens sent. Each test saves uid "1" first, so both screens act for that user. The
 * collection test checks that only user 1's rows are listed and that the cancel button deletes the
 * matching server row. The invite test counts invited users from the server, decodes the shown QR
 * bitmap with ZXing to check its link, and opens the rules dialog.
 */
package com.quaratra.kywisdom.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.utils.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My collections and inviting friends, for the logged-in user 1. */
@RunWith(RobolectricTestRunner.class)
public class CollectAndInviteTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Builds one JSON row from the first field/value pair, reads more as alternating name and
     * value, and appends the row to the named server table. For example, add("collections",
     * "userId", "1", "productId", "2") gives {"userId":"1","productId":"2"}. An odd-length more
     * reads past its end and throws ArrayIndexOutOfBoundsException.
     */
    private void add(String table, String field, String value, String... more) {
        JsonObject row = new JsonObject();
        row.addProperty(field, value);
        for (int i = 0; i < more.length; i += 2) {
            row.addProperty(more[i], more[i + 1]);
        }
        shop.server().table(table).add(row);
    }

    @Test
    public void listsWhatWasCollectedAndUncollectRemovesIt() {
        UserUtils.getInstance().saveUid("1");
        add("collections", "userId", "1", "productId", "1");
        add("collections", "userId", "1", "productId", "2");
        // This row belongs to user 2 and must not be listed, so the wait below expects 2 items,
        // not 3.
        add("collections", "userId", "2", "productId", "3");
        MineCollectionActivity activity = Robolectric.setupActivity(MineCollectionActivity.class);
        RecyclerView list = activity.findViewById(R.id.collect_recycler);
        // The list fills asynchronously, so waitFor polls until the adapter holds user 1's two
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("蓝牙耳机 Pro", text(row(list, 0), R.id.tv_collect_name));
        assertEquals("¥1999.00", text(row(list, 1), R.id.tv_collect_price));

        // Row 0 is product 2, so cancelling it must delete that server row and leave product 1 on
        // top. The table keeps 3 - 1 = 2 rows, including user 2's.
        row(list, 0).findViewById(R.id.tv_collect_cancel).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("智能手机 X1", text(row(list, 0), R.id.tv_collect_name));
        assertEquals(2, shop.server().table("collections").size());
        assertEquals(null, shop.server().find("collections", "productId", "2"));
    }

    @Test
    public void inviteShowsTheShareLinksCodeRulesAndInvitedUsers() throws Exception {
        UserUtils.getInstance().saveUid("1");
        add("users", "userId", "3", "userNickname", "小刚", "invitationUserId", "1");
        add("users", "userId", "4", "userNickname", "小李", "invitationUserId", "2");
        InviteFriendActivity activity = Robolectric.setupActivity(InviteFriendActivity.class);
        RecyclerView invited = activity.findViewById(R.id.grid_view);
        // The expected count comes from the server, not a fixed number. Every user row invited by
        // user 1 is counted, while user 4, invited by user 2, is not.
        int count = shop.server().rows("users", "invitationUserId", "1").size();
        waitFor(() -> invited.getAdapter().getItemCount() == count);
        // The user added here is expected at the last position of the invited list.
        assertEquals("小刚", text(row(invited, count - 1), R.id.tv_invite_name));

        // Copies the QR image's pixels into an ARGB array and decodes them through HybridBinarizer
        // and QRCodeReader. decode throws if it finds no code, which fails the test.
        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_center_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // Only the suffix is checked, so the host part of the link is not fixed by the test; the
        // assertion message shows the decoded link on failure.
        assertTrue(link, link.endsWith("/app/user/getMyShare?userId=1"));

        click(activity, R.id.tv_rules);
        // The rules open in a dialog, so the test waits until ShadowDialog has one before reading
        // its text view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_doc_desc).startsWith("1. 好友扫描二维码"));
    }
}
