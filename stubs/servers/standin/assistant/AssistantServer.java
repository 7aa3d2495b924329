// Stand-in for the chat assistant's backends (config, assistant web API, logger, media) that the app reaches under AppProperties.requestDiasConfigUrl(): a small HTTP server on 127.0.0.1 that answers from a dialogue it holds and keeps each session.
package standin.assistant;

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
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths: {@code GET /config} (HTTP Basic) gives the configuration; the assistant web API is
 * {@code /va/}: {@code POST /va/?} with {@code {"command":...}}, {@code GET /va/isAlive}; the
 * logger is {@code /logger/} ({@code GET logSession}, {@code POST log}); media under
 * {@code /media/} and {@code /download/} (only with the session cookie). Every API call needs the configured Access-Token; every
 * call after {@code login} needs the Session-ID it gave. A user's words (or a quick reply) pick a
 * topic of the dialogue; a hand-over to an agent starts a live chat whose agent answers through
 * the polled {@code requestChatEvents}. Every command is recorded for tests.
 */
public class AssistantServer {

    public static final String USER = "kundencenter-app";
    public static final String PASSWORD = "kundencenter-app";
    public static final String ACCESS_TOKEN = "dias-access-token";

    /** One conversation, from login to logout. */
    public static class Session {
        public final String id = UUID.randomUUID().toString();
        public boolean open = true;
        public boolean liveChat;
        public String agent;
        public String processId;
        final Deque<JsonObject> agentEvents = new ArrayDeque<>();
    }

    private final Gson gson = new Gson();
    private HttpServer server;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    /** Every command body the web API received, in order. */
    public final List<JsonObject> commands = Collections.synchronizedList(new ArrayList<>());
    /** Every log message the logger received. */
    public final List<JsonObject> logs = Collections.synchronizedList(new ArrayList<>());
    /** Answer the web API with HTTP 503 while false (isAlive then says "maintenance"). */
    public volatile boolean alive = true;
    /** Sent to the app as encourage.encourageTimeout; 0 leaves the app's own default. */
    public volatile int encourageTimeoutMs = 0;
    public volatile int encourageMaxCount = 2;
    /** Delay of the polls the server asks for in live chat. */
    public volatile int pollMs = 500;

    private static AssistantServer shared;

