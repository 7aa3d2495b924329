// Stand-in for a Wi-Fi hotspot's captive portal (WISPr smart-client login) and the connectivity check behind it, on 127.0.0.1.
package seamlessconnectivity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GET {@value #CHECK_PATH}: 204 when the client is online (no portal, or logged in), else a 302 to
 * the portal page {@value #PORTAL_PATH}; both carry the WISPr redirect (MessageType 100,
 * ResponseCode 0, LoginURL). POST
 * {@value #LOGIN_PATH} (form UserName, Password): with the account's credentials the client is
 * logged in (MessageType 120, ResponseCode 50, LogoffURL), else 100 (login failed). GET
 * {@value #POLL_PATH}: the login state (MessageType 140). GET {@value #LOGOFF_PATH}: logs off
 * (MessageType 130, ResponseCode 150).
 */
public class HotspotPortalServer {

    public static final String CHECK_PATH = "/generate_204";
    public static final String PORTAL_PATH = "/wispr/portal";
    public static final String LOGIN_PATH = "/wispr/login";
    public static final String POLL_PATH = "/wispr/poll";
    public static final String LOGOFF_PATH = "/wispr/logoff";

    private final HttpServer mServer;
    private final String mUserName;
    private final String mPassword;
    private final List<String> mLoginAttempts = new ArrayList<>();
    private boolean mPortalActive;
    /**
     * One login flag serves every client here, whereas a hotspot keeps login state per device, so
     * a login from any client puts all of them online.
     */
    private boolean mLoggedIn;

    /**
     * A portal that asks for these credentials; with null ones there is no portal (always online).
     * @param port 0 for any free port
     */
    public HotspotPortalServer(int port, String userName, String password) throws IOException {
        mUserName = userName;
        mPassword = password;
        mPortalActive = userName != null;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext(CHECK_PATH, this::check);
        mServer.createContext(PORTAL_PATH, this::portal);
        mServer.createContext(LOGIN_PATH, this::login);
        mServer.createContext(POLL_PATH, this::poll);
        mServer.createContext(LOGOFF_PATH, this::logoff);
    }

    public HotspotPortalServer start() {
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    public String getUrl(String path) {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + path;
    }

    public synchronized boolean isLoggedIn() {
        return mLoggedIn;
    }

    /** The user names of all login attempts. */
    public synchronized List<String> getLoginAttempts() {
        return new ArrayList<>(mLoginAttempts);
    }

    private synchronized void check(HttpExchange exchange) throws IOException {
        if (!mPortalActive || mLoggedIn) {
            answer(exchange, 204, "");
        } else {
            // redirected to the portal page, which the redirect's body already carries
            exchange.getResponseHeaders().set("Location", getUrl(PORTAL_PATH));
            answer(exchange, 302, portalPage());
        }
    }

    private synchronized void portal(HttpExchange exchange) throws IOException {
        answer(exchange, 200, portalPage());
    }

    private String portalPage() {
        return "<html><body>Hotspot login<!--" + wispr("Redirect",
                "<AccessProcedure>1.0</AccessProcedure><AccessLocation>stand-in</AccessLocation>"
                        + "<LocationName>stand-in</LocationName><LoginURL>" + getUrl(LOGIN_PATH) + "</LoginURL>"
                        + "<AbortLoginURL>" + getUrl(LOGOFF_PATH) + "</AbortLoginURL>"
                        + "<MessageType>100</MessageType><ResponseCode>0</ResponseCode>") + "--></body></html>";
    }

    private synchronized void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (exchange.getRequestURI().getRawQuery() != null) {
            form.putAll(parseForm(exchange.getRequestURI().getRawQuery()));
        }
        mLoginAttempts.add(form.get("UserName"));
        mLoggedIn = mUserName != null && mUserName.equals(form.get("UserName")) && mPassword.equals(form.get("Password"));
        String reply = mLoggedIn
                ? "<MessageType>120</MessageType><ResponseCode>50</ResponseCode><ReplyMessage>Login succeeded</ReplyMessage>"
                + "<LogoffURL>" + getUrl(LOGOFF_PATH) + "</LogoffURL><RedirectionURL>" + getUrl(CHECK_PATH) + "</RedirectionURL>"
                : "<MessageType>120</MessageType><ResponseCode>100</ResponseCode><ReplyMessage>Login failed</ReplyMessage>";
        answer(exchange, 200, wispr("AuthenticationReply", reply));
    }

    private synchronized void poll(HttpExchange exchange) throws IOException {
        answer(exchange, 200, wispr("AuthenticationPollReply", "<MessageType>140</MessageType><ResponseCode>"
                + (mLoggedIn ? 50 : 100) + "</ResponseCode>"
                + (mLoggedIn ? "<LogoffURL>" + getUrl(LOGOFF_PATH) + "</LogoffURL>" : "")));
    }

    private synchronized void logoff(HttpExchange exchange) throws IOException {
        mLoggedIn = false;
        answer(exchange, 200, wispr("LogoffReply", "<MessageType>130</MessageType><ResponseCode>150</ResponseCode>"));
    }

    private static String wispr(String element, String content) {
        return "<WISPAccessGatewayParam xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
                + "xsi:noNamespaceSchemaLocation=\"http://www.acmewisp.com/WISPAccessGatewayParam.xsd\">"
                + "<" + element + ">" + content + "</" + element + "></WISPAccessGatewayParam>";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
