/*
 * Metric prefixes for bandwidth output; toString gives the symbol, empty for ONE, placed before
 * the unit.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

public enum BandwidthPrefix {
    ONE(""), KILO("k"), MEGA("M"), GIGA("G");

    private final String mValue;

    BandwidthPrefix(String option) {
        this.mValue = option;
    }

    @Override
    public String toString() {
        return mValue;
    }
}
