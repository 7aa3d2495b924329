package de.eltavan.empathy.sdk;

import org.json.JSONArray;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does for the tests what the call page's script does in a browser engine, which Robolectric's
 * WebView lacks: it opens the bridge, hands the server's messages for the customer to the bridge,
 * and passes what the app sends through the page on to the server.
 */
public final class CallPage {
    private static final String PAGE_MODULE = "CallPage";
    private final EmpathySDK sdk;
    private String callBase;

    public CallPage(EmpathySDK sdk) {
        this.sdk = sdk;
    }

    /** The page the SDK's WebView loaded last, or null. */
    public String loadedUrl() {
        return sdk.getWebView() == null ? null : shadowOf(sdk.getWebView()).getLastLoadedUrl();
    }

    /** The page's start, once the SDK loaded it: it names itself to the bridge. */
    public void open() {
        String url = loadedUrl();
        callBase = url.substring(0, url.indexOf('?'));
        sdk.getJavaScriptInterface().init(PAGE_MODULE, callBase.substring(callBase.lastIndexOf('/') + 1));
    }

    /** One poll of the page: the server's messages for the customer go to the bridge. */
    public void relayFromServer() throws Exception {
        JSONArray messages = (JSONArray) new JSONTokener(http("GET", callBase + "/events", null)).nextValue();
        for (int i = 0; i < messages.length(); i++) {
            sdk.getJavaScriptInterface().deliverMessage(messages.getJSONObject(i).toString());
        }
    }

    /** The app's last message to the page goes to the server. */
    public void relayToServer() throws Exception {
        String script = loadedUrl();
        String prefix = "javascript:" + PAGE_MODULE + ".deliverMessage(";
        if (script == null || !script.startsWith(prefix)) {
            throw new AssertionError("no message for the page: " + script);
        }
        String json = (String) new JSONTokener(script.substring(prefix.length(), script.length() - 1)).nextValue();
        http("POST", callBase + "/customer", json);
    }

    private static String http(String method, String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
