// Stand-in for the messaging SDK's backends (events tracking, InfoFlash events, categories service): a small HTTP server on 127.0.0.1 that stores what it receives.
package zenleren;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Serves three paths:
 * <ul>
 * <li>{@value #SDK_EVENTS_PATH}: the SDK's event batches. Every event is stored; the answer reports
 * each as "success", and a registration event gets a new device id and API token.</li>
 * <li>{@value #INFOFLASH_EVENTS_PATH}: InfoFlash's events (client ids, categories, presentation mode),
 * stored the same way.</li>
 * <li>{@value #CATEGORIES_PATH}: GET lists the categories with the device's opt-in state; POST
 * {"action": "replace"|"remove", "categories": [ids]} opts the listed categories in (the others out),
 * or out.</li>
 * </ul>
 */
public class MessagingServer {
    public static final String SDK_EVENTS_PATH = "/xray/events/vendor/sdk/v1";
    public static final String INFOFLASH_EVENTS_PATH = "/xray/events/sdk/v1";
    public static final String CATEGORIES_PATH = "/xray/services/csi/v1/subscriptions/infoflash/device/categories";

    /** The SDK's registration event, answered with a new device id and API token. */
    public static final String REGISTRATION_EVENT = "d360_register";

    private final HttpServer mServer;
    private final List<JSONObject> mSdkEvents = new ArrayList<>();
    private final List<JSONObject> mInfoFlashEvents = new ArrayList<>();
    private final JSONArray mCategories;
    private Boolean mInfoFlashCapable;

    /**
     * @param port       0 for any free port
     * @param categories the categories the service knows: objects with name, id, optIn, alwaysOptIn
     */
    public MessagingServer(int port, JSONArray categories) throws IOException {
        mCategories = categories;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext(SDK_EVENTS_PATH, exchange -> answer(exchange, storeEvents(exchange, mSdkEvents)));
        mServer.createContext(INFOFLASH_EVENTS_PATH, exchange -> answer(exchange, storeEvents(exchange, mInfoFlashEvents)));
        mServer.createContext(CATEGORIES_PATH, this::categories);
    }

    public MessagingServer start() {
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + path;
    }

    public synchronized List<JSONObject> getSdkEvents() {
        return new ArrayList<>(mSdkEvents);
    }

    public synchronized List<JSONObject> getInfoFlashEvents() {
        return new ArrayList<>(mInfoFlashEvents);
    }

    public synchronized JSONArray getCategories() {
        return mCategories;
    }

    public synchronized Boolean getInfoFlashCapable() {
        return mInfoFlashCapable;
    }

    private synchronized String storeEvents(HttpExchange exchange, List<JSONObject> store) throws IOException {
        try {
            JSONArray events = new JSONObject(read(exchange)).getJSONArray("events");
            JSONArray statuses = new JSONArray();
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.getJSONObject(i);
                store.add(event);
                JSONObject status = new JSONObject().put("id", event.optString("id")).put("status", "success");
                if (REGISTRATION_EVENT.equals(event.optString("name"))) {
                    status.put("registration_data", new JSONObject()
                            .put("device_id", UUID.randomUUID().toString())
                            .put("api_token", UUID.randomUUID().toString()));
                }
                statuses.put(status);
            }
            return new JSONObject().put("events_status", statuses).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    private synchronized void categories(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            answer(exchange, mCategories.toString());
            return;
        }
        try {
            JSONObject update = new JSONObject(read(exchange));
            JSONArray ids = update.getJSONArray("categories");
            Set<String> listed = new HashSet<>();
            for (int i = 0; i < ids.length(); i++) {
                listed.add(ids.getString(i));
            }
            boolean replace = "replace".equals(update.getString("action"));
            for (int i = 0; i < mCategories.length(); i++) {
                JSONObject category = mCategories.getJSONObject(i);
                boolean isListed = listed.contains(category.getString("id"));
                if (category.optBoolean("alwaysOptIn")) {
                    continue;
                }
                if (replace) {
                    category.put("optIn", isListed);
                } else if (isListed) {
                    category.put("optIn", false);
                }
            }
            if (update.has("isInfoFlashCapable")) {
                mInfoFlashCapable = update.getBoolean("isInfoFlashCapable");
            }
            answer(exchange, "{}");
        } catch (JSONException e) {
            answer(exchange, null);
        }
    }

    private static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A null body answers 400 Bad Request. */
    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = (body == null ? "{\"error\":\"bad request\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 400 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
