/*
 * Part of the backend stand-in (stubs/server): the data it serves, in collections of JSON records
 * keyed by name. It starts from the seed files (stubs/server/seed/*.json, each an object of
 * collections; files naming the same collection add to it) and changes with the requests. It also
 * keeps the log of the requests it was sent.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class Store {

    private final File seed;
    private final Map<String, JsonArray> collections = new TreeMap<>();
    final JsonArray requests = new JsonArray();

    Store(File seed) throws IOException {
        this.seed = seed;
        reset();
    }

    /** Back to the seed, with an empty request log. */
    void reset() throws IOException {
        collections.clear();
        while (requests.size() > 0) {
            requests.remove(0);
        }
        File[] files = seed.listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(files);
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                collection(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
            }
        }
    }

    /** The named collection; an empty one is made when there is none. */
    public JsonArray collection(String name) {
        return collections.computeIfAbsent(name, key -> new JsonArray());
    }

    void replace(String name, JsonArray records) {
        collections.put(name, records);
    }

    /** The records whose field, read as text, equals the value's text. */
    public List<JsonObject> findAll(String collection, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : collection(collection)) {
            JsonElement own = element.getAsJsonObject().get(field);
            if (own != null && !own.isJsonNull() && own.getAsString().equals(String.valueOf(value))) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first record whose field equals the value, or null. */
    public JsonObject find(String collection, String field, Object value) {
        List<JsonObject> found = findAll(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds the record, giving it the next free "id" when it has none. */
    public JsonObject insert(String collection, JsonObject record) {
        if (!record.has("id")) {
            int max = 0;
            for (JsonElement element : collection(collection)) {
                JsonElement id = element.getAsJsonObject().get("id");
                max = id == null ? max : Math.max(max, id.getAsInt());
            }
            record.addProperty("id", max + 1);
        }
        collection(collection).add(record);
        return record;
    }

    public void remove(String collection, JsonObject record) {
        collection(collection).remove(record);
    }

    /** The value of the named record of the "settings" collection, or null. */
    public JsonElement setting(String name) {
        JsonObject setting = find("settings", "name", name);
        return setting == null ? null : setting.get("value");
    }

    /** Opens a session for the user and gives its new sid. */
    public String openSession(int userId) {
        JsonObject session = new JsonObject();
        session.addProperty("sid", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("user_id", userId);
        collection("sessions").add(session);
        return session.get("sid").getAsString();
    }

    public void closeSession(String sid) {
        for (JsonObject session : findAll("sessions", "sid", sid)) {
            remove("sessions", session);
        }
    }

    /**
     * The user of the open session with this sid, or null when the sid is missing or not open, or
     * when a user id is given that is not the session's.
     */
    public JsonObject sessionUser(String userId, String sid) {
        JsonObject session = sid == null ? null : find("sessions", "sid", sid);
        if (session == null || userId != null && !userId.equals(session.get("user_id").getAsString())) {
            return null;
        }
        return find("users", "id", session.get("user_id").getAsString());
    }
}
