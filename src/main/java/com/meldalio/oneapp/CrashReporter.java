/*
 * Turns application events and throwables into messages and submits them in the background, and
 * tracks whether the installed APK changed since the last run. init must run first: it sets the
 * client id, the files directory held in file, and the change bit in flags by comparing the APK's
 * modification time with the value stored on disk. logEventWithTag converts a value to a message
 * through the shared factory, runs a ReportTask with it and, when the level asks, waits for it.
 * After that first call it writes the new timestamp back, so the bit is set only once per change.
 * postData performs the HTTPS upload and reports success only for status 200.
 */
package com.meldalio.oneapp;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReporter
{
    private static final MessageFactory factory = new MessageFactory();
    /**
     * Modification time of the APK read during init; logEventWithTag persists it when it clears
     * the change bit.
     */
    public static long apkLastModified;
    /**
     * Bit set shared between init and logEventWithTag; the Message.counter bit marks an APK whose
     * timestamp differs from the stored one.
     */
    public static long flags;
    /**
     * Application files directory set by init; the timestamp file is resolved against it, so init
     * must run before the timestamp is read or written.
     */
    public static File file;
    private static String tag = ProtectedTelekomApplication.decryptString("");
    private static String prefix = ProtectedTelekomApplication.decryptString("");


    /**
     * Returns the timestamp saved by writeStoredTimestamp, or -1 when the file is absent,
     * unreadable or not a number; since File.lastModified is never negative, -1 makes init set the
     * change bit on a first run.
     */
    public static long readStoredTimestamp()
    {
        File file = new File(CrashReporter.file, ProtectedTelekomApplication.decryptString(""));

        long storedTimestamp = -1;

        if (file.isFile())
        {
            try (BufferedReader reader = new BufferedReader(new FileReader(file)))
            {
                // readLine returns null on an empty file, and parseLong then throws
                // NumberFormatException, which is caught and leaves the result at -1.
                storedTimestamp = Long.parseLong(reader.readLine());
            }
            catch (final IOException | NumberFormatException e)
            {
                DebugLog.printStack(e);
            }
        }

        return storedTimestamp;
    }

    /**
     * Returns the last-modified time of the installed APK file
     * ({@link android.content.pm.ApplicationInfo#sourceDir sourceDir}) and logs it.
     */
    public static long getApkLastModified(Context context) {
        final String
            formatString = ProtectedTelekomApplication.decryptString("");
        final long lastModified = new File(
            context.getApplicationInfo().sourceDir
        ).lastModified();
        DebugLog.verbose(String.format(formatString, lastModified));
        return lastModified;
    }

    /**
     * Truncates a Number to int or parses a String in base 10, and returns null for any other type
     * or unparsable text; e.g. "12" gives 12, 3.9 gives 3, and "abc" or "9999999999" gives null.
     */
    private static Integer coerceToInteger(final Object value) {
        Integer result = null;
        if (value instanceof Number) result = ((Number) value).intValue();
        else if (value instanceof String) try {
            result = Integer.parseInt((String) value);
        } catch (final NumberFormatException ignored) {
        }
        return result;
    }

    /**
     * Builds a one-key object holding the number; a JSON failure is logged and rethrown, so
     * logEventWithTag's catch drops the event.
     */
    private static JSONObject wrapIntegerInJson(final Integer number) throws JSONException {
        final JSONObject object = new JSONObject();
        try {
            object.put(ProtectedTelekomApplication.decryptString(""), number);
        } catch (final JSONException e) {
            DebugLog.printStack(e);
            throw e;
        }
        return object;
    }

    /**
     * Same as logEventWithTag with no request id.
     */
    public static void logEvent(final int level, final Object value) {
        logEventWithTag(level, value, null);
    }

    /**
     * Maps the integer code to a LogLevel, then picks the message form: throwables become error
     * JSON, numeric values at the NUMBER level become a one-key JSON object, and anything else is
     * sent as its toString text.
     */
    public static void logEventWithTag(final int levelInput, final Object value, final String requestUuid) {
        final LogLevel level = LogLevel.fromCode(levelInput);
        DebugLog.verbose(String.format(ProtectedTelekomApplication.decryptString(""), value.getClass().getName(), value));
        DebugLog.verbose(String.format(ProtectedTelekomApplication.decryptString(""), level));
        try {
            Message message = null;
            if (value instanceof Throwable) {
                message = factory.buildFromString(level, buildErrorJson((Throwable) value));
            } else {
                // Numeric values take the JSON form only at the NUMBER level; at any other level
                // the number 5 is sent as the text "5".
                if (level == LogLevel.NUMBER && isNumericValue(value))
                    message = factory.create(level, wrapIntegerInJson(coerceToInteger(value)));
                else
                    message = factory.buildFromString(level, value.toString());
            }

            if (requestUuid != null)
                message.requestUuid = requestUuid;

            if (message != null) {
                DebugLog.verbose(String.format(ProtectedTelekomApplication.decryptString(""), message.toWireString()));
                final ReportTask task = new ReportTask();
                task.execute(message);
                // For levels that require a result, get is called so the caller waits on the task
                // before continuing.
                if (level.awaitResult()) {
                    task.get();
                }
            } else {
                DebugLog.verbose(ProtectedTelekomApplication.decryptString(""));
            }
            // Store the new APK timestamp once after it was found to have changed
            if ((flags & Message.counter) != 0) {
                // Clearing the bit before the write means later calls skip it, even when the write
                // fails.
                flags &= ~Message.counter;
                writeStoredTimestamp(apkLastModified);
            }
        } catch (Throwable ex) {
            DebugLog.printStack(ex);
        }
    }

    /**
     * Replaces the timestamp file with the value's decimal text plus a fixed string; I/O errors
     * are logged, not thrown.
     */
    public static void writeStoredTimestamp(final long n) {
        final File file = new File(CrashReporter.file, ProtectedTelekomApplication.decryptString(""));
        try (final BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(n + ProtectedTelekomApplication.decryptString(""));
        } catch (final IOException e) {
            DebugLog.printStack(e);
        }

    }

    /**
     * The order matters: file must be set before readStoredTimestamp is called, and the
     * environment is configured and built before the scheduler starts.
     */
    public static void init(final Context context, final String clientIdInput) {
        DebugLog.debug(String.format(ProtectedTelekomApplication.decryptString(""), context.getFilesDir().getAbsolutePath()));

        MessageFactory.clientId = clientIdInput;
        final Context applicationContext = context;

        // Resetting flags drops any bit left from an earlier init before the APK comparison.
        flags = 0;

        file = new File(context.getFilesDir().getAbsolutePath());

        // Mark the APK as changed when its timestamp differs from the stored one
        if ((apkLastModified = getApkLastModified(context)) != CrashReporter.readStoredTimestamp()) {
            flags |= Message.counter;
        }

        ReportEnvironment.configure(applicationContext);

        ReportEnvironment.setBasePath(
            context.getFilesDir().getAbsolutePath());

        DebugLog.debug(ProtectedTelekomApplication.decryptString(""));

        ReportEnvironment.buildInfo();
        DebugLog.debug(ProtectedTelekomApplication.decryptString(""));
        Scheduler.getInstance().start();
    }

    public static void logThrowable(final Throwable throwable)
    {
        logEventWithTag(LogLevel.ERROR.toCode(), throwable, null);
    }

    public static void logThrowableWithTag(final Throwable throwable, final String requestUuid)
    {
        logEventWithTag(LogLevel.ERROR.toCode(), throwable, requestUuid);
    }

    /**
     * Appends each frame's toString text in order; an empty array adds nothing.
     */
    private static void addStackTrace(final JSONArray target, final StackTraceElement[] stackTrace) {
        if (stackTrace.length > 0) {
            for (final StackTraceElement stackTraceElement : stackTrace) {
                target.put(stackTraceElement.toString());
            }
        }
    }

    /**
     * Sends the payload bytes, encoded with the platform default charset, as the request body; any
     * error from URL parsing to I/O is logged and yields false, and an opened connection is
     * disconnected in every case.
     */
    public static boolean postData(final String payload)
    {
        HttpsURLConnection httpsURLConnection = null;
        boolean success = false;
        try
        {
            final URL url = new URI(ProtectedTelekomApplication.decryptString("")).toURL();
            (httpsURLConnection = (HttpsURLConnection) url.openConnection()).setDoInput(true);
            httpsURLConnection.setDoOutput(true);
            httpsURLConnection.setUseCaches(false);
            httpsURLConnection.setRequestMethod(ProtectedTelekomApplication.decryptString(""));
            httpsURLConnection.setRequestProperty(ProtectedTelekomApplication.decryptString(""), ProtectedTelekomApplication.decryptString(""));
            DataOutputStream dataOutputStream = null;
            try {
                dataOutputStream = new DataOutputStream(httpsURLConnection.getOutputStream());
                DebugLog.debug(ProtectedTelekomApplication.decryptString(""));
                dataOutputStream.write(payload.getBytes());
                dataOutputStream.flush();
                DebugLog.debug(ProtectedTelekomApplication.decryptString("") + httpsURLConnection.getResponseCode() + ProtectedTelekomApplication.decryptString("") + httpsURLConnection.getResponseMessage());
                // Any status other than 200, including other 2xx codes such as 204, counts as
                // failure.
                success = httpsURLConnection.getResponseCode() == 200;
            }
            catch (final Throwable e) {
                DebugLog.errorWithStack(ProtectedTelekomApplication.decryptString(""), e);
            } finally {
                if (dataOutputStream != null) {
                    try {
                        dataOutputStream.close();
                    } catch (final IOException ignored) {}
                }

            }
        }
        catch (final Throwable t)
        {
            DebugLog.errorWithStack(ProtectedTelekomApplication.decryptString(""), t);
        }
        finally {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
        return success;
    }

    /**
     * Invokes a static no-argument method found by reflection and unboxes its Integer result;
     * lookup, access or invocation errors yield 0.
     */
    private static int getReflectedInt()
    {
        int value = 0;
        try
        {
            value = (int) (Integer) Class.forName(ProtectedTelekomApplication.decryptString("")).getMethod(ProtectedTelekomApplication.decryptString("")).invoke(null);
        }
        catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | ClassNotFoundException e) {
            e.printStackTrace();
            value = 0;
        }
        return value;
    }

    /**
     * Builds an outer object holding one nested object with the throwable's text and a one-entry
     * array. That entry holds the throwable's frames and, when a cause exists, the cause's frames
     * under a second key; deeper causes are not walked.
     */
    private static String buildErrorJson(final Throwable t) throws JSONException {
        final JSONObject json = new JSONObject();
        try {
            final JSONObject jsonObject = new JSONObject();
            json.put(ProtectedTelekomApplication.decryptString(""), jsonObject);
            jsonObject.put(ProtectedTelekomApplication.decryptString(""), t.toString());
            final JSONArray entries = new JSONArray();
            jsonObject.put(ProtectedTelekomApplication.decryptString(""), entries);
            final JSONObject entry = new JSONObject();
            entries.put(entry);
            final JSONArray stackTrace = new JSONArray();
            entry.put(ProtectedTelekomApplication.decryptString(""), stackTrace);
            addStackTrace(stackTrace, t.getStackTrace());

            final Throwable cause = t.getCause();
            if (cause != null) {
                final JSONArray causeStackTrace = new JSONArray();
                entry.put(ProtectedTelekomApplication.decryptString(""), causeStackTrace);
                addStackTrace(causeStackTrace, cause.getStackTrace());
            }
        } catch (final JSONException ex) {
            DebugLog.printStack(t);
            throw ex;
        }
        return json.toString();
    }

    /**
     * Every Number qualifies; a String qualifies only when the whole string matches the pattern,
     * since String.matches anchors both ends.
     */
    private static boolean isNumericValue(final Object o) {
        return o instanceof Number || (o instanceof String && ((String) o).matches(ProtectedTelekomApplication.decryptString("")));
    }
}
