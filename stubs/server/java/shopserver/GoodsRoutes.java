package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Goods detail: a product's detail (products.json, its parameters from parameters.json), its SKUs
 * with price and stock, collect toggle (collections {userId, productId}), add to cart (carts
 * {cartId, userId, productId, skuId, productNum}; the same SKU again adds to its count, up to its
 * stock), the product's reviews (comments {commentId, productId, userId, orderId, skuId,
 * commentScore "1".."5", commentContent, commentImg [], insertTime}) and browse records
 * (browses {userId, productId, insertTime}).
 */
final class GoodsRoutes {
    /** The product's detail page (the same page for every product). */
    private static final String DETAIL_PAGE = "/page/goods.html";

    private GoodsRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/product/getProductDetail", GoodsRoutes::getProductDetail);
        shop.route("/app/product/getSku", GoodsRoutes::getSku);
        shop.route("/app/user/userCollection", GoodsRoutes::userCollection);
        shop.route("/app/product/saveCart", GoodsRoutes::saveCart);
        shop.route("/app/product/getComment", GoodsRoutes::getComment);
        shop.route("/app/user/addBrowseRecord", GoodsRoutes::addBrowseRecord);
    }

    /** productId, [userId] → GoodDetailBean: the product, its parameters, stock, page, isCollection and first review. */
    static JsonObject getProductDetail(ShopServer shop, Map<String, String> in) {
        JsonObject product = product(shop, in);
        JsonObject detail = product.deepCopy();
        JsonArray skus = (JsonArray) detail.remove("productSkus");
        detail.remove("labelIds");
        int stock = 0;
        for (JsonElement sku : skus) stock += sku.getAsJsonObject().get("skuNum").getAsInt();
        detail.addProperty("productStock", String.valueOf(stock));
        detail.addProperty("isSku", skus.size() > 0 ? "1" : "0");
        detail.addProperty("url", DETAIL_PAGE);
        JsonArray images = new JsonArray();
        images.add(product.get("productImg"));
        detail.add("productListimg", images);
        JsonArray parameters = new JsonArray();
        for (JsonObject row : shop.rows("parameters", "productId", in.get("productId"))) {
            JsonObject parameter = new JsonObject();
            parameter.add("name", row.get("name"));
            parameter.add("value", row.get("value"));
            parameters.add(parameter);
        }
        detail.add("productParameter", parameters);
        detail.addProperty("isCollection", collection(shop, in.get("userId"), in.get("productId")) != null ? 1 : 0);
        List<JsonObject> comments = shop.rows("comments", "productId", in.get("productId"));
        if (!comments.isEmpty()) {
            JsonObject first = comment(shop, comments.get(0));
            for (String field : new String[]{"commentId", "commentContent", "userHeadimg", "userNickname", "time", "commentImg"}) {
                detail.add(field, first.get(field));
            }
            detail.add("commentUserId", comments.get(0).get("userId"));
        }
        return Reply.ok(detail);
    }

    /** productId → GoodsSkuBean: the product's SKUs (combs) with price and stock, under one key 规格. */
    static JsonObject getSku(ShopServer shop, Map<String, String> in) {
        JsonObject product = product(shop, in);
        JsonObject data = new JsonObject();
        data.add("productId", product.get("productId"));
        data.add("productIdImg", product.get("productImg"));
        data.add("productIdName", product.get("productName"));
        data.add("productIdPrice", product.get("productPrice"));
        JsonArray combs = new JsonArray();
        JsonArray values = new JsonArray();
        for (JsonElement e : product.getAsJsonArray("productSkus")) {
            JsonObject sku = e.getAsJsonObject();
            JsonObject comb = new JsonObject();
            comb.add("skuId", sku.get("skuId"));
            comb.add("skuImg", sku.get("skuImg"));
            comb.add("skuPrice", sku.get("skuPrice"));
            comb.add("skuNum", sku.get("skuNum"));
            comb.add("comb", sku.get("sku"));
            combs.add(comb);
            JsonObject value = new JsonObject();
            value.add("skuImg", sku.get("skuImg"));
            value.add("valueId", sku.get("skuId"));
            value.add("valueName", sku.get("sku"));
            values.add(value);
        }
        JsonObject key = new JsonObject();
        key.addProperty("keyId", "1");
        key.addProperty("keyName", "规格");
        key.add("skuValues", values);
        JsonArray keys = new JsonArray();
        keys.add(key);
        data.add("combs", combs);
        data.add("skuKeys", keys);
        return Reply.ok(data);
    }

    /** userId, productId: collects the product, or uncollects it when collected → data "1" / "0". */
    static JsonObject userCollection(ShopServer shop, Map<String, String> in) {
        user(shop, in);
        product(shop, in);
        JsonObject row = collection(shop, in.get("userId"), in.get("productId"));
        if (row != null) {
            shop.table("collections").remove(row);
            return Reply.ok("取消收藏成功", "0");
        }
        row = new JsonObject();
        row.addProperty("userId", in.get("userId"));
        row.addProperty("productId", in.get("productId"));
        shop.table("collections").add(row);
        return Reply.ok("收藏成功", "1");
    }

    /** userId, productId, skuId (when the product has SKUs), productNum: into the user's cart. */
    static JsonObject saveCart(ShopServer shop, Map<String, String> in) {
        user(shop, in);
        JsonObject product = product(shop, in);
        int num = count(in.get("productNum"));
        JsonObject sku = null;
        for (JsonElement e : product.getAsJsonArray("productSkus")) {
            if (e.getAsJsonObject().get("skuId").getAsString().equals(in.get("skuId"))) sku = e.getAsJsonObject();
        }
        if (sku == null && product.getAsJsonArray("productSkus").size() > 0) {
            throw new Reply.Fail("201", "请选择商品规格");
        }
        JsonObject row = null;
        int id = 0;
        for (JsonObject cart : shop.table("carts")) {
            id = Math.max(id, cart.get("cartId").getAsInt());
            if (cart.get("userId").getAsString().equals(in.get("userId"))
                    && cart.get("productId").getAsString().equals(in.get("productId"))
                    && String.valueOf(in.get("skuId")).equals(text(cart.get("skuId")))) {
                row = cart;
            }
        }
        int total = num + (row == null ? 0 : row.get("productNum").getAsInt());
        if (sku != null && total > sku.get("skuNum").getAsInt()) {
            throw new Reply.Fail("201", "库存不足");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("cartId", String.valueOf(id + 1));
            row.addProperty("userId", in.get("userId"));
            row.addProperty("productId", in.get("productId"));
            row.addProperty("skuId", in.get("skuId"));
            shop.table("carts").add(row);
        }
        row.addProperty("productNum", String.valueOf(total));
        return Reply.ok("加入购物车成功", null);
    }

    /**
     * productId, [type] → GoodsCommentEntity: the reviews (all as kept; type "1" newest first, "2"
     * good 4-5 stars, "3" average 3, "4" bad 1-2) and the good / average / bad counts.
     */
    static JsonObject getComment(ShopServer shop, Map<String, String> in) {
        List<JsonObject> rows = shop.rows("comments", "productId", in.get("productId"));
        int good = 0, average = 0, bad = 0;
        List<JsonObject> shown = new ArrayList<>();
        String type = in.get("type") == null ? "0" : in.get("type");
        for (JsonObject row : rows) {
            String kind = kind(row);
            if (kind.equals("2")) good++;
            if (kind.equals("3")) average++;
            if (kind.equals("4")) bad++;
            if (type.equals("0") || type.equals("1") || type.equals(kind)) shown.add(row);
        }
        if (type.equals("1")) {
            shown.sort((a, b) -> b.get("insertTime").getAsString().compareTo(a.get("insertTime").getAsString()));
        }
        JsonArray comments = new JsonArray();
        for (JsonObject row : shown) comments.add(comment(shop, row));
        JsonObject data = new JsonObject();
        data.add("comments", comments);
        data.addProperty("goodNumber", String.valueOf(good));
        data.addProperty("commonlyNumber", String.valueOf(average));
        data.addProperty("BadNumber", String.valueOf(bad));
        return Reply.ok(data);
    }

    /** userId, productId: the user viewed the product now (one record per product, the latest). */
    static JsonObject addBrowseRecord(ShopServer shop, Map<String, String> in) {
        user(shop, in);
        product(shop, in);
        for (Iterator<JsonObject> it = shop.table("browses").iterator(); it.hasNext(); ) {
            JsonObject row = it.next();
            if (row.get("userId").getAsString().equals(in.get("userId"))
                    && row.get("productId").getAsString().equals(in.get("productId"))) it.remove();
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", in.get("userId"));
        row.addProperty("productId", in.get("productId"));
        row.addProperty("insertTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        shop.table("browses").add(row);
        return Reply.ok("添加成功", null);
    }

    /** Good "2" (4-5 stars), average "3" (3) or bad "4" (1-2). */
    private static String kind(JsonObject comment) {
        int score = comment.get("commentScore").getAsInt();
        return score >= 4 ? "2" : score == 3 ? "3" : "4";
    }

    /** A review as the app lists it: with its writer's name and head, time = insertTime. */
    private static JsonObject comment(ShopServer shop, JsonObject row) {
        JsonObject user = shop.find("users", "userId", row.get("userId").getAsString());
        JsonObject comment = new JsonObject();
        comment.add("commentId", row.get("commentId"));
        comment.add("commentContent", row.get("commentContent"));
        comment.add("commentScore", row.get("commentScore"));
        comment.add("time", row.get("insertTime"));
        comment.add("commentImg", row.has("commentImg") ? row.get("commentImg") : new JsonArray());
        comment.add("userNickname", user == null ? null : user.get("userNickname"));
        comment.add("userHeadimg", user == null ? null : user.get("userHeadimg"));
        return comment;
    }

    private static JsonObject collection(ShopServer shop, String userId, String productId) {
        for (JsonObject row : shop.rows("collections", "userId", String.valueOf(userId))) {
            if (row.get("productId").getAsString().equals(productId)) return row;
        }
        return null;
    }

    private static JsonObject product(ShopServer shop, Map<String, String> in) {
        JsonObject product = in.get("productId") == null ? null : shop.find("products", "productId", in.get("productId"));
        if (product == null) {
            throw new Reply.Fail("201", "该商品不存在或已下架");
        }
        return product;
    }

    private static JsonObject user(ShopServer shop, Map<String, String> in) {
        JsonObject user = in.get("userId") == null ? null : shop.find("users", "userId", in.get("userId"));
        if (user == null) {
            throw new Reply.Fail("201", "请先登录");
        }
        return user;
    }

    private static String text(JsonElement value) {
        return value == null || value.isJsonNull() ? "null" : value.getAsString();
    }

    private static int count(String value) {
        try {
            int n = Integer.parseInt(value);
            if (n > 0) return n;
        } catch (NumberFormatException e) {
            // falls through to the error below
        }
        throw new Reply.Fail("201", "商品数量有误");
    }
}
