/*
 * A tagged logger that formats a message with optional String.format arguments and an optional
 * stack trace. It sends the result to android.util.Log at the matching level, or to standard
 * output when the Android classes are unavailable. Every public level method funnels into
 * log(Throwable, String, int, Object[]), which builds the text and passes it to log(String, int).
 * Only standard output gets the tag prefixed, because it has no separate tag field.
 */
package com.meldalio.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {
    /**
     * The values match the android.util.Log priority constants.
     */
    static final int DEBUG = 3;
    static final int ERROR = 6;
    static final int INFO = 4;
    static final int VERBOSE = 2;
    static final int WARN = 5;

    /**
     * Detected once at class load. Calling an Android API off the platform throws, which marks the
     * code as running elsewhere.
     */
    private static final boolean isAndroid = detectAndroid();

    private static final boolean detectAndroid() {
        try {
            android.os.Process.myPid();
            return true;
            
        } catch (Throwable ex) {
            return false;
        }
    }

    public static Logger get(Class<?> clazz) {
        return new Logger(clazz.getSimpleName());
    }

    public static Logger get(String tag) {
        return new Logger(tag);
    }

    public static boolean isAndroid() {
        return isAndroid;
    }
    
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    private void appendFormattedMessage(StringBuilder sb, String msg, Object[] args) {
        // With no arguments the message is used literally, so a lone % in it does not cause a
        // format error.
        if (args.length == 0) {
            sb.append(msg);
            
        } else {
            sb.append(String.format(msg, args));
        }
    }

    private void appendTag(StringBuilder sb) {
        if (!isAndroid) {
            sb.append(tag + ": ");
        }
    }

    /**
     * The stack trace goes on a new line after the message.
     */
    private void appendThrowable(StringBuilder sb, Throwable tr) {
        if (tr != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            tr.printStackTrace(pw);

            sb.append("\n" + sw.toString());
        }
    }

    public void d(String msg, Object... args) {
        log(null, msg, DEBUG, args);
    }

    public void d(Throwable tr, String msg, Object... args) {
        log(tr, msg, DEBUG, args);
    }    
    
    public void e(String msg, Object... args) {
        log(null, msg, ERROR, args);
    }

    public void e(Throwable tr, String msg, Object... args) {
        log(tr, msg, ERROR, args);
    }
    
    public String getTag() {
        return tag;
    }

    public void i(String msg, Object... args) {
        log(null, msg, INFO, args);
    }

    public void i(Throwable tr, String msg, Object... args) {
        log(tr, msg, INFO, args);
    }
    
    /**
     * Any level outside the five constants is logged as an error.
     */
    void log(String msg, int level) {
        if (isAndroid) {
            switch (level) {
            case ERROR:
                Log.e(tag, msg);
                break;
                
            case WARN:
                Log.w(tag, msg);
                break;
                
            case INFO:
                Log.i(tag, msg);
                break;
                
            case DEBUG:
                Log.d(tag, msg);
                break;
                
            case VERBOSE:
                Log.v(tag, msg);
                break;
                
            default:
                Log.e(tag, msg);
                break;
            }
            
        } else {
            System.out.println(msg);
        }
    }

    /**
     * Any failure while building or sending the text, such as a format string that does not match
     * its arguments, is printed rather than thrown, so logging does not break the caller.
     */
    void log(Throwable tr, String msg, int level, Object[] args) {
        try {
            StringBuilder sb = new StringBuilder();
            appendTag(sb);
            appendFormattedMessage(sb, msg, args);
            appendThrowable(sb, tr);
    
            log(sb.toString(), level);
            
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }    

    public void v(String msg, Object... args) {
        log(null, msg, VERBOSE, args);
    }

    public void v(Throwable tr, String msg, Object... args) {
        log(tr, msg, VERBOSE, args);
    }    
    
    public void w(String msg, Object... args) {
        log(null, msg, WARN, args);
    }

    public void w(Throwable tr, String msg, Object... args) {
        log(tr, msg, WARN, args);
    }
}
