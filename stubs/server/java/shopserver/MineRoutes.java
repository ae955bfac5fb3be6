package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The mine tab and settings: its banner and notices (mine_banners, mine_notices), recommended goods
 * (products), profile edits, real-name (realnames {userId, realName, idCard}), uploaded pictures,
 * the user's collections (collections {userId, productId}) and invited users. (System texts, such as
 * the invite rules INVITE_RULE, come from the wallet's getSustemInfo.)
 */
final class MineRoutes {
    private MineRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/genericClass/searchUserBanner", MineRoutes::banner);
        shop.route("/app/goods/getRecommendGoods", MineRoutes::recommendGoods);
        shop.route("/app/user/editUser", MineRoutes::editUser);
        shop.route("/app/user/submitRealname", MineRoutes::submitRealname);
        shop.route("/app/genericClass/uploadImg", MineRoutes::uploadImg);
        shop.route("/app/user/getMyUserCollection", MineRoutes::collections);
        shop.route("/app/user/delUsercollection", MineRoutes::delCollection);
        shop.route("/app/user/invitationUsersPage", MineRoutes::invitedUsers);
    }

    /** (no body) → MineBannerEntity {banner [to_type, to_id, banner_url, banner_img], strings}. */
    static JsonObject banner(ShopServer shop, Map<String, String> in) {
        JsonObject data = new JsonObject();
        JsonArray banner = new JsonArray();
        shop.table("mine_banners").forEach(banner::add);
        data.add("banner", banner);
        JsonArray strings = new JsonArray();
        for (JsonObject notice : shop.table("mine_notices")) {
            strings.add(notice.get("text"));
        }
        data.add("strings", strings);
        return Reply.ok(data);
    }

    /** The page (pageNum from 1, pageSize, default 10) of the rows. */
    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> in) {
        int num = in.get("pageNum") == null ? 1 : Integer.parseInt(in.get("pageNum"));
        int size = in.get("pageSize") == null ? 10 : Integer.parseInt(in.get("pageSize"));
        int from = Math.min(rows.size(), Math.max(0, (num - 1) * size));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A product as a list row (RecomGoodBean / GoodBean): goods_id is its productId. */
    private static JsonObject good(JsonObject product) {
        JsonObject good = new JsonObject();
        good.add("goods_id", product.get("productId"));
        for (String field : new String[]{"productId", "productName", "productIntro", "productPrice", "productOriginalPrice", "productImg"}) {
            good.add(field, product.get(field));
        }
        return good;
    }

    /** pageNum, pageSize → a page of the shop's goods. */
    static JsonObject recommendGoods(ShopServer shop, Map<String, String> in) {
        JsonArray list = new JsonArray();
        for (JsonObject product : page(shop.table("products"), in)) {
            list.add(good(product));
        }
        return Reply.ok(list);
    }

    /**
     * userId and the fields to change: userNickname (not empty), userHeadimg, userSex, or userPhone
     * with the SMS code last sent to it (a phone not yet registered).
     */
    static JsonObject editUser(ShopServer shop, Map<String, String> in) {
        JsonObject user = UserRoutes.user(shop, in);
        if (in.containsKey("userNickname") && (in.get("userNickname") == null || in.get("userNickname").trim().isEmpty())) {
            throw new Reply.Fail("201", "请输入昵称");
        }
        if (in.containsKey("userPhone")) {
            String sent = shop.smsCode(in.get("userPhone"));
            if (sent == null || !sent.equals(in.get("code"))) {
                throw new Reply.Fail("201", "验证码错误");
            }
            if (shop.find("users", "userPhone", in.get("userPhone")) != null) {
                throw new Reply.Fail("201", "该手机号已注册");
            }
        }
        for (String field : new String[]{"userNickname", "userHeadimg", "userSex", "userPhone"}) {
            if (in.get(field) != null) {
                user.addProperty(field, in.get(field).trim());
            }
        }
        return Reply.ok("修改成功", null);
    }

    /** userId, realName, idCard (18 characters) → kept as the user's real name. */
    static JsonObject submitRealname(ShopServer shop, Map<String, String> in) {
        UserRoutes.user(shop, in);
        String name = in.get("realName") == null ? "" : in.get("realName").trim();
        String card = in.get("idCard") == null ? "" : in.get("idCard").trim();
        if (name.isEmpty()) {
            throw new Reply.Fail("201", "请输入真实姓名");
        }
        if (!card.matches("\\d{17}[\\dXx]")) {
            throw new Reply.Fail("201", "请输入正确的身份证号");
        }
        shop.table("realnames").removeAll(shop.rows("realnames", "userId", in.get("userId")));
        JsonObject row = new JsonObject();
        row.addProperty("userId", in.get("userId"));
        row.addProperty("realName", name);
        row.addProperty("idCard", card);
        shop.table("realnames").add(row);
        return Reply.ok("认证信息已提交", null);
    }

    /** multipart imgFile → data: the URL the picture is served back at. */
    static JsonObject uploadImg(ShopServer shop, Map<String, String> in) {
        if (in.get("imgFile") == null || in.get("imgFile").isEmpty()) {
            throw new Reply.Fail("201", "请选择图片");
        }
        return Reply.ok("上传成功", shop.keepUpload(in.get("imgFile").getBytes(StandardCharsets.ISO_8859_1)));
    }

    /** userId, pageNum, pageSize → the goods the user collected, newest first. */
    static JsonObject collections(ShopServer shop, Map<String, String> in) {
        UserRoutes.user(shop, in);
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject row : shop.rows("collections", "userId", in.get("userId"))) {
            JsonObject product = shop.find("products", "productId", row.get("productId").getAsString());
            if (product != null) {
                goods.add(0, good(product));
            }
        }
        JsonArray list = new JsonArray();
        page(goods, in).forEach(list::add);
        return Reply.ok(list);
    }

    /** userId, productId → the product is no longer collected. */
    static JsonObject delCollection(ShopServer shop, Map<String, String> in) {
        UserRoutes.user(shop, in);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : shop.rows("collections", "userId", in.get("userId"))) {
            if (row.get("productId").getAsString().equals(in.get("productId"))) {
                rows.add(row);
            }
        }
        if (rows.isEmpty()) {
            throw new Reply.Fail("201", "该商品未收藏");
        }
        shop.table("collections").removeAll(rows);
        return Reply.ok("取消收藏成功", null);
    }

    /** userId, pageNum, pageSize → the users whose invitationUserId is this user. */
    static JsonObject invitedUsers(ShopServer shop, Map<String, String> in) {
        UserRoutes.user(shop, in);
        JsonArray list = new JsonArray();
        for (JsonObject user : page(shop.rows("users", "invitationUserId", in.get("userId")), in)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"userId", "userNickname", "userHeadimg", "userPhone"}) {
                row.add(field, user.get(field));
            }
            list.add(row);
        }
        return Reply.ok(list);
    }
}
