/*
 * Backend stand-in, opening a shop: real-name verification (the user's realName, idCard and ifShiming "1")
 * and the application to open a shop (table storeApplications: uid, the shop's fields and its pictures' URLs, isApply
 * "0" while it is examined), which the user's isApply reports through getUserInfo.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class Merchants {

    static void register(Backend backend) {
        backend.on("/api/erqi/shimingrenzheng", req -> {
            JsonObject user = backend.user(req);
            if (empty(req.str("name")) || empty(req.str("idCard"))) {
                throw new Backend.Fail("请填写真实姓名和身份证号");
            }
            user.addProperty("realName", req.str("name"));
            user.addProperty("idCard", req.str("idCard"));
            user.addProperty("ifShiming", "1");
            return null;
        });
        backend.on("applyStore", req -> {
            JsonObject user = backend.user(req);
            if (!user.has("ifShiming")) {
                throw new Backend.Fail("未实名认证，无法申请开店");
            }
            JsonObject application = new JsonObject();
            for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
                if (!e.getKey().equals("cmd")) {
                    application.add(e.getKey(), e.getValue());
                }
            }
            application.addProperty("isApply", "0");
            backend.table("storeApplications").add(application);
            user.addProperty("isApply", "0");
            return null;
        });
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
