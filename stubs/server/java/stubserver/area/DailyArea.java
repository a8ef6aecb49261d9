/*
 * Part of the backend stand-in (stubs/server): the daily sign-in, the daily and newbie task lists
 * and CD keys. Collections: "sign_ins" ({user_id, date yyyy-MM-dd}), "auto_tasks" ({id, do_type 1
 * newbie or 2 daily, type, title, intro, score, experience}), "auto_task_done" ({user_id,
 * task_id, date}: tasks done by other means), "sign_in_recommends" ({kind task|gift|activity, id,
 * image_url}), "cdkeys" ({cdk, score, used_by}; redeeming one adds to "score_records"); settings
 * "sign_in_experience" and "final_task_reward" ({experience, score}). An auto task of type 5 is
 * done by signing in that day, type 14 by answering a survey (that day, for a daily task), types 11
 * and 12 by a passed verification (info_status 3 or 4).
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedList;
import java.util.List;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;
import stubserver.Store;

public class DailyArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("app/task/sign_in/my_dates", this::myDates);
        routes.on("app/task/sign_in/do", this::signIn);
        routes.on("app/task/auto_list", this::autoList);
        routes.on("app/user/cdk/exchange", this::exchangeKey);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** Adds amount to the user's number field (experience, score), which may be missing. */
    static void addTo(JsonObject user, String field, int amount) {
        user.addProperty(field, (user.has(field) ? user.get(field).getAsInt() : 0) + amount);
    }

    /** Changes the user's points and notes the change, with its reason, in "score_records". */
    static void addScore(Request request, JsonObject user, int change, String reason) {
        addTo(user, "score", change);
        JsonObject record = new JsonObject();
        record.add("user_id", user.get("id"));
        record.addProperty("change", change);
        record.addProperty("reason", reason);
        record.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        request.store.collection("score_records").add(record);
    }

    /** The dates of the user's current run of days in a row, ending today or yesterday, oldest first. */
    private Reply myDates(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonArray dates = new JsonArray();
        for (LocalDate day : run(request.store, user)) {
            dates.add(day.toString());
        }
        JsonObject data = new JsonObject();
        data.add("dates", dates);
        return Reply.ok(data);
    }

    private static List<LocalDate> run(Store store, JsonObject user) {
        String userId = user.get("id").getAsString();
        LocalDate day = LocalDate.now();
        if (signedOn(store, userId, day) == null) {
            day = day.minusDays(1);
        }
        LinkedList<LocalDate> run = new LinkedList<>();
        while (signedOn(store, userId, day) != null) {
            run.addFirst(day);
            day = day.minusDays(1);
        }
        return run;
    }

    private static JsonObject signedOn(Store store, String userId, LocalDate day) {
        for (JsonObject signIn : store.findAll("sign_ins", "user_id", userId)) {
            if (signIn.get("date").getAsString().equals(day.toString())) {
                return signIn;
            }
        }
        return null;
    }

    /**
     * Signs the user in for today once: adds the experience of the setting sign_in_experience and
     * recommends one task, gift and activity, picked by the length of the run.
     */
    private Reply signIn(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String userId = user.get("id").getAsString();
        if (signedOn(request.store, userId, LocalDate.now()) != null) {
            return Reply.error(1, "今天已经签到过了");
        }
        JsonObject signIn = new JsonObject();
        signIn.add("user_id", user.get("id"));
        signIn.addProperty("date", today());
        request.store.insert("sign_ins", signIn);
        int experience = request.store.setting("sign_in_experience").getAsInt();
        addTo(user, "experience", experience);
        int day = run(request.store, user).size();
        JsonObject data = new JsonObject();
        data.addProperty("experience", experience);
        for (String kind : new String[]{"task", "gift", "activity"}) {
            List<JsonObject> all = request.store.findAll("sign_in_recommends", "kind", kind);
            if (!all.isEmpty()) {
                JsonObject picked = all.get((day - 1) % all.size()).deepCopy();
                picked.remove("kind");
                data.add("recommend_" + kind, picked);
            }
        }
        return Reply.ok(data);
    }

    /** The newbie (do_type 1) or daily (do_type 2) tasks with whether each is done; daily lists add final_task. */
    private Reply autoList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        int doType = request.intParam("do_type", 0);
        if (doType != 1 && doType != 2) {
            return Reply.error(1, "参数错误");
        }
        JsonArray tasks = new JsonArray();
        boolean allDone = true;
        for (JsonObject task : request.store.findAll("auto_tasks", "do_type", doType)) {
            JsonObject view = task.deepCopy();
            view.remove("do_type");
            boolean done = isDone(request.store, user, task, doType == 2);
            view.addProperty("is_finish", done);
            allDone &= done;
            tasks.add(view);
        }
        JsonObject data = new JsonObject();
        data.add("tasks", tasks);
        if (doType == 2) {
            JsonObject finalTask = request.store.setting("final_task_reward").getAsJsonObject().deepCopy();
            finalTask.addProperty("is_finish", allDone && tasks.size() > 0);
            data.add("final_task", finalTask);
        }
        return Reply.ok(data);
    }

    private static boolean isDone(Store store, JsonObject user, JsonObject task, boolean today) {
        String userId = user.get("id").getAsString();
        switch (task.get("type").getAsInt()) {
            case 5:
                return today ? signedOn(store, userId, LocalDate.now()) != null
                        : !store.findAll("sign_ins", "user_id", userId).isEmpty();
            case 11:
            case 12:
                int infoStatus = user.has("info_status") ? user.get("info_status").getAsInt() : 0;
                return infoStatus == 3 || infoStatus == 4;
            case 14:
                for (JsonObject answer : store.findAll("survey_answers", "user_id", userId)) {
                    if (!today || answer.get("date").getAsString().equals(today())) {
                        return true;
                    }
                }
                return false;
            default:
                for (JsonObject done : store.findAll("auto_task_done", "user_id", userId)) {
                    if (done.get("task_id").getAsString().equals(task.get("id").getAsString())
                            && (!today || done.get("date").getAsString().equals(today()))) {
                        return true;
                    }
                }
                return false;
        }
    }

    /** Redeems a CD key once, adding its score to the user's points and a points record. */
    private Reply exchangeKey(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String cdk = request.param("cdk");
        JsonObject key = cdk == null ? null : request.store.find("cdkeys", "cdk", cdk.trim());
        if (key == null) {
            return Reply.error(1, "CDKey不存在");
        }
        JsonElement usedBy = key.get("used_by");
        if (usedBy != null && !usedBy.isJsonNull()) {
            return Reply.error(1, "该CDKey已被使用");
        }
        key.add("used_by", user.get("id"));
        int score = key.get("score").getAsInt();
        addScore(request, user, score, "兑换CDKey");
        JsonObject data = new JsonObject();
        data.addProperty("score", score);
        return Reply.ok(data);
    }
}
