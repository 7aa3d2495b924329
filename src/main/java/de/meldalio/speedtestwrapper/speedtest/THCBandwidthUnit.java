package de.meldalio.speedtestwrapper.speedtest;

/**
 * Units for bandwidth
 */
public enum THCBandwidthUnit {

    /**
     * Bits per second
     */
    BIT("bit/s"),

    /**
     * Bytes per second
     */
    BYTE("B/s");


    /**
     * toString() returns this text, so KILO before BIT gives "kbit/s".
     */
    private final String mValue;

    THCBandwidthUnit(final String text) {
        this.mValue = text;
    }

    @Override
    public String toString() {
        return mValue;
    }

}
