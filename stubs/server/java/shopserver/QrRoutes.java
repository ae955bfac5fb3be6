package shopserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Scanned codes: paying a manager (a topManagerId code's VipPayActivity). The payment is kept in
 * table managerPays {payId, orderNum, userId, topManagerId, payMoney, orderPayType, payState "0"
 * unpaid / "1" paid, insertTime}; the billing stand-ins never pay, so it stays unpaid. The answer
 * is a flat PayInfoBean: Alipay (orderPayType "0") gets payChannel 0 with an orderString, WeChat
 * payChannel 1 (UnifyPay) with a payCode. (Registering with an invitation code is
 * UserRoutes.register, which keeps invitationUserId.)
 */
final class QrRoutes {
    private QrRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/home/payManager", QrRoutes::payManager);
    }

    /** userId, topManagerId, payMoney, orderPayType → an unpaid payment to the manager. */
    static JsonObject payManager(ShopServer shop, Map<String, String> in) {
        if (shop.find("users", "userId", in.get("userId")) == null) {
            throw new Reply.Fail("201", "请先登录");
        }
        if (shop.find("users", "userId", in.get("topManagerId")) == null) {
            throw new Reply.Fail("201", "收款人不存在");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(in.get("payMoney")).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            money = BigDecimal.ZERO;
        }
        if (money.signum() <= 0) {
            throw new Reply.Fail("201", "请输入正确的付款金额");
        }
        Date now = new Date();
        String num = "M" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + (shop.table("managerPays").size() + 1);
        JsonObject pay = new JsonObject();
        pay.addProperty("payId", String.valueOf(shop.table("managerPays").size() + 1));
        pay.addProperty("orderNum", num);
        pay.addProperty("userId", in.get("userId"));
        pay.addProperty("topManagerId", in.get("topManagerId"));
        pay.addProperty("payMoney", money.toPlainString());
        pay.addProperty("orderPayType", "0".equals(in.get("orderPayType")) ? "0" : "1");
        pay.addProperty("payState", "0");
        pay.addProperty("insertTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        shop.table("managerPays").add(pay);

        JsonObject answer = Reply.ok("下单成功", null);
        answer.addProperty("orderNum", num);
        answer.addProperty("insertTime", pay.get("insertTime").getAsString());
        answer.addProperty("orderPaymentAll", money);
        if ("0".equals(pay.get("orderPayType").getAsString())) {
            answer.addProperty("payChannel", 0);
            answer.addProperty("orderString", "out_trade_no=" + num + "&total_amount=" + money.toPlainString());
        } else {
            answer.addProperty("payChannel", 1);
            answer.addProperty("payCode", "{\"merOrderId\":\"" + num + "\",\"totalAmount\":\"" + money.toPlainString() + "\"}");
        }
        return answer;
    }
}
