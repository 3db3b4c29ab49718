package com.velvarel.gangbo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the charging platform's server (which commands the piles, so it is not rebuilt):
 * answers {@code <host>/<path>} with {@code stubs/server/<path>.json} ({@code {host}} in it becomes
 * this server's address), a path with an extension with that file as it is, 404 where there is
 * none, and keeps every request so a test can read what the app sent.
 */
public class StubBackend extends Dispatcher {

    /**
     * One server per test run: gangbo.host is set only on the first call, so later calls must
     * return this same instance.
     */
    private static StubBackend instance;

    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    /**
     * Guarded by this object's monitor. hold(), release() and the wait in dispatch all synchronize
     * on it.
     */
    private boolean held;
    private final MockWebServer server = new MockWebServer();
    private String host;

    /** Starts the server once and points {@code gangbo.host} at it, before Constants is loaded. */
    public static synchronized StubBackend start() {
        if (instance == null) {
            instance = new StubBackend();
            instance.server.setDispatcher(instance);
            try {
                instance.server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String url = instance.server.url("/").toString();
            instance.host = url.substring(0, url.length() - 1);
            System.setProperty("gangbo.host", instance.host);
        }
        return instance;
    }

    /** Answers {@code path} (e.g. "msg/selectIndexMessage") with {@code json} until {@link #reset()}. */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    /** Answers {@code path} with a server error (HTTP 500) until {@link #reset()}. */
    public void fail(String path) {
        failing.add(path);
    }

    /** The last request the app sent to {@code path}, or null. */
    public RecordedRequest last(String path) {
        // The search runs from the end, so the newest matching request wins.
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (path(requests.get(i)).equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** Keeps the answers back until {@link #release()}. */
    public synchronized void hold() {
        held = true;
    }

    public synchronized void release() {
        held = false;
        notifyAll();
    }

    /**
     * held is not touched, so a held server stays held after a reset.
     */
    public void reset() {
        answers.clear();
        failing.clear();
        requests.clear();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        // The request is recorded before the hold, so a test can see it while the answer is still
        // kept back.
        requests.add(request);
        synchronized (this) {
            // This is a loop rather than an if, so a wakeup not caused by release() waits again.
            while (held) {
                wait();
            }
        }
        // A short network delay: the screen is up before the answer comes, as on a phone.
        return answer(request).setHeadersDelay(30, TimeUnit.MILLISECONDS);
    }

    private MockResponse answer(RecordedRequest request) {
        String path = path(request);
        // A failing path wins over both answer() and the file.
        if (failing.contains(path)) {
            return new MockResponse().setResponseCode(500);
        }
        String body = answers.get(path);
        // Only a last segment with an extension counts as raw. For example, "img/a.png" is raw,
        // while "msg/selectIndexMessage" gets ".json" added.
        boolean raw = path.matches(".*\\.\\w+$");
        File file = new File("stubs/server/" + path + (raw ? "" : ".json"));
        try {
            // A body set with answer() takes precedence over the file, including for raw paths.
            if (body == null && raw && file.isFile()) {
                return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
            }
            if (body == null && file.isFile()) {
                body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
        if (body == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(body.replace("{host}", host));
    }

    private static String path(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        // The query and leading slashes are dropped. For example, "/msg/x?a=1" becomes "msg/x".
        return (query < 0 ? path : path.substring(0, query)).replaceFirst("^/+", "");
    }
}
