/*
 * Process-wide logger that writes to Android Log under the tag "D360". The severity set through
 * setSeverity applies to every static helper, because they all route to the single instance. A
 * message is written only when the configured level's getNumVal() is at least the message level's
 * value. The default level is INFO.
 */
package com.zenleren.sdk.utils;

import android.util.Log;

import com.zenleren.sdk.D360LoggerSeverity;

public class D360Logger {

	private final String mTag = "D360";
	private D360LoggerSeverity mSeverity = D360LoggerSeverity.INFO;

	// Singleton holder related methods
	public static D360Logger getInstance() {
		return SingletonHolder.sInstance;
	}

	private D360Logger() {
	}

	/**
	 * Holder idiom: the instance is created on the first getInstance call, and the JVM's class
	 * initialization makes that creation thread-safe.
	 */
	private static class SingletonHolder {
		public static final D360Logger sInstance = new D360Logger();
	}

	/**
	 * Returns this so calls can be chained. A null severity keeps the current level and logs an
	 * error instead.
	 */
	public D360Logger setSeverity(final D360LoggerSeverity severity) {
		if (severity != null) {
			Log.i(mTag, "[D360Logger#setSeverity()] Setting the log level to: " + severity.name());
			this.mSeverity = severity;
		}
		else
			Log.e(mTag, "[D360Logger#setSeverity()] Attempt to set the NULL severity");

		return this;
	}

	private void logMessage(D360LoggerSeverity logLevel, String msg) {
		if (this.mSeverity.getNumVal() < logLevel.getNumVal())
			return;

		// A level outside these four cases passes the filter but prints nothing.
		switch (logLevel) {
			case DEBUG:
				Log.d(mTag, msg);
				break;
			case INFO:
				Log.i(mTag, msg);
				break;
			case WARNING:
				Log.w(mTag, msg);
				break;
			case ERROR:
				Log.e(mTag, msg);
				break;
		}
	}

	public static void i(String msg) {
		D360Logger.getInstance().logMessage(D360LoggerSeverity.INFO, msg);
	}

	public static void d(String msg) {
		D360Logger.getInstance().logMessage(D360LoggerSeverity.DEBUG, msg);
	}

	public static void e(String msg) {
		D360Logger.getInstance().logMessage(D360LoggerSeverity.ERROR, msg);
	}

	public static void w(String msg) {
		D360Logger.getInstance().logMessage(D360LoggerSeverity.WARNING, msg);
	}

	public static void bigE(String header, String body)
	{
		D360Logger.e(D360Logger.bigMessage(header, body));
	}

	public static void bigW(String header, String body)
	{
		D360Logger.w(D360Logger.bigMessage(header, body));
	}

	/**
	 * Frames the body between an opening banner that contains the header and a closing line of
	 * '#'. The closing line gains one '#' per header character: new String(char[n]) is n NUL
	 * characters, each replaced by '#'. A null header prints as "null" and adds nothing to the
	 * closing line.
	 */
	private static String bigMessage(String header, String body)
	{
		return "\n\n####################################### " + header + " ########################################\n\n"
				+ body
				+ "\n\n########################################" + (header != null ? new String(new char[header.length()]).replace("\0", "#") : "") + "#########################################";
	}
}
