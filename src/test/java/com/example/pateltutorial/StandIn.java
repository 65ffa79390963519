package com.example.pateltutorial;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * Runs the server stand-in for the tests on one loopback port, which the app reads once through the
 * system property server.url, and runs the main looper until an answer has arrived.
 */
public final class StandIn {
    private static StandInServer server;
    private static int port;

    private StandIn() {
    }

    /** (Re)starts the stand-in with fresh accounts from the given data resource. */
    public static synchronized void start(String dataResource) {
        stop();
        server = StandInServer.start(port, dataResource);
        port = server.port();
        System.setProperty("server.url", server.url());
    }

    public static void start() {
        start("stub-data.json");
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper and its clock until the condition holds, for five seconds at most. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
