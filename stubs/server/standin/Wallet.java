/*
 * Backend stand-in, the wallet and the VIP application. A user has one balance (the users' `balance`, which payOrder
 * also moves); each move is a bill in table "bills" (uid, type 1 out / 2 top-up / 3 refund, money, title, time), listed
 * by getBalanceDetailsList (state: the type). A top-up (addUserMoney, chongzhiCreateOrder) is a row of table "topUps"
 * (orderNum, uid, money, status 0 unpaid / 1 paid) that only BeeCloud's webhook, telling of its bill paid, credits:
 * chongzhiOrderPay answers the parameters a WeChat or Alipay app would take, and with none here it stays unpaid.
 * A withdrawal to Alipay (applayRecharge, asked from 我的团队; /authc/api/recharge/withdrawal, from 我的收益) is a row
 * of table "withdrawals" drawn on the earnings left, not the balance; one above them is refused. The team a user
 * brought (table "team": uid, name, cover, money, time), the earnings (table "earnings": uid, type 3 share /
 * 4 promotion / 20 pattern, money, title, time; "masterEarnings"), getUserInfo's totals of them (money1 promotion,
 * money2 share, money and amount all earned less the withdrawals from it, sum the team), the
 * performance summed from them by all, this month and today (getYeji), and the VIP applications (vipShenqing,
 * table "vipApplications", left to review). Lists are newest first, 10 a page.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import standin.Backend.Fail;
import standin.Backend.Req;

class Wallet {

    private static final int PAGE = 10;

    static void register(Backend backend) {
        backend.on("getBalanceDetailsList", req -> page(req, mine(backend, "bills", req.str("uid"), req.str("state"))));
        backend.on("addUserMoney", req -> topUp(backend, req));
        backend.on("/api/erqi/chongzhiCreateOrder", req -> topUp(backend, req));
        backend.on("/api/erqi/chongzhiOrderPay", req -> payInfo(backend, req));
        backend.on("/beecloud/webhook", req -> paid(backend, req));
        backend.on("applayRecharge", req -> withdraw(backend, req));
        backend.on("/authc/api/recharge/withdrawal", req -> withdraw(backend, req));
        backend.on("getMyTeam", req -> page(req, mine(backend, "team", req.str("uid"), null)));
        backend.on("getAmountDetails", req -> page(req, mine(backend, "earnings", req.str("uid"), req.str("type"))));
        backend.on("/api/erqi/getDashiShouyiPage", req -> page(req, mine(backend, "masterEarnings", req.str("uid"), null)));
        backend.on("/api/erqi/getYeji", req -> performance(backend, backend.user(req)));
        backend.on("/api/erqi/vipShenqing", req -> {
            JsonObject application = req.params.deepCopy();
            application.addProperty("uid", backend.user(req).get("id").getAsString());
            application.addProperty("status", "0");
            application.addProperty("time", now());
            backend.table("vipApplications").add(application);
            return null;
        });
    }

    /** Records a move of the user's balance as a bill. */
    static void bill(Backend backend, JsonObject user, String type, BigDecimal money, String title) {
        JsonObject bill = new JsonObject();
        bill.addProperty("id", backend.newId());
        bill.addProperty("uid", user.get("id").getAsString());
        bill.addProperty("type", type);
        bill.addProperty("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        bill.addProperty("title", title);
        bill.addProperty("time", now());
        backend.table("bills").add(bill);
    }

    private static Object topUp(Backend backend, Req req) {
        JsonObject user = backend.user(req);
        JsonObject topUp = new JsonObject();
        topUp.addProperty("orderNum", "CZ" + backend.newId());
        topUp.addProperty("uid", user.get("id").getAsString());
        topUp.addProperty("money", amount(req.str("money")).toPlainString());
        topUp.addProperty("status", "0");
        topUp.addProperty("time", now());
        backend.table("topUps").add(topUp);
        return Backend.one("orderNum", topUp.get("orderNum").getAsString());
    }

    /** What the payment app would take: WeChat's prepay (payType 1) or Alipay's order string (2). */
    private static Object payInfo(Backend backend, Req req) {
        JsonObject topUp = backend.find("topUps", "orderNum", req.str("orderNumber"));
        if (topUp == null || !topUp.get("uid").getAsString().equals(backend.user(req).get("id").getAsString())) {
            throw new Fail("订单不存在");
        }
        if ("1".equals(topUp.get("status").getAsString())) {
            throw new Fail("订单已支付");
        }
        String orderNum = topUp.get("orderNum").getAsString();
        if ("1".equals(req.str("payType"))) {
            // WeChat's app payment takes a prepayid issued by WeChat and a sign made with the
            // merchant's key. This stub passes the order number as prepayid, fixed appid and
            // partnerid, and no signature, so no payment can go through and the top-up stays
            // unpaid.
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wxstandin");
            wx.addProperty("partnerid", "standin");
            wx.addProperty("prepayid", orderNum);
            wx.addProperty("noncestr", backend.newId());
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "");
            return Backend.one("payInfo", wx);
        }
        // Alipay's app order string carries app_id, method and biz_content, with out_trade_no and
        // total_amount inside it, and a sign. This stub gives only the order number and the money,
        // unsigned, so the Alipay app cannot pay it.
        return Backend.one("payInfo", "out_trade_no=" + orderNum + "&total_amount=" + topUp.get("money").getAsString());
    }

    /** BeeCloud's webhook: the bill (the top-up's orderNum and four digits) was paid; the balance grows once. */
    private static Object paid(Backend backend, Req req) {
        String billNum = String.valueOf(req.str("transaction_id"));
        for (int i = 0; i < backend.table("topUps").size(); i++) {
            JsonObject topUp = backend.table("topUps").get(i).getAsJsonObject();
            if (billNum.startsWith(topUp.get("orderNum").getAsString()) && "0".equals(topUp.get("status").getAsString())) {
                topUp.addProperty("status", "1");
                JsonObject user = backend.find("users", "id", topUp.get("uid").getAsString());
                BigDecimal money = new BigDecimal(topUp.get("money").getAsString());
                user.addProperty("balance", new BigDecimal(user.get("balance").getAsString()).add(money).toPlainString());
                bill(backend, user, "2", money, "余额充值");
                return null;
            }
        }
        throw new Fail("订单不存在");
    }

    /** A withdrawal from the earnings left; the balance stays. */
    private static Object withdraw(Backend backend, Req req) {
        JsonObject user = backend.user(req);
        BigDecimal money = amount(req.str("money"));
        if (money.compareTo(earned(backend, user.get("id").getAsString())) > 0) {
            throw new Fail("提现金额不能大于可提现收益");
        }
        JsonObject withdrawal = new JsonObject();
        for (String name : Arrays.asList("uid", "number", "realName")) {
            withdrawal.addProperty(name, req.str(name));
        }
        withdrawal.addProperty("money", money.toPlainString());
        withdrawal.addProperty("time", now());
        backend.table("withdrawals").add(withdrawal);
        return Backend.one("resultNote", "提现申请已提交");
    }

    /** getUserInfo's totals of the user's earnings and team. */
    static void totals(Backend backend, JsonObject user) {
        String uid = user.get("id").getAsString();
        user.addProperty("money1", sum(rows(backend, "earnings", uid, "4", "")));
        user.addProperty("money2", sum(rows(backend, "earnings", uid, "3", "")));
        String earned = earned(backend, uid).toPlainString();
        user.addProperty("money", earned);
        user.addProperty("amount", earned);
        user.addProperty("sum", String.valueOf(rows(backend, "team", uid, null, "").size()));
    }

    /** All the user earned less what was withdrawn from it. */
    private static BigDecimal earned(Backend backend, String uid) {
        BigDecimal earned = new BigDecimal(sum(rows(backend, "earnings", uid, null, "")));
        return earned.subtract(new BigDecimal(sum(rows(backend, "withdrawals", uid, null, ""))));
    }

    /** The user's team, earnings and the users brought, summed over all time, this month and today. */
    private static JsonObject performance(Backend backend, JsonObject user) {
        String uid = user.get("id").getAsString();
        String today = now().substring(0, 10);
        JsonObject o = new JsonObject();
        String[][] periods = {{"all", ""}, {"benyue", today.substring(0, 7)}, {"benri", today}};
        for (String[] period : periods) {
            o.addProperty(period[0] + "Users", String.valueOf(rows(backend, "team", uid, null, period[1]).size()));
            o.addProperty(period[0] + "BillMoney", sum(rows(backend, "earnings", uid, null, period[1])));
            o.addProperty(period[0] + "FenxiaoMoney", sum(rows(backend, "earnings", uid, "3", period[1])));
            o.addProperty(period[0] + "TuiguangMoney", sum(rows(backend, "earnings", uid, "4", period[1])));
        }
        return o;
    }

    /** The user's rows of the table (of the type, when one is asked), newest first, with the time as createDate too. */
    private static JsonArray mine(Backend backend, String table, String uid, String type) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : rows(backend, table, uid, type, "")) {
            JsonObject shown = row.deepCopy();
            shown.add("createDate", row.get("time"));
            rows.add(shown);
        }
        return rows;
    }

    private static List<JsonObject> rows(Backend backend, String table, String uid, String type, String period) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray all = backend.table(table);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (row.get("uid").getAsString().equals(uid) && (empty(type) || type.equals(row.get("type").getAsString()))
                    && row.get("time").getAsString().startsWith(period)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static String sum(List<JsonObject> rows) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            sum = sum.add(new BigDecimal(row.get("money").getAsString()));
        }
        return sum.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A page of rows for nowPage (or pageNo): dataList and totalPage. */
    private static JsonObject page(Req req, JsonArray rows) {
        return Backend.page(req, rows, PAGE);
    }

    private static BigDecimal amount(String money) {
        try {
            BigDecimal amount = new BigDecimal(money).setScale(2, RoundingMode.HALF_UP);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (RuntimeException e) {
            // not a number: refused below
        }
        throw new Fail("请输入正确的金额");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
