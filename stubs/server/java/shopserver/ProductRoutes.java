package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home and goods lists: /app/home/index (data/home.json with banners, labels, classifies and the
 * featured product of products.json) and the paged goods of getProductList and searchKeyWord.
 */
final class ProductRoutes {
    private ProductRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/home/index", ProductRoutes::homeIndex);
        shop.route("/app/product/getProductList", ProductRoutes::getProductList);
        shop.route("/app/product/searchKeyWord", ProductRoutes::searchKeyWord);
    }

    /**
     * 首页: HomeDataBean (back, bannerList, labelList, productClassifyList) and HomeGoodBean (url,
     * service, strings, isStandard, product and its productSkus: the featured product) in one.
     */
    static JsonObject homeIndex(ShopServer shop, Map<String, String> in) {
        JsonObject home = shop.table("home").get(0).deepCopy();
        JsonObject product = shop.find("products", "productId", home.remove("productId").getAsString()).deepCopy();
        home.add("productSkus", product.remove("productSkus"));
        home.add("product", product);
        home.add("bannerList", array(shop.table("banners")));
        home.add("labelList", array(shop.table("labels")));
        home.add("productClassifyList", array(shop.table("classifies")));
        return Reply.ok(home);
    }

    /** A page of the goods whose name holds productName, of classifyId, with labelId (each if sent). */
    static JsonObject getProductList(ShopServer shop, Map<String, String> in) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : shop.table("products")) {
            if (named(product, in.get("productName"))
                    && (in.get("classifyId") == null || ClassifyRoutes.holds(shop, product, in.get("classifyId")))
                    && (in.get("labelId") == null || product.getAsJsonArray("labelIds").contains(new JsonPrimitive(in.get("labelId"))))) {
                found.add(product);
            }
        }
        return Reply.ok(page(found, in));
    }

    /** 关键词搜索商品: a page of the goods whose name holds keyWord. */
    static JsonObject searchKeyWord(ShopServer shop, Map<String, String> in) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : shop.table("products")) {
            if (named(product, in.get("keyWord"))) found.add(product);
        }
        return Reply.ok(page(found, in));
    }

    private static boolean named(JsonObject product, String part) {
        return part == null || product.get("productName").getAsString().contains(part);
    }

    /** Page pageNum (from 1) of pageSize rows as GoodBean (no SKUs); past the end, an empty page. */
    private static JsonArray page(List<JsonObject> rows, Map<String, String> in) {
        int size = Integer.parseInt(in.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(in.getOrDefault("pageNum", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, rows.size()); i++) {
            JsonObject good = rows.get(i).deepCopy();
            good.remove("productSkus");
            page.add(good);
        }
        return page;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonElement row : rows) array.add(row);
        return array;
    }
}
