package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The user's orders (table orders, seeded from data/orders.json; checkout adds to it): the lists by
 * state, their state changes (cancel only unpaid, confirm receipt only shipped, delete only ended
 * ones), detail, logistics worked out from the order, refund reasons and refunds (table refunds),
 * reviews (table comments, read by the goods' reviews).
 */
final class OrderRoutes {
    /** Order states: to pay, to ship, to receive, to review, done, refunding, refunded, cancelled. */
    static final String TO_PAY = "0", TO_SHIP = "1", TO_RECEIVE = "2", TO_REVIEW = "3", DONE = "4",
            REFUNDING = "5", REFUNDED = "6", CANCELLED = "7";
    static final List<String> REASONS = Arrays.asList("不想要了", "商品信息拍错", "地址填写错误", "商品质量问题", "其他");

    private OrderRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/home/orderList", OrderRoutes::orderList);
        shop.route("/app/home/cancelOrder", (s, in) -> move(s, in, "取消", TO_PAY, CANCELLED));
        shop.route("/app/home/confirmReceipt", (s, in) -> move(s, in, "确认收货", TO_RECEIVE, TO_REVIEW));
        shop.route("/app/user/delOrder", OrderRoutes::delOrder);
        shop.route("/app/home/orderDetail", OrderRoutes::orderDetail);
        shop.route("/app/product/getLogistics", OrderRoutes::logistics);
        shop.route("/app/home/toRefund", (s, in) -> Reply.ok(REASONS));
        shop.route("/app/home/refund", OrderRoutes::refund);
        shop.route("/app/product/saveComment", OrderRoutes::saveComment);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String s(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /** The order named by orderId (and userId, when sent), or an app error. */
    static JsonObject order(ShopServer shop, Map<String, String> in) {
        JsonObject order = shop.find("orders", "orderId", in.get("orderId"));
        if (order == null || in.get("userId") != null && !in.get("userId").equals(s(order, "userId"))) {
            throw new Reply.Fail("201", "订单不存在");
        }
        return order;
    }

    /**
     * userId, pageNum, pageSize, [orderState, productName] → the user's orders, newest first, one
     * page. The refund list's state "5" takes refunding and refunded orders.
     */
    static JsonObject orderList(ShopServer shop, Map<String, String> in) {
        String state = in.get("orderState");
        String name = in.get("productName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : shop.rows("orders", "userId", in.get("userId"))) {
            String st = s(order, "orderState");
            boolean stateOk = state == null || st.equals(state) || REFUNDING.equals(state) && REFUNDED.equals(st);
            if (stateOk && (name == null || s(order, "productName").contains(name))) {
                found.add(0, order);
            }
        }
        int size = Integer.parseInt(in.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(in.getOrDefault("pageNum", "1")) - 1) * size;
        return Reply.ok(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
    }

    /** orderId → the order moves from one state to the next, only from that state. */
    static JsonObject move(ShopServer shop, Map<String, String> in, String what, String from, String to) {
        JsonObject order = order(shop, in);
        if (!from.equals(s(order, "orderState"))) {
            throw new Reply.Fail("201", "该订单不能" + what);
        }
        order.addProperty("orderState", to);
        order.addProperty(TO_REVIEW.equals(to) ? "receivingTime" : "cancelTime", now());
        return Reply.ok(what + "成功", null);
    }

    /** orderId → the order is gone; only ended ones (done, refunded, cancelled). */
    static JsonObject delOrder(ShopServer shop, Map<String, String> in) {
        JsonObject order = order(shop, in);
        if (!Arrays.asList(DONE, REFUNDED, CANCELLED).contains(s(order, "orderState"))) {
            throw new Reply.Fail("201", "该订单不能删除");
        }
        shop.table("orders").remove(order);
        return Reply.ok("删除成功", null);
    }

    /** orderId → the order with its receiver (addresses table), times and parcel (OrderDetailEntity). */
    static JsonObject orderDetail(ShopServer shop, Map<String, String> in) {
        JsonObject order = order(shop, in);
        JsonObject detail = order.deepCopy();
        JsonObject address = shop.find("addresses", "userAddressId", s(order, "userAddressId"));
        detail.addProperty("receiverName", address == null ? "" : s(address, "userName"));
        detail.addProperty("receiverTel", address == null ? "" : s(address, "userPhone"));
        detail.addProperty("addressArea", address == null ? "" : s(address, "addressArea"));
        detail.addProperty("addressDetail", address == null ? "" : s(address, "addressDetail"));
        detail.addProperty("postage", "0.00");
        detail.addProperty("userCoupon", "0.00");
        detail.addProperty("userCash", "0.00");
        if (!order.has("orderPayNum")) detail.addProperty("orderPayNum", s(order, "orderNum"));
        detail.addProperty("orderShipStyleName", "快递");
        if (!TO_PAY.equals(s(order, "orderState")) && !CANCELLED.equals(s(order, "orderState"))) {
            detail.addProperty("payTime", s(order, "insertTime"));
        }
        if (shipped(order)) {
            detail.addProperty("sendTime", s(order, "insertTime"));
            detail.add("expressJson", parcel(order));
        }
        return Reply.ok(detail);
    }

    private static boolean shipped(JsonObject order) {
        return Arrays.asList(TO_RECEIVE, TO_REVIEW, DONE).contains(s(order, "orderState"));
    }

    /** The parcel's track, worked out from the order: sent at the order's time, signed once received. */
    private static JsonObject parcel(JsonObject order) {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("com", "快递");
        parcel.addProperty("nu", "SF" + s(order, "orderNum"));
        parcel.addProperty("status", "200");
        parcel.addProperty("message", "ok");
        boolean received = !TO_RECEIVE.equals(s(order, "orderState"));
        parcel.addProperty("state", received ? "3" : "0");
        parcel.addProperty("ischeck", received ? "1" : "0");
        JsonArray data = new JsonArray();
        if (received) {
            data.add(track(order.has("receivingTime") ? s(order, "receivingTime") : s(order, "insertTime"), "已签收，感谢使用"));
        }
        data.add(track(s(order, "insertTime"), "快件已发出，正在运输中"));
        data.add(track(s(order, "insertTime"), "商家已发货"));
        parcel.add("data", data);
        return parcel;
    }

    private static JsonObject track(String time, String context) {
        JsonObject row = new JsonObject();
        row.addProperty("time", time);
        row.addProperty("ftime", time);
        row.addProperty("context", context);
        return row;
    }

    /** orderId → the parcel of a shipped order; none before shipping. */
    static JsonObject logistics(ShopServer shop, Map<String, String> in) {
        JsonObject order = order(shop, in);
        if (!shipped(order)) {
            throw new Reply.Fail("201", "暂无物流信息");
        }
        return Reply.ok(parcel(order));
    }

    /** userId, orderId, refundReason → a refund of a paid, not yet reviewed order: it is refunding. */
    static JsonObject refund(ShopServer shop, Map<String, String> in) {
        JsonObject order = order(shop, in);
        if (!Arrays.asList(TO_SHIP, TO_RECEIVE, TO_REVIEW).contains(s(order, "orderState"))) {
            throw new Reply.Fail("201", "该订单不能退款");
        }
        if (!REASONS.contains(in.get("refundReason"))) {
            throw new Reply.Fail("201", "请选择退款原因");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("refundId", String.valueOf(shop.table("refunds").size() + 1));
        refund.addProperty("orderId", s(order, "orderId"));
        refund.addProperty("userId", s(order, "userId"));
        refund.addProperty("refundReason", in.get("refundReason"));
        refund.addProperty("refundMoney", s(order, "orderPayment"));
        refund.addProperty("insertTime", now());
        shop.table("refunds").add(refund);
        order.addProperty("orderState", REFUNDING);
        order.addProperty("refundInsertTime", s(refund, "insertTime"));
        return Reply.ok("申请成功", null);
    }

    /**
     * userId, orderId, productId, commentScore, commentContent, [commentImg: comma-separated URLs] → a
     * review of a received order (table comments {commentId, productId, userId, orderId, skuId, commentScore,
     * commentContent, commentImg [], insertTime}, read by the goods' reviews); the order is done.
     */
    static JsonObject saveComment(ShopServer shop, Map<String, String> in) {
        JsonObject order = order(shop, in);
        if (!TO_REVIEW.equals(s(order, "orderState"))) {
            throw new Reply.Fail("201", "该订单不能评价");
        }
        if (in.get("commentContent") == null || in.get("commentContent").trim().isEmpty()) {
            throw new Reply.Fail("201", "请输入评价内容");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", String.valueOf(shop.table("comments").size() + 1));
        comment.addProperty("productId", in.getOrDefault("productId", s(order, "productId")));
        comment.addProperty("userId", s(order, "userId"));
        comment.addProperty("orderId", s(order, "orderId"));
        comment.addProperty("skuId", s(order, "skuId"));
        comment.addProperty("commentScore", in.get("commentScore"));
        comment.addProperty("commentContent", in.get("commentContent"));
        JsonArray images = new JsonArray();
        for (String img : in.getOrDefault("commentImg", "").split(",")) {
            if (!img.isEmpty()) images.add(img);
        }
        comment.add("commentImg", images);
        comment.addProperty("insertTime", now());
        shop.table("comments").add(comment);
        order.addProperty("orderState", DONE);
        return Reply.ok("评价成功", null);
    }
}
