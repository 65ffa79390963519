package com.example.pateltutorial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * Runs the server stand-in for the tests on one loopback port, which the app reads once through the
 * system property server.url, and runs the main looper until an answer has arrived.
 */
public final class StandIn {
    private static StandInServer server;
    private static HttpServer fixed;
    private static int port;

    private StandIn() {
    }

    /** (Re)starts the stand-in with fresh accounts from the given data resource. */
    public static synchronized void start(String dataResource) {
        // The old server must free the port first, or binding the same port again fails.
        stop();
        // At first port is 0, so a free port is picked (say 41234) and kept; every later start
        // reuses 41234, keeping server.url valid.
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
        if (fixed != null) {
            fixed.stop(0);
            fixed = null;
        }
    }

    /**
     * In place of the stand-in, a server on the same port that answers each REST call with the body
     * given for its name (such as "otp"), else with the fallback; a null body is answered 404.
     */
    public static synchronized void answer(String fallback, String... namesAndBodies) {
        start(); // fixes the port that the app reads once, if no test has yet
        // This frees the fixed port so that the plain server below can bind it.
        stop();
        Map<String, String> bodies = new HashMap<>();
        // Names and bodies alternate, so an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < namesAndBodies.length; i += 2) {
            bodies.put(namesAndBodies[i], namesAndBodies[i + 1]);
        }
        try {
            fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        fixed.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // For example, "/x/REST_API/otp.php" is looked up as "otp".
            String body = bodies.getOrDefault(path.substring(path.lastIndexOf('/') + 1).replace(".php", ""), fallback);
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows; 0 would start a chunked body
            // instead.
            ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        fixed.start();
    }

    /** Whether a progress dialog that the app showed is still showing. */
    public static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper and its clock until the condition holds, for five seconds at most. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // idleFor moves the looper clock so that delayed posts run; the sleep gives the server
            // threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
