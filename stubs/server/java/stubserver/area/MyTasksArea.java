/*
 * Part of the backend stand-in (stubs/server): the user's own task lists and the mentor's side of
 * the tasks the user guides. It reads and changes TaskArea's collections ("tasks", "user_tasks",
 * "task_progress", "users"). The list tabs group the user task statuses (TaskArea's header): to
 * submit 1 and 2, in review 3 to 5, to confirm 6; the closed statuses 9 to 12 and 14 may be
 * deleted. A mentor's students are grouped by stage: first review (3), second review (5), waiting
 * for a reply (the last progress row is the student's words) and confirmation (7).
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class MyTasksArea implements Area {

    private static final List<List<Integer>> LIST_STATUSES = Arrays.asList(
            Arrays.asList(1, 2), Arrays.asList(3, 4, 5), Arrays.asList(6));
    private static final List<Integer> DELETABLE = Arrays.asList(9, 10, 11, 12, 14);
    private static final List<Integer> GOING_ON = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8);

    @Override
    public void register(Routes routes) {
        routes.on("app/user/task/list", this::list);
        routes.on("app/user/task/delete", this::delete);
        routes.on("app/user/guide/task/list", this::students);
        routes.on("app/user/mentor/task/details", this::mentorDetails);
    }

    /**
     * type 1: the user's tasks, all of them or those of one tab (status 1 to submit, 2 in review,
     * 3 to confirm), newest first; type 3: the tasks the user guides as their mentor.
     */
    private Reply list(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        int type = request.intParam("type", 0);
        List<JsonObject> found = new ArrayList<>();
        if (type == 1) {
            int tab = request.intParam("status", 0);
            if (tab < 0 || tab > LIST_STATUSES.size()) {
                return Reply.error(1, "参数错误");
            }
            List<JsonObject> own = request.store.findAll("user_tasks", "user_id", user.get("id").getAsString());
            own.sort(Comparator.comparing((JsonObject userTask) -> -userTask.get("register_time").getAsLong())
                    .thenComparing(userTask -> -userTask.get("id").getAsInt()));
            for (JsonObject userTask : own) {
                int status = userTask.get("status").getAsInt();
                JsonObject task = request.store.find("tasks", "id", userTask.get("task_id").getAsString());
                if (task == null || tab != 0 && !LIST_STATUSES.get(tab - 1).contains(status)) {
                    continue;
                }
                JsonObject view = TaskArea.taskView(request, task);
                view.remove("km");
                view.add("user_task_id", userTask.get("id"));
                view.addProperty("min_status", status);
                view.addProperty("is_delete", DELETABLE.contains(status) ? 2 : 1);
                found.add(view);
            }
        } else if (type == 3) {
            for (JsonObject task : request.store.findAll("tasks", "mentor_id", user.get("id").getAsString())) {
                found.add(guidedTask(request, task));
            }
        } else {
            return Reply.error(1, "参数错误");
        }
        JsonObject data = new JsonObject();
        data.add("tasks", page(found, request.intParam("page", 1)));
        return Reply.ok(data);
    }

    /** A guided task as GuideTaskItemBean reads it, with the counts of its students. */
    private static JsonObject guidedTask(Request request, JsonObject task) {
        JsonObject item = new JsonObject();
        item.add("task_id", task.get("id"));
        for (String field : new String[]{"title", "task_icon", "end_date", "sett_name", "is_online", "st_color",
                "str_do_type", "money_str", "money", "bt_type_id", "a_type", "place_name"}) {
            item.add(field, task.get(field));
        }
        item.addProperty("commissions", task.get("money").getAsDouble() / 10);
        int going = 0;
        int ended = 0;
        int undealt = 0;
        for (JsonObject userTask : request.store.findAll("user_tasks", "task_id", task.get("id").getAsString())) {
            int status = userTask.get("status").getAsInt();
            going += GOING_ON.contains(status) ? 1 : 0;
            ended += status == 9 || status == 14 ? 1 : 0;
            undealt += stage(request, userTask) != 0 ? 1 : 0;
        }
        item.addProperty("ing_num", going);
        item.addProperty("end_num", ended);
        item.addProperty("undeal_num", undealt);
        return item;
    }

    /**
     * What a user task waits for from its mentor: 1 first review, 2 second review, 3 a reply, 4
     * confirmation; 0 nothing. A review or confirmation comes before a reply.
     */
    private static int stage(Request request, JsonObject userTask) {
        int status = userTask.get("status").getAsInt();
        if (status == 3) {
            return 1;
        } else if (status == 5) {
            return 2;
        } else if (status == 7) {
            return 4;
        }
        JsonObject last = lastProgress(request, userTask);
        return last != null && last.get("status").getAsInt() == 3 ? 3 : 0;
    }

    private static JsonObject lastProgress(Request request, JsonObject userTask) {
        List<JsonObject> rows = request.store.findAll("task_progress", "user_task_id", userTask.get("id").getAsString());
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static JsonArray page(List<JsonObject> all, int page) {
        JsonArray tasks = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * TaskArea.PAGE_SIZE; i < all.size() && tasks.size() < TaskArea.PAGE_SIZE; i++) {
            tasks.add(all.get(i));
        }
        return tasks;
    }

    /** Deletes one of the user's own closed tasks from the lists, with its progress. */
    private Reply delete(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject userTask = request.param("user_task_id") == null ? null
                : request.store.find("user_tasks", "id", request.param("user_task_id"));
        if (userTask == null || !userTask.get("user_id").getAsString().equals(user.get("id").getAsString())) {
            return Reply.error(1, "任务不存在");
        }
        if (!DELETABLE.contains(userTask.get("status").getAsInt())) {
            return Reply.error(1, "进行中的任务不能删除");
        }
        request.store.remove("user_tasks", userTask);
        for (JsonObject row : request.store.findAll("task_progress", "user_task_id", userTask.get("id").getAsString())) {
            request.store.remove("task_progress", row);
        }
        return Reply.ok();
    }

    /**
     * The students of one task the user guides, at one stage (status 1 to 4, see stage), each
     * with the last row of its progress.
     */
    private Reply students(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject task = request.param("task_id") == null ? null
                : request.store.find("tasks", "id", request.param("task_id"));
        if (task == null) {
            return Reply.error(1, "任务不存在");
        }
        if (!task.get("mentor_id").getAsString().equals(user.get("id").getAsString())) {
            return Reply.error(1, "你不是该任务的导师");
        }
        int wanted = request.intParam("status", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject userTask : request.store.findAll("user_tasks", "task_id", task.get("id").getAsString())) {
            if (stage(request, userTask) != wanted && !(wanted == 3 && waitsForReply(request, userTask))) {
                continue;
            }
            JsonObject student = request.store.find("users", "id", userTask.get("user_id").getAsString());
            JsonObject last = lastProgress(request, userTask);
            JsonObject row = new JsonObject();
            row.add("id", userTask.get("id"));
            row.add("task_id", task.get("id"));
            row.add("user_task_id", userTask.get("id"));
            row.add("from_uid", userTask.get("user_id"));
            row.add("nickname", student == null ? null : student.get("nickname"));
            row.add("user_icon", student == null ? null : student.get("head_image_url"));
            row.add("descriptions", last == null ? null : last.get("descriptions"));
            row.add("create_time", last == null ? null : last.get("create_time"));
            found.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("tasks", page(found, request.intParam("page", 1)));
        return Reply.ok(data);
    }

    private static boolean waitsForReply(Request request, JsonObject userTask) {
        JsonObject last = lastProgress(request, userTask);
        return last != null && last.get("status").getAsInt() == 3;
    }

    /** One student's task as its mentor sees it (TaskDetailForMentorBean). */
    private Reply mentorDetails(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject userTask = request.param("user_task_id") == null ? null
                : request.store.find("user_tasks", "id", request.param("user_task_id"));
        JsonObject task = userTask == null ? null : request.store.find("tasks", "id", userTask.get("task_id").getAsString());
        if (task == null || !task.get("mentor_id").getAsString().equals(user.get("id").getAsString())) {
            return Reply.error(1, "任务不存在");
        }
        JsonObject data = new JsonObject();
        data.add("min_status", userTask.get("status"));
        JsonObject tasks = new JsonObject();
        tasks.add("s_id", task.get("s_id"));
        data.add("tasks", tasks);
        data.add("user_t", person(request, userTask.get("user_id").getAsString()));
        data.add("user_m", person(request, user.get("id").getAsString()));
        JsonArray details = new JsonArray();
        for (JsonObject row : request.store.findAll("task_progress", "user_task_id", userTask.get("id").getAsString())) {
            JsonObject detail = new JsonObject();
            for (String field : new String[]{"status", "create_time", "descriptions", "reason"}) {
                detail.add(field, row.get(field));
            }
            details.add(detail);
        }
        data.add("progress_details", details);
        return Reply.ok(data);
    }

    private static JsonElement person(Request request, String userId) {
        JsonObject found = request.store.find("users", "id", userId);
        JsonObject person = new JsonObject();
        person.add("user_icon", found == null ? null : found.get("head_image_url"));
        person.add("nickname", found == null ? null : found.get("nickname"));
        return person;
    }
}
