package de.meldalio.collect.android.collector.speedtest.wrapper;

/**
 * Class to format the bandwidth of a transfer operation in different formats.
 * Use it like this:
 * <code>new BandwidthFormatter()
 *  .init(mSpeedTestResult.getBytesPerSecond(), BandwidthUnit.BYTE, BandwidthPrefix.KILO)
 *  .getBandwidthString();
 * </code>
 * You can also use a humanReadableResult to convert the value into a proper readable measurement.
 * <code>new BandwidthFormatter().humanReadableResult(mTestDuration.mBytesPerSecond)</code>
 */

public class BandwidthFormatter {

    private static final String SPACE = " ";
    private static final double BITS_PER_BYTE = 8.0;
    /**
     * Decimal prefixes, not 1024-based ones: KILO is 1,000, MEGA 1,000,000 and GIGA 1,000,000,000.
     */
    private static final double KILO_UNIT = 1000;
    private static final double MEGA_UNIT = KILO_UNIT * KILO_UNIT;
    private static final double GIGA_UNIT = MEGA_UNIT * KILO_UNIT;

    /**
     * The value is always stored in bytes per second. Every output is derived from it by way of
     * bits per second.
     */
    private double mBytesPerSecond;

    private BandwidthUnit mOutputUnit = BandwidthUnit.BIT;
    private BandwidthPrefix mOutputPrefix = BandwidthPrefix.KILO;
    /**
     * The number of decimal places in getBandwidthString(). It must be zero or more; a negative
     * value builds an invalid format pattern.
     */
    private int mFractionDigits = 1;

    public BandwidthFormatter() {
    }

    /**
     * Top-Level call. Initializes the value of the formatter but keeps the current unit and prefix.
     * Default unit={@link BandwidthUnit}.BIT, default prefix={@link BandwidthPrefix}.KILO.
     *
     * @param bytesPerSecond the value to use the converter on.
     * @return formatter object with first init step done.
     */
    public BandwidthFormatter init(double bytesPerSecond) {
        mBytesPerSecond = bytesPerSecond;
        return this;
    }

    /**
     * Top-Level call. Initializes all elements of formatter.
     *
     * @param bytesPerSecond the value to use the converter on.
     * @param outputUnit     the target {@link BandwidthUnit} to output the send value.
     * @param outputPrefix   the {@link BandwidthPrefix} to output using.
     * @return formatter object with first init step done.
     */
    public BandwidthFormatter init(double bytesPerSecond, BandwidthUnit outputUnit, BandwidthPrefix outputPrefix) {
        mBytesPerSecond = bytesPerSecond;
        mOutputUnit = outputUnit;
        mOutputPrefix = outputPrefix;
        return this;
    }

    /**
     * Internal method for conversion.
     *
     * @return value of bytesPerSecond * BITS_PER_BYTE
     */
    private double getBitsPerSecond() {
        return mBytesPerSecond * BITS_PER_BYTE;
    }

    /**
     * Call this to retrieve the stored value.
     *
     * @return the value that will be converted
     */
    public double getBytesPerSecond() {
        return mBytesPerSecond;
    }

    /**
     * Use this method to set the value of the formatter.
     *
     * @param bytesPerSecond the value to convert
     */
    public void setBytesPerSecond(double bytesPerSecond) {
        mBytesPerSecond = bytesPerSecond;
    }

    /**
     * Use this method to retrieve the {@link BandwidthUnit} used for the output.
     *
     * @return the {@link BandwidthUnit} that is used for the output.
     */
    public BandwidthUnit getOutputUnit() {
        return mOutputUnit;
    }

    /**
     * Use this method to set the output {@link BandwidthUnit} for this converter.
     *
     * @param outputUnit the {@link BandwidthUnit} to set.
     */
    public void setOutputUnit(BandwidthUnit outputUnit) {
        mOutputUnit = outputUnit;
    }

    /**
     * Use this method to retrieve the desired {@link BandwidthPrefix} for this converter.
     *
     * @return the {@link BandwidthPrefix} that are used for the output.
     */
    public BandwidthPrefix getOutputPrefix() {
        return mOutputPrefix;
    }

    /**
     * Use this method to set the target {@link BandwidthPrefix} of this converter
     *
     * @param outputPrefix the {@link BandwidthPrefix} to set.
     */
    public void setOutputPrefix(BandwidthPrefix outputPrefix) {
        mOutputPrefix = outputPrefix;
    }

