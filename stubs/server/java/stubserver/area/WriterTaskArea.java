/*
 * Part of the backend stand-in (stubs/server): the writer backend's special tasks and its task
 * pool, for the writers of "writer_users" (self_id). Collection "writer_tasks": stage 0 in the
 * pool, then 1 to submit, 2 in review, 3 to post, 4 posted, 5 to confirm, 6 settled. A task to
 * submit whose content was saved through the submit form (TaskArea's "task_contents", c_type 3,
 * user_task_id = the task's id) counts as in review. Its price is its base price plus the reply
 * bonus (setting writer_reply_price per counted reply). A task to confirm is frozen or belongs to
 * last week's or this week's settlement ("week"). "writer_types" name the writers who may take
 * them; "writer_type_details" are their contents; setting writer_post_time is shown in the pool.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class WriterTaskArea implements Area {

    private static final String[] STAGE_NAMES = {"任务池", "待提交", "待审核", "待发帖", "已发帖", "待确认", "已结算"};

    @Override
    public void register(Routes routes) {
        routes.on("writer/show_writer_task", this::tasks);
        routes.on("writer/show_task_money_detail", this::moneyDetail);
        routes.on("writer/settlement_tasks", this::settle);
        routes.on("writer/post_task", request -> postUrl(request, false));
        routes.on("writer/modify_tiezi_url", request -> postUrl(request, true));
        routes.on("writer/refresh_reply", this::refreshReply);
        routes.on("writer/show_task_pool", this::pool);
        routes.on("writer/apply_task", this::apply);
        routes.on("admin/get_user_types", this::types);
        routes.on("admin/get_user_type_detail", this::typeDetails);
        routes.on("admin/get_task_content", this::content);
    }

    private static JsonObject writer(Request request) {
        return request.param("self_id") == null ? null : request.store.find("writer_users", "id", request.param("self_id"));
    }

    private static JsonObject ownTask(Request request, JsonObject writer) {
        JsonObject task = request.param("task_id") == null ? null : request.store.find("writer_tasks", "id", request.param("task_id"));
        return task != null && task.get("writer_id").getAsString().equals(writer.get("id").getAsString()) ? task : null;
    }

    private static JsonObject latestContent(Request request, JsonObject task) {
        JsonObject latest = null;
        for (JsonObject content : request.store.findAll("task_contents", "user_task_id", task.get("id").getAsString())) {
            if ("3".equals(content.get("c_type").getAsString())) {
                latest = content;
            }
        }
        return latest;
    }

    private static int stage(Request request, JsonObject task) {
        int stage = task.get("stage").getAsInt();
        return stage == 1 && latestContent(request, task) != null ? 2 : stage;
    }

    private static double replyPrice(Request request) {
        JsonElement price = request.store.setting("writer_reply_price");
        return price == null ? 0 : price.getAsDouble();
    }

    private static double price(Request request, JsonObject task) {
        return task.get("base_price").getAsDouble() + task.get("reply_real_num").getAsInt() * replyPrice(request);
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    private static boolean bool(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsBoolean();
    }

    /** A task as SpecialTaskBean reads it. */
    private static JsonObject taskView(Request request, JsonObject task) {
        int stage = stage(request, task);
        JsonObject content = latestContent(request, task);
        JsonObject view = new JsonObject();
        view.add("task_id", task.get("id"));
        view.add("title", content == null ? null : content.get("title"));
        for (String field : new String[]{"game_name", "type_name", "detail_name", "type_icon", "audit_msg",
                "delivery_time", "post_time", "tiezi_url", "reply_real_num"}) {
            view.add(field, task.get(field));
        }
        view.addProperty("price", money(price(request, task)));
        view.addProperty("status", STAGE_NAMES[stage]);
        view.addProperty("tiezi_status", task.get("tiezi_url").isJsonNull() ? "" : bool(task, "tiezi_exists") ? "存在" : "已删除");
        view.addProperty("can_delivery", stage == 1);
        view.addProperty("can_post", stage == 3);
        view.addProperty("can_modify", stage == 4 && bool(task, "can_modify"));
        return view;
    }

    /**
     * The writer's tasks of one type (1 to 5, the stages): a page of a list, or for type 5 the
     * page split into frozen, last week's and this week's tasks.
     */
    private Reply tasks(Request request) {
        JsonObject writer = writer(request);
        if (writer == null) {
            return Reply.error(1, "写手不存在");
        }
        int type = request.intParam("type", 0);
        if (type < 1 || type > 5) {
            return Reply.error(1, "参数错误");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject task : request.store.findAll("writer_tasks", "writer_id", writer.get("id").getAsString())) {
            if (stage(request, task) == type) {
                found.add(task);
            }
        }
        if (type == 5) {
            List<JsonObject> ordered = new ArrayList<>();
            for (String group : new String[]{"freeze", "last", "this"}) {
                for (JsonObject task : found) {
                    if (group.equals(group(task))) {
                        ordered.add(task);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("freeze_data", new JsonArray());
            data.add("last_week_data", new JsonArray());
            data.add("this_week_data", new JsonArray());
            for (JsonObject task : page(ordered, request.intParam("page", 1))) {
                data.getAsJsonArray(group(task) + ("freeze".equals(group(task)) ? "_data" : "_week_data")).add(taskView(request, task));
            }
            return Reply.ok(data);
        }
        JsonArray data = new JsonArray();
        for (JsonObject task : page(found, request.intParam("page", 1))) {
            data.add(taskView(request, task));
        }
        return Reply.ok(data);
    }

    private static String group(JsonObject task) {
        return bool(task, "frozen") ? "freeze" : task.get("week").getAsString();
    }

    private static List<JsonObject> page(List<JsonObject> all, int page) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * TaskArea.PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + TaskArea.PAGE_SIZE));
    }

    /** What a task's price is made of: the base price, the reply bonus once posted. */
    private Reply moneyDetail(Request request) {
        JsonObject writer = writer(request);
        if (writer == null) {
            return Reply.error(1, "写手不存在");
        }
        JsonObject task = ownTask(request, writer);
        if (task == null) {
            return Reply.error(1, "任务不存在");
        }
        JsonArray rows = new JsonArray();
        JsonObject base = new JsonObject();
        base.addProperty("content", "基础稿费");
        base.addProperty("price", money(task.get("base_price").getAsDouble()));
        JsonArray baseMessages = new JsonArray();
        baseMessages.add(task.get("type_name").getAsString() + (task.get("detail_name").isJsonNull() ? "" : "-" + task.get("detail_name").getAsString()));
        if (bool(task, "frozen")) {
            baseMessages.add("冻结中：" + task.get("audit_msg").getAsString());
        }
        base.add("msg_list", baseMessages);
        rows.add(base);
        if (!task.get("tiezi_url").isJsonNull()) {
            int replies = task.get("reply_real_num").getAsInt();
            JsonObject bonus = new JsonObject();
            bonus.addProperty("content", "回复奖励");
            bonus.addProperty("price", money(replies * replyPrice(request)));
            JsonArray bonusMessages = new JsonArray();
            bonusMessages.add("有效回复" + replies + "条，每条" + money(replyPrice(request)) + "元");
            bonus.add("msg_list", bonusMessages);
            rows.add(bonus);
        }
        return Reply.ok(rows);
    }

    /** Settles the listed tasks to confirm ("[3, 7]"), all or none; frozen ones cannot be. */
    private Reply settle(Request request) {
        JsonObject writer = writer(request);
        if (writer == null) {
            return Reply.error(1, "写手不存在");
        }
        List<JsonObject> tasks = new ArrayList<>();
        Matcher ids = Pattern.compile("\\d+").matcher(request.param("task_list") == null ? "" : request.param("task_list"));
        while (ids.find()) {
            JsonObject task = request.store.find("writer_tasks", "id", ids.group());
            if (task == null || !task.get("writer_id").getAsString().equals(writer.get("id").getAsString())
                    || stage(request, task) != 5) {
                return Reply.error(1, "任务" + ids.group() + "不在待确认中");
            }
            if (bool(task, "frozen")) {
                return Reply.error(1, "任务" + ids.group() + "冻结中，不能结算");
            }
            tasks.add(task);
        }
        if (tasks.isEmpty()) {
            return Reply.error(1, "请选择待确认任务");
        }
        double total = 0;
        for (JsonObject task : tasks) {
            total += price(request, task);
            task.addProperty("stage", 6);
            task.addProperty("settle_time", now());
        }
        return Reply.envelope(0, "结算成功，共" + money(total) + "元", null);
    }

    /**
     * Posts the url of a task to post (it is then posted), or changes it for a posted task that
     * may still be changed, or for a task to confirm whose post was deleted. The new post starts
     * with no replies.
     */
    private Reply postUrl(Request request, boolean modify) {
        JsonObject writer = writer(request);
        if (writer == null) {
            return Reply.error(1, "写手不存在");
        }
        JsonObject task = ownTask(request, writer);
        if (task == null) {
            return Reply.error(1, "任务不存在");
        }
        String url = request.param("tiezi_url");
        if (url == null || !url.matches("https?://\\S+")) {
            return Reply.error(1, "请填写正确的帖子地址");
        }
        int stage = stage(request, task);
        if (modify ? !(stage == 4 && bool(task, "can_modify") || stage == 5 && !bool(task, "tiezi_exists")) : stage != 3) {
            return Reply.error(1, modify ? "该帖子不能修改" : "该任务不能发帖");
        }
        if (!modify) {
            task.addProperty("stage", 4);
            task.addProperty("can_modify", true);
            task.addProperty("post_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
        task.addProperty("tiezi_url", url);
        task.addProperty("tiezi_exists", true);
        task.addProperty("reply_real_num", 0);
        task.addProperty("native_reply", 0);
        return Reply.ok();
    }

    /** Counts the replies of a posted task's post again (native_reply: the post's replies now). */
    private Reply refreshReply(Request request) {
        JsonObject writer = writer(request);
        JsonObject task = writer == null ? null : ownTask(request, writer);
        JsonObject reply = new JsonObject();
        if (task == null || task.get("tiezi_url").isJsonNull()) {
            reply.addProperty("status", 1);
            reply.addProperty("msg", writer == null ? "写手不存在" : "该任务还没有发帖");
            return Reply.json(reply);
        }
        task.add("reply_real_num", task.get("native_reply"));
        reply.addProperty("status", 0);
        reply.addProperty("msg", "成功");
        reply.add("native_reply", task.get("native_reply"));
        return Reply.json(reply);
    }

    /** A page of the pool, outside the envelope (WriterTaskPoolBean). */
    private Reply pool(Request request) {
        JsonObject writer = writer(request);
        JsonObject reply = new JsonObject();
        if (writer == null) {
            reply.addProperty("status", 1);
            reply.addProperty("msg", "写手不存在");
            return Reply.json(reply);
        }
        JsonArray data = new JsonArray();
        for (JsonObject task : page(request.store.findAll("writer_tasks", "stage", 0), request.intParam("page", 1))) {
            JsonObject item = new JsonObject();
            item.add("task_id", task.get("id"));
            item.add("game_id", task.get("game_id"));
            item.add("detail_id", task.get("detail_id"));
            item.add("game_name", task.get("game_name"));
            item.addProperty("KOL", bool(task, "KOL"));
            item.add("KOL_name", task.get("KOL_name"));
            data.add(item);
        }
        reply.addProperty("status", 0);
        reply.addProperty("msg", "成功");
        reply.add("post_time", request.store.setting("writer_post_time"));
        reply.add("data", data);
        return Reply.json(reply);
    }

    /**
     * Takes a pool task for the writer: a KOL task with its own content, another with a content
     * (detail_id) of a type the writer may take. It is then the writer's, to submit.
     */
    private Reply apply(Request request) {
        JsonObject writer = writer(request);
        if (writer == null) {
            return Reply.error(1, "写手不存在");
        }
        JsonObject task = request.param("task_id") == null ? null : request.store.find("writer_tasks", "id", request.param("task_id"));
        if (task == null || !task.get("game_id").getAsString().equals(String.valueOf(request.param("game_id")))) {
            return Reply.error(1, "任务不存在");
        }
        if (task.get("stage").getAsInt() != 0) {
            return Reply.error(1, "该任务已被领取");
        }
        JsonObject detail = request.param("detail_id") == null ? null
                : request.store.find("writer_type_details", "id", request.param("detail_id"));
        if (bool(task, "KOL") ? !task.get("detail_id").toString().equals(String.valueOf(request.param("detail_id")))
                : detail == null || !allowed(request, writer).contains(detail.get("type_id").getAsString())) {
            return Reply.error(1, "没有该类型的接单权限");
        }
        if (detail != null) {
            task.add("detail_id", detail.get("id"));
            task.add("detail_name", detail.get("name"));
            task.add("type_name", request.store.find("writer_types", "id", detail.get("type_id").getAsString()).get("name"));
        }
        task.add("writer_id", writer.get("id"));
        task.addProperty("stage", 1);
        task.addProperty("delivery_time", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + 3 * 24 * 3600 * 1000L)));
        return Reply.ok();
    }

    /** The ids of the types the writer may take. */
    private static List<String> allowed(Request request, JsonObject writer) {
        List<String> ids = new ArrayList<>();
        for (JsonElement type : request.store.collection("writer_types")) {
            for (JsonElement id : type.getAsJsonObject().getAsJsonArray("writer_ids")) {
                if (id.getAsString().equals(writer.get("id").getAsString())) {
                    ids.add(type.getAsJsonObject().get("id").getAsString());
                }
            }
        }
        return ids;
    }

    private Reply types(Request request) {
        JsonObject writer = request.param("user_id") == null ? null : request.store.find("writer_users", "id", request.param("user_id"));
        if (writer == null) {
            return Reply.error(1, "写手不存在");
        }
        JsonArray data = new JsonArray();
        for (String id : allowed(request, writer)) {
            JsonObject type = request.store.find("writer_types", "id", id);
            JsonObject item = new JsonObject();
            item.add("id", type.get("id"));
            item.add("name", type.get("name"));
            data.add(item);
        }
        return Reply.ok(data);
    }

    private Reply typeDetails(Request request) {
        JsonObject writer = request.param("user_id") == null ? null : request.store.find("writer_users", "id", request.param("user_id"));
        if (writer == null) {
            return Reply.error(1, "写手不存在");
        }
        if (!allowed(request, writer).contains(String.valueOf(request.param("type_id")))) {
            return Reply.error(1, "没有该类型的接单权限");
        }
        JsonArray data = new JsonArray();
        for (JsonObject detail : request.store.findAll("writer_type_details", "type_id", request.param("type_id"))) {
            JsonObject item = new JsonObject();
            item.add("id", detail.get("id"));
            item.add("name", detail.get("name"));
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** What the writer submitted for a task (WriterTaskContentDetailBean). */
    private Reply content(Request request) {
        JsonObject writer = writer(request);
        if (writer == null) {
            return Reply.error(1, "写手不存在");
        }
        JsonObject task = ownTask(request, writer);
        JsonObject content = task == null ? null : latestContent(request, task);
        if (content == null) {
            return Reply.error(1, "暂无提交内容");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"title", "url", "icon", "other", "content"}) {
            data.add(field, content.get(field));
        }
        data.add("task_id", task.get("id"));
        return Reply.ok(data);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
