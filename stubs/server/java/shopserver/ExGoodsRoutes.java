package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Subsidy (convert) goods: their categories (exClassifies {classify_id, classify_name,
 * classify_parentid "0" = top level, classify_sort}), goods (exGoods {goods_id, classify_id,
 * goods_name, goods_price, goods_sales, goods_stock, goods_sort, goods_img, goods_intro}), a good's
 * detail, and the users' subsidy orders (exOrders {orderId, orderNum, userId, orderState "0".."4"
 * = to pay, to ship, to receive, to review, done, orderShouldPay, orderPayment, userAddressId,
 * remark, insertTime, productId (the subsidy good), productName, productImg, productPrice,
 * productNum}).
 */
final class ExGoodsRoutes {
    private static final String DETAIL_PAGE = "/page/goods.html";

    private ExGoodsRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/goodsClassify/getExGoodsClassify", ExGoodsRoutes::classifies);
        shop.route("/app/goodsClassify/getExSubordinateGoodsClassify", ExGoodsRoutes::classifyGoods);
        shop.route("/app/product/getExGoods", ExGoodsRoutes::goods);
        shop.route("/app/goods/getExGoodsDetail", ExGoodsRoutes::detail);
        shop.route("/app/user/getMyExOrderList", ExGoodsRoutes::orders);
        shop.route("/app/user/getMyExOrderDetail", ExGoodsRoutes::orderDetail);
        shop.route("/app/user/exOrderConfirm", ExGoodsRoutes::confirm);
    }

    /** (no body) → the top-level categories in their order. */
    static JsonObject classifies(ShopServer shop, Map<String, String> in) {
        List<JsonObject> top = new ArrayList<>(shop.rows("exClassifies", "classify_parentid", "0"));
        top.sort(Comparator.comparingInt(row -> Integer.parseInt(row.get("classify_sort").getAsString())));
        return Reply.ok(top);
    }

    /** [classifyId] (absent: the first category) → its goods, each with the category's classify_* fields. */
    static JsonObject classifyGoods(ShopServer shop, Map<String, String> in) {
        String id = in.get("classifyId");
        if (id == null) {
            List<JsonObject> top = shop.rows("exClassifies", "classify_parentid", "0");
            id = top.isEmpty() ? "" : top.get(0).get("classify_id").getAsString();
        }
        JsonObject classify = shop.find("exClassifies", "classify_id", id);
        if (classify == null) {
            throw new Reply.Fail("201", "分类不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject good : ordered(shop.rows("exGoods", "classify_id", id))) {
            JsonObject row = good.deepCopy();
            for (String field : new String[]{"classify_name", "classify_parentid", "classify_sort"}) {
                row.add(field, classify.get(field));
            }
            out.add(row);
        }
        return Reply.ok(out);
    }

    /**
     * classifyId, pageNum, pageSize, [sort "1" sales high first, "2" price low first, "3" price
     * high first; else the shop's order], [stock "1": only goods in stock] → a page of the goods.
     */
    static JsonObject goods(ShopServer shop, Map<String, String> in) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject good : ordered(shop.rows("exGoods", "classify_id", in.get("classifyId")))) {
            if (!"1".equals(in.get("stock")) || Integer.parseInt(good.get("goods_stock").getAsString()) > 0) {
                rows.add(good);
            }
        }
        String sort = in.get("sort") == null ? "0" : in.get("sort");
        if (sort.equals("1")) {
            rows.sort(Comparator.comparing((JsonObject row) -> Integer.parseInt(row.get("goods_sales").getAsString())).reversed());
        } else if (sort.equals("2") || sort.equals("3")) {
            rows.sort(Comparator.comparing(row -> new BigDecimal(row.get("goods_price").getAsString())));
            if (sort.equals("3")) Collections.reverse(rows);
        }
        return Reply.ok(page(rows, in));
    }

    /** goodsId → GoodDetailBean: the good as a product, with its page. */
    static JsonObject detail(ShopServer shop, Map<String, String> in) {
        JsonObject good = in.get("goodsId") == null ? null : shop.find("exGoods", "goods_id", in.get("goodsId"));
        if (good == null) {
            throw new Reply.Fail("201", "商品不存在");
        }
        JsonObject detail = new JsonObject();
        detail.add("productId", good.get("goods_id"));
        detail.add("productName", good.get("goods_name"));
        detail.add("productIntro", good.get("goods_intro"));
        detail.add("productPrice", good.get("goods_price"));
        detail.add("productImg", good.get("goods_img"));
        detail.add("productStock", good.get("goods_stock"));
        detail.addProperty("isSku", "0");
        detail.addProperty("isCollection", 0);
        detail.addProperty("url", DETAIL_PAGE);
        return Reply.ok(detail);
    }

    /** userId, pageNum, pageSize, [orderState], [productName (part of)] → a page of the user's orders, newest first. */
    static JsonObject orders(ShopServer shop, Map<String, String> in) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : shop.rows("exOrders", "userId", user(shop, in))) {
            if ((in.get("orderState") == null || order.get("orderState").getAsString().equals(in.get("orderState")))
                    && (in.get("productName") == null || order.get("productName").getAsString().contains(in.get("productName")))) {
                rows.add(order);
            }
        }
        Collections.reverse(rows);
        return Reply.ok(page(rows, in));
    }

    /** userId, orderId → the order with its address. */
    static JsonObject orderDetail(ShopServer shop, Map<String, String> in) {
        JsonObject detail = order(shop, in).deepCopy();
        JsonObject address = shop.find("addresses", "userAddressId", detail.get("userAddressId").getAsString());
        if (address != null) {
            for (String field : new String[]{"userName", "userPhone", "addressArea", "addressDetail"}) {
                detail.add(field, address.get(field));
            }
        }
        return Reply.ok(detail);
    }

    /** userId, orderId: an order to receive is received (to review). */
    static JsonObject confirm(ShopServer shop, Map<String, String> in) {
        JsonObject order = order(shop, in);
        if (!order.get("orderState").getAsString().equals("2")) {
            throw new Reply.Fail("201", "订单状态已改变");
        }
        order.addProperty("orderState", "3");
        return Reply.ok("确认收货成功", null);
    }

    private static JsonObject order(ShopServer shop, Map<String, String> in) {
        String userId = user(shop, in);
        JsonObject order = in.get("orderId") == null ? null : shop.find("exOrders", "orderId", in.get("orderId"));
        if (order == null || !order.get("userId").getAsString().equals(userId)) {
            throw new Reply.Fail("201", "订单不存在");
        }
        return order;
    }

    private static String user(ShopServer shop, Map<String, String> in) {
        if (in.get("userId") == null || shop.find("users", "userId", in.get("userId")) == null) {
            throw new Reply.Fail("201", "用户不存在");
        }
        return in.get("userId");
    }

    private static List<JsonObject> ordered(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt(row -> Integer.parseInt(row.get("goods_sort").getAsString())));
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> in) {
        int num = in.get("pageNum") == null ? 1 : Integer.parseInt(in.get("pageNum"));
        int size = in.get("pageSize") == null ? 10 : Integer.parseInt(in.get("pageSize"));
        int from = Math.min((num - 1) * size, rows.size());
        return rows.subList(from, Math.min(from + size, rows.size()));
    }
}
