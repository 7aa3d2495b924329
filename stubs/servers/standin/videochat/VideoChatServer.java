// Stand-in for the video-chat backend that de.eltavan.empathy.sdk.EmpathySDK reaches under the app setting empathyBackendUrl: a small HTTP server on 127.0.0.1 that keeps agent groups, queues, pre-surveys, PINs and calls, and serves the call page.
package standin.videochat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@code /AppFrontendService.svc/GetGroupStatus}, {@code SetPreSurveyData},
 * {@code ConnectToNextAgentByGroup} and {@code ConnectToAgentByPin} answer as the SDK reads them,
 * from the groups, agents and PINs set up here; every call needs the tenant hash. A connection
 * gives a call on {@code /call/<id>}: the page the SDK loads, which talks to the app's bridge
 * ({@code EmpathySDK}) and to {@code /call/<id>/events} (messages for the customer, taken once)
 * and {@code /call/<id>/customer} (messages from the customer). An agent who takes a call
 * announces itself with CoreMessage.AnswerConfigCustomerVideo; {@link #agentSays} adds a chat text.
 */
public class VideoChatServer {

    public static final String TENANT = "kundencenter-tenant";

    /** The agents of one group. */
    public static class Group {
        public final List<String> readyAgents = Collections.synchronizedList(new ArrayList<>());
        public int busy;
        public final List<Call> queue = Collections.synchronizedList(new ArrayList<>());
    }

    /** One connection of a customer to an agent. */
    public static class Call {
        public final String id = UUID.randomUUID().toString();
        public final String group;
        public String agent;
        public final List<JsonObject> toCustomer = Collections.synchronizedList(new ArrayList<>());
        public final List<JsonObject> fromCustomer = Collections.synchronizedList(new ArrayList<>());

        Call(String group) {
            this.group = group;
        }
    }

    private HttpServer server;
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    /** PIN to agent; an agent named here need not be ready. */
    private final Map<String, String> pins = new ConcurrentHashMap<>();
    private final List<String> expiredPins = Collections.synchronizedList(new ArrayList<>());
    /** Pre-survey data by the Guid handed out for it. */
    public final Map<String, Map<String, String>> surveys = new ConcurrentHashMap<>();
    public final Map<String, Call> calls = new ConcurrentHashMap<>();
    /** Every request path with its query, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/AppFrontendService.svc/", this::frontend);
        server.createContext("/call/", this::call);
        server.createContext("/agents/", this::agentImage);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The URL the app is configured with (app setting empathyBackendUrl). */
    public String backendUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Group group(String groupHash) {
        return groups.computeIfAbsent(groupHash, g -> new Group());
    }

    /** Puts an agent online and ready in a group. */
    public void agentReady(String groupHash, String agent) {
        group(groupHash).readyAgents.add(agent);
    }

    public void pin(String pin, String agent) {
        pins.put(pin, agent);
    }

    public void expirePin(String pin) {
        expiredPins.add(pin);
    }

    private final List<Call> order = Collections.synchronizedList(new ArrayList<>());

    /** The call opened last, or null. */
    public Call lastCall() {
        synchronized (order) {
            return order.isEmpty() ? null : order.get(order.size() - 1);
        }
    }

    /** Lets the agent of a call write to the customer. */
    public void agentSays(Call call, String text) {
        call.toCustomer.add(message("ChatMessage.Text", call.agent, text, call.agent));
    }

    // ---- frontend service ----

    private void frontend(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        requests.add(name + "?" + ex.getRequestURI().getRawQuery());
        if (!TENANT.equals(q.get("tenantHash"))) {
            send(ex, 403, "application/json", "{\"ErrorMessage\":\"err:UnknownTenant\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        switch (name) {
            case "GetGroupStatus": {
                Group g = group(q.getOrDefault("groupHash", ""));
                int ready = g.readyAgents.size();
                answer.addProperty("AgentsOnline", ready + g.busy);
                answer.addProperty("AgentsBusy", g.busy);
                answer.addProperty("AgentsReady", ready);
                answer.addProperty("QueueSize", g.queue.size());
                // two minutes a waiting customer when nobody is ready
                answer.addProperty("EstimatedWaitingTime", ready > 0 ? 0 : g.queue.size() * 120);
                break;
            }
            case "SetPreSurveyData": {
                String json = new String(Base64.getUrlDecoder().decode(q.getOrDefault("surveyData", "")), StandardCharsets.UTF_8);
                Map<String, String> data = new HashMap<>();
                JsonObject o = JsonParser.parseString(json).getAsJsonObject();
                for (String key : o.keySet()) data.put(key, o.get(key).getAsString());
                String guid = UUID.randomUUID().toString();
                surveys.put(guid, data);
                answer.addProperty("Guid", guid);
                break;
            }
            case "ConnectToNextAgentByGroup": {
                Call call = open(q.getOrDefault("groupHash", ""), null);
                answer.addProperty("Url", callUrl(call));
                answer.addProperty("ErrorMessage", "");
                break;
            }
            case "ConnectToAgentByPin": {
                String pin = q.getOrDefault("pin", "");
                String agent = pins.get(pin);
                String error = agent == null ? "err:InvalidPin" : expiredPins.contains(pin) ? "err:PinExpired" : "";
                if (error.isEmpty() && !readyAnywhere(agent)) error = "err:AgentOffline";
                if (error.isEmpty()) {
                    Call call = open(groupOf(agent), agent);
                    answer.addProperty("Url", callUrl(call));
                } else {
                    answer.addProperty("Url", "");
                }
                answer.addProperty("ErrorMessage", error);
                break;
            }
            default:
                send(ex, 404, "application/json", "{}");
                return;
        }
        send(ex, 200, "application/json", answer.toString());
    }

    private boolean readyAnywhere(String agent) {
        for (Group g : groups.values()) if (g.readyAgents.contains(agent)) return true;
        return false;
    }

    private String groupOf(String agent) {
        for (Map.Entry<String, Group> e : groups.entrySet()) if (e.getValue().readyAgents.contains(agent)) return e.getKey();
        return "";
    }

    /** Hands the call to the given or the next ready agent, else queues it. */
    private Call open(String groupHash, String agent) {
        Group g = group(groupHash);
        Call call = new Call(groupHash);
        calls.put(call.id, call);
        order.add(call);
        synchronized (g.readyAgents) {
            if (agent == null && !g.readyAgents.isEmpty()) agent = g.readyAgents.get(0);
            if (agent != null && g.readyAgents.remove(agent)) {
                g.busy++;
                take(call, agent);
                return call;
            }
        }
        g.queue.add(call);
        call.toCustomer.add(message("QueueMessage.WaitingTime", null, String.valueOf(g.queue.size()), String.valueOf(g.queue.size() * 120)));
        return call;
    }

    private void take(Call call, String agent) {
        call.agent = agent;
        // image URL, -, break message, -, -, video mode, audio mode, -, agent name, -, camera switchable
        call.toCustomer.add(message("CoreMessage.AnswerConfigCustomerVideo", agent,
                ":" + server.getAddress().getPort() + "/agents/" + agent + ".png", "", "The agent is on a short break.", "", "", "On", "On", "", agent, "", "true"));
    }

    private String callUrl(Call call) {
        return backendUrl() + "call/" + call.id + "?connectionType=GroupConnect";
    }

    private static JsonObject message(String id, String sender, String... parameters) {
        JsonObject m = new JsonObject();
        m.addProperty("Id", id);
        m.addProperty("SenderId", sender == null ? "server" : sender);
        m.addProperty("Timestamp", System.currentTimeMillis());
        JsonObject flags = new JsonObject();
        flags.addProperty("Log", false);
        flags.addProperty("LogLevel", 0);
        flags.addProperty("Type", 0);
        m.add("Flags", flags);
        JsonArray params = new JsonArray();
        for (String p : parameters) params.add(p);
        m.add("Parameters", params);
        return m;
    }

    // ---- the call ----

    private void call(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        Call call = parts.length > 2 ? calls.get(parts[2]) : null;
        if (call == null) {
            send(ex, 404, "text/plain", "no such call");
            return;
        }
        String what = parts.length > 3 ? parts[3] : "";
        switch (what) {
            case "events": {
                JsonArray list = new JsonArray();
                synchronized (call.toCustomer) {
                    for (JsonObject m : call.toCustomer) list.add(m);
                    call.toCustomer.clear();
                }
                send(ex, 200, "application/json", list.toString());
                break;
            }
            case "customer": {
                String body = read(ex.getRequestBody());
                call.fromCustomer.add(JsonParser.parseString(body).getAsJsonObject());
                send(ex, 200, "application/json", "{}");
                break;
            }
            default:
                send(ex, 200, "text/html", page(call));
        }
    }

    /** The call page: it relays messages between the app's bridge and this server. */
    private static String page(Call call) {
        String base = "/call/" + call.id;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Video chat</title></head><body>"
                + "<p id=\"status\">Connecting to an agent</p>"
                + "<script>"
                + "var CallPage={deliverMessage:function(json){fetch('" + base + "/customer',{method:'POST',body:json});}};"
                + "EmpathySDK.init('CallPage','" + call.id + "');"
                + "function poll(){fetch('" + base + "/events').then(function(r){return r.json();}).then(function(list){"
                + "list.forEach(function(m){if(m.Id=='CoreMessage.AnswerConfigCustomerVideo'){document.getElementById('status').textContent='Connected';}"
                + "EmpathySDK.deliverMessage(JSON.stringify(m));});setTimeout(poll,1000);});}"
                + "poll();"
                + "</script></body></html>";
    }

    /** An agent's picture: a one-colour PNG. */
    private void agentImage(HttpExchange ex) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xE2, 0x00, 0x74));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    // ---- helpers ----

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
