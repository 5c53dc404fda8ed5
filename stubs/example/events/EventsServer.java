// Stand-in for the caller-ID events server (host events.example, not reachable here): a small
// HTTP server on this machine's loopback address that takes the events API's posts and answers as
// the server does. Point prefs.eventsBaseUrl at baseUrl() to use it.
package example.events;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * POST api/app_cdo_open_insert_test takes {"entries":[event, ...]}, keeps the entries and answers
 * 200; a body without an entries array gets 400. POST api/cdo_sdk_version_app_and_version_wise
 * answers 200 with {"status","message"}. Anything else gets 404.
 */
public final class EventsServer {

    private final HttpServer server;
    private final List<JsonObject> entries = Collections.synchronizedList(new ArrayList<>());

    private EventsServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the port, or at a free one for 0. */
    public static EventsServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        EventsServer eventsServer = new EventsServer(httpServer);
        httpServer.createContext("/", eventsServer::handle);
        httpServer.start();
        return eventsServer;
    }

    /** The base URL the app's API paths resolve under, e.g. http://127.0.0.1:8765/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Every event entry received so far, in order. */
    public List<JsonObject> receivedEntries() {
        synchronized (entries) {
            return new ArrayList<>(entries);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "{\"status\":\"error\",\"message\":\"POST only\"}");
            } else if (path.equals("/api/app_cdo_open_insert_test")) {
                JsonArray posted = entriesOf(readBody(exchange));
                if (posted == null) {
                    reply(exchange, 400, "{\"status\":\"error\",\"message\":\"entries missing\"}");
                    return;
                }
                for (JsonElement entry : posted) {
                    if (entry.isJsonObject()) {
                        entries.add(entry.getAsJsonObject());
                    }
                }
                reply(exchange, 200, "{\"status\":\"success\",\"message\":\"" + posted.size() + " entries inserted\"}");
            } else if (path.equals("/api/cdo_sdk_version_app_and_version_wise")) {
                readBody(exchange);
                reply(exchange, 200, "{\"status\":\"success\",\"message\":\"version saved\"}");
            } else {
                reply(exchange, 404, "{\"status\":\"error\",\"message\":\"not found\"}");
            }
        } finally {
            exchange.close();
        }
    }

    private static JsonArray entriesOf(String body) {
        try {
            JsonElement root = JsonParser.parseString(body);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonElement posted = root.getAsJsonObject().get("entries");
            return posted != null && posted.isJsonArray() ? posted.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
