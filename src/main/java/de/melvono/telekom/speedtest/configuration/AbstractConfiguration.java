/*
 * Holds the settings shared by every test configuration: a target string, a timeout and a UI
 * update interval, all fixed at construction. Subclasses pass their values up through either
 * constructor; the shorter one uses DEFAULT_UI_UPDATE_INTERVAL for the interval.
 */
package de.melvono.telekom.speedtest.configuration;

import de.melvono.telekom.speedtest.configuration.listener.Listener;

public abstract class AbstractConfiguration {

    public static final int DEFAULT_UI_UPDATE_INTERVAL = 200;


    private final String url;
    private final int timeout;
    private final int uiUpdateInterval;
    /**
     * Not final, so setListener can replace it after construction; subclasses override getListener
     * to cast it to their own listener type.
     */
    private Listener listener;

    public AbstractConfiguration(String url, int timeout, int uiUpdateInterval, Listener listener) {
        this.url=url;
        this.timeout=timeout;
        this.uiUpdateInterval=uiUpdateInterval;
        this.listener=listener;
    }

    public AbstractConfiguration(String url, int timeout, Listener listener) {
        this(url,timeout,DEFAULT_UI_UPDATE_INTERVAL,listener);
    }



    public String getUrl() {
        return url;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getUiUpdateInterval() {
        return uiUpdateInterval;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
