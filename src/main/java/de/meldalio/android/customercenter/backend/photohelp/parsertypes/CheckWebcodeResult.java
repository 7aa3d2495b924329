/*
 * Holds the parsed reply to a webcode request: a status code, a message, and nested options with
 * the app identity, the customer token and the MQTT connection details. Callers first classify the
 * status. 200 means success, 422 means an invalid webcode, and any other status of 400 or more
 * means the service is unavailable. The other accessors read through options, and the MQTT ones go
 * one level further into its mqtt block, so both must be present before they are called.
 * getMqttBrokerUrl builds either an SSL TCP URL or a secure websocket URL, depending on whether
 * the TCP port is zero.
 */
package de.meldalio.android.customercenter.backend.photohelp.parsertypes;

import com.google.gson.annotations.SerializedName;

import java.net.HttpURLConnection;

/**
 * Represents the JSON response from the webcode request call.
 */
public class CheckWebcodeResult {
    /**
     * Status code read from the JSON body. If the key is missing it stays 0, which matches none of
     * the status checks.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    /**
     * Has no SerializedName, so with Gson's default naming it is filled from the key "options".
     * The accessors below dereference it and throw NullPointerException when it is null.
     */
    private WebCodeOptions options;

    public int getStatus(){
        return status;
    }

    public boolean isSuccessful(){
        return status == HttpURLConnection.HTTP_OK;
    }

    public boolean isWebcodeInvalid(){
        return status == 422;
    }

    public boolean isServiceUnavailable(){
        // Covers every status from 400 up except 422. For example, 404 and 503 give true, while
        // 422 and 200 give false.
        return !isWebcodeInvalid() && status >= HttpURLConnection.HTTP_BAD_REQUEST;
    }

    public String getAppName(){
        return options.getAppName();
    }

    public String getAppGuid(){
        return options.getAppGuid();
    }

    public String getAccessToken(){
        return options.getCustomerToken();
    }

    public String getWebcode(){
        return options.getWebcode();
    }

    public String getMqttHostname(){
        return options.getMqttHostname();
    }

    /**
     * Returns the websocket port, not the TCP port, as a decimal string.
     */
    public String getMqttPort(){
        return options.getMqttWsPort();
    }

    public String getMqttUsername(){
        return options.getMqttUsername();
    }

    public String getMqttPassword(){
        return options.getMqttPassword();
    }

    public String getMqttClientId(){
        return options.getMqttClientId();
    }

    public String getMqttBrokerUrl(){
        if (! options.getMqttTcpPort().equals("0")) {
            // A TCP port is configured: connect over SSL, otherwise fall back to websockets
            return String.format("ssl://%s:%s", getMqttHostname(), options.getMqttTcpPort());
        }
        else {
            return String.format("wss://%s:%s/mqtt", getMqttHostname(), options.getMqttWsPort());
        }
    }

    public class WebCodeOptions {
        private String appName;
        private String appGuid;
        private String customerToken;
        private String webcode;
        private String link;
        private WebCodeMqtt mqtt;

        public String getAppName() {
            return appName;
        }

        public String getAppGuid() {
            return appGuid;
        }

        public String getCustomerToken() {
            return customerToken;
        }

        public String getWebcode() {
            return webcode;
        }

        public String getLink() {
            return link;
        }

        public String getMqttHostname() {
            return mqtt.getHostname();
        }
        /**
         * Integer.toString turns a tcpPort of 0 into "0", the exact value getMqttBrokerUrl tests.
         */
        public String getMqttTcpPort() {
            return Integer.toString(mqtt.getTcpPort());
        }
        public String getMqttWsPort() {
            return Integer.toString(mqtt.getWsPort());
        }
        public String getMqttClientId() {
            return mqtt.getClientId();
        }
        public String getMqttUsername() {
            return mqtt.getUsername();
        }
        public String getMqttPassword() { return mqtt.getPassword(); }
    }

    public class WebCodeMqtt{
        private String hostname;
        private int tcpPort;
        private int wsPort;
        private boolean useSSL;
        private String clientId;
        private String username;
        private String password;

        public String getHostname() {
            return hostname;
        }

        public int getTcpPort() {
            return tcpPort;
        }

        public int getWsPort() {
            return wsPort;
        }

        public String getClientId() {
            return clientId;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() { return password; }
    }
}
