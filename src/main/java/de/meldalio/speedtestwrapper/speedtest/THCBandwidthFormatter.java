package de.meldalio.speedtestwrapper.speedtest;

/**
 * Converts the results of the speed test to the units and scale preferred
 * by the user.
 *
 * Usage:
 * 1. Init an object of THCBandwidthFormatter by using either the "humanReadableResult" method, or by calling the "init" method.
 * 2. You can read the calculated values by using the getters.
 */
public class THCBandwidthFormatter {
    private final static String SPACE = " ";
    /**
     * Decimal prefixes: 1 kbit is 1000 bit, not 1024.
     */
    private final static double GIGA_UNIT = 1000_000_000;
    private final static double MEGA_UNIT = 1000_000;
    private final static double KILO_UNIT = 1000;
    private final static double BITS_PER_BYTE = 8.0;

    /**
     * Digits after the decimal point. This must not be negative, or the format pattern is invalid.
     */
    private int mFractionDigits = 1;

    // values that are set by the caller
    private THCBandwidthPrefix mOutputPrefix;
    private THCBandwidthUnit mOutputUnit;
    private double mBytesPerSecond;

    /**
     * Sets the bandwidth, chooses the optimal prefix and returns the formatted result.
     *
     * @param bytesPerSecond the bandwidth in "BYTE" per second.
     */
    public String humanReadableResult ( double bytesPerSecond ) {
        // The output unit stays as set by init or setOutputUnit; if none was set, BIT is used as in init.
        if (mOutputUnit == null) {
            mOutputUnit = THCBandwidthUnit.BIT;
        }
        mBytesPerSecond = bytesPerSecond;

        // Now we need to choose the correct scope for the result
        final double bitsPerSecond = getBitsPerSecond();
        // The prefix is picked from the bit rate even when the unit is BYTE, so a byte value can
        // show below 1. Example: 500,000 bytes/s is 4,000,000 bit/s, which gives MEGA, shown as
        // "4.0" for BIT and "0.5" for BYTE. Rates under 1000 bit/s, including zero and negative
        // ones, keep ONE.
        mOutputPrefix = THCBandwidthPrefix.ONE;
        if (bitsPerSecond >= KILO_UNIT && bitsPerSecond < MEGA_UNIT) {
            mOutputPrefix = THCBandwidthPrefix.KILO;

        } else if (bitsPerSecond >= MEGA_UNIT && bitsPerSecond < GIGA_UNIT) {
            mOutputPrefix = THCBandwidthPrefix.MEGA;

        } else if (bitsPerSecond >= GIGA_UNIT) {
            mOutputPrefix = THCBandwidthPrefix.GIGA;
        }

        return this.getBandwidthString();
    }

    /**
     * Init an object to display the speed in the initial format.
     * Initial format is "bit", KILO.
     *
     * @param bytesPerSecond the bandwidth in "Byte" per second.
     */
    public THCBandwidthFormatter init ( double bytesPerSecond ) {
        mBytesPerSecond = bytesPerSecond;
        mOutputUnit = THCBandwidthUnit.BIT;
        // Without a chosen prefix, values are shown in kilobit, e.g. 1,000 bytes/s gives 8.0.
        mOutputPrefix = THCBandwidthPrefix.KILO;
        return this;
    }

    /**
     * Init an object.
     *
     * @param bytesPerSecond the bandwidth in "Byte" per second.
     */
    public THCBandwidthFormatter init ( double bytesPerSecond, THCBandwidthUnit selectedUnit, THCBandwidthPrefix selectedPrefix ) {
        mBytesPerSecond = bytesPerSecond;
        mOutputUnit = selectedUnit;
        mOutputPrefix = selectedPrefix;
        return this;
    }

    private double getBitsPerSecond() {
        return mBytesPerSecond * BITS_PER_BYTE;
    }

    //region Getters and Setters

    public double getBytesPerSecond() {
        return mBytesPerSecond;
    }

    public void setBytesPerSecond(double bytesPerSecond) {
        mBytesPerSecond = bytesPerSecond;
    }

    public THCBandwidthUnit getOutputUnit() {
        return mOutputUnit;
    }

    public void setOutputUnit(THCBandwidthUnit mOutputUnit) {
        this.mOutputUnit = mOutputUnit;
    }

    public THCBandwidthPrefix getOutputPrefix() {
        return mOutputPrefix;
    }

    public void setOutputPrefix(THCBandwidthPrefix mOutputPrefix) {
        this.mOutputPrefix = mOutputPrefix;
    }

    public int getFractionDigits() {
        return mFractionDigits;
    }

    public void setFractionDigits(int fractionDigits) {
        this.mFractionDigits = fractionDigits;
    }

    /**
     * Provide the bandwidth value (without units).
     */
    public double getBandwidthValue() {
        final double bpsValue = getBitsPerSecond();
        double result = 0;

        // mOutputPrefix must first be set by init, humanReadableResult or setOutputPrefix;
        // switching on null throws a NullPointerException.
        switch (mOutputPrefix) {
            case ONE:
                result = getBitOrByteValue(bpsValue) ;
                break;
            case KILO:
                result = getBitOrByteValue(bpsValue) / KILO_UNIT ;
                break;
            case MEGA:
                result = getBitOrByteValue(bpsValue) / MEGA_UNIT;
                break;
            case GIGA:
                result = getBitOrByteValue(bpsValue) / GIGA_UNIT ;
                break;
        }

        return result;
    }

    /**
     * A "bpsValue" is a number of bits per second. To display the number as a "Byte",
     *  this number will be divided by 8.
     *  @param bpsValue the bandwidth in "Bit" per second.
     */
    private double getBitOrByteValue(double bpsValue) {
        // Any unit other than BYTE is treated as bits.
        return (mOutputUnit == THCBandwidthUnit.BYTE) ? bpsValue / BITS_PER_BYTE : bpsValue;
    }

    /**
     * Provide the bandwidth with its units (set by the caller).
     */
    public String getBandwidthString() {
        String bandwidthString = "";

        // The prefix must be set here as well; the divisor matches the prefix, so the number and
        // the prefix text agree.
        switch (mOutputPrefix) {
            case ONE:
                bandwidthString = getFormattedDecimalValue(1) + getUnit();
                break;
            case KILO:
                bandwidthString = getFormattedDecimalValue(KILO_UNIT) + getUnit();
                break;
            case MEGA:
                bandwidthString = getFormattedDecimalValue(MEGA_UNIT) + getUnit();
                break;
            case GIGA:
                bandwidthString = getFormattedDecimalValue(GIGA_UNIT) + getUnit();
                break;
        }

        return bandwidthString;
    }

    private String getFormattedDecimalValue(double divisor ) {
        final double bpsValue = getBitOrByteValue(getBitsPerSecond());

        // String.format uses the default locale, so the decimal separator may be a comma. With 1
        // digit, 1,234,567 bit/s divided by MEGA_UNIT gives "1.2".
        return String.format("%." +mFractionDigits+ "f", bpsValue/divisor);
    }

    private String getUnit() {
        // Builds the suffix as a space, then the prefix text, then the unit text, using the enums'
        // toString.
        return SPACE + mOutputPrefix.toString() + mOutputUnit.toString();
    }

}
