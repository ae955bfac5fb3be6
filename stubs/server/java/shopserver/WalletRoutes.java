package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The wallet: balance (users.userCash) and frozen amounts (wallets), withdrawals that lower the
 * balance (cashes), vouchers that can be given to another user by phone (coupons), bills, dividends,
 * withdrawal accounts (accounts) and the system texts by key (system).
 */
final class WalletRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private WalletRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/user/getUserWallet", WalletRoutes::wallet);
        shop.route("/app/user/saveUsercashTemp", WalletRoutes::withdraw);
        shop.route("/app/user/getUsercash", WalletRoutes::cashes);
        shop.route("/app/user/getUserCashCouponList", WalletRoutes::coupons);
        shop.route("/app/user/giveCoupon", WalletRoutes::giveCoupon);
        shop.route("/app/user/giveCouponData", WalletRoutes::couponData);
        shop.route("/app/user/getMyBill", WalletRoutes::bills);
        shop.route("/app/user/getUserDividendList", WalletRoutes::dividends);
        shop.route("/app/user/getUserAccount", WalletRoutes::account);
        shop.route("/app/user/saveUserAccount", WalletRoutes::saveAccount);
        shop.route("/app/user/getUserAccountSystemInfo", WalletRoutes::banks);
        shop.route("/app/genericClass/getSustemInfo", WalletRoutes::systemInfo);
    }

    private static JsonObject user(ShopServer shop, String userId) {
        JsonObject user = userId == null ? null : shop.find("users", "userId", userId);
        if (user == null) {
            throw new Reply.Fail("201", "用户不存在");
        }
        return user;
    }

    private static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static BigDecimal money(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The rows' system texts of the key: {systemValue, systemMsg}. */
    private static JsonArray texts(ShopServer shop, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject row : shop.rows("system", "systemKey", key)) {
            out.add(row);
        }
        return out;
    }

    /** The page (pageNum from 1, pageSize, default 10) of the rows, newest (last added) first. */
    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> in) {
        List<JsonObject> newest = new ArrayList<>(rows);
        Collections.reverse(newest);
        int num = in.get("pageNum") == null ? 1 : Integer.parseInt(in.get("pageNum"));
        int size = in.get("pageSize") == null ? 10 : Integer.parseInt(in.get("pageSize"));
        int from = Math.min((num - 1) * size, newest.size());
        return newest.subList(from, Math.min(from + size, newest.size()));
    }

    private static JsonObject wallet(ShopServer shop, Map<String, String> in) {
        JsonObject user = user(shop, in.get("userId"));
        JsonObject wallet = shop.find("wallets", "userId", in.get("userId"));
        JsonObject data = new JsonObject();
        data.addProperty("user_cash", str(user, "userCash"));
        data.addProperty("user_frozen", wallet == null ? "0.00" : str(wallet, "userFrozen"));
        data.add("frozenExplains", texts(shop, "WALLET_FROZEN"));
        data.add("moneyExplains", texts(shop, "WALLET_EXPLAIN"));
        data.add("mustSees", texts(shop, "WALLET_NOTICE"));
        JsonArray banner = new JsonArray();
        for (JsonObject row : shop.table("wallet_banners")) {
            banner.add(row);
        }
        data.add("banner", banner);
        return Reply.ok(data);
    }

    /**
     * userId, cashMoney, account "alipayAccount,realName": lowers the balance by the amount and
     * records the withdrawal (under review) and its bill line.
     */
    private static JsonObject withdraw(ShopServer shop, Map<String, String> in) {
        JsonObject user = user(shop, in.get("userId"));
        BigDecimal amount = money(in.get("cashMoney"));
        if (amount == null || amount.signum() <= 0) {
            throw new Reply.Fail("201", "请输入正确的提现金额");
        }
        String[] account = in.get("account") == null ? new String[0] : in.get("account").split(",", 2);
        if (account.length < 2 || account[0].trim().isEmpty() || account[1].trim().isEmpty()) {
            throw new Reply.Fail("201", "请填写支付宝账号和姓名");
        }
        BigDecimal cash = money(str(user, "userCash"));
        if (amount.compareTo(cash) > 0) {
            throw new Reply.Fail("201", "提现金额不能大于可提现余额");
        }
        user.addProperty("userCash", cash.subtract(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        JsonObject row = new JsonObject();
        row.addProperty("cashId", String.valueOf(shop.table("cashes").size() + 1));
        row.addProperty("userId", in.get("userId"));
        row.addProperty("cashMoney", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        row.addProperty("account", account[0].trim());
        row.addProperty("userName", account[1].trim());
        row.addProperty("cashType", "1");
        row.addProperty("cashState", "0");
        row.addProperty("insertTime", now());
        shop.table("cashes").add(row);
        JsonObject bill = new JsonObject();
        bill.addProperty("userId", in.get("userId"));
        bill.addProperty("billName", "提现到支付宝");
        bill.addProperty("billMoney", str(row, "cashMoney"));
        bill.addProperty("billType", "2");
        bill.addProperty("insertTime", str(row, "insertTime"));
        shop.table("bills").add(bill);
        return Reply.ok("提现申请已提交", null);
    }

    private static JsonObject cashes(ShopServer shop, Map<String, String> in) {
        user(shop, in.get("userId"));
        return Reply.ok(page(shop.rows("cashes", "userId", in.get("userId")), in));
    }

    /**
     * type "0": the unused vouchers received, toType the source ("0" from a friend, "1" order
     * rebate); type "1": the spent ones, toType "0" used (state "1"), "1" given away (state "2").
     */
    private static JsonObject coupons(ShopServer shop, Map<String, String> in) {
        user(shop, in.get("userId"));
        boolean spent = "1".equals(in.get("type"));
        String toType = in.get("toType") == null ? "0" : in.get("toType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : shop.rows("coupons", "userId", in.get("userId"))) {
            boolean match = spent ? str(row, "state").equals(String.valueOf(Integer.parseInt(toType) + 1))
                    : "0".equals(str(row, "state")) && toType.equals(str(row, "source"));
            if (match) {
                found.add(row);
            }
        }
        return Reply.ok(page(found, in));
    }

    /** userId, money, phone: one unused voucher of that amount goes to the user of the phone. */
    private static JsonObject giveCoupon(ShopServer shop, Map<String, String> in) {
        JsonObject user = user(shop, in.get("userId"));
        BigDecimal amount = money(in.get("money"));
        if (amount == null || amount.signum() <= 0) {
            throw new Reply.Fail("201", "请输入现金券面额");
        }
        JsonObject friend = in.get("phone") == null ? null : shop.find("users", "userPhone", in.get("phone"));
        if (friend == null) {
            throw new Reply.Fail("201", "该手机号未注册");
        }
        if (friend == user) {
            throw new Reply.Fail("201", "不能转赠给自己");
        }
        for (JsonObject row : shop.rows("coupons", "userId", in.get("userId"))) {
            if ("0".equals(str(row, "state")) && money(str(row, "couponMoney")).compareTo(amount) == 0) {
                row.addProperty("state", "2");
                row.addProperty("phone", in.get("phone"));
                JsonObject gift = row.deepCopy();
                gift.addProperty("couponId", String.valueOf(shop.table("coupons").size() + 1));
                gift.addProperty("userId", str(friend, "userId"));
                gift.addProperty("source", "0");
                gift.addProperty("state", "0");
                gift.addProperty("phone", str(user, "userPhone"));
                gift.addProperty("insertTime", now());
                shop.table("coupons").add(gift);
                return Reply.ok("转赠成功", null);
            }
        }
        throw new Reply.Fail("201", "没有该面额的现金券");
    }

    /** The user's voucher amounts: unused, frozen, all received, all spent. */
    private static JsonObject couponData(ShopServer shop, Map<String, String> in) {
        user(shop, in.get("userId"));
        BigDecimal unused = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal spent = BigDecimal.ZERO;
        for (JsonObject row : shop.rows("coupons", "userId", in.get("userId"))) {
            BigDecimal m = money(str(row, "couponMoney"));
            income = income.add(m);
            if ("0".equals(str(row, "state"))) {
                unused = unused.add(m);
            } else {
                spent = spent.add(m);
            }
        }
        JsonObject wallet = shop.find("wallets", "userId", in.get("userId"));
        JsonObject data = new JsonObject();
        data.addProperty("couponMoney", unused.setScale(2).toPlainString());
        data.addProperty("freezeMoney", wallet == null ? "0.00" : str(wallet, "couponFrozen"));
        data.addProperty("incomeMoney", income.setScale(2).toPlainString());
        data.addProperty("expensesMoney", spent.setScale(2).toPlainString());
        return Reply.ok(data);
    }

    /**
     * userId, pageNum, pageSize, [billType "1" income / "2" expense, time "yyyy-MM" (or a longer
     * prefix of insertTime)] → the income and expense totals of the time and a page of lines.
     */
    private static JsonObject bills(ShopServer shop, Map<String, String> in) {
        user(shop, in.get("userId"));
        String time = in.get("time");
        String type = in.get("billType");
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expenses = BigDecimal.ZERO;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : shop.rows("bills", "userId", in.get("userId"))) {
            if (time != null && !time.isEmpty() && !str(row, "insertTime").startsWith(time)) {
                continue;
            }
            if ("1".equals(str(row, "billType"))) {
                income = income.add(money(str(row, "billMoney")));
            } else {
                expenses = expenses.add(money(str(row, "billMoney")));
            }
            if (type == null || type.isEmpty() || type.equals(str(row, "billType"))) {
                found.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("income", income.setScale(2).toPlainString());
        data.addProperty("expenses", expenses.setScale(2).toPlainString());
        data.add("list", new com.google.gson.Gson().toJsonTree(page(found, in)));
        return Reply.ok(data);
    }

    private static JsonObject dividends(ShopServer shop, Map<String, String> in) {
        user(shop, in.get("userId"));
        return Reply.ok(page(shop.rows("dividends", "userId", in.get("userId")), in));
    }

    private static JsonObject findAccount(ShopServer shop, String userId, String bankType) {
        for (JsonObject row : shop.rows("accounts", "userId", userId)) {
            if (bankType != null && bankType.equals(str(row, "bankType"))) {
                return row;
            }
        }
        return null;
    }

    /** userId, bankType → the user's account of that type (fields absent if none yet). */
    private static JsonObject account(ShopServer shop, Map<String, String> in) {
        user(shop, in.get("userId"));
        JsonObject row = findAccount(shop, in.get("userId"), in.get("bankType"));
        JsonObject data = row == null ? new JsonObject() : row.deepCopy();
        data.add("cashExplanins", new JsonArray());
        return Reply.ok(data);
    }

    /** userId, userName, userAccount, bankType, [bank, bankOpen]: one account per user and type. */
    private static JsonObject saveAccount(ShopServer shop, Map<String, String> in) {
        user(shop, in.get("userId"));
        if (in.get("userName") == null || in.get("userName").isEmpty() || in.get("userAccount") == null
                || in.get("userAccount").isEmpty()) {
            throw new Reply.Fail("201", "请填写完整的账户信息");
        }
        JsonObject row = findAccount(shop, in.get("userId"), in.get("bankType"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("accountId", String.valueOf(shop.table("accounts").size() + 1));
            row.addProperty("userId", in.get("userId"));
            row.addProperty("bankType", in.get("bankType"));
            shop.table("accounts").add(row);
        }
        for (String field : new String[]{"userName", "userAccount", "bank", "bankOpen"}) {
            row.addProperty(field, in.get(field));
        }
        return Reply.ok("保存成功", row);
    }

    /** The banks a card can be added for (system texts BANK). */
    private static JsonObject banks(ShopServer shop, Map<String, String> in) {
        JsonArray banks = new JsonArray();
        for (JsonObject row : shop.rows("system", "systemKey", "BANK")) {
            banks.add(row.get("systemValue"));
        }
        JsonObject data = new JsonObject();
        data.add("bankList", banks);
        return Reply.ok(data);
    }

    /** systemKey → its system texts. */
    private static JsonObject systemInfo(ShopServer shop, Map<String, String> in) {
        return Reply.ok(texts(shop, in.get("systemKey")));
    }
}