    /** One server for the whole test run, started on a free port: the assistant binds its error logger once per process. */
    public static synchronized AssistantServer shared() throws IOException {
        if (shared == null) {
            shared = new AssistantServer();
            shared.start(0);
        }
        return shared;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config", this::config);
        server.createContext("/va/", this::webApi);
        server.createContext("/logger/", this::logger);
        server.createContext("/media/", this::media);
        server.createContext("/download/", this::download);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The URL the app is configured with (AppProperties diasConfigUrl). */
    public String configUrl() {
        return baseUrl() + "/config";
    }

    public List<String> commandNames() {
        List<String> names = new ArrayList<>();
        synchronized (commands) {
            for (JsonObject c : commands) names.add(c.get("command").getAsString());
        }
        return names;
    }

    public JsonObject lastCommand(String name) {
        synchronized (commands) {
            for (int i = commands.size() - 1; i >= 0; i--) {
                if (commands.get(i).get("command").getAsString().equals(name)) return commands.get(i);
            }
        }
        return null;
    }

    public Session session(String id) {
        return sessions.get(id);
    }

    /** Lets the agent of a running live chat write to the user. */
    public void agentSays(String sessionId, String text) {
        Session s = sessions.get(sessionId);
        synchronized (s.agentEvents) {
            s.agentEvents.add(agentText(s.agent, text));
        }
    }

    // ---- configuration ----

    private void config(HttpExchange ex) throws IOException {
        String expected = "Basic " + Base64.getEncoder().encodeToString((USER + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            send(ex, 401, "{\"error\":\"unauthorized\"}");
            return;
        }
        JsonObject c = new JsonObject();
        c.addProperty("vaApplicationUrl", baseUrl() + "/va/");
        c.addProperty("vaApplicationAccessToken", ACCESS_TOKEN);
        c.addProperty("mediaContentBaseUrl", baseUrl() + "/media");
        c.addProperty("downloadServiceBaseUrl", baseUrl() + "/download");
        c.addProperty("youTubeBaseUrl", "https://www.youtube.com/watch?v=");
        c.addProperty("logLevel", "ERROR");
        c.addProperty("logLogUrl", baseUrl() + "/logger");
        c.addProperty("logAccessToken", ACCESS_TOKEN);
        c.addProperty("logApplicationName", "Digitaler Assistent");
        c.addProperty("maxInputLength", 200);
        c.addProperty("enableClientIdGeneration", true);
        if (encourageTimeoutMs > 0) {
            JsonObject encourage = new JsonObject();
            encourage.addProperty("encourageTimeout", encourageTimeoutMs);
            encourage.addProperty("maxCount", encourageMaxCount);
            c.add("encourage", encourage);
        }
        send(ex, 200, gson.toJson(c));
    }

    // ---- assistant web API ----

    private void webApi(HttpExchange ex) throws IOException {
        if (!alive) {
            send(ex, 503, "{\"status\":\"maintenance\"}");
            return;
        }
        if (!ACCESS_TOKEN.equals(ex.getRequestHeaders().getFirst("Access-Token"))) {
            send(ex, 200, "{\"status\":403,\"isNewSession\":false,\"statusDescription\":\"wrong access token\"}");
            return;
        }
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod()) && path.endsWith("/isAlive")) {
            send(ex, 200, "{\"status\":\"success\"}");
            return;
        }
        JsonObject body = JsonParser.parseString(read(ex)).getAsJsonObject();
        commands.add(body);
        String command = body.get("command").getAsString();
        if ("login".equals(command)) {
            Session s = new Session();
            sessions.put(s.id, s);
            ex.getResponseHeaders().add("Set-Cookie", "DIAS_SESSION=" + s.id + "; Path=/");
            List<JsonObject> out = new ArrayList<>();
            out.add(text("Hallo, ich bin Ihr Digitaler Assistent. Wie kann ich Ihnen helfen?"));
            out.add(topics());
            send(ex, 200, answer(s, true, out));
            return;
        }
        Session s = sessions.get(String.valueOf(ex.getRequestHeaders().getFirst("Session-ID")));
        if (s == null || !s.open) {
            send(ex, 200, "{\"status\":440,\"isNewSession\":false,\"statusDescription\":\"session expired\"}");
            return;
        }
        send(ex, 200, answer(s, false, handle(s, command, body)));
    }

    private List<JsonObject> handle(Session s, String command, JsonObject body) {
        List<JsonObject> out = new ArrayList<>();
        switch (command) {
            case "textinput":
                if (s.liveChat) {
                    // the agent answers on the next poll
                    synchronized (s.agentEvents) {
                        s.agentEvents.add(typing(true));
                        s.agentEvents.add(agentText(s.agent, "Ich habe Ihre Nachricht erhalten: " + str(body, "text")));
                    }
                    return out;
                }
                return topic(s, str(body, "text"));
            case "reply":
                return topic(s, str(body, "identifier"));
            case "rating": {
                int value = body.get("val").getAsInt();
                out.add(text("Danke für Ihre Bewertung mit " + value + ("nps".equals(str(body, "type")) ? " Punkten." : " Sternen.")));
                JsonObject data = new JsonObject();
                data.addProperty("hint", "Was können wir besser machen?");
                data.addProperty("maxChars", 500);
                out.add(action("askForFeedback", data));
                return out;
            }
            case "feedback":
                out.add(text("Vielen Dank für Ihr Feedback."));
                return out;
            case "report":
                return out;
            case "encourage":
                out.add(text("Kann ich Ihnen sonst noch helfen?"));
                return out;
            case "logout":
                s.open = false;
                s.liveChat = false;
                return out;
            case "authorizationEnded":
                out.add(text("Sie sind angemeldet."));
                return out;
            case "requestChatEvents": {
                synchronized (s.agentEvents) {
                    while (!s.agentEvents.isEmpty()) out.add(s.agentEvents.poll());
                }
                if (s.liveChat) out.add(callback("requestChatEvents", s.processId, pollMs));
                return out;
            }
            case "chatTransferEnded":
                out.add(text("Willkommen zurück beim Digitalen Assistenten. Wie kann ich helfen?"));
                out.add(topics());
                return out;
            case "callback":
                s.processId = null;
                out.add(text("Der Leitungstest ist abgeschlossen: Ihre Leitung ist in Ordnung."));
                return out;
            default:
                out.add(action("presentErrorMsg", null, "Unbekanntes Kommando " + command));
                return out;
        }
    }

