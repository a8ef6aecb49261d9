/*
 * Runs the backend stub as a separate JVM for the length of the test run, using the same java
 * binary and Gson as the tests. testRunStarted first takes an exclusive lock on a temp file named
 * after stub.address, then starts the process and polls four ports until each accepts a
 * connection. stop, reached from testRunFinished or the shutdown hook, ends the process and only
 * then releases the lock, so a run waiting on the lock finds the ports free. Both fields are
 * cleared after use, so the second of the two stop calls does nothing.
 */
package com.garterix.studentgroup;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the backend stand-in (stubs/server) as a process of its own before the tests, and stops
 * it after them; surefire runs it as a listener (pom.xml), so the start command runs through it
 * too. Its HTTPS port is 443, its HTTP ports 80 and the ports of the settings writer.base.url and
 * notice.base.url. Runs on one machine share these ports, so they take turns through a lock file.
 */
public class StubServerListener extends RunListener {

    /**
     * Static so the shutdown hook, which has no listener instance, can reach the process and the
     * lock.
     */
    private static Process server;
    private static FileLock lock;

    @Override
    public void testRunStarted(Description description) throws Exception {
        // stub.dir must be set; new File(null) throws NullPointerException.
        File dir = new File(System.getProperty("stub.dir"));
        // Both URLs must name a port explicitly, because getPort returns -1 when the URL has none.
        int writerPort = URI.create(System.getProperty("writer.base.url")).getPort();
        int noticePort = URI.create(System.getProperty("notice.base.url")).getPort();
        // lock() blocks until no other process holds the file; runs with a different stub.address
        // use another file and do not wait. The channel is kept open, since closing it would
        // release the lock.
        lock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "studentgroup-stub-server-" + System.getProperty("stub.address") + ".lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
        // Finds the jar or class directory that Gson was loaded from, so the child process gets
        // the same Gson on its classpath.
        String gson = new File(com.google.gson.Gson.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        List<String> command = Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djava.awt.headless=true",
                "-Dstub.seed=" + System.getProperty("stub.seed"),
                "-Dstub.keystore=" + new File(dir, "server.p12"),
                "-Dstub.address=" + System.getProperty("stub.address"),
                "-Dstub.https.port=443",
                "-Dstub.http.ports=80," + writerPort + "," + noticePort,
                "-cp", new File(dir, "classes") + File.pathSeparator + gson,
                "stubserver.StubServer");
        // Standard output and error are merged into server.log, and the file is truncated on each
        // start.
        server = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(new File(dir, "server.log")).start();
        // Covers a JVM that exits without reaching testRunFinished, so the process and lock are
        // not left behind.
        Runtime.getRuntime().addShutdownHook(new Thread(StubServerListener::stop));
        // One 30-second deadline covers all four ports together, not each port separately.
        long deadline = System.currentTimeMillis() + 30000;
        for (int port : new int[]{443, 80, writerPort, noticePort}) {
            while (!listening(port)) {
                // A process that has already exited fails the start at once instead of waiting out
                // the deadline.
                if (!server.isAlive() || System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException("the stand-in did not start; see " + new File(dir, "server.log"));
                }
                Thread.sleep(100);
            }
        }
    }

    @Override
    public void testRunFinished(Result result) {
        stop();
    }

    /**
     * Synchronized because the listener and the shutdown hook thread may call it at the same time.
     * waitFor makes the ports free before the lock is released. An interrupt or IO failure
     * surfaces as IllegalStateException.
     */
    private static synchronized void stop() {
        try {
            if (server != null) {
                server.destroy();
                server.waitFor();
                server = null;
            }
            if (lock != null) {
                lock.channel().close();
                lock = null;
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A connect that succeeds within 200 ms counts as listening; any IOException, refused or timed
     * out, counts as not yet. The socket is closed right away.
     */
    private static boolean listening(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(System.getProperty("stub.address"), port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
