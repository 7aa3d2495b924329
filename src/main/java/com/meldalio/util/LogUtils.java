package com.meldalio.util;

import android.util.Log;

/**
 * This class exposes logging methods and hide the logging implementation (i.e. it won't expose the used android.util.Log or a custom logging implementation). 
 */
public final class LogUtils {    
    private static final String LOG_TAG = LogUtils.class.getSimpleName();

    /**
     * Does nothing; debug messages are dropped.
     */
    public static void logDebugMessage(Object source, String msg) {
    }

    /**
     * Null is ignored. Logs the throwable and then its direct cause as a separate entry; deeper
     * causes appear only inside the stack traces.
     */
    public static void logError(Throwable tr) {
        if (tr != null) {
            logErrorMessage(LOG_TAG, "EXCEPTION \n", tr);

            if (tr.getCause() != null) {
                logErrorMessage(LOG_TAG, "CAUSE \n", tr.getCause());
            }
        }
    }

    public static void logErrorMessage(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logErrorMessage(String tag, String message, Throwable tr) {
        Log.e(tag, message, tr);
    }

    /**
     * Does nothing; warnings are dropped.
     */
    public static void logWarning(Throwable tr) {
    }

    private LogUtils() {
        // static helpers only please
    }
}
