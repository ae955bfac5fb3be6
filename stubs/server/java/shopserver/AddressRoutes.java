package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Delivery addresses (table addresses, one default per user) and the region tree (table areas:
 * addressId, addressName, parentId "0" at the top) that the address picker and the area agent
 * lists walk.
 */
final class AddressRoutes {
    private static final String[] FIELDS = {"userName", "userPhone", "addressArea", "addressDetail", "addressIds", "defaultType"};

    private AddressRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/user/getUserAddress", AddressRoutes::getUserAddress);
        shop.route("/app/user/saveUserAddress", AddressRoutes::saveUserAddress);
        shop.route("/app/user/editUserAddress", AddressRoutes::editUserAddress);
        shop.route("/app/user/delUserAddress", AddressRoutes::delUserAddress);
        shop.route("/app/genericClass/searchArea", AddressRoutes::searchArea);
    }

    /** The user's addresses, oldest first. */
    static JsonObject getUserAddress(ShopServer shop, Map<String, String> in) {
        return Reply.ok(shop.rows("addresses", "userId", user(shop, in)));
    }

    /** A new address; made the default when defaultType is "1". */
    static JsonObject saveUserAddress(ShopServer shop, Map<String, String> in) {
        String userId = user(shop, in);
        JsonObject row = new JsonObject();
        int id = 0;
        for (JsonObject a : shop.table("addresses")) {
            id = Math.max(id, Integer.parseInt(a.get("userAddressId").getAsString()));
        }
        row.addProperty("userAddressId", String.valueOf(id + 1));
        row.addProperty("userId", userId);
        row.addProperty("defaultType", "0");
        fill(shop, row, in, true);
        row.addProperty("insertTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        shop.table("addresses").add(row);
        return Reply.ok("保存成功", null);
    }

    /** Changes the user's address userAddressId; defaultType "1" makes it the only default. */
    static JsonObject editUserAddress(ShopServer shop, Map<String, String> in) {
        fill(shop, address(shop, in), in, false);
        return Reply.ok("修改成功", null);
    }

    static JsonObject delUserAddress(ShopServer shop, Map<String, String> in) {
        shop.table("addresses").remove(address(shop, in));
        return Reply.ok("删除成功", null);
    }

    /** The regions under addressId (the top level when absent). */
    static JsonObject searchArea(ShopServer shop, Map<String, String> in) {
        String parent = in.get("addressId") == null || in.get("addressId").isEmpty() ? "0" : in.get("addressId");
        JsonArray areas = new JsonArray();
        for (JsonObject area : shop.rows("areas", "parentId", parent)) {
            JsonObject a = new JsonObject();
            a.add("addressId", area.get("addressId"));
            a.add("addressName", area.get("addressName"));
            areas.add(a);
        }
        return Reply.ok(areas);
    }

    private static String user(ShopServer shop, Map<String, String> in) {
        String userId = in.get("userId");
        if (userId == null || shop.find("users", "userId", userId) == null) {
            throw new Reply.Fail("500", "用户不存在");
        }
        return userId;
    }

    private static JsonObject address(ShopServer shop, Map<String, String> in) {
        String userId = user(shop, in);
        for (JsonObject a : shop.rows("addresses", "userAddressId", String.valueOf(in.get("userAddressId")))) {
            if (a.get("userId").getAsString().equals(userId)) return a;
        }
        throw new Reply.Fail("500", "地址不存在");
    }

    /** Copies the sent fields (name and phone must not be empty, nor missing from a new one); a default clears the user's others. */
    private static void fill(ShopServer shop, JsonObject row, Map<String, String> in, boolean create) {
        for (String field : new String[]{"userName", "userPhone"}) {
            if ((create || in.containsKey(field)) && (in.get(field) == null || in.get(field).trim().isEmpty())) {
                throw new Reply.Fail("500", "请填写完整的收货信息");
            }
        }
        for (String field : FIELDS) {
            if (in.get(field) != null) row.addProperty(field, in.get(field));
        }
        if ("1".equals(in.get("defaultType"))) {
            List<JsonObject> mine = shop.rows("addresses", "userId", row.get("userId").getAsString());
            for (JsonObject other : mine) {
                if (other != row) other.addProperty("defaultType", "0");
            }
        }
    }
}