    /** Picks the dialogue's topic from the user's words or a quick reply's identifier. */
    private List<JsonObject> topic(Session s, String input) {
        String in = input.toLowerCase(Locale.GERMAN);
        List<JsonObject> out = new ArrayList<>();
        if (in.contains("rechnung")) {
            out.add(text("Ihre aktuelle Rechnung und die Erklärung dazu finden Sie hier."));
            JsonArray media = new JsonArray();
            media.add(media("PDF", "rechnung/aktuell.pdf", "Rechnung als PDF", "content"));
            media.add(media("PDF", "vertrag.pdf", "Vertrag als PDF", "backend"));
            media.add(media("URL", baseUrl() + "/media/rechnung-erklaert.html", "Rechnung erklärt", "content"));
            media.add(media("deeplink", "tsa://v2/rechnungen", "Rechnungen in der App", "content"));
            JsonObject data = new JsonObject();
            data.add("media", media);
            out.add(action("presentMediaList", data));
        } else if (in.contains("kontakt") || in.contains("hotline")) {
            out.add(text("So erreichen Sie uns:"));
            JsonArray contacts = new JsonArray();
            contacts.add(contact("hotline", "Hotline", "Rund um die Uhr erreichbar", "rechnung", "allgemein", "08001234567"));
            contacts.add(contact("chat", "Text-Chat", "Schreiben Sie uns", "rechnung", "allgemein", null));
            JsonObject data = new JsonObject();
            data.add("contacts", contacts);
            out.add(action("presentContacts", data));
        } else if (in.contains("berater") || in.contains("mensch") || in.contains("agent")) {
            s.liveChat = true;
            s.agent = "Erika Muster";
            s.processId = UUID.randomUUID().toString();
            out.add(text("Ich verbinde Sie mit einer Beraterin."));
            JsonObject started = new JsonObject();
            started.addProperty("state", "started");
            started.add("options", options("Live-Chat beenden", "endLiveChat"));
            out.add(action("presentLiveChatStateChanged", started));
            out.add(callback("requestChatEvents", s.processId, pollMs));
            synchronized (s.agentEvents) {
                JsonObject joined = new JsonObject();
                joined.addProperty("state", "ParticipantJoined");
                joined.addProperty("agentName", s.agent);
                s.agentEvents.add(action("presentLiveChatStateChanged", joined));
                s.agentEvents.add(agentText(s.agent, "Guten Tag, hier ist " + s.agent + ". Was kann ich für Sie tun?"));
            }
        } else if (in.equals("endlivechat")) {
            s.liveChat = false;
            JsonObject ended = new JsonObject();
            ended.addProperty("state", "ended");
            out.add(action("presentLiveChatStateChanged", ended));
            JsonObject left = new JsonObject();
            left.addProperty("command", "chatTransferEnded");
            JsonObject args = new JsonObject();
            args.addProperty("status", "ended");
            left.add("args", args);
            out.add(action("commandCallback", left));
        } else if (in.contains("leitung")) {
            s.processId = UUID.randomUUID().toString();
            JsonObject waiting = new JsonObject();
            waiting.addProperty("headlineText", "Bitte einen Moment Geduld");
            JsonArray paragraphs = new JsonArray();
            JsonObject p = new JsonObject();
            p.addProperty("content", "Ich prüfe Ihre Leitung.");
            paragraphs.add(p);
            waiting.add("paragraphs", paragraphs);
            waiting.add("options", options("Abbrechen", "cancelProcess"));
            out.add(action("presentWaiting", waiting));
            out.add(callback("callback", s.processId, pollMs));
        } else if (in.startsWith("tarif-")) {
            out.add(text("Der Tarif Mobil " + in.substring(6).toUpperCase(Locale.ROOT) + " ist vorgemerkt."));
        } else if (in.contains("tarif")) {
            JsonObject data = new JsonObject();
            data.addProperty("question", "Welcher Tarif interessiert Sie?");
            JsonArray tariffs = new JsonArray();
            for (String t : new String[] {"S", "M", "L", "XL", "XXL"}) tariffs.addAll(options("Mobil " + t, "tarif-" + t.toLowerCase(Locale.ROOT)));
            data.add("options", tariffs);
            out.add(action("selectOption", data));
        } else if (in.contains("bewert") || in.equals("rate")) {
            JsonObject data = new JsonObject();
            data.addProperty("type", in.contains("empfehl") ? "nps" : "star");
            data.addProperty("question", "Wie zufrieden sind Sie mit mir?");
            out.add(action("askForRating", data));
        } else if (in.contains("danke")) {
            out.add(text("Gern geschehen."));
            JsonObject data = new JsonObject();
            data.addProperty("sessionTimeout", 1500);
            out.add(action("commandEndIssue", data));
        } else if (in.contains("tschüss") || in.contains("ende")) {
            JsonObject ret = new JsonObject();
            ret.addProperty("status", "success");
            ret.addProperty("resolution", "given");
            JsonObject params = new JsonObject();
            params.addProperty("topic", "rechnung");
            ret.add("params", params);
            out.add(action("commandReturn", ret));
            JsonObject tag = new JsonObject();
            tag.addProperty("value", "abschied");
            out.add(action("commandWebtrekkTagging", tag));
            out.add(action("commandCloseSession", new JsonObject()));
        } else if (in.contains("hilfe")) {
            // a media link in the text, and a web address at its end
            JsonObject answer = text("Mehr dazu im {{link}} und unter www.example.de/hilfe");
            JsonArray media = new JsonArray();
            media.add(media("URL", baseUrl() + "/media/hilfe.html", "Hilfe-Center", "content"));
            answer.getAsJsonObject("data").getAsJsonArray("paragraphs").get(0).getAsJsonObject().add("media", media);
            out.add(answer);
        } else if (in.contains("störung")) {
            out.add(action("presentErrorMsg", null, "Der Dienst ist gerade gestört."));
        } else {
            out.add(text("Dazu weiß ich leider nichts. Wählen Sie bitte ein Thema."));
            out.add(topics());
        }
        return out;
    }

