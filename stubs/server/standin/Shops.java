/*
 * Backend stand-in, a shop's page: getStoreById as both generations read it (the older GetStoreByIdModel and the
 * newer ShopBean): the shop's row with its pictures (banner imageList, background, licence, QR code...), score,
 * favourite count and the user's favourite (table favourites, type 2), its coupons (couponList: flag 1 taken by the
 * user, 2 not yet; name is the shop's name, couponName the coupon's, money a number), the top categories of its goods
 * (dataList: id, name, icon/cover) and its goods (goodsList). The pop-up picture (popImg) shows while a coupon of the
 * shop is still to take. The newer chat entry (select_rong_of_store_id) names the shop's owner for the IM stand-in.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Shops {

    static void register(Backend backend) {
        backend.on("getStoreById", req -> store(backend, req));
        backend.on("/authc/api/business/select_rong_of_store_id", req -> Backend.one("data", owner(backend, req.str("storeId"))));
    }

    private static JsonObject shop(Backend backend, String id) {
        JsonObject shop = backend.find("shops", "id", id);
        if (shop == null) {
            throw new Backend.Fail("店铺不存在");
        }
        return shop;
    }

    private static JsonObject store(Backend backend, Backend.Req req) {
        JsonObject shop = shop(backend, req.str("id"));
        String id = shop.get("id").getAsString();
        String uid = req.str("uid");
        String pic = backend.address() + "/pic/store" + id;
        JsonObject o = shop.deepCopy();
        o.addProperty("storeBg", pic + "bg.png");
        o.addProperty("bgImage", pic + "coupon.png");
        o.addProperty("license", pic + "license.png");
        o.addProperty("attorney", pic + "attorney.png");
        o.addProperty("protocolImage", pic + "protocol.png");
        o.addProperty("code", pic + "code.png");
        o.addProperty("url", pic + "intro.png");
        o.addProperty("integral", backend.score(id));
        int collections = 0;
        boolean collected = false;
        for (JsonElement e : backend.table("favourites")) {
            JsonObject row = e.getAsJsonObject();
            if ("2".equals(str(row, "type")) && id.equals(str(row, "goodsId"))) {
                collections++;
                collected |= row.get("uid").getAsString().equals(uid);
            }
        }
        o.addProperty("collections", String.valueOf(collections));
        o.addProperty("isCollect", collected ? "1" : "0");
        JsonArray images = new JsonArray();
        JsonArray goods = new JsonArray();
        JsonArray categories = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : backend.table("goods")) {
            JsonObject row = e.getAsJsonObject();
            if (!id.equals(row.get("storeId").getAsString())) {
                continue;
            }
            images.add(row.get("cover"));
            goods.add(Goods.listed(row));
            JsonObject top = backend.find("categories", "id", row.get("typeId").getAsString());
            while (top != null && !"0".equals(top.get("pid").getAsString())) {
                top = backend.find("categories", "id", top.get("pid").getAsString());
            }
            if (top != null && seen.add(top.get("id").getAsString())) {
                JsonObject cate = top.deepCopy();
                cate.add("cover", top.get("icon"));
                categories.add(cate);
            }
        }
        o.add("imageList", images);
        o.add("goodsList", goods);
        o.add("dataList", categories);
        JsonArray coupons = new JsonArray();
        boolean toTake = false;
        for (JsonElement e : backend.table("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (!id.equals(str(coupon, "storeId"))) {
                continue;
            }
            boolean taken = false;
            for (JsonElement u : backend.table("userCoupons")) {
                JsonObject row = u.getAsJsonObject();
                taken |= row.get("uid").getAsString().equals(uid) && row.get("couponId").equals(coupon.get("id"));
            }
            toTake |= !taken;
            JsonObject c = new JsonObject();
            c.add("id", coupon.get("id"));
            c.add("name", shop.get("name"));
            c.add("couponName", coupon.get("name"));
            c.addProperty("image", "");
            c.addProperty("bgImage", pic + "coupon.png");
            c.add("price", coupon.get("price"));
            c.addProperty("money", coupon.get("money").getAsDouble());
            c.add("endDate", coupon.get("endDate"));
            c.addProperty("flag", taken ? "1" : "2");
            coupons.add(c);
        }
        o.add("couponList", coupons);
        o.addProperty("popImg", toTake ? pic + "pop.png" : "");
        return o;
    }

    /** The shop's owner as the IM knows him: shopownerId, storeName, logo. */
    private static JsonObject owner(Backend backend, String storeId) {
        JsonObject shop = shop(backend, storeId);
        JsonObject o = new JsonObject();
        o.addProperty("shopownerId", "store" + shop.get("id").getAsString());
        o.add("storeName", shop.get("name"));
        o.add("logo", shop.get("logo"));
        return o;
    }

    private static String str(JsonObject row, String name) {
        return row.has(name) ? row.get(name).getAsString() : null;
    }
}
