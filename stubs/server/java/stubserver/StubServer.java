/*
 * The backend stand-in (stubs/server): the app's hosts can't be had, so this small program answers
 * their endpoints on 127.0.0.1, HTTPS on one port and plain HTTP on others, from its Store. It is
 * not the app's backend: each reply is computed from the request and the store, in the envelope
 * the app parses. Endpoints live in the Area classes of stubserver.area; see README.md.
 *
 * Settings (system properties): stub.seed (the seed folder), stub.keystore (PKCS12, password
 * changeit), stub.https.port (443), stub.http.ports (comma list, "80,10088,8080").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.KeyStore;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    private final Store store;
    private final Routes routes = new Routes();

    StubServer(Store store) throws Exception {
        this.store = store;
        URL areas = StubServer.class.getResource("area");
        for (String name : new File(areas.toURI()).list()) {
            if (name.endsWith(".class") && !name.contains("$")) {
                Class<?> type = Class.forName("stubserver.area." + name.replace(".class", ""));
                if (Area.class.isAssignableFrom(type)) {
                    ((Area) type.getDeclaredConstructor().newInstance()).register(routes);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        InetAddress local = InetAddress.getByName(System.getProperty("stub.address", "127.0.0.1"));
        StubServer server = new StubServer(new Store(new File(System.getProperty("stub.seed", "stubs/server/seed"))));

        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-server/server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(
                new InetSocketAddress(local, Integer.getInteger("stub.https.port", 443)), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.serve(https);
        for (String port : System.getProperty("stub.http.ports", "80,10088,8080").split(",")) {
            server.serve(HttpServer.create(new InetSocketAddress(local, Integer.parseInt(port.trim())), 50));
        }
        System.out.println("stub server ready");
    }

    private void serve(HttpServer listener) {
        listener.createContext("/", this::exchange);
        listener.start();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            synchronized (store) {
                reply = answer(exchange);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.envelope(1, "服务器错误: " + e, null);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply answer(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange, store);
        if (request.path.startsWith("__stub/")) {
            return control(request);
        }
        JsonObject entry = request.toLog();
        store.requests.add(entry);
        Handler handler = routes.find(request.path);
        if (handler != null) {
            Reply reply = handler.handle(request);
            entry.addProperty("status", reply.status);
            return reply;
        }
        if (request.path.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
            return placeholder(request.path);
        }
        if (request.path.endsWith(".apk")) {
            return apk(request.path);
        }
        return Reply.notFound("no endpoint " + request.path);
    }

    /**
     * What tests ask of the stand-in itself: GET __stub/requests[?path=] (the request log, each
     * entry with the reply's status),
     * GET __stub/store/NAME (a collection), PUT __stub/store/NAME (replace it with the JSON array
     * in the body), POST __stub/reset (back to the seed, log emptied).
     */
    private Reply control(Request request) throws IOException {
        String[] parts = request.path.split("/", 3);
        if (parts[1].equals("requests")) {
            JsonArray found = new JsonArray();
            for (JsonElement entry : store.requests) {
                if (request.param("path") == null
                        || entry.getAsJsonObject().get("path").getAsString().equals(Request.normalise(request.param("path")))) {
                    found.add(entry);
                }
            }
            return Reply.json(found);
        }
        if (parts[1].equals("store") && parts.length == 3) {
            if (request.method.equals("PUT")) {
                store.replace(parts[2], JsonParser.parseString(request.body()).getAsJsonArray());
            }
            return Reply.json(store.collection(parts[2]));
        }
        if (parts[1].equals("reset")) {
            store.reset();
            return Reply.ok();
        }
        return Reply.notFound(request.path);
    }

    /**
     * A generated body for every apk URL (the games' downloads): 1 to 2 MiB of bytes picked from
     * the path, so one URL always gives the same file. It is not an installable package.
     */
    private static Reply apk(String path) {
        Random random = new Random(path.hashCode());
        byte[] body = new byte[(1 << 20) + random.nextInt(1 << 20)];
        random.nextBytes(body);
        return Reply.bytes("application/vnd.android.package-archive", body);
    }

    /** A plain square in one colour, picked from the image's path, for every image URL. */
    private static Reply placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        float hue = (path.hashCode() & 0xffff) / 65536f;
        int colour = Color.HSBtoRGB(hue, 0.45f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Reply.bytes("image/png", png.toByteArray());
    }
}
