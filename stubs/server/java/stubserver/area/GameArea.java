/*
 * Part of the backend stand-in (stubs/server): the game centre. app/game/list_by_type (the
 * featured grids, grouped by the "game_types" collection), app/game/list (every game),
 * app/game/detail (the detail page the WebView loads, with its links to the app's JS bridge),
 * app/game/detail2 (one game's download data) and app/setting/download_game (a finished download,
 * recorded in "game_downloads"). The apk bodies themselves come from StubServer's .apk rule.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class GameArea implements Area {

    private static final String[] LIST_FIELDS = {"id", "name", "size", "player_cnt", "intro", "image_url",
            "is_new", "is_hot", "str_type", "download_url"};

    @Override
    public void register(Routes routes) {
        routes.on("app/game/list_by_type", this::listByType);
        routes.on("app/game/list", this::list);
        routes.on("app/game/detail", this::detail);
        routes.on("app/game/detail2", this::detail2);
        routes.on("app/setting/download_game", this::downloadGame);
    }

    private Reply listByType(Request request) {
        JsonArray typeGames = new JsonArray();
        for (JsonElement element : request.store.collection("game_types")) {
            JsonObject type = element.getAsJsonObject();
            JsonArray games = new JsonArray();
            for (JsonObject game : request.store.findAll("games", "type", type.get("type").getAsString())) {
                games.add(fields(game, "id", "name", "player_cnt", "image_url", "download_url", "size"));
            }
            JsonObject group = fields(type, "type", "str_type");
            group.add("games", games);
            typeGames.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("type_games", typeGames);
        return Reply.ok(data);
    }

    private Reply list(Request request) {
        if (request.param("sid") != null && request.user() == null) {
            return Reply.expired();
        }
        JsonArray games = new JsonArray();
        for (JsonElement game : request.store.collection("games")) {
            games.add(fields(game.getAsJsonObject(), LIST_FIELDS));
        }
        JsonObject data = new JsonObject();
        data.add("games", games);
        return Reply.ok(data);
    }

    private Reply detail(Request request) {
        JsonObject game = request.store.find("games", "id", request.param("game_id"));
        if (game == null) {
            return Reply.html("<html><head><meta charset=\"utf-8\"><title>游戏不存在</title></head>"
                    + "<body><p>游戏不存在</p></body></html>");
        }
        String id = game.get("id").getAsString();
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(text(game, "name")).append("</title></head><body><h1>").append(text(game, "name"))
                .append("</h1><p>").append(text(game, "str_type")).append(" · ").append(text(game, "size"))
                .append(" · ").append(text(game, "player_cnt")).append("人在玩</p><p>").append(text(game, "intro"))
                .append("</p>");
        if (request.user() == null) {
            html.append("<button onclick=\"android.goToLoginPage()\">登录后领取礼包</button>");
        } else {
            html.append("<button onclick=\"android.comeToGiftList('").append(id).append("')\">本游戏礼包</button>");
            for (JsonObject gift : request.store.findAll("gifts", "game_id", id)) {
                html.append("<button onclick=\"android.comeToGiftDetail('").append(text(gift, "id")).append("')\">")
                        .append(text(gift, "name")).append("</button>");
            }
        }
        html.append("<button onclick=\"android.comeToGiftCenter()\">礼包中心</button>");
        if (game.has("task_id")) {
            html.append("<button onclick=\"android.comeToTaskDetail('").append(text(game, "task_id"))
                    .append("')\">试玩任务</button>");
        }
        return Reply.html(html.append("</body></html>").toString());
    }

    private Reply detail2(Request request) {
        JsonObject game = request.store.find("games", "id", request.param("game_id"));
        if (game == null) {
            return Reply.error(1, "游戏不存在");
        }
        JsonObject detail = fields(game, "id", "name", "download_url");
        detail.add("logo_image_url", game.get("image_url"));
        JsonObject data = new JsonObject();
        data.add("game", detail);
        return Reply.ok(data);
    }

    private Reply downloadGame(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        if (request.store.find("games", "id", request.param("game_id")) == null) {
            return Reply.error(1, "游戏不存在");
        }
        JsonObject download = new JsonObject();
        download.add("user_id", user.get("id"));
        download.addProperty("game_id", request.intParam("game_id", 0));
        request.store.insert("game_downloads", download);
        return Reply.ok();
    }

    private static JsonObject fields(JsonObject record, String... names) {
        JsonObject copy = new JsonObject();
        for (String name : names) {
            copy.add(name, record.get(name));
        }
        return copy;
    }

    private static String text(JsonObject record, String name) {
        return record.get(name).getAsString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
