/*
 * Output units; toString gives the suffix, so KILO with BIT reads "kbit/s".
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

public enum BandwidthUnit {
    BIT("bit/s"), BYTE("B/s");

    private final String mValue;

    BandwidthUnit(String option) {
        this.mValue = option;
    }

    @Override
    public String toString() {
        return mValue;
    }
}
