/*
 * Static logging helpers that call android.util.Log. Error methods use the given tag, or this
 * class's simple name when only a Throwable is passed.
 */
package de.meldalio.tr064communication.utils;

import android.util.Log;

public final class LogUtils {

    private static final String LOG_TAG = LogUtils.class.getSimpleName();

    public static void logDebugMessage(Object caller, String message) {

    }

    public static void logErrorMessage(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logErrorMessage(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /**
     * Logs the throwable and then its direct cause. Deeper causes appear only inside that cause's
     * own stack trace. Null input is ignored.
     */
    public static void logError(Throwable throwable) {
        if (throwable != null) {
            Log.e(LOG_TAG, "EXCEPTION \n", throwable);
            if (throwable.getCause() != null) {
                Log.e(LOG_TAG, "CAUSE \n", throwable.getCause());
            }
        }
    }

    public static void logWarning(Throwable throwable){

    }

    private LogUtils() {
        // no instance needed
    }

}
