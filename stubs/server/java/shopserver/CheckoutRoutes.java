package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Checkout: the order view (getOrderView), placing an order for buy now (payOrder; a subsidy good,
 * known by its exGoods id, makes a subsidy order in exOrders) or one order per cart row (shopOrder,
 * which takes them out of carts), paying a stored unpaid order again (payAgain), and the pay query
 * (payQuery). Orders are stored unpaid (orderState "0") under one pay number (orderPayNum); with
 * isUserCoupon "1" the coupon (cashCouponId's, else checkoutcoupons') comes off what they cost, and
 * when the user's balance (users.userCash) covers the rest the balance pays them at once (state
 * "1", to ship) unless isUserCash is "0". Otherwise the answer names the pay channel of
 * data/payment.json: 0 = Alipay's orderString or WeChat's appPayJson, 1 = UnifyPay's payCode.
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

    /**
     * 立即购买下单: userAddressId, orderPayType, productId, productNum, [skuId, remark, isUserCash,
     * isUserCoupon, cashCouponId].
     */
    static JsonObject payOrder(ShopServer shop, Map<String, String> in) {
        String table = shop.find("exGoods", "goods_id", String.valueOf(in.get("productId"))) == null ? "orders" : "exOrders";
        return pay(shop, place(shop, in, goods(shop, in, null), table), in);
    }

    /** 购物车下单: skuId "skuId-count,…"; the ordered rows leave the user's cart. */
    static JsonObject shopOrder(ShopServer shop, Map<String, String> in) {
        if (in.get("skuId") == null) throw new Reply.Fail("201", "请选择商品");
        List<JsonObject> orders = place(shop, in, goods(shop, in, in.get("skuId")), "orders");
        String userId = orders.get(0).get("userId").getAsString();
        List<String> skus = new ArrayList<>();
        for (String item : in.get("skuId").split(",")) skus.add(item.split("-")[0].trim());
        shop.table("carts").removeIf(c -> c.get("userId").getAsString().equals(userId)
                && skus.contains(c.get("skuId").getAsString()));
        return pay(shop, orders, in);
    }

    /** 重新支付: orderId, orderPayType; only an order still to pay. */
    static JsonObject payAgain(ShopServer shop, Map<String, String> in) {
        JsonObject order = shop.find("orders", "orderId", String.valueOf(in.get("orderId")));
        if (order == null) throw new Reply.Fail("201", "订单不存在");
        if (!"0".equals(order.get("orderState").getAsString())) throw new Reply.Fail("201", "订单已支付");
        return pay(shop, Collections.singletonList(order), in);
    }

    /**
     * 支付查询: originalMerOrderId (an order's number, or the pay number of orders placed together,
     * subsidy orders too) → status 0 once they are paid, else 1.
     */
    static JsonObject payQuery(ShopServer shop, Map<String, String> in) {
        String num = String.valueOf(in.get("originalMerOrderId"));
        List<JsonObject> orders = new ArrayList<>();
        for (String table : new String[]{"orders", "exOrders"}) {
            for (JsonObject o : shop.table(table)) {
                if (num.equals(o.get("orderNum").getAsString()) || o.has("orderPayNum") && num.equals(o.get("orderPayNum").getAsString())) orders.add(o);
            }
        }
        if (orders.isEmpty()) throw new Reply.Fail("201", "订单不存在");
        JsonObject answer = Reply.ok(null);
        answer.addProperty("status", 0);
        for (JsonObject o : orders) {
            if ("0".equals(o.get("orderState").getAsString())) answer.addProperty("status", 1);
        }
        return answer;
    }

    /**
     * Stores each good as an unpaid order of the address's user in the table (orders, or exOrders
     * for a subsidy good), all under one pay number.
     */
    private static List<JsonObject> place(ShopServer shop, Map<String, String> in, List<JsonObject> goods, String table) {
        JsonObject address = in.get("userAddressId") == null ? null : shop.find("addresses", "userAddressId", in.get("userAddressId"));
        if (address == null) throw new Reply.Fail("201", "请选择收货地址");
        int id = 0;
        for (JsonObject o : shop.table(table)) {
            String n = o.get("orderId").getAsString();
            if (n.matches("\\d{1,9}")) id = Math.max(id, Integer.parseInt(n));
        }
        Date now = new Date();
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        String prefix = table.equals("exOrders") ? "EX" : "";
        String payNum = (goods.size() == 1 ? prefix : "P") + stamp + (id + 1);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject good : goods) {
            id++;
            BigDecimal total = sum(Collections.singletonList(good)).add(postage());
            JsonObject order = new JsonObject();
            order.addProperty("orderId", String.valueOf(id));
            order.addProperty("orderNum", prefix + stamp + id);
            order.addProperty("orderPayNum", payNum);
            order.addProperty("userId", address.get("userId").getAsString());
            order.addProperty("orderState", "0");
            order.addProperty("orderShouldPay", money(total));
            order.addProperty("orderPayment", money(total));
            order.addProperty("orderPayType", in.get("orderPayType"));
            order.addProperty("userAddressId", in.get("userAddressId"));
            order.addProperty("remark", in.get("remark"));
            order.addProperty("insertTime", time);
            for (String field : new String[]{"productId", "productName", "productImg", "productPrice", "productNum", "skuId", "sku"}) {
                order.add(field, good.get(field));
            }
            order.add("goods", array(Collections.singletonList(good)));
            shop.table(table).add(order);
            orders.add(order);
        }
        return orders;
    }

    /**
     * The pay answer (PayInfoBean) for unpaid orders placed together, named by their pay number; a
     * coupon asked for comes off their payments in turn, and the balance pays them all when it
     * covers the rest and is not refused.
     */
    private static JsonObject pay(ShopServer shop, List<JsonObject> orders, Map<String, String> in) {
        String payType = in.get("orderPayType");
        JsonObject order = orders.get(0);
        BigDecimal off = "1".equals(in.get("isUserCoupon")) ? coupon(shop, order.get("userId").getAsString(), in.get("cashCouponId")) : BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            BigDecimal payment = new BigDecimal(o.get("orderPayment").getAsString());
            BigDecimal used = off.min(payment);
            off = off.subtract(used);
            o.addProperty("orderPayment", money(payment.subtract(used)));
            amount = amount.add(payment.subtract(used));
            o.addProperty("orderPayType", payType);
        }
        JsonObject user = shop.find("users", "userId", order.get("userId").getAsString());
        BigDecimal cash = new BigDecimal(user.get("userCash").getAsString());
        String num = orders.size() == 1 ? order.get("orderNum").getAsString() : order.get("orderPayNum").getAsString();
        JsonObject answer = Reply.ok("下单成功", null);
        answer.addProperty("orderNum", num);
        answer.addProperty("insertTime", order.get("insertTime").getAsString());
        answer.addProperty("productRebateMoneyAll", "0.00");
        int channel = Integer.parseInt(shop.table("payment").get(0).get("payChannel").getAsString());
        answer.addProperty("payChannel", channel);
        if (!"0".equals(in.get("isUserCash")) && cash.compareTo(amount) >= 0) {
            user.addProperty("userCash", money(cash.subtract(amount)));
            for (JsonObject paid : orders) paid.addProperty("orderState", "1");
            answer.addProperty("orderPaymentAll", 0);
            return answer;
        }
        answer.addProperty("orderPaymentAll", amount);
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

    /** The coupon's amount: the user's voucher of the id, else the checkout coupon (none: 0). */
    private static BigDecimal coupon(ShopServer shop, String userId, String couponId) {
        JsonObject voucher = couponId == null ? null : shop.find("coupons", "couponId", couponId);
        if (voucher != null && userId.equals(voucher.get("userId").getAsString())) {
            return new BigDecimal(voucher.get("couponMoney").getAsString());
        }
        JsonObject coupon = shop.find("checkoutcoupons", "userId", userId);
        return coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.get("userCoupon").getAsString());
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
        JsonObject product = productId == null ? null : exGood(shop, productId);
        if (product == null && productId != null) product = shop.find("products", "productId", productId);
        if (product == null) throw new Reply.Fail("201", "商品不存在");
        String skuId = in.get("skuId");
        JsonObject sku = skuId == null ? null : sku(shop, skuId);
        String num = first(in, "productNum", "goodsNum");
        goods.add(good(product, sku, num == null ? "1" : num));
        return goods;
    }

    /** 兑换商品: a good of exGoods (ids of their own), here under the order's product names. */
    private static JsonObject exGood(ShopServer shop, String goodsId) {
        JsonObject ex = shop.find("exGoods", "goods_id", goodsId);
        if (ex == null) return null;
        JsonObject product = new JsonObject();
        product.add("productId", ex.get("goods_id"));
        product.add("productName", ex.get("goods_name"));
        product.add("productImg", ex.get("goods_img"));
        product.add("productPrice", ex.get("goods_price"));
        return product;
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
