package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The old category tab's list: top categories, their second-level categories and the goods in each; the newer
 * home tab's sections (/api/erqi/...) and the newer category tab's tree (getGoodsType); the new products, the flash
 * sale's time zones (timeZones: id, name HH:MM) and its goods (limitGoods: goodsId, timeId, prices, sales, stock, type);
 * the coupons: new-user ones (flag 1) and shops' (flag 2), type 1 taken by the user, 2 not yet (the home page pops up
 * a new-user coupon of type 2).
 */
class Home {

    static void register(Backend backend) {
        backend.on("getCateList", req -> Backend.one("dataList", cateList(backend)));
        backend.on("/api/erqi/getGoodsType", req -> Backend.one("dataList", goodsType(backend)));
        backend.on("/api/erqi/getGoodsOneType", req -> Backend.one("dataList", tops(backend)));
        backend.on("/api/erqi/getZuixinGoodsPage", req -> page(req, newest(backend)));
        backend.on("/api/erqi/getVipGoodsPage", req -> page(req, Goods.inCategory(backend, null, null)));
        backend.on("/api/erqi/getXinpinshoufaImg", req -> Backend.one("img", backend.address() + "/pic/xinpinshoufa" + req.str("id") + ".png"));
        backend.on("/api/erqi/getJuancaiIndexImg", req -> Backend.one("dataList", juancaiImages(backend)));
        backend.on("getCouponList", req -> Backend.one("dataList", couponGroups(backend, req.str("uid"))));
        backend.on("getNewGoodsList", req -> newGoods(backend, req));
        backend.on("getTimeZoneList", req -> Backend.one("dataList", backend.table("timeZones")));
        backend.on("getLimitGoodsList", req -> Backend.one("dataList", limitGoods(backend, req.str("timeId"))));
        backend.on("/api/erqi/getVIPTixing", req -> Backend.one("content", "开通VIP会员，尊享会员价和专属优惠"));
        backend.on("/pub/api/home/select_recommend_for_you", req -> recommended(req, "recommendListPage", Goods.inCategory(backend, null, null)));
    }

    /** The top categories (id, name, icon). */
    private static JsonArray tops(Backend backend) {
        JsonArray tops = new JsonArray();
        for (JsonElement c : backend.table("categories")) {
            if ("0".equals(c.getAsJsonObject().get("pid").getAsString())) {
                tops.add(c.getAsJsonObject().deepCopy());
            }
        }
        return tops;
    }

    /** Each top category with its second-level ones under twoType, their goods under threeMap. */
    private static JsonArray goodsType(Backend backend) {
        JsonArray tops = tops(backend);
        for (JsonElement t : tops) {
            JsonArray twoType = new JsonArray();
            for (JsonElement c : backend.table("categories")) {
                JsonObject second = c.getAsJsonObject();
                if (!t.getAsJsonObject().get("id").equals(second.get("pid"))) {
                    continue;
                }
                JsonObject two = second.deepCopy();
                JsonArray threeMap = new JsonArray();
                for (JsonElement g : backend.table("goods")) {
                    if (second.get("id").equals(g.getAsJsonObject().get("typeId"))) {
                        threeMap.add(g);
                    }
                }
                two.add("threeMap", threeMap);
                twoType.add(two);
            }
            t.getAsJsonObject().add("twoType", twoType);
        }
        return tops;
    }

    /** The goods, the last added first. */
    private static JsonArray newest(Backend backend) {
        JsonArray goods = new JsonArray();
        JsonArray all = backend.table("goods");
        for (int i = all.size() - 1; i >= 0; i--) {
            goods.add(Goods.listed(all.get(i).getAsJsonObject()));
        }
        return goods;
    }

    /** The pictures of the roll-material section: the banners' pictures under img. */
    private static JsonArray juancaiImages(Backend backend) {
        JsonArray images = new JsonArray();
        for (JsonElement b : backend.table("banners")) {
            JsonObject image = new JsonObject();
            image.add("img", b.getAsJsonObject().get("image"));
            images.add(image);
        }
        return images;
    }

