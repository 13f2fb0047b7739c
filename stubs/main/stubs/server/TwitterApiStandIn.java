// Stand-in for the Twitter API (v1.1 users/show, users/lookup, users/search),
// answered from a JSON data file on loopback. Not the real service.
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TwitterApiStandIn {
    private static final Set<String> ENDPOINTS = new HashSet<>(Arrays.asList(
            "/1.1/users/show.json", "/1.1/users/lookup.json", "/1.1/users/search.json"));

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataFile;

    /** The Authorization header of the latest request, or null when it had none. */
    public volatile String lastAuthorization;

    private TwitterApiStandIn(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "twitter-api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static TwitterApiStandIn start(Path dataFile) throws IOException {
        TwitterApiStandIn standIn = new TwitterApiStandIn(dataFile);
        standIn.server.start();
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Only recorded: no request is refused for missing or bad credentials, unlike the real
            // API.
            lastAuthorization = ex.getRequestHeaders().getFirst("Authorization");
            String path = ex.getRequestURI().getPath();
            if (!"GET".equals(ex.getRequestMethod()) || !ENDPOINTS.contains(path)) {
                send(ex, 404, error(34, "Sorry, that page does not exist."));
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            List<JsonObject> users;
            try {
                users = readUsers();
            } catch (Exception e) {
                send(ex, 500, error(131, "Internal error"));
                return;
            }
            if ("/1.1/users/show.json".equals(path)) {
                // Only screen_name is read; the real endpoint also accepts user_id.
                String name = q.get("screen_name");
                if (name == null || name.trim().isEmpty()) {
                    send(ex, 400, error(44, "screen_name parameter is invalid."));
                    return;
                }
                for (JsonObject u : users) {
                    if (name.trim().equalsIgnoreCase(str(u, "screen_name"))) {
                        send(ex, 200, u);
                        return;
                    }
                }
                send(ex, 404, error(50, "User not found."));
            } else if ("/1.1/users/lookup.json".equals(path)) {
                Set<String> ids = new LinkedHashSet<>();
                // Only user_id is read and the number of ids has no cap; the real endpoint also
                // takes screen_name and allows at most 100.
                for (String id : q.getOrDefault("user_id", "").split(",")) {
                    if (!id.trim().isEmpty()) ids.add(id.trim());
                }
                JsonArray found = new JsonArray();
                for (String id : ids) {
                    for (JsonObject u : users) {
                        if (id.equals(str(u, "id_str"))) {
                            found.add(u);
                            break;
                        }
                    }
                }
                if (found.size() == 0) send(ex, 404, error(17, "No user matches for specified terms."));
                else send(ex, 200, found);
            } else {
                String word = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
                int count = 20;
                // The real API caps count at 20; here any parsed value is used, and a non-number
                // keeps 20.
                try { count = Integer.parseInt(q.getOrDefault("count", "20").trim()); }
                catch (NumberFormatException ignored) { }
                JsonArray found = new JsonArray();
                for (JsonObject u : users) {
                    if (word.isEmpty() || found.size() >= count) break;
                    // Matches by substring of name or screen_name in file order, not by the real
                    // search's ranking.
                    if (str(u, "name").toLowerCase(Locale.ROOT).contains(word)
                            || str(u, "screen_name").toLowerCase(Locale.ROOT).contains(word)) {
                        found.add(u);
                    }
                }
                send(ex, 200, found);
            }
        } finally {
            ex.close();
        }
    }

    private List<JsonObject> readUsers() throws IOException {
        List<JsonObject> users = new ArrayList<>();
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonArray()) {
                users.add(e.getAsJsonObject());
            }
        }
        return users;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException ignored) {
                // a malformed escape leaves the parameter out
            }
        }
        return map;
    }

    private static JsonObject error(int code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(err);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return body;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        String file = args.length > 0 ? args[0]
                : System.getProperty("twitter.api.data", "stubs/twitter-api-data.json");
        TwitterApiStandIn standIn = start(Paths.get(file));
        System.out.println(standIn.baseUrl());
        Thread.currentThread().join();
    }
}
