/*
 * Holds the websites to measure, plus a timeout and a UI update interval. The constructor is
 * private, so instances come only from the nested Builder. The inherited url and listener are
 * passed as null.
 */
package de.melvono.telekom.speedtest.configuration;

import java.util.Arrays;

/**
 * Web HTTP Test Configuration. No listeners are required here.
 */
public final class WebConfiguration extends AbstractConfiguration {

    private final WebSiteMeasurementItem [] webSiteMeasurementItems;

    private WebConfiguration(WebSiteMeasurementItem[] webSiteMeasurementItems, int timeout, int uiUpdateInterval) {
        super(null,timeout,uiUpdateInterval,null);
        // The caller's array is stored as given, so later changes to it show through
        // getWebSiteMeasurementItems.
        this.webSiteMeasurementItems=webSiteMeasurementItems;
    }

    /**
     * Returns the websites that should be tested.
     */
    public WebSiteMeasurementItem[] getWebSiteMeasurementItems() {
        return webSiteMeasurementItems;
    }



    /**
     * Fields start at zero or null: build() with no setters gives a null site array, a timeout of
     * 0 and an interval of 0, not DEFAULT_UI_UPDATE_INTERVAL.
     */
    public static class Builder {
        WebSiteMeasurementItem[] webSiteMeasurementItems;
        int timeout;
        int uiUpdateInterval;

        public Builder setWebSites(WebSiteMeasurementItem[] websites) {
            this.webSiteMeasurementItems=websites;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout=timeout;
            return this;
        }

        public Builder setUiUpdateInterval(int uiUpdateInterval) {
            this.uiUpdateInterval=uiUpdateInterval;
            return this;
        }

        public WebConfiguration build() {
            return new WebConfiguration(webSiteMeasurementItems,timeout,uiUpdateInterval);
        }
    }

    @Override
    public String toString() {
        // Lists only the sites; Arrays.toString prints null when none were set.
        return "WebConfiguration{" +
                "sites=" + Arrays.toString(webSiteMeasurementItems) +
                '}';
    }
}
