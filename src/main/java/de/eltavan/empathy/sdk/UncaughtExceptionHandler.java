package de.eltavan.empathy.sdk;

import android.app.Activity;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logs uncaught exceptions, then passes them to the previous default handler or ends the process.
 */
final class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler
{
    private static final String TAG = "EmpathySDK";

    private final Thread.UncaughtExceptionHandler previousHandler;
    public UncaughtExceptionHandler(Activity activity) {
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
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
        // Log on the crashing thread, since the UI thread may no longer serve its queue.
        // Append stacktrace
        String msg = "Fatal error: " + getTopLevelCauseMessage(exception);
        Log.e(TAG, msg + "\n\n" + getRecursiveStackTrace(exception));
        if (previousHandler != null && previousHandler != this) {
            previousHandler.uncaughtException(thread, exception);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }
}
