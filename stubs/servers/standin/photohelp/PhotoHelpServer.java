// Stand-in for the photo help's diagnosis server (web code check, app configuration) and its agent, who takes part in the live session over the MQTT broker, on 127.0.0.1.
package standin.photohelp;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * GET {@code /check/{webcode}}: for a web code the server holds, {@code status} 200 with the session
 * (app name and guid, customer token, the broker's address and the app's broker login); an unknown
 * code gets {@code status} 422. GET {@code /{appName}/api/appconfig/{appGuid}/{token}}: the drawing
 * configuration, for the session's token only. The agent logs in at the broker, listens on
 * {@code session/<guid>/agent/app/#}, answers a photo with the state {@code photo-received} and draws
 * on it ({@code cursorMove} states on {@code session/<guid>/customer/app/state}).
 */
public class PhotoHelpServer {

    public static final String APP_NAME = "fotohilfe";
    public static final String AGENT_USER = "agent";

    /** One session, opened by a web code. */
    public static class Session {
        public final String webcode;
        public final String guid = UUID.randomUUID().toString();
        public final String token = UUID.randomUUID().toString();
        public final String appUser;
        public final String appPassword = UUID.randomUUID().toString();
        /** Everything the app published to the agent: topic suffix and text. */
        public final List<String[]> received = new ArrayList<>();
        public volatile byte[] photo;

        Session(String webcode) {
            this.webcode = webcode;
            this.appUser = "app-" + webcode;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Session> sessions = new HashMap<>();
    private final String agentPassword = UUID.randomUUID().toString();
    private final Mosquitto broker;
    private MqttClient agent;
    private HttpServer server;

    /** Holds the given web codes; starts the broker with the app's and the agent's logins. */
    public PhotoHelpServer(String... webcodes) throws IOException, InterruptedException {
        Map<String, String> users = new HashMap<>();
        users.put(AGENT_USER, agentPassword);
        for (String webcode : webcodes) {
            Session session = new Session(webcode);
            sessions.put(webcode, session);
            users.put(session.appUser, session.appPassword);
        }
        broker = new Mosquitto(users);
    }

    public PhotoHelpServer start(int port) throws IOException, MqttException {
        agent = new MqttClient("ssl://127.0.0.1:" + broker.port, "agent-" + UUID.randomUUID(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(AGENT_USER);
        options.setPassword(agentPassword.toCharArray());
        agent.connect(options);
        for (Session session : sessions.values()) {
            agent.subscribe("session/" + session.guid + "/agent/app/#", 1, (topic, message) -> onAppMessage(session, topic, message));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() throws Exception {
        server.stop(0);
        try {
            agent.disconnectForcibly(0, 1000);
            agent.close();
        } catch (MqttException brokerAlreadyDown) {
            // the agent's connection went with the broker
        }
        broker.stop();
    }

    /** The base URL that the app is pointed at (its setting photoHelpUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Session session(String webcode) {
        return sessions.get(webcode);
    }

    /** Stops the broker, as when it goes down during a session. */
    public void stopBroker() throws InterruptedException {
        broker.stop();
    }

    /** The agent ends the session. */
    public void finish(Session session) throws MqttException {
        toApp(session, "{\"state\":\"finish\"}");
    }

    // ---- the agent

    private void onAppMessage(Session session, String topic, MqttMessage message) throws MqttException {
        String suffix = topic.substring(("session/" + session.guid + "/agent/app/" + APP_NAME).length());
        String text = new String(message.getPayload(), StandardCharsets.UTF_8);
        synchronized (session.received) {
            session.received.add(new String[] {suffix, text});
        }
        if (suffix.equals("/photo")) {
            session.photo = Base64.getDecoder().decode(text.substring(text.indexOf(',') + 1));
            toApp(session, "{\"state\":\"photo-received\"}");
            toApp(session, "{\"state\":\"cursor\",\"message\":{\"op\":\"cursorMove\",\"moves\":["
                    + "{\"dr\":true,\"x\":10,\"y\":10},{\"dr\":true,\"x\":60,\"y\":40},{\"dr\":false,\"x\":60,\"y\":40}]}}");
        }
    }

    private void toApp(Session session, String text) throws MqttException {
        agent.publish("session/" + session.guid + "/customer/app/state", text.getBytes(StandardCharsets.UTF_8), 1, false);
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        JsonObject body = new JsonObject();
        int status = 200;
        if (path.length == 2 && path[0].equals("check")) {
            Session session = sessions.get(path[1]);
            body.addProperty("status", session != null ? 200 : 422);
            body.addProperty("message", session != null ? "OK" : "webcode invalid");
            if (session != null) {
                body.add("options", options(session));
            }
        } else if (path.length == 5 && path[1].equals("api") && path[2].equals("appconfig")) {
            Session session = sessions.values().stream().filter(s -> s.guid.equals(path[3]) && s.token.equals(path[4])).findFirst().orElse(null);
            if (session == null || !path[0].equals(APP_NAME)) {
                status = 403;
                body.addProperty("status", 403);
            } else {
                body.addProperty("status", 200);
                body.add("config", drawConfig());
            }
        } else {
            status = 404;
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject options(Session session) {
        JsonObject mqtt = new JsonObject();
        mqtt.addProperty("hostname", "127.0.0.1");
        mqtt.addProperty("tcpPort", broker.port);
        mqtt.addProperty("wsPort", 0);
        mqtt.addProperty("useSSL", true);
        mqtt.addProperty("clientId", "app-" + session.guid);
        mqtt.addProperty("username", session.appUser);
        mqtt.addProperty("password", session.appPassword);
        JsonObject options = new JsonObject();
        options.addProperty("appName", APP_NAME);
        options.addProperty("appGuid", session.guid);
        options.addProperty("customerToken", session.token);
        options.addProperty("webcode", session.webcode);
        options.addProperty("link", baseUrl() + "/" + APP_NAME + "/" + session.guid);
        options.add("mqtt", mqtt);
        return options;
    }

    private static JsonObject drawConfig() {
        JsonObject agent = new JsonObject();
        agent.addProperty("enabled", true);
        agent.addProperty("customer_initialLineWidth", 4);
        agent.addProperty("mousemovesteps", 1);
        agent.addProperty("movedelay_ms", 20);
        JsonArray colors = new JsonArray();
        colors.add("#e20074");
        agent.add("colors", colors);
        agent.addProperty("defaultColorIndex", 0);
        JsonArray thickness = new JsonArray();
        thickness.add(4);
        agent.add("thickness", thickness);
        JsonObject params = new JsonObject();
        params.add("whiteboard_agent", agent);
        JsonObject config = new JsonObject();
        config.addProperty("mode", "draw");
        config.addProperty("protocolVersion", "1");
        config.add("params", params);
        return config;
    }
}
