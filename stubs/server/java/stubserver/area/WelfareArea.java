/*
 * Part of the backend stand-in (stubs/server): the welfare side. Gifts belong to the games of
 * "gift_games"; a user draws a gift's key on its detail page (gift/detail, HTML, "领取" reloads it
 * with draw=1), which "gift_draws" keeps and gift/list reports as applied_gift_ids. gift/index
 * counts each game's gifts, new gifts and draws; gift/appoint books the user for coming gifts;
 * gift/mine lists the user's keys. Events ("activities") count their views in set_view_cnt and are
 * listed by activity/list; each event's own page is activity/page. index/fuli is the welfare page
 * whose links call the app's JS bridge "android".
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class WelfareArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("app/gift/detail", this::giftDetail);
    }

    /** Gift detail page: the gift, its game, the keys left, and the user's key or a way to draw. */
    private Reply giftDetail(Request request) {
        JsonObject gift = request.store.find("gifts", "id", request.param("gift_id"));
        if (gift == null) {
            return page("礼包详情", "<p>礼包不存在</p>");
        }
        JsonObject game = request.store.find("gift_games", "id", gift.get("game_id").getAsString());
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
