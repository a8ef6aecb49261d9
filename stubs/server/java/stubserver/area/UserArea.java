/*
 * Part of the backend stand-in (stubs/server): the signed-in user's own data. my_info answers the
 * user's profile in the shape UserInfoBean reads, its counts of follows, fans and collections
 * counted from "follows", "collections" and "topic_collects"; set_event records the app's usage events
 * (type 1 foreground, 2 page shown, 3 background), without a user when none is signed in.
 */
package stubserver.area;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class UserArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("app/user/my_info", this::myInfo);
        routes.on("app/user/set_event", this::setEvent);
    }

    private Reply myInfo(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("pay_password");
        JsonElement genders = request.store.setting("genders");
        JsonElement departmentTypes = request.store.setting("department_types");
        profile.add("str_gender", name(genders, profile.get("gender")));
        profile.add("str_department_type", name(departmentTypes, profile.get("department_type")));
        String id = user.get("id").getAsString();
        profile.addProperty("focus_num", request.store.findAll("follows", "user_id", id).size());
        profile.addProperty("fans_num", request.store.findAll("follows", "f_user_id", id).size());
        profile.addProperty("collection_num", request.store.findAll("collections", "user_id", id).size()
                + request.store.findAll("topic_collects", "user_id", id).size());
        int unread = 0;
        for (JsonObject message : request.store.findAll("messages", "user_id", user.get("id").getAsString())) {
            unread += message.has("read") && message.get("read").getAsBoolean() ? 0 : 1;
        }
        JsonObject data = new JsonObject();
        data.add("user", profile);
        JsonObject mentor = request.store.find("mentors", "user_id", user.get("id").getAsString());
        if (mentor != null) {
            data.add("mentor", mentor);
        }
        data.add("city_pro_version", request.store.setting("city_pro_version"));
        data.add("department_types", departmentTypes);
        data.add("genders", genders);
        data.addProperty("unread", unread);
        data.add("write_ids", user.get("write_ids"));
        return Reply.ok(data);
    }

    private static JsonElement name(JsonElement names, JsonElement key) {
        return names == null || key == null || key.isJsonNull() ? null
                : names.getAsJsonObject().get(key.getAsString());
    }

    private Reply setEvent(Request request) {
        int type = request.intParam("type", -1);
        if (type < 0) {
            return Reply.error(1, "参数错误");
        }
        JsonObject event = new JsonObject();
        if (request.param("user_id") != null || request.param("sid") != null) {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.expired();
            }
            event.add("user_id", user.get("id"));
        }
        event.addProperty("type", type);
        event.addProperty("time", System.currentTimeMillis());
        request.store.insert("events", event);
        return Reply.ok();
    }
}
