package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * The category tree of the classify tab: its first level is the home categories (classifies.json),
 * its second level subclassifies.json (classifyParid the first-level id, productIds its goods).
 */
final class ClassifyRoutes {
    private ClassifyRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/product/getClassify", ClassifyRoutes::getClassify);
        shop.route("/app/product/getSubordinateClassify", ClassifyRoutes::getSubordinateClassify);
    }

    /** 一级分类: every first-level category. */
    static JsonObject getClassify(ShopServer shop, Map<String, String> in) {
        JsonArray list = new JsonArray();
        for (JsonObject row : shop.table("classifies")) list.add(row);
        return Reply.ok(list);
    }

    /** classifyId of a first-level category → {classifyId, classifyName, list: its second level}. */
    static JsonObject getSubordinateClassify(ShopServer shop, Map<String, String> in) {
        JsonObject parent = shop.find("classifies", "classifyId", in.get("classifyId"));
        if (parent == null) {
            throw new Reply.Fail("201", "分类不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : shop.rows("subclassifies", "classifyParid", in.get("classifyId"))) {
            JsonObject sub = row.deepCopy();
            sub.remove("productIds");
            list.add(sub);
        }
        JsonObject data = new JsonObject();
        data.add("classifyId", parent.get("classifyId"));
        data.add("classifyName", parent.get("classifyName"));
        data.add("list", list);
        return Reply.ok(data);
    }

    /** Whether the product is of the category: its first-level classifyId, or a second level listing it. */
    static boolean holds(ShopServer shop, JsonObject product, String classifyId) {
        if (product.get("classifyId").getAsString().equals(classifyId)) return true;
        JsonObject sub = shop.find("subclassifies", "classifyId", classifyId);
        return sub != null && sub.getAsJsonArray("productIds").contains(new JsonPrimitive(product.get("productId").getAsString()));
    }
}
