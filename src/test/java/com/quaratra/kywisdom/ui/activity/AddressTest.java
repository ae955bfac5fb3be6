/*
 * Drives the address list (GoodsAddrsActivity) and the address form (EditAddAddressActivity) as a
 * person would, against the shop server, logged in as user 1. Each screen the app opens is built
 * by Robolectric from the intent the previous screen fired. Each step waits with Ui.waitFor on
 * list counts, toasts or finishing. Results are checked on screen and in the server's addresses
 * rows. Across these tests the list adapter holds one item more than user 1 has stored addresses,
 * and adapter position p shows stored row p - 1.
 */
package com.quaratra.kywisdom.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.praise.widget.dialog.AreaPickerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.idle;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.toastAfterClick;
import static com.quaratra.kywisdom.Ui.type;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address list, the add / edit screen with its region picker, default and delete (user 1). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() {
        UserUtils.getInstance().saveUid("1");
    }

    @Test
    public void addTwoMakeTheSecondDefaultEditOneDeleteOne() throws Exception {
        ActivityController<GoodsAddrsActivity> list = Robolectric.buildActivity(GoodsAddrsActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.xrecyclerView);
        // The server starts with one address for user 1, so the list holds 2.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        add(list.get(), "张三", "13900000001");
        add(list.get(), "李四", "13900000002");
        // Later asserts read these same row objects again without calling rows again; they depend
        // on the server updating the objects in place.
        List<JsonObject> stored = shop.server().rows("addresses", "userId", "1");
        assertEquals(3, stored.size());
        assertEquals("广东省  深圳市  南山区", stored.get(2).get("addressArea").getAsString());
        // Region ids are joined with ", " in the order they were picked.
        assertEquals("440000, 440300, 440305", stored.get(2).get("addressIds").getAsString());

        // Pausing and resuming makes the list load again, bringing the two new rows in (4 items).
        list.pause().resume();
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("李四", text(row(rows, 3), R.id.tv_user_name));
        // Ticking 李四's checkbox makes that address the default: stored row 0 drops to "0" and row
        // 2 becomes "1".
        assertEquals("默认地址修改成功", toastAfter(row(rows, 3).findViewById(R.id.item_cart_cb)));
        assertEquals("0", stored.get(0).get("defaultType").getAsString());
        assertEquals("1", stored.get(2).get("defaultType").getAsString());

        // Edit on position 2 (张三, stored row 1) opens the form with type "1", prefilled with the
        // name.
        row(rows, 2).findViewById(R.id.goods_addr_edit).performClick();
        Intent edit = shadowOf(list.get()).getNextStartedActivity();
        assertEquals("1", edit.getStringExtra("type"));
        EditAddAddressActivity editor = Robolectric.buildActivity(EditAddAddressActivity.class, edit).setup().get();
        assertEquals("张三", text(editor.getWindow().getDecorView(), R.id.et_contacts_name));
        type(editor, R.id.et_contacts_name, "张三丰");
        Thread.sleep(1000);
        assertEquals("地址保存成功", toastAfterClick(editor, R.id.btn_withdraw_pic));
        // Saving an edit keeps the count at 3 and keeps the region ids.
        assertEquals(3, shop.server().rows("addresses", "userId", "1").size());
        assertEquals("张三丰", stored.get(1).get("userName").getAsString());
        assertEquals("440000, 440300, 440305", stored.get(1).get("addressIds").getAsString());

        // Delete on position 1 (the seeded address, stored row 0) opens a popup: child 0 is the
        // question and child 1 confirms.
        row(rows, 1).findViewById(R.id.goods_addr_delete).performClick();
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("是否确认删除该地址？", ((TextView) popup.getChildAt(0)).getText().toString());
        assertEquals("删除地址成功", toastAfter(popup.getChildAt(1)));
        // After reading the rows again, the former second row is first.
        stored = shop.server().rows("addresses", "userId", "1");
        assertEquals(2, stored.size());
        assertEquals("张三丰", stored.get(0).get("userName").getAsString());
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && "张三丰".equals(text(row(rows, 1), R.id.tv_user_name)));
    }

    /** Adds an address through the list's 添加, the form and the region picker, then saves it. */
    private void add(Activity list, String name, String phone) throws Exception {
        // The title bar's add button opens the form with type "0" for a new address.
        click(list, R.id.title_rl_next);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("0", intent.getStringExtra("type"));
        EditAddAddressActivity form = Robolectric.buildActivity(EditAddAddressActivity.class, intent).setup().get();
        type(form, R.id.et_contacts_name, name);
        type(form, R.id.et_contacts_phone, phone);
        type(form, R.id.et_edit_detailed_address, "科技园1号");
        pickRegion(form, "广东省", "深圳市", "南山区");
        Thread.sleep(1000);
        assertEquals("地址保存成功", toastAfterClick(form, R.id.btn_withdraw_pic));
        // Waits for the form to close so the next add starts from the list.
        waitFor(form::isFinishing);
    }

    /** Opens the picker and taps one region per level, each once its level has loaded. */
    private static void pickRegion(EditAddAddressActivity form, String... names) {
        // Tapping the region field opens an AreaPickerView; the first RecyclerView inside its
        // selector lists the current level's regions.
        click(form, R.id.tv_edit_add_city);
        AreaPickerView picker = (AreaPickerView) ShadowDialog.getLatestDialog();
        RecyclerView regions = find(picker.getAddressSelector(), RecyclerView.class);
        for (String name : names) {
            View[] hit = new View[1];
            // Each level loads from the server, so the rows are scanned again on every poll until
            // the name appears; row scrolls each one into view, and each row is itself a TextView.
            waitFor(() -> {
                for (int i = 0; i < regions.getAdapter().getItemCount(); i++) {
                    View r = row(regions, i);
                    if (((TextView) r).getText().toString().equals(name)) hit[0] = r;
                }
                return hit[0] != null;
            });
            hit[0].performClick();
        }
        // Picking the last level closes the picker and writes the three names, joined by two
        // spaces, into the field.
        assertFalse(picker.isShowing());
        assertEquals("广东省  深圳市  南山区", ((TextView) form.findViewById(R.id.tv_edit_add_city)).getText().toString());
    }

    /**
     * Depth-first, parent before children; returns the first match, or null if none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Same as Ui.toastAfterClick, but for any view rather than an id in an activity.
     */
    private static String toastAfter(View view) {
        int shown = ShadowToast.shownToastCount();
        view.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void deletingTheLastAddressOffersToAddOne() {
        GoodsAddrsActivity list = Robolectric.buildActivity(GoodsAddrsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.xrecyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Deletes the only address through the popup's confirm.
        row(rows, 1).findViewById(R.id.goods_addr_delete).performClick();
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.getChildAt(1).performClick();
        ViewGroup status = list.findViewById(R.id.progress_layout);
        // The empty-state text is the progress layout's last child; the wait needs both the prompt
        // and the text being shown.
        TextView none = (TextView) status.getChildAt(status.getChildCount() - 1);
        waitFor(() -> "暂无收货地址,点击添加".equals(none.getText().toString()) && none.isShown());
        // The whole table is empty, not only user 1's rows.
        assertTrue(shop.server().table("addresses").isEmpty());
        // Tapping the prompt opens the form for a new address.
        none.performClick();
        assertEquals("0", shadowOf(list).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Intent intent = new Intent().putExtra("type", "0");
        EditAddAddressActivity form = Robolectric.buildActivity(EditAddAddressActivity.class, intent).setup().get();
        // A name of only spaces is refused as empty.
        type(form, R.id.et_contacts_name, "  ");
        type(form, R.id.et_contacts_phone, "13900000001");
        Thread.sleep(1000);
        assertEquals("请填写您的真实姓名", toastAfterClick(form, R.id.btn_withdraw_pic));
        idle();
        // Only the seeded address remains, and the form stays open.
        assertEquals(1, shop.server().table("addresses").size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void checkoutChoosesAnAddressAsTheDefaultAndCloses() {
        // Adds a second, non-default address for user 1 straight into the server's table.
        JsonObject other = new JsonObject();
        for (String[] f : new String[][]{{"userAddressId", "9"}, {"userId", "1"}, {"userName", "王五"}, {"userPhone", "13900000009"},
                {"addressArea", "北京市  北京市  朝阳区"}, {"addressDetail", "建国路1号"}, {"addressIds", "110000, 110100, 110105"}, {"defaultType", "0"}}) {
            other.addProperty(f[0], f[1]);
        }
        shop.server().table("addresses").add(other);
        // State "choose" makes a tap on a row pick that address.
        Intent intent = new Intent().putExtra("type", "0").putExtra("state", "choose");
        GoodsAddrsActivity list = Robolectric.buildActivity(GoodsAddrsActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.xrecyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // Tapping the row itself, not its checkbox, makes it the default and closes the list.
        row(rows, 2).performClick();
        waitFor(list::isFinishing);
        // The seeded address id "1" loses the default; "other" is the server's own object, so its
        // field shows the change.
        assertEquals("0", shop.server().find("addresses", "userAddressId", "1").get("defaultType").getAsString());
        assertEquals("1", other.get("defaultType").getAsString());
        assertTrue(((android.widget.CheckBox) row(rows, 2).findViewById(R.id.item_cart_cb)).isChecked());
    }
}
