/*
 * Drives the sign-in screens under Robolectric: password login, registration with a texted code,
 * password reset, QQ and WeChat sign-in, and the user agreement page. The server behind the
 * screens comes from ShopServerRule, and each test reads its texted codes from there. Each step
 * types into views with the Ui helpers, clicks, and reads the toast that toastAfterClick waits
 * for. loggedInAs is the shared ending: it checks the stored uid, that MainActivity was started
 * and that the screen is finishing. One test registers the test object on EventBus so that
 * onUserState counts the user-state events posted during login.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.event.UesrStateEvent;
import com.quaratra.kywisdom.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Set;

import okhttp3.Request;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.type;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every way in through the real sign-in screens, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Gives each test its own server; shop.server().smsCode reads back the code it sent to a
     * phone.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Counts events only while this object is registered on EventBus, which the first test does
     * for its successful login alone.
     */
    private int events;

    /**
     * EventBus calls this for each posted UesrStateEvent while the test object is registered.
     */
    @Subscribe
    public void onUserState(UesrStateEvent event) {
        events++;
    }

    @Test
    public void loginRefusesWrongPasswordThenLogsInAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pwd, "000000");
        // btn_register acts as the login button on this screen, and the wrong password must be
        // refused before any login happens.
        assertEquals("密码错误", toastAfterClick(login, R.id.btn_register));
        type(login, R.id.et_pwd, "123456");
        // Registering after the refused attempt means only the successful login's events reach the
        // counter, so the expected count is 1.
        EventBus.getDefault().register(this);
        assertEquals("登录成功", toastAfterClick(login, R.id.btn_register));
        loggedInAs(login, "1");
        assertEquals(1, events);
        // The default EventBus is shared by the whole process, so unregistering stops this object
        // from receiving events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void registerNeedsPhoneTheSentCodeAndANewPhone() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_register);
        // The account field is still empty, so sending a code is refused with the prompt to enter
        // the phone.
        assertEquals("请输入您的手机号", toastAfterClick(login, R.id.tv_send_code));
        // Ticks the agreement box once, before any registration is tried.
        login.findViewById(R.id.check_protoro).performClick();
        type(login, R.id.et_pwd, "abcdef");
        // Phone 13800000002 already belongs to a user on the server, so registering it is refused
        // even with the right code.
        register(login, "13800000002", "该手机号已注册");
        // Passing null stops after the code is typed, so the screen's countdown can be checked
        // before any registration click.
        register(login, "13900000009", null);
        TextView sendCode = login.findViewById(R.id.tv_send_code);
        // The send-code label ends in "s" only while its countdown runs, which shows that the code
        // was sent.
        waitFor(() -> sendCode.getText().toString().endsWith("s"));
        // Prefixing "x" turns the real code into a wrong one.
        type(login, R.id.et_input_code, "x" + shop.server().smsCode("13900000009"));
        assertEquals("验证码错误", toastAfterClick(login, R.id.btn_register));
        type(login, R.id.et_input_code, shop.server().smsCode("13900000009"));
        assertEquals("注册成功", toastAfterClick(login, R.id.btn_register));
        loggedInAs(login, "7"); // users 1..6 are seeded
    }

    @Test
    public void theCodeCountdownEndsWithTheScreen() throws Exception {
        // Threads alive before the screen opens, so that the countdown thread can be recognised as
        // the new one.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        click(screen.get(), R.id.tv_register);
        type(screen.get(), R.id.et_account, "13900000009");
        assertEquals("验证码已发送", toastAfterClick(screen.get(), R.id.tv_send_code));
        // The countdown is the first new thread whose class is nested in LoginActivity; get()
        // fails the test if there is no such thread.
        Thread countdown = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getClass().getEnclosingClass() == LoginActivity.class)
                .findFirst().get();
        // Destroying the screen must stop the countdown; join waits up to 5 seconds before the
        // thread is checked.
        screen.pause().stop().destroy();
        countdown.join(5000);
        assertFalse(countdown.isAlive());
    }

    @Test
    public void forgottenPasswordIsResetAndThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_fright_password);
        // The forgot-password link starts UserForgotActivity, and its intent is replayed to build
        // that screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UserForgotActivity.class.getName(), next.getComponent().getClassName());
        UserForgotActivity forgot = Robolectric.buildActivity(UserForgotActivity.class, next).setup().get();
        type(forgot, R.id.et_forgot_phone, "13800000002");
        assertEquals("验证码已发送", toastAfterClick(forgot, R.id.tv_forgot_send_code));
        type(forgot, R.id.et_forgot_code, shop.server().smsCode("13800000002"));
        type(forgot, R.id.et_forgot_pwd, "newpass");
        assertEquals("修改成功", toastAfterClick(forgot, R.id.tv_forgot_submit));
        Intent back = shadowOf(forgot).getNextStartedActivity();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        // Nothing is typed on this new login screen, so login succeeds only with what the screen
        // holds after being built from the reset screen's intent.
        assertEquals("登录成功", toastAfterClick(again, R.id.btn_register));
        loggedInAs(again, "2");
    }

    @Test
    public void qqAndWechatSignInEndInTheAppsOwnError() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Under Robolectric neither QQ nor WeChat can finish signing in, so each ends in the app's
        // own failure toast.
        assertEquals("授权失败", toastAfterClick(login, R.id.iv_qq_login));
        assertEquals("您还未安装微信客户端", toastAfterClick(login, R.id.iv_wechat_login));
    }

    @Test
    public void agreementOpensItsServedPageInTheWebScreen() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_register);
        click(login, R.id.tv_policy);
        Intent next = shadowOf(login).getNextStartedActivity();
        // The agreement link passes a relative path, which the web screen turns into a full URL
        // with URLBuilder.
        assertEquals("/page/agreement.html", next.getStringExtra("url"));
        NormalWebViewActivity web = Robolectric.buildActivity(NormalWebViewActivity.class, next).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(URLBuilder.getUrl("/page/agreement.html"), url);
        // Fetches the page the WebView loaded through the shared OkHttp client, with the URL
        // passed through OkHttpUtils.target, and checks that the page holds the agreement title.
        String page = OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(OkHttpUtils.target(url)).build()).execute().body().string();
        assertTrue(page, page.contains("用户协议"));
    }

    /** Sends a code to the phone and registers it with that code, expecting the toast (null: none yet). */
    private void register(LoginActivity login, String phone, String refused) throws Exception {
        type(login, R.id.et_account, phone);
        assertEquals("验证码已发送", toastAfterClick(login, R.id.tv_send_code));
        // The code is read from the server only after the send click, because the server makes the
        // code when the code is sent.
        type(login, R.id.et_input_code, shop.server().smsCode(phone));
        if (refused != null) {
            assertEquals(refused, toastAfterClick(login, R.id.btn_register));
        }
    }

    /**
     * Shared ending for every successful sign-in path.
     */
    private void loggedInAs(LoginActivity login, String uid) {
        // Runs main-looper work posted up to 500 ms ahead, so that delayed navigation after the
        // success toast has happened before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(uid, UserUtils.getInstance().getUid());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /** Clicks (the button a second after its last click, as SecondClickUtils wants) and waits for a new toast. */
    private static String toastAfterClick(android.app.Activity activity, int id) throws Exception {
        Thread.sleep(id == R.id.btn_register ? 1000 : 0);
        // The count is taken before the click, so an earlier toast can't be taken for the answer
        // to this one.
        int shown = ShadowToast.shownToastCount();
        click(activity, id);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }
}
