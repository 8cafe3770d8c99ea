/*
 * Holds one shared stub server, started lazily, and can start extra servers on altered data; each
 * start sets the zptv.baseUrl system property to the newest server. await polls a condition while
 * idling the main looper, so callbacks posted there run during the wait.
 */
package com.zp.zptvstation;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import zpstub.StubServer;

/**
 * Starts the stub server in-process, once per test JVM, and points the app's base-URL setting at
 * it. Answers reach the app on the main looper, so waiting idles it.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            // Port 0 lets the system choose a free port; url() reports the real one.
            server = new StubServer(0);
            server.start();
        }
        // Set on every call, not just the first, so it points back at the shared server after
        // startWith.
        System.setProperty("zptv.baseUrl", server.url());
        return server;
    }

    /** A fresh server whose data file is the seed data with one text replaced. */
    public static StubServer startWith(String from, String to) throws IOException {
        // The path is resolved against the working directory.
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        Path file = Files.createTempFile("zpstub", ".json");
        Files.write(file, data.replace(from, to).getBytes(StandardCharsets.UTF_8));
        System.setProperty("zpstub.data", file.toString());
        try {
            StubServer other = new StubServer(0);
            other.start();
            System.setProperty("zptv.baseUrl", other.url());
            return other;
        } finally {
            // Cleared in finally, so later servers, including the shared one, read their default
            // data.
            System.clearProperty("zpstub.data");
        }
    }

    public static void await(BooleanSupplier done) {
        // A 10-second wall-clock limit, checked about every 5 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
