/*
 * Part of the backend stand-in (stubs/server): handing a user task in for review, and its review
 * history. A user task is a record of "user_tasks" (see TaskArea: status 1 to submit, 2 failed
 * review, 3 in review). Collections: "task_submissions" ({user_task_id, content, image_urls,
 * register_time}) and "task_reviews" ({user_task_id, register_time, from_status, to_status,
 * reason}), whose statuses are those of the review screens: 1 taken, 2 in review, 3 given up,
 * 4 passed, 5 not passed, 6 timed out.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class TaskReviewArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("app/task/submit", this::submit);
        routes.on("app/task/change_info", this::changeInfo);
        routes.on("app/task/user_task/detail", this::detail);
    }

    /** The user task of user_task_id when it is the signed-in user's own; null otherwise. */
    private static JsonObject ownUserTask(Request request, JsonObject user) {
        JsonObject userTask = request.param("user_task_id") == null ? null
                : request.store.find("user_tasks", "id", request.param("user_task_id"));
        return userTask == null || !userTask.get("user_id").getAsString().equals(user.get("id").getAsString())
                ? null : userTask;
    }

    /**
     * Hands the user task in: its images (image_1 to image_3, at least one) and note are kept, it
     * goes into review, and the review history records the hand-in (from taken, or from not
     * passed when it is handed in again).
     */
    private Reply submit(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject userTask = ownUserTask(request, user);
        if (userTask == null) {
            return Reply.error(1, "任务不存在");
        }
        int status = userTask.get("status").getAsInt();
        if (status != 1 && status != 2) {
            return Reply.error(1, "当前状态不能提交");
        }
        String id = userTask.get("id").getAsString();
        int number = request.store.findAll("task_submissions", "user_task_id", id).size() + 1;
        JsonArray imageUrls = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            if (request.files().containsKey("image_" + i)) {
                imageUrls.add("https://tasks.example/images/submission_" + id + "_" + number + "_" + i + ".png");
            }
        }
        if (imageUrls.size() == 0) {
            return Reply.error(1, "请上传图片");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject submission = new JsonObject();
        submission.add("user_task_id", userTask.get("id"));
        submission.addProperty("content", request.param("content") == null ? "" : request.param("content"));
        submission.add("image_urls", imageUrls);
        submission.addProperty("register_time", now);
        request.store.insert("task_submissions", submission);
        JsonObject review = new JsonObject();
        review.add("user_task_id", userTask.get("id"));
        review.addProperty("register_time", now);
        review.addProperty("from_status", status == 1 ? 1 : 5);
        review.addProperty("to_status", 2);
        request.store.insert("task_reviews", review);
        userTask.addProperty("status", 3);
        return Reply.ok();
    }

    /** The review history, newest first, with the reason of the latest refusal. */
    private Reply changeInfo(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject userTask = ownUserTask(request, user);
        if (userTask == null) {
            return Reply.error(1, "任务不存在");
        }
        List<JsonObject> reviews = request.store.findAll("task_reviews", "user_task_id", userTask.get("id").getAsString());
        reviews.sort((a, b) -> b.get("register_time").getAsString().compareTo(a.get("register_time").getAsString()));
        JsonArray changes = new JsonArray();
        JsonObject data = new JsonObject();
        for (JsonObject review : reviews) {
            JsonObject change = new JsonObject();
            change.add("register_time", review.get("register_time"));
            change.add("from_status", review.get("from_status"));
            change.add("to_status", review.get("to_status"));
            changes.add(change);
            if (review.get("to_status").getAsInt() == 5 && !data.has("reject_reason")) {
                data.add("reject_reason", review.get("reason"));
            }
        }
        data.add("change_list", changes);
        return Reply.ok(data);
    }

    /** What was handed in last, with the reason when it was refused. */
    private Reply detail(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject userTask = ownUserTask(request, user);
        if (userTask == null) {
            return Reply.error(1, "任务不存在");
        }
        String id = userTask.get("id").getAsString();
        List<JsonObject> submissions = request.store.findAll("task_submissions", "user_task_id", id);
        if (submissions.isEmpty()) {
            return Reply.error(1, "该任务尚未提交");
        }
        JsonObject view = submissions.get(submissions.size() - 1).deepCopy();
        String latest = view.get("register_time").getAsString();
        for (JsonObject review : request.store.findAll("task_reviews", "user_task_id", id)) {
            String time = review.get("register_time").getAsString();
            if (review.get("to_status").getAsInt() == 5 && time.compareTo(latest) > 0) {
                latest = time;
                view.add("reject_reason", review.get("reason"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("user_task", view);
        return Reply.ok(data);
    }
}
