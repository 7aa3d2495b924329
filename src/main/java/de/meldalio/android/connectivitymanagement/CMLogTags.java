package de.meldalio.android.connectivitymanagement;

public class CMLogTags {
    // Tag for logging speed test controllers and trigger
    public static final String SPEED_TEST = "SpeedTest";

    // Tag for logging messages for Kpi related features
    public static final String KPI = "KPI";

    // Tag for logging stuff related to the decision flow
    public static final String DECISION_FLOW = "DecisionFlow";

    // Tag for logging development and debugging messages
    public static final String DEV_DEBUG = "DevDebug";

    // Tag for logging all wispr related activities
    public static final String WISPR_FLOW = "WisprFlow";

    public static final String WISPR_HTTP = "WISPR-HTTP";

    public static final String HTTP = "HTTP";

    // Tag for logging connection related activities
    public static final String CONNECTION_FLOW = "ConnectionFlow";

    public static final String SETTINGS = "Settings";


    public static final String PREDICTIONS = "Predictions";

    /**
     * Only these four tags are grouped here. SPEED_TEST, KPI, DEV_DEBUG, HTTP, WISPR_HTTP and
     * SETTINGS are not part of it.
     */
    public static final String[] CM_TAGS =
            { WISPR_FLOW, CONNECTION_FLOW, DECISION_FLOW, PREDICTIONS };
}
