/*
 * Backend stand-in, categories and car models: the older screens' car brands (getCarType1List), their series
 * with models (getCarType2List) and a model's versions (getModelByCarModel: table carModels, whose ids the goods'
 * SKUs name as carModelId), a category's children with their goods (getGoodsListByCate1); the newer screens'
 * classification, recommended goods, carousel and brand list (/pub/api/...); the default car is Cars'.
 * A choice with nothing under it is answered without dataList, which the older screens take for "nothing".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Categories {

    static void register(Backend backend) {
        backend.on("getCarType1List", req -> Backend.one("dataList", brands(backend)));
        backend.on("getCarType2List", req -> orNothing(series(backend, req.str("id"))));
        backend.on("getModelByCarModel", req -> orNothing(versions(backend, req.str("id"))));
        // the newer shop page (which sends uid) lists the category's goods themselves; the older one groups them
        backend.on("getGoodsListByCate1", req -> Backend.one("dataList", req.str("uid") != null
                ? Goods.inCategory(backend, req.str("id"), null) : children(backend, req.str("id"))));
        backend.on("/pub/api/home/select_classification", req -> Backend.one("data", classification(backend, req.str("parentId"))));
        backend.on("/pub/api/home/select_recommend", req -> Home.recommended(req, "selectedRecommendationResponsePageEntity",
                Goods.inCategory(backend, req.str("oneOperationTypeId"), null)));
        backend.on("/pub/api/dict/select_carousel", req -> Backend.one("data", carousel(backend)));
        backend.on("/pub/api/home/select_brand_list", req -> Backend.one("data", brandList(backend, req.str("parentId"))));
    }

    private static JsonObject orNothing(JsonArray rows) {
        return rows.size() == 0 ? null : Backend.one("dataList", rows);
    }

    /** id, name, cover. */
    private static JsonArray brands(Backend backend) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("brands")) {
            JsonObject brand = e.getAsJsonObject().deepCopy();
            brand.remove("seriesList");
            rows.add(brand);
        }
        return rows;
    }

    /** The brand's series: id, name, carModelList (id, name, cover). */
    private static JsonArray series(Backend backend, String brandId) {
        JsonObject brand = backend.find("brands", "id", brandId);
        return brand == null ? new JsonArray() : brand.getAsJsonArray("seriesList").deepCopy();
    }

    /** The model's versions: id, name. */
    private static JsonArray versions(Backend backend, String modelId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("carModels")) {
            if (e.getAsJsonObject().get("modelId").getAsString().equals(modelId)) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** The category's children, each with its goods under goodsList. */
    private static JsonArray children(Backend backend, String id) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("categories")) {
            JsonObject cate = e.getAsJsonObject();
            if (cate.get("pid").getAsString().equals(id)) {
                JsonObject row = cate.deepCopy();
                row.add("goodsList", Goods.inCategory(backend, cate.get("id").getAsString(), null));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The categories under parentId (the top ones for none) as the newer entries show them. */
    private static JsonArray classification(Backend backend, String parentId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("categories")) {
            JsonObject cate = e.getAsJsonObject();
            if (cate.get("pid").getAsString().equals(parentId == null || parentId.isEmpty() ? "0" : parentId)) {
                JsonObject row = cate.deepCopy();
                row.add("operatingName", cate.get("name"));
                row.add("images", cate.get("icon"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The banners, opening nothing (jumpType 1). */
    private static JsonArray carousel(Backend backend) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("banners")) {
            JsonObject row = new JsonObject();
            row.add("id", e.getAsJsonObject().get("id"));
            row.add("images", e.getAsJsonObject().get("image"));
            row.addProperty("jumpType", "1");
            rows.add(row);
        }
        return rows;
    }

    /** Without parentId the brands grouped by initial (groupName); with a brand's id its series and their models. */
    private static JsonArray brandList(Backend backend, String parentId) {
        JsonArray rows = new JsonArray();
        if (parentId == null || parentId.isEmpty()) {
            JsonObject group = new JsonObject();
            group.addProperty("groupName", "#");
            JsonArray entities = new JsonArray();
            for (JsonElement e : backend.table("brands")) {
                entities.add(entity(e.getAsJsonObject(), "0"));
            }
            group.add("brandPageResponsePageEntity", entities);
            rows.add(group);
            return rows;
        }
        for (JsonElement e : series(backend, parentId)) {
            JsonObject series = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", series.get("id"));
            row.add("groupName", series.get("name"));
            row.add("brandName", series.get("name"));
            JsonArray entities = new JsonArray();
            for (JsonElement m : series.getAsJsonArray("carModelList")) {
                entities.add(entity(m.getAsJsonObject(), series.get("id").getAsString()));
            }
            row.add("brandPageResponsePageEntity", entities);
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject entity(JsonObject row, String parentId) {
        JsonObject entity = new JsonObject();
        entity.add("id", row.get("id"));
        entity.add("brandName", row.get("name"));
        entity.add("brandLogo", row.get("cover"));
        entity.addProperty("parentId", parentId);
        return entity;
    }
}
