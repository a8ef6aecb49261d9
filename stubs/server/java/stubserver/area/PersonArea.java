/*
 * Part of the backend stand-in (stubs/server): the person centre and the user's own lists.
 * - app/user/my_score: the points page (HTML: the user's score and their "score_records");
 *   app/user/my_level: level, experience and next_experience; app/user/bind_mobile/load: uses up an
 *   SMS code from sms_authcode/send and sets the user's mobile.
 * - app/user/update/invitecode: joins the union whose 5-character code is in "unions" (the user's
 *   invitor_union; "0000A" or empty is none); app/user/show/invicode_people_nums: the union's code,
 *   its members and the members whose profile is complete.
 * - app/user/focus_list, app/user/fans_list: who the user follows and who follows the user, from
 *   "follows" ({user_id, f_user_id}, changed by app/user/focus).
 * - app/user/collection (type 1: tasks from "collections" {id, user_id, type 1, object_id}; type 2:
 *   articles (status 1) or works (status 2) from "topic_collects" {user_id, topic_id}) and
 *   app/user/collection/delete (type, ids "a,b,": collection ids, for topics the topic id).
 * - app/user/my_awards, app/user/award_sn: the user's points-mall exchanges ("award_exchanges", one
 *   key a record) by award (its unit score), and the keys of one award (with the total score).
 * - app/user/article, app/user/art_delete, app/place/send_article: the user's articles ("topics" of
 *   kind article) and the publish form (GET the page, POST publishes).
 * - app/user/message/list, app/user/message/read: "messages" {id, user_id, message, register_time,
 *   read}; status 1 unread, 2 read.
 * - help_center.html (its button calls the app's comeToFeedback) and app/user/feedback (content of
 *   at most 300 characters, a phone number and a QQ number, kept in "feedbacks").
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class PersonArea implements Area {

    private static final int PAGE_SIZE = 10;
    private static final int FEEDBACK_LIMIT = 300;

    @Override
    public void register(Routes routes) {
        routes.on("app/user/my_score", this::myScore);
        routes.on("app/user/my_level", this::myLevel);
        routes.on("app/user/bind_mobile/load", this::bindMobile);
        routes.on("app/user/update/invitecode", this::joinUnion);
        routes.on("app/user/show/invicode_people_nums", this::union);
        routes.on("app/user/focus_list", request -> follows(request, "user_id", "f_user_id"));
        routes.on("app/user/fans_list", request -> follows(request, "f_user_id", "user_id"));
        routes.on("app/user/collection", this::collections);
        routes.on("app/user/collection/delete", this::deleteCollections);
        routes.on("app/user/my_awards", this::awards);
        routes.on("app/user/award_sn", this::awardKeys);
        routes.on("app/user/article", this::articles);
        routes.on("app/user/art_delete", this::deleteArticle);
        routes.on("app/place/send_article", this::publishArticle);
        routes.on("app/user/message/list", this::messages);
        routes.on("app/user/message/read", this::readMessage);
        routes.on("help_center.html", this::helpCentre);
        routes.on("app/user/feedback", this::feedback);
    }

    // ---- points, level, phone

    private Reply myScore(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.html(page("积分详情", "<p>登录超时，请重新登录</p>"));
        }
        StringBuilder rows = new StringBuilder();
        for (JsonObject record : request.store.findAll("score_records", "user_id", id(user))) {
            int change = record.get("change").getAsInt();
            rows.append("<li>").append(text(record, "create_time")).append(' ').append(text(record, "reason"))
                    .append(' ').append(change > 0 ? "+" : "").append(change).append("</li>");
        }
        return Reply.html(page("积分详情", "<h1>我的积分：" + user.get("score").getAsInt() + "</h1><ul>" + rows + "</ul>"));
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

    // ---- union

    private Reply joinUnion(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String code = request.param("invitecode");
        if (code == null || code.length() != 5) {
            return Reply.error(1, "请填写5位邀请码");
        }
        if (inUnion(user)) {
            return Reply.error(1, "你已经填写过邀请码");
        }
        if (request.store.find("unions", "code", code) == null) {
            return Reply.error(1, "邀请码不存在");
        }
        user.addProperty("invitor_union", code);
        return Reply.envelope(0, "填写成功", null);
    }

    private Reply union(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        if (!inUnion(user)) {
            return Reply.error(1, "你还没有填写邀请码");
        }
        String code = text(user, "invitor_union");
        JsonObject union = request.store.find("unions", "code", code);
        List<JsonObject> members = request.store.findAll("users", "invitor_union", code);
        int finished = 0;
        for (JsonObject member : members) {
            finished += member.has("is_info_complete") && member.get("is_info_complete").getAsBoolean() ? 1 : 0;
        }
        JsonObject owner = union == null ? null : request.store.find("users", "id", text(union, "user_id"));
        JsonObject data = new JsonObject();
        data.add("id", union == null ? null : union.get("id"));
        data.add("common_usr_id", user.get("id"));
        data.addProperty("invitor_union", code);
        data.addProperty("people_nums", members.size());
        data.add("who_invitor", owner == null ? null : owner.get("nickname"));
        data.addProperty("finish_people_nums", finished);
        return Reply.ok(data);
    }

    private static boolean inUnion(JsonObject user) {
        String code = text(user, "invitor_union");
        return !code.isEmpty() && !code.equals("0000A");
    }

    // ---- follows

    /** The users the follows records tie to the signed-in user, newest first, a page at a time. */
    private Reply follows(Request request, String ownField, String otherField) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject follow : request.store.findAll("follows", ownField, id(user))) {
            JsonObject other = request.store.find("users", "id", text(follow, otherField));
            if (other != null) {
                JsonObject row = new JsonObject();
                row.add("nickname", other.get("nickname"));
                row.addProperty("f_user_id", id(other));
                row.add("abstract", other.get("abstract"));
                row.add("user_icon", other.get("head_image_url"));
                found.add(0, row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("data", page(request, found));
        return Reply.ok(data);
    }

    // ---- collections

    private Reply collections(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> found = new ArrayList<>();
        String type = request.param("type");
        if ("1".equals(type)) {
            for (JsonObject collected : request.store.findAll("collections", "user_id", id(user))) {
                JsonObject task = request.store.find("tasks", "id", text(collected, "object_id"));
                if (text(collected, "type").equals("1") && task != null) {
                    JsonObject row = TaskArea.taskView(request, task);
                    row.add("coll_id", collected.get("id"));
                    found.add(0, row);
                }
            }
        } else if ("2".equals(type) && ("1".equals(request.param("status")) || "2".equals(request.param("status")))) {
            String kind = "1".equals(request.param("status")) ? "article" : "work";
            for (JsonObject collected : request.store.findAll("topic_collects", "user_id", id(user))) {
                JsonObject topic = request.store.find("topics", "id", text(collected, "topic_id"));
                if (topic != null && kind.equals(text(topic, "kind"))) {
                    JsonObject row = topicView(request, topic);
                    row.add("coll_id", topic.get("id"));
                    found.add(0, row);
                }
            }
        } else {
            return Reply.error(1, "参数错误");
        }
        JsonObject data = new JsonObject();
        data.add("coll_data", page(request, found));
        return Reply.ok(data);
    }

    private Reply deleteCollections(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String type = request.param("type");
        List<String> ids = Arrays.asList(String.valueOf(request.param("ids")).split(","));
        if (!"1".equals(type) && !"2".equals(type) || request.param("ids") == null) {
            return Reply.error(1, "参数错误");
        }
        String collection = "1".equals(type) ? "collections" : "topic_collects";
        String field = "1".equals(type) ? "id" : "topic_id";
        for (JsonObject collected : request.store.findAll(collection, "user_id", id(user))) {
            if (ids.contains(text(collected, field)) && ("2".equals(type) || text(collected, "type").equals("1"))) {
                request.store.remove(collection, collected);
            }
        }
        return Reply.envelope(0, "删除成功", null);
    }

    /** An article or a work as the lists read it, with its author's picture and its likes. */
    private static JsonObject topicView(Request request, JsonObject topic) {
        JsonObject author = request.store.find("users", "id", text(topic, "user_id"));
        JsonObject view = new JsonObject();
        view.add("id", topic.get("id"));
        view.add("topic_id", topic.get("id"));
        view.add("title", topic.get("title"));
        view.add("icon", topic.get("icon"));
        view.add("user_icon", author == null ? null : author.get("head_image_url"));
        view.add("create_time", topic.get("create_time"));
        view.addProperty("like_num", request.store.findAll("topic_likes", "topic_id", text(topic, "id")).size());
        view.addProperty("reading", topic.has("reading") ? topic.get("reading").getAsInt() : 0);
        view.addProperty("is_video", topic.has("is_video") ? topic.get("is_video").getAsInt() : 0);
        view.add("tag_name", topic.get("tag_name"));
        return view;
    }

    // ---- points-mall orders

    private Reply awards(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<JsonObject> exchanges = request.store.findAll("award_exchanges", "user_id", id(user));
        exchanges.sort(Comparator.comparingLong((JsonObject exchange) -> exchange.get("time").getAsLong()).reversed());
        for (JsonObject exchange : exchanges) {
            counts.merge(text(exchange, "award_id"), 1, Integer::sum);
        }
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            JsonObject award = request.store.find("awards", "id", entry.getKey());
            if (award != null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", entry.getKey());
                row.add("name", award.get("name"));
                row.add("image_url", award.get("image_url"));
                row.addProperty("score", text(award, "score"));
                row.addProperty("exchange_cnt", entry.getValue());
                found.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("awards", page(request, found));
        return Reply.ok(data);
    }

    private Reply awardKeys(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject award = request.store.find("awards", "id", String.valueOf(request.param("sn_id")));
        JsonArray sns = new JsonArray();
        for (JsonObject exchange : request.store.findAll("award_exchanges", "user_id", id(user))) {
            if (award != null && text(exchange, "award_id").equals(text(award, "id"))) {
                JsonObject key = new JsonObject();
                key.add("sn", exchange.get("sn"));
                key.add("pwd", exchange.get("pwd"));
                sns.add(key);
            }
        }
        if (sns.size() == 0) {
            return Reply.error(1, "订单不存在");
        }
        JsonObject view = new JsonObject();
        view.add("name", award.get("name"));
        view.add("image_url", award.get("image_url"));
        view.addProperty("score", award.get("score").getAsInt() * sns.size());
        view.addProperty("exchange_cnt", sns.size());
        view.add("sns", sns);
        JsonObject data = new JsonObject();
        data.add("award", view);
        return Reply.ok(data);
    }

    // ---- articles

    private Reply articles(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject topic : request.store.findAll("topics", "user_id", id(user))) {
            if ("article".equals(text(topic, "kind"))) {
                found.add(0, topicView(request, topic));
            }
        }
        JsonObject data = new JsonObject();
        data.add("articles", page(request, found));
        return Reply.ok(data);
    }

    private Reply deleteArticle(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject topic = request.store.find("topics", "id", String.valueOf(request.param("topic_id")));
        if (topic == null || !"article".equals(text(topic, "kind")) || !text(topic, "user_id").equals(id(user))) {
            return Reply.error(1, "文章不存在");
        }
        request.store.remove("topics", topic);
        for (String collection : Arrays.asList("topic_likes", "topic_collects")) {
            for (JsonObject record : request.store.findAll(collection, "topic_id", text(topic, "id"))) {
                request.store.remove(collection, record);
            }
        }
        return Reply.ok();
    }

    /** GET: the form for the signed-in user; POST: publishes the article it was sent. */
    private Reply publishArticle(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.html(page("发表文章", "<p>登录超时，请重新登录</p>"));
        }
        if (!"POST".equals(request.method)) {
            return Reply.html(page("发表文章", "<form method=\"post\" action=\"/app/place/send_article\">"
                    + "<input type=\"hidden\" name=\"user_id\" value=\"" + id(user) + "\">"
                    + "<input type=\"hidden\" name=\"sid\" value=\"" + request.param("sid") + "\">"
                    + "<input type=\"hidden\" name=\"c_type\" value=\"" + request.param("c_type") + "\">"
                    + "<p><input name=\"title\" placeholder=\"标题\"></p>"
                    + "<p><textarea name=\"content\" placeholder=\"正文\"></textarea></p>"
                    + "<p><button type=\"submit\">发表</button></p></form>"));
        }
        String title = request.param("title");
        String content = request.param("content");
        if (title == null || content == null) {
            return Reply.html(page("发表文章", "<p>标题和正文不能为空</p>"));
        }
        JsonObject topic = new JsonObject();
        topic.addProperty("kind", "article");
        topic.add("user_id", user.get("id"));
        topic.addProperty("title", title);
        topic.addProperty("content", "<p>" + escape(content) + "</p>");
        topic.addProperty("is_video", 0);
        topic.addProperty("reading", 0);
        topic.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        request.store.insert("topics", topic);
        return Reply.html(page("发表文章", "<p>发表成功</p>"));
    }

    // ---- messages

    private Reply messages(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> mine = request.store.findAll("messages", "user_id", id(user));
        mine.sort(Comparator.comparing((JsonObject message) -> text(message, "register_time")).reversed());
        JsonArray messages = new JsonArray();
        for (JsonObject message : mine) {
            JsonObject row = new JsonObject();
            row.add("id", message.get("id"));
            row.add("message", message.get("message"));
            row.add("register_time", message.get("register_time"));
            row.addProperty("status", message.has("read") && message.get("read").getAsBoolean() ? 2 : 1);
            messages.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("messages", messages);
        return Reply.ok(data);
    }

    private Reply readMessage(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject message = request.store.find("messages", "id", String.valueOf(request.param("message_id")));
        if (message == null || !text(message, "user_id").equals(id(user))) {
            return Reply.error(1, "消息不存在");
        }
        message.addProperty("read", true);
        return Reply.ok();
    }

    // ---- help and feedback

    private Reply helpCentre(Request request) {
        StringBuilder questions = new StringBuilder();
        for (JsonElement question : request.store.collection("help_questions")) {
            questions.append("<h3>").append(text(question.getAsJsonObject(), "question")).append("</h3><p>")
                    .append(text(question.getAsJsonObject(), "answer")).append("</p>");
        }
        return Reply.html(page("帮助中心", questions
                + "<p><button onclick=\"window.android.comeToFeedback()\">意见反馈</button></p>"));
    }

    private Reply feedback(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String content = request.param("content");
        String mobile = request.param("mobile");
        String qq = request.param("qq");
        if (content == null) {
            return Reply.error(1, "请添加问题或对我们的建议");
        }
        if (content.length() > FEEDBACK_LIMIT) {
            return Reply.error(1, "反馈内容不能超过" + FEEDBACK_LIMIT + "字");
        }
        if (mobile == null || !mobile.matches("1\\d{10}") || qq == null || !qq.matches("\\d{5,12}")) {
            return Reply.error(1, "请填写正确的手机号和QQ号");
        }
        JsonObject feedback = new JsonObject();
        feedback.add("user_id", user.get("id"));
        feedback.addProperty("mobile", mobile);
        feedback.addProperty("qq", qq);
        feedback.addProperty("content", content);
        feedback.addProperty("time", System.currentTimeMillis());
        request.store.insert("feedbacks", feedback);
        return Reply.ok();
    }

    // ---- helpers

    /** The page of the items that the "page" parameter names (from 1, PAGE_SIZE a page). */
    private static JsonArray page(Request request, List<JsonObject> items) {
        int from = (Math.max(1, request.intParam("page", 1)) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
