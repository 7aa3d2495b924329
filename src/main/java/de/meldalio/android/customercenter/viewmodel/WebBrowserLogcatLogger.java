package de.meldalio.android.customercenter.viewmodel;

import android.util.Log;

/**
 * Writes the log entry into the Android LogCat
 *
 */
public class WebBrowserLogcatLogger implements WebBrowserLogger
{
	/**
	 * Every entry is written at debug level under the tag "WebBrowser".
	 */
	@Override
	public void writeLogEntry(String logEntry)
	{
		Log.d( "WebBrowser", logEntry );
	}
}
