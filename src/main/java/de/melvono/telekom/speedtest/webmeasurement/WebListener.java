/*
 * Callbacks reporting each page's start, progress, finish and errors, plus the final average load
 * time.
 */
package de.melvono.telekom.speedtest.webmeasurement;

public interface WebListener
{
	void onStart(String url, long startTime);

	void onProgress(String url, int percent);

	void onPageFinished(String url, long endTime);

	void onError(String url);

	void onPageError(String url, String errorMsg);

	void onComplete(long averageTime);
}
