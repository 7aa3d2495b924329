// Stand-in for the help-content server: serves the help config, each content version as a zip built from the folders it holds, plain files, and the help videos' data (title, description), behind Basic auth, on 127.0.0.1.
package helpcontent;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves, below {@code /help/}, from a data folder (by default stubs/servers/helpcontent/data):
 * <ul>
 * <li>GET &lt;name&gt;.json: the config file of that name, e.g. config.json.</li>
 * <li>GET &lt;version&gt;.zip: the folder &lt;version&gt;/ (content.json, html/, synonyms.txt) zipped.</li>
 * <li>GET files/&lt;name&gt;: the file files/&lt;name&gt; (PDFs, web pages).</li>
 * <li>GET youtube/videos?part=snippet&amp;id=&lt;ids&gt;: the video data service that the app's
 * setting youtubeDataUrl names: for each of the comma-separated video ids that videos.json holds,
 * an item with its snippet (title, description, thumbnail); unknown ids give no item.</li>
 * </ul>
 * Config and zips need Basic auth with the user and password given; anything else is 401, a
 * missing file 404, and every path asked for is kept in order.
 */
public class HelpContentServer {

    private final HttpServer server;
    private final File dataDir;
    private final String expectedAuthorization;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** Port 0 takes a free port. */
    public HelpContentServer(File dataDir, String user, String password, int port) throws IOException {
        this.dataDir = dataDir;
        this.expectedAuthorization = "Basic " + Base64.getEncoder()
                .encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/help/", this::handle);
        server.start();
    }

    /** The app's own credentials (HelpContentModel sends these) and data, on the given port. */
    public HelpContentServer(int port) throws IOException {
        this(new File("stubs/servers/helpcontent/data"), "<api-user>", "<api-password>", port);
    }

    /** Base URL as the app's config holds it, without a trailing slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/help";
    }

    public List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/help/".length());
        requests.add(name);
        try {
            if (name.contains("..")) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else if (name.startsWith("files/")) {
                sendFile(exchange, new File(dataDir, name));
            } else if (name.equals("youtube/videos")) {
                send(exchange, 200, "application/json", videos(exchange.getRequestURI().getQuery()));
            } else if (!expectedAuthorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "text/plain", "unauthorized".getBytes(StandardCharsets.UTF_8));
            } else if (name.endsWith(".zip")) {
                File folder = new File(dataDir, name.substring(0, name.length() - ".zip".length()));
                if (folder.isDirectory()) {
                    send(exchange, 200, "application/zip", zip(folder));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
            } else {
                sendFile(exchange, new File(dataDir, name));
            }
        } finally {
            exchange.close();
        }
    }

    private byte[] videos(String query) throws IOException {
        JsonObject known = JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "videos.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray items = new JsonArray();
        for (String parameter : query == null ? new String[0] : query.split("&")) {
            if (!parameter.startsWith("id=")) {
                continue;
            }
            for (String id : URLDecoder.decode(parameter.substring(3), StandardCharsets.UTF_8).split(",")) {
                if (known.has(id)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("kind", "youtube#video");
                    item.addProperty("id", id);
                    item.add("snippet", known.get(id));
                    items.add(item);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("kind", "youtube#videoListResponse");
        answer.add("items", items);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".json") ? "application/json" : name.endsWith(".pdf") ? "application/pdf" : "text/html; charset=utf-8";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            addToZip(zip, folder, "");
        }
        return bytes.toByteArray();
    }

    private static void addToZip(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                zip.putNextEntry(new ZipEntry(prefix + file.getName() + "/"));
                zip.closeEntry();
                addToZip(zip, file, prefix + file.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
    }
}
