/*
 * Robolectric tests that drive the settings screen the way a user reaches it. Each test saves uid
 * "1", sets up MainActivity, opens the mine tab and taps the settings row, then builds
 * SettingActivity from the intent that tap recorded. The helpers fill the newest AlertDialog's
 * EditTexts in layout order and press a chosen button. Each test then checks both the screen and
 * the rows held by the rule's server. The `main` controller is kept so the logout test can pause
 * and resume that same main activity afterwards.
 */
package com.quaratra.kywisdom.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.utils.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.idle;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, started from the mine tab: the profile and its edits, real-name, pages and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * JUnit makes a new test-class instance for every test method, so this initializer gives each
     * test its own rule and server. user() and the assertions read that server's tables directly.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Assigned by settings() and kept so the logout test can cycle this exact MainActivity and
     * watch its mine tab reload.
     */
    private ActivityController<MainActivity> main;

    /** The logged-in user 1's mine tab, then settings through its 设置 entry. */
    private SettingActivity settings() {
        // The uid must be saved before setup(), so that MainActivity is already logged in on its
        // first create.
        UserUtils.getInstance().saveUid("1");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.main_tv_mine);
        RecyclerView list = main.get().findViewById(R.id.myRecyclerView);
        // The mine list is filled asynchronously, and row 1 holds the settings entry only after
        // both rows are bound.
        waitFor(() -> list.getChildCount() == 2);
        row(list, 1).findViewById(R.id.tv_content_setting).performClick();
        // Under Robolectric the click only records the start. The activity is built from that
        // recorded intent, so any extras it carries reach SettingActivity.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // Once the nickname shows, the profile request has returned, so callers can read other
        // profile fields such as the phone without waiting again.
        waitFor(() -> text(setting.getWindow().getDecorView(), R.id.tv_user_nick).equals("小明"));
        return setting;
    }

    /**
     * Reads user 1's row as the server now stores it, which proves that an edit reached the server
     * and not just the screen.
     */
    private String user(String field) {
        return shop.server().find("users", "userId", "1").get(field).getAsString();
    }

    /** Types into the open form dialog's fields and taps its button. */
    private static void fill(int button, String... values) {
        // Takes whichever dialog was shown most recently, so callers must click the view that
        // opens the form right before calling this.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        // Fields are gathered depth-first, so values[0] goes to the first EditText in the layout
        // and values[1] to the next. Passing more values than there are fields throws
        // IndexOutOfBoundsException, and fewer values leave the remaining fields untouched.
        edits(dialog.getWindow().getDecorView(), fields);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * An EditText is collected and not searched further, a ViewGroup is walked child by child, and
     * any other view is ignored.
     */
    private static void edits(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                edits(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void showsTheUserAndChangesTheNickname() {
        SettingActivity setting = settings();
        assertEquals("13800000001", text(setting.getWindow().getDecorView(), R.id.tv_user_phone));
        click(setting, R.id.rl_user_info);
        // The form has one field, and its positive button saves the typed nickname.
        fill(DialogInterface.BUTTON_POSITIVE, "大明");
        waitFor(() -> text(setting.getWindow().getDecorView(), R.id.tv_user_nick).equals("大明"));
        assertEquals("大明", user("userNickname"));

        click(setting, R.id.rl_user_info);
        // A single space is expected to be refused like an empty nickname: the prompt toast
        // appears and the server keeps the earlier value.
        fill(DialogInterface.BUTTON_POSITIVE, " ");
        waitFor(() -> "请输入昵称".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("大明", user("userNickname"));
    }

    @Test
    public void aPickedAvatarIsUploadedAndBecomesTheUsersPicture() throws Exception {
        SettingActivity setting = settings();
        // The bytes count up and wrap, because (byte) 256 is 0 and picture[299] is 43. This gives
        // a pattern the byte-exact comparison below can tell apart from zeros.
        byte[] picture = new byte[300];
        for (int i = 0; i < picture.length; i++) {
            picture[i] = (byte) i;
        }
        Uri uri = Uri.parse("content://pictures/1");
        // Opening this content URI through the activity's resolver now yields these bytes, as if a
        // gallery had supplied them.
        shadowOf(setting.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        click(setting, R.id.rl_user_info);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The dialog's neutral button starts a GET_CONTENT request for a result. The test reads
        // that request and answers it itself with the registered URI.
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(setting).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        // The field is empty until the upload is stored, after which it holds a URL.
        waitFor(() -> !user("userHeadimg").isEmpty());
        // Downloading from the stored URL and comparing with the original shows the image arrived
        // unaltered. InputStream.readAllBytes needs Java 9 or later.
        try (InputStream in = new URL(user("userHeadimg")).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }

    @Test
    public void changingThePhoneNeedsTheCodeSentToIt() {
        SettingActivity setting = settings();
        click(setting, R.id.mine_setting_change_phone);
        // The neutral button sends a code to the typed number, so only the phone field is filled.
        fill(DialogInterface.BUTTON_NEUTRAL, "13900000009");
        // smsCode stays null until the server has issued a code for that number.
        waitFor(() -> shop.server().smsCode("13900000009") != null);
        // A wrong code gives the error toast, so the dialog is opened again before the real code
        // is entered.
        fill(DialogInterface.BUTTON_POSITIVE, "13900000009", "wrong");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        click(setting, R.id.mine_setting_change_phone);
        // The code is read from the server when it is used, so it is the one issued for this
        // number.
        fill(DialogInterface.BUTTON_POSITIVE, "13900000009", shop.server().smsCode("13900000009"));
        waitFor(() -> text(setting.getWindow().getDecorView(), R.id.tv_user_phone).equals("13900000009"));
        assertEquals("13900000009", user("userPhone"));
    }

    @Test
    public void realNameNeedsAValidIdCardNumber() {
        SettingActivity setting = settings();
        click(setting, R.id.mine_setting_real_name);
        // "1234" is far too short for an ID card number, so the app toasts and no realnames row is
        // written.
        fill(DialogInterface.BUTTON_POSITIVE, "王小明", "1234");
        waitFor(() -> "请输入正确的身份证号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shop.server().table("realnames").isEmpty());
        click(setting, R.id.mine_setting_real_name);
        // This is the 18-character form, whose last character may be X, and it is accepted,
        // creating the row for user 1.
        fill(DialogInterface.BUTTON_POSITIVE, "王小明", "11010519491231002X");
        waitFor(() -> shop.server().find("realnames", "userId", "1") != null);
        assertEquals("王小明", shop.server().find("realnames", "userId", "1").get("realName").getAsString());
    }

    @Test
    public void pagesOpenTheServersPages() {
        SettingActivity setting = settings();
        click(setting, R.id.mine_setting_privacy);
        Intent page = shadowOf(setting).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the path is checked, so the test does not depend on the server's base address.
        assertTrue(page.getStringExtra("url").endsWith("/page/usege.jsp"));
        click(setting, R.id.mine_setting_change_password);
        // The change-password entry opens the forgot-password screen.
        assertEquals(UserForgotActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheSessionAndTheMineTabAsksToLogIn() {
        SettingActivity setting = settings();
        click(setting, R.id.exit_app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The logout confirmation is the app's own dialog, so its confirm view is found by id
        // rather than by an AlertDialog button.
        dialog.findViewById(R.id.dialog_normal_confirm).performClick();
        // Checked straight after the click without waiting, so logging out must clear the session
        // synchronously.
        assertFalse(UserUtils.getInstance().isLogin());
        assertTrue(setting.isFinishing());
        // Pausing and resuming makes the mine tab reload as if the user came back to it, and its
        // first row then offers login.
        main.pause().resume();
        RecyclerView list = main.get().findViewById(R.id.myRecyclerView);
        waitFor(() -> row(list, 0).findViewById(R.id.tv_my_info_login).getVisibility() == View.VISIBLE);
        assertEquals("点击登录", text(row(list, 0), R.id.tv_my_info_login));
    }
}
