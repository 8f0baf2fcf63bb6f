/*
 * Backend stand-in, goods detail: a goods item with its SKUs, pictures and parameters from the catalogue,
 * favourites (table favourites: uid, goodsId), cart lines (table cart, the rows getCartList hands out: one per user
 * and SKU, adding the same SKU again raises its number), reviews (table evaluates: goodsId, nickName, icon, content,
 * orderScore, time, imageList), taken coupons (table userCoupons: uid, couponId) and sample requests (table samples).
 * Goods lists: by category and word, sorted as asked, and a shop's goods.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Goods {

    static void register(Backend backend) {
        backend.on("getGoodsById", req -> detail(backend, req));
        backend.on("collect", req -> collect(backend, req));
        backend.on("addCart", req -> addCart(backend, req));
        backend.on("getSkuListByCarModelId", req -> skusOfModel(backend, req.str("goodsId"), req.str("carModelId")));
        backend.on("getEvaluateList", req -> evaluates(backend, req));
        backend.on("/api/erqi/getGoodsPage", req -> Home.page(req, sorted(req.str("sort"), inCategory(backend,
                req.str("threeId") != null ? req.str("threeId") : req.str("oneId"), req.str("keyword")))));
        backend.on("/api/erqi/lingquYouhuiquan", req -> takeCoupon(backend, req));
        backend.on("getCoupon", req -> takeCoupon(backend, req));
        backend.on("getGoodsListByStore", req -> byStore(backend, req));
        backend.on("takeSample", req -> takeSample(backend, req));
    }

    private static JsonObject goods(Backend backend, String id) {
        JsonObject goods = backend.find("goods", "id", id);
        if (goods == null) {
            throw new Backend.Fail("商品不存在");
        }
        return goods;
    }

    /** The catalogue row under the names both generations' beans read, with the user's favourite, coupon and sample. */
    private static JsonObject detail(Backend backend, Backend.Req req) {
        JsonObject goods = goods(backend, req.str("id"));
        JsonObject shop = backend.find("shops", "id", goods.get("storeId").getAsString());
        String uid = req.str("uid");
        JsonObject o = goods.deepCopy();
        o.add("title", goods.get("name"));
        o.add("imageList", goods.get("images"));
        o.add("amount", goods.get("memberprice"));
        o.add("pifaPrice", goods.get("memberprice"));
        o.add("storeName", shop.get("name"));
        o.add("logo", shop.get("logo"));
        o.addProperty("storeScore", backend.score(shop.get("id").getAsString()));
        o.addProperty("sendType", "2");
        o.addProperty("url", "");
        o.addProperty("ruleNumber", "1");
        o.addProperty("isZhi", "0");
        goods.addProperty("visits", goods.has("visits") ? goods.get("visits").getAsInt() + 1 : 1);
        o.addProperty("fangwenliang", goods.get("visits").getAsString());
        o.add("chengjiaoliang", goods.get("sales"));
        o.addProperty("caigouNumber", String.valueOf(buyers(backend, req.str("id"))));
        o.addProperty("kuaidi", "2");
        o.addProperty("retail", "5");
        o.addProperty("bulk", "3");
        o.addProperty("isCollect", has(backend, "favourites", "uid", uid, "goodsId", req.str("id")) ? "1" : "0");
        JsonArray skus = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("skuList")) {
            skus.add(sku(e.getAsJsonObject()));
        }
        o.add("skuList", skus);
        JsonArray reviews = reviews(backend, req.str("id"));
        o.addProperty("number", String.valueOf(reviews.size()));
        o.add("dataList", reviews);
        JsonObject coupon = backend.table("coupons").size() > 0 ? backend.table("coupons").get(0).getAsJsonObject() : null;
        if (coupon != null) {
            o.add("couponId", coupon.get("id"));
            o.addProperty("isTake", has(backend, "userCoupons", "uid", uid, "couponId", coupon.get("id").getAsString()) ? "1" : "0");
        }
        int samples = count(backend, "samples", "uid", uid, null, null);
        o.addProperty("ifYangpin", "1");
        o.addProperty("ifLingqu", count(backend, "samples", "uid", uid, "goodsId", req.str("id")) > 0 ? "1" : "0");
        o.addProperty("lingquNumber", String.valueOf(samples));
        return o;
    }

    private static JsonObject sku(JsonObject row) {
        JsonObject sku = row.deepCopy();
        sku.add("memberprice", row.get("price"));
        sku.add("amount", row.get("price"));
        sku.add("pifaPrice", row.get("price"));
        return sku;
    }

    private static JsonObject skusOfModel(Backend backend, String goodsId, String carModelId) {
        JsonArray skus = new JsonArray();
        for (JsonElement e : goods(backend, goodsId).getAsJsonArray("skuList")) {
            JsonElement model = e.getAsJsonObject().get("carModelId");
            if (model != null && model.getAsString().equals(carModelId)) {
                skus.add(sku(e.getAsJsonObject()));
            }
        }
        return Backend.one("dataList", skus);
    }

    /** The first time a favourite, the second time not any more (the message tells which and of what, goods or a
     *  shop (type 2); the app reads it). */
    private static JsonObject collect(Backend backend, Backend.Req req) {
        String uid = backend.user(req).get("id").getAsString();
        String what = "2".equals(req.str("type")) ? "店铺" : "商品";
        JsonArray favourites = backend.table("favourites");
        for (int i = 0; i < favourites.size(); i++) {
            JsonObject row = favourites.get(i).getAsJsonObject();
            if (row.get("uid").getAsString().equals(uid) && row.get("goodsId").getAsString().equals(req.str("id"))) {
                favourites.remove(i);
                return Backend.one("resultNote", "取消收藏" + what + "成功");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("goodsId", req.str("id"));
        row.addProperty("type", req.str("type"));
        favourites.add(row);
        return Backend.one("resultNote", "收藏" + what + "成功");
    }

    /** One SKU (older screens: skuId, number) or several (newer: paramList of skuId, number; isZhi). */
    private static JsonObject addCart(Backend backend, Backend.Req req) {
        String uid = backend.user(req).get("id").getAsString();
        String isZhi = req.str("isZhi") == null ? "0" : req.str("isZhi");
        if (req.params.has("paramList")) {
            for (JsonElement e : Cart.array(req, "paramList")) {
                JsonObject line = e.getAsJsonObject();
                addLine(backend, uid, line.get("skuId").getAsString(), Integer.parseInt(line.get("number").getAsString()), isZhi);
            }
        } else {
            addLine(backend, uid, req.str("skuId"), Integer.parseInt(req.str("number")), isZhi);
        }
        return Backend.one("resultNote", "加入购物车成功");
    }

    private static void addLine(Backend backend, String uid, String skuId, int number, String isZhi) {
        if (number < 1) {
            throw new Backend.Fail("数量有误");
        }
        for (JsonElement e : backend.table("cart")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsString().equals(uid) && row.get("skuId").getAsString().equals(skuId)
                    && row.get("isZhi").getAsString().equals(isZhi)) {
                if (row.get("number").getAsInt() + number > row.get("stock").getAsInt()) {
                    throw new Backend.Fail("库存不足");
                }
                row.addProperty("number", row.get("number").getAsInt() + number);
                return;
            }
        }
        for (JsonElement g : backend.table("goods")) {
            for (JsonElement s : g.getAsJsonObject().getAsJsonArray("skuList")) {
                JsonObject goods = g.getAsJsonObject();
                JsonObject sku = s.getAsJsonObject();
                if (!sku.get("id").getAsString().equals(skuId)) {
                    continue;
                }
                if (number > sku.get("stock").getAsInt()) {
                    throw new Backend.Fail("库存不足");
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", backend.newId());
                row.addProperty("uid", uid);
                row.add("storeId", goods.get("storeId"));
                row.add("goodsId", goods.get("id"));
                row.addProperty("skuId", skuId);
                row.add("name", goods.get("name"));
                row.add("cover", goods.get("cover"));
                row.add("price", goods.get("price"));
                row.add("memberprice", sku.get("price"));
                row.add("stock", sku.get("stock"));
                row.addProperty("isStock", "1");
                JsonArray skuName = new JsonArray();
                skuName.add(sku.get("pv1"));
                skuName.add(sku.get("pv2"));
                row.add("skuName", skuName);
                row.addProperty("number", number);
                row.addProperty("isZhi", isZhi);
                backend.table("cart").add(row);
                return;
            }
        }
        throw new Backend.Fail("规格不存在");
    }

    /** The users who ordered the goods (fangwenliang counts the detail's openings, kept on the catalogue row). */
    private static int buyers(Backend backend, String goodsId) {
        java.util.Set<String> uids = new java.util.HashSet<>();
        for (JsonElement e : backend.table("orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonElement details = order.get("orderDetailsList");
            for (JsonElement d : details != null && details.isJsonArray() ? details.getAsJsonArray() : new JsonArray()) {
                if (d.getAsJsonObject().has("goodsId") && d.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                    uids.add(order.get("uid").getAsString());
                }
            }
        }
        return uids.size();
    }

    private static JsonArray reviews(Backend backend, String goodsId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("evaluates")) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** Ten a page, nowPage from 1. */
    private static JsonObject evaluates(Backend backend, Backend.Req req) {
        JsonArray rows = reviews(backend, req.str("id"));
        int page = req.str("nowPage") == null ? 1 : Integer.parseInt(req.str("nowPage"));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            part.add(rows.get(i));
        }
        JsonObject o = Backend.one("dataList", part);
        o.addProperty("number", String.valueOf(rows.size()));
        o.addProperty("totalPage", Math.max(1, (rows.size() + 9) / 10));
        return o;
    }

    private static JsonObject takeCoupon(Backend backend, Backend.Req req) {
        String uid = backend.user(req).get("id").getAsString();
        if (has(backend, "userCoupons", "uid", uid, "couponId", req.str("id"))) {
            throw new Backend.Fail("已经领取过，不可重复领取");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", backend.newId());
        row.addProperty("uid", uid);
        row.addProperty("couponId", req.str("id"));
        backend.table("userCoupons").add(row);
        return null;
    }

    private static JsonObject takeSample(Backend backend, Backend.Req req) {
        String uid = backend.user(req).get("id").getAsString();
        if (has(backend, "samples", "uid", uid, "goodsId", req.str("goodsId"))) {
            throw new Backend.Fail("已经领取过，不能重复领取");
        }
        JsonObject row = req.params.deepCopy();
        row.remove("cmd");
        row.addProperty("id", backend.newId());
        backend.table("samples").add(row);
        return null;
    }

    private static boolean has(Backend backend, String table, String f1, String v1, String f2, String v2) {
        return count(backend, table, f1, v1, f2, v2) > 0;
    }

    private static int count(Backend backend, String table, String f1, String v1, String f2, String v2) {
        int n = 0;
        for (JsonElement e : backend.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (matches(row, f1, v1) && (f2 == null || matches(row, f2, v2))) {
                n++;
            }
        }
        return n;
    }

    private static boolean matches(JsonObject row, String field, String value) {
        return row.has(field) && value != null && row.get(field).getAsString().equals(value);
    }

    /** A catalogue row as the lists show it: its plain fields only (the lists' beans read images as a string). */
    static JsonObject listed(JsonObject goods) {
        JsonObject o = new JsonObject();
        for (String name : new String[] {"id", "typeId", "storeId", "name", "cover", "price", "memberprice", "sales", "stock"}) {
            o.add(name, goods.get(name));
        }
        o.add("productId", goods.get("id"));
        o.add("type", goods.get("type1"));
        return o;
    }

    /** The goods of a category or of one below it (all for none), whose name holds the word (any for none). */
    static JsonArray inCategory(Backend backend, String categoryId, String word) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("goods")) {
            JsonObject goods = e.getAsJsonObject();
            JsonObject type = backend.find("categories", "id", goods.get("typeId").getAsString());
            boolean inside = categoryId == null || categoryId.isEmpty();
            for (; type != null && !inside; type = backend.find("categories", "id", type.get("pid").getAsString())) {
                inside = type.get("id").getAsString().equals(categoryId);
            }
            if (inside && (word == null || goods.get("name").getAsString().contains(word))) {
                rows.add(listed(goods));
            }
        }
        return rows;
    }

    /** sort: 1/2 sales down/up, 3/4 price down/up, 5/6 newest/oldest first; else the catalogue's order. */
    static JsonArray sorted(String sort, JsonArray rows) {
        java.util.List<JsonElement> list = new java.util.ArrayList<>();
        rows.forEach(list::add);
        String field = "1".equals(sort) || "2".equals(sort) ? "sales" : "3".equals(sort) || "4".equals(sort) ? "memberprice" : null;
        if (field != null) {
            list.sort(java.util.Comparator.comparingDouble(e -> e.getAsJsonObject().get(field).getAsDouble()));
        }
        if ("1".equals(sort) || "3".equals(sort) || "5".equals(sort)) {
            java.util.Collections.reverse(list);
        }
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** A shop's goods, ten a page (nowPage), totalPage a number. */
    private static JsonObject byStore(Backend backend, Backend.Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("goods")) {
            if (e.getAsJsonObject().get("storeId").getAsString().equals(req.str("id"))) {
                rows.add(listed(e.getAsJsonObject()));
            }
        }
        int page = req.str("nowPage") == null ? 1 : Integer.parseInt(req.str("nowPage"));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            part.add(rows.get(i));
        }
        JsonObject o = Backend.one("dataList", part);
        o.addProperty("totalPage", Math.max(1, (rows.size() + 9) / 10));
        return o;
    }
}
