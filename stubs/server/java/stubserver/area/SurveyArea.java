/*
 * Part of the backend stand-in (stubs/server): surveys, their answers, the survey ambassador's
 * target, and the area data (provinces with their cities and universities, colleges, grades) the
 * app keeps as area.xml. Collections: "surveys" ({id, type 1 for every user or 2 for the
 * ambassador's students, title, intro, score, experience, questions [{question_id, title,
 * question_type 1 single or 2 multiple, max_opt, min_opt, options [{option_id, title}]}]}),
 * "survey_answers" ({user_id, survey_id, answer_type, answers, date, ...student fields, invalid}),
 * "survey_targets" ({user_id, target, begin_date, end_date}), "survey_colleges" and
 * "survey_grades" ({id, name}), "area_provinces" ({id, name}), "area_cities" and
 * "area_universities" ({id, province_id, name}); settings "genders" and "city_pro_version". A
 * user's own answer adds the survey's score, noted in "score_records".
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;
import stubserver.Store;

public class SurveyArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("app/survey/get", this::survey);
        routes.on("app/survey/submit_answer", this::submit);
        routes.on("app/survey/survey_target", this::target);
        routes.on("app/user/area_info", this::areaInfo);
    }

    /**
     * The latest survey of the type with its questions; type 1 only while the user has not
     * answered it, type 2 with the colleges, grades and genders the student form offers.
     */
    private Reply survey(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        int type = request.intParam("type", 0);
        JsonObject survey = latest(request.store, type);
        if (survey == null) {
            return Reply.error(1, "暂无问卷");
        }
        if (type == 1 && answered(request.store, user, survey)) {
            return Reply.error(1, "您已经参与过本次问卷");
        }
        JsonObject view = new JsonObject();
        view.add("survey_id", survey.get("id"));
        view.add("title", survey.get("title"));
        view.add("intro", survey.get("intro"));
        JsonArray questions = new JsonArray();
        for (JsonElement element : survey.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject().deepCopy();
            for (JsonElement option : question.getAsJsonArray("options")) {
                option.getAsJsonObject().add("question_id", question.get("question_id"));
            }
            questions.add(question);
        }
        view.add("questions", questions);
        JsonObject data = new JsonObject();
        data.add("survey", view);
        if (type == 2) {
            data.add("colleges", names(request.store.collection("survey_colleges")));
            data.add("grades", names(request.store.collection("survey_grades")));
            data.add("genders", request.store.setting("genders"));
        }
        return Reply.ok(data);
    }

    private static JsonObject latest(Store store, int type) {
        List<JsonObject> surveys = store.findAll("surveys", "type", type);
        return surveys.isEmpty() ? null : surveys.get(surveys.size() - 1);
    }

    private static boolean answered(Store store, JsonObject user, JsonObject survey) {
        for (JsonObject answer : store.findAll("survey_answers", "user_id", user.get("id").getAsString())) {
            if (answer.get("survey_id").getAsString().equals(survey.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** {id: name} of the records. */
    private static JsonObject names(JsonArray records) {
        JsonObject names = new JsonObject();
        for (JsonElement record : records) {
            names.add(record.getAsJsonObject().get("id").getAsString(), record.getAsJsonObject().get("name"));
        }
        return names;
    }

    /**
     * Records an answer. answer_type 2: the user's own answer to a type 1 survey, once, every
     * question answered with its own options; the survey's score and experience go to the user.
     * answer_type 1: a student's answer to the type 2 survey, sent by the ambassador with the
     * student's details and a photo.
     */
    private Reply submit(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        int answerType = request.intParam("answer_type", 0);
        JsonObject survey = request.param("survey_id") == null ? null
                : request.store.find("surveys", "id", request.param("survey_id"));
        if (survey == null || survey.get("type").getAsInt() != (answerType == 2 ? 1 : 2)) {
            return Reply.error(1, "问卷不存在");
        }
        JsonArray answers;
        try {
            answers = JsonParser.parseString(request.param("answer")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.error(1, "答案格式错误");
        }
        String wrong = check(survey, answers);
        if (wrong != null) {
            return Reply.error(1, wrong);
        }
        JsonObject record = new JsonObject();
        record.add("user_id", user.get("id"));
        record.add("survey_id", survey.get("id"));
        record.addProperty("answer_type", answerType);
        record.add("answers", answers);
        record.addProperty("date", DailyArea.today());
        if (answerType == 2) {
            if (answered(request.store, user, survey)) {
                return Reply.error(1, "您已经参与过本次问卷");
            }
            request.store.insert("survey_answers", record);
            DailyArea.addScore(request, user, survey.get("score").getAsInt(), "答卷");
            DailyArea.addTo(user, "experience", survey.get("experience").getAsInt());
            JsonObject data = new JsonObject();
            data.add("score", survey.get("score"));
            data.add("experience", survey.get("experience"));
            return Reply.ok(data);
        }
        for (String field : new String[]{"user_name", "user_mobile", "user_gender", "user_province_id",
                "user_city_id", "user_university_id", "user_grade_id"}) {
            if (request.param(field) == null) {
                return Reply.error(1, "学生信息不完整");
            }
            record.addProperty(field, request.param(field));
        }
        if (request.param("user_college_id") == null && request.param("user_college") == null) {
            return Reply.error(1, "学生信息不完整");
        }
        record.addProperty("user_college_id", request.param("user_college_id"));
        record.addProperty("user_college", request.param("user_college"));
        if (!request.files().containsKey("image")) {
            return Reply.error(1, "请上传照片");
        }
        record.addProperty("image_size", request.files().get("image").length);
        record.addProperty("invalid", false);
        request.store.insert("survey_answers", record);
        return Reply.ok(new JsonObject());
    }

    /** Why the answers don't fit the survey, or null when every question has its own options. */
    private static String check(JsonObject survey, JsonArray answers) {
        Set<String> answeredQuestions = new HashSet<>();
        for (JsonElement element : answers) {
            JsonObject answer = element.getAsJsonObject();
            JsonObject question = null;
            for (JsonElement candidate : survey.getAsJsonArray("questions")) {
                if (candidate.getAsJsonObject().get("question_id").getAsString().equals(answer.get("qid").getAsString())) {
                    question = candidate.getAsJsonObject();
                }
            }
            boolean ownOption = false;
            for (JsonElement option : question == null ? new JsonArray() : question.getAsJsonArray("options")) {
                ownOption |= option.getAsJsonObject().get("option_id").getAsString().equals(answer.get("oid").getAsString());
            }
            if (!ownOption) {
                return "答案与问卷不符";
            }
            answeredQuestions.add(answer.get("qid").getAsString());
        }
        if (answeredQuestions.size() < survey.getAsJsonArray("questions").size()) {
            return "问卷未答完";
        }
        return null;
    }

    /** The ambassador's target with the valid (finish) and invalid answers sent in its period. */
    private Reply target(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject data = new JsonObject();
        JsonObject target = request.store.find("survey_targets", "user_id", user.get("id").getAsString());
        if (target != null) {
            int finish = 0;
            int invalid = 0;
            for (JsonObject answer : request.store.findAll("survey_answers", "user_id", user.get("id").getAsString())) {
                String date = answer.get("date").getAsString();
                if (answer.get("answer_type").getAsInt() != 1 || date.compareTo(target.get("begin_date").getAsString()) < 0
                        || date.compareTo(target.get("end_date").getAsString()) > 0) {
                    continue;
                }
                if (answer.get("invalid").getAsBoolean()) {
                    invalid++;
                } else {
                    finish++;
                }
            }
            JsonObject view = new JsonObject();
            view.add("target", target.get("target"));
            view.addProperty("finish", finish);
            view.addProperty("invalid", invalid);
            view.add("begin_date", target.get("begin_date"));
            view.add("end_date", target.get("end_date"));
            data.add("target", view);
        }
        return Reply.ok(data);
    }

    /**
     * The area data as XML, each element with its name first and its id second:
     * version, province (holding city and university), colleges, grades.
     */
    private Reply areaInfo(Request request) {
        Store store = request.store;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<root>\n");
        xml.append("<version value=\"").append(store.setting("city_pro_version").getAsString()).append("\"/>\n");
        for (JsonElement element : store.collection("area_provinces")) {
            JsonObject province = element.getAsJsonObject();
            String id = province.get("id").getAsString();
            xml.append("<province name=\"").append(escape(province)).append("\" id=\"").append(id).append("\">\n");
            for (JsonObject city : store.findAll("area_cities", "province_id", id)) {
                xml.append("  <city name=\"").append(escape(city)).append("\" id=\"").append(city.get("id").getAsString()).append("\"/>\n");
            }
            for (JsonObject university : store.findAll("area_universities", "province_id", id)) {
                xml.append("  <university name=\"").append(escape(university)).append("\" id=\"")
                        .append(university.get("id").getAsString()).append("\"/>\n");
            }
            xml.append("</province>\n");
        }
        for (JsonElement college : store.collection("survey_colleges")) {
            xml.append("<colleges name=\"").append(escape(college.getAsJsonObject())).append("\" id=\"")
                    .append(college.getAsJsonObject().get("id").getAsString()).append("\"/>\n");
        }
        for (JsonElement grade : store.collection("survey_grades")) {
            xml.append("<grades grade=\"").append(escape(grade.getAsJsonObject())).append("\" id=\"")
                    .append(grade.getAsJsonObject().get("id").getAsString()).append("\"/>\n");
        }
        return Reply.bytes("text/xml; charset=utf-8", xml.append("</root>\n").toString()
                .getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(JsonObject record) {
        return record.get("name").getAsString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
