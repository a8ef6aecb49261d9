package com.garterix.studentgroup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * The tests' side of the backend stand-in (stubs/server, started by StubServerListener): its
 * control endpoints, sign-in, waiting for the app's background work, and a finger's tap.
 */
public final class StandIn {

    private StandIn() {
    }

    /** Back to the seed data, with an empty request log. */
    public static void reset() {
        call("POST", "__stub/reset", "");
    }

    /** The requests the stand-in received for the path, oldest first. */
    public static JsonArray requests(String path) {
        return call("GET", "__stub/requests?path=" + path, null).getAsJsonArray();
    }

    public static JsonArray collection(String name) {
        return call("GET", "__stub/store/" + name, null).getAsJsonArray();
    }

    public static void replace(String name, String recordsJson) {
        call("PUT", "__stub/store/" + name, recordsJson);
    }

    /** Signs in with a password and gives the reply's data.session. */
    public static JsonObject signIn(String mobile, String password) {
        JsonObject reply = call("POST", "app/user/login2",
                "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        return reply.getAsJsonObject("data").getAsJsonObject("session");
    }

    /** A GET to the stand-in, path and query given. */
    public static JsonObject get(String path) {
        return call("GET", path, null).getAsJsonObject();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static JsonElement call(String method, String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + System.getProperty("stub.address") + "/" + path).openConnection();
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger down and up on the middle of a view, through the window it shows in. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View decor = view.getRootView();
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
