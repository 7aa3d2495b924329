// Stand-in for the sign-in service (OpenID Connect and the SSO token endpoint) on 127.0.0.1: a plain server that lets the app's AppAuth login and the SSO library run; not a rebuilt sign-in service.
package standin.openid;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import standin.tls.LocalTls;

/**
 * Under {@code /openid}: the discovery document (with the SSO library's recovery and registration
 * URLs), {@code authorize} (GET shows the sign-in form, POST checks user and password from
 * {@code users.json} and redirects to the app's redirect URI with a code), {@code token}
 * (authorization_code with PKCE, refresh_token, password and the pin grant; id tokens signed with
 * this server's own RSA key), {@code jwks} (the key in the form the app reads: X.509, Base64) and
 * {@code revoke}. Wrong passwords get {@code invalid_grant} with a growing wait ("tarpit"):
 * {@code "invalid credentials;<failures>;<seconds>"}; after {@value #LOCK_AFTER} failures the account
 * is locked ({@code "account locked;<user>"}).
 */
public class OpenIdServer {

    public static final String DEFAULT_DATA = "stubs/servers/standin/openid/users.json";
    static final int LOCK_AFTER = 5;

    /** A token the server handed out. */
    public static class Grant {
        public final JsonObject user;
        public final String scope;
        public final long expiresAt;

        Grant(JsonObject user, String scope, long expiresAt) {
            this.user = user;
            this.scope = scope;
            this.expiresAt = expiresAt;
        }
    }

    private static class Code {
        final JsonObject user;
        final Map<String, String> request;

        Code(JsonObject user, Map<String, String> request) {
            this.user = user;
            this.request = request;
        }
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final KeyPair signingKey;
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final Map<String, Long> tarpitUntil = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();
    /** Id tokens from now on are signed with another key than the one the server publishes. */
    public volatile boolean signWithForeignKey;
    /** Lifetime of the access tokens handed out from now on. */
    public volatile long accessTokenSeconds = 3600;
    private HttpsServer server;

