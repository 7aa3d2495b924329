// Stand-in for the mobile network's token service (ITS) on 127.0.0.1: the network knows the SIM a request comes over; here the server is told the identifier token of the device's SIM.
package standin.its;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * GET {@code /its/?followURL=<url>}: 302 to {@code <url>?dt-id=<token>} for the SIM's identifier
 * token; without a SIM on the mobile network ({@link #simToken} null) 403.
 */
public class ItsServer {

    /** The identifier token of the SIM the requests come over; null: not over the mobile network. */
    public volatile String simToken;
    private HttpServer server;

    public ItsServer(String simToken) {
        this.simToken = simToken;
    }

    public ItsServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/its/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL that the app is pointed at (its setting itsUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/its/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String follow = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("followURL=")) {
                follow = URLDecoder.decode(pair.substring("followURL=".length()), StandardCharsets.UTF_8);
            }
        }
        String token = simToken;
        if (follow == null || token == null) {
            exchange.sendResponseHeaders(403, -1);
        } else {
            exchange.getResponseHeaders().add("Location", follow + (follow.contains("?") ? "&" : "?")
                    + "dt-id=" + URLEncoder.encode(token, StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(302, -1);
        }
        exchange.close();
    }
}
