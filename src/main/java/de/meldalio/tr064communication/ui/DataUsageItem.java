/*
 * Holds one timestamped traffic sample of one of two kinds, chosen by the constructor used:
 * link-rate strings for downstream and upstream, or received and sent byte counters. Fields of the
 * other kind keep their defaults, null or 0. No constructor sets downRate or upRate, so they stay
 * 0 until their setters are called.
 */
package de.meldalio.tr064communication.ui;

public class DataUsageItem {
    private long bytesSent;
    private long bytesReceived;
    private String currentDS;
    private String currentUS;
    /**
     * Boxed, so it is null when a caller passes null.
     */
    private Long timestamp;
    private long downRate;
    private long upRate;


    /**
     * Overload chosen when the second and third arguments are strings; both byte counters stay 0.
     */
    public DataUsageItem(final Long timestamp, final String currentDS, final String currentUS) {
        this.timestamp = timestamp;
        this.currentDS = currentDS;
        this.currentUS = currentUS;
    }

    /**
     * Overload chosen for two long counters; currentDS and currentUS stay null.
     */
    public DataUsageItem(final Long timestamp, final long bytesReceived, final long bytesSent) {
        this.timestamp = timestamp;
        this.bytesReceived = bytesReceived;
        this.bytesSent = bytesSent;
    }

    public long getDownRate() {
        return this.downRate;
    }

    public void setDownRate(final long downRate) {
        this.downRate = downRate;
    }

    public long getUpRate() {
        return this.upRate;
    }

    public void setUpRate(final long upRate) {
        this.upRate = upRate;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(final Long timestamp) {
        this.timestamp = timestamp;
    }

    public long getBytesSent() {
        return this.bytesSent;
    }

    public void setBytesSent(final long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public long getBytesReceived() {
        return this.bytesReceived;
    }

    public void setBytesReceived(final long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public String getCurrentDS() {
        return currentDS;
    }

    public void setCurrentDS(final String currentDS) {
        this.currentDS = currentDS;
    }

    public String getCurrentUS() {
        return currentUS;
    }

    public void setCurrentUS(final String currentUS) {
        this.currentUS = currentUS;
    }

}
