/*
 * Backend stand-in, search: the word against the goods' names (getGoodsListByName, also within one shop by
 * storeId; /pub/api/home/search_ps_for_store) and against the shops' names (/pub/api/home/search_ps type 2; other
 * types search goods; a shop's services, type 2 of search_ps_for_store, are none here). The /pub answers page by
 * page (ten a page): data.total and data.data; nothing found is an empty list with total 0, which the screens show
 * as their empty state.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Search {

    static void register(Backend backend) {
        backend.on("getGoodsListByName", req -> Backend.one("dataList", goods(backend, req.str("name"), req.str("storeId"))));
        backend.on("/pub/api/home/search_ps", req -> page(req, "2".equals(req.str("type"))
                ? shops(backend, req) : goods(backend, req.str("search"), null)));
        backend.on("/pub/api/home/search_ps_for_store", req -> page(req, "2".equals(req.str("type"))
                ? new JsonArray() : goods(backend, req.str("search"), req.str("storeId"))));
    }

    /** The goods whose name holds the word (of one shop when storeId is given), as the lists show them. */
    private static JsonArray goods(Backend backend, String word, String storeId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Goods.inCategory(backend, null, word == null ? "" : word)) {
            if (storeId == null || storeId.isEmpty() || storeId.equals(e.getAsJsonObject().get("storeId").getAsString())) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** The shops whose name holds the word: storeId, storeName, logo, address, distance from longitude/latitude. */
    private static JsonArray shops(Backend backend, Backend.Req req) {
        String word = req.str("search");
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (word == null || shop.get("name").getAsString().contains(word)) {
                JsonObject row = shop.deepCopy();
                row.add("storeId", shop.get("id"));
                row.add("storeName", shop.get("name"));
                row.addProperty("distance", String.format("%.1fkm", Backend.km(req.str("longitude"), req.str("latitude"), shop)));
                rows.add(row);
            }
        }
        return rows;
    }

    /** Ten a page (page from 1): data.total, data.data, and totalPage beside them. */
    static JsonObject page(Backend.Req req, JsonArray rows) {
        int page = req.str("page") == null ? 1 : Integer.parseInt(req.str("page"));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            part.add(rows.get(i));
        }
        JsonObject data = Backend.one("data", part);
        data.addProperty("total", String.valueOf(rows.size()));
        JsonObject o = Backend.one("data", data);
        o.addProperty("totalPage", String.valueOf(Math.max(1, (rows.size() + 9) / 10)));
        return o;
    }
}
