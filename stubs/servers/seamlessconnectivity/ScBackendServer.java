// Stand-in for the connectivity SDK's backend (remote settings, users and tokens, info messages, Wi-Fi predictions): a small HTTP server on 127.0.0.1 that keeps what it receives.
package seamlessconnectivity;

import com.google.gson.Gson;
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
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Serves, below {@code /}:
 * <ul>
 * <li>GET v4/settings/scsdk: the settings map as {"val": {...}}.</li>
 * <li>POST v4/users/requestToken {cid, cls, uid, rlm}: a token (JWT form, "exp" = now + the token
 * lifetime) as {"act": token} for the known client id and secret, else 401.</li>
 * <li>POST v4/users (the token as text): registers the user of an issued token, else 403.</li>
 * <li>PUT v4/users/device with Authorization: stores the device record of a valid token, else 403.</li>
 * <li>POST v4/info/message with Authorization: stores the message envelope, else 403.</li>
 * <li>POST v4/wifis/prediction with Authorization: the hotspots it holds within
 * {@link #PREDICTION_RADIUS_METERS} of the location, each with a week of hourly [score, confidence].</li>
 * </ul>
 * A token is valid when it was issued here and has not expired.
 */
public class ScBackendServer {

    public static final double PREDICTION_RADIUS_METERS = 1000;
    private static final int HOURS = 24;
    private static final String[] DAYS = {"u", "m", "t", "w", "r", "f", "s"};
    private static final double EARTH_RADIUS_METERS = 6371000;

    private final HttpServer mServer;
    private final String mClientId;
    private final String mClientSecret;
    private final Map<String, Object> mSettings = new HashMap<>();
    private final Set<String> mIssuedTokens = new HashSet<>();
    private final Set<String> mUsers = new HashSet<>();
    private final List<JsonObject> mDevices = new ArrayList<>();
    private final List<JsonObject> mMessages = new ArrayList<>();
    private final List<JsonObject> mTokenRequests = new ArrayList<>();
    private final List<JsonObject> mHotspots = new ArrayList<>();
    private final List<JsonObject> mPredictionRequests = new ArrayList<>();
    private final List<String> mRejected = new ArrayList<>();
    private long mTokenLifetimeSeconds = 3600;

    public ScBackendServer(int port, String clientId, String clientSecret) throws IOException {
        mClientId = clientId;
        mClientSecret = clientSecret;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
    }

    public ScBackendServer start() {
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public synchronized void putSetting(String key, Object value) {
        mSettings.put(key, value);
    }

    /** Tokens issued from now on expire after this many seconds (0 or less: already expired). */
    public synchronized void setTokenLifetimeSeconds(long seconds) {
        mTokenLifetimeSeconds = seconds;
    }

    /** Tokens issued so far are no longer accepted. */
    public synchronized void revokeTokens() {
        mIssuedTokens.clear();
    }

    public synchronized void addHotspot(String ssid, String bssid, double latitude, double longitude, int score) {
        JsonObject hotspot = new JsonObject();
        hotspot.addProperty("ssid", ssid);
        hotspot.addProperty("bssid", bssid);
        hotspot.addProperty("lat", latitude);
        hotspot.addProperty("lon", longitude);
        hotspot.addProperty("score", score);
        mHotspots.add(hotspot);
    }

    public synchronized List<JsonObject> getMessages() {
        return new ArrayList<>(mMessages);
    }

    public synchronized List<JsonObject> getPredictionRequests() {
        return new ArrayList<>(mPredictionRequests);
    }

    public synchronized List<JsonObject> getDevices() {
        return new ArrayList<>(mDevices);
    }

    public synchronized List<JsonObject> getTokenRequests() {
        return new ArrayList<>(mTokenRequests);
    }

    /** The paths of the requests it refused, e.g. "POST v4/info/message 403". */
    public synchronized List<String> getRejected() {
        return new ArrayList<>(mRejected);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String body = read(exchange.getRequestBody());
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if ("GET".equals(method) && path.equals("v4/settings/scsdk")) {
            JsonObject answer = new JsonObject();
            answer.add("val", new Gson().toJsonTree(mSettings));
            answer(exchange, 200, answer.toString());
        } else if ("POST".equals(method) && path.equals("v4/users/requestToken")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            mTokenRequests.add(request);
            if (!mClientId.equals(string(request, "cid")) || !mClientSecret.equals(string(request, "cls"))) {
                refuse(exchange, method, path, 401);
                return;
            }
            String issued = issueToken(string(request, "uid"));
            JsonObject answer = new JsonObject();
            answer.addProperty("act", issued);
            answer(exchange, 200, answer.toString());
        } else if ("POST".equals(method) && path.equals("v4/users")) {
            if (!mIssuedTokens.contains(body.trim())) {
                refuse(exchange, method, path, 403);
                return;
            }
            mUsers.add(body.trim());
            answer(exchange, 201, "");
        } else if (!isValid(token)) {
            refuse(exchange, method, path, 403);
        } else if ("PUT".equals(method) && path.equals("v4/users/device")) {
            mDevices.add(JsonParser.parseString(body).getAsJsonObject());
            answer(exchange, 200, "");
        } else if ("POST".equals(method) && path.equals("v4/info/message")) {
            mMessages.add(JsonParser.parseString(body).getAsJsonObject());
            answer(exchange, 200, "");
        } else if ("POST".equals(method) && path.equals("v4/wifis/prediction")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            mPredictionRequests.add(request);
            answer(exchange, 200, predictions(request).toString());
        } else {
            refuse(exchange, method, path, 404);
        }
    }

    private String issueToken(String uid) {
        long expiry = System.currentTimeMillis() / 1000 + mTokenLifetimeSeconds;
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8));
        String payload = encoder.encodeToString(("{\"sub\":\"" + uid + "\",\"exp\":" + expiry + "}").getBytes(StandardCharsets.UTF_8));
        String token = header + "." + payload + "." + encoder.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
        mIssuedTokens.add(token);
        return token;
    }

    private boolean isValid(String token) {
        if (token == null || !mIssuedTokens.contains(token)) {
            return false;
        }
        String payload = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
        long expiry = JsonParser.parseString(payload).getAsJsonObject().get("exp").getAsLong();
        return System.currentTimeMillis() / 1000 < expiry;
    }

    /** Request: {"loc": {"loc": GeoJSON point, "acy": meters}, "aid": id}. */
    private JsonArray predictions(JsonObject request) {
        // a GeoJSON point: coordinates [longitude, latitude]
        JsonArray coordinates = request.getAsJsonObject("loc").getAsJsonObject("loc").getAsJsonArray("coordinates");
        double latitude = coordinates.get(1).getAsDouble();
        double longitude = coordinates.get(0).getAsDouble();
        JsonArray answer = new JsonArray();
        for (JsonObject hotspot : mHotspots) {
            double hotspotLatitude = hotspot.get("lat").getAsDouble();
            double hotspotLongitude = hotspot.get("lon").getAsDouble();
            if (distance(latitude, longitude, hotspotLatitude, hotspotLongitude) > PREDICTION_RADIUS_METERS) {
                continue;
            }
            JsonObject week = new JsonObject();
            week.addProperty("sid", hotspot.get("ssid").getAsString());
            week.addProperty("bid", hotspot.get("bssid").getAsString());
            week.addProperty("id", "stand-in");
            week.addProperty("c", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            for (String day : DAYS) {
                JsonArray hours = new JsonArray();
                for (int hour = 0; hour < HOURS; hour++) {
                    JsonArray scoreAndConfidence = new JsonArray();
                    scoreAndConfidence.add(hotspot.get("score").getAsInt());
                    scoreAndConfidence.add(100);
                    hours.add(scoreAndConfidence);
                }
                week.add(day, hours);
            }
            JsonArray weeks = new JsonArray();
            weeks.add(week);
            JsonObject prediction = new JsonObject();
            prediction.addProperty("geoh", geohash(hotspotLatitude, hotspotLongitude));
            prediction.add("wpred", weeks);
            answer.add(prediction);
        }
        return answer;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(a));
    }

    private static String geohash(double latitude, double longitude) {
        return de.meldalio.collect.android.trigger.awareness.usecase.geohash.Geohash.geohashWithPrecision(latitude, longitude, 7);
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private void refuse(HttpExchange exchange, String method, String path, int code) throws IOException {
        mRejected.add(method + " " + path + " " + code);
        answer(exchange, code, "");
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
