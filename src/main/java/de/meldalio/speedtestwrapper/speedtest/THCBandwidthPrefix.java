package de.meldalio.speedtestwrapper.speedtest;

/**
 * Each constant's toString() is only the SI prefix letter, so it is meant to go in front of a unit
 * string.
 */
public enum THCBandwidthPrefix {

    /**
     * prefix for bandwidth in bit, e.g. "b"
     */
    ONE(""),

    /**
     * prefix for bandwidth in bit, e.g. "kb"
     */
    KILO("k"),

    /**
     * prefix for bandwidth in bit, e.g. "Mb"
     */
    MEGA("M"),

    /**
     * prefix for bandwidth in bit, e.g. "Gb"
     */
    GIGA("G");


    private final String mValue;

    THCBandwidthPrefix(final String text) {
        this.mValue = text;
    }

    @Override
    public String toString() {
        return mValue;
    }

}
