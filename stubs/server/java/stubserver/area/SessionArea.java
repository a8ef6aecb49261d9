/*
 * Part of the backend stand-in (stubs/server): sign-in. SMS codes are issued by
 * sms_authcode/send and used up by login; login2 checks the password; login3 signs in by openid,
 * making a user on an openid's first sign-in as login does for a new mobile; is_login and logout
 * check and close the session.
 */
package stubserver.area;

import com.google.gson.JsonObject;

import java.util.Random;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;
import stubserver.Store;

public class SessionArea implements Area {

    private final Random random = new Random();

    @Override
    public void register(Routes routes) {
        routes.on("app/user/sms_authcode/send", this::sendCode);
        routes.on("app/user/login", this::codeLogin);
        routes.on("app/user/login2", this::passwordLogin);
        routes.on("app/user/login3", this::openidLogin);
        routes.on("app/user/is_login", request ->
                request.user() == null ? Reply.expired() : Reply.ok());
        routes.on("app/user/logout", this::logout);
    }

    private Reply sendCode(Request request) {
        String mobile = request.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Reply.error(1, "手机号格式不正确");
        }
        for (JsonObject old : request.store.findAll("sms_codes", "mobile", mobile)) {
            request.store.remove("sms_codes", old);
        }
        JsonObject code = new JsonObject();
        code.addProperty("mobile", mobile);
        code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        code.addProperty("time", System.currentTimeMillis());
        request.store.collection("sms_codes").add(code);
        return Reply.ok();
    }

    private Reply codeLogin(Request request) {
        String mobile = request.param("mobile");
        String code = request.param("code");
        if (mobile == null || code == null) {
            return Reply.error(1, "请输入手机号和验证码");
        }
        JsonObject issued = request.store.find("sms_codes", "mobile", mobile);
        if (issued == null || !issued.get("code").getAsString().equals(code)) {
            return Reply.error(1, "验证码错误");
        }
        request.store.remove("sms_codes", issued);
        JsonObject user = request.store.find("users", "mobile", mobile);
        if (user == null) {
            user = newUser(request.store);
            user.addProperty("mobile", mobile);
        }
        return session(request.store, user);
    }

    private Reply passwordLogin(Request request) {
        String password = request.param("password");
        JsonObject user = request.store.find("users", "mobile", String.valueOf(request.param("mobile")));
        if (user == null || password == null || !user.has("password")
                || !user.get("password").getAsString().equals(password)) {
            return Reply.error(1, "手机号或密码错误");
        }
        return session(request.store, user);
    }

    private Reply openidLogin(Request request) {
        String openid = request.param("openid");
        String type = request.param("type");
        if (openid == null || type == null) {
            return Reply.error(1, "授权失败，请重试");
        }
        JsonObject bound = null;
        for (JsonObject candidate : request.store.findAll("openids", "openid", openid)) {
            if (candidate.get("type").getAsString().equals(type)) {
                bound = candidate;
            }
        }
        if (bound == null) {
            bound = new JsonObject();
            bound.addProperty("openid", openid);
            bound.addProperty("type", Integer.parseInt(type));
            bound.addProperty("user_id", newUser(request.store).get("id").getAsInt());
            request.store.collection("openids").add(bound);
        }
        return session(request.store, request.store.find("users", "id", bound.get("user_id").getAsString()));
    }

    private Reply logout(Request request) {
        if (request.user() == null) {
            return Reply.expired();
        }
        request.store.closeSession(request.param("sid"));
        return Reply.ok();
    }

    private static JsonObject newUser(Store store) {
        JsonObject user = new JsonObject();
        store.insert("users", user);
        user.addProperty("nickname", "用户" + user.get("id").getAsInt());
        user.addProperty("type", 0);
        user.addProperty("invitor_union", "");
        user.addProperty("is_info_complete", false);
        return user;
    }

    /** Opens a session and answers with it in the shape LoginSessionBean reads. */
    private static Reply session(Store store, JsonObject user) {
        int userId = user.get("id").getAsInt();
        JsonObject session = new JsonObject();
        session.addProperty("user_id", userId);
        session.addProperty("sid", store.openSession(userId));
        session.add("mobile", user.get("mobile"));
        session.add("invitor_union", user.get("invitor_union"));
        session.addProperty("is_set_password", user.has("password"));
        session.addProperty("is_set_pay_password", user.has("pay_password"));
        session.add("is_info_complete", user.get("is_info_complete"));
        session.add("type", user.get("type"));
        JsonObject data = new JsonObject();
        data.add("session", session);
        return Reply.ok(data);
    }
}
