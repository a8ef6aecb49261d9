/*
 * Part of the backend stand-in (stubs/server): the welfare side. Gifts belong to the "games" (the
 * setting gift_chosen_games names the gift centre's chosen ones); a user draws a gift's key on its
 * detail page (gift/detail, HTML, "领取" reloads it with draw=1), which "gift_draws" keeps and
 * gift/list reports as applied_gift_ids. gift/index counts each game's gifts, new gifts and draws;
 * gift/appoint books the user for a game's coming gifts; gift/mine lists the user's keys. Events
 * ("activities") count their views in set_view_cnt and are listed by activity/list; each event's
 * own page is activity/page. index/fuli is the welfare page whose links call the app's JS bridge
 * "android".
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class WelfareArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("app/gift/detail", this::giftDetail);
        routes.on("app/gift/list", this::giftList);
        routes.on("app/gift/index", this::giftIndex);
        routes.on("app/gift/appoint", this::giftAppoint);
        routes.on("app/gift/mine", this::giftMine);
        routes.on("app/activity/set_view_cnt", this::setViewCount);
        routes.on("app/activity/list", this::activityList);
        routes.on("app/activity/page", this::activityPage);
        routes.on("app/index/fuli", this::welfarePage);
    }

    /** True when the request names a session (user_id or sid) that is not open. */
    static boolean expired(Request request) {
        return (request.param("user_id") != null || request.param("sid") != null) && request.user() == null;
    }

    /** One game's gifts, with the ones the user has drawn. */
    private Reply giftList(Request request) {
        if (request.param("game_id") == null) {
            return Reply.error(1, "参数错误");
        }
        if (expired(request)) {
            return Reply.expired();
        }
        JsonObject game = request.store.find("games", "id", request.param("game_id"));
        if (game == null) {
            return Reply.error(1, "游戏不存在");
        }
        JsonObject user = request.user();
        JsonArray gifts = new JsonArray();
        JsonArray applied = new JsonArray();
        for (JsonObject gift : request.store.findAll("gifts", "game_id", game.get("id").getAsString())) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "name", "content", "is_hot", "is_new"}) {
                row.add(field, gift.get(field));
            }
            gifts.add(row);
            if (user != null && draw(request, user, gift) != null) {
                applied.add(gift.get("id"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("game", game);
        data.add("applied_gift_ids", applied);
        data.add("gifts", gifts);
        return Reply.ok(data);
    }

    /** The gift centre: every game with gifts, counted, and the chosen ones among them. */
    private Reply giftIndex(Request request) {
        if (expired(request)) {
            return Reply.expired();
        }
        JsonArray chosen = new JsonArray();
        JsonArray games = new JsonArray();
        JsonElement chosenIds = request.store.setting("gift_chosen_games");
        for (JsonElement element : request.store.collection("games")) {
            JsonObject game = element.getAsJsonObject();
            List<JsonObject> gifts = request.store.findAll("gifts", "game_id", game.get("id").getAsString());
            if (gifts.isEmpty()) {
                continue;
            }
            int added = 0;
            int draws = 0;
            for (JsonObject gift : gifts) {
                added += gift.get("is_new").getAsBoolean() ? 1 : 0;
                draws += request.store.findAll("gift_draws", "gift_id", gift.get("id").getAsString()).size();
            }
            JsonObject row = new JsonObject();
            row.add("id", game.get("id"));
            row.add("name", game.get("name"));
            row.addProperty("gift_cnt", gifts.size());
            row.addProperty("add_gift_cnt", added);
            row.addProperty("draw_cnt", draws);
            row.add("image_url", game.get("image_url"));
            games.add(row);
            if (chosenIds != null && chosenIds.getAsJsonArray().contains(game.get("id"))) {
                chosen.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("chosen_games", chosen);
        data.add("games", games);
        return Reply.ok(data);
    }

    /** Books the user for the gifts to come of the given game, once. */
    private Reply giftAppoint(Request request) {
        return appoint(request, "gift_appointments");
    }

    /** Books the user once, or once per game when the request names one. */
    static Reply appoint(Request request, String collection) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String gameId = request.param("game_id");
        for (JsonObject booked : request.store.findAll(collection, "user_id", user.get("id").getAsString())) {
            JsonElement game = booked.get("game_id");
            if (gameId == null || game != null && !game.isJsonNull() && gameId.equals(game.getAsString())) {
                return Reply.error(1, "您已经预约过了");
            }
        }
        JsonObject appointment = new JsonObject();
        appointment.add("user_id", user.get("id"));
        appointment.addProperty("game_id", gameId);
        appointment.addProperty("time", System.currentTimeMillis());
        request.store.insert(collection, appointment);
        return Reply.ok();
    }

    /** My gifts page: each drawn gift with its key, opening its detail through the bridge. */
    private Reply giftMine(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return page("我的礼包", "<button onclick=\"android.goToLoginPage()\">请先登录</button>");
        }
        StringBuilder body = new StringBuilder();
        for (JsonObject draw : request.store.findAll("gift_draws", "user_id", user.get("id").getAsString())) {
            JsonObject gift = request.store.find("gifts", "id", draw.get("gift_id").getAsString());
            body.append("<p onclick=\"android.comeToGiftDetail('").append(text(gift, "id")).append("')\">")
                    .append(text(gift, "name")).append(" 兑换码：").append(text(draw, "sn")).append("</p>");
        }
        return page("我的礼包", body.length() == 0 ? "<p>还没有领取礼包</p>" : body.toString());
    }

    /** Counts a view of the event and answers where it opens: 1 a page, 2 a test, 3 a survey. */
    private Reply setViewCount(Request request) {
        if (request.param("activity_id") == null) {
            return Reply.error(1, "参数错误");
        }
        JsonObject activity = request.store.find("activities", "id", request.param("activity_id"));
        if (activity == null) {
            return Reply.error(1, "活动不存在");
        }
        activity.addProperty("view_cnt", activity.get("view_cnt").getAsInt() + 1);
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "title", "type", "url", "view_cnt"}) {
            row.add(field, activity.get(field));
        }
        JsonObject data = new JsonObject();
        data.add("activity", row);
        return Reply.ok(data);
    }

    /** The events page, each event opened through the bridge; a stale session asks to sign in. */
    private Reply activityList(Request request) {
        if (expired(request)) {
            return page("活动中心", "<p>登录已过期</p><button onclick=\"android.ComeToLogin()\">重新登录</button>");
        }
        StringBuilder body = new StringBuilder();
        for (JsonElement element : request.store.collection("activities")) {
            JsonObject activity = element.getAsJsonObject();
            body.append("<p onclick=\"android.comeToActionDetail('").append(text(activity, "id")).append("')\">")
                    .append(text(activity, "title")).append("（").append(text(activity, "view_cnt")).append("人浏览）</p>");
        }
        return page("活动中心", body.toString());
    }

    /** One event's own page, linking its gift and game through the bridge. */
    private Reply activityPage(Request request) {
        JsonObject activity = request.store.find("activities", "id", request.param("activity_id"));
        if (activity == null) {
            return page("活动", "<p>活动不存在</p>");
        }
        StringBuilder body = new StringBuilder("<h2>").append(text(activity, "title")).append("</h2><p>")
                .append(text(activity, "text")).append("</p>");
        if (activity.has("gift_id")) {
            body.append("<button onclick=\"android.comeToGiftDetail('").append(text(activity, "gift_id"))
                    .append("')\">领取礼包</button>");
        }
        if (activity.has("game_id")) {
            body.append("<button onclick=\"android.comeToGameDetail('").append(text(activity, "game_id"))
                    .append("')\">游戏详情</button>");
        }
        return page(text(activity, "title"), body.toString());
    }

    /** The welfare page: gift centre, chosen games and their gifts, events, and the points mall. */
    private Reply welfarePage(Request request) {
        JsonObject user = request.user();
        StringBuilder body = new StringBuilder();
        if (user != null) {
            body.append("<p>我的积分：").append(text(user, "score")).append("</p>");
        }
        body.append("<h3 onclick=\"android.comeToGiftCenter()\">礼包中心</h3>");
        for (JsonElement id : request.store.setting("gift_chosen_games").getAsJsonArray()) {
            JsonObject game = request.store.find("games", "id", id.getAsString());
            body.append("<p><span onclick=\"android.comeToGameDetail('").append(text(game, "id")).append("')\">")
                    .append(text(game, "name")).append("</span> <span onclick=\"android.comeToGiftList('")
                    .append(text(game, "id")).append("')\">礼包</span></p>");
        }
        for (JsonObject gift : request.store.findAll("gifts", "is_hot", true)) {
            body.append("<p onclick=\"android.comeToGiftDetail('").append(text(gift, "id")).append("')\">")
                    .append(text(gift, "name")).append("</p>");
        }
        body.append("<h3 onclick=\"android.comeToAction()\">活动</h3>");
        for (JsonElement element : request.store.collection("activities")) {
            JsonObject activity = element.getAsJsonObject();
            body.append("<p onclick=\"android.comeToActionDetail('").append(text(activity, "id")).append("')\">")
                    .append(text(activity, "title")).append("</p>");
        }
        body.append("<h3 onclick=\"android.comeToAward()\">积分商城</h3>");
        for (JsonElement element : request.store.collection("awards")) {
            JsonObject award = element.getAsJsonObject();
            body.append("<p onclick=\"android.comeToAwardDetail('").append(text(award, "id")).append("')\">")
                    .append(text(award, "name")).append(" ").append(text(award, "score")).append("积分</p>");
        }
        return page("福利", body.toString());
    }

    /** Gift detail page: the gift, its game, the keys left, and the user's key or a way to draw. */
    private Reply giftDetail(Request request) {
        JsonObject gift = request.store.find("gifts", "id", request.param("gift_id"));
        if (gift == null) {
            return page("礼包详情", "<p>礼包不存在</p>");
        }
        JsonObject game = request.store.find("games", "id", gift.get("game_id").getAsString());
        JsonObject user = request.user();
        StringBuilder body = new StringBuilder()
                .append("<h2>").append(text(gift, "name")).append("</h2>")
                .append("<p>").append(game == null ? "" : text(game, "name")).append("</p>")
                .append("<p>礼包内容：").append(text(gift, "content")).append("</p>");
        if (user == null) {
            body.append("<p>剩余").append(keysLeft(request, gift)).append("个</p>")
                    .append("<button onclick=\"android.goToLoginPage()\">登录后领取</button>");
            return page(text(gift, "name"), body.toString());
        }
        JsonObject draw = draw(request, user, gift);
        if (draw == null && "1".equals(request.param("draw"))) {
            if (keysLeft(request, gift) <= 0) {
                body.append("<p>礼包已领完</p>");
                return page(text(gift, "name"), body.toString());
            }
            draw = new JsonObject();
            draw.add("user_id", user.get("id"));
            draw.add("gift_id", gift.get("id"));
            draw.addProperty("sn", String.format("G%d-%03d", gift.get("id").getAsInt(),
                    request.store.findAll("gift_draws", "gift_id", gift.get("id").getAsString()).size() + 1));
            draw.addProperty("time", System.currentTimeMillis());
            request.store.insert("gift_draws", draw);
        }
        body.append("<p>剩余").append(keysLeft(request, gift)).append("个</p>");
        if (draw != null) {
            body.append("<p>已领取，兑换码：").append(text(draw, "sn")).append("</p>");
        } else {
            body.append("<a href=\"/app/gift/detail?gift_id=").append(text(gift, "id"))
                    .append("&user_id=").append(text(user, "id")).append("&sid=").append(request.param("sid"))
                    .append("&draw=1\">领取</a>");
        }
        return page(text(gift, "name"), body.toString());
    }

    private static JsonObject draw(Request request, JsonObject user, JsonObject gift) {
        for (JsonObject draw : request.store.findAll("gift_draws", "gift_id", gift.get("id").getAsString())) {
            if (draw.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                return draw;
            }
        }
        return null;
    }

    private static int keysLeft(Request request, JsonObject gift) {
        return gift.get("total").getAsInt()
                - request.store.findAll("gift_draws", "gift_id", gift.get("id").getAsString()).size();
    }

    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static Reply page(String title, String body) {
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>");
    }
}
