/*
 * Part of the backend stand-in (stubs/server): mentors and the content users write. Mentors
 * ("mentors", one record a user) sit in the sub-classes of "mentor_classes" (parent_id 0 for a
 * top class); "mentor_banners" are the mentor centre's banners. Articles, works, comments and
 * replies are all "topics" (kind article, work, comment or reply; a comment's parent_id is its
 * article or work, a reply's its comment), so one topic_id names any of them, as the app's
 * requests do. "topic_likes" and "topic_collects" hold who liked or collected which topic,
 * "user_likes" and "follows" who liked or follows which user. Reads are open to everyone and say
 * is_like, is_collect and is_focus for the signed-in reader; every change needs a session. The
 * tasks a mentor guides are the "tasks" (TaskArea) whose mentor_id names them.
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
import java.util.List;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class MentorsArea implements Area {

    private static final int PAGE_SIZE = 5;
    private static final List<String> CONTENT = Arrays.asList("article", "work");
    private static final List<String> COMMENTS = Arrays.asList("comment", "reply");

    @Override
    public void register(Routes routes) {
        routes.on("app/mentor", this::centre);
        routes.on("app/mentor/list", this::classes);
        routes.on("app/mentor/classify", this::classify);
        routes.on("app/mentor/detail", this::mentorDetail);
        routes.on("app/mentor/article", request -> userTopics(request, "article", "articles"));
        routes.on("app/mentor/product", request -> userTopics(request, "work", "product"));
        routes.on("app/mentor/guiding_task", this::guidingTasks);
        routes.on("app/user/like", this::likeUser);
        routes.on("app/user/focus", this::focus);
        routes.on("app/article/hot_article", request -> hotTopics(request, "article", "articles"));
        routes.on("app/product/hot_prod", request -> hotTopics(request, "work", "products"));
        routes.on("app/article/detail", this::topicDetail);
        routes.on("app/article/all_comment", this::comments);
        routes.on("app/article/like", request -> like(request, CONTENT));
        routes.on("app/article/comment_like", request -> like(request, COMMENTS));
        routes.on("app/article/comment_article_like", request -> like(request, COMMENTS));
        routes.on("app/article/collect", this::collect);
        routes.on("app/article/comment", request -> comment(request, false));
        routes.on("app/article/comment_reply", request -> "GET".equals(request.method)
                ? commentDetail(request) : comment(request, true));
        routes.on("app/article/top", this::pin);
        routes.on("app/article/article_delete", this::delete);
    }

    // ---- mentors

    /** The mentor centre: its banners, the gold mentors and a page of the tasks with a mentor. */
    private Reply centre(Request request) {
        JsonArray mentors = new JsonArray();
        for (JsonObject mentor : request.store.findAll("mentors", "gold", 1)) {
            mentors.add(mentorView(request, mentor.get("user_id").getAsString()));
        }
        JsonObject data = new JsonObject();
        data.add("banners", request.store.collection("mentor_banners"));
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement task : request.store.collection("tasks")) {
            if (!"0".equals(text(task.getAsJsonObject(), "mentor_id"))) {
                tasks.add(TaskArea.taskView(request, task.getAsJsonObject()));
            }
        }
        data.add("tasks", page(request, tasks));
        data.add("gold_mentors", mentors);
        return Reply.ok(data);
    }

    /** Every top class with the first mentors of its sub-classes. */
    private Reply classes(Request request) {
        JsonArray classes = new JsonArray();
        for (JsonObject top : request.store.findAll("mentor_classes", "parent_id", 0)) {
            JsonArray mentors = new JsonArray();
            for (JsonObject mentor : classMentors(request, top)) {
                if (mentors.size() < 3) {
                    mentors.add(mentorView(request, mentor.get("user_id").getAsString()));
                }
            }
            JsonObject item = new JsonObject();
            item.add("bt_id", top.get("id"));
            item.add("name", top.get("name"));
            item.add("mentors", mentors);
            classes.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("data", classes);
        return Reply.ok(data);
    }

    /** A top class's sub-classes as tabs, and a page of the mentors of one (min_id, else the first). */
    private Reply classify(Request request) {
        JsonObject top = request.store.find("mentor_classes", "id", String.valueOf(request.param("bt_id")));
        if (top == null || top.get("parent_id").getAsInt() != 0) {
            return Reply.error(1, "分类不存在");
        }
        JsonArray tabs = new JsonArray();
        List<JsonObject> subs = request.store.findAll("mentor_classes", "parent_id", top.get("id").getAsString());
        for (JsonObject sub : subs) {
            JsonObject tab = new JsonObject();
            tab.add("min_id", sub.get("id"));
            tab.add("name", sub.get("name"));
            tabs.add(tab);
        }
        String minId = request.param("min_id");
        if (minId == null && !subs.isEmpty()) {
            minId = subs.get(0).get("id").getAsString();
        }
        List<JsonObject> mentors = new ArrayList<>();
        for (JsonObject mentor : request.store.findAll("mentors", "class_id", String.valueOf(minId))) {
            mentors.add(mentorView(request, mentor.get("user_id").getAsString()));
        }
        JsonObject data = new JsonObject();
        data.add("bt_id", top.get("id"));
        data.add("table_datas", tabs);
        data.add("mentors", page(request, mentors));
        return Reply.ok(data);
    }

    private static List<JsonObject> classMentors(Request request, JsonObject top) {
        List<JsonObject> mentors = new ArrayList<>();
        for (JsonObject sub : request.store.findAll("mentor_classes", "parent_id", top.get("id").getAsString())) {
            mentors.addAll(request.store.findAll("mentors", "class_id", sub.get("id").getAsString()));
        }
        return mentors;
    }

    /** A user's page: the mentor card (zeros for a user who guides nothing) and the profile. */
    private Reply mentorDetail(Request request) {
        JsonObject user = request.store.find("users", "id", String.valueOf(request.param("c_user_id")));
        if (user == null) {
            return Reply.error(1, "用户不存在");
        }
        JsonObject reader = request.user();
        String id = user.get("id").getAsString();
        JsonObject userd = new JsonObject();
        userd.add("id", user.get("id"));
        userd.add("nickname", user.get("nickname"));
        userd.add("abstract", user.get("abstract"));
        userd.add("user_icon", user.get("head_image_url"));
        userd.add("user_level", user.get("level"));
        userd.addProperty("like_num", request.store.findAll("user_likes", "f_user_id", id).size());
        userd.addProperty("is_like", pair(request, "user_likes", reader, "f_user_id", id) == null ? 0 : 1);
        userd.addProperty("is_focus", pair(request, "follows", reader, "f_user_id", id) == null ? 0 : 1);
        JsonObject data = new JsonObject();
        data.add("mentor", mentorView(request, id));
        data.add("userd", userd);
        return Reply.ok(data);
    }

    /** One page of a user's articles or works, newest first. */
    private Reply userTopics(Request request, String kind, String key) {
        String userId = request.param("c_user_id");
        if (userId == null) {
            return Reply.error(1, "参数错误");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject topic : newestFirst(request.store.findAll("topics", "user_id", userId))) {
            if (kind.equals(text(topic, "kind"))) {
                items.add(listItem(request, topic));
            }
        }
        JsonObject data = new JsonObject();
        data.add(key, page(request, items));
        return Reply.ok(data);
    }

    /** One page of the tasks a mentor guides (the tasks whose mentor_id names them). */
    private Reply guidingTasks(Request request) {
        String userId = request.param("c_user_id");
        if (userId == null) {
            return Reply.error(1, "参数错误");
        }
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject task : request.store.findAll("tasks", "mentor_id", userId)) {
            tasks.add(TaskArea.taskView(request, task));
        }
        JsonObject data = new JsonObject();
        data.add("tasks", page(request, tasks));
        return Reply.ok(data);
    }

    /** Likes the user f_user_id, or takes the like back. */
    private Reply likeUser(Request request) {
        JsonObject reader = request.user();
        if (reader == null) {
            return Reply.expired();
        }
        JsonObject user = request.store.find("users", "id", String.valueOf(request.param("f_user_id")));
        if (user == null) {
            return Reply.error(1, "用户不存在");
        }
        boolean liked = toggle(request, "user_likes", reader, "f_user_id", user.get("id").getAsString(), null);
        return Reply.envelope(0, liked ? "点赞成功" : "已取消点赞", null);
    }

    /** Follows f_user_id (type 1), stops following (type 2), or, sent without a type, switches. */
    private Reply focus(Request request) {
        JsonObject reader = request.user();
        if (reader == null) {
            return Reply.expired();
        }
        JsonObject user = request.store.find("users", "id", String.valueOf(request.param("f_user_id")));
        if (user == null) {
            return Reply.error(1, "用户不存在");
        }
        String id = user.get("id").getAsString();
        if (id.equals(reader.get("id").getAsString())) {
            return Reply.error(1, "不能关注自己");
        }
        Boolean follow = "1".equals(request.param("type")) ? Boolean.TRUE
                : "2".equals(request.param("type")) ? Boolean.FALSE : null;
        boolean following = toggle(request, "follows", reader, "f_user_id", id, follow);
        return Reply.envelope(0, following ? "关注成功" : "已取消关注", null);
    }

    /** A mentor's card in the shape MentorsBean reads, from the mentor record and the user. */
    private static JsonObject mentorView(Request request, String userId) {
        JsonObject user = request.store.find("users", "id", userId);
        JsonObject mentor = request.store.find("mentors", "user_id", userId);
        JsonObject view = mentor == null ? new JsonObject() : mentor.deepCopy();
        view.remove("class_id");
        view.remove("gold");
        view.addProperty("user_id", Integer.parseInt(userId));
        if (mentor == null) {
            view.addProperty("guiding_num", 0);
            view.addProperty("guided_num", 0);
            view.addProperty("pass_rate", "0%");
            view.add("mentor_tags_l", new JsonArray());
        }
        if (user != null) {
            view.add("nickname", user.get("nickname"));
            view.add("user_icon", user.get("head_image_url"));
            view.add("user_level", user.get("level"));
            view.add("abstract", user.get("abstract"));
        }
        return view;
    }

    // ---- articles and works

    /** One page of articles or works, the most liked first. */
    private Reply hotTopics(Request request, String kind, String key) {
        List<JsonObject> topics = newestFirst(request.store.findAll("topics", "kind", kind));
        topics.sort(Comparator.comparingInt(topic -> -likes(request, topic)));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject topic : topics) {
            items.add(listItem(request, topic));
        }
        JsonObject data = new JsonObject();
        data.add(key, page(request, items));
        return Reply.ok(data);
    }

    /** An article or a work with its author; each read counts one more reading. */
    private Reply topicDetail(Request request) {
        JsonObject topic = topic(request, CONTENT);
        if (topic == null) {
            return Reply.error(1, "内容不存在");
        }
        topic.addProperty("reading", topic.has("reading") ? topic.get("reading").getAsInt() + 1 : 1);
        JsonObject reader = request.user();
        String id = topic.get("id").getAsString();
        JsonObject articled = new JsonObject();
        articled.add("title", topic.get("title"));
        articled.add("content", topic.get("content"));
        articled.add("create_time", topic.get("create_time"));
        articled.add("is_video", topic.get("is_video"));
        articled.add("reading", topic.get("reading"));
        articled.addProperty("like_num", likes(request, topic));
        articled.addProperty("is_like", pair(request, "topic_likes", reader, "topic_id", id) == null ? 0 : 1);
        articled.addProperty("collection_num", request.store.findAll("topic_collects", "topic_id", id).size());
        articled.addProperty("is_collect", pair(request, "topic_collects", reader, "topic_id", id) == null ? 0 : 1);
        articled.addProperty("reply_num", children(request, topic).size());
        String authorId = topic.get("user_id").getAsString();
        JsonObject author = request.store.find("users", "id", authorId);
        JsonObject mentor = request.store.find("mentors", "user_id", authorId);
        JsonObject userd = new JsonObject();
        userd.addProperty("user_id", Integer.parseInt(authorId));
        userd.add("nickname", author == null ? null : author.get("nickname"));
        userd.add("user_icon", author == null ? null : author.get("head_image_url"));
        userd.add("user_level", author == null ? null : author.get("level"));
        userd.addProperty("is_mentor", mentor == null ? 0 : 1);
        userd.add("desig_icon", mentor == null ? null : mentor.get("desig_icon"));
        userd.addProperty("is_focus", pair(request, "follows", reader, "f_user_id", authorId) == null ? 0 : 1);
        JsonObject data = new JsonObject();
        data.add("articled", articled);
        data.add("userd", userd);
        return Reply.ok(data);
    }

    /** One page of an article's or work's comments: pinned ones first, then the newest. */
    private Reply comments(Request request) {
        JsonObject topic = topic(request, CONTENT);
        if (topic == null) {
            return Reply.error(1, "内容不存在");
        }
        List<JsonObject> comments = children(request, topic);
        comments.sort(Comparator.comparingInt(comment -> comment.has("is_top") ? -comment.get("is_top").getAsInt() : 0));
        JsonObject reader = request.user();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject comment : comments) {
            String id = comment.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.add("topic_id", comment.get("id"));
            item.add("content", comment.get("content"));
            item.add("create_time", comment.get("create_time"));
            item.addProperty("like_num", likes(request, comment));
            item.addProperty("is_like", pair(request, "topic_likes", reader, "topic_id", id) == null ? 0 : 1);
            item.addProperty("is_top", comment.has("is_top") ? comment.get("is_top").getAsInt() : 0);
            List<JsonObject> replies = children(request, comment);
            item.addProperty("reply_num", replies.size());
            JsonObject userd = writer(request, comment);
            userd.add("from_uid", comment.get("user_id"));
            item.add("userd", userd);
            JsonArray shown = new JsonArray();
            for (JsonObject reply : replies.subList(0, Math.min(2, replies.size()))) {
                JsonObject line = new JsonObject();
                line.add("nickname", writer(request, reply).get("nickname"));
                line.add("content", reply.get("content"));
                line.add("from_uid", reply.get("user_id"));
                shown.add(line);
            }
            item.add("comment_rep", shown);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("comments", page(request, items));
        return Reply.ok(data);
    }

    /** A comment with one page of its replies, the newest first. */
    private Reply commentDetail(Request request) {
        JsonObject comment = topic(request, Arrays.asList("comment"));
        if (comment == null) {
            return Reply.error(1, "评论不存在");
        }
        JsonObject reader = request.user();
        JsonObject head = new JsonObject();
        head.add("content", comment.get("content"));
        head.add("create_time", comment.get("create_time"));
        head.addProperty("like_num", likes(request, comment));
        head.addProperty("is_like", pair(request, "topic_likes", reader, "topic_id", comment.get("id").getAsString()) == null ? 0 : 1);
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject reply : children(request, comment)) {
            JsonObject item = new JsonObject();
            item.add("topic_id", reply.get("id"));
            item.add("content", reply.get("content"));
            item.add("create_time", reply.get("create_time"));
            item.addProperty("like_num", likes(request, reply));
            item.addProperty("is_like", pair(request, "topic_likes", reader, "topic_id", reply.get("id").getAsString()) == null ? 0 : 1);
            item.add("userd", writer(request, reply));
            replies.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("comment", head);
        data.add("userd", writer(request, comment));
        data.add("replys", page(request, replies));
        return Reply.ok(data);
    }

    /** Likes a topic of the given kinds (type 1) or takes the like back (type 2). */
    private Reply like(Request request, List<String> kinds) {
        JsonObject reader = request.user();
        if (reader == null) {
            return Reply.expired();
        }
        JsonObject topic = topic(request, kinds);
        if (topic == null) {
            return Reply.error(1, "内容不存在");
        }
        String type = request.param("type");
        boolean liked = pair(request, "topic_likes", reader, "topic_id", topic.get("id").getAsString()) != null;
        if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.error(1, "参数错误");
        }
        if ("1".equals(type) == liked) {
            return Reply.error(1, liked ? "已经赞过了" : "还没有赞过");
        }
        toggle(request, "topic_likes", reader, "topic_id", topic.get("id").getAsString(), !liked);
        return Reply.envelope(0, liked ? "取消点赞成功" : "点赞成功", null);
    }

    /** Collects an article or a work, or takes it out of the collection. */
    private Reply collect(Request request) {
        JsonObject reader = request.user();
        if (reader == null) {
            return Reply.expired();
        }
        JsonObject topic = topic(request, CONTENT);
        if (topic == null) {
            return Reply.error(1, "内容不存在");
        }
        boolean collected = toggle(request, "topic_collects", reader, "topic_id", topic.get("id").getAsString(), null);
        return Reply.envelope(0, collected ? "收藏成功" : "取消收藏成功", null);
    }

    /**
     * Writes under topic_id: a comment on an article or a work, a reply to a comment (a reply to
     * a reply joins its comment). Sent to comment_reply, the target must be a comment.
     */
    private Reply comment(Request request, boolean replyOnly) {
        JsonObject reader = request.user();
        if (reader == null) {
            return Reply.expired();
        }
        JsonObject target = topic(request, replyOnly ? COMMENTS : Arrays.asList("article", "work", "comment", "reply"));
        if (target == null) {
            return Reply.error(1, "内容不存在");
        }
        String content = request.param("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.error(1, "内容不能为空");
        }
        String kind = text(target, "kind");
        JsonObject written = new JsonObject();
        written.addProperty("kind", CONTENT.contains(kind) ? "comment" : "reply");
        written.add("user_id", reader.get("id"));
        written.add("parent_id", "reply".equals(kind) ? target.get("parent_id") : target.get("id"));
        written.addProperty("content", content);
        written.addProperty("is_top", 0);
        written.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        request.store.insert("topics", written);
        return Reply.ok();
    }

    /** The author of an article or a work pins one of its comments (type 1) or unpins it (type 2). */
    private Reply pin(Request request) {
        JsonObject reader = request.user();
        if (reader == null) {
            return Reply.expired();
        }
        JsonObject comment = topic(request, Arrays.asList("comment"));
        if (comment == null) {
            return Reply.error(1, "评论不存在");
        }
        JsonObject parent = request.store.find("topics", "id", comment.get("parent_id").getAsString());
        if (parent == null || !text(parent, "user_id").equals(reader.get("id").getAsString())) {
            return Reply.error(1, "只有作者可以置顶评论");
        }
        String type = request.param("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.error(1, "参数错误");
        }
        comment.addProperty("is_top", "1".equals(type) ? 1 : 0);
        return Reply.ok();
    }

    /**
     * Deletes a topic with everything under it. Its writer may, and so may the author of the
     * article or work a comment or reply stands under.
     */
    private Reply delete(Request request) {
        JsonObject reader = request.user();
        if (reader == null) {
            return Reply.expired();
        }
        JsonObject topic = topic(request, Arrays.asList("article", "work", "comment", "reply"));
        if (topic == null) {
            return Reply.error(1, "内容不存在");
        }
        String readerId = reader.get("id").getAsString();
        JsonObject owner = topic;
        while (owner != null && !CONTENT.contains(text(owner, "kind"))) {
            owner = request.store.find("topics", "id", owner.get("parent_id").getAsString());
        }
        if (!text(topic, "user_id").equals(readerId) && (owner == null || !text(owner, "user_id").equals(readerId))) {
            return Reply.error(1, "没有权限删除");
        }
        remove(request, topic);
        return Reply.ok();
    }

    private static void remove(Request request, JsonObject topic) {
        for (JsonObject child : children(request, topic)) {
            remove(request, child);
        }
        String id = topic.get("id").getAsString();
        for (String collection : Arrays.asList("topic_likes", "topic_collects")) {
            for (JsonObject record : request.store.findAll(collection, "topic_id", id)) {
                request.store.remove(collection, record);
            }
        }
        request.store.remove("topics", topic);
    }

    // ---- helpers

    /** The topic that topic_id names, when it is of one of the kinds; else null. */
    private static JsonObject topic(Request request, List<String> kinds) {
        JsonObject topic = request.store.find("topics", "id", String.valueOf(request.param("topic_id")));
        return topic != null && kinds.contains(text(topic, "kind")) ? topic : null;
    }

    /** The comments of an article or work, or the replies of a comment, the newest first. */
    private static List<JsonObject> children(Request request, JsonObject topic) {
        return newestFirst(request.store.findAll("topics", "parent_id", topic.get("id").getAsString()));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> topics) {
        topics.sort(Comparator.comparingInt(topic -> -topic.get("id").getAsInt()));
        return topics;
    }

    private static int likes(Request request, JsonObject topic) {
        return request.store.findAll("topic_likes", "topic_id", topic.get("id").getAsString()).size();
    }

    /** An article or work in a list, in the shape ArticleBean and ProductBean read. */
    private static JsonObject listItem(Request request, JsonObject topic) {
        JsonObject author = request.store.find("users", "id", topic.get("user_id").getAsString());
        JsonObject item = new JsonObject();
        item.add("id", topic.get("id"));
        item.add("topic_id", topic.get("id"));
        item.add("title", topic.get("title"));
        item.add("icon", topic.get("icon"));
        item.add("user_icon", author == null ? null : author.get("head_image_url"));
        item.addProperty("like_num", likes(request, topic));
        item.add("reading", topic.get("reading"));
        item.add("create_time", topic.get("create_time"));
        item.add("is_video", topic.get("is_video"));
        item.add("tag_name", topic.get("tag_name"));
        return item;
    }

    /** The nickname and icon of whoever wrote the topic. */
    private static JsonObject writer(Request request, JsonObject topic) {
        JsonObject user = request.store.find("users", "id", topic.get("user_id").getAsString());
        JsonObject userd = new JsonObject();
        userd.add("nickname", user == null ? null : user.get("nickname"));
        userd.add("user_icon", user == null ? null : user.get("head_image_url"));
        return userd;
    }

    /** The record of the collection that ties the reader to the value of the field, or null. */
    private static JsonObject pair(Request request, String collection, JsonObject reader, String field, String value) {
        if (reader == null) {
            return null;
        }
        for (JsonObject record : request.store.findAll(collection, field, value)) {
            if (text(record, "user_id").equals(reader.get("id").getAsString())) {
                return record;
            }
        }
        return null;
    }

    /**
     * Makes the reader's record for the value exist (on true) or not (on false), or switches it
     * (on null); answers whether it exists afterwards.
     */
    private static boolean toggle(Request request, String collection, JsonObject reader, String field, String value,
                                  Boolean wanted) {
        JsonObject record = pair(request, collection, reader, field, value);
        boolean want = wanted == null ? record == null : wanted;
        if (want && record == null) {
            record = new JsonObject();
            record.add("user_id", reader.get("id"));
            record.addProperty(field, Integer.parseInt(value));
            request.store.collection(collection).add(record);
        } else if (!want && record != null) {
            request.store.remove(collection, record);
        }
        return want;
    }

    /** The page of the items that the "page" parameter names (from 1, PAGE_SIZE a page). */
    private static JsonArray page(Request request, List<JsonObject> items) {
        int from = (Math.max(1, request.intParam("page", 1)) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
