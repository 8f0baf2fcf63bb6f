/*
 * Backend stand-in for the car-mat templates (板型, /api/erqi/...): their types (catalogue "banxingTypes", two levels
 * by pid), the templates (catalogue and published rows of "banxing": the author's uid, state 1 published, 0 saved),
 * searched by type or word; comments, likes (the liked ones are the user's favourites), forwards, complaints, and the
 * download: banxingCreateOrder writes an unpaid row of "banxingOrders", banxingOrderPay pays it by balance after
 * checking the pay password (typed as it is; the user's payPassword is its MD5), while WeChat and Alipay answer
 * unpaid; addBanxingXiazaiNum records a download. A template's file (wenjian) is a URL that this server serves.
 * getBanxingPage is answered here, over Home's plain list, with the user's like and the counts.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.Backend.Fail;
import standin.Backend.Req;

class Templates {

    private final Backend backend;

    private Templates(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend backend) {
        Templates t = new Templates(backend);
        backend.on("/api/erqi/getBanxingOneType", req -> Backend.one("dataList", t.types("0")));
        backend.on("/api/erqi/getBanxingTwoType", req -> Backend.one("dataList", t.types(req.str("oneId"))));
        backend.on("/api/erqi/getBanxingPage", req -> Home.page(req, t.published(req)));
        backend.on("/api/erqi/getBanxingDetails", req -> t.listed(t.template(req.str("id")), req.str("uid")));
        backend.on("/api/erqi/getBanxingPinglunPage", req -> Home.page(req, t.comments(req.str("id"))));
        backend.on("/api/erqi/banxingFabiaoPinglun", t::comment);
        backend.on("/api/erqi/banxingHongxin", t::like);
        backend.on("/api/erqi/addBanxingZhuanfaNum", req -> {
            JsonObject row = t.template(req.str("id"));
            row.addProperty("zhuanfaNum", String.valueOf(row.get("zhuanfaNum").getAsInt() + 1));
            return null;
        });
        backend.on("/api/erqi/banxingFabiaoTousu", t::complain);
        backend.on("/api/erqi/getBanxingUserTousuPage", req -> Home.page(req, t.complaints(req)));
        backend.on("/api/erqi/banxingFabu", t::publish);
        backend.on("/api/erqi/banxingCreateOrder", t::createOrder);
        backend.on("/api/erqi/banxingOrderPay", t::pay);
        backend.on("/api/erqi/addBanxingXiazaiNum", req -> {
            backend.user(req);
            t.template(req.str("id"));
            backend.table("banxingDownloads").add(t.mark(req.str("uid"), req.str("id")));
            return null;
        });
        backend.on("/api/erqi/myBanxingFabu", req -> Home.page(req, t.mine(req, "banxing", "uid", "id")));
        backend.on("/api/erqi/myBanxingXiazai", req -> Home.page(req, t.mine(req, "banxingDownloads", "uid", "banxingId")));
        backend.on("/api/erqi/myBanxingShoucang", req -> Home.page(req, t.mine(req, "banxingLikes", "uid", "banxingId")));
    }

    private JsonArray types(String pid) {
        JsonArray types = new JsonArray();
        for (JsonElement e : backend.table("banxingTypes")) {
            if (e.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                types.add(e);
            }
        }
        return types;
    }

    private JsonObject template(String id) {
        JsonObject row = backend.find("banxing", "id", id);
        if (row == null) {
            throw new Fail("板型不存在");
        }
        return row;
    }

    /** The published templates, the newest first, of a first-level type (oneId) or holding a word (keyword). */
    private JsonArray published(Req req) {
        String oneId = req.str("oneId");
        String keyword = req.str("keyword");
        JsonArray rows = new JsonArray();
        JsonArray all = backend.table("banxing");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = listed(all.get(i).getAsJsonObject(), req.str("uid"));
            if (!"1".equals(row.get("state").getAsString()) || oneId != null && !oneId.equals(row.get("oneId").getAsString())) {
                continue;
            }
            if (keyword == null || (row.get("oneName").getAsString() + row.get("twoName").getAsString() + row.get("pinpai").getAsString()
                    + row.get("chexi").getAsString() + row.get("nianfen").getAsString() + row.get("beizhu").getAsString()).contains(keyword)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A template as the lists and the detail read it: type names, author, counts, and whether uid liked it. */
    private JsonObject listed(JsonObject row, String uid) {
        JsonObject o = row.deepCopy();
        o.addProperty("banxingId", row.get("id").getAsString());
        o.add("oneName", name(row.get("oneId").getAsString()));
        o.add("twoName", name(row.get("twoId").getAsString()));
        JsonObject author = backend.find("users", "id", row.get("uid").getAsString());
        o.add("nickname", author == null ? null : author.get("nickName"));
        o.add("headimg", author == null ? null : author.get("icon"));
        o.addProperty("ifMianfei", new BigDecimal(row.get("money").getAsString()).signum() == 0 ? "1" : "0");
        String id = row.get("id").getAsString();
        o.addProperty("honhxinNum", String.valueOf(count("banxingLikes", id, null)));
        o.addProperty("pinglunNum", String.valueOf(count("banxingComments", id, null)));
        o.addProperty("tousuNum", String.valueOf(count("banxingComplaints", id, null)));
        o.addProperty("xiazaiNum", String.valueOf(count("banxingDownloads", id, null)));
        o.addProperty("ifHongxin", uid != null && count("banxingLikes", id, uid) > 0 ? "1" : "0");
        BigDecimal shouyi = BigDecimal.ZERO;
        for (JsonElement e : backend.table("banxingOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("banxingId").getAsString().equals(id) && "1".equals(order.get("state").getAsString())) {
                shouyi = shouyi.add(new BigDecimal(order.get("money").getAsString()));
            }
        }
        o.addProperty("shouyi", shouyi.toPlainString());
        return o;
    }

    private JsonElement name(String typeId) {
        JsonObject type = backend.find("banxingTypes", "id", typeId);
        return type == null ? null : type.get("name");
    }

    /** The rows of a table about template id (by uid too when uid is given). */
    private int count(String table, String id, String uid) {
        int n = 0;
        for (JsonElement e : backend.table(table)) {
            JsonObject row = e.getAsJsonObject();
            n += row.get("banxingId").getAsString().equals(id) && (uid == null || row.get("uid").getAsString().equals(uid)) ? 1 : 0;
        }
        return n;
    }

    /** A row of who did what to which template, and when. */
    private JsonObject mark(String uid, String banxingId) {
        JsonObject row = new JsonObject();
        row.addProperty("id", backend.newId());
        row.addProperty("uid", uid);
        row.addProperty("banxingId", banxingId);
        row.addProperty("createDate", now());
        return row;
    }

    private JsonArray comments(String id) {
        JsonArray rows = new JsonArray();
        JsonArray all = backend.table("banxingComments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject comment = all.get(i).getAsJsonObject().deepCopy();
            if (comment.get("banxingId").getAsString().equals(id)) {
                JsonObject user = backend.find("users", "id", comment.get("uid").getAsString());
                comment.add("nickname", user.get("nickName"));
                comment.add("headimg", user.get("icon"));
                rows.add(comment);
            }
        }
        return rows;
    }

    private Object comment(Req req) {
        backend.user(req);
        template(req.str("id"));
        if (req.str("content") == null || req.str("content").trim().isEmpty()) {
            throw new Fail("请输入评论内容");
        }
        JsonObject row = mark(req.str("uid"), req.str("id"));
        row.addProperty("content", req.str("content"));
        backend.table("banxingComments").add(row);
        return null;
    }

    /** Likes the template, or takes the user's like back. */
    private Object like(Req req) {
        backend.user(req);
        template(req.str("id"));
        JsonArray likes = backend.table("banxingLikes");
        for (int i = 0; i < likes.size(); i++) {
            JsonObject like = likes.get(i).getAsJsonObject();
            if (like.get("banxingId").getAsString().equals(req.str("id")) && like.get("uid").getAsString().equals(req.str("uid"))) {
                likes.remove(i);
                return null;
            }
        }
        likes.add(mark(req.str("uid"), req.str("id")));
        return null;
    }

    private Object complain(Req req) {
        backend.user(req);
        template(req.str("banxingId"));
        JsonObject row = mark(req.str("uid"), req.str("banxingId"));
        row.addProperty("title", req.str("title"));
        row.addProperty("content", req.str("content"));
        row.addProperty("state", "0");
        backend.table("banxingComplaints").add(row);
        return null;
    }

    /** The user's complaints, the newest first, each with its template; of one state when state is given. */
    private JsonArray complaints(Req req) {
        JsonObject user = backend.user(req);
        JsonArray rows = new JsonArray();
        JsonArray all = backend.table("banxingComplaints");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject complaint = all.get(i).getAsJsonObject();
            String state = req.str("state");
            if (complaint.get("uid").equals(user.get("id")) && (state == null || state.equals(complaint.get("state").getAsString()))) {
                JsonObject row = listed(template(complaint.get("banxingId").getAsString()), null);
                for (String name : new String[] {"id", "title", "content", "createDate", "state"}) {
                    row.add(name, complaint.get(name));
                }
                row.add("tousuNickname", user.get("nickName"));
                row.add("tousuHeadimg", user.get("icon"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The templates of a table's rows that belong to the user (field uid), the newest first. */
    private JsonArray mine(Req req, String table, String uidField, String templateIdField) {
        JsonObject user = backend.user(req);
        JsonArray rows = new JsonArray();
        JsonArray all = backend.table(table);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            String id = row.get(templateIdField).getAsString();
            boolean listedAlready = false;
            for (JsonElement r : rows) {
                listedAlready |= r.getAsJsonObject().get("banxingId").getAsString().equals(id);
            }
            if (row.get(uidField).equals(user.get("id")) && !listedAlready) {
                rows.add(listed(template(id), user.get("id").getAsString()));
            }
        }
        return rows;
    }

    /** Publishes (state 1) or saves (state 0) a template; its pictures come as "a|b". */
    private Object publish(Req req) {
        backend.user(req);
        if (name(String.valueOf(req.str("oneId"))) == null || name(String.valueOf(req.str("twoId"))) == null) {
            throw new Fail("请选择类目");
        }
        if (req.str("wenjian") == null || req.str("wenjian").isEmpty()) {
            throw new Fail("请上传板型文件");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", backend.newId());
        for (String name : new String[] {"uid", "oneId", "twoId", "pinpai", "chexi", "nianfen", "zuowei", "beizhu", "wenjian",
                "leixing", "zhuanzaichuchu", "xiazaishuoming", "state"}) {
            row.addProperty(name, req.str(name) == null ? "" : req.str(name));
        }
        String money = req.str("money") == null || req.str("money").isEmpty() ? "0" : req.str("money");
        row.addProperty("money", new BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonArray imgs = new JsonArray();
        for (String img : String.valueOf(req.str("imgs")).split("\\|")) {
            if (!img.isEmpty() && !"null".equals(img)) {
                imgs.add(img);
            }
        }
        row.add("imgs", imgs);
        row.addProperty("zhuanfaNum", "0");
        row.addProperty("createDate", now());
        backend.table("banxing").add(row);
        return null;
    }

    /** An unpaid order for the template at its own price. */
    private Object createOrder(Req req) {
        backend.user(req);
        JsonObject template = template(req.str("banxingId"));
        JsonObject order = mark(req.str("uid"), req.str("banxingId"));
        order.addProperty("orderNumber", "BX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + order.get("id").getAsString());
        order.add("money", template.get("money"));
        order.addProperty("state", "0");
        backend.table("banxingOrders").add(order);
        return Backend.one("orderNumber", order.get("orderNumber").getAsString());
    }

    /** payType 0 pays by balance with the pay password; 1 (WeChat) and 2 (Alipay) hand out a request left unpaid. */
    private Object pay(Req req) throws Exception {
        JsonObject user = backend.user(req);
        JsonObject order = backend.find("banxingOrders", "orderNumber", req.str("orderNumber"));
        if (order == null || !order.get("uid").equals(user.get("id"))) {
            throw new Fail("订单不存在");
        }
        if ("1".equals(order.get("state").getAsString())) {
            throw new Fail("订单已支付");
        }
        if ("1".equals(req.str("payType"))) {
            // Every field is left empty in this stub, whereas a WeChat app payment needs a real
            // prepayid and a sign, so the client cannot start a payment and the order stays in
            // state 0.
            JsonObject payInfo = new JsonObject();
            for (String name : new String[] {"appid", "partnerid", "prepayid", "noncestr", "timestamp", "sign"}) {
                payInfo.addProperty(name, "");
            }
            return Backend.one("payInfo", payInfo);
        }
        if ("2".equals(req.str("payType"))) {
            // This string holds only out_trade_no and total_amount, with no app_id, method or
            // sign, which Alipay's app SDK requires, so no payment opens and the order stays in
            // state 0.
            return Backend.one("payInfo", "out_trade_no=" + order.get("orderNumber").getAsString() + "&total_amount=" + order.get("money").getAsString());
        }
        if (!user.has("payPassword")) {
            throw new Fail("请先设置支付密码");
        }
        if (req.str("payword") == null || !user.get("payPassword").getAsString().equals(md5(req.str("payword")))) {
            throw new Fail("支付密码错误");
        }
        BigDecimal money = new BigDecimal(order.get("money").getAsString());
        BigDecimal balance = new BigDecimal(user.get("balance").getAsString());
        if (balance.compareTo(money) < 0) {
            throw new Fail("余额不足，请充值！");
        }
        user.addProperty("balance", balance.subtract(money).setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("state", "1");
        return null;
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