    // ---- building blocks of the answers ----

    private String answer(Session s, boolean isNew, List<JsonObject> actions) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 200);
        r.addProperty("isNewSession", isNew);
        r.addProperty("vaSessionId", s.id);
        JsonArray outputList = new JsonArray();
        if (!actions.isEmpty()) {
            JsonObject output = new JsonObject();
            output.addProperty("outputId", "out-" + commands.size());
            JsonArray a = new JsonArray();
            for (JsonObject o : actions) a.add(o);
            output.add("actions", a);
            outputList.add(output);
        }
        r.add("outputList", outputList);
        return gson.toJson(r);
    }

    private static JsonObject action(String name, JsonObject data) {
        return action(name, data, null);
    }

    private static JsonObject action(String name, JsonObject data, String content) {
        JsonObject a = new JsonObject();
        a.addProperty("action", name);
        if (data != null) a.add("data", data);
        if (content != null) a.addProperty("content", content);
        return a;
    }

    private static JsonObject text(String content) {
        JsonObject data = new JsonObject();
        JsonArray paragraphs = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("content", content);
        paragraphs.add(p);
        data.add("paragraphs", paragraphs);
        return action("presentSimpleTextAnswer", data);
    }

    private static JsonObject agentText(String agent, String content) {
        JsonObject a = text(content);
        a.getAsJsonObject("data").addProperty("by", agent);
        a.getAsJsonObject("data").addProperty("source", "agent");
        return a;
    }

    private static JsonObject typing(boolean typing) {
        JsonObject data = new JsonObject();
        data.addProperty("typing", typing);
        return action("presentAgentTyping", data);
    }

    private static JsonObject callback(String command, String processId, int timeout) {
        JsonObject data = new JsonObject();
        data.addProperty("command", command);
        data.addProperty("timeout", timeout);
        JsonObject args = new JsonObject();
        args.addProperty("processId", processId);
        data.add("args", args);
        return action("commandCallback", data);
    }

    private static JsonObject topics() {
        JsonObject data = new JsonObject();
        data.addProperty("question", "Worum geht es?");
        JsonArray options = options("Rechnung", "rechnung");
        options.addAll(options("Kontakt", "kontakt"));
        options.addAll(options("Berater", "berater"));
        options.addAll(options("Bewerten", "bewerten"));
        data.add("options", options);
        return action("selectOption", data);
    }

    private static JsonArray options(String content, String correspondingInput) {
        JsonArray options = new JsonArray();
        JsonObject o = new JsonObject();
        o.addProperty("content", content);
        o.addProperty("correspondingInput", correspondingInput);
        options.add(o);
        return options;
    }

    private static JsonObject media(String type, String url, String label, String source) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("url", url);
        m.addProperty("label", label);
        m.addProperty("source", source);
        return m;
    }

    private static JsonObject contact(String type, String title, String description, String topic, String subtopic, String phone) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("title", title);
        c.addProperty("description", description);
        c.addProperty("topic", topic);
        c.addProperty("subtopic", subtopic);
        if (phone != null) c.addProperty("relevantPhoneNumber", phone);
        return c;
    }

    // ---- logger and media ----

    private void logger(HttpExchange ex) throws IOException {
        if (!ACCESS_TOKEN.equals(ex.getRequestHeaders().getFirst("Access-Token"))) {
            send(ex, 403, "{\"status\":403}");
            return;
        }
        String path = ex.getRequestURI().getPath();
        if (path.endsWith("/logSession")) {
            send(ex, 200, "{\"logToken\":\"" + UUID.randomUUID() + "\"}");
        } else if (path.endsWith("/log")) {
            for (JsonElement e : JsonParser.parseString(read(ex)).getAsJsonArray()) logs.add(e.getAsJsonObject());
            send(ex, 200, "{\"status\":200}");
        } else {
            send(ex, 404, "{}");
        }
    }

    /** The download service hands a file only to a client that sends its session cookie. */
    private void download(HttpExchange ex) throws IOException {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie == null || !cookie.contains("DIAS_SESSION=")) {
            send(ex, 403, "{}");
            return;
        }
        media(ex);
    }

    private void media(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.endsWith(".pdf")) {
            ex.getResponseHeaders().add("Content-Type", "application/pdf");
            byte[] pdf = ("%PDF-1.4\n% " + name + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
            ex.sendResponseHeaders(200, pdf.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(pdf); }
        } else {
            ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            send(ex, 200, "<html><body><h1>" + name + "</h1></body></html>");
        }
    }

    // ---- plumbing ----

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String read(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (!ex.getResponseHeaders().containsKey("Content-Type")) {
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** Runs the server on the port given (default 8094) until killed. */
    public static void main(String[] args) throws IOException {
        AssistantServer s = new AssistantServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8094);
        System.out.println("assistant stand-in on " + s.configUrl());
    }
}
