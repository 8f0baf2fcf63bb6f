/*
 * Backend stand-in, log in and accounts: register, log in by password (MD5 as the app sends it) or by SMS code,
 * the SMS codes themselves (issued here, no message is sent), forgotten and reset passwords. A closed account
 * (zhuXiao) can no longer log in.
 * Passwords are kept apart from the user rows, which getUserInfo answers as they are.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Random;

class Login {

    private static final Random random = new Random();

    static void register(Backend backend) {
        backend.on("sendSms", req -> code(backend, req.str("phone")));
        // YzsfFra: GET /api/service with mobile and key, without cmd
        backend.on("/api/service", req -> {
            if (req.str("cmd") != null) {
                throw new Backend.Fail("unknown request " + req.path + " " + req.str("cmd"));
            }
            return code(backend, req.str("mobile"));
        });
        backend.on("register", req -> {
            String phone = req.str("phone");
            if (phone == null || phone.isEmpty()) {
                throw new Backend.Fail("请输入手机号");
            }
            if (backend.find("users", "phone", phone) != null) {
                throw new Backend.Fail("该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", backend.newId());
            user.addProperty("phone", phone);
            user.addProperty("nickName", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
            user.addProperty("icon", "");
            user.addProperty("sex", "");
            user.addProperty("age", "");
            user.addProperty("balance", "0.00");
            user.addProperty("flag", "1");
            user.addProperty("remind", "1");
            user.addProperty("isApply", "");
            user.addProperty("payword", 2);
            user.addProperty("isRead", "1");
            user.addProperty("ifDaili", "0");
            user.addProperty("ifAdmin", "0");
            backend.table("users").add(user);
            password(backend, user.get("id").getAsString(), req.str("password"));
            return Backend.one("uid", user.get("id").getAsString());
        });
        backend.on("userLogin", req -> {
            JsonObject user = registered(backend, req.str("phone"));
            JsonObject kept = backend.find("passwords", "uid", user.get("id").getAsString());
            if (kept == null || !kept.get("password").getAsString().equals(req.str("password"))) {
                throw new Backend.Fail("密码错误");
            }
            return login(user);
        });
        backend.on("userLoginByCode", req -> {
            JsonObject user = registered(backend, req.str("phone"));
            if (backend.find("smsCodes", "phone", req.str("phone")) == null) {
                throw new Backend.Fail("请先获取验证码");
            }
            return login(user);
        });
        backend.on("forgetPassWord", req -> {
            JsonObject user = registered(backend, req.str("phone"));
            password(backend, user.get("id").getAsString(), req.str("password"));
            return null;
        });
        backend.on("bindPhone", req -> {
            JsonObject user = backend.user(req);
            JsonObject other = backend.find("users", "phone", req.str("phone"));
            if (other != null && other != user) {
                throw new Backend.Fail("该手机号已注册");
            }
            user.addProperty("phone", req.str("phone"));
            return null;
        });
        backend.on("/pub/api/user/reset_password", req -> {
            JsonObject user = registered(backend, req.str("phone"));
            JsonObject sms = backend.find("smsCodes", "phone", req.str("phone"));
            if (sms == null || !sms.get("code").getAsString().equals(req.str("smsCode"))) {
                throw new Backend.Fail("验证码不正确");
            }
            if (req.str("passWord") == null || !req.str("passWord").equals(req.str("checkPassWord"))) {
                throw new Backend.Fail("密码输入不一致");
            }
            password(backend, user.get("id").getAsString(), req.str("passWord"));
            return null;
        });
    }

    /** Issues a new six-digit code to the phone; the app reads it from the answer's `code`. */
    private static Object code(Backend backend, String phone) {
        if (phone == null || phone.isEmpty()) {
            throw new Backend.Fail("请输入手机号");
        }
        JsonObject sms = backend.find("smsCodes", "phone", phone);
        if (sms == null) {
            sms = new JsonObject();
            sms.addProperty("phone", phone);
            backend.table("smsCodes").add(sms);
        }
        sms.addProperty("code", String.valueOf(100000 + random.nextInt(900000)));
        return Backend.one("code", sms.get("code").getAsString());
    }

    private static JsonObject registered(Backend backend, String phone) {
        JsonObject user = backend.find("users", "phone", phone);
        if (user == null) {
            throw new Backend.Fail("该手机号未注册");
        }
        if (user.has("closed")) {
            throw new Backend.Fail("该账号已注销");
        }
        return user;
    }

    static void password(Backend backend, String uid, String password) {
        JsonObject kept = backend.find("passwords", "uid", uid);
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("uid", uid);
            backend.table("passwords").add(kept);
        }
        kept.addProperty("password", password);
    }

    /** LoginModel: uid, rongYunToken (the RongCloud stand-in takes the token as the user's id), state. */
    private static JsonObject login(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", user.get("id").getAsString());
        answer.addProperty("rongYunToken", user.get("id").getAsString());
        answer.addProperty("state", "1");
        return answer;
    }
}
