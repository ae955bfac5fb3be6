/*
 * Tests HttpUtils against the shop server that ShopServerRule starts for each test. Cases cover
 * the user info call for a known uid and an unknown uid, a call made after the server is stopped,
 * and a registration whose invitation link has no id. Each test starts a call with an Answer
 * callback. Answer.of idles the main looper until a result or an error arrives, and the test then
 * checks the code, msg, body or the server's stored rows.
 */
package com.quaratra.kywisdom.base.http;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.MineData;
import com.quaratra.kywisdom.utils.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HttpUtils' calls go sealed to the stand-in shop server and come back to the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void getMyInfoBringsTheStoredUserBack() throws Exception {
        // doAsyncGetMyInfo sends the stored uid; per the asserts, the server knows user "1" with
        // these fields.
        UserUtils.getInstance().saveUid("1");
        Answer answer = Answer.of(HttpUtilsTest::getMyInfo);
        assertEquals(Integer.valueOf(200), answer.code);
        // Proves onSuccess ran on the main looper.
        assertTrue(answer.onMainThread);
        BaseEntity<MineData> entity = new Gson().fromJson(answer.body, new TypeToken<BaseEntity<MineData>>() {
        }.getType());
        MineData mine = entity.getData();
        assertEquals("小明", mine.userNickname);
        assertEquals("13800000001", mine.userPhone);
        assertEquals("400-800-1234", mine.phone);
        assertEquals("1", mine.state0);
        // The body must not carry the user's password field.
        assertFalse(answer.body.contains("userPass"));
    }

    @Test
    public void serverErrorCodeReachesTheCallerWithItsMsg() throws Exception {
        // An unknown uid gets code 201 and a message instead of the data.
        UserUtils.getInstance().saveUid("999");
        Answer answer = Answer.of(HttpUtilsTest::getMyInfo);
        assertEquals(Integer.valueOf(201), answer.code);
        assertEquals("用户不存在", answer.msg);
    }

    @Test
    public void serverDownReachesOnError() throws Exception {
        UserUtils.getInstance().saveUid("1");
        // With the server stopped before the call, the request fails: onError gets the exception
        // and code stays null.
        shop.server().stop();
        Answer answer = Answer.of(HttpUtilsTest::getMyInfo);
        assertNotNull(answer.error);
        assertNull(answer.code);
    }

    @Test
    public void anInvitationLinkWithoutItsIdRegistersWithNoInviter() throws Exception {
        // The server issues the SMS code for this phone, and registration uses it.
        String code = shop.server().sendSmsCode("13900000031");
        Answer answer = Answer.of(callback -> HttpUtils.doAsyncRegister("13900000031", code, "abcdef", null, null, null, null, null,
                "https://www.shop.example/app/user/invitationUserIdQRCode", callback));
        assertEquals("注册成功", answer.msg);
        // The inviter is stored as a JSON null.
        assertTrue(shop.server().find("users", "userPhone", "13900000031").get("invitationUserId").isJsonNull());
    }

    private static void getMyInfo(HttpBeanCallback callback) {
        HttpUtils.doAsyncGetMyInfo(callback);
    }

    /** What a call told its callback, waited for by idling the main looper (up to 10 s). */
    private static class Answer extends HttpBeanCallback {
        /**
         * Boxed, so null means no answer yet; the wait loop watches this field and error.
         */
        Integer code;
        String msg;
        String body;
        Exception error;
        boolean onMainThread;

        static Answer of(java.util.function.Consumer<HttpBeanCallback> call) throws InterruptedException {
            Answer answer = new Answer();
            call.accept(answer);
            // Polls every 10 ms for up to 10 s; on timeout it returns with both fields null, so
            // the tests' asserts fail.
            for (long end = System.currentTimeMillis() + 10000; answer.code == null && answer.error == null
                    && System.currentTimeMillis() < end; Thread.sleep(10)) {
                // Callbacks posted to the main looper run only when the test idles it here.
                shadowOf(Looper.getMainLooper()).idle();
            }
            return answer;
        }

        @Override
        public void onSuccess(int code, String msg, String body) {
            this.code = code;
            this.msg = msg;
            this.body = body;
            // Recorded here because the test can't see the callback's thread afterwards.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onError(Call call, Exception e) {
            error = e;
        }
    }
}
