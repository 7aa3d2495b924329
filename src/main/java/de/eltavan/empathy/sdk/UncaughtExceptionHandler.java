package de.eltavan.empathy.sdk;

import android.app.Activity;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logs uncaught exceptions. It neither calls a previous handler nor ends the process itself.
 */
final class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler
{
    private static final String TAG = "EmpathySDK";

    private final Activity activity;
    public UncaughtExceptionHandler(Activity activity) {
        this.activity = activity;
    }

    private static String getRecursiveStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * Walks to the innermost cause. That message may be null, which then prints as "null".
     */
    private static String getTopLevelCauseMessage(Throwable exception) {
        while (exception.getCause() != null) {
            exception = exception.getCause();
        }
        return exception.getMessage();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // If the crashing thread is not the UI thread, the log call is posted and runs only if the
        // UI thread still serves its queue.
        activity.runOnUiThread(() -> {
            // Append stacktrace
            String msg = "Fatal error: " + getTopLevelCauseMessage(exception);
            Log.e(TAG, msg + "\n\n" + getRecursiveStackTrace(exception));
        });
    }
}
