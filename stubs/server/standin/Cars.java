/*
 * Backend stand-in, my cars: the newer car pickers' engine, year and model choices under a car
 * model (select_card_model_type: table carModelTypes, rows id, parentId, modelName), and the garage (table cars):
 * save_car keeps the choice with the names the garage shows (brandLogo, brandTypeName, modelName, displacementName,
 * yearsName, cardModelTypeName), the first car saved is the default (isdefault 1), set_default_car moves the default,
 * delete_car_by_id takes a car away; select_default_car answers the default car (data) or none. The /authc/ requests
 * name no user: the garage is the logged-in user's.
 * The car listings (table carListings, type 1 new or 2 used, brandId, cardTypeId): select_car_type answers the body
 * types (table carTypes) that a brand's listings have, select_old_and_new_car a brand's listings of one type and body
 * type ten a page (data.total, data.data), find_old_and_new_car_detail_by_id one listing.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Cars {

    static void register(Backend backend) {
        backend.on("/pub/api/home/select_card_model_type", req -> Backend.one("data", under(backend, req.str("parentId"))));
        backend.on("/authc/api/brand/select_my_car", req -> Backend.one("data", backend.table("cars")));
        backend.on("/authc/api/brand/save_car", req -> save(backend, req));
        backend.on("/authc/api/brand/set_default_car", req -> {
            car(backend, req.str("id"));
            for (JsonElement e : backend.table("cars")) {
                JsonObject car = e.getAsJsonObject();
                car.addProperty("isdefault", car.get("id").getAsString().equals(req.str("id")) ? "1" : "0");
            }
            return null;
        });
        backend.on("/authc/api/brand/delete_car_by_id", req -> {
            backend.table("cars").remove(car(backend, req.str("id")));
            return null;
        });
        backend.on("/pub/api/home/select_car_type", req -> {
            JsonArray types = new JsonArray();
            for (JsonElement t : backend.table("carTypes")) {
                if (listings(backend, req.str("brandId"), null, t.getAsJsonObject().get("id").getAsString()).size() > 0) {
                    types.add(t);
                }
            }
            return Backend.one("data", types);
        });
        backend.on("/pub/api/home/select_old_and_new_car", req -> Search.page(req,
                listings(backend, req.str("modeId"), req.str("type"), req.str("cardTypeId"))));
        backend.on("/pub/api/home/find_old_and_new_car_detail_by_id", req -> {
            JsonObject car = backend.find("carListings", "id", req.str("id"));
            if (car == null) {
                throw new Backend.Fail("车辆不存在");
            }
            return Backend.one("data", car);
        });
        backend.on("/authc/api/brand/select_default_car", req -> Backend.one("data", backend.find("cars", "isdefault", "1")));
    }

    private static JsonArray under(Backend backend, String parentId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("carModelTypes")) {
            if (e.getAsJsonObject().get("parentId").getAsString().equals(parentId)) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** The brand's listings, of the type and body type where they are named. */
    private static JsonArray listings(Backend backend, String brandId, String type, String cardTypeId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("carListings")) {
            JsonObject car = e.getAsJsonObject();
            if (car.get("brandId").getAsString().equals(brandId)
                    && (type == null || car.get("type").getAsString().equals(type))
                    && (cardTypeId == null || car.get("cardTypeId").getAsString().equals(cardTypeId))) {
                rows.add(car);
            }
        }
        return rows;
    }

    private static JsonObject car(Backend backend, String id) {
        JsonObject car = backend.find("cars", "id", id);
        if (car == null) {
            throw new Backend.Fail("车辆不存在");
        }
        return car;
    }

    private static Object save(Backend backend, Backend.Req req) {
        JsonObject brand = backend.find("brands", "id", req.str("brandId"));
        JsonObject series = null;
        JsonObject model = null;
        for (JsonElement s : brand == null ? new JsonArray() : brand.getAsJsonArray("seriesList")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(req.str("brandTypeId"))) {
                series = s.getAsJsonObject();
                for (JsonElement m : series.getAsJsonArray("carModelList")) {
                    model = m.getAsJsonObject().get("id").getAsString().equals(req.str("modelId")) ? m.getAsJsonObject() : model;
                }
            }
        }
        JsonObject type = backend.find("carModelTypes", "id", req.str("cardModelTypeId"));
        if (model == null || type == null) {
            throw new Backend.Fail("请选择车型");
        }
        JsonObject car = new JsonObject();
        car.addProperty("id", backend.newId());
        for (String name : new String[]{"brandId", "brandTypeId", "modelId", "displacementId", "yearsId", "cardModelTypeId"}) {
            car.addProperty(name, req.str(name));
        }
        car.add("brandLogo", brand.get("cover"));
        car.add("brandTypeName", series.get("name"));
        car.add("modelName", model.get("name"));
        car.add("displacementName", backend.find("carModelTypes", "id", req.str("displacementId")).get("modelName"));
        car.add("yearsName", backend.find("carModelTypes", "id", req.str("yearsId")).get("modelName"));
        car.add("cardModelTypeName", type.get("modelName"));
        car.addProperty("isdefault", backend.table("cars").size() == 0 ? "1" : "0");
        backend.table("cars").add(car);
        return null;
    }
}
