/*
 * Serves generated PNGs from a local HTTP server on a free port and counts its requests. /a.png is
 * 4 px wide and any other path 6 px; a query of exactly slow delays the reply by 300 ms. Each test
 * builds an AsyncImageLoader from a MemoryCache and a FileCache under a test directory, then uses
 * waitFor to idle the main looper until the ImageView gets a drawable. The width of the shown
 * bitmap tells which URL's picture ended up in the view.
 */
package com.garterix.studentgroup.utilis.pictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * List rows get their pictures through AsyncImageLoader: at once from memory, else in the
 * background from the file cache or the network (here a local server of two pictures, the
 * first one answered late on request).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AsyncImageLoaderTest {

    private HttpServer server;
    /**
     * Counts every request the server handles; the first test uses it to show that later loads
     * never reached the network.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private Application app;
    private File cacheDir;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        cacheDir = new File(app.getCacheDir(), "pictor_test");
        // Port 0 lets the system choose a free port, which url() reads back from the server
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Only a query of exactly slow delays the reply, so /a.png?slow arrives after /b.png.
            if ("slow".equals(exchange.getRequestURI().getQuery())) {
                sleep(300);
            }
            int width = exchange.getRequestURI().getPath().equals("/a.png") ? 4 : 6;
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(width, 3, BufferedImage.TYPE_INT_RGB), "png", png);
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                png.writeTo(body);
            }
        });
        // A cached pool lets the slow handler sleep without holding back the other request.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void missingPictureLoadsInTheBackgroundThenComesFromMemoryAndFromFile() throws Exception {
        String url = url("/a.png");
        FileCache fileCache = new FileCache(app, cacheDir, "games_img");
        AsyncImageLoader loader = new AsyncImageLoader(app, new MemoryCache(), fileCache);
        ImageView view = new ImageView(app);

        // A miss returns null at once and fills the view later, once the download finishes.
        assertNull(loader.loadBitmap(view, url));
        waitFor(() -> view.getDrawable() != null);
        assertEquals(4, shownBitmap(view).getWidth());
        assertTrue(fileCache.getFile(url).exists());

        // The second call is served from the MemoryCache and returns the bitmap at once.
        assertNotNull(loader.loadBitmap(view, url));
        // A new loader with empty memory but the same directory and cache name has to find the
        // file; the count staying at 1 proves it did not download again.
        AsyncImageLoader fresh = new AsyncImageLoader(app, new MemoryCache(), new FileCache(app, cacheDir, "games_img"));
        ImageView other = new ImageView(app);
        assertNull(fresh.loadBitmap(other, url));
        waitFor(() -> other.getDrawable() != null);
        assertEquals(1, requests.get());
    }

    @Test
    public void reusedViewShowsOnlyThePictureItWasLastAskedFor() throws Exception {
        String first = url("/a.png?slow");
        String second = url("/b.png");
        FileCache fileCache = new FileCache(app, cacheDir, "rows");
        AsyncImageLoader loader = new AsyncImageLoader(app, new MemoryCache(), fileCache);
        ImageView view = new ImageView(app);

        // Both loads target one view; the slow first reply arrives last and must not replace the
        // picture that was asked for most recently.
        loader.loadBitmap(view, first);
        loader.loadBitmap(view, second);
        // Also waiting for the first URL's file means its late download has completed before the
        // check.
        waitFor(() -> view.getDrawable() != null && fileCache.getFile(first).exists());
        // The extra sleep and idle give any posted update for the late picture time to run, so a
        // wrong overwrite would show up as width 4.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, shownBitmap(view).getWidth());
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static Bitmap shownBitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Polls for up to 5 seconds, idling the main looper before each check so posted view updates
     * run; throws AssertionError on timeout.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
