package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The old category tab's list: top categories, their second-level categories and the goods in each. */
class Home {

    static void register(Backend backend) {
        backend.on("getCateList", req -> Backend.one("dataList", cateList(backend)));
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
