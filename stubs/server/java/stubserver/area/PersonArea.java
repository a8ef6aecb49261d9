/*
 * Part of the backend stand-in (stubs/server): the person centre's own pages and settings.
 * app/user/my_score is the points page (HTML: the user's score and the "score_records" kept for
 * them); app/user/my_level answers the user's level, experience and next_experience;
 * app/user/bind_mobile/load uses up an SMS code from sms_authcode/send and sets the user's mobile.
 */
package stubserver.area;

import com.google.gson.JsonObject;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class PersonArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("app/user/my_score", this::myScore);
        routes.on("app/user/my_level", this::myLevel);
        routes.on("app/user/bind_mobile/load", this::bindMobile);
    }

    private Reply myScore(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.html("<html><head><meta charset=\"utf-8\"></head><body><p>登录超时，请重新登录</p></body></html>");
        }
        StringBuilder rows = new StringBuilder();
        for (JsonObject record : request.store.findAll("score_records", "user_id", user.get("id").getAsString())) {
            int change = record.get("change").getAsInt();
            rows.append("<li>").append(record.get("create_time").getAsString()).append(' ')
                    .append(record.get("reason").getAsString()).append(' ')
                    .append(change > 0 ? "+" : "").append(change).append("</li>");
        }
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>积分详情</title></head><body><h1>我的积分："
                + user.get("score").getAsInt() + "</h1><ul>" + rows + "</ul></body></html>");
    }

    private Reply myLevel(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject data = new JsonObject();
        data.add("level", user.get("level"));
        data.add("experience", user.get("experience"));
        data.add("next_experience", user.get("next_experience"));
        return Reply.ok(data);
    }

    private Reply bindMobile(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String mobile = request.param("mobile");
        String code = request.param("code");
        if (mobile == null || code == null) {
            return Reply.error(1, "请输入手机号和验证码");
        }
        JsonObject issued = request.store.find("sms_codes", "mobile", mobile);
        if (issued == null || !issued.get("code").getAsString().equals(code)) {
            return Reply.error(1, "验证码错误");
        }
        JsonObject owner = request.store.find("users", "mobile", mobile);
        if (owner != null && owner != user) {
            return Reply.error(1, "该手机号已绑定其他账号");
        }
        request.store.remove("sms_codes", issued);
        user.addProperty("mobile", mobile);
        return Reply.ok();
    }
}
