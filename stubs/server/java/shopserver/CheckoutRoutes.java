package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Checkout: the order view (getOrderView), placing an order for buy now (payOrder) or the cart's
 * rows (shopOrder, which takes them out of carts), paying a stored unpaid order again (payAgain),
 * and the pay query (payQuery). An order is stored unpaid (orders, orderState "0"); when the
 * user's balance (users.userCash) covers it the balance pays at once (state "1", to ship).
 * Otherwise the answer names the pay channel of data/payment.json: 0 = Alipay's orderString or
 * WeChat's appPayJson, 1 = UnifyPay's payCode.
 */
final class CheckoutRoutes {
    private CheckoutRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/product/getOrderView", CheckoutRoutes::getOrderView);
        shop.route("/app/home/payOrder", CheckoutRoutes::payOrder);
        shop.route("/app/home/shopOrder", CheckoutRoutes::shopOrder);
        shop.route("/app/home/payAgain", CheckoutRoutes::payAgain);
        shop.route("/app/home/payQuery", CheckoutRoutes::payQuery);
    }

    /**
     * 订单预览: the goods (buy now: productId or goodsIds, productNum or goodsNum, skuId; cart:
     * skuIds or cartIds "skuId-count,…"), the user's default address (else the latest, else an
     * empty one), balance, coupon and the amounts.
     */
    static JsonObject getOrderView(ShopServer shop, Map<String, String> in) {
        String userId = in.get("userId");
        JsonObject user = shop.find("users", "userId", userId);
        if (user == null) throw new Reply.Fail("201", "请先登录");
        List<JsonObject> goods = goods(shop, in, first(in, "skuIds", "cartIds"));
        BigDecimal products = sum(goods);
        BigDecimal postage = postage();
        JsonObject view = new JsonObject();
        view.add("userAddress", address(shop, userId));
        view.add("goods", array(goods));
        view.addProperty("productTotalPrice", money(products));
        view.addProperty("postage", money(postage));
        view.addProperty("totalPrice", money(products.add(postage)));
        view.addProperty("goodsTotalPrice", money(products.add(postage)));
        view.addProperty("goodsSize", String.valueOf(count(goods)));
        view.addProperty("userCash", user.get("userCash").getAsString());
        JsonObject coupon = shop.find("checkoutcoupons", "userId", userId);
        view.addProperty("userCoupon", coupon == null ? "0.00" : coupon.get("userCoupon").getAsString());
        return Reply.ok(view);
    }

    /** 立即购买下单: userAddressId, orderPayType, productId, productNum, [skuId, remark]. */
    static JsonObject payOrder(ShopServer shop, Map<String, String> in) {
        return pay(shop, place(shop, in, goods(shop, in, null)), in.get("orderPayType"));
    }

    /** 购物车下单: skuId "skuId-count,…"; the ordered rows leave the user's cart. */
    static JsonObject shopOrder(ShopServer shop, Map<String, String> in) {
        if (in.get("skuId") == null) throw new Reply.Fail("201", "请选择商品");
        JsonObject order = place(shop, in, goods(shop, in, in.get("skuId")));
        List<String> skus = new ArrayList<>();
        for (String item : in.get("skuId").split(",")) skus.add(item.split("-")[0].trim());
        shop.table("carts").removeIf(c -> c.get("userId").getAsString().equals(order.get("userId").getAsString())
                && skus.contains(c.get("skuId").getAsString()));
        return pay(shop, order, in.get("orderPayType"));
    }

    /** 重新支付: orderId, orderPayType; only an order still to pay. */
    static JsonObject payAgain(ShopServer shop, Map<String, String> in) {
        JsonObject order = shop.find("orders", "orderId", String.valueOf(in.get("orderId")));
        if (order == null) throw new Reply.Fail("201", "订单不存在");
        if (!"0".equals(order.get("orderState").getAsString())) throw new Reply.Fail("201", "订单已支付");
        return pay(shop, order, in.get("orderPayType"));
    }

    /** 支付查询: originalMerOrderId (the order number) → status 0 once the order is paid, else 1. */
    static JsonObject payQuery(ShopServer shop, Map<String, String> in) {
        JsonObject order = shop.find("orders", "orderNum", String.valueOf(in.get("originalMerOrderId")));
        if (order == null) throw new Reply.Fail("201", "订单不存在");
        JsonObject answer = Reply.ok(null);
        answer.addProperty("status", "0".equals(order.get("orderState").getAsString()) ? 1 : 0);
        return answer;
    }

    /** Stores the goods as an unpaid order of the address's user. */
    private static JsonObject place(ShopServer shop, Map<String, String> in, List<JsonObject> goods) {
        JsonObject address = in.get("userAddressId") == null ? null : shop.find("addresses", "userAddressId", in.get("userAddressId"));
        if (address == null) throw new Reply.Fail("201", "请选择收货地址");
        BigDecimal total = sum(goods).add(postage());
        int id = 0;
        for (JsonObject o : shop.table("orders")) {
            String n = o.get("orderId").getAsString();
            if (n.matches("\\d{1,9}")) id = Math.max(id, Integer.parseInt(n));
        }
        Date now = new Date();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", String.valueOf(id + 1));
        order.addProperty("orderNum", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + (id + 1));
        order.addProperty("userId", address.get("userId").getAsString());
        order.addProperty("orderState", "0");
        order.addProperty("orderShouldPay", money(total));
        order.addProperty("orderPayment", money(total));
        order.addProperty("orderPayType", in.get("orderPayType"));
        order.addProperty("userAddressId", in.get("userAddressId"));
        order.addProperty("remark", in.get("remark"));
        order.addProperty("insertTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        for (String field : new String[]{"productId", "productName", "productImg", "productPrice", "productNum", "skuId", "sku"}) {
            order.add(field, goods.get(0).get(field));
        }
        order.add("goods", array(goods));
        shop.table("orders").add(order);
        return order;
    }

    /** The pay answer (PayInfoBean) for an unpaid order; the balance pays it when it covers it. */
    private static JsonObject pay(ShopServer shop, JsonObject order, String payType) {
        BigDecimal amount = new BigDecimal(order.get("orderPayment").getAsString());
        JsonObject user = shop.find("users", "userId", order.get("userId").getAsString());
        BigDecimal cash = new BigDecimal(user.get("userCash").getAsString());
        order.addProperty("orderPayType", payType);
        JsonObject answer = Reply.ok("下单成功", null);
        answer.addProperty("orderNum", order.get("orderNum").getAsString());
        answer.addProperty("insertTime", order.get("insertTime").getAsString());
        answer.addProperty("productRebateMoneyAll", "0.00");
        int channel = Integer.parseInt(shop.table("payment").get(0).get("payChannel").getAsString());
        answer.addProperty("payChannel", channel);
        if (cash.compareTo(amount) >= 0) {
            user.addProperty("userCash", money(cash.subtract(amount)));
            order.addProperty("orderState", "1");
            answer.addProperty("orderPaymentAll", 0);
            return answer;
        }
        answer.addProperty("orderPaymentAll", amount);
        String num = order.get("orderNum").getAsString();
        if (channel == 1) {
            answer.addProperty("payCode", "{\"merOrderId\":\"" + num + "\",\"totalAmount\":\"" + money(amount) + "\"}");
        } else if ("0".equals(payType)) {
            answer.addProperty("orderString", "out_trade_no=" + num + "&total_amount=" + money(amount));
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerid", "shop");
            wx.addProperty("prepayid", "prepay" + num);
            wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", Integer.toHexString((num + money(amount)).hashCode()));
            answer.add("appPayJson", wx);
        }
        return answer;
    }

    /**
     * The goods with their names, prices (the SKU's, else the product's) and counts: the cart's
     * "skuId-count,…" when given, else the one product of the request.
     */
    private static List<JsonObject> goods(ShopServer shop, Map<String, String> in, String cart) {
        List<JsonObject> goods = new ArrayList<>();
        if (cart != null) {
            for (String item : cart.split(",")) {
                String[] skuAndCount = item.trim().split("-");
                JsonObject sku = sku(shop, skuAndCount[0]);
                if (sku == null) throw new Reply.Fail("201", "商品不存在");
                goods.add(good(shop.find("products", "productId", sku.get("productId").getAsString()), sku,
                        skuAndCount.length > 1 ? skuAndCount[1] : "1"));
            }
            return goods;
        }
        String productId = first(in, "productId", "goodsIds");
        JsonObject product = productId == null ? null : shop.find("products", "productId", productId);
        if (product == null) throw new Reply.Fail("201", "商品不存在");
        String skuId = in.get("skuId");
        JsonObject sku = skuId == null ? null : sku(shop, skuId);
        String num = first(in, "productNum", "goodsNum");
        goods.add(good(product, sku, num == null ? "1" : num));
        return goods;
    }

    private static JsonObject good(JsonObject product, JsonObject sku, String num) {
        if (Integer.parseInt(num) < 1) throw new Reply.Fail("201", "数量不能小于1");
        JsonObject good = new JsonObject();
        good.add("productId", product.get("productId"));
        good.add("productName", product.get("productName"));
        good.add("productImg", product.get("productImg"));
        good.addProperty("productPrice", (sku == null ? product.get("productPrice") : sku.get("skuPrice")).getAsString());
        good.addProperty("productNum", num);
        good.addProperty("skuId", sku == null ? null : sku.get("skuId").getAsString());
        good.addProperty("sku", sku == null ? null : sku.get("sku").getAsString());
        return good;
    }

    private static JsonObject sku(ShopServer shop, String skuId) {
        for (JsonObject product : shop.table("products")) {
            for (com.google.gson.JsonElement sku : product.getAsJsonArray("productSkus")) {
                if (sku.getAsJsonObject().get("skuId").getAsString().equals(skuId)) return sku.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's default address, else the latest one, else an address with no id. */
    private static JsonObject address(ShopServer shop, String userId) {
        List<JsonObject> rows = shop.rows("addresses", "userId", userId);
        for (JsonObject a : rows) {
            if ("1".equals(a.get("defaultType").getAsString())) return a;
        }
        return rows.isEmpty() ? new JsonObject() : rows.get(rows.size() - 1);
    }

    private static BigDecimal sum(List<JsonObject> goods) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject g : goods) {
            total = total.add(new BigDecimal(g.get("productPrice").getAsString()).multiply(new BigDecimal(g.get("productNum").getAsString())));
        }
        return total;
    }

    private static int count(List<JsonObject> goods) {
        int n = 0;
        for (JsonObject g : goods) n += Integer.parseInt(g.get("productNum").getAsString());
        return n;
    }

    /** The shop sends free of postage. */
    private static BigDecimal postage() {
        return BigDecimal.ZERO;
    }

    private static String first(Map<String, String> in, String a, String b) {
        String v = in.get(a);
        return v == null || v.isEmpty() ? (in.get(b) == null || in.get(b).isEmpty() ? null : in.get(b)) : v;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        return array;
    }
}
