/*
 * Backend stand-in for group purchase (集团采购, /api/erqi/...): the purchases users publish (rows of "jituancaigou":
 * autherId, the mat style and technique from the catalogue's "jiaodiankuanxing" and "jiaodiangongyi", pictures as
 * lists, state 0 open, 1 ended), their likes and favourites (toggled), forwards and views; the bids on them (rows of
 * "jingbiao": state 0 waiting, 1 accepted, 2 not taken). Accepting a bid ends the purchase and turns its other waiting
 * bids down. The user's lists: published, favourites, and the purchases bid on with the bid's state.
 * jituancaiGouPage is answered here, over Home's plain list, with the user's likes and the counts.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.Backend.Fail;
import standin.Backend.Req;

class Purchases {

    private final Backend backend;

    private Purchases(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend backend) {
        Purchases p = new Purchases(backend);
        backend.on("/api/erqi/jituancaiGouGetJiaodiankuanxing", req -> Backend.one("dataList", backend.table("jiaodiankuanxing")));
        backend.on("/api/erqi/jituancaiGouGetJiaodiangongyi", req -> Backend.one("dataList", backend.table("jiaodiangongyi")));
        backend.on("/api/erqi/jituancaiGouFabu", p::publish);
        backend.on("/api/erqi/jituancaiGouPage", req -> Home.page(req, p.list(req, null)));
        backend.on("/api/erqi/jituancaiGouMyPage", req -> Home.page(req, p.list(req, "jituancaigou")));
        backend.on("/api/erqi/myJituancaiGouShoucangPage", req -> Home.page(req, p.list(req, "jituancaigouStars")));
        backend.on("/api/erqi/getJituancaigouMyJingbiaoPage", req -> Home.page(req, p.list(req, "jingbiao")));
        backend.on("/api/erqi/jituancaiGouDianjiHongxin", req -> p.toggle(req, "jituancaigouLikes"));
        backend.on("/api/erqi/jituancaiGouDianjiXingxing", req -> p.toggle(req, "jituancaigouStars"));
        backend.on("/api/erqi/jituancaigouAddZhuanfaNum", req -> p.add(p.purchase(req), "zhuanfaNum"));
        backend.on("/api/erqi/jituancaiGouDetails", p::details);
        backend.on("/api/erqi/getJituancaigouJingbiaoPage", req -> Home.page(req, p.bids(req.str("jituancaigouId"))));
        backend.on("/api/erqi/jituancaigouCanyuJingbiao", p::bid);
        backend.on("/api/erqi/jituancaigouJingbiaoZhongbiao", req -> p.decide(req, "1"));
        backend.on("/api/erqi/jituancaigouJingbiaoJujue", req -> p.decide(req, "2"));
    }

    private JsonObject purchase(Req req) {
        JsonObject row = backend.find("jituancaigou", "id", req.str("jituancaigouId"));
        if (row == null) {
            throw new Fail("采购不存在");
        }
        return row;
    }

    private Object add(JsonObject row, String field) {
        row.addProperty(field, String.valueOf(row.get(field).getAsInt() + 1));
        return null;
    }

    private Object publish(Req req) {
        JsonObject user = backend.user(req);
        JsonObject style = backend.find("jiaodiankuanxing", "id", req.str("jiaodiankuanxingId"));
        if (style == null || backend.find("jiaodiangongyi", "id", req.str("jiaodiangongyiId")) == null) {
            throw new Fail("请选择脚垫款型和工艺");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", backend.newId());
        row.add("autherId", user.get("id"));
        for (String name : new String[] {"jiaodiankuanxingId", "jiaodiangongyiId", "gongsiName", "gongsiFuzeren", "priceDi",
                "priceGao", "yaoqiu", "num", "wx", "qq", "phone", "yanse"}) {
            row.addProperty(name, req.str(name) == null ? "" : req.str(name));
        }
        row.add("jiaodiankuanxingName", style.get("name"));
        row.add("zhaobiaowenjian", pictures(req.str("zhaobiaowenjian")));
        row.add("yangpinshipai", pictures(req.str("yangpinshipai")));
        row.addProperty("zhuanfaNum", "0");
        row.addProperty("liulanNum", "0");
        row.addProperty("state", "0");
        row.addProperty("createDate", now());
        backend.table("jituancaigou").add(row);
        return null;
    }

    /** Pictures sent as "a|b". */
    private static JsonArray pictures(String joined) {
        JsonArray list = new JsonArray();
        for (String url : String.valueOf(joined).split("\\|")) {
            if (!url.isEmpty() && !"null".equals(url)) {
                list.add(url);
            }
        }
        return list;
    }

    /**
     * The purchases, the newest first: all of them (table null), or those of the user's rows of a table: published
     * (jituancaigou), favourites (jituancaigouStars) or bid on (jingbiao, with the bid's state).
     */
    private JsonArray list(Req req, String table) {
        String uid = req.str("uid");
        JsonArray rows = new JsonArray();
        JsonArray all = backend.table("jituancaigou");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = listed(all.get(i).getAsJsonObject(), uid);
            String id = row.get("id").getAsString();
            if ("jituancaigou".equals(table) && !row.get("autherId").getAsString().equals(uid)
                    || "jituancaigouStars".equals(table) && !"1".equals(row.get("ifXingxing").getAsString())) {
                continue;
            }
            if ("jingbiao".equals(table)) {
                JsonObject bid = bidOf(id, uid);
                if (bid == null) {
                    continue;
                }
                row.add("state", bid.get("state"));
            }
            rows.add(row);
        }
        return rows;
    }

    /** A purchase with its author, its counts, and whether uid liked it, keeps it, bid on it (and how that went). */
    private JsonObject listed(JsonObject row, String uid) {
        JsonObject o = row.deepCopy();
        JsonObject author = backend.find("users", "id", row.get("autherId").getAsString());
        o.add("nickname", author.get("nickName"));
        o.add("headimg", author.get("icon"));
        o.addProperty("hongxinNum", String.valueOf(count("jituancaigouLikes", row, null)));
        o.addProperty("xingxingNum", String.valueOf(count("jituancaigouStars", row, null)));
        o.addProperty("ifHongxin", count("jituancaigouLikes", row, uid) > 0 ? "1" : "0");
        o.addProperty("ifXingxing", count("jituancaigouStars", row, uid) > 0 ? "1" : "0");
        JsonObject bid = bidOf(row.get("id").getAsString(), uid);
        o.addProperty("ifJingbiao", bid == null ? "0" : "1");
        o.add("jingbiaoState", bid == null ? null : bid.get("state"));
        return o;
    }

    private int count(String table, JsonObject purchase, String uid) {
        int n = 0;
        for (JsonElement e : backend.table(table)) {
            JsonObject row = e.getAsJsonObject();
            n += row.get("jituancaigouId").equals(purchase.get("id")) && (uid == null || row.get("uid").getAsString().equals(uid)) ? 1 : 0;
        }
        return n;
    }

    private JsonObject bidOf(String purchaseId, String uid) {
        for (JsonElement e : backend.table("jingbiao")) {
            JsonObject bid = e.getAsJsonObject();
            if (bid.get("jituancaigouId").getAsString().equals(purchaseId) && bid.get("uid").getAsString().equals(uid)) {
                return bid;
            }
        }
        return null;
    }

    /** Likes or keeps the purchase, or takes that back. */
    private Object toggle(Req req, String table) {
        JsonObject user = backend.user(req);
        JsonObject purchase = purchase(req);
        JsonArray rows = backend.table(table);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.get("jituancaigouId").equals(purchase.get("id")) && row.get("uid").equals(user.get("id"))) {
                rows.remove(i);
                return null;
            }
        }
        JsonObject row = new JsonObject();
        row.add("uid", user.get("id"));
        row.add("jituancaigouId", purchase.get("id"));
        rows.add(row);
        return null;
    }

    /** The purchase as its detail reads it; each look counts as a view. */
    private Object details(Req req) {
        JsonObject purchase = purchase(req);
        add(purchase, "liulanNum");
        return listed(purchase, req.str("uid"));
    }

    private JsonArray bids(String purchaseId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("jingbiao")) {
            JsonObject bid = e.getAsJsonObject().deepCopy();
            if (bid.get("jituancaigouId").getAsString().equals(purchaseId)) {
                JsonObject user = backend.find("users", "id", bid.get("uid").getAsString());
                bid.add("nickname", user.get("nickName"));
                bid.add("headimg", user.get("icon"));
                rows.add(bid);
            }
        }
        return rows;
    }

    private Object bid(Req req) {
        JsonObject user = backend.user(req);
        JsonObject purchase = purchase(req);
        if (!"0".equals(purchase.get("state").getAsString())) {
            throw new Fail("竞标已结束");
        }
        JsonObject bid = new JsonObject();
        bid.addProperty("id", backend.newId());
        bid.add("uid", user.get("id"));
        bid.add("jituancaigouId", purchase.get("id"));
        for (String name : new String[] {"gongsiName", "gongsiFuzeren", "yuangongRenshu", "yuechanliang", "baojia", "ifXuyaofapiao"}) {
            bid.addProperty(name, req.str(name) == null ? "" : req.str(name));
        }
        bid.add("zhaobiaowenjian", pictures(req.str("zhaobiaowenjian")));
        bid.add("yangpinshipai", pictures(req.str("yangpinshipai")));
        bid.addProperty("state", "0");
        bid.addProperty("createDate", now());
        backend.table("jingbiao").add(bid);
        return null;
    }

    /** Accepts (1) or turns down (2) a waiting bid; accepting ends the purchase and turns the other waiting bids down. */
    private Object decide(Req req, String state) {
        JsonObject purchase = purchase(req);
        JsonObject bid = backend.find("jingbiao", "id", req.str("jingbiaoId"));
        if (bid == null || !bid.get("jituancaigouId").equals(purchase.get("id")) || !"0".equals(bid.get("state").getAsString())) {
            throw new Fail("竞标不存在或已处理");
        }
        bid.addProperty("state", state);
        if ("1".equals(state)) {
            purchase.addProperty("state", "1");
            for (JsonElement e : backend.table("jingbiao")) {
                JsonObject other = e.getAsJsonObject();
                if (other.get("jituancaigouId").equals(purchase.get("id")) && "0".equals(other.get("state").getAsString())) {
                    other.addProperty("state", "2");
                }
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