    /** A page of rows for pageNo/pageSize (default 10): dataList and totalPage. */
    static JsonObject page(Backend.Req req, JsonArray rows) {
        int page = req.str("pageNo") == null ? 1 : Integer.parseInt(req.str("pageNo"));
        int size = req.str("pageSize") == null ? 10 : Integer.parseInt(req.str("pageSize"));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            part.add(rows.get(i));
        }
        JsonObject o = Backend.one("dataList", part);
        o.addProperty("totalPage", String.valueOf(Math.max(1, (rows.size() + size - 1) / size)));
        return o;
    }

    private static JsonArray cateList(Backend backend) {
        JsonArray tops = new JsonArray();
        for (JsonElement c : backend.table("categories")) {
            JsonObject cate = c.getAsJsonObject();
            if (!"0".equals(cate.get("pid").getAsString())) {
                continue;
            }
            JsonObject top = new JsonObject();
            top.add("id", cate.get("id"));
            top.add("name", cate.get("name"));
            JsonArray cate2List = new JsonArray();
            for (JsonElement c2 : backend.table("categories")) {
                JsonObject second = c2.getAsJsonObject();
                if (!cate.get("id").equals(second.get("pid"))) {
                    continue;
                }
                JsonObject group = new JsonObject();
                group.add("id", second.get("id"));
                group.add("name", second.get("name"));
                JsonArray goods = new JsonArray();
                for (JsonElement g : backend.table("goods")) {
                    if (second.get("id").equals(g.getAsJsonObject().get("typeId"))) {
                        goods.add(g);
                    }
                }
                group.add("goodsList", goods);
                cate2List.add(group);
            }
            top.add("cate2List", cate2List);
            tops.add(top);
        }
        return tops;
    }

    /** The old new-products page: the newest goods, two a page (nowPage) so that the few here page, totalPage a number. */
    private static JsonObject newGoods(Backend backend, Backend.Req req) {
        JsonArray rows = newest(backend);
        int page = req.str("nowPage") == null ? 1 : Integer.parseInt(req.str("nowPage"));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * 2; i < Math.min(rows.size(), page * 2); i++) {
            part.add(rows.get(i));
        }
        JsonObject o = Backend.one("dataList", part);
        o.addProperty("totalPage", Math.max(1, (rows.size() + 1) / 2));
        return o;
    }

    /** The flash-sale goods of a time zone (all of them for none), at their sale prices, id the goods' id. */
    private static JsonArray limitGoods(Backend backend, String timeId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("limitGoods")) {
            JsonObject sale = e.getAsJsonObject();
            if (timeId != null && !timeId.equals(sale.get("timeId").getAsString())) {
                continue;
            }
            JsonObject goods = Goods.listed(backend.find("goods", "id", sale.get("goodsId").getAsString()));
            for (String name : new String[] {"price", "memberprice", "sales", "stock", "type"}) {
                goods.add(name, sale.get(name));
            }
            rows.add(goods);
        }
        return rows;
    }

    /** The /pub lists: a page (page, size; default 10) of rows under data.<name>, with their total count. */
    static JsonObject recommended(Backend.Req req, String name, JsonArray rows) {
        int page = req.str("page") == null ? 1 : Integer.parseInt(req.str("page"));
        int size = req.str("size") == null ? 10 : Integer.parseInt(req.str("size"));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            part.add(rows.get(i));
        }
        JsonObject list = Backend.one("data", part);
        list.addProperty("total", String.valueOf(rows.size()));
        JsonObject data = new JsonObject();
        data.add(name, list);
        return Backend.one("data", data);
    }

    /** The coupons, grouped by flag, each with type 1 if the user (uid) has taken it, else 2. */
    private static JsonArray couponGroups(Backend backend, String uid) {
        JsonArray groups = new JsonArray();
        for (String flag : new String[] {"1", "2"}) {
            JsonArray couponList = new JsonArray();
            for (JsonElement e : backend.table("coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (flag.equals(coupon.get("flag").getAsString())) {
                    JsonObject c = coupon.deepCopy();
                    c.addProperty("type", taken(backend, uid, coupon.get("id")) ? "1" : "2");
                    couponList.add(c);
                }
            }
            JsonObject group = Backend.one("couponList", couponList);
            group.addProperty("flag", flag);
            groups.add(group);
        }
        return groups;
    }

    private static boolean taken(Backend backend, String uid, JsonElement couponId) {
        for (JsonElement e : backend.table("userCoupons")) {
            JsonObject held = e.getAsJsonObject();
            if (held.get("uid").getAsString().equals(uid) && held.get("couponId").equals(couponId)) {
                return true;
            }
        }
        return false;
    }
}