    /**
     * @return number of digits after decimal separator in output string.
     */
    public int getFractionDigits() {
        return mFractionDigits;
    }

    /**
     * Use this method to set the number of digits after the decimal separator.
     *
     * @param fractionDigits single digit integer value.
     */
    public void setFractionDigits(int fractionDigits) {
        mFractionDigits = fractionDigits;
    }

    /**
     * This converts the value using the set unit and prefix.
     *
     * @return bandwidth value based on {@link BandwidthPrefix} and {@link BandwidthUnit}
     */
    public double getBandwidthValue() {
        // Example: 1,250,000 B/s is 10,000,000 bit/s. MEGA with BIT gives 10.0, and MEGA with BYTE
        // gives 1.25.
        double bitsPerSecond = getBitsPerSecond();
        switch (mOutputPrefix) {
            case ONE:
                return getBitOrByteValue(bitsPerSecond);
            case KILO:
                return getBitOrByteValue(bitsPerSecond) / KILO_UNIT;
            case MEGA:
                return getBitOrByteValue(bitsPerSecond) / MEGA_UNIT;
            case GIGA:
                return getBitOrByteValue(bitsPerSecond) / GIGA_UNIT;
            default:
                // Not reached with the current prefixes. A null prefix throws a
                // NullPointerException at the switch.
                return 0D;
        }
    }

    private double getBitOrByteValue(double bitsPerSecond) {
        // BYTE divides the bit value back by 8, so the round trip returns the stored byte value.
        if (mOutputUnit == BandwidthUnit.BYTE) {
            return bitsPerSecond / BITS_PER_BYTE;
        }
        return bitsPerSecond;
    }

    /**
     * Used to retrieve the value formatted as string.
     * E.g.: <br>new BandwidthFormatter()
     * .init(mSpeedTestResult.getBytesPerSecond(), BandwidthUnit.BYTE, BandwidthPrefix.KILO)
     * .getBandwidthString()<br>
     * could resolve to <code>4642,56 kB/s</code>.
     *
     * @return the value formatted as string including unit
     */
    public String getBandwidthString() {
        String output;
        switch (mOutputPrefix) {
            case ONE:
                output = getFormattedDecimalValue(1D) + getUnit();
                break;
            case KILO:
                output = getFormattedDecimalValue(KILO_UNIT) + getUnit();
                break;
            case MEGA:
                output = getFormattedDecimalValue(MEGA_UNIT) + getUnit();
                break;
            case GIGA:
                output = getFormattedDecimalValue(GIGA_UNIT) + getUnit();
                break;
            default:
                output = "";
        }

        return output;
    }

    private String getFormattedDecimalValue(double divider) {
        double value = getBitOrByteValue(getBitsPerSecond());
        // String.format uses the default locale, so the decimal separator follows it, e.g.
        // "4642,56" rather than "4642.56".
        return String.format("%." + mFractionDigits + "f", (value / divider));
    }

    private String getUnit() {
        // Example: MEGA with BIT gives " Mbit/s", and ONE with BYTE gives " B/s".
        return SPACE + mOutputPrefix.toString() + mOutputUnit.toString();
    }

    /**
     * Convenience method to create a human readable result for a measurement.
     *
     * @param bytesPerSecond the value of the measurement
     * @return the formatted string
     */
    public String humanReadableResult(double bytesPerSecond) {
        // Overwrites the stored value and the prefix but keeps the unit. The prefix is picked from
        // bits per second even when the unit is BYTE.
        mBytesPerSecond = bytesPerSecond;
        double bitsPerSecond = getBitsPerSecond();

        mOutputPrefix = BandwidthPrefix.ONE;
        // Example: 1,500,000 B/s is 12,000,000 bit/s, which picks MEGA and, with the defaults,
        // gives "12.0 Mbit/s". Values below 1,000 bit/s, including negative ones, keep ONE.
        if (bitsPerSecond >= KILO_UNIT && bitsPerSecond < MEGA_UNIT) {
            mOutputPrefix = BandwidthPrefix.KILO;
        } else if (bitsPerSecond >= MEGA_UNIT && bitsPerSecond < GIGA_UNIT) {
            mOutputPrefix = BandwidthPrefix.MEGA;
        } else if (bitsPerSecond >= GIGA_UNIT) {
            mOutputPrefix = BandwidthPrefix.GIGA;
        }

        return getBandwidthString();
    }
}
