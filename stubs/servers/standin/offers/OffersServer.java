// Stand-in for the offers service (messages and recommendations by placement, AppProperties.getMiyukiUrl()) and the marketing teasers' documents and images: a small HTTP server on 127.0.0.1 that answers from its data file (offers.json).
package standin.offers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * {@code GET /{placement}.json} answers the placement's offers ({@code count}, {@code offers}) as
 * {@code application/json; charset=utf-8}; an unknown placement is 404.
 * {@code GET /teasers/{key}.json} answers the teaser document of that key, its icon at
 * {@code /images/{id}.png}, a plain image in its colour.
 * Every path is recorded.
 */
public class OffersServer {

    public static final String DEFAULT_DATA = "stubs/servers/standin/offers/offers.json";

    private final JsonObject data;
    private final List<String> requestedPaths = new ArrayList<>();
    private HttpServer server;

    public OffersServer() throws IOException {
        this(Paths.get(DEFAULT_DATA));
    }

    public OffersServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one). */
    public OffersServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL that the app is pointed at (AppProperties key miyukiUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The data the answers come from; changes take effect on the next request. */
    public JsonObject data() {
        return data;
    }

    public synchronized List<String> requestedPaths() {
        return new ArrayList<>(requestedPaths);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (this) {
            requestedPaths.add(path);
        }
        String teaserKey = path.startsWith("/teasers/") ? path.substring(9).replaceFirst("\\.json$", "") : "";
        if (data.getAsJsonObject("teasers").has(teaserKey)) {
            JsonObject teaser = data.getAsJsonObject("teasers").getAsJsonObject(teaserKey).deepCopy();
            JsonObject icon = teaser.getAsJsonObject("icon").getAsJsonObject("sys");
            icon.addProperty("href", baseUrl() + "/images/" + icon.get("id").getAsString() + ".png");
            send(exchange, 200, "application/json", teaser.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/images/") && path.endsWith(".png")) {
            BufferedImage image = new BufferedImage(32, 16, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(0x3366CC));
            graphics.fillRect(0, 0, 32, 16);
            graphics.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
            return;
        }
        JsonObject placements = data.getAsJsonObject("placements");
        String name = path.substring(1).replaceFirst("\\.json$", "");
        if (path.endsWith(".json") && placements.has(name)) {
            JsonArray offers = placements.getAsJsonArray(name);
            JsonObject result = new JsonObject();
            result.addProperty("count", offers.size());
            result.add("offers", offers);
            send(exchange, 200, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server for the start command: {@code main [port]}. */
    public static void main(String[] args) throws IOException {
        OffersServer server = new OffersServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8093);
        System.out.println("Offers stand-in on " + server.baseUrl());
    }
}
