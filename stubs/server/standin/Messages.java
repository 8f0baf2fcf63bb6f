/*
 * Backend stand-in, messages: each user's system messages (table messages: id, uid, type 1-5, title,
 * content, time, url, isRead), listed five a page, by type for the newer screens, read (getMessage), deleted and
 * cleared; the newer message centre's index (per type its latest title, date and unread count) and banner. The user's
 * isRead (getMessageStatus, getUserInfo) follows them: "2" while one is unread, else "1". clear_message carries no
 * user (the app's session cannot be had here): it acts for the user whose uid came last to these requests.
 * The shop's customer service (table customerService: storeId, qq) for the service dialogs.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Messages {

    private static String sessionUid;

    static void register(Backend backend) {
        for (JsonElement user : backend.table("users")) {
            unread(backend, user.getAsJsonObject().get("id").getAsString());
        }
        backend.on("getMessageList", req -> page(req, of(backend, session(req), req.str("type"))));
        backend.on("getMessage", req -> {
            JsonObject message = message(backend, req.str("id"));
            message.addProperty("isRead", "1");
            unread(backend, message.get("uid").getAsString());
            return message;
        });
        backend.on("deleteMessage", req -> {
            backend.table("messages").remove(message(backend, req.str("id")));
            unread(backend, session(req));
            return null;
        });
        backend.on("/authc/api/message/clear_message", req -> {
            for (JsonElement m : of(backend, sessionUid, null)) {
                backend.table("messages").remove(m);
            }
            unread(backend, sessionUid);
            return null;
        });
        backend.on("/api/erqi/getMessageIndex", req -> {
            JsonObject o = new JsonObject();
            String uid = session(req);
            for (int type = 1; type <= 5; type++) {
                JsonArray messages = of(backend, uid, String.valueOf(type));
                int unread = 0;
                for (JsonElement m : messages) {
                    unread += "1".equals(m.getAsJsonObject().get("isRead").getAsString()) ? 0 : 1;
                }
                if (messages.size() > 0) {
                    o.add("type" + type + "Title", messages.get(0).getAsJsonObject().get("title"));
                    o.add("type" + type + "Date", messages.get(0).getAsJsonObject().get("time"));
                }
                o.addProperty("type" + type + "Num", String.valueOf(unread));
            }
            return o;
        });
        backend.on("/api/erqi/getMemssageTopBanner", req -> {
            JsonArray banners = new JsonArray();
            for (JsonElement b : backend.table("banners")) {
                JsonObject banner = b.getAsJsonObject().deepCopy();
                banner.add("img", banner.get("image"));
                banner.addProperty("type", "1");
                banners.add(banner);
            }
            return Backend.one("dataList", banners);
        });
        backend.on("getCustomerList", req -> {
            JsonArray qq = new JsonArray();
            for (JsonElement c : backend.table("customerService")) {
                if (c.getAsJsonObject().get("storeId").getAsString().equals(req.str("id"))) {
                    qq.add(c.getAsJsonObject().get("qq"));
                }
            }
            return Backend.one("dataList", qq);
        });
    }

    private static String session(Backend.Req req) {
        if (req.str("uid") != null) {
            sessionUid = req.str("uid");
        }
        return req.str("uid");
    }

    /** The user's messages, newest first, of the type if one is given; as both generations read them. */
    private static JsonArray of(Backend backend, String uid, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : backend.table("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("uid").getAsString().equals(uid) && (type == null || m.get("type").getAsString().equals(type))) {
                m.add("createDate", m.get("time"));
                list.add(m);
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newest.add(list.get(i));
        }
        return newest;
    }

    private static JsonObject message(Backend backend, String id) {
        JsonObject message = backend.find("messages", "id", id);
        if (message == null) {
            throw new Backend.Fail("消息不存在");
        }
        return message;
    }

    private static void unread(Backend backend, String uid) {
        JsonObject user = backend.find("users", "id", uid);
        if (user == null) {
            return;
        }
        boolean unread = false;
        for (JsonElement m : of(backend, uid, null)) {
            unread |= !"1".equals(m.getAsJsonObject().get("isRead").getAsString());
        }
        user.addProperty("isRead", unread ? "2" : "1");
    }

    /** Five a page for nowPage: dataList and totalPage. */
    private static JsonObject page(Backend.Req req, JsonArray rows) {
        return Backend.page(req, rows, 5);
    }
}
