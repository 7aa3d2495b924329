/*
 * Serializable holder for one session's data: validity and error flags, app name and GUID, access
 * token, webcode, MQTT connection settings and a drawing configuration. MqttController reads the
 * GUID and app name to build topics, the client id to tag logins, and the broker URL, username and
 * password to connect. Hostname and port are kept apart from the broker URL, and this class does
 * not combine them.
 */
package de.meldalio.android.customercenter.backend.photohelp.mqtt;

import de.meldalio.android.customercenter.backend.photohelp.parsertypes.DrawConfig;

import java.io.Serializable;

public class Session implements Serializable {

    /**
     * Starts false, so a new Session reports invalid until setInvalid(false) is called.
     */
    private boolean isValid;
    private boolean isWebcodeInvalid;
    private boolean isServiceUnavailable;
    private String appName;
    private String accessToken;
    private String appGuid;
    private String webcode;
    private String mqttHostname;
    private String mqttPort;
    private String mqttUsername;
    /**
     * Converted to a char array for the connect options, so it must be set before connect() runs.
     */
    private String mqttUserPassword;
    /**
     * Also sent in login messages, and a login echo must contain it to be accepted.
     */
    private String mqttClientId;
    private String mqttBrokerUrl;
    private DrawConfig drawConfig;

    public void setDrawConfig(DrawConfig config) {
        this.drawConfig = config;
    }

    public DrawConfig getDrawConfig() {
        return this.drawConfig;
    }

    public boolean isValid() {
        return this.isValid;
    }

    /**
     * Stores the inverse: setInvalid(true) makes isValid() return false.
     */
    public void setInvalid(boolean isInvalid) {
        this.isValid = !isInvalid;
    }

    public void setWebcodeInvalid(boolean isInvalid) {
        this.isWebcodeInvalid = isInvalid;
    }

    public boolean isWebcodeInvalid() {
        return this.isWebcodeInvalid;
    }

    public void setServiceUnavailable(boolean isServiceUnavailable) {
        this.isServiceUnavailable = isServiceUnavailable;
    }

    public boolean isServiceUnavailable() {
        return this.isServiceUnavailable;
    }

    public String getAppName() {
      return this.appName;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAccessToken() {
        return this.accessToken;
    }
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppGuid() { return this.appGuid; }
    public void setAppGuid(String appGuid) {
        this.appGuid = appGuid;
    }

    public String getWebcode() {
        return this.webcode;
    }
    public void setWebcode(String webcode) {
        this.webcode = webcode;
    }

    public String getMqttHostname() {
        return this.mqttHostname;
    }
    public void setMqttHostname(String mqttHostname) {
        this.mqttHostname = mqttHostname;
    }

    public String getMqttPort() {
        return this.mqttPort;
    }
    public void setMqttPort(String mqttPort) {
        this.mqttPort = mqttPort;
    }

    public String getMqttUsername() {
        return this.mqttUsername;
    }
    public void setMqttUsername(String mqttUsername) {
        this.mqttUsername = mqttUsername;
    }

    public String getMqttUserPassword() {
        return this.mqttUserPassword;
    }
    public void setMqttUserPassword(String mqttUserPassword) {
        this.mqttUserPassword = mqttUserPassword;
    }

    public String getMqttClientId() {
        return this.mqttClientId;
    }
    public void setMqttClientId(String mqttClientId) {
        this.mqttClientId = mqttClientId;
    }

    public void setMqttBrokerUrl(String mqttBrokerUrl) { this.mqttBrokerUrl = mqttBrokerUrl; }
    public String getMqttBrokerUrl() {
        return this.mqttBrokerUrl;
    }
}
