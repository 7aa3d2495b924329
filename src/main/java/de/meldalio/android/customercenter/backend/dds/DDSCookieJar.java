/*
 * Bridges OkHttp's cookie handling to the CookieManager passed in, whose CookieStore is the only
 * state both directions share. saveFromResponse turns each OkHttp Cookie into an HttpCookie stored
 * under the response URL. loadForRequest reads the store for the request URL and rebuilds OkHttp
 * cookies from it.
 */
package de.meldalio.android.customercenter.backend.dds;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Lets OkHttp keep its cookies in the app's cookie stores: a CookieJar over a java.net
 * CookieManager.
 */
public class DDSCookieJar implements CookieJar {

    private final CookieManager cookieManager;

    public DDSCookieJar(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            HttpCookie httpCookie = new HttpCookie(cookie.name(), cookie.value());
            httpCookie.setDomain(cookie.domain());
            httpCookie.setPath(cookie.path());
            httpCookie.setSecure(cookie.secure());
            httpCookie.setHttpOnly(cookie.httpOnly());
            // Version 0 marks a Netscape-style cookie rather than an RFC 2965 one.
            httpCookie.setVersion(0);
            if (cookie.persistent()) {
                // Turns the absolute expiry in milliseconds into seconds left, clamped at 0: an
                // expiry 90,500 ms ahead gives 90, a past one gives 0. Session cookies keep
                // HttpCookie's default max age of -1.
                httpCookie.setMaxAge(Math.max(0, (cookie.expiresAt() - System.currentTimeMillis()) / 1000));
            }
            cookieManager.getCookieStore().add(url.uri(), httpCookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (HttpCookie httpCookie : cookieManager.getCookieStore().get(url.uri())) {
            // Expired cookies are dropped, and a secure cookie is never sent on a plain HTTP
            // request.
            if (httpCookie.hasExpired() || (httpCookie.getSecure() && !url.isHttps())) {
                continue;
            }
            Cookie.Builder builder = new Cookie.Builder()
                    .name(httpCookie.getName())
                    .value(httpCookie.getValue())
                    .path(httpCookie.getPath() != null ? httpCookie.getPath() : "/");
            String domain = httpCookie.getDomain();
            // One leading dot is stripped; a cookie without a domain takes the request's host.
            builder.domain(domain != null && !domain.isEmpty() ? domain.replaceFirst("^\\.", "") : url.host());
            if (httpCookie.getSecure()) {
                builder.secure();
            }
            if (httpCookie.isHttpOnly()) {
                builder.httpOnly();
            }
            cookies.add(builder.build());
        }
        return cookies;
    }
}
