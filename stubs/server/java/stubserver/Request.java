/*
 * Part of the backend stand-in (stubs/server): one request, with its parameters gathered from the
 * query, a form body, a JSON body or a multipart body, and the signed-in user its sid names.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

    public final String method;
    public final String host;
    /** The path without its leading and trailing slashes, as the routes name it. */
    public final String path;
    public final Store store;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private JsonObject json = new JsonObject();
    private final String body;

    Request(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        method = exchange.getRequestMethod();
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "");
        // The raw path of the request line, as a web server reads it: the JDK parses a target
        // that starts with "//" (as in https://api.example//app/user/my_score) as an authority.
        path = normalise(exchange.getRequestURI().getRawSchemeSpecificPart().replaceFirst("\\?.*", ""));
        readPairs(exchange.getRequestURI().getRawQuery());
        byte[] bytes = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        body = text;
        if (type.startsWith("multipart/")) {
            readMultipart(bytes, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (text.startsWith("{")) {
            json = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> member : json.entrySet()) {
                JsonElement value = member.getValue();
                params.put(member.getKey(), value.isJsonNull() ? null
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } else if (!text.startsWith("[")) {
            readPairs(text);
        }
    }

    static String normalise(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    /** The named parameter, or null when it is missing or sent without a value. */
    public String param(String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The JSON body, empty when the body was not JSON. */
    public JsonObject json() {
        return json;
    }

    /** The body as text. */
    public String body() {
        return body;
    }

    /** The files of a multipart body, by part name. */
    public Map<String, byte[]> files() {
        return files;
    }

    /** The user whose open session the sid (and user_id, when sent) names; null otherwise. */
    public JsonObject user() {
        return store.sessionUser(param("user_id"), param("sid"));
    }

    JsonObject toLog() {
        JsonObject entry = new JsonObject();
        entry.addProperty("method", method);
        entry.addProperty("host", host);
        entry.addProperty("path", path);
        entry.add("params", Reply.GSON.toJsonTree(params));
        entry.add("files", Reply.GSON.toJsonTree(files.keySet()));
        entry.addProperty("time", System.currentTimeMillis());
        return entry;
    }

    private void readPairs(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String name = decode(equals < 0 ? pair : pair.substring(0, equals));
            params.put(name, equals < 0 ? null : decode(pair.substring(equals + 1)));
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher matcher = name.matcher(headers);
            if (matcher.find()) {
                if (headers.contains("filename=")) {
                    files.put(matcher.group(1), content);
                } else {
                    params.put(matcher.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
