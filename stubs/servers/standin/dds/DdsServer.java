// Stand-in for the customer backend (DDS) that the app reaches under AppProperties.getBackendBaseUrl(): a small HTTP server on 127.0.0.1 whose answers are computed from a customer data file (customer.json) and the requests before them.
package standin.dds;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend's base path is {@code /v2}. Sessions are cookies: {@code POST login} opens one
 * (anonymous, or for the customer whose access token it gets), {@code POST logout} closes it; the
 * app's {@code KC_ACCESSTOKEN} cookie also identifies the customer. Customer data is answered
 * only to a customer; others get 401. Every request is recorded, so tests can check what the app
 * asked for. Routes are registered in {@link #routes}; CustomerCentreRoutes adds its own there.
 */
public class DdsServer {

    public static final String DEFAULT_DATA = "stubs/servers/standin/dds/customer.json";
    public static final String SESSION_COOKIE = "DDS_SESSION";

    /** One request as the server saw it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> cookies;
        Session session;

        Request(String method, String path, Map<String, String> params, Map<String, String> cookies) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.cookies = cookies;
        }

        public boolean isCustomer() {
            return session != null && session.customer;
        }
    }

    /** A login session. */
    public static class Session {
        public final String id;
        public final boolean customer;

        Session(String id, boolean customer) {
            this.id = id;
            this.customer = customer;
        }
    }

    /** A route's answer: status, JSON body, cookies to set. */
    public static class Reply {
        final int status;
        final JsonElement body;
        final List<String> setCookies = new ArrayList<>();

        public Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    public interface Route {
        Reply handle(Request request);
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    /** "METHOD path" (path below /v2) to its handler. */
    protected final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer server;

    public DdsServer() throws IOException {
        this(Paths.get(DEFAULT_DATA));
    }

    public DdsServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        routes.put("GET discovery", this::discovery);
        routes.put("POST login", this::login);
        routes.put("POST logout", this::logout);
        routes.put("GET contracts", customerOnly(r -> ok(contractResult())));
        routes.put("GET consumptionsAndCosts", customerOnly(r -> ok(consumptionsAndCosts())));
        routes.put("GET consumptionAndPassOffersWithoutLogin", customerOnly(r -> ok(consumptionForSim())));
        new CustomerCentreRoutes(this).register();
        contactRoutes();
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one). */
    public DdsServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v2/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL that the app is pointed at (AppProperties key backendBaseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v2";
    }

    /** The data the answers come from; changes take effect on the next request. */
    public JsonObject data() {
        return data;
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The paths requested so far, in order, e.g. "GET discovery". */
    public synchronized List<String> requestedPaths() {
        List<String> paths = new ArrayList<>();
        for (Request request : requests) {
            paths.add(request.method + " " + request.path);
        }
        return paths;
    }

    // ---- routes

    private Reply discovery(Request request) {
        JsonObject discovery = data.getAsJsonObject("discovery");
        JsonObject result = new JsonObject();
        result.addProperty("useITS", discovery.get("useITS").getAsString());
        JsonArray properties = new JsonArray();
        for (Map.Entry<String, JsonElement> property : discovery.getAsJsonObject("properties").entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("key", property.getKey());
            item.addProperty("value", property.getValue().getAsString());
            properties.add(item);
        }
        result.add("propertyList", properties);
        JsonObject versionCheck = new JsonObject();
        versionCheck.addProperty("informationMode", informationMode(request.cookies.get("APP_VERSION")));
        versionCheck.addProperty("headline", "Neue Version");
        versionCheck.addProperty("textbody", "Eine neue Version der App ist verfügbar.");
        result.add("versionCheck", versionCheck);
        addMaintenance(result);
        return ok(result);
    }

    /** 0 no update, 1 optional update, 2 critical update, 3 no more support; from the app's version cookie. */
    private int informationMode(String appVersion) {
        if (appVersion == null) {
            return 0;
        }
        JsonObject versions = data.getAsJsonObject("versions");
        if (compareVersions(appVersion, versions.get("unsupportedBelow").getAsString()) < 0) {
            return 3;
        }
        if (compareVersions(appVersion, versions.get("minimum").getAsString()) < 0) {
            return 2;
        }
        if (compareVersions(appVersion, versions.get("latest").getAsString()) < 0) {
            return 1;
        }
        return 0;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int xi = i < x.length ? Integer.parseInt(x[i]) : 0;
            int yi = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (xi != yi) {
                return Integer.compare(xi, yi);
            }
        }
        return 0;
    }

    /** While the data has a maintenance text, every answer carries the app's maintenance entry. */
    private void addMaintenance(JsonObject result) {
        JsonElement text = data.getAsJsonObject("discovery").get("maintenance");
        if (text != null && !text.isJsonNull()) {
            JsonObject maintenance = new JsonObject();
            maintenance.addProperty("id", "kcapp");
            maintenance.addProperty("enabled", true);
            maintenance.addProperty("heading", "Wartungsarbeiten");
            maintenance.addProperty("text", text.getAsString());
            JsonArray list = new JsonArray();
            list.add(maintenance);
            result.add("maintenanceList", list);
        }
    }

    private Reply login(Request request) {
        String type = request.params.getOrDefault("type", "");
        boolean customer;
        if ("anonymous".equals(type)) {
            customer = false;
        } else if (isCustomerToken(request.params.get("token"))) {
            customer = true;
        } else {
            return error(401, "LOGIN_FAILED", "Anmeldung fehlgeschlagen");
        }
        Session session = new Session(UUID.randomUUID().toString(), customer);
        sessions.put(session.id, session);
        JsonObject result = new JsonObject();
        result.addProperty("sessionID", session.id);
        if (customer) {
            result.addProperty("email", data.getAsJsonObject("customer").get("name").getAsString());
        }
        Reply reply = ok(result);
        reply.setCookies.add(SESSION_COOKIE + "=" + session.id + "; Path=/");
        return reply;
    }

    /** Ends every session, as sessions time out on the server; their next request gets 401. */
    public void expireSessions() {
        sessions.clear();
    }

    /** A session cookie that names no session (any more), outside login, discovery and logout. */
    private boolean sessionExpired(Request request, String sessionId) {
        return sessionId != null && !sessionId.isEmpty() && request.session == null && !opensOrEndsSession(request);
    }

    private static boolean opensOrEndsSession(Request request) {
        return request.path.equals("login") || request.path.equals("discovery") || request.path.equals("logout");
    }

    private Reply logout(Request request) {
        if (request.session != null) {
            sessions.remove(request.session.id);
        }
        Reply reply = ok(new JsonObject());
        reply.setCookies.add(SESSION_COOKIE + "=; Path=/; Max-Age=0");
        return reply;
    }

    private JsonObject contractResult() {
        JsonObject result = new JsonObject();
        result.add("contracts", customerContracts());
        result.addProperty("loginTOID", data.getAsJsonObject("customer").get("customerNumber").getAsString());
        result.addProperty("master", data.getAsJsonObject("customer").get("master").getAsBoolean());
        return result;
    }

    private JsonObject consumptionsAndCosts() {
        JsonObject result = new JsonObject();
        result.add("consumptionsAndCosts", customerContracts());
        return result;
    }

    /** The SIM user's contract (the customer's first mobile one): its data consumption, balance and pass offers. */
    private JsonObject consumptionForSim() {
        JsonObject data = new JsonObject();
        for (JsonElement element : customerContracts()) {
            JsonObject contract = element.getAsJsonObject();
            if (!"mobile".equals(contract.getAsJsonObject("key").get("contractSource").getAsString())) {
                continue;
            }
            data.addProperty("msisdn", contract.get("phoneNumber").getAsString());
            data.addProperty("displayPhoneNumber", contract.get("displayPhoneNumber").getAsString());
            data.addProperty("customerSegment", contract.get("invoiceType").getAsString());
            for (JsonElement consumption : contract.getAsJsonArray("consumption")) {
                if ("data".equals(consumption.getAsJsonObject().get("kind").getAsString())) {
                    data.add("consumption", consumption);
                    break;
                }
            }
            data.add("prepaidBalance", contract.get("prepaidBalance"));
            data.add("passOfferListNew", contract.get("passOfferListNew"));
            break;
        }
        JsonObject result = new JsonObject();
        result.add("consumptionData", data);
        return result;
    }

    protected JsonArray customerContracts() {
        return CustomerCentreRoutes.withFundsState(data.getAsJsonObject("customer").getAsJsonArray("contracts").deepCopy());
    }

    private String customerToken() {
        return data.getAsJsonObject("customer").get("accessToken").getAsString();
    }

    // ---- part login: the customer's tokens also come from the sign-in stand-in (OpenIdServer)

    private java.util.function.Predicate<String> signInTokens = token -> false;
    private java.util.function.Predicate<String> runOutSignInTokens = token -> false;

    /** Also takes the access tokens that the check accepts (the sign-in server's valid tokens). */
    public DdsServer acceptSignInTokens(java.util.function.Predicate<String> check) {
        signInTokens = check;
        return this;
    }

    /** Answers 419 (reauthentication required) to the access tokens that the check names as run out (the sign-in server's). */
    public DdsServer renewRunOutSignInTokens(java.util.function.Predicate<String> runOut) {
        runOutSignInTokens = runOut;
        return this;
    }

    /** The app's access token has run out (its session, if any, still stands), outside login, discovery and logout. */
    private boolean accessTokenRunOut(Request request) {
        return runOutSignInTokens.test(request.cookies.get("KC_ACCESSTOKEN")) && !opensOrEndsSession(request);
    }

    private boolean isCustomerToken(String token) {
        return customerToken().equals(token) || (token != null && signInTokens.test(token));
    }

    // ---- contact (magic button): channel infos, channel registration and the text chat with its agent side; the in-app browser's targets

    /** Channel registrations so far, each as its form fields. */
    public final List<Map<String, String>> registrations = new ArrayList<>();
    /** Text chats by session ("" without one): their transcript lines and state. */
    private final Map<String, Chat> chats = new ConcurrentHashMap<>();

    private static class Chat {
        final List<String[]> transcript = new ArrayList<>();
        final long started = System.currentTimeMillis();
        String state = "CONNECTED";
        final String customer;

        Chat(String customer) {
            this.customer = customer;
        }

        void add(String type, String name, String text, String user) {
            transcript.add(new String[]{type, name, text, String.valueOf((System.currentTimeMillis() - started) / 1000), user});
        }
    }

    private void contactRoutes() {
        routes.put("GET magicButton/getChannelInfos", this::channelInfos);
        routes.put("POST magicButton/registerChannel", this::registerChannel);
        routes.put("POST magicButton/startChat", this::startChat);
        // while the data's magicButton has a messageRefusal, the chat refuses each message with that text
        routes.put("POST magicButton/sendMessage", r -> magicButton().has("messageRefusal")
                ? error(200, "SENDMSG001", magicButton().get("messageRefusal").getAsString()) : chatReply(r, chat -> {
            chat.add("Message.Text", chat.customer, r.params.get("message"), "CLIENT");
            String agent = magicButton().get("agentName").getAsString();
            chat.add("Message.Text", agent, magicButton().get("agentAnswer").getAsString() + " " + r.params.get("message"), "AGENT");
        }));
        routes.put("GET magicButton/refresh", r -> chatReply(r, chat -> { }));
        routes.put("POST magicButton/startTyping", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("chatTypingLatency", "3000");
            return chats.containsKey(chatKey(r)) ? ok(result) : error(400, "DISCON000", "Kein Chat");
        });
        routes.put("POST magicButton/stopTyping", r -> chats.containsKey(chatKey(r)) ? ok(new JsonObject()) : error(400, "DISCON000", "Kein Chat"));
        routes.put("GET externalContentAndSSO", this::externalContent);
        // the dashboard's marketing teasers: the addresses of the teaser documents the data lists
        routes.put("GET teasers", r -> {
            JsonObject result = new JsonObject();
            result.add("teaserList", data.has("teasers") ? data.get("teasers") : new JsonArray());
            return ok(result);
        });
        routes.put("POST magicButton/endChat", r -> chatReply(r, chat -> {
            chat.add("Notice.Left", chat.customer, "", "CLIENT");
            chat.state = "DISCONNECTED";
        }));
    }

    /** The web page of a target of the in-app browser, with the addresses it must not leave for. */
    private Reply externalContent(Request request) {
        JsonObject targets = data.getAsJsonObject("webTargets");
        String targetId = request.params.get("targetId");
        if (targetId == null || !targets.has(targetId)) {
            return error(400, "EXTCONT001", "Unbekanntes Ziel");
        }
        JsonObject result = new JsonObject();
        result.addProperty("targetId", targetId);
        result.addProperty("targetUrl", targets.get(targetId).getAsString());
        result.addProperty("displayOptions", "");
        JsonArray blackList = new JsonArray();
        for (JsonElement pattern : data.getAsJsonArray("webBlacklist")) {
            JsonObject item = new JsonObject();
            item.add("uriPattern", pattern);
            blackList.add(item);
        }
        result.add("blackList", blackList);
        return ok(result);
    }

    private JsonObject magicButton() {
        return data.getAsJsonObject("magicButton");
    }

    /** The channels the app implements, each with the state and message the topic has for it; an unknown topic has none open. */
    private Reply channelInfos(Request request) {
        JsonObject topic = magicButton().getAsJsonObject("topics").getAsJsonObject(request.params.get("topic") + "/" + request.params.get("subtopic"));
        JsonArray channels = new JsonArray();
        for (String name : request.params.getOrDefault("implementedChannels", "").split(",")) {
            JsonObject channel = new JsonObject();
            channel.addProperty("name", name);
            JsonElement message = topic != null ? topic.get(name) : null;
            channel.addProperty("state", message != null ? 1 : 0);
            channel.addProperty("message", message != null ? message.getAsString() : "");
            channels.add(channel);
        }
        JsonObject result = new JsonObject();
        result.add("channels", channels);
        return ok(result);
    }

    private Reply registerChannel(Request request) {
        JsonObject topic = magicButton().getAsJsonObject("topics").getAsJsonObject(request.params.get("topic") + "/" + request.params.get("subtopic"));
        String channel = request.params.get("channel");
        if (topic == null || !topic.has(channel)) {
            return error(400, "REGCHAN001", "Dieser Kontaktweg ist gerade nicht erreichbar.");
        }
        synchronized (this) {
            registrations.add(new HashMap<>(request.params));
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", true);
        if ("CALLIN".equals(channel)) {
            result.addProperty("callInServiceNumber", magicButton().get("callInServiceNumber").getAsString());
        }
        return ok(result);
    }

    private static String chatKey(Request request) {
        return request.session != null ? request.session.id : "";
    }

    private Reply startChat(Request request) {
        Chat chat = new Chat(request.params.getOrDefault("userDisplayName", ""));
        chat.add("Notice.Joined", magicButton().get("agentName").getAsString(), "", "AGENT");
        chats.put(chatKey(request), chat);
        JsonObject result = new JsonObject();
        result.addProperty("clientTimeZoneOffset", "0");
        return ok(result);
    }

    private Reply chatReply(Request request, java.util.function.Consumer<Chat> change) {
        Chat chat = chats.get(chatKey(request));
        if (chat == null || "DISCONNECTED".equals(chat.state) && !request.path.endsWith("refresh")) {
            return error(400, "DISCON000", "Der Chat ist beendet.");
        }
        JsonObject result = new JsonObject();
        synchronized (chat) {
            change.accept(chat);
            result.add("transcriptToShow", gson.toJsonTree(chat.transcript));
            result.addProperty("startedAt", java.time.Instant.ofEpochMilli(chat.started).toString().replaceAll("\\.\\d+Z$", "Z"));
            result.addProperty("chatIxnState", chat.state);
        }
        return ok(result);
    }

    /** The text chat's transcript for the session, as the app shows it (type, name, text, seconds, user). */
    public List<String[]> chatTranscript() {
        List<String[]> all = new ArrayList<>();
        for (Chat chat : chats.values()) {
            synchronized (chat) {
                all.addAll(chat.transcript);
            }
        }
        return all;
    }

    // ---- helpers for routes

    protected Route customerOnly(Route route) {
        return request -> request.isCustomer() ? route.handle(request) : error(401, "NOT_LOGGED_IN", "Bitte melden Sie sich an");
    }

    protected Reply ok(JsonObject body) {
        addMaintenance(body);
        return new Reply(200, body);
    }

    protected Reply error(int status, String code, String message) {
        JsonObject body = new JsonObject();
        JsonArray errors = new JsonArray();
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("headline", message);
        error.addProperty("endUserMessage", message);
        errors.add(error);
        body.add("errors", errors);
        return new Reply(status, body);
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        Request request = parse(exchange);
        String sessionId = request.cookies.get(SESSION_COOKIE);
        request.session = sessionId != null ? sessions.get(sessionId) : null;
        if (request.session == null && isCustomerToken(request.cookies.get("KC_ACCESSTOKEN"))) {
            request.session = new Session("access-token", true);
        }
        synchronized (this) {
            requests.add(request);
        }
        Route route = routes.get(request.method + " " + request.path);
        // a route ending in "/" takes the paths below it (path parameters)
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            if (route == null && entry.getKey().endsWith("/") && (request.method + " " + request.path).startsWith(entry.getKey())) {
                route = entry.getValue();
            }
        }
        Reply reply = route == null ? error(404, "NOT_FOUND", request.path)
                : sessionExpired(request, sessionId) ? error(401, "SESSION_EXPIRED", "Ihre Sitzung ist abgelaufen.")
                : accessTokenRunOut(request) ? error(419, "REAUTHENTICATION_REQUIRED", "Anmeldung abgelaufen")
                : route.handle(request);
        byte[] body = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        for (String cookie : reply.setCookies) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            parseQuery(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        Map<String, String> cookies = new HashMap<>();
        List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String pair : header.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
            }
        }
        String path = exchange.getRequestURI().getPath().substring("/v2/".length());
        return new Request(exchange.getRequestMethod(), path, params, cookies);
    }

    private static void parseQuery(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    /** Runs the server for the start command: {@code main [port]}. */
    public static void main(String[] args) throws IOException {
        DdsServer server = new DdsServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("DDS stand-in on " + server.baseUrl());
    }
}
