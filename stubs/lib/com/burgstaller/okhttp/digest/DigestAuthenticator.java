// Stand-in for okhttp-digest (com.burgstaller.okhttp) on OkHttp 3: HTTP Digest authentication (RFC 2617, MD5, qop auth).
package com.burgstaller.okhttp.digest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class DigestAuthenticator implements CachingAuthenticator {
    private final Credentials credentials;
    private volatile Map<String, String> challenge;
    private int nonceCount;

    public DigestAuthenticator(Credentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) throws IOException {
        String header = response.header("WWW-Authenticate");
        // Only WWW-Authenticate is read, so a 407 proxy challenge gets null in this stub;
        // okhttp-digest also answers Proxy-Authenticate with Proxy-Authorization.
        if (header == null || !header.regionMatches(true, 0, "Digest", 0, 6)) return null;
        Map<String, String> params = new HashMap<>();
        Matcher m = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]+))").matcher(header.substring(6));
        while (m.find()) params.put(m.group(1).toLowerCase(), m.group(2) != null ? m.group(2) : m.group(3));
        String sent = response.request().header("Authorization");
        // Signed and refused, with a nonce that is not stale: the credentials are wrong.
        if (sent != null && sent.startsWith("Digest") && !"true".equalsIgnoreCase(params.get("stale"))) return null;
        challenge = params;
        nonceCount = 0;
        return authenticateWithState(route, response.request());
    }

    @Override
    public synchronized Request authenticateWithState(Route route, Request request) throws IOException {
        Map<String, String> params = challenge;
        if (params == null) return null;
        String uri = request.url().encodedPath() + (request.url().encodedQuery() != null ? "?" + request.url().encodedQuery() : "");
        String realm = params.getOrDefault("realm", "");
        String nonce = params.getOrDefault("nonce", "");
        String qop = params.get("qop") != null && params.get("qop").contains("auth") ? "auth" : null;
        String ha1 = md5(credentials.getUserName() + ":" + realm + ":" + credentials.getPassword());
        String ha2 = md5(request.method() + ":" + uri);
        StringBuilder header = new StringBuilder("Digest username=\"").append(credentials.getUserName()).append("\", realm=\"")
                .append(realm).append("\", nonce=\"").append(nonce).append("\", uri=\"").append(uri).append('"');
        if (qop != null) {
            String nc = String.format("%08x", ++nonceCount);
            String cnonce = Long.toHexString(new SecureRandom().nextLong());
            header.append(", qop=auth, nc=").append(nc).append(", cnonce=\"").append(cnonce).append("\", response=\"")
                    .append(md5(ha1 + ":" + nonce + ":" + nc + ":" + cnonce + ":auth:" + ha2)).append('"');
        } else {
            header.append(", response=\"").append(md5(ha1 + ":" + nonce + ":" + ha2)).append('"');
        }
        if (params.containsKey("opaque")) header.append(", opaque=\"").append(params.get("opaque")).append('"');
        // The algorithm the challenge names is ignored and plain MD5 is always used, unlike
        // okhttp-digest, which also computes MD5-sess.
        header.append(", algorithm=MD5");
        return request.newBuilder().header("Authorization", header.toString()).build();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
