/*
 * Tests register fixed bodies with serve, may hold a path, then point the code under test at
 * url(path). Every request is counted under its path before its body is looked up, so 404 requests
 * count too. A held request gets its 200 headers, with the full length, flushed at once. Its
 * handler thread then blocks on the path's latch until open, stop or ten seconds pass. stop
 * releases every latch before shutting down the server and its pool, so no handler is left
 * waiting.
 */
package com.github.tvbox.osc;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** A test HTTP server on 127.0.0.1: fixed bodies by path (404 otherwise), requests counted by path; a held path sends its headers, then waits for open. */
public final class LocalHttp {
    private final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    private final Map<String, CountDownLatch> gates = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    /**
     * A cached pool gives each request its own thread, so a held request does not stall the
     * others.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final HttpServer server;

    public LocalHttp() throws IOException {
        // Port 0 lets the system pick a free port; url reads it back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.computeIfAbsent(ex.getRequestURI().getPath(), p -> new AtomicInteger()).incrementAndGet();
            byte[] body = bodies.get(ex.getRequestURI().getPath());
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                CountDownLatch gate = gates.get(ex.getRequestURI().getPath());
                if (gate != null) {
                    // Pushes the headers out so the client sees the response start while the body
                    // still waits.
                    out.flush();
                    try {
                        // After ten seconds, or on interrupt, the wait ends and the body is
                        // written anyway.
                        gate.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException ignored) {
                    }
                }
                out.write(body);
            }
        });
        server.setExecutor(pool);
        server.start();
    }

    public LocalHttp serve(String path, byte[] body) {
        bodies.put(path, body);
        return this;
    }

    public LocalHttp serve(String path, String body) {
        return serve(path, body.getBytes());
    }

    /** Holds the body of path until open(). */
    public LocalHttp hold(String path) {
        gates.put(path, new CountDownLatch(1));
        return this;
    }

    public void open(String path) {
        // The path must be held: otherwise remove returns null and this call throws.
        gates.remove(path).countDown();
    }

    /** How many requests path has had. */
    public int hits(String path) {
        AtomicInteger n = hits.get(path);
        return n == null ? 0 : n.get();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        gates.values().forEach(CountDownLatch::countDown);
        server.stop(0);
        pool.shutdownNow();
    }
}
