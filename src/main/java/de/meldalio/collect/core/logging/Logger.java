/*
 * Provides tagged logging that forwards every call to one process-wide LoggerInterface, set
 * through setLoggerInterface. Instances only carry a tag. The level methods v, d, i, w and e ask
 * the interface for their priority, then pass the tag, priority, throwable, message and
 * unformatted args to one of its three log overloads. Until an interface is set, every logging
 * call does nothing. An instance without a tag works out its tag on each call from a class found
 * on the current stack.
 */
package de.meldalio.collect.core.logging;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Logger {

  /**
   * Fixed depth into Thread.getStackTrace() at which getTag reads the calling class. It depends on
   * the exact chain of calls from a public level method down to getTag, so adding or removing a
   * wrapping call changes which frame is read.
   */
  private static final int CALL_STACK_INDEX = 5;
  /**
   * Matches one or more trailing "$digits" groups. For example, "a.b.Foo$1$2" becomes "a.b.Foo",
   * while a named inner class such as "Foo$Inner" is left as it is.
   */
  private static final Pattern ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$");
  /**
   * Shared untagged instance returned by getLogger(), so its tag is always taken from the stack.
   */
  private static Logger mLogger = new Logger(null);
  /**
   * Static, so setting it affects every Logger, including those created earlier.
   */
  private static LoggerInterface mLoggerInterface;
  private final String mTag;

  private Logger(String tag) {
    mTag = tag;
  }

  public static Logger getLogger(String tag) {
    return new Logger(tag);
  }

  /**
   * getCanonicalName() is null for anonymous and local classes, and such a logger then falls back
   * to the stack-derived tag.
   */
  public static Logger getLogger(Class clazz) {
    return new Logger(clazz.getCanonicalName());
  }

  public static Logger getLogger() {
    return mLogger;
  }

  public static void setLoggerInterface(LoggerInterface loggerInterface) {
    mLoggerInterface = loggerInterface;
  }

  public void v(String msg, Object... args) {
    if (mLoggerInterface != null) {
        log(mLoggerInterface.getVerbosePriority(), msg, args);
    }
  }

  public void v(Throwable tr, String msg, Object... args) {
    if (mLoggerInterface != null) {
        log(mLoggerInterface.getVerbosePriority(), tr, msg, args);
    }
  }

  public void v(Throwable tr) {
    if (mLoggerInterface != null) {
        log(mLoggerInterface.getVerbosePriority(), tr);
    }
  }

  public void d(String msg, Object... args) {
    if (mLoggerInterface != null) {
      log(mLoggerInterface.getDebugPriority(), msg, args);
    }
  }

  public void d(Throwable tr, String msg, Object... args) {
    if (mLoggerInterface != null) {
      log(mLoggerInterface.getDebugPriority(), tr, msg, args);
    }
  }

  public void d(Throwable tr) {
    if (mLoggerInterface != null) {
      log(mLoggerInterface.getDebugPriority(), tr);
    }
  }

  public void i(String msg, Object... args) {
    if (mLoggerInterface != null) {
      log(mLoggerInterface.getInfoPriority(), msg, args);
    }
  }

  public void i(Throwable tr, String msg, Object... args) {
    if (mLoggerInterface != null) {
      log(mLoggerInterface.getInfoPriority(), tr, msg, args);
    }
  }

  public void i(Throwable tr) {
    if (mLoggerInterface != null) {
      log(mLoggerInterface.getInfoPriority(), tr);
    }
  }

  public void w(String msg, Object... args) {
    if (mLoggerInterface != null) {
      log(mLoggerInterface.getWarnPriority(), msg, args);
    }
  }

  public void w(Throwable tr, String msg, Object... args) {
    if (mLoggerInterface != null) {
      log(mLoggerInterface.getWarnPriority(), tr, msg, args);
    }
  }

  public void w(Throwable tr) {
    if (mLoggerInterface != null) {
      log(mLoggerInterface.getWarnPriority(), tr);
    }
  }

  public void e(String msg, Object... args) {
    if (mLoggerInterface != null) {
      log(mLoggerInterface.getErrorPriority(), msg, args);
    }
  }

  public void e(Throwable tr, String msg, Object... args) {
    if (mLoggerInterface != null) {
      log(mLoggerInterface.getErrorPriority(), tr, msg, args);
    }
  }

  public void e(Throwable tr) {
    if (mLoggerInterface != null) {
      log(mLoggerInterface.getErrorPriority(), tr);
    }
  }

  private void log(int priority, Throwable t, String msg, Object... args) {
    mLoggerInterface.log(getTag(), priority, t, msg, args);
  }

  private void log(int priority, String msg, Object... args) {
      mLoggerInterface.log(getTag(), priority, msg, args);
  }

  private void log(int priority, Throwable t) {
    mLoggerInterface.log(getTag(), priority, t);
  }

  private String getTag() {
    String tag = mTag != null ? mTag : null;

    if (tag == null) {
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      int index = CALL_STACK_INDEX;

      // A stack shorter than expected gives a null tag instead of an index error.
      if (stackTrace.length <= index) {
        return null;
      }

      String callingClass = stackTrace[index].getClassName();
      Matcher m = ANONYMOUS_CLASS.matcher(callingClass);

      if (m.find()) {
        callingClass = m.replaceAll("");
      }

      tag = callingClass;
    }

    return tag;
  }

}
