package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cart (table carts {cartId, userId, productId, skuId, productNum}), the goods recommended
 * under it and the user's browse history (table browses {userId, productId, insertTime}).
 *
 * <p>The cart tab reads its rows from /app/home/index with the userId: that answer is the home
 * one (ProductRoutes) with isStandard "1" and productSkus the user's cart rows joined with their
 * products' SKUs (skuNum the stock, currentNum the count in the cart); without a known user,
 * isStandard "0" (the cart shows its login prompt).
 */
final class CartRoutes {
    private CartRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/home/index", CartRoutes::homeIndex);
        shop.route("/app/product/editCart", CartRoutes::editCart);
        shop.route("/app/product/delCart", CartRoutes::delCart);
        shop.route("/app/product/getRecommendProductList", CartRoutes::getRecommendProductList);
        shop.route("/app/user/getBrowseRecord", CartRoutes::getBrowseRecord);
        shop.route("/app/user/delBrowseRecord", CartRoutes::delBrowseRecord);
    }

    static JsonObject homeIndex(ShopServer shop, Map<String, String> in) {
        JsonObject answer = ProductRoutes.homeIndex(shop, in);
        JsonObject home = answer.getAsJsonObject("data");
        String userId = in.get("userId");
        boolean known = userId != null && shop.find("users", "userId", userId) != null;
        home.addProperty("isStandard", known ? "1" : "0");
        if (known) {
            JsonArray rows = new JsonArray();
            for (JsonObject cart : shop.rows("carts", "userId", userId)) {
                JsonObject row = sku(shop, cart.get("productId").getAsString(), cart.get("skuId").getAsString());
                row.addProperty("cartId", cart.get("cartId").getAsString());
                row.addProperty("currentNum", Integer.parseInt(cart.get("productNum").getAsString()));
                rows.add(row);
            }
            home.add("productSkus", rows);
        }
        return answer;
    }

    /** A copy of the product's SKU. */
    private static JsonObject sku(ShopServer shop, String productId, String skuId) {
        JsonObject product = shop.find("products", "productId", productId);
        for (JsonElement sku : product.getAsJsonArray("productSkus")) {
            if (sku.getAsJsonObject().get("skuId").getAsString().equals(skuId)) {
                return sku.getAsJsonObject().deepCopy();
            }
        }
        throw new Reply.Fail("500", "商品规格不存在");
    }

    /** 修改购物车数量: cartId, productNum (at least 1). */
    static JsonObject editCart(ShopServer shop, Map<String, String> in) {
        JsonObject cart = shop.find("carts", "cartId", in.get("cartId"));
        if (cart == null) throw new Reply.Fail("500", "购物车中没有该商品");
        if (Integer.parseInt(in.get("productNum")) < 1) throw new Reply.Fail("500", "数量不能小于1");
        cart.addProperty("productNum", in.get("productNum"));
        return Reply.ok("修改成功", null);
    }

    /** 删除购物车商品: cartIds, comma-separated. */
    static JsonObject delCart(ShopServer shop, Map<String, String> in) {
        for (String cartId : in.get("cartIds").split(",")) {
            shop.table("carts").removeAll(shop.rows("carts", "cartId", cartId));
        }
        return Reply.ok("删除成功", null);
    }

    /** 推荐商品: page pageNum (from 1) of pageSize goods; past the end, an empty page. */
    static JsonObject getRecommendProductList(ShopServer shop, Map<String, String> in) {
        return Reply.ok(page(shop.table("products"), in));
    }

    /** 浏览记录: the goods the user viewed, newest first. */
    static JsonObject getBrowseRecord(ShopServer shop, Map<String, String> in) {
        List<JsonObject> browses = new ArrayList<>(shop.rows("browses", "userId", in.get("userId")));
        browses.sort((a, b) -> b.get("insertTime").getAsString().compareTo(a.get("insertTime").getAsString()));
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject browse : browses) {
            JsonObject product = shop.find("products", "productId", browse.get("productId").getAsString());
            if (product != null) goods.add(product);
        }
        return Reply.ok(page(goods, in));
    }

    /** 删除浏览记录: userId, and productId for one good (else all of the user's). */
    static JsonObject delBrowseRecord(ShopServer shop, Map<String, String> in) {
        List<JsonObject> rows = shop.rows("browses", "userId", in.get("userId"));
        if (in.get("productId") != null) rows.removeIf(row -> !row.get("productId").getAsString().equals(in.get("productId")));
        shop.table("browses").removeAll(rows);
        return Reply.ok("删除成功", null);
    }

    /** Page pageNum of pageSize rows (all when no pageSize is sent), without their SKUs. */
    private static JsonArray page(List<JsonObject> rows, Map<String, String> in) {
        int size = Integer.parseInt(in.getOrDefault("pageSize", String.valueOf(Math.max(rows.size(), 1))));
        int from = (Integer.parseInt(in.getOrDefault("pageNum", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, rows.size()); i++) {
            JsonObject good = rows.get(i).deepCopy();
            good.remove("productSkus");
            page.add(good);
        }
        return page;
    }
}
