/*
 * Part of the backend stand-in (stubs/server): the points mall. award/list orders the "awards" by
 * exchange_cnt, created_time or score (order_type 1 descending, else ascending); award/detail
 * answers one award; award/appoint books the user for awards to come; award/exchange spends the
 * user's points ("score" of the user) on exchange_cnt units, lowering the award's storage, hands
 * out one key per unit, kept in "award_exchanges", and notes the points spent in "score_records".
 * A refused exchange answers status 1 with data.deal_status: 1 no such award or no count, 3 sold
 * out, 4 over the per-user limit, 5 too few points.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class PointsMallArea implements Area {

    private final Random random = new Random();

    @Override
    public void register(Routes routes) {
        routes.on("app/award/list", this::list);
        routes.on("app/award/detail", this::detail);
        routes.on("app/award/appoint", request -> WelfareArea.appoint(request, "award_appointments"));
        routes.on("app/award/exchange", this::exchange);
    }

    private Reply list(Request request) {
        String field = request.param("order_field");
        if (!"exchange_cnt".equals(field) && !"created_time".equals(field) && !"score".equals(field)) {
            return Reply.error(1, "排序参数错误");
        }
        if (WelfareArea.expired(request)) {
            return Reply.expired();
        }
        List<JsonObject> awards = new ArrayList<>();
        for (JsonElement element : request.store.collection("awards")) {
            awards.add(element.getAsJsonObject());
        }
        Comparator<JsonObject> order = "created_time".equals(field)
                ? Comparator.comparing((JsonObject award) -> award.get(field).getAsString())
                : Comparator.comparingInt((JsonObject award) -> award.get(field).getAsInt());
        awards.sort("1".equals(request.param("order_type")) ? order.reversed() : order);
        JsonArray rows = new JsonArray();
        for (JsonObject award : awards) {
            JsonObject row = new JsonObject();
            for (String name : new String[]{"id", "name", "score", "storage", "image_url"}) {
                row.add(name, award.get(name));
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("awards", rows);
        return Reply.ok(data);
    }

    private Reply detail(Request request) {
        if (WelfareArea.expired(request)) {
            return Reply.expired();
        }
        JsonObject award = request.store.find("awards", "id", request.param("award_id"));
        if (award == null) {
            return Reply.error(1, "商品不存在");
        }
        JsonObject row = new JsonObject();
        for (String name : new String[]{"id", "name", "score", "storage", "max_per_user", "intro", "image_url"}) {
            row.add(name, award.get(name));
        }
        JsonObject data = new JsonObject();
        data.add("award", row);
        return Reply.ok(data);
    }

    private Reply exchange(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject award = request.store.find("awards", "id", request.param("award_id"));
        int count = request.intParam("exchange_cnt", 0);
        if (award == null) {
            return refused(1, "商品不存在");
        }
        if (count < 1) {
            return refused(1, "兑换数量错误");
        }
        int storage = award.get("storage").getAsInt();
        if (storage < count) {
            return refused(3, "商品已被抢光");
        }
        List<JsonObject> earlier = new ArrayList<>();
        for (JsonObject exchange : request.store.findAll("award_exchanges", "user_id", user.get("id").getAsString())) {
            if (exchange.get("award_id").getAsString().equals(award.get("id").getAsString())) {
                earlier.add(exchange);
            }
        }
        if (earlier.size() + count > award.get("max_per_user").getAsInt()) {
            return refused(4, "超过每个账号的限购数量");
        }
        int cost = award.get("score").getAsInt() * count;
        int score = user.get("score").getAsInt();
        if (score < cost) {
            return refused(5, "积分不足");
        }
        DailyArea.addScore(request, user, -cost, "兑换" + award.get("name").getAsString());
        award.addProperty("storage", storage - count);
        int exchanged = award.get("exchange_cnt").getAsInt();
        award.addProperty("exchange_cnt", exchanged + count);
        JsonArray sns = new JsonArray();
        for (int i = 1; i <= count; i++) {
            JsonObject key = new JsonObject();
            key.addProperty("sn", String.format("%s-%05d", award.get("sn_prefix").getAsString(), exchanged + i));
            key.addProperty("pwd", award.get("with_password").getAsBoolean()
                    ? String.format("%06d", random.nextInt(1000000)) : "");
            sns.add(key);
            JsonObject exchange = key.deepCopy();
            exchange.add("user_id", user.get("id"));
            exchange.add("award_id", award.get("id"));
            exchange.addProperty("time", System.currentTimeMillis());
            request.store.insert("award_exchanges", exchange);
        }
        JsonObject data = new JsonObject();
        data.add("sns", sns);
        return Reply.ok(data);
    }

    private static Reply refused(int dealStatus, String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("deal_status", dealStatus);
        return Reply.envelope(1, msg, data);
    }
}