    public OpenIdServer() throws IOException, NoSuchAlgorithmException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DEFAULT_DATA), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        signingKey = generator.generateKeyPair();
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one), over TLS. */
    public OpenIdServer start(int port) throws IOException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(LocalTls.get().serverContext()));
        server.createContext("/openid/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The issuer, which the app's setting openIdUrl names. */
    public String issuer() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/openid";
    }

    /** The discovery document's URL (the SSO library's tbs_discovery_endpoint). */
    public String discoveryUrl() {
        return issuer() + "/.well-known/openid-configuration";
    }

    /** Who an access token belongs to, if it is valid now (the backends ask this). */
    public Grant accessToken(String token) {
        Grant grant = token != null ? accessTokens.get(token) : null;
        return grant != null && grant.expiresAt > System.currentTimeMillis() ? grant : null;
    }

    /** Whether an access token that the server handed out has run out. */
    public boolean accessTokenRunOut(String token) {
        Grant grant = token != null ? accessTokens.get(token) : null;
        return grant != null && grant.expiresAt <= System.currentTimeMillis();
    }

    /** Lets every access token handed out so far run out, as when its time has passed. */
    public void expireAccessTokens() {
        accessTokens.replaceAll((token, grant) -> new Grant(grant.user, grant.scope, 0));
    }

    public boolean hasRefreshToken(String token) {
        return refreshTokens.containsKey(token);
    }

    /** Forgets every refresh token and access token (as when they are revoked elsewhere). */
    public void revokeAll() {
        refreshTokens.clear();
        accessTokens.clear();
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ---- endpoints

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            parseQuery(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        String path = exchange.getRequestURI().getPath().substring("/openid/".length());
        String method = exchange.getRequestMethod();
        synchronized (this) {
            requests.add(method + " " + path + (params.containsKey("grant_type") ? " " + params.get("grant_type") : ""));
        }
        if (path.equals(".well-known/openid-configuration")) {
            json(exchange, 200, discovery());
        } else if (path.equals("jwks")) {
            json(exchange, 200, jwks());
        } else if (path.equals("authorize") && method.equals("GET")) {
            authorizeForm(exchange, params, null);
        } else if (path.equals("authorize") && method.equals("POST")) {
            authorize(exchange, params);
        } else if (path.equals("token") && method.equals("POST")) {
            token(exchange, params);
        } else if (path.equals("revoke") && method.equals("POST")) {
            // Only refresh tokens are looked up, so an access token sent here stays valid.
            // Revoking one refresh token drops every access token of that user, matched by the
            // same user object, but leaves the user's other refresh tokens in place.
            Grant grant = refreshTokens.remove(params.getOrDefault("token", ""));
            if (grant != null) {
                accessTokens.values().removeIf(g -> g.user == grant.user);
            }
            json(exchange, 200, new JsonObject());
        } else {
            json(exchange, 404, error("not_found", path));
        }
    }

    private JsonObject discovery() {
        String base = issuer();
        JsonObject doc = new JsonObject();
        doc.addProperty("issuer", base);
        doc.addProperty("authorization_endpoint", base + "/authorize");
        doc.addProperty("token_endpoint", base + "/token");
        doc.addProperty("jwks_uri", base + "/jwks");
        doc.addProperty("revocation_endpoint", base + "/revoke");
        // The recovery and registration URLs are advertised, but serve has no route for them, so
        // requests to them get the 404 not_found answer.
        doc.addProperty("recovery_url", base + "/recovery");
        doc.addProperty("recovery_mobile_url", base + "/recovery?mobile=1");
        doc.addProperty("email_reg_url", base + "/register");
        doc.addProperty("email_reg_mobile_url", base + "/register?mobile=1");
        doc.add("response_types_supported", array("code"));
        doc.add("subject_types_supported", array("public"));
        doc.add("id_token_signing_alg_values_supported", array("RS256"));
        doc.add("scopes_supported", array("openid", "offline_access", "kcappservice", "sam3"));
        return doc;
    }

    private JsonObject jwks() {
        // Unlike a standard JWK, the key has no exponent e and no kid, and n is not the modulus;
        // the id tokens carry no kid header either.
        JsonObject key = new JsonObject();
        key.addProperty("kty", "RSA");
        key.addProperty("alg", "RS256");
        key.addProperty("use", "sig");
        // The app reads "n" as the Base64 of the whole X.509 key (TbsLoginModel.TryLoadingPublicKey).
        key.addProperty("n", Base64.getEncoder().encodeToString(signingKey.getPublic().getEncoded()));
        JsonArray keys = new JsonArray();
        keys.add(key);
        JsonObject result = new JsonObject();
        result.add("keys", keys);
        return result;
    }

    private void authorizeForm(HttpExchange exchange, Map<String, String> params, String message) throws IOException {
        // Any redirect_uri is accepted as long as one is given; it is not matched against URIs
        // registered for the client. The token endpoint only compares it with the one stored with
        // the code.
        if (!isClient(params.get("client_id")) || !"code".equals(params.get("response_type")) || params.get("redirect_uri") == null) {
            json(exchange, 400, error("invalid_request", "unknown client or response type"));
            return;
        }
        StringBuilder html = new StringBuilder("<html><body><h1>Anmelden</h1>");
        if (message != null) {
            html.append("<p class=\"error\">").append(message).append("</p>");
        }
        html.append("<form method=\"post\" action=\"authorize\">");
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!param.getKey().equals("username") && !param.getKey().equals("password")) {
                html.append("<input type=\"hidden\" name=\"").append(param.getKey()).append("\" value=\"")
                        .append(param.getValue().replace("\"", "&quot;")).append("\"/>");
            }
        }
        html.append("<input name=\"username\"/><input name=\"password\" type=\"password\"/><button>Anmelden</button></form></body></html>");
        send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void authorize(HttpExchange exchange, Map<String, String> params) throws IOException {
        JsonObject user = user(params.get("username"));
        if (user == null || !user.get("password").getAsString().equals(params.get("password"))) {
            authorizeForm(exchange, params, "Benutzername oder Passwort falsch");
            return;
        }
        String code = UUID.randomUUID().toString();
        // Codes never expire by time, unlike the short-lived codes of OAuth. The first token
        // request that names a code removes it, even when that request then fails the redirect or
        // PKCE check, so the code cannot be retried.
        codes.put(code, new Code(user, params));
        String location = params.get("redirect_uri") + "?code=" + code
                + "&state=" + URLEncoder.encode(params.getOrDefault("state", ""), StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Location", location);
        send(exchange, 302, "text/plain", new byte[0]);
    }

    private void token(HttpExchange exchange, Map<String, String> params) throws IOException {
        String grantType = params.getOrDefault("grant_type", "");
        if (!isClient(params.get("client_id"))) {
            json(exchange, 401, error("invalid_client", "unknown client"));
            return;
        }
        JsonObject user;
        String nonce = null;
        String refreshToken = null;
        switch (grantType) {
            case "authorization_code": {
                Code code = codes.remove(params.getOrDefault("code", ""));
                if (code == null || !code.request.get("redirect_uri").equals(params.get("redirect_uri"))
                        || !pkceMatches(code.request, params.get("code_verifier"))) {
                    json(exchange, 400, error("invalid_grant", "unknown or used code"));
                    return;
                }
                user = code.user;
                nonce = code.request.get("nonce");
                break;
            }
            case "refresh_token":
            case "urn:telekom:com:grant-type:pin": {
                Grant grant = refreshTokens.get(params.getOrDefault("refresh_token", ""));
                if (grant == null) {
                    json(exchange, 400, error("invalid_grant", "refresh token expired or revoked"));
                    return;
                }
                user = grant.user;
                if (grantType.startsWith("urn") && !user.get("pin").getAsString().equals(params.get("pin"))) {
                    json(exchange, 400, error("invalid_grant", "wrong pin;" + user.get("username").getAsString() + ";0"));
                    return;
                }
                refreshToken = params.get("refresh_token");
                break;
            }
            case "password": {
                String username = params.getOrDefault("username", "");
                long wait = (tarpitUntil.getOrDefault(username, 0L) - System.currentTimeMillis() + 999) / 1000;
                user = user(username);
                if (failures.getOrDefault(username, 0) >= LOCK_AFTER) {
                    json(exchange, 400, error("invalid_grant", "account locked;" + username));
                    return;
                }
                if (wait > 0 || user == null || !user.get("password").getAsString().equals(params.get("password"))
                        || (params.containsKey("pin") && !user.get("pin").getAsString().equals(params.get("pin")))) {
                    int failed = wait > 0 ? failures.get(username) : failures.merge(username, 1, Integer::sum);
                    if (wait <= 0) {
                        wait = 2L * failed;
                        tarpitUntil.put(username, System.currentTimeMillis() + wait * 1000);
                    }
                    json(exchange, 400, error("invalid_grant", "invalid credentials;" + failed + ";" + wait));
                    return;
                }
                failures.remove(username);
                break;
            }
            default:
                json(exchange, 400, error("unsupported_grant_type", grantType));
                return;
        }
        // On a refresh without scope the answer falls back to openid, not to the scope first
        // granted as OAuth does when scope is left out. The refresh token sent is also reused
        // unchanged rather than replaced by a new one.
        String scope = params.getOrDefault("scope", "openid");
        if (refreshToken == null) {
            refreshToken = UUID.randomUUID().toString();
            refreshTokens.put(refreshToken, new Grant(user, scope, Long.MAX_VALUE));
        }
        String accessToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, new Grant(user, scope, System.currentTimeMillis() + accessTokenSeconds * 1000));
        JsonObject result = new JsonObject();
        result.addProperty("access_token", accessToken);
        result.addProperty("token_type", "Bearer");
        result.addProperty("expires_in", accessTokenSeconds);
        result.addProperty("refresh_token", refreshToken);
        result.addProperty("scope", scope);
        result.addProperty("id_token", idToken(user, params.get("client_id"), nonce));
        json(exchange, 200, result);
    }

    /** The id token, signed with this server's key; sub and the guid claim are the user's guid. */
    public String idToken(JsonObject user, String clientId, String nonce) {
        long now = System.currentTimeMillis();
        Map<String, Object> claims = new HashMap<>();
        claims.put("iss", issuer());
        claims.put("sub", user.get("guid").getAsString());
        claims.put("aud", clientId);
        claims.put("iat", now / 1000);
        claims.put("exp", now / 1000 + accessTokenSeconds);
        claims.put("urn:telekom.com:guid", user.get("guid").getAsString());
        claims.put("urn:telekom.com:email", user.get("email").getAsString());
        if (nonce != null) {
            claims.put("nonce", nonce);
        }
        return Jwts.builder().setClaims(claims).setExpiration(new Date(now + accessTokenSeconds * 1000))
                .signWith(SignatureAlgorithm.RS256, signWithForeignKey ? foreignKey().getPrivate() : signingKey.getPrivate()).compact();
    }

    private KeyPair foreignKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean pkceMatches(Map<String, String> request, String verifier) {
        String challenge = request.get("code_challenge");
        if (challenge == null) {
            return true;
        }
        if (verifier == null) {
            return false;
        }
        if (!"S256".equals(request.get("code_challenge_method"))) {
            return challenge.equals(verifier);
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return challenge.equals(Base64.getUrlEncoder().withoutPadding().encodeToString(hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonObject user(String username) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(username)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean isClient(String clientId) {
        for (JsonElement client : data.getAsJsonArray("clients")) {
            if (client.getAsString().equals(clientId)) {
                return true;
            }
        }
        return false;
    }

    // ---- HTTP

    private static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    private static JsonObject error(String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return body;
    }

    private void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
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
    public static void main(String[] args) throws Exception {
        OpenIdServer server = new OpenIdServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8092);
        System.out.println("sign-in stand-in on " + server.issuer());
    }
}
