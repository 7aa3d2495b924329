package de.meldalio.android.seamlessconnectivity.usage;

/**
 * Time and data usage can be reported over different periods, this enum defines these.
 */
public enum UsagePeriod {
    /**
     * The cumulated values for today (24h).
     */
    TODAY,
    /**
     * The cumulated values for the month of today.
     */
    CURRENT_MONTH,
    /**
     * The accumulated values since the very beginning.
     */
    ALL
}
