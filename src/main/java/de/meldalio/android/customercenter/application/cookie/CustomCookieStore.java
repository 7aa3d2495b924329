package de.meldalio.android.customercenter.application.cookie;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * In-memory store keyed by host only. Path, domain and expiry of a cookie are not used for lookup.
 */
public class CustomCookieStore implements CookieStore{
    HashMap<String, HashSet<HttpCookie>> cookiseMap = new HashMap<String, HashSet<HttpCookie>>();
    HashSet<URI> uris = new HashSet<URI>();

    @Override
    public void add(URI uri, HttpCookie cookie) {
        if (!cookiseMap.containsKey(uri.getHost())){
            cookiseMap.put(uri.getHost(), new HashSet<HttpCookie>());
        }
        // URIs are only ever added here. remove leaves this set as it is; removeAll clears it.
        uris.add(uri);
        // HttpCookie.equals compares name, domain and path but not value. The old cookie is
        // removed first, so re-adding a cookie with a new value replaces it in the set.
        cookiseMap.get(uri.getHost()).remove(cookie);
        cookiseMap.get(uri.getHost()).add(cookie);
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        if (cookiseMap.containsKey(uri.getHost())){
            // Returns a copy, so changing the list does not change the store.
            return new ArrayList<HttpCookie>(cookiseMap.get(uri.getHost()));
        } else {
            return new ArrayList<HttpCookie>();
        }
    }

    @Override
    public List<HttpCookie> getCookies() {
        ArrayList<HttpCookie> cookies = new ArrayList<HttpCookie>();
        for (Map.Entry<String, HashSet<HttpCookie>> entry : cookiseMap.entrySet()) {
            cookies.addAll(entry.getValue());
        }
        return cookies;
    }

    @Override
    public List<URI> getURIs() {
        return new ArrayList<URI>(uris);
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        if (cookiseMap.containsKey(uri.getHost())){
            if (cookiseMap.get(uri.getHost()).contains(cookie)){
                return cookiseMap.get(uri.getHost()).remove(cookie);
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean removeAll() {
        cookiseMap.clear();
        uris.clear();
        return true;
    }
}
