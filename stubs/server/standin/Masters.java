/*
 * Backend stand-in, masters (大师): their types, the masters (table "dashi": a user's application and, once approved,
 * their page; state 1 under review, 2 approved, 3 refused, mirrored in the user's ifDashi), their works ("dashiZuopin":
 * hearts and stars are the uids that gave them, a star being a favourite), the works' comments and replies
 * ("dashiPinglun"), follows ("follows": uid follows the user id, as the community's videos do), and the masters'
 * group-buys ("dashiPintuan") with their orders ("pintuanOrders"). A group order opens a group (its tuanId is its own
 * id) or joins an open one; it is paid by balance and waits in the group (state 0) until the group-buy's tuanNum
 * members have paid, then all are 1 (to ship); an order bought alone is 1 once paid. The master ships (1 -> 3), the
 * buyer confirms receipt (3 -> 4); state -1 is unpaid and is listed nowhere. A step the order's state or the user
 * does not allow is answered with an error in resultNote.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.Backend.Fail;
import standin.Backend.Req;

class Masters {

    private static final String[] APPLICATION = {"headimg", "nickname", "sex", "qianming", "jiaxiang", "xianju",
            "dashiTypeId", "gongsi", "dizhi", "jianjie", "lianxiFangshi1", "lianxiFangshi2"};

    private final Backend backend;

    private Masters(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend backend) {
        Masters m = new Masters(backend);
        for (JsonElement e : backend.table("dashi")) {
            JsonObject user = backend.find("users", "id", s(e.getAsJsonObject(), "uid"));
            if (user != null) {
                user.addProperty("ifDashi", s(e.getAsJsonObject(), "state"));
            }
        }
        backend.on("/api/erqi/getDashiTishi", req -> Backend.one("content", "大师作品仅供参考，定制前请与大师沟通确认"));
        backend.on("/api/erqi/getDashiTopImg", req -> Backend.one("img", backend.address() + "/pic/dashitop.png"));
        backend.on("/api/erqi/getDashiType", req -> Backend.one("dataList", backend.table("dashiTypes")));
        backend.on("/api/erqi/getDashiPage", req -> Home.page(req, m.masters(req)));
        backend.on("/api/erqi/getDashiDetails", req -> m.master(m.masterOf(req.str("uid")), req.str("uid")));
        backend.on("/api/erqi/dashiSaveShenqing", m::apply);
        backend.on("/api/erqi/dashiUpdateShenqing", m::update);
        backend.on("/api/erqi/getDashiZuopinPage", req -> Home.page(req, m.works(req, "dashiTypeId", req.str("dashiTypeId"))));
        backend.on("/api/erqi/getDashiDeZuopinPage", req -> Home.page(req, m.works(req, "dashiId", req.str("dashiId"))));
        backend.on("/api/erqi/getDashiMyZuopinPage", req -> Home.page(req, m.listed(m.works(req, "dashiId", s(m.masterOf(req.str("uid")), "id")))));
        backend.on("/api/erqi/getShoucangDashizuopin", req -> Home.page(req, m.listed(m.works(req, "xingxing", req.str("uid")))));
        backend.on("/api/erqi/getDashiZuopinDetails", req -> m.work(m.row("dashiZuopin", req.str("dashiZuopinId")), req.str("uid")));
        backend.on("/api/erqi/dashizuopinDianjiHongxin", req -> m.toggle(req, "hongxin"));
        backend.on("/api/erqi/dashizuopinDianjiXingxing", req -> m.toggle(req, "xingxing"));
        backend.on("/api/erqi/addDashizuopinZhuanfaNum", req -> {
            JsonObject work = m.row("dashiZuopin", req.str("dashiZuopinId"));
            work.addProperty("zhuanfaNum", work.get("zhuanfaNum").getAsInt() + 1);
            return null;
        });
        backend.on("/api/erqi/getDashizuopinPinglunPage", req -> Home.page(req, m.comments(req.str("dashizuopinId"))));
        backend.on("/api/erqi/dashizuopinPinglun", m::comment);
        backend.on("/api/erqi/getDashiPintuanPage", req -> Home.page(req, m.groupBuys(req, "dashiTypeId", req.str("dashiTypeId"))));
        backend.on("/api/erqi/getDashiMyPintuanPage", req -> Home.page(req, m.groupBuys(req, "dashiId", s(m.masterOf(req.str("uid")), "id"))));
        backend.on("/api/erqi/getDashiPintuanDetails", req -> m.groupBuy(m.row("dashiPintuan", req.str("dashiPintuanId")), req.str("uid")));
        backend.on("/api/erqi/getDashiPintuanDaichengtuanPage", req -> Home.page(req, m.openGroups(req.str("dashiPintuanId"))));
        backend.on("/api/erqi/dashiPintuanCollection", m::collect);
        backend.on("/api/erqi/getPintuanCollectionPage", req -> Home.page(req, m.collections(req.str("uid"))));
        backend.on("/api/erqi/dashiPintuanCreateOrder", req -> m.createOrder(req, true));
        backend.on("/api/erqi/dashiPintuanDanduCreateOrder", req -> m.createOrder(req, false));
        // the app sends type 1 to PayOrderFra both for a group it joined and for one bought alone: both pay either
        backend.on("/api/erqi/dashiPintuanOrderPay", m::pay);
        backend.on("/api/erqi/dashiPintuanDanduOrderPay", m::pay);
        backend.on("/api/erqi/getMyBuyDashiPintuanPage", req -> m.orders(req, "uid"));
        backend.on("/api/erqi/getMyDashiPintuanMaichuPage", req -> m.orders(req, "masterUid"));
        backend.on("/api/erqi/getPintuanOrderDetails", req -> m.orderDetail(m.row("pintuanOrders", req.str("id"))));
        backend.on("/api/erqi/pintuanOrderFahuo", req -> m.step(req, "masterUid", "只有待发货的订单可以发货", "1", "3"));
        backend.on("/api/erqi/pintuanOrderShouhuo", req -> m.step(req, "uid", "只有已发货的订单可以确认收货", "3", "4"));
    }

    private JsonObject row(String table, String id) {
        JsonObject row = backend.find(table, "id", id);
        if (row == null) {
            throw new Fail("内容不存在");
        }
        return row;
    }

    /** The master row of a user, or null. */
    private JsonObject masterOf(String uid) {
        return backend.find("dashi", "uid", uid);
    }

    private boolean follows(String uid, String buid) {
        for (JsonElement e : backend.table("follows")) {
            if (s(e.getAsJsonObject(), "uid").equals(uid) && s(e.getAsJsonObject(), "id").equals(buid)) {
                return true;
            }
        }
        return false;
    }

    /** A master as dashiBean reads it: its type's name and whether the asking user follows it. */
    private JsonObject master(JsonObject row, String uid) {
        if (row == null) {
            throw new Fail("尚未提交大师认证");
        }
        JsonObject o = row.deepCopy();
        JsonObject type = backend.find("dashiTypes", "id", s(row, "dashiTypeId"));
        o.addProperty("dashiTypeName", type == null ? "" : s(type, "name"));
        o.addProperty("ifGuanzhu", follows(uid, s(row, "uid")) ? 1 : 0);
        return o;
    }

    private JsonArray masters(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("dashi")) {
            if ("2".equals(s(e.getAsJsonObject(), "state"))) {
                rows.add(master(e.getAsJsonObject(), req.str("uid")));
            }
        }
        return rows;
    }

    /** dashiSaveShenqing: a new application under review; a refused one may apply again. */
    private Object apply(Req req) {
        JsonObject user = backend.user(req);
        JsonObject row = masterOf(s(user, "id"));
        if (row != null && !"3".equals(s(row, "state"))) {
            throw new Fail("已提交过大师认证");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", backend.newId());
            row.add("uid", user.get("id"));
            row.addProperty("createDate", now());
            backend.table("dashi").add(row);
        }
        write(req, row);
        row.addProperty("state", "1");
        user.addProperty("ifDashi", "1");
        return null;
    }

    /** dashiUpdateShenqing: an approved master changes the page's fields. */
    private Object update(Req req) {
        JsonObject row = masterOf(s(backend.user(req), "id"));
        if (row == null || !"2".equals(s(row, "state"))) {
            throw new Fail("大师认证通过后才能修改信息");
        }
        write(req, row);
        return null;
    }

    private static void write(Req req, JsonObject row) {
        for (String name : APPLICATION) {
            row.addProperty(name, req.str(name) == null ? "" : req.str(name));
        }
        JsonArray works = new JsonArray();
        for (String p : String.valueOf(req.str("zuopin")).split("\\|")) {
            if (!p.isEmpty() && !"null".equals(p)) {
                works.add(p);
            }
        }
        row.add("zuopin", works);
    }

    /**
     * The works whose field holds the value (a uid among the stars, or a plain field; no type is every type), newest
     * first; a keyword filters their titles.
     */
    private JsonArray works(Req req, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("dashiZuopin")) {
            JsonObject w = e.getAsJsonObject();
            JsonElement v = w.get(field);
            boolean in = value == null || value.isEmpty() ? "dashiTypeId".equals(field)
                    : v != null && (v.isJsonArray() ? has(v.getAsJsonArray(), value) : value.equals(v.getAsString()));
            String keyword = req.str("keyword");
            if (in && (keyword == null || s(w, "title").contains(keyword))) {
                rows.add(work(w, req.str("uid")));
            }
        }
        return newestFirst(rows);
    }

    static JsonArray newestFirst(JsonArray rows) {
        JsonArray newest = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newest.add(rows.get(i));
        }
        return newest;
    }

    /** A work as zuopinBean reads it: its master's name, picture and uid, the counts and the asking user's marks. */
    private JsonObject work(JsonObject w, String uid) {
        JsonObject o = w.deepCopy();
        JsonObject master = row("dashi", s(w, "dashiId"));
        o.add("autherId", master.get("uid"));
        o.add("nickname", master.get("nickname"));
        o.add("headimg", master.get("headimg"));
        o.addProperty("ifGuanzhu", follows(uid, s(master, "uid")) ? 1 : 0);
        o.addProperty("ifHongxin", has(w.getAsJsonArray("hongxin"), uid) ? 1 : 0);
        o.addProperty("ifXingxing", has(w.getAsJsonArray("xingxing"), uid) ? 1 : 0);
        o.addProperty("hongxinNum", w.getAsJsonArray("hongxin").size());
        o.addProperty("xingxingNum", w.getAsJsonArray("xingxing").size());
        o.addProperty("pinglunNum", comments(s(w, "id")).size());
        o.remove("hongxin");
        o.remove("xingxing");
        return o;
    }

    /** Works as the member tab's lists read them (title, createDate, img). */
    private JsonArray listed(JsonArray works) {
        for (JsonElement e : works) {
            e.getAsJsonObject().add("img", e.getAsJsonObject().get("fengmian"));
        }
        return works;
    }

    /** A heart or a star: the user's first click gives it, the next takes it back. */
    private Object toggle(Req req, String marks) {
        String uid = s(backend.user(req), "id");
        JsonArray given = row("dashiZuopin", req.str("dashiZuopinId")).getAsJsonArray(marks);
        for (int i = 0; i < given.size(); i++) {
            if (given.get(i).getAsString().equals(uid)) {
                given.remove(i);
                return null;
            }
        }
        given.add(uid);
        return null;
    }

    /** The comments of a work, oldest first, each followed by its replies. */
    private JsonArray comments(String workId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("dashiPinglun")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "dashizuopinId").equals(workId) && s(c, "pinglunId").isEmpty()) {
                rows.add(c);
                for (JsonElement r : backend.table("dashiPinglun")) {
                    if (s(r.getAsJsonObject(), "pinglunId").equals(s(c, "id"))) {
                        rows.add(r);
                    }
                }
            }
        }
        return rows;
    }

    /** A comment on a work, or with pinglunId a reply to one of its comments. */
    private Object comment(Req req) {
        JsonObject user = backend.user(req);
        JsonObject work = row("dashiZuopin", req.str("dashizuopinId"));
        String to = req.str("pinglunId") == null ? "" : req.str("pinglunId");
        JsonObject parent = to.isEmpty() ? null : row("dashiPinglun", to);
        if (parent != null && !s(parent, "dashizuopinId").equals(s(work, "id"))) {
            throw new Fail("评论不存在");
        }
        if (req.str("content") == null || req.str("content").trim().isEmpty()) {
            throw new Fail("请输入评论内容！");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", backend.newId());
        c.add("dashizuopinId", work.get("id"));
        // a reply to a reply stays under the first comment
        c.addProperty("pinglunId", parent == null ? "" : s(parent, "pinglunId").isEmpty() ? s(parent, "id") : s(parent, "pinglunId"));
        c.add("uid", user.get("id"));
        c.add("nickname", user.get("nickName"));
        c.add("headimg", user.get("icon"));
        c.addProperty("content", req.str("content"));
        c.addProperty("createDate", now());
        backend.table("dashiPinglun").add(c);
        return null;
    }

    private JsonArray groupBuys(Req req, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("dashiPintuan")) {
            JsonObject p = e.getAsJsonObject();
            if (value == null || value.isEmpty() ? !"dashiId".equals(field) : value.equals(s(p, field))) {
                rows.add(groupBuy(p, req.str("uid")));
            }
        }
        return rows;
    }

    /** A group-buy as pintuanBean reads it: its master, the groups waiting for members, the user's favourite. */
    private JsonObject groupBuy(JsonObject p, String uid) {
        JsonObject o = p.deepCopy();
        JsonObject master = row("dashi", s(p, "dashiId"));
        o.add("authorId", master.get("uid"));
        o.add("nickname", master.get("nickname"));
        o.add("headimg", master.get("headimg"));
        o.addProperty("daichengtuanNum", String.valueOf(openGroups(s(p, "id")).size()));
        o.addProperty("ifCollection", collected(uid, s(p, "id")) == null ? "0" : "1");
        return o;
    }

    private JsonObject collected(String uid, String pintuanId) {
        for (JsonElement e : backend.table("pintuanCollections")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "uid").equals(uid) && s(c, "dashiPintuanId").equals(pintuanId)) {
                return c;
            }
        }
        return null;
    }

    private Object collect(Req req) {
        String uid = s(backend.user(req), "id");
        JsonObject p = row("dashiPintuan", req.str("pintuanId"));
        JsonObject c = collected(uid, s(p, "id"));
        if (c != null) {
            backend.table("pintuanCollections").remove(c);
            return Backend.one("resultNote", "取消收藏商品成功");
        }
        c = new JsonObject();
        c.addProperty("id", backend.newId());
        c.addProperty("uid", uid);
        c.add("dashiPintuanId", p.get("id"));
        c.addProperty("createDate", now());
        backend.table("pintuanCollections").add(c);
        return Backend.one("resultNote", "收藏商品成功");
    }

    /** A user's favourite group-buys, newest first, as the member tab's favourites read them. */
    private JsonArray collections(String uid) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("pintuanCollections")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "uid").equals(uid)) {
                JsonObject row = c.deepCopy();
                JsonObject p = row("dashiPintuan", s(c, "dashiPintuanId"));
                for (String name : new String[]{"title", "zhutu", "pintuanPrice"}) {
                    row.add(name, p.get(name));
                }
                rows.add(row);
            }
        }
        return newestFirst(rows);
    }

    /** The groups of a group-buy still waiting for members: their opener and when it opened (ptctBean). */
    private JsonArray openGroups(String pintuanId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("pintuanOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "dashiPintuanId").equals(pintuanId) && s(o, "tuanId").equals(s(o, "id")) && "0".equals(s(o, "state"))) {
                JsonObject group = new JsonObject();
                group.add("id", o.get("id"));
                group.add("nickname", o.get("buyerName"));
                group.add("headimg", o.get("buyerImg"));
                group.add("createDate", o.get("createDate"));
                rows.add(group);
            }
        }
        return rows;
    }

    /** A group order (opening a group, or joining tuanId) or one bought alone at the original price; unpaid. */
    private Object createOrder(Req req, boolean group) {
        JsonObject user = backend.user(req);
        JsonObject p = row("dashiPintuan", req.str("dashiPintuanId"));
        JsonObject address = backend.find("addresses", "id", req.str("addressId"));
        if (address == null || !address.get("uid").equals(user.get("id"))) {
            throw new Fail("请选择收货地址");
        }
        if (!s(p, "guige").isEmpty() && !has(p.get("guige").getAsString().split("\\|"), req.str("guige"))) {
            throw new Fail("请选择规格");
        }
        String tuanId = group ? req.str("tuanId") : null;
        if (tuanId != null && !tuanId.isEmpty()) {
            JsonObject opener = row("pintuanOrders", tuanId);
            if (!"0".equals(s(opener, "state")) || !s(opener, "dashiPintuanId").equals(s(p, "id"))) {
                throw new Fail("该团已结束，请参与其他团");
            }
        }
        int num = Math.max(1, Integer.parseInt(req.str("num")));
        BigDecimal danjia = new BigDecimal(s(p, group ? "pintuanPrice" : "yuanjia"));
        BigDecimal money = danjia.multiply(BigDecimal.valueOf(num));
        if (p.get("yunfeiType").getAsInt() == 0) {
            money = money.add(new BigDecimal(s(p, "yunfei")));
        }
        JsonObject master = row("dashi", s(p, "dashiId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", backend.newId());
        o.addProperty("orderNumber", "PT" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + s(o, "id"));
        o.add("uid", user.get("id"));
        o.add("buyerName", user.get("nickName"));
        o.add("buyerImg", user.get("icon"));
        o.add("masterUid", master.get("uid"));
        o.add("dashiPintuanId", p.get("id"));
        o.addProperty("tuanId", !group ? "" : tuanId == null || tuanId.isEmpty() ? s(o, "id") : tuanId);
        o.addProperty("num", String.valueOf(num));
        o.addProperty("guige", req.str("guige"));
        o.addProperty("danjia", danjia.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.add("addressName", address.get("name"));
        o.add("addressPhone", address.get("phone"));
        o.addProperty("addressAddress", s(address, "province") + s(address, "city") + s(address, "town") + s(address, "address"));
        o.addProperty("state", "-1");
        o.addProperty("createDate", now());
        backend.table("pintuanOrders").add(o);
        return Backend.one("orderNumber", s(o, "orderNumber"));
    }

    /** Pays a group-buy order by balance; a group whose members have all paid succeeds. */
    private Object pay(Req req) {
        JsonObject user = backend.user(req);
        JsonObject order = backend.find("pintuanOrders", "orderNumber", req.str("orderNumber"));
        if (order == null || !order.get("uid").equals(user.get("id"))) {
            throw new Fail("订单不存在");
        }
        if (!"-1".equals(s(order, "state"))) {
            throw new Fail("订单已支付");
        }
        payByBalance(user, req.str("payword"), s(order, "money"));
        order.addProperty("paytype", "0");
        order.addProperty("payDate", now());
        if (s(order, "tuanId").isEmpty()) {
            order.addProperty("state", "1");
            return null;
        }
        order.addProperty("state", "0");
        JsonArray members = new JsonArray();
        for (JsonElement e : backend.table("pintuanOrders")) {
            if (s(e.getAsJsonObject(), "tuanId").equals(s(order, "tuanId")) && "0".equals(s(e.getAsJsonObject(), "state"))) {
                members.add(e);
            }
        }
        if (members.size() >= row("dashiPintuan", s(order, "dashiPintuanId")).get("tuanNum").getAsInt()) {
            for (JsonElement e : members) {
                e.getAsJsonObject().addProperty("state", "1");
            }
        }
        return null;
    }

    /** Takes money from the user's balance: payword must be the user's pay password (the MD5 the app sends). */
    static void payByBalance(JsonObject user, String payword, String money) {
        if (!user.has("payPassword")) {
            throw new Fail("请先设置支付密码");
        }
        if (!user.get("payPassword").getAsString().equals(payword)) {
            throw new Fail("支付密码错误");
        }
        BigDecimal balance = new BigDecimal(s(user, "balance"));
        if (balance.compareTo(new BigDecimal(money)) < 0) {
            throw new Fail("余额不足，请充值！");
        }
        user.addProperty("balance", balance.subtract(new BigDecimal(money)).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /** The paid orders a user bought (uid) or sold as their group-buys' master (masterUid), newest first, by state. */
    private Object orders(Req req, String whose) {
        String uid = req.str("userId") != null ? req.str("userId") : req.str("uid");
        String state = req.str("state");
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("pintuanOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, whose).equals(uid) && !"-1".equals(s(o, "state")) && (state == null || state.isEmpty() || state.equals(s(o, "state")))) {
                JsonObject row = o.deepCopy();
                row.add("orderNum", o.get("orderNumber"));
                row.add("title", row("dashiPintuan", s(o, "dashiPintuanId")).get("title"));
                rows.add(row);
            }
        }
        return Home.page(req, newestFirst(rows));
    }

    /** An order as OrderDetailPtAct reads it: the group-buy's title, pictures, freight and master. */
    private JsonObject orderDetail(JsonObject order) {
        JsonObject o = order.deepCopy();
        JsonObject p = row("dashiPintuan", s(order, "dashiPintuanId"));
        JsonObject master = row("dashi", s(p, "dashiId"));
        o.add("title", p.get("title"));
        JsonArray zhutu = new JsonArray();
        for (String pic : s(p, "zhutu").split("\\|")) {
            zhutu.add(pic);
        }
        o.add("zhutu", zhutu);
        o.addProperty("yunfeiType", s(p, "yunfeiType"));
        o.add("yunfei", p.get("yunfei"));
        o.add("nickname", master.get("nickname"));
        o.add("headimg", master.get("headimg"));
        return o;
    }

    /** Ships (the master) or confirms receipt (the buyer): the order must be in the state before. */
    private Object step(Req req, String whose, String note, String from, String to) {
        JsonObject order = row("pintuanOrders", req.str("id"));
        if (!s(order, whose).equals(req.str("uid"))) {
            throw new Fail("无权操作该订单");
        }
        if (!from.equals(s(order, "state"))) {
            throw new Fail(note);
        }
        order.addProperty("state", to);
        order.addProperty("3".equals(to) ? "fahuoDate" : "shouhuoDate", now());
        return null;
    }

    private static boolean has(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean has(String[] values, String value) {
        for (String v : values) {
            if (v.equals(value)) {
                return true;
            }
        }
        return false;
    }

    static String s(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
