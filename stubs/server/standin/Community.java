/*
 * Backend stand-in, the community: short videos (pages of all and of the followed users' videos, publish,
 * like and unlike, comments, delete, a user's videos and liked videos, a user's page), following users (fans and
 * follows), and the resource community 资源/种源资讯 (types, pages by type or by a word of the title or content, detail,
 * comments with replies under their comment, red hearts on a resource and on a comment, favourites, publish,
 * mine and my favourites, delete). Videos, resources and comments are rows of their tables; likes, follows and
 * favourites are rows {uid, id} that a second request takes away again. The rows are answered with their author's
 * nickname and picture and with the counts and marks (ifDianzan, ifGuanzhu, ifHongxin, ifShoucang: "1" or "0") for
 * the asking user (uid). The newest come first. getVideoPage and getZiyuanPage replace Home's empty answers.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Predicate;

class Community {

    static void register(Backend backend) {
        // videos
        backend.on("/api/erqi/getVideoPage", req -> Home.page(req, videos(backend, req.str("uid"), v -> true)));
        backend.on("/api/erqi/getVideoGuanzhuPage", req -> Home.page(req, videos(backend, req.str("uid"),
                v -> marked(backend, "follows", req.str("uid"), v.get("uid").getAsString()))));
        backend.on("/api/erqi/getMyVideoPage", req -> Home.page(req, videos(backend, req.str("uid"),
                v -> v.get("uid").getAsString().equals(req.str("otherId")))));
        backend.on("/api/erqi/getMyLikeVideoPage", req -> Home.page(req, videos(backend, req.str("uid"),
                v -> marked(backend, "videoLikes", req.str("otherId"), v.get("id").getAsString()))));
        backend.on("/api/erqi/videoDianzan", req -> mark(backend, "videoLikes", req, "id"));
        backend.on("/api/erqi/shipinFabu", req -> {
            backend.user(req);
            if (req.str("video") == null || req.str("video").isEmpty()) {
                throw new Backend.Fail("请上传视频");
            }
            JsonObject video = row(backend, req, "uid", "video", "img", "content", "address", "goodsId");
            backend.table("videos").add(video);
            return Backend.one("id", video.get("id").getAsString());
        });
        backend.on("/api/erqi/deleteVideo", req -> {
            backend.table("videos").remove(existing(backend, "videos", req.str("id"), "视频不存在"));
            return null;
        });
        backend.on("/api/erqi/getVideoPinglunPage", req -> Home.page(req, comments(backend, "videoComments", "videoId", req.str("id"), null, false)));
        backend.on("/api/erqi/videoPinglun", req -> comment(backend, req, "videoComments", "videoId", existing(backend, "videos", req.str("id"), "视频不存在")));
        // users
        backend.on("/api/erqi/getMyVideoInfo", req -> {
            JsonObject other = existing(backend, "users", req.str("otherId"), "用户不存在");
            JsonObject o = author(other);
            o.add("phone", other.get("phone"));
            o.addProperty("ifGuanzhu", flag(marked(backend, "follows", req.str("uid"), req.str("otherId"))));
            return o;
        });
        backend.on("/api/erqi/userGuanzhuUser", req -> {
            existing(backend, "users", req.str("buid"), "用户不存在");
            return mark(backend, "follows", req, "buid");
        });
        backend.on("/api/erqi/getMyFensiPage", req -> Home.page(req, users(backend, "uid", "id", req.str("otherId"))));
        backend.on("/api/erqi/getMyGuanzhuPage", req -> Home.page(req, users(backend, "id", "uid", req.str("otherId"))));
        // resources
        backend.on("/api/erqi/getZiyuanType", req -> Backend.one("dataList", backend.table("ziyuanTypes")));
        backend.on("/api/erqi/getZiyuanPage", req -> Home.page(req, ziyuan(backend, req.str("uid"), z ->
                (req.str("typeId") == null || req.str("typeId").equals(z.get("typeId").getAsString()))
                        && (req.str("keyword") == null || z.get("title").getAsString().contains(req.str("keyword"))
                        || z.get("content").getAsString().contains(req.str("keyword"))))));
        backend.on("/api/erqi/getMyZiyuanPage", req -> Home.page(req, ziyuan(backend, req.str("uid"),
                z -> z.get("uid").getAsString().equals(req.str("uid")))));
        backend.on("/api/erqi/getMyShoucangZiyuanPage", req -> Home.page(req, ziyuan(backend, req.str("uid"),
                z -> marked(backend, "ziyuanShoucang", req.str("uid"), z.get("id").getAsString()))));
        backend.on("/api/erqi/getZiyuanDetails", req -> {
            JsonObject z = existing(backend, "ziyuan", req.str("ziyuanId"), "资源不存在");
            z.addProperty("liulanNum", String.valueOf(z.get("liulanNum").getAsInt() + 1));
            return shown(backend, z, req.str("uid"));
        });
        backend.on("/api/erqi/ziyuanDianjiHongxin", req -> mark(backend, "ziyuanHongxin", req, "ziyuanId"));
        backend.on("/api/erqi/ziyuanShoucang", req -> mark(backend, "ziyuanShoucang", req, "ziyuanId"));
        backend.on("/api/erqi/getZiyuanPinglunPage", req -> Home.page(req, comments(backend, "ziyuanComments", "ziyuanId", req.str("ziyuanId"), req.str("uid"), true)));
        backend.on("/api/erqi/ziyuanPinglun", req -> comment(backend, req, "ziyuanComments", "ziyuanId", existing(backend, "ziyuan", req.str("ziyuanId"), "资源不存在")));
        backend.on("/api/erqi/ziyuanPinglunDianjiHongxin", req -> mark(backend, "ziyuanCommentHongxin", req, "ziyuanPinglunId"));
        backend.on("/api/erqi/fabuZiyuan", req -> {
            backend.user(req);
            required(req, "typeId", "请选择主题分类");
            required(req, "title", "请输入标题");
            required(req, "content", "请输入内容");
            JsonObject z = row(backend, req, "uid", "typeId", "title", "content", "leixing", "zhuanzaichuchu");
            JsonArray imgs = new JsonArray();
            for (String img : req.str("imgs") == null ? new String[0] : req.str("imgs").split("\\|")) {
                if (!img.isEmpty()) {
                    imgs.add(img);
                }
            }
            z.add("imgs", imgs);
            z.addProperty("liulanNum", 0);
            backend.table("ziyuan").add(z);
            return Backend.one("id", z.get("id").getAsString());
        });
        backend.on("/api/erqi/deleteZiyuan", req -> {
            backend.table("ziyuan").remove(existing(backend, "ziyuan", req.str("ziyuanId"), "资源不存在"));
            return null;
        });
    }

    /** The videos that pass, newest first, as the lists and the player show them. */
    private static JsonArray videos(Backend backend, String uid, Predicate<JsonObject> test) {
        JsonArray rows = new JsonArray();
        JsonArray all = backend.table("videos");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject v = all.get(i).getAsJsonObject();
            if (!test.test(v)) {
                continue;
            }
            JsonObject row = v.deepCopy();
            row.add("cover", v.get("img"));
            row.add("title", v.get("content"));
            JsonObject goods = v.get("goodsId") == null ? null : backend.find("goods", "id", v.get("goodsId").getAsString());
            if (goods != null) {
                row.add("goodsName", goods.get("name"));
            }
            withAuthor(backend, row);
            row.addProperty("dianzanNum", String.valueOf(count(backend, "videoLikes", v.get("id").getAsString())));
            row.addProperty("pinglunNum", String.valueOf(count(backend, "videoComments", "videoId", v.get("id").getAsString())));
            row.addProperty("ifDianzan", flag(marked(backend, "videoLikes", uid, v.get("id").getAsString())));
            rows.add(row);
        }
        return rows;
    }

    /** The resources that pass, newest first. */
    private static JsonArray ziyuan(Backend backend, String uid, Predicate<JsonObject> test) {
        JsonArray rows = new JsonArray();
        JsonArray all = backend.table("ziyuan");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (test.test(all.get(i).getAsJsonObject())) {
                rows.add(shown(backend, all.get(i).getAsJsonObject(), uid));
            }
        }
        return rows;
    }

    /** A resource with its author, its type's name, its counts and the asking user's marks. */
    private static JsonObject shown(Backend backend, JsonObject z, String uid) {
        JsonObject row = z.deepCopy();
        String id = z.get("id").getAsString();
        withAuthor(backend, row);
        JsonObject type = backend.find("ziyuanTypes", "id", z.get("typeId").getAsString());
        row.addProperty("classifyName", type == null ? "" : type.get("name").getAsString());
        row.addProperty("liulanNum", z.get("liulanNum").getAsString());
        row.addProperty("hongxinNum", String.valueOf(count(backend, "ziyuanHongxin", id)));
        row.addProperty("shoucangNum", String.valueOf(count(backend, "ziyuanShoucang", id)));
        row.addProperty("pinglunNum", String.valueOf(count(backend, "ziyuanComments", "ziyuanId", id)));
        row.addProperty("ifGuanzhu", flag(marked(backend, "follows", uid, z.get("uid").getAsString())));
        row.addProperty("ifHongxin", flag(marked(backend, "ziyuanHongxin", uid, id)));
        row.addProperty("ifShoucang", flag(marked(backend, "ziyuanShoucang", uid, id)));
        return row;
    }

    /**
     * The comments of one video or resource, newest first, each with its replies (oldest first) under itemList;
     * the replies are rows of their own too where the list shows no itemList (videos: nested false).
     */
    private static JsonArray comments(Backend backend, String table, String key, String id, String uid, boolean nested) {
        JsonArray rows = new JsonArray();
        JsonArray all = backend.table(table);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (!c.get(key).getAsString().equals(id) || nested && c.has("pinglunId")) {
                continue;
            }
            JsonObject row = withAuthor(backend, c.deepCopy());
            String cid = c.get("id").getAsString();
            row.addProperty("hongxinNum", String.valueOf(count(backend, "ziyuanCommentHongxin", cid)));
            row.addProperty("ifHongxin", flag(marked(backend, "ziyuanCommentHongxin", uid, cid)));
            JsonArray replies = new JsonArray();
            for (JsonElement r : all) {
                if (r.getAsJsonObject().has("pinglunId") && cid.equals(r.getAsJsonObject().get("pinglunId").getAsString())) {
                    replies.add(withAuthor(backend, r.getAsJsonObject().deepCopy()));
                }
            }
            row.add("itemList", replies);
            rows.add(row);
        }
        return rows;
    }

    /** A comment, or with pinglunId a reply kept under the comment it answers (a reply's reply under the same one). */
    private static Object comment(Backend backend, Backend.Req req, String table, String key, JsonObject of) {
        backend.user(req);
        required(req, "content", "请输入评论内容");
        JsonObject c = row(backend, req, "uid", "content");
        c.add(key, of.get("id"));
        String pinglunId = req.str("pinglunId");
        if (pinglunId != null && !pinglunId.isEmpty()) {
            JsonObject parent = existing(backend, table, pinglunId, "评论不存在");
            c.add("pinglunId", parent.has("pinglunId") ? parent.get("pinglunId") : parent.get("id"));
        }
        backend.table(table).add(c);
        return Backend.one("id", c.get("id").getAsString());
    }

    /** The users who follow otherId (fans: their uid) or whom otherId follows (follows: their id). */
    private static JsonArray users(Backend backend, String show, String by, String otherId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table("follows")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject user = f.get(by).getAsString().equals(otherId) ? backend.find("users", "id", f.get(show).getAsString()) : null;
            if (user != null) {
                JsonObject row = author(user);
                row.add("id", user.get("id"));
                row.add("content", user.get("signature"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds the uid's mark on the request's id, or takes it away if it was there: ifMark answers which. */
    private static JsonObject mark(Backend backend, String table, Backend.Req req, String idParam) {
        JsonObject user = backend.user(req);
        String id = req.str(idParam);
        if (id == null || id.isEmpty()) {
            throw new Backend.Fail("参数错误");
        }
        for (JsonElement e : backend.table(table)) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("uid").equals(user.get("id")) && m.get("id").getAsString().equals(id)) {
                backend.table(table).remove(m);
                return Backend.one("ifMark", "0");
            }
        }
        JsonObject m = new JsonObject();
        m.add("uid", user.get("id"));
        m.addProperty("id", id);
        backend.table(table).add(m);
        return Backend.one("ifMark", "1");
    }

    private static boolean marked(Backend backend, String table, String uid, String id) {
        for (JsonElement e : backend.table(table)) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("uid").getAsString().equals(uid) && m.get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static int count(Backend backend, String table, String id) {
        return count(backend, table, "id", id);
    }

    private static int count(Backend backend, String table, String field, String value) {
        int n = 0;
        for (JsonElement e : backend.table(table)) {
            n += value.equals(e.getAsJsonObject().get(field).getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** A new row: a new id, the named parameters, the time it was made. */
    private static JsonObject row(Backend backend, Backend.Req req, String... names) {
        JsonObject row = new JsonObject();
        row.addProperty("id", backend.newId());
        for (String name : names) {
            if (req.str(name) != null) {
                row.addProperty(name, req.str(name));
            }
        }
        row.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return row;
    }

    private static JsonObject existing(Backend backend, String table, String id, String message) {
        JsonObject row = backend.find(table, "id", id);
        if (row == null) {
            throw new Backend.Fail(message);
        }
        return row;
    }

    private static void required(Backend.Req req, String name, String message) {
        if (req.str(name) == null || req.str(name).trim().isEmpty()) {
            throw new Backend.Fail(message);
        }
    }

    /** The row with its author's id, nickname and picture (authorId, nickname, headimg). */
    private static JsonObject withAuthor(Backend backend, JsonObject row) {
        JsonObject user = backend.find("users", "id", row.get("uid").getAsString());
        row.add("authorId", row.get("uid"));
        if (user != null) {
            for (java.util.Map.Entry<String, JsonElement> e : author(user).entrySet()) {
                row.add(e.getKey(), e.getValue());
            }
        }
        return row;
    }

    private static JsonObject author(JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("nickname", user.get("nickName"));
        o.add("headimg", user.get("icon"));
        return o;
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }
}
