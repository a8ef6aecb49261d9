/*
 * Part of the backend stand-in (stubs/server): the home page, the task search and the city list.
 * app/index answers the "banners" in their order, the recommended "tasks" (open ones, online or in
 * the city, by priority), the points mall's "awards" still in stock and the city: the "cities"
 * record nearest to the longitude and latitude sent, else the setting home_city_id. app/index/search
 * finds the tasks whose title or kind holds the keyword (or the "search_keywords" record's keyword
 * for keyword_id); when none does it recommends the first tasks of the home page instead.
 * app/index/get_search_keywords lists the "search_keywords"; app/place/allcity the "cities".
 * Task records are those of the tasks area (mentor_id, s_id, is_online, city_id, coordinates).
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class HomeArea implements Area {

    static final int RECOMMENDED = 5;

    @Override
    public void register(Routes routes) {
        routes.on("app/index", this::index);
        routes.on("app/index/search", this::search);
        routes.on("app/index/get_search_keywords", this::keywords);
        routes.on("app/place/allcity", this::allCity);
    }

    private Reply index(Request request) {
        JsonObject city = city(request);
        JsonArray banners = new JsonArray();
        List<JsonObject> ordered = new ArrayList<>();
        for (JsonElement banner : request.store.collection("banners")) {
            ordered.add(banner.getAsJsonObject());
        }
        ordered.sort(Comparator.comparing((JsonObject banner) -> banner.get("sort").getAsInt()));
        ordered.forEach(banners::add);
        JsonArray awards = new JsonArray();
        for (JsonElement award : request.store.collection("awards")) {
            if (award.getAsJsonObject().get("storage").getAsInt() > 0) {
                awards.add(award);
            }
        }
        JsonObject cityArea = new JsonObject();
        cityArea.add("city_id", city.get("city_id"));
        cityArea.add("city_name", city.get("city_name"));
        JsonObject data = new JsonObject();
        data.add("banners", banners);
        data.add("tasks", recommended(request, city.get("city_id").getAsString()));
        data.add("awards", awards);
        data.add("show_name", city.get("city_name"));
        data.add("city_area", cityArea);
        return Reply.ok(data);
    }

    /** The city nearest to the coordinates sent, or the home city when none are sent. */
    private static JsonObject city(Request request) {
        JsonObject nearest = null;
        try {
            double latitude = Double.parseDouble(request.param("latitude"));
            double longitude = Double.parseDouble(request.param("longitude"));
            double best = Double.MAX_VALUE;
            for (JsonElement element : request.store.collection("cities")) {
                JsonObject city = element.getAsJsonObject();
                double dLat = city.get("latitude").getAsDouble() - latitude;
                double dLng = city.get("longitude").getAsDouble() - longitude;
                if (dLat * dLat + dLng * dLng < best) {
                    best = dLat * dLat + dLng * dLng;
                    nearest = city;
                }
            }
        } catch (NullPointerException | NumberFormatException e) {
            // No position sent: the home city.
        }
        return nearest != null ? nearest
                : request.store.find("cities", "city_id", request.store.setting("home_city_id").getAsString());
    }

    /** Open tasks that can be done online or in the city, highest priority first. */
    private static JsonArray recommended(Request request, String cityId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : request.store.collection("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (open(task) && (task.get("is_online").getAsInt() == 1 || cityId.equals(task.get("city_id").getAsString()))) {
                found.add(task);
            }
        }
        return views(request, found, RECOMMENDED);
    }

    private static boolean open(JsonObject task) {
        return !task.has("status") || task.get("status").getAsInt() == 1;
    }

    private Reply search(Request request) {
        String keyword = request.param("keyword");
        if (keyword == null && request.param("keyword_id") != null) {
            JsonObject hot = request.store.find("search_keywords", "id", request.param("keyword_id"));
            if (hot == null) {
                return Reply.error(1, "没有这个热门搜索");
            }
            keyword = hot.get("keyword").getAsString();
        }
        if (keyword == null) {
            return Reply.error(1, "请输入搜索内容");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : request.store.collection("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (open(task) && (text(task, "title").contains(keyword) || text(task, "str_do_type").contains(keyword))) {
                found.add(task);
            }
        }
        JsonObject data = new JsonObject();
        data.add("tasks", views(request, found, Integer.MAX_VALUE));
        data.add("recommend_tasks", found.isEmpty() ? recommended(request, city(request).get("city_id").getAsString()) : new JsonArray());
        return Reply.ok(data);
    }

    private static String text(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }

    /**
     * Tasks as the lists read them (TaskBean), by priority: the record with its merchant's name,
     * is_mentor (2 with a mentor, else 1), the mentor and the distance from the position sent.
     */
    private static JsonArray views(Request request, List<JsonObject> tasks, int limit) {
        tasks.sort(Comparator.comparing((JsonObject task) -> -task.get("priority").getAsInt())
                .thenComparing(task -> task.get("id").getAsInt()));
        JsonArray views = new JsonArray();
        for (JsonObject task : tasks) {
            if (views.size() == limit) {
                break;
            }
            JsonObject view = task.deepCopy();
            JsonObject merchant = request.store.find("merchants", "id", text(task, "s_id"));
            view.addProperty("merchant_name", merchant == null ? "" : text(merchant, "name"));
            JsonObject mentor = task.get("mentor_id").getAsInt() == 0 ? null
                    : request.store.find("users", "id", task.get("mentor_id").getAsString());
            view.addProperty("is_mentor", mentor == null ? 1 : 2);
            if (mentor != null) {
                JsonObject mentorD = new JsonObject();
                mentorD.add("user_id", mentor.get("id"));
                mentorD.add("nickname", mentor.get("nickname"));
                mentorD.add("user_icon", mentor.get("head_image_url"));
                mentorD.addProperty("status_str", "导师");
                view.add("mentor_d", mentorD);
            }
            view.addProperty("distance", distance(request, task));
            view.remove("mentor_id");
            views.add(view);
        }
        return views;
    }

    private static String distance(Request request, JsonObject task) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(request.param("latitude")));
            double lng1 = Math.toRadians(Double.parseDouble(request.param("longitude")));
            double lat2 = Math.toRadians(task.get("latitude").getAsDouble());
            double lng2 = Math.toRadians(task.get("longitude").getAsDouble());
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return String.format(Locale.ROOT, "%.1fkm", 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
        } catch (NullPointerException | NumberFormatException | UnsupportedOperationException e) {
            // No position sent, or the task has none (online tasks): no distance.
            return "";
        }
    }

    private Reply keywords(Request request) {
        JsonObject data = new JsonObject();
        JsonArray keywords = new JsonArray();
        for (JsonElement element : request.store.collection("search_keywords")) {
            JsonObject keyword = new JsonObject();
            keyword.add("id", element.getAsJsonObject().get("id"));
            keyword.add("keyword", element.getAsJsonObject().get("keyword"));
            keywords.add(keyword);
        }
        data.add("keywords", keywords);
        return Reply.ok(data);
    }

    private Reply allCity(Request request) {
        JsonArray cities = new JsonArray();
        for (JsonElement element : request.store.collection("cities")) {
            JsonObject city = new JsonObject();
            city.add("city_id", element.getAsJsonObject().get("city_id"));
            city.add("city_name", element.getAsJsonObject().get("city_name"));
            cities.add(city);
        }
        return Reply.ok(cities);
    }
}
