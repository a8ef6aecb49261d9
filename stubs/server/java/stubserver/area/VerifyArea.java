/*
 * Part of the backend stand-in (stubs/server): real-name verification and the school list.
 * check_real_info answers the user's real-name data (UserRealInfoBean); real_name_auth/set takes a
 * submission (name and 18-character ID number, with the card photos its type needs), records it in
 * "real_name_auths" and moves the user's info_status to 2, under review; modify_info changes the
 * profile fields it is sent (school and province, nickname, abstract, head image);
 * university/search lists the schools whose name holds the keyword.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class VerifyArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("app/user/check_real_info", this::realInfo);
        routes.on("app/user/real_name_auth/set", this::submit);
        routes.on("app/user/modify_info", this::modifyInfo);
        routes.on("app/university/search", this::searchUniversity);
    }

    private Reply realInfo(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject real = request.store.find("real_infos", "user_id", user.get("id").getAsString());
        JsonObject data = new JsonObject();
        data.add("real_name", real == null ? null : real.get("real_name"));
        data.add("idcard", real == null ? null : real.get("idcard"));
        data.add("university_name", user.get("university_name"));
        data.addProperty("stu_card", real == null || !real.has("stu_card") ? 0 : real.get("stu_card").getAsInt());
        return Reply.ok(data);
    }

    private Reply submit(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String realName = request.param("real_name");
        String idcard = request.param("idcard");
        if (realName == null || idcard == null || !idcard.matches("\\d{17}[\\dXx]")) {
            return Reply.error(1, "请正确填写姓名和18位身份证号");
        }
        String type = request.param("type");
        Map<String, byte[]> files = request.files();
        boolean withCard = "1".equals(type) || "2".equals(type);
        if (withCard && (!files.containsKey("card_front") || !files.containsKey("card_back"))) {
            return Reply.error(1, "请上传身份证正反面照片");
        }
        if ("1".equals(type) && (!files.containsKey("student_card_image") || request.param("university_id") == null)) {
            return Reply.error(1, "请上传学生证照片并选择学校");
        }
        String userId = user.get("id").getAsString();
        JsonObject submission = new JsonObject();
        submission.addProperty("user_id", user.get("id").getAsInt());
        submission.addProperty("type", type);
        submission.addProperty("real_name", realName);
        submission.addProperty("idcard", idcard);
        submission.addProperty("university_id", request.param("university_id"));
        JsonArray names = new JsonArray();
        files.keySet().forEach(names::add);
        submission.add("files", names);
        request.store.insert("real_name_auths", submission);

        JsonObject real = request.store.find("real_infos", "user_id", userId);
        if (real == null) {
            real = new JsonObject();
            real.addProperty("user_id", user.get("id").getAsInt());
            request.store.collection("real_infos").add(real);
        }
        real.addProperty("real_name", realName);
        real.addProperty("idcard", idcard);
        if ("1".equals(type)) {
            real.addProperty("stu_card", 1);
        }
        setSchool(request, user, request.param("provice_id"), request.param("university_id"));
        user.addProperty("info_status", 2);
        return Reply.ok();
    }

    private Reply modifyInfo(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        setSchool(request, user, request.param("provice_id"), request.param("university_id"));
        if (request.param("nickname") != null) {
            user.addProperty("nickname", request.param("nickname"));
        }
        if (request.param("abstract") != null) {
            user.addProperty("abstract", request.param("abstract"));
        }
        if (request.files().containsKey("head_image")) {
            user.addProperty("head_image_url", "https://service.example/images/head_" + user.get("id").getAsString()
                    + "_" + System.currentTimeMillis() + ".png");
        }
        return Reply.ok();
    }

    /** Moves the user to the school with this id, and to the given province or else the school's. */
    private static void setSchool(Request request, JsonObject user, String provinceId, String universityId) {
        JsonObject school = universityId == null ? null : request.store.find("universities", "id", universityId);
        if (school != null) {
            user.addProperty("university_id", universityId);
            user.add("university_name", school.get("name"));
            user.addProperty("province_id", provinceId != null ? provinceId : school.get("province_id").getAsString());
        }
    }

    private Reply searchUniversity(Request request) {
        String keyword = request.param("keyword");
        JsonArray found = new JsonArray();
        for (var element : request.store.collection("universities")) {
            JsonObject school = element.getAsJsonObject();
            if (keyword == null || school.get("name").getAsString().contains(keyword.trim())) {
                found.add(school);
            }
        }
        JsonObject data = new JsonObject();
        data.add("universitys", found);
        return Reply.ok(data);
    }
}
