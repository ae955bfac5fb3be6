/*
 * Tests the home tab's scan screen, QRCodeActivity: it fails to open a camera here, so codes reach
 * it through its album-picking path. Each test opens the scanner from MainActivity's
 * advisory_layout button, draws a QR picture of a chosen text with zxing, writes it as a PNG to
 * the cache dir, and returns it as the album result with a file Uri. What the scanner then starts
 * depends on the text and on whether a uid is saved: an invitation leads to registration or to a
 * dialog, and a manager code leads to login or to VipPayActivity. Native graphics mode keeps the
 * real pixels of the pictures drawn here, which the scanner has to read. Further tests cover the
 * camera-permission request and the camera being reopened when the scanner returns.
 */
package com.quaratra.kywisdom.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.ui.mainHomeFrag.MainHomeGoodDetailFrag;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.idle;
import static com.quaratra.kywisdom.Ui.type;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's scan button: the scanner (no camera here), album pictures made here with zxing, where codes lead. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeTest {
    /**
     * An invitation code naming inviter 1, which a user registered through it must carry.
     */
    private static final String INVITE = "https://www.shop.example/app/user/invitationUserIdQRCode?invitationUserId=1";

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void invitationCodeLoggedOutRegistersWithTheInviter() throws Exception {
        QRCodeActivity scan = openScanner();
        // Logged out, an invitation sends the user to LoginActivity and closes the scanner.
        Intent next = pick(scan, INVITE);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scan.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login, R.id.et_account, "13900000021");
        assertEquals("验证码已发送", toastAfterClick(login, R.id.tv_send_code));
        type(login, R.id.et_input_code, shop.server().smsCode("13900000021"));
        type(login, R.id.et_pwd, "abcdef");
        login.findViewById(R.id.check_protoro).performClick();
        // Waits a second before btn_register, because this file's toastAfterClick clicks at once
        // and the button wants a second since its last click.
        Thread.sleep(1000);
        assertEquals("注册成功", toastAfterClick(login, R.id.btn_register));
        JsonObject user = shop.server().find("users", "userPhone", "13900000021");
        // The new user's record stores the inviter from the code.
        assertEquals("1", user.get("invitationUserId").getAsString());
    }

    @Test
    public void invitationCodeLoggedInShowsTheDialogThenTheMineTab() throws Exception {
        UserUtils.getInstance().saveUid("1");
        QRCodeActivity scan = openScanner();
        pickImage(scan, code(INVITE));
        // Logged in, the invitation opens a dialog instead of a new screen, so the test waits for
        // the dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        WithdrawDocDialog dialog = (WithdrawDocDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录状态下不支持扫码注册！", dialog.getDesc().getText().toString());
        dialog.getForce().performClick();
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The dialog's button opens MainActivity with the "page" extra as the string "4".
        assertEquals("4", next.getStringExtra("page"));
    }

    @Test
    public void pictureWithoutCodeLeavesTheScannerAsItIs() throws Exception {
        QRCodeActivity scan = openScanner();
        // A plain white picture that holds no code.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        int toasts = ShadowToast.shownToastCount();
        pickImage(scan, blank);
        // Gives decoding time to finish, then checks that nothing was started or toasted and the
        // scanner stays open.
        Thread.sleep(1500);
        idle();
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(scan.isFinishing());
    }

    @Test
    public void managerCodeAsksToLogInElsePaysTheManagerUnpaid() throws Exception {
        String code = "https://www.shop.example/app/user/vipPay?topManagerId=2";
        QRCodeActivity loggedOut = openScanner();
        assertEquals(LoginActivity.class.getName(), pick(loggedOut, code).getComponent().getClassName());

        UserUtils.getInstance().saveUid("1");
        Intent next = pick(openScanner(), code);
        assertEquals(VipPayActivity.class.getName(), next.getComponent().getClassName());
        // Only the query part of the code is passed on, as "resultString".
        assertEquals("topManagerId=2", next.getStringExtra("resultString"));
        VipPayActivity pay = Robolectric.buildActivity(VipPayActivity.class, next).setup().get();
        // The amount 88.5 is stored as "88.50".
        type(pay, R.id.vip_pay_et_money, "88.5");
        Thread.sleep(1000);
        assertEquals("支付失败", toastAfterClick(pay, R.id.vip_pay_btn_pay));
        // A pay row is recorded for user 1 and manager 2 even though payment fails; its pay type
        // is 0 and its pay state stays 0.
        JsonObject row = shop.server().table("managerPays").get(0);
        assertEquals("1", row.get("userId").getAsString());
        assertEquals("2", row.get("topManagerId").getAsString());
        assertEquals("88.50", row.get("payMoney").getAsString());
        assertEquals("0", row.get("orderPayType").getAsString());
        assertEquals("0", row.get("payState").getAsString());

        // Ticking the WeChat box switches the second attempt, stored as the second row, to pay
        // type "1".
        click(pay, R.id.vip_pay_wechat_cb);
        Thread.sleep(1000);
        assertEquals("支付失败", toastAfterClick(pay, R.id.vip_pay_btn_pay));
        assertEquals("1", shop.server().table("managerPays").get(1).get("orderPayType").getAsString());
    }

    @Test
    public void scanWithoutThePermissionsAsksForThemAndOpensTheScannerOnceGranted() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // No permissions are granted yet, so the click requests them, which Robolectric records as
        // a started REQUEST_PERMISSIONS intent.
        click(main, R.id.advisory_layout);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        // Three grant results of 0 (PackageManager.PERMISSION_GRANTED) are handed back, after
        // which the scanner is started.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0});
        assertEquals(QRCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The good-detail fragment's share button also needs the camera; with camera denied, it
        // asks for that permission first.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainHomeGoodDetailFrag()).commitNow();
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(host, R.id.goods_detial_rl_share);
        assertEquals(Manifest.permission.CAMERA, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void managerCodeWithoutAQueryPaysTheManager() throws Exception {
        UserUtils.getInstance().saveUid("1");
        // A text that is only the query, without the address part, still leads to VipPayActivity
        // with the same resultString.
        Intent next = pick(openScanner(), "topManagerId=2");
        assertEquals(VipPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("topManagerId=2", next.getStringExtra("resultString"));
    }

    @Test
    public void theScannerOpensTheCameraAgainWhenItComesBack() {
        // Clears logs so that only this scanner's camera errors are counted.
        ShadowLog.clear();
        ActivityController<QRCodeActivity> scan = Robolectric.buildActivity(QRCodeActivity.class).setup();
        idle();
        scan.pause().stop().restart().start().resume();
        idle();
        // One error comes from the first resume and one from coming back, so the camera is tried
        // on every return.
        assertEquals(2, ShadowLog.getLogsForTag("storeFrags").stream().filter(l -> l.msg.equals("打开相机出错")).count());
    }

    /** Taps the home tab's scan button; the scanner opens and, with no camera, logs its camera error. */
    private static QRCodeActivity openScanner() {
        // Clears the log so that entry 0 under the tag is this scanner's camera error.
        ShadowLog.clear();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Granting camera and storage lets the click go straight to the scanner instead of a
        // permission request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main, R.id.advisory_layout);
        Intent intent = shadowOf(main).getNextStartedActivity();
        QRCodeActivity scan = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        idle();
        assertEquals("打开相机出错", ShadowLog.getLogsForTag("storeFrags").get(0).msg);
        return scan;
    }

    /** Picks a picture of a code holding the text; returns the screen the scanner starts. */
    private static Intent pick(QRCodeActivity scan, String text) throws Exception {
        pickImage(scan, code(text));
        ShadowActivity shadow = shadowOf(scan);
        // Decoding may finish after the result is delivered; peek waits without consuming, and get
        // then takes the started intent.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Taps 相册 and hands back the picture as the album would, a file Uri. */
    private static void pickImage(QRCodeActivity scan, Bitmap picture) throws Exception {
        click(scan, R.id.title_rl_next);
        // The album pick is started for a result; taking it from the plain started queue too
        // leaves that queue for the screen started after decoding.
        ShadowActivity.IntentForResult request = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // The result is accepted only under REQUEST_IMAGE, so it is sent back with the same
        // request code.
        assertEquals(QRCodeActivity.REQUEST_IMAGE, request.requestCode);
        File file = File.createTempFile("pick", ".png", scan.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picture as a successful album result whose data is the file Uri.
        shadowOf(scan).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static Bitmap code(String text) throws Exception {
        // Encodes the text into a 300 by 300 QR matrix and copies each cell into the bitmap as a
        // black or white pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private static String toastAfterClick(Activity activity, int id) {
        // The count is taken before the click, so an earlier toast can't be taken for the answer.
        int shown = ShadowToast.shownToastCount();
        click(activity, id);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }
}
