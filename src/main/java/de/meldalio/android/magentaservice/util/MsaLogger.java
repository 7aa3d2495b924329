package de.meldalio.android.magentaservice.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Log wrapper class for Log capturing and forwarding
 * to log system.
 *
 */
public class MsaLogger {

    /**
     * A level outside the Android Log constants, so it cannot match one; log() maps it to INFO
     * before output.
     */
    private static final int PRODUCTION_LOG = 999;
    /**
     * Timestamp format, e.g. "14:03:07:042".
     */
    private static DateFormat formatter = new SimpleDateFormat("HH:mm:ss:SSS");

    /**
     * Static log method for verbose log.
     *
     * @param e Exception from catch block
     */
    public static void v(Throwable e) {
        log(Log.VERBOSE, e, null);
    }


    /**
     * Static log method for verbose log.
     *
     * @param message Log message
     */
    public static void v(Object message, Object... format) {
        log(Log.VERBOSE, null, message, format);
    }

    /**
     * Static log method for verbose log.
     *
     * @param e       Exception from catch block
     * @param message Log message
     */
    public static void v(Throwable e, Object message, Object... format) {
        log(Log.VERBOSE, e, message, format);
    }

    /**
     * Static log method for debug log.
     *
     * @param e Exception from catch block
     */
    public static void d(Throwable e) {
       log(Log.DEBUG, e, null);
    }

    /**
     * Static log method for debug log.
     *
     * @param message Log message
     */
    public static void d(Object message, Object... format) {
        log(Log.DEBUG, null, message, format);
    }

    /**
     * Static log method for debug log.
     *
     * @param e       Exception from catch block
     * @param message Log message
     */
    public static void d(Throwable e, Object message, Object... format) {
       log(Log.DEBUG, e, message, format);
    }

    /**
     * Static log method for info log.
     *
     * @param e Exception from catch block
     */
    public static void i(Throwable e) {
      log(Log.INFO, e, null);
    }

    /**
     * Static log method for info log.
     *
     * @param message Log message
     */
    public static void i(Object message, Object... format) {
        log(Log.INFO, null, message, format);
    }

    /**
     * Static log method for info log.
     *
     * @param e       Exception from catch block
     * @param message Log message
     */
    public static void i(Throwable e, Object message, Object... format) {
        log(Log.INFO, e, message, format);
    }

    /**
     * Static log method for warning log.
     *
     * @param e Exception from catch block
     */
    public static void w(Throwable e) {
        log(Log.WARN, e, null);
    }

    /**
     * Static log method for warning log.
     *
     * @param message Log message
     */
    public static void w(Object message, Object... format) {
        log(Log.WARN, null, message, format);
    }

    /**
     * Static log method for warning log.
     *
     * @param e       Exception from catch block
     * @param message Log message
     */
    public static void w(Throwable e, Object message, Object... format) {
        log(Log.WARN, e, message, format);
    }

    /**
     * Static log method for error log.
     *
     * @param e Exception from catch block
     */
    public static void e(Throwable e) {
       log(Log.ERROR, e, null);
    }

    /**
     * Static log method for error log.
     *
     * @param message Log message
     */
    public static void e(Object message, Object... format) {
       log(Log.ERROR, null, message, format);
    }

    /**
     * Static log method for error log.
     *
     * @param e       Exception from catch block
     * @param message Log message
     */
    public static void e(Throwable e, Object message, Object... format) {
      log(Log.ERROR, e, message, format);
    }

    /**
     * Static log method for production log, written at info level.
     *
     * @param message Log message
     */
    public static void p(Object message, Object... format) {
        log(PRODUCTION_LOG, null, message, format);
    }

    /**
     * Internal log method for different log levels redirecting messages to logging system.
     *
     * @param level   Log level (android.util.log)
     * @param e       Exception from catch block
     * @param message Log message
     */
    private static void log(int level, Throwable e, Object message, Object... format) {
        // Only ERROR and PRODUCTION_LOG are written. VERBOSE, DEBUG, INFO and WARN calls return
        // without output, so their cases in the switch below only matter if this filter changes.
        if(level == Log.ERROR ||
                level == MsaLogger.PRODUCTION_LOG
        ){
            // PRODUCTION log stays always visible,
            // so no check of BuildConfig.DEBUG
            if(level == MsaLogger.PRODUCTION_LOG){
                // Rewritten to INFO so the switch below has a case for it.
                level = Log.INFO;
            }

            // Index 4 skips the frames of the stack walk itself, log() and the public wrapper
            // (e.g. e()), which leaves the wrapper's caller. Calling log() through another helper
            // shifts this by one frame and reports the wrong position.
            final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            final String className = ste[4].getClassName();
            // Keeps the text after the last dot: "a.b.Foo" becomes "Foo", and inner classes keep
            // their suffix, e.g. "Foo$1".
            String filename = className.substring(className.lastIndexOf(".") + 1);
            final int lineNumber = ste[4].getLineNumber();
            final String methodName = ste[4].getMethodName();
            String position = filename + ":" + lineNumber + "/";

            // Result looks like "14:03:07:042-Foo:57/bar(): text".
            StringBuilder logMessage = new StringBuilder();
            synchronized (formatter) {
                logMessage.append(formatter.format(new Date()));
            }
            logMessage.append("-");
            logMessage.append(position);
            logMessage.append(methodName);
            logMessage.append("(): ");

            if(message != null){
                String output;
                // Called through the wrappers with no extra arguments, format is an empty array,
                // not null, so String.format still runs; a message with a literal "%" then throws
                // and the raw text is logged.
                if(format == null){
                    output = message.toString();
                }else{
                    try{
                        // A message that is not a String fails the cast here and falls back to
                        // toString().
                        output = String.format((String) message, format);
                    }catch(Throwable eF){
                        output = message.toString();
                    }
                }

                logMessage.append(output);
            }

            // Every level logs under the same tag "magentaservice".
            switch (level) {
                case Log.VERBOSE:
                    if(e != null){
                        Log.v("magentaservice", logMessage.toString(), e);
                    }else {
                        Log.v("magentaservice", logMessage.toString());
                    }
                    break;
                case Log.DEBUG:
                    if(e != null){
                        Log.d("magentaservice", logMessage.toString(), e);
                    }else {
                        Log.d("magentaservice", logMessage.toString());
                    }
                    break;
                case Log.INFO:
                    if(e != null){
                        Log.i("magentaservice", logMessage.toString(), e);
                    }else {
                        Log.i("magentaservice", logMessage.toString());
                    }
                    break;
                case Log.WARN:
                    if(e != null){
                        Log.w("magentaservice", logMessage.toString(), e);
                    }else {
                        Log.w("magentaservice", logMessage.toString());
                    }
                    break;
                case Log.ERROR:
                    if(e != null){
                        Log.e("magentaservice", logMessage.toString(), e);
                    }else {
                        Log.e("magentaservice", logMessage.toString());
                    }
                    break;
            }
        }
    }
}
