/*
 * Wraps a delegate CookieStore and keeps two back-end cookies itself, an interaction cookie and an
 * access token, each as a hex string of a serialized AppCookie. A URI counts as back-end when its
 * string starts with the configured back-end base URL. add keeps only back-end cookies named
 * KC_INTERACTION and sends all others to the delegate. The access token is set only through
 * createAccessTokenCookie. get and getCookies add fresh cookies to the delegate's results: the
 * stored ones plus client id, client version, OS version and app version.
 */
package de.meldalio.android.customercenter.application.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.AppProperties;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppCookieStore implements CookieStore {

    private static final String COOKIE_NAME_KC_INTERACTION      = "KC_INTERACTION";
    private static final String COOKIE_NAME_KC_ACCESSTOKEN      = "KC_ACCESSTOKEN";
    private static final String COOKIE_NAME_KC_DDSCLIENTID      = "clientID";
    private static final String COOKIE_NAME_KC_APP_VERSION      = "APP_VERSION";
    private static final String COOKIE_NAME_KC_OS_VERSION       = "OS_VERSION";
    private static final String COOKIE_NAME_KC_CLIENT_VERSION   = "CLIENT_VERSION";

    /**
     * Receives every cookie this store does not keep itself, and supplies the first entries of get
     * and getCookies.
     */
    private CookieStore defaultCookieStore;
    /**
     * Hex-encoded AppCookie. Null or empty means no cookie, and remove and removeAll clear it by
     * setting it to the empty string.
     */
    private String interactionCookie;
    private String accessTokenCookie;

    /**
     * Runs after add replaces the interaction cookie. Anything it throws is caught and logged, so
     * add never passes it on.
     */
    public Runnable onInteractionCookieUpdated;

    public AppCookieStore(CookieStore defaultCookieStore) {
        this.defaultCookieStore = defaultCookieStore;
    }

    public void add(URI uri, HttpCookie cookie) {
        // isDDSCookie is checked first, so isInteractionCookie is only reached with a non-null
        // cookie. Each new interaction cookie replaces the previous one.
        if (isDDSCookie(uri, cookie) && isInteractionCookie(cookie)) {
            // encodeCookie returns null on an IOException. The field then becomes null, and
            // hasInteractionCookie treats that as no cookie.
            String interactionCookie = encodeCookie(new AppCookie(cookie));
            try {
                this.interactionCookie = interactionCookie;
                if(onInteractionCookieUpdated != null){
                    onInteractionCookieUpdated.run();
                }
            } catch (Throwable aError) {
                LogUtils.logError(aError);
            }
        } else {
            defaultCookieStore.add(uri, cookie);
        }
    }

    /**
     * Builds the cookie with the back-end base URL's path and secure flag, then replaces any
     * stored token with its hex encoding.
     */
    public void createAccessTokenCookie(String aToken) {
        HttpCookie cookie = createCookie(COOKIE_NAME_KC_ACCESSTOKEN, aToken);
        String tokenCookie = encodeCookie(new AppCookie(cookie));
        try {
            accessTokenCookie = tokenCookie;
        } catch (Throwable aError) {
            LogUtils.logError(aError);
        }
    }

    /**
     * Cookies for a back-end URI come in this order: delegate cookies, access token, interaction
     * cookie, client id, client version, OS version, app version.
     */
    public List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<HttpCookie>();
        result.addAll(defaultCookieStore.get(uri));
        if (isDDSUri(uri)) {
            addTokenManagerCookies(result);
            addDDSClientIdCookie(result);
            addClientVersionCookie(result);
            addOsVersionCookie(result);
            addAppVersionCookie(result);
        }
        if(isOverriddenBackendBaseUrl(uri)){
            // Restrict path and secure flag of the cookies to the overridden back-end base URL.
            overrideCookieParameters(result);
        }
        return result;
    }

    /**
     * Unlike get, this adds the generated cookies without checking any URI.
     */
    public List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<HttpCookie>();
        result.addAll(defaultCookieStore.getCookies());
        addTokenManagerCookies(result);
        addDDSClientIdCookie(result);
        addClientVersionCookie(result);
        addOsVersionCookie(result);
        addAppVersionCookie(result);
        return result;
    }

    public List<URI> getURIs() {
        List<URI> result = new ArrayList<URI>();
        result.addAll(defaultCookieStore.getURIs());
        // The back-end base URL is added only once, however many of the two stored cookies exist.
        // URI.create throws IllegalArgumentException if that URL is not a valid URI.
        if (hasAccessToken() || hasInteractionCookie()) {
            URI uri = URI.create(AppProperties.getInstance().getBackendBaseUrl());
            result.add(uri);
        }
        return result;
    }

    /**
     * For a back-end URI, the two stored cookies are matched by name only and cleared whatever
     * their value. The method returns true even if nothing was stored. Other cookies go to the
     * delegate.
     */
    public boolean remove(URI uri, HttpCookie cookie) {
        if (isDDSCookie(uri, cookie)) {
            try {
                if (isAccessTokenCookie(cookie)) {
                    accessTokenCookie = "";
                } else {
                    if (isInteractionCookie(cookie)) {
                        interactionCookie = "";
                    } else {
                        return defaultCookieStore.remove(uri, cookie);
                    }
                }
            } catch (Throwable aError) {
                LogUtils.logError(aError);
                return false;
            }
            return true;
        }
        return defaultCookieStore.remove(uri, cookie);
    }

    public boolean removeAll() {
        try {
            interactionCookie = "";
            accessTokenCookie = "";
        } catch (Throwable aError) {
            LogUtils.logError(aError);
        }
        // The return value reflects only the delegate; the local fields are cleared regardless.
        return defaultCookieStore.removeAll();
    }

    public void overwriteAccesstokenCookie(String aCookieValue) {
        if (hasAccessToken()) {
            HttpCookie cookie = decodeCookie(this.accessTokenCookie);
            String value = cookie.getValue();
            createAccessTokenCookie(value);
        }
    }

    /**
     * Each call decodes new HttpCookie objects, so callers that change the returned cookies do not
     * change the stored strings.
     */
    private void addTokenManagerCookies(List<HttpCookie> cookies) {
        if (hasAccessToken()) {
            cookies.add(decodeCookie(this.accessTokenCookie));
        }
        if (hasInteractionCookie()) {
            cookies.add(decodeCookie(this.interactionCookie));
        }
    }

    private void addDDSClientIdCookie(List<HttpCookie> cookies) {
        cookies.add(createCookie(COOKIE_NAME_KC_DDSCLIENTID, AppProperties.getInstance().getDDSClientId()));
    }

    private void addClientVersionCookie(List<HttpCookie> cookies) {
        cookies.add(createCookie(COOKIE_NAME_KC_CLIENT_VERSION, Integer.toString(2789)));
    }

    private void addAppVersionCookie(List<HttpCookie> cookies) {
        cookies.add(createCookie(COOKIE_NAME_KC_APP_VERSION, "8.0.2"));
    }

    private void addOsVersionCookie(List<HttpCookie> cookies) {
        // Sends the device's Android API level as a decimal string.
        cookies.add(createCookie(COOKIE_NAME_KC_OS_VERSION, Integer.toString(Build.VERSION.SDK_INT)));
    }

    private boolean isDDSCookie(URI uri, HttpCookie cookie) {
        return isDDSUri(uri) && (cookie != null);
    }

    private boolean isDDSUri(URI uri) {
        if (uri == null) {
            return false;
        }
        // This is a literal prefix test on the whole URI string, with no normalization, so scheme,
        // host and path must match the configured text exactly.
        if (uri.toString().startsWith(AppProperties.getInstance().getBackendBaseUrl())) {
            return true;
        }
        return false;
    }

    /**
     * Check, if back-end base URL is overridden by properties setting.
     * Overriding is disabled, so this always returns false.
     * @param uri
     * The URI to be checked.
     * @return
     * Always false.
     */
    private boolean isOverriddenBackendBaseUrl(URI uri){
        return false;
    }

    private boolean isInteractionCookie(HttpCookie cookie) {
        // The name comparison is exact and case-sensitive. The cookie must be non-null.
        return COOKIE_NAME_KC_INTERACTION.equals(cookie.getName());
    }

    private boolean isAccessTokenCookie(HttpCookie cookie) {
        return COOKIE_NAME_KC_ACCESSTOKEN.equals(cookie.getName());
    }

    /**
     * If the base URL is malformed, the cookie keeps HttpCookie's defaults of no path and not
     * secure. The secure flag is true only for the https protocol, ignoring case.
     */
    private HttpCookie createCookie(String name, String value) {
        HttpCookie cookie = new HttpCookie(name, value);
        try {

            URL url = new URL(AppProperties.getInstance().getBackendBaseUrl());
            cookie.setPath(url.getPath());
            cookie.setSecure(url.getProtocol().equalsIgnoreCase("https"));
        } catch (MalformedURLException aError) {
            aError.printStackTrace();
        }
        return cookie;
    }

    /**
     * Each byte becomes two uppercase digits. For example, byte -1 masks to 255 and gives "FF",
     * and byte 10 is below 0x10, so it is padded to "0A".
     */
    private static String byteArrayToHexString(byte[] b) {
        StringBuilder res = new StringBuilder(b.length * 2);
        for (byte b1 : b) {
            int b2 = b1 & 0xff;
            if (b2 < 0x10) {
                res.append('0');
            }
            res.append(Integer.toHexString(b2));
        }
        return res.toString().toUpperCase(Locale.US);
    }

    /**
     * Returns null if the bytes cannot be read back as an AppCookie. An empty string gives an
     * empty stream, ObjectInputStream throws an IOException, and the result is null.
     */
    private static HttpCookie decodeCookie(String hexString) {
        byte[] b = hexStringToByteArray(hexString);
        ByteArrayInputStream bais = new ByteArrayInputStream(b);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            AppCookie result = (AppCookie) ois.readObject();
            return result.getCookie();
        } catch (IOException aError) {
            LogUtils.logError(aError);
        } catch (ClassNotFoundException aError) {
            LogUtils.logError(aError);
        }

        return null;
    }

    /**
     * Null input gives null. The resulting string is what decodeCookie and setInteractionCookie
     * expect.
     */
    private static String encodeCookie(AppCookie cookie) {
        if (cookie == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(cookie);
        } catch (IOException aError) {
            LogUtils.logError(aError);
            return null;
        }
        byte[] data = baos.toByteArray();
        return byteArrayToHexString(data);
    }

    /**
     * Expects an even-length string of hex digits, as byteArrayToHexString produces. For example,
     * "0A" gives (0 << 4) + 10 = 10, and "FF" gives 240 + 15 = 255, which the cast turns into -1.
     */
    private static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }


    private boolean hasAccessToken() {
        return this.accessTokenCookie != null && this.accessTokenCookie.length() > 0;
    }

    private boolean hasInteractionCookie() {
        return this.interactionCookie != null && this.interactionCookie.length() > 0;
    }


    public String getInteractionCookie() {
        return interactionCookie;
    }

    /**
     * Does not run onInteractionCookieUpdated. The value must be an encodeCookie hex string, or
     * decoding in get returns null.
     */
    public void setInteractionCookie(String interactionCookie) {
        this.interactionCookie = interactionCookie;
    }

    /**
     * The cookies are changed in place. When the override preference is empty or malformed, new
     * URL throws MalformedURLException and the cookies stay unchanged.
     */
    private void overrideCookieParameters(List<HttpCookie> cookies){
        URL url;
        try {
            url = new URL(getOverrideBackendBaseUrl());
        }
        catch (MalformedURLException aError){
            return;
        }
        for (HttpCookie cookie : cookies) {
            cookie.setPath(url.getPath());
            cookie.setSecure(url.getProtocol().equalsIgnoreCase("https"));
        }
    }

    /**
     * Get override back-end base URL.
     * @return
     * Empty string if no override has been made by properties.
     * Else the defined override base URL.
     */
    private String getOverrideBackendBaseUrl(){
        // Reads the private "AppPreferences" file, with the key taken from a string resource.
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString(App.getInstance().getString(R.string.pref_key_ddsbaseurlpartial), "");
    }

}
