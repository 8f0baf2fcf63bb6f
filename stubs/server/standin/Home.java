package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The old category tab's list: top categories, their second-level categories and the goods in each; the newer
 * home tab's sections (/api/erqi/...) and the newer category tab's tree (getGoodsType).
 */
class Home {

    static void register(Backend backend) {
        backend.on("getCateList", req -> Backend.one("dataList", cateList(backend)));
        backend.on("/api/erqi/getGoodsType", req -> Backend.one("dataList", goodsType(backend)));
        backend.on("/api/erqi/getGoodsOneType", req -> Backend.one("dataList", tops(backend)));
        backend.on("/api/erqi/getZuixinGoodsPage", req -> page(req, newest(backend)));
        backend.on("/api/erqi/getVipGoodsPage", req -> page(req, backend.table("goods")));
        backend.on("/api/erqi/getXinpinshoufaImg", req -> Backend.one("img", backend.address() + "/pic/xinpinshoufa" + req.str("id") + ".png"));
        backend.on("/api/erqi/getJuancaiIndexImg", req -> Backend.one("dataList", juancaiImages(backend)));
        // the community's posts: empty until the app publishes some
        backend.on("/api/erqi/getVideoPage", req -> page(req, backend.table("videos")));
        backend.on("/api/erqi/getZiyuanPage", req -> page(req, backend.table("ziyuan")));
        backend.on("/api/erqi/getBanxingPage", req -> page(req, backend.table("banxing")));
        backend.on("/api/erqi/jituancaiGouPage", req -> page(req, backend.table("jituancaigou")));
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
            goods.add(all.get(i));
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
    private static JsonObject page(Backend.Req req, JsonArray rows) {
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
}
