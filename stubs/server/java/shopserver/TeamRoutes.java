package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Team and performance (PerformBean): a user's team is everyone they invited (users' field
 * invitationUserId), directly or through those; performance is what members paid for their
 * paid orders (orders in state 1..4: to ship, to receive, to review, done).
 */
final class TeamRoutes {
    private TeamRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/user/userAchievement", TeamRoutes::achievement);
        shop.route("/app/user/userTeamNumber", TeamRoutes::teamNumber);
        shop.route("/app/user/userSaveAchievement", TeamRoutes::saveAchievement);
    }

    /**
     * 业绩: totals of the whole team (sumMoney) and of the direct members (sumPay); the page lists
     * the direct members with what each paid (itemSumPay) in how many orders (itemCount).
     */
    static JsonObject achievement(ShopServer shop, Map<String, String> in) {
        JsonObject user = user(shop, in);
        List<JsonObject> direct = invited(shop, user);
        JsonObject data = head(user);
        data.addProperty("sumMoney", paid(shop, team(shop, user)));
        data.addProperty("sumPay", money(paid(shop, direct)));
        data.addProperty("string", "直推" + direct.size() + "人");
        JsonArray list = new JsonArray();
        for (JsonObject member : page(direct, in)) {
            JsonObject item = item(member);
            List<JsonObject> one = new ArrayList<>();
            one.add(member);
            item.addProperty("itemSumPay", money(paid(shop, one)));
            item.addProperty("itemCount", String.valueOf(paidOrders(shop, one).size()));
            item.add("time", member.get("insertTime"));
            list.add(item);
        }
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * 我的团队: the team's size (totalCount) and the direct members' (count); the page lists the
     * direct members with the size of their own teams (itemCount) and when they joined.
     */
    static JsonObject teamNumber(ShopServer shop, Map<String, String> in) {
        JsonObject user = user(shop, in);
        List<JsonObject> direct = invited(shop, user);
        JsonObject data = head(user);
        data.addProperty("totalCount", String.valueOf(team(shop, user).size()));
        data.addProperty("count", String.valueOf(direct.size()));
        JsonArray list = new JsonArray();
        for (JsonObject member : page(direct, in)) {
            JsonObject item = item(member);
            item.addProperty("itemCount", String.valueOf(team(shop, member).size()));
            item.add("time", member.get("insertTime"));
            list.add(item);
        }
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * 新增业绩: what the team paid in all (totalMoney) and today (money); the page lists the
     * team's paid orders, newest first, each with its buyer.
     */
    static JsonObject saveAchievement(ShopServer shop, Map<String, String> in) {
        JsonObject user = user(shop, in);
        List<JsonObject> orders = paidOrders(shop, team(shop, user));
        orders.sort(Comparator.comparing((JsonObject o) -> text(o, "insertTime")).reversed());
        String today = LocalDate.now().toString();
        double todayPaid = 0;
        for (JsonObject order : orders) {
            if (text(order, "insertTime").startsWith(today)) todayPaid += payment(order);
        }
        JsonObject data = head(user);
        data.addProperty("totalMoney", money(paid(shop, team(shop, user))));
        data.addProperty("money", money(todayPaid));
        JsonArray list = new JsonArray();
        for (JsonObject order : page(orders, in)) {
            JsonObject item = item(shop.find("users", "userId", text(order, "userId")));
            item.addProperty("itemSumPay", money(payment(order)));
            item.addProperty("itemCount", text(order, "productNum"));
            item.add("time", order.get("insertTime"));
            list.add(item);
        }
        data.add("list", list);
        return Reply.ok(data);
    }

    /** The user of userId, or an app error (logged out). */
    private static JsonObject user(ShopServer shop, Map<String, String> in) {
        JsonObject user = in.get("userId") == null ? null : shop.find("users", "userId", in.get("userId"));
        if (user == null) {
            throw new Reply.Fail("201", "请先登录");
        }
        return user;
    }

    private static JsonObject head(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("userHeadimg", user.get("userHeadimg"));
        data.add("userNickname", user.get("userNickname"));
        data.add("userRoleStr", user.get("userRoleStr"));
        data.add("invitationNum", user.get("userNum"));
        return data;
    }

    private static JsonObject item(JsonObject member) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"userId", "userNickname", "userHeadimg", "userNum", "userRoleStr"}) {
            item.add(field, member.get(field));
        }
        return item;
    }

    /** The users this user invited. */
    private static List<JsonObject> invited(ShopServer shop, JsonObject user) {
        return shop.rows("users", "invitationUserId", text(user, "userId"));
    }

    /** Everyone under the user: those invited, those they invited, and so on (each once). */
    private static List<JsonObject> team(ShopServer shop, JsonObject user) {
        List<JsonObject> team = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        seen.add(text(user, "userId"));
        List<JsonObject> next = invited(shop, user);
        while (!next.isEmpty()) {
            List<JsonObject> below = new ArrayList<>();
            for (JsonObject member : next) {
                if (seen.add(text(member, "userId"))) {
                    team.add(member);
                    below.addAll(invited(shop, member));
                }
            }
            next = below;
        }
        return team;
    }

    /** The paid orders of the members. */
    private static List<JsonObject> paidOrders(ShopServer shop, List<JsonObject> members) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject member : members) {
            for (JsonObject order : shop.rows("orders", "userId", text(member, "userId"))) {
                String state = text(order, "orderState");
                if (state.equals("1") || state.equals("2") || state.equals("3") || state.equals("4")) {
                    orders.add(order);
                }
            }
        }
        return orders;
    }

    private static double paid(ShopServer shop, List<JsonObject> members) {
        double sum = 0;
        for (JsonObject order : paidOrders(shop, members)) sum += payment(order);
        return sum;
    }

    /** What the order's buyer paid (orderPayment, else orderShouldPay). */
    private static double payment(JsonObject order) {
        String paid = text(order, "orderPayment");
        if (paid.isEmpty()) paid = text(order, "orderShouldPay");
        return paid.isEmpty() ? 0 : Double.parseDouble(paid);
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** Page pageNum (from 1) of pageSize rows; past the end, none. */
    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> in) {
        int size = Integer.parseInt(in.getOrDefault("pageSize", "10"));
        int from = Math.max((Integer.parseInt(in.getOrDefault("pageNum", "1")) - 1) * size, 0);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }
}
