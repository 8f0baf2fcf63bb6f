/*
 * Backend stand-in, the member's account and services: the profile and switches (editUserInfo), passwords
 * (editUserPassword: type 1 the pay password, kept as the user's payPassword with payword 1; else the log-in
 * password; either wants an SMS code issued to the user's phone, which the app checks itself), closing the account
 * (zhuXiao: the user is marked closed and can no longer log in), the version check (getVersion, the last row of
 * versions), feedback (saveAdvise, pinkongFankui: kept in advises and pinkongFeedback), the service hotlines and the
 * questions with their answers, the quality-control reports by type, and the daily sign-in: signUser gives the day's
 * points once a day (the rewards of signRewards by the day of the run of days), the record is kept in pointRecords
 * and getUserInfo's type says whether the user signed in today.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class Account {

    static void register(Backend backend) {
        backend.on("getUserInfo", req -> {
            JsonObject user = backend.user(req);
            user.addProperty("type", String.valueOf(LocalDate.now()).equals(str(user, "signDate")) ? "1" : "0");
            Wallet.totals(backend, user);
            return user;
        });
        backend.on("editUserInfo", req -> {
            JsonObject user = backend.user(req);
            for (String field : new String[]{"icon", "nickName", "sex", "age", "remind"}) {
                if (req.str(field) != null) {
                    user.addProperty(field, req.str(field));
                }
            }
            return null;
        });
        backend.on("editUserPassword", req -> {
            JsonObject user = backend.user(req);
            JsonObject sms = backend.find("smsCodes", "phone", str(user, "phone"));
            if (sms == null || req.str("code") != null && !req.str("code").equals(str(sms, "code"))) {
                throw new Backend.Fail(sms == null ? "请先获取验证码" : "验证码不正确");
            }
            if (req.str("password") == null || req.str("password").isEmpty()) {
                throw new Backend.Fail("请输入密码");
            }
            if ("1".equals(req.str("type"))) {
                user.addProperty("payPassword", req.str("password"));
                user.addProperty("payword", 1);
            } else {
                Login.password(backend, user.get("id").getAsString(), req.str("password"));
            }
            backend.table("smsCodes").remove(sms);
            return null;
        });
        backend.on("zhuXiao", req -> {
            backend.user(req).addProperty("closed", true);
            return null;
        });
        backend.on("getVersion", req -> {
            JsonArray versions = backend.table("versions");
            return versions.size() == 0 ? null : versions.get(versions.size() - 1);
        });
        backend.on("saveAdvise", req -> {
            backend.user(req);
            if (req.str("content") == null || req.str("content").isEmpty()) {
                throw new Backend.Fail("请填写反馈内容");
            }
            JsonObject advise = kept(backend, "advises", req, "uid", "type", "content", "phone", "image");
            return Backend.one("id", advise.get("id").getAsString());
        });
        backend.on("/api/erqi/pinkongFankui", req -> {
            backend.user(req);
            kept(backend, "pinkongFeedback", req, "uid", "zhanghao", "phone", "address", "yiwen", "imgs");
            return null;
        });
        backend.on("/api/erqi/getKefurexian", req -> Backend.one("dataList", backend.table("hotlines")));
        backend.on("/api/erqi/getProblem", req -> Backend.one("dataList", backend.table("problems")));
        backend.on("/api/erqi/getProblemDetails", req -> {
            for (JsonElement group : backend.table("problems")) {
                for (JsonElement item : group.getAsJsonObject().getAsJsonArray("item")) {
                    if (item.getAsJsonObject().get("id").getAsString().equals(req.str("id"))) {
                        JsonObject o = item.getAsJsonObject().deepCopy();
                        o.addProperty("url", "<h3>" + str(o, "title") + "</h3><p>" + str(o, "answer") + "</p>");
                        return o;
                    }
                }
            }
            throw new Backend.Fail("问题不存在");
        });
        backend.on("/api/erqi/getPinkongType", req -> Backend.one("dataList", backend.table("pinkongTypes")));
        backend.on("/api/erqi/getPinkongPage", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement report : backend.table("pinkongReports")) {
                if (report.getAsJsonObject().get("typeId").getAsString().equals(req.str("typeId"))) {
                    rows.add(report);
                }
            }
            return Home.page(req, rows);
        });
        backend.on("/api/erqi/getPinkongDetails", req -> {
            JsonObject report = backend.find("pinkongReports", "id", req.str("id"));
            if (report == null) {
                throw new Backend.Fail("报告不存在");
            }
            return report;
        });
        backend.on("signUser", req -> sign(backend, backend.user(req)));
        backend.on("rewardList", req -> {
            JsonObject user = backend.user(req);
            JsonObject data = new JsonObject();
            data.addProperty("quantity", points(user));
            data.addProperty("signDays", String.valueOf(run(user)));
            data.add("rewardList", backend.table("signRewards"));
            return Backend.one("data", data);
        });
        backend.on("pointRule", req -> Backend.one("content", "<h3>积分规则</h3><p>每天签到一次，连续签到的第几天得第几天的积分，"
                + "连续七天后重新从第一天算起；断签从第一天算起。</p>"));
        backend.on("pointRecordList", req -> {
            JsonObject user = backend.user(req);
            JsonArray rows = new JsonArray();
            JsonArray all = backend.table("pointRecords");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject record = all.get(i).getAsJsonObject();
                if (record.get("uid").equals(user.get("id")) && record.get("type").getAsString().equals(req.str("type"))) {
                    rows.add(record);
                }
            }
            return Home.page(req, rows);
        });
    }

    /** The day's sign-in: once a day, the reward of the day of the run (1 to the rewards' count, then again from 1). */
    private static Object sign(Backend backend, JsonObject user) {
        LocalDate today = LocalDate.now();
        if (String.valueOf(today).equals(str(user, "signDate"))) {
            throw new Backend.Fail("您今日已签到，明天再来吧");
        }
        JsonArray rewards = backend.table("signRewards");
        int days = String.valueOf(today.minusDays(1)).equals(str(user, "signDate")) ? run(user) % rewards.size() + 1 : 1;
        int point = rewards.get(days - 1).getAsJsonObject().get("quantity").getAsInt();
        user.addProperty("signDate", String.valueOf(today));
        user.addProperty("signDays", days);
        user.addProperty("point", points(user) + point);
        JsonObject record = new JsonObject();
        record.addProperty("id", backend.newId());
        record.add("uid", user.get("id"));
        record.addProperty("type", "1");
        record.addProperty("title", "连续签到第" + days + "天");
        record.addProperty("point", "+" + point);
        record.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        backend.table("pointRecords").add(record);
        JsonObject answer = Backend.one("quantity", String.valueOf(point));
        answer.addProperty("signDays", String.valueOf(days));
        return answer;
    }

    /** The days signed in a row up to today or yesterday; 0 once a day was missed. */
    private static int run(JsonObject user) {
        String last = str(user, "signDate");
        LocalDate today = LocalDate.now();
        boolean going = String.valueOf(today).equals(last) || String.valueOf(today.minusDays(1)).equals(last);
        return going ? user.get("signDays").getAsInt() : 0;
    }

    private static int points(JsonObject user) {
        return user.has("point") ? user.get("point").getAsInt() : 0;
    }

    /** A new row of the table holding the request's named fields, with its id and time. */
    private static JsonObject kept(Backend backend, String table, Backend.Req req, String... fields) {
        JsonObject row = new JsonObject();
        row.addProperty("id", backend.newId());
        for (String field : fields) {
            row.addProperty(field, req.str(field));
        }
        row.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        backend.table(table).add(row);
        return row;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
