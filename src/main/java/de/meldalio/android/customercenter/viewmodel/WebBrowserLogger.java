package de.meldalio.android.customercenter.viewmodel;

/**
 * Standard logging of actions of the embedded Android Webbrowser
 *
 */
public interface WebBrowserLogger
{
	/**
	 * Write a log entry
	 *
	 * @param logEntry The text to log
	 */
	void writeLogEntry( String logEntry );
}
