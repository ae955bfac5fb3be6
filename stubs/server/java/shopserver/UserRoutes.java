package shopserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * /app/user/* endpoints: the user's own data, from the users table (data/users.json).
 */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/user/getUser", UserRoutes::getUser);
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
     * userId → MineData: the stored profile (no password), the user's orders counted by state
     * (state0..state4, orders.json), subsidy orders (exOrderCount, exOrders.json) and the
     * hotline (system.json, systemKey "hotline").
     */
    static JsonObject getUser(ShopServer shop, Map<String, String> in) {
        JsonObject mine = user(shop, in).deepCopy();
        mine.remove("userPass");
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
