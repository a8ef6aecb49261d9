/*
 * Part of the backend stand-in (stubs/server): a reply, mostly the {"status","msg","data"}
 * envelope the app's beans parse.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final int code;
    final String type;
    final byte[] body;
    /** The reply's "status", for the request log; null when it has none. */
    Integer status;

    private Reply(int code, String type, byte[] body) {
        this.code = code;
        this.type = type;
        this.body = body;
    }

    /** Status 0 with the given data: a JsonElement, or any object Gson turns into one. */
    public static Reply ok(Object data) {
        return envelope(0, "成功", data);
    }

    public static Reply ok() {
        return ok(null);
    }

    /** A refusal the app shows or acts on: status 1 for business states, msg for the user. */
    public static Reply error(int status, String msg) {
        return envelope(status, msg, null);
    }

    /** Status 2: the sid is missing or no longer open, and the app sends the user to sign in. */
    public static Reply expired() {
        return error(2, "登录已过期，请重新登录");
    }

    public static Reply envelope(int status, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        envelope.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return json(envelope);
    }

    /** Any JSON as it is, for the replies that are not in the envelope. */
    public static Reply json(JsonElement json) {
        Reply reply = new Reply(200, "application/json; charset=utf-8",
                GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        if (json.isJsonObject() && json.getAsJsonObject().has("status")) {
            reply.status = json.getAsJsonObject().get("status").getAsInt();
        }
        return reply;
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String type, byte[] body) {
        return new Reply(200, type, body);
    }

    public static Reply notFound(String what) {
        return new Reply(404, "text/plain; charset=utf-8", what.getBytes(StandardCharsets.UTF_8));
    }
}
