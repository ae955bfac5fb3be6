package shopserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * /app/user/* endpoints: the user's own data, from the users table (data/users.json), and
 * sign-in (SMS code, register, login, third-party check, password reset).
 */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/user/getUser", UserRoutes::getUser);
        shop.route("/app/genericClass/toTel", UserRoutes::sendCode);
        shop.route("/app/user/register", UserRoutes::register);
        shop.route("/app/user/login", UserRoutes::login);
        shop.route("/app/user/checkLogin", UserRoutes::checkLogin);
        shop.route("/app/user/editUsersPass", UserRoutes::editPass);
    }

    /** userPhone: makes, keeps and prints an SMS code for the phone. */
    static JsonObject sendCode(ShopServer shop, Map<String, String> in) {
        if (in.get("userPhone") == null || in.get("userPhone").isEmpty()) {
            throw new Reply.Fail("201", "请输入手机号");
        }
        shop.sendSmsCode(in.get("userPhone"));
        return Reply.ok("验证码已发送", null);
    }

    /** The request's code must be the last one sent to its userPhone. */
    private static void checkCode(ShopServer shop, Map<String, String> in) {
        String sent = shop.smsCode(in.get("userPhone"));
        if (sent == null || !sent.equals(in.get("code"))) {
            throw new Reply.Fail("201", "验证码错误");
        }
    }

    /** The user registered with this phone, or an app error. */
    private static JsonObject byPhone(ShopServer shop, Map<String, String> in) {
        JsonObject user = shop.find("users", "userPhone", in.get("userPhone"));
        if (user == null) {
            throw new Reply.Fail("201", "该手机号未注册");
        }
        return user;
    }

    private static JsonObject userId(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("userId", user.get("userId"));
        return data;
    }

    /**
     * userPhone, code, userPass and the optional profile, QQ/WeChat id and inviter → a new user
     * (a phone registers once) → {userId}.
     */
    static JsonObject register(ShopServer shop, Map<String, String> in) {
        checkCode(shop, in);
        if (shop.find("users", "userPhone", in.get("userPhone")) != null) {
            throw new Reply.Fail("201", "该手机号已注册");
        }
        List<JsonObject> users = shop.table("users");
        int id = 0;
        for (JsonObject u : users) {
            id = Math.max(id, u.get("userId").getAsInt());
        }
        id++;
        String phone = in.get("userPhone");
        String nickname = in.get("userNickname") != null ? in.get("userNickname") : phone;
        JsonObject user = new JsonObject();
        user.addProperty("userId", String.valueOf(id));
        user.addProperty("userNum", String.valueOf(100000 + id));
        user.addProperty("userPhone", phone);
        user.addProperty("userPass", in.get("userPass"));
        user.addProperty("userNickname", nickname);
        user.addProperty("nickName", "");
        user.addProperty("userHeadimg", in.getOrDefault("userHeadimg", ""));
        user.addProperty("userSex", in.getOrDefault("userSex", ""));
        user.addProperty("userQq", in.get("userQq"));
        user.addProperty("userWechat", in.get("userWechat"));
        user.addProperty("invitationUserId", in.get("invitationUserId"));
        for (String money : new String[]{"userCash", "upMoney", "dayMoney", "mathMoney"}) {
            user.addProperty(money, "0.00");
        }
        user.addProperty("isUnionpay", "0");
        user.addProperty("isComplete", "0");
        user.addProperty("userRoleStr", "普通会员");
        for (String empty : new String[]{"addressName", "aliStr", "uid"}) {
            user.addProperty(empty, "");
        }
        users.add(user);
        return Reply.ok("注册成功", userId(user));
    }

    /** userPhone, userPass → {userId} when the password is the stored one. */
    static JsonObject login(ShopServer shop, Map<String, String> in) {
        JsonObject user = byPhone(shop, in);
        if (!user.get("userPass").getAsString().equals(in.get("userPass"))) {
            throw new Reply.Fail("201", "密码错误");
        }
        return Reply.ok("登录成功", userId(user));
    }

    /** userQq or userWechat → {userId} of the user it is bound to; unbound: data "" (bind a phone). */
    static JsonObject checkLogin(ShopServer shop, Map<String, String> in) {
        JsonObject user = in.get("userQq") != null ? shop.find("users", "userQq", in.get("userQq"))
                : shop.find("users", "userWechat", in.get("userWechat"));
        if (user == null) {
            return Reply.envelope("201", "请绑定手机号", "");
        }
        return Reply.ok(userId(user));
    }

    /** userPhone, code, userPass → the user's new password. */
    static JsonObject editPass(ShopServer shop, Map<String, String> in) {
        checkCode(shop, in);
        byPhone(shop, in).addProperty("userPass", in.get("userPass"));
        return Reply.ok("修改成功", null);
    }

    /** The stored user named by the request's userId, or an app error the app shows. */
    static JsonObject user(ShopServer shop, Map<String, String> in) {
        JsonObject user = shop.find("users", "userId", in.get("userId"));
        if (user == null) {
            throw new Reply.Fail("201", "用户不存在");
        }
        return user;
    }

    /**
     * userId → MineData: the stored profile (no password), its current nickname as string, the
     * user's orders counted by state (state0..state4, orders.json), subsidy orders (exOrderCount,
     * exOrders.json) and the hotline (system.json, systemKey "hotline").
     */
    static JsonObject getUser(ShopServer shop, Map<String, String> in) {
        JsonObject mine = user(shop, in).deepCopy();
        mine.remove("userPass");
        mine.add("string", mine.get("userNickname"));
        String userId = mine.get("userId").getAsString();
        for (int state = 0; state <= 4; state++) {
            int count = 0;
            for (JsonObject order : shop.rows("orders", "userId", userId)) {
                if (order.get("orderState").getAsString().equals(String.valueOf(state))) count++;
            }
            mine.addProperty("state" + state, String.valueOf(count));
        }
        mine.addProperty("exOrderCount", String.valueOf(shop.rows("exOrders", "userId", userId).size()));
        JsonObject hotline = shop.find("system", "systemKey", "hotline");
        mine.addProperty("phone", hotline == null ? "" : hotline.get("systemValue").getAsString());
        return Reply.ok(mine);
    }
}
