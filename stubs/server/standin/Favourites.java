/*
 * Backend stand-in, the user's favourites (myCollect): the rows of table "favourites" that collect writes (uid,
 * goodsId, type 1 goods, 2 a shop), ten a page. Goods come as the lists show them (id, name, cover, memberprice,
 * sales, type); shops as the nearby lists show them (Backend.storesNear: storeId, icon, distance from lon/lat...).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Favourites {

    static void register(Backend backend) {
        backend.on("myCollect", req -> Backend.page(req, mine(backend, req)));
    }

    private static JsonArray mine(Backend backend, Backend.Req req) {
        String uid = backend.user(req).get("id").getAsString();
        boolean shops = "2".equals(req.str("type"));
        JsonArray rows = new JsonArray();
        JsonArray all = shops ? backend.storesNear(req) : backend.table("goods");
        for (JsonElement e : backend.table("favourites")) {
            JsonObject favourite = e.getAsJsonObject();
            if (!uid.equals(favourite.get("uid").getAsString()) || shops != "2".equals(str(favourite, "type"))) {
                continue;
            }
            for (JsonElement r : all) {
                if (r.getAsJsonObject().get("id").getAsString().equals(favourite.get("goodsId").getAsString())) {
                    rows.add(shops ? r : Goods.listed(r.getAsJsonObject()));
                }
            }
        }
        return rows;
    }

    private static String str(JsonObject row, String name) {
        return row.has(name) && !row.get(name).isJsonNull() ? row.get(name).getAsString() : null;
    }
}
