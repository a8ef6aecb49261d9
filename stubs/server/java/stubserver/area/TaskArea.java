/*
 * Part of the backend stand-in (stubs/server): tasks, their merchants, and the user's tasks with
 * their status and progress. Collections: "tasks", "merchants", "task_type_groups" (the type
 * tree of the task centre), "user_tasks" ({id, user_id, task_id, status, register_time}),
 * "task_progress" (a user task's timeline), "task_contents" (what was submitted through the form),
 * "collections" ({user_id, type 1, object_id}: collected tasks), "mentor_applications"; setting
 * "task_order_bys". User task statuses are those the app names (StringUtils): 1 to submit, 2
 * failed review, 3 in review, 6 to confirm, 7 waiting for the mentor's confirmation, 8 waiting
 * for settlement, 10 given up. Progress rows: 1 a step, 2 a refusal with its reason, 3 the
 * student's words, 4 the mentor's.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;
import stubserver.Store;

public class TaskArea implements Area {

    static final int PAGE_SIZE = 10;

    @Override
    public void register(Routes routes) {
        routes.on("app/task/index", this::index);
        routes.on("app/task/merchant", this::merchantTasks);
        routes.on("app/task/detail", this::detail);
        routes.on("app/task/merchant/detail", this::merchantDetail);
        routes.on("app/task/apply", this::apply);
        routes.on("app/task/give_up", this::giveUp);
        routes.on("app/task/collect", this::collect);
        routes.on("app/task/settle/commit", this::settle);
        routes.on("app/task/check/info", this::checkInfo);
        routes.on("app/task/apply/mentor", this::applyMentor);
        routes.on("app/task/progress/details", this::progress);
        routes.on("app/task/counsel", this::counsel);
        routes.on("app/task/check_content", this::checkContent);
        routes.on("app/task/audit", this::audit);
        routes.on("app/place/send_task", this::sendTaskForm);
        routes.on("app/place/send_task/save", this::sendTaskSave);
    }

    /**
     * The task centre: filters city_id (offline tasks only), is_online (1 online, 2 offline),
     * is_mentor (2 with a mentor, 1 without) and type ("3,5,"), sorts by order_by, pages by page.
     */
    private Reply index(Request request) {
        Store store = request.store;
        String cityId = request.param("city_id");
        int online = request.intParam("is_online", 0);
        int mentor = request.intParam("is_mentor", 0);
        List<String> types = new ArrayList<>();
        if (request.param("type") != null) {
            for (String type : request.param("type").split(",")) {
                if (!type.trim().isEmpty()) {
                    types.add(type.trim());
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.collection("tasks")) {
            JsonObject task = element.getAsJsonObject();
            boolean isOnline = task.get("is_online").getAsInt() == 1;
            boolean hasMentor = task.get("mentor_id").getAsInt() != 0;
            if (cityId != null && !isOnline && !cityId.equals(task.get("city_id").getAsString())
                    || online != 0 && isOnline != (online == 1)
                    || mentor != 0 && hasMentor != (mentor == 2)
                    || !types.isEmpty() && !types.contains(task.get("type").getAsString())) {
                continue;
            }
            found.add(taskView(request, task));
        }
        found.sort(order(request.param("order_by")));
        JsonObject data = new JsonObject();
        data.add("all_order_bys", store.setting("task_order_bys"));
        data.add("all_types", store.collection("task_type_groups"));
        data.add("tasks", page(found, request.intParam("page", 1)));
        return Reply.ok(data);
    }

    private static Comparator<JsonObject> order(String orderBy) {
        Comparator<JsonObject> byPriority = Comparator.comparing((JsonObject task) -> -task.get("priority").getAsInt())
                .thenComparing(task -> task.get("id").getAsInt());
        if ("2".equals(orderBy)) {
            return Comparator.comparing(task -> -task.get("id").getAsInt());
        } else if ("3".equals(orderBy)) {
            return Comparator.comparing((JsonObject task) -> -task.get("money").getAsDouble()).thenComparing(byPriority);
        } else if ("4".equals(orderBy)) {
            return Comparator.comparing((JsonObject task) -> task.get("km").getAsDouble()).thenComparing(byPriority);
        }
        return byPriority;
    }

    private static JsonArray page(List<JsonObject> all, int page) {
        JsonArray tasks = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * PAGE_SIZE; i < all.size() && tasks.size() < PAGE_SIZE; i++) {
            all.get(i).remove("km");
            tasks.add(all.get(i));
        }
        return tasks;
    }

    private Reply merchantTasks(Request request) {
        if (request.param("s_id") == null) {
            return Reply.error(1, "缺少商家");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject task : request.store.findAll("tasks", "s_id", request.param("s_id"))) {
            found.add(taskView(request, task));
        }
        found.sort(order(null));
        JsonObject data = new JsonObject();
        data.add("tasks", page(found, request.intParam("page", 1)));
        return Reply.ok(data);
    }

    /**
     * A task as the lists read it (TaskBean): the record with its merchant's name, its mentor and
     * its distance from the longitude and latitude sent; "km" is kept for sorting only.
     */
    static JsonObject taskView(Request request, JsonObject task) {
        JsonObject view = task.deepCopy();
        JsonObject merchant = request.store.find("merchants", "id", task.get("s_id").getAsString());
        view.addProperty("merchant_name", merchant == null ? "" : merchant.get("name").getAsString());
        int mentorId = task.get("mentor_id").getAsInt();
        view.addProperty("is_mentor", mentorId == 0 ? 1 : 2);
        JsonObject mentor = mentorId == 0 ? null : request.store.find("users", "id", mentorId);
        if (mentor != null) {
            JsonObject mentorD = new JsonObject();
            mentorD.add("user_id", mentor.get("id"));
            mentorD.add("nickname", mentor.get("nickname"));
            mentorD.add("user_icon", mentor.get("head_image_url"));
            mentorD.addProperty("status_str", "导师");
            view.add("mentor_d", mentorD);
        }
        double km = Double.MAX_VALUE;
        String distance = "";
        try {
            double lat = Double.parseDouble(request.param("latitude"));
            double lng = Double.parseDouble(request.param("longitude"));
            if (task.get("is_online").getAsInt() != 1) {
                km = kilometres(lat, lng, task.get("latitude").getAsDouble(), task.get("longitude").getAsDouble());
                distance = String.format(Locale.ROOT, "%.1fkm", km);
            }
        } catch (NullPointerException | NumberFormatException e) {
            // No position sent: no distance.
        }
        view.addProperty("distance", distance);
        view.addProperty("km", km);
        view.remove("mentor_id");
        return view;
    }

    private static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The task detail (TaskDetailBean). With a signed-in user it adds is_collect, the user's
     * latest task on it (user_task) and how many more times the user may take it.
     */
    private Reply detail(Request request) {
        JsonObject task = request.param("task_id") == null ? null
                : request.store.find("tasks", "id", request.param("task_id"));
        if (task == null) {
            return Reply.error(1, "任务不存在");
        }
        JsonObject view = taskView(request, task);
        view.remove("km");
        List<JsonObject> applied = request.store.findAll("user_tasks", "task_id", task.get("id").getAsString());
        view.addProperty("user_applied_cnt", applied.size());
        JsonObject user = request.user();
        int taken = 0;
        if (user != null) {
            JsonObject latest = null;
            for (JsonObject userTask : applied) {
                if (userTask.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                    taken++;
                    latest = userTask;
                }
            }
            if (latest != null) {
                JsonObject userTask = new JsonObject();
                userTask.addProperty("id", latest.get("id").getAsString());
                userTask.add("register_time", latest.get("register_time"));
                userTask.addProperty("now", now());
                userTask.add("status", latest.get("status"));
                view.add("user_task", userTask);
            }
            view.addProperty("is_collect", collected(request.store, user, task) == null ? 0 : 1);
            view.addProperty("student_real_name", user.has("has_real_name_auth")
                    && user.get("has_real_name_auth").getAsBoolean() ? 1 : 0);
        }
        view.addProperty("remain_cnt", Math.max(0, repeats(task) - taken));
        return Reply.ok(view);
    }

    private static int repeats(JsonObject task) {
        return Math.max(1, task.get("max_repeat_cnt").getAsInt());
    }

    private Reply merchantDetail(Request request) {
        JsonObject merchant = request.param("s_id") == null ? null
                : request.store.find("merchants", "id", request.param("s_id"));
        if (merchant == null) {
            return Reply.error(1, "商家不存在");
        }
        JsonObject view = merchant.deepCopy();
        view.addProperty("task_num", request.store.findAll("tasks", "s_id", merchant.get("id").getAsString()).size());
        return Reply.ok(view);
    }

    private Reply apply(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject task = request.param("task_id") == null ? null
                : request.store.find("tasks", "id", request.param("task_id"));
        if (task == null) {
            return Reply.error(1, "任务不存在");
        }
        int taken = 0;
        for (JsonObject userTask : request.store.findAll("user_tasks", "task_id", task.get("id").getAsString())) {
            if (!userTask.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                continue;
            }
            taken++;
            int status = userTask.get("status").getAsInt();
            if (status == 10) {
                return Reply.error(1, "已放弃的任务不能再次申请");
            }
            if (status <= 8 || status == 13) {
                return Reply.error(1, "你已报名该任务");
            }
        }
        if (taken >= repeats(task)) {
            return Reply.error(1, "报名次数已用完");
        }
        JsonObject userTask = new JsonObject();
        userTask.add("user_id", user.get("id"));
        userTask.add("task_id", task.get("id"));
        userTask.addProperty("status", 1);
        userTask.addProperty("register_time", now());
        request.store.insert("user_tasks", userTask);
        addProgress(request.store, userTask, 1, "报名成功，请在" + task.get("complete_hours").getAsInt() + "小时内提交任务", null, user);
        JsonObject data = new JsonObject();
        data.addProperty("user_task_id", userTask.get("id").getAsString());
        return Reply.ok(data);
    }

    /**
     * The user task of user_task_id when it is the signed-in user's own; null otherwise.
     */
    private static JsonObject ownTask(Request request, JsonObject user) {
        JsonObject userTask = request.param("user_task_id") == null ? null
                : request.store.find("user_tasks", "id", request.param("user_task_id"));
        return userTask != null && userTask.get("user_id").getAsString().equals(user.get("id").getAsString()) ? userTask : null;
    }

    /**
     * The user task of user_task_id when the signed-in user is its task's mentor; null otherwise.
     */
    private static JsonObject guidedTask(Request request, JsonObject user) {
        JsonObject userTask = request.param("user_task_id") == null ? null
                : request.store.find("user_tasks", "id", request.param("user_task_id"));
        JsonObject task = userTask == null ? null : request.store.find("tasks", "id", userTask.get("task_id").getAsString());
        return task != null && task.get("mentor_id").getAsString().equals(user.get("id").getAsString()) ? userTask : null;
    }

    private Reply giveUp(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject userTask = ownTask(request, user);
        if (userTask == null) {
            return Reply.error(1, "任务不存在");
        }
        if (userTask.get("status").getAsInt() != 1 && userTask.get("status").getAsInt() != 2) {
            return Reply.error(1, "当前状态不能放弃任务");
        }
        userTask.addProperty("status", 10);
        addProgress(request.store, userTask, 1, "放弃了任务", null, user);
        return Reply.ok();
    }

    /** Collecting a collected task takes it off the collection. */
    private Reply collect(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject task = request.param("task_id") == null ? null
                : request.store.find("tasks", "id", request.param("task_id"));
        if (task == null) {
            return Reply.error(1, "任务不存在");
        }
        JsonObject collected = collected(request.store, user, task);
        if (collected != null) {
            request.store.remove("collections", collected);
        } else {
            JsonObject record = new JsonObject();
            record.add("user_id", user.get("id"));
            record.addProperty("type", 1);
            record.add("object_id", task.get("id"));
            record.addProperty("create_time", now());
            request.store.insert("collections", record);
        }
        return Reply.ok();
    }

    private static JsonObject collected(Store store, JsonObject user, JsonObject task) {
        for (JsonObject record : store.findAll("collections", "user_id", user.get("id").getAsString())) {
            if (record.get("type").getAsInt() == 1 && record.get("object_id").getAsString().equals(task.get("id").getAsString())) {
                return record;
            }
        }
        return null;
    }

    /**
     * Confirmation before settlement: the student (c_type 1) confirms a task waiting for it (6);
     * with a mentor it then waits for the mentor's (c_type 2) confirmation (7), and then for
     * settlement (8).
     */
    private Reply settle(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        boolean asMentor = request.intParam("c_type", 0) == 2;
        JsonObject userTask = asMentor ? guidedTask(request, user) : ownTask(request, user);
        if (userTask == null) {
            return Reply.error(1, "任务不存在");
        }
        int status = userTask.get("status").getAsInt();
        JsonObject task = request.store.find("tasks", "id", userTask.get("task_id").getAsString());
        if (!asMentor && status == 6) {
            userTask.addProperty("status", task.get("mentor_id").getAsInt() == 0 ? 8 : 7);
        } else if (asMentor && status == 7) {
            userTask.addProperty("status", 8);
        } else {
            return Reply.error(1, "当前状态不能确认");
        }
        addProgress(request.store, userTask, 1, asMentor ? "导师确认了任务，等待结算" : "学生确认了任务", null, user);
        return Reply.ok();
    }

    /**
     * Whether the user may become the task's mentor: status 0 with the task's questions, or
     * status 1 with data.status 1 (level under 6) or 2 (personal information incomplete).
     */
    private Reply checkInfo(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject task = request.param("task_id") == null ? null
                : request.store.find("tasks", "id", request.param("task_id"));
        if (task == null) {
            return Reply.error(1, "任务不存在");
        }
        int refusal = mentorRefusal(user);
        JsonObject data = new JsonObject();
        if (refusal != 0) {
            JsonObject inner = new JsonObject();
            inner.addProperty("status", refusal);
            data.add("data", inner);
            return Reply.envelope(1, refusal == 1 ? "等级不足6级" : "个人信息未完善", data);
        }
        data.add("questions", task.has("adviced") ? task.get("adviced") : new JsonArray());
        return Reply.ok(data);
    }

    private static int mentorRefusal(JsonObject user) {
        if (!user.has("level") || user.get("level").getAsInt() < 6) {
            return 1;
        }
        return user.has("is_info_complete") && user.get("is_info_complete").getAsBoolean() ? 0 : 2;
    }

    private Reply applyMentor(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject task = request.param("task_id") == null ? null
                : request.store.find("tasks", "id", request.param("task_id"));
        if (task == null) {
            return Reply.error(1, "任务不存在");
        }
        if (mentorRefusal(user) != 0) {
            return Reply.error(1, "不符合导师申请条件");
        }
        if (request.param("questions") == null) {
            return Reply.error(1, "指导意见不可为空");
        }
        for (JsonObject application : request.store.findAll("mentor_applications", "task_id", task.get("id").getAsString())) {
            if (application.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                return Reply.error(1, "你已申请过该任务导师");
            }
        }
        JsonObject application = new JsonObject();
        application.add("user_id", user.get("id"));
        application.add("task_id", task.get("id"));
        application.addProperty("questions", request.param("questions"));
        application.addProperty("status", 0);
        request.store.insert("mentor_applications", application);
        return Reply.ok();
    }

    /** A user task's timeline (TaskProcessBean), for its student or its task's mentor. */
    private Reply progress(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject userTask = ownTask(request, user);
        if (userTask == null) {
            userTask = guidedTask(request, user);
        }
        if (userTask == null) {
            return Reply.error(1, "任务不存在");
        }
        JsonObject task = request.store.find("tasks", "id", userTask.get("task_id").getAsString());
        JsonObject data = new JsonObject();
        data.add("min_status", userTask.get("status"));
        JsonObject mentor = request.store.find("users", "id", task.get("mentor_id").getAsString());
        if (mentor != null) {
            JsonObject userM = new JsonObject();
            userM.add("id", mentor.get("id"));
            userM.add("nickname", mentor.get("nickname"));
            data.add("user_m", userM);
        }
        JsonArray details = new JsonArray();
        for (JsonObject row : request.store.findAll("task_progress", "user_task_id", userTask.get("id").getAsString())) {
            JsonObject detail = row.deepCopy();
            JsonObject author = request.store.find("users", "id", row.get("user_id").getAsString());
            detail.add("user_icon", author == null ? null : author.get("head_image_url"));
            details.add(detail);
        }
        data.add("progress_details", details);
        return Reply.ok(data);
    }

    /** The student (c_type 1) asks the mentor, or the mentor (c_type 2) answers. */
    private Reply counsel(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        boolean asMentor = request.intParam("c_type", 0) == 2;
        JsonObject userTask = asMentor ? guidedTask(request, user) : ownTask(request, user);
        if (userTask == null) {
            return Reply.error(1, "任务不存在");
        }
        if (request.param("content") == null) {
            return Reply.error(1, "内容不能为空");
        }
        addProgress(request.store, userTask, asMentor ? 4 : 3, request.param("content"), null, user);
        return Reply.ok();
    }

    /**
     * What was submitted for a user task, for its student (c_type 2) or its mentor (c_type 3);
     * the data is wrapped twice, as TaskContentDetailBean reads it.
     */
    private Reply checkContent(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject userTask = "3".equals(request.param("c_type")) ? guidedTask(request, user) : ownTask(request, user);
        if (userTask == null) {
            return Reply.error(1, "任务不存在");
        }
        JsonObject content = latestContent(request.store, userTask.get("id").getAsString());
        if (content == null) {
            return Reply.error(1, "暂无提交内容");
        }
        JsonObject inner = content.deepCopy();
        inner.remove("id");
        inner.remove("c_type");
        JsonObject data = new JsonObject();
        data.add("data", inner);
        return Reply.ok(data);
    }

    private static JsonObject latestContent(Store store, String userTaskId) {
        JsonObject latest = null;
        for (JsonObject content : store.findAll("task_contents", "user_task_id", userTaskId)) {
            if (!"3".equals(content.get("c_type").getAsString())) {
                latest = content;
            }
        }
        return latest;
    }

    /**
     * The mentor's review of submitted content: status 1 passes it (to be confirmed, 6), status 2
     * fails it (back to the student, 2) and needs the reason in content.
     */
    private Reply audit(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject userTask = guidedTask(request, user);
        if (userTask == null) {
            return Reply.error(1, "任务不存在");
        }
        int verdict = request.intParam("status", 0);
        int status = userTask.get("status").getAsInt();
        if (status != 3 && status != 5) {
            return Reply.error(1, "该任务不在审核中");
        }
        if (verdict == 1) {
            userTask.addProperty("status", 6);
            addProgress(request.store, userTask, 1, "导师审核通过", null, user);
            return Reply.envelope(0, "审核通过", null);
        } else if (verdict == 2) {
            if (request.param("content") == null) {
                return Reply.error(1, "审核不通过必须输入理由");
            }
            userTask.addProperty("status", 2);
            addProgress(request.store, userTask, 2, "审核未通过", request.param("content"), user);
            return Reply.envelope(0, "已驳回", null);
        }
        return Reply.error(1, "参数错误");
    }

    private static void addProgress(Store store, JsonObject userTask, int status, String descriptions, String reason, JsonObject user) {
        JsonObject row = new JsonObject();
        row.add("user_task_id", userTask.get("id"));
        row.addProperty("status", status);
        row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        row.addProperty("descriptions", descriptions);
        row.addProperty("reason", reason);
        row.add("user_id", user.get("id"));
        store.insert("task_progress", row);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The submit form the app shows in PublishTaskActivity, filled with the last submission when
     * isModify is 2. It posts to send_task/save with the same query.
     */
    private Reply sendTaskForm(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.html(page("请先登录", "<p>登录已过期，请重新登录</p>"));
        }
        String userTaskId = request.param("user_task_id");
        JsonObject last = "2".equals(request.param("isModify")) && userTaskId != null
                ? latestContent(request.store, userTaskId) : null;
        String query = "user_id=" + user.get("id").getAsString() + "&sid=" + request.param("sid")
                + "&user_task_id=" + userTaskId + "&c_type=" + request.param("c_type");
        String title = last != null ? last.get("title").getAsString()
                : request.param("title") == null ? "" : request.param("title");
        return Reply.html(page("提交任务",
                "<form method=\"post\" action=\"/app/place/send_task/save?" + escape(query) + "\">"
                        + "<p>标题<br><input name=\"title\" value=\"" + escape(title) + "\"></p>"
                        + "<p>链接<br><input name=\"url\" value=\"" + escape(last == null ? "" : last.get("url").getAsString()) + "\"></p>"
                        + "<p>内容<br><textarea name=\"content\" rows=\"6\">" + escape(last == null ? "" : last.get("content").getAsString()) + "</textarea></p>"
                        + "<p><button type=\"submit\">提交</button></p></form>"));
    }

    /**
     * Records the submitted content. A normal user task (c_type other than 3) waiting for its
     * submission (1) or resubmission (2) goes into review (3); c_type 3 is a writer's task, whose
     * content is only recorded.
     */
    private Reply sendTaskSave(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.html(page("请先登录", "<p>登录已过期，请重新登录</p>"));
        }
        if (request.param("content") == null) {
            return Reply.html(page("提交失败", "<p>内容不能为空</p>"));
        }
        String cType = request.param("c_type") == null ? "2" : request.param("c_type");
        JsonObject userTask = null;
        if (!"3".equals(cType)) {
            userTask = ownTask(request, user);
            if (userTask == null || userTask.get("status").getAsInt() > 2) {
                return Reply.html(page("提交失败", "<p>当前状态不能提交</p>"));
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("user_task_id", request.intParam("user_task_id", 0));
        content.addProperty("c_type", cType);
        content.addProperty("title", request.param("title") == null ? "" : request.param("title"));
        content.addProperty("url", request.param("url") == null ? "" : request.param("url"));
        content.addProperty("icon", "");
        content.addProperty("other", "");
        content.addProperty("content", request.param("content"));
        request.store.insert("task_contents", content);
        if (userTask != null) {
            userTask.addProperty("status", 3);
            addProgress(request.store, userTask, 1, "提交了任务内容，等待审核", null, user);
        }
        return Reply.html(page("提交成功", "<p>提交成功，请返回查看进度</p>"));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
