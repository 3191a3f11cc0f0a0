// Stand-in for the app's own API server (not available): serves the start, home, loan list and
// event answers from api-data.json and the placeholder pictures under img/, on ApiConfig.BASE_URL.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.privator.ucyxkr.lvmi.util.ApiConfig;
import com.privator.ucyxkr.lvmi.util.UrlUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The API stand-in: every JSON answer is {"state": 1|0, "data": ...}; a request without a
 * required key answers state 0 with no data.
 */
public class ApiServer implements HttpHandler {

    private final JsonObject store;
    private final List<String> events = new ArrayList<>();
    private final ExecutorService executor;
    private final HttpServer server;

    private ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("api-data.json")) {
            if (in == null) {
                throw new IOException("api-data.json not on the classpath");
            }
            store = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        URI base = URI.create(ApiConfig.BASE_URL);
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort() != -1 ? base.getPort() : 80), 0);
        executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "api-stub");
                thread.setDaemon(true);
                return thread;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", this);
    }

    /**
     * Binds to the host and port of ApiConfig.BASE_URL and starts serving.
     */
    public static ApiServer start() throws IOException {
        ApiServer api = new ApiServer();
        api.server.start();
        return api;
    }

    /**
     * Stops at once and frees the port.
     */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The event lines recorded so far.
     */
    public List<String> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String api = UrlUtil.getApiPath();
            if (path.startsWith("/img/")) {
                sendImage(exchange, path.substring("/img/".length()));
            } else if (path.equals(api + UrlUtil.getStartPath())) {
                sendJson(exchange, start(query));
            } else if (path.equals(api + UrlUtil.getHomePath())) {
                sendJson(exchange, home(query));
            } else if (path.equals(api + UrlUtil.getLanDetailsPath())) {
                sendJson(exchange, loans(query));
            } else if (path.equals(api + UrlUtil.getEventPath())) {
                sendJson(exchange, event(query));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject start(Map<String, String> query) {
        String channel = query.get(UrlUtil.getIdKey());
        if (channel == null) {
            return answer(null);
        }
        JsonElement audition = store.getAsJsonObject("audition").get(channel);
        JsonObject data = new JsonObject();
        data.addProperty("isAudition", audition != null ? audition.getAsInt() : 1);
        return answer(data);
    }

    private JsonObject home(Map<String, String> query) {
        if (query.get(UrlUtil.getAppCodeKey()) == null) {
            return answer(null);
        }
        JsonObject data = new JsonObject();
        for (String list : new String[]{"banner", "recommend", "offer"}) {
            JsonArray products = new JsonArray();
            for (JsonElement id : store.getAsJsonArray(list)) {
                JsonObject product = product(id.getAsString());
                if (product != null) {
                    products.add(product);
                }
            }
            data.add(list, products);
        }
        return answer(data);
    }

    private JsonObject loans(Map<String, String> query) {
        if (query.get(UrlUtil.getAppCodeKey()) == null) {
            return answer(null);
        }
        String id = query.get(UrlUtil.getIdKey());
        JsonArray data = new JsonArray();
        if (id != null) {
            JsonObject product = product(id);
            if (product != null) {
                data.add(product);
            }
        } else {
            for (JsonElement product : store.getAsJsonArray("products")) {
                data.add(withLink(product.getAsJsonObject()));
            }
        }
        return answer(data);
    }

    private JsonObject event(Map<String, String> query) {
        String[] keys = {UrlUtil.getIdKey(), UrlUtil.getSubValueKey(), UrlUtil.getNameKey(), UrlUtil.getValueKey()};
        StringBuilder line = new StringBuilder("event");
        for (String key : keys) {
            if (query.get(key) == null) {
                return answer(null);
            }
            line.append(' ').append(key).append('=').append(query.get(key));
        }
        System.out.println(line);
        synchronized (events) {
            events.add(line.toString());
        }
        return answer(new JsonPrimitive(line.toString()));
    }

    /**
     * The product with that id, picture as a full link; null if there is none.
     */
    private JsonObject product(String id) {
        for (JsonElement product : store.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("id").getAsString().equals(id)) {
                return withLink(product.getAsJsonObject());
            }
        }
        return null;
    }

    private static JsonObject withLink(JsonObject product) {
        JsonObject copy = product.deepCopy();
        copy.addProperty("picLink", ApiConfig.BASE_URL + "/img/" + product.get("picLink").getAsString());
        return copy;
    }

    /**
     * State 1 with data, or state 0 without data when data is null.
     */
    private static JsonObject answer(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", data != null ? 1 : 0);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    /**
     * Query keys to their decoded values; keys given empty count as missing.
     */
    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String value = eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), "UTF-8") : "";
                if (!value.isEmpty()) {
                    query.put(URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, "UTF-8"), value);
                }
            }
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, JsonObject json) throws IOException {
        send(exchange, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendImage(HttpExchange exchange, String name) throws IOException {
        InputStream in = name.matches("[\\w-]+\\.png") ? ApiServer.class.getResourceAsStream("img/" + name) : null;
        if (in == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream image = in) {
            byte[] buffer = new byte[4096];
            for (int n; (n = image.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        send(exchange, "image/png", bytes.toByteArray());
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
