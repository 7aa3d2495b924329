/*
 * Loads a list of URLs one after another in a caller's WebView, with caching off, and times each
 * page from onPageStarted to onPageFinished. measureLoadingTime schedules a TimerTriggered on
 * mTimer, which posts mDisplayNextPage to mHandler. mDisplayNextPage advances mIndex, installs a
 * fresh WaitPageLoadedClient and loads the URL. On a successful finish the client records the time
 * and either schedules the next page after 1000 ms or reports the average to the WebListener. A
 * per-page timeout on the main looper can stop a load; that page is then skipped and left out of
 * the average. The flags and mIndex are shared between the timer thread, the handler and the
 * WebView callbacks.
 */
package de.melvono.telekom.speedtest.webmeasurement;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WebMeasurementModule
{
	/**
	 * Static, so the timeout from the latest measureLoadingTime call applies to every instance.
	 */
	private static int connectionTimeout;
	private WebView mWebView;
	private long mStartTime;
	private List<Long> mLoadTimes;
	private final ArrayList<String> mSitesToDisplay;
	/**
	 * One Timer drives every delay; once TimerTriggered cancels it after cancel(), it accepts no
	 * further tasks.
	 */
	private final Timer mTimer;
	private final Handler mHandler;
	private int mIndex;
	private WebListener mListener;
	private Runnable mDisplayNextPage;
	private boolean mTimeout;
	private boolean isTimeoutExpired;
	private boolean isCancelled;

	public WebMeasurementModule()
	{
		mLoadTimes = new ArrayList<>();
		mSitesToDisplay = new ArrayList<>();
		mTimer = new Timer("LoadNext");
		// The no-argument Handler binds to the constructing thread's looper, so construct this
		// class on a thread that has one, such as the main thread.
		mHandler = new Handler();
		// Starts at -1 so the first getNext returns index 0.
		mIndex = -1;
		// Cleared when a page finishes successfully and set again when the next page starts; the
		// timeout runnable acts only while it is set.
		mTimeout = true;
		// Set by the timeout runnable and cleared again in onPageFinished, which then skips the
		// page instead of recording it.
		isTimeoutExpired = false;
		isCancelled = false;
		mDisplayNextPage = new Runnable()
		{
			@Override
			public void run()
			{
				if(!isCancelled)
				{
					// Advances mIndex before the client is installed, so every callback for this
					// load reads the new index.
					final String pathTimePair = getNext();

					// Each load gets a new TimerTask because a TimerTask can be scheduled only
					// once; the 1000 ms is the pause before the next page.
					mWebView.setWebViewClient(new WaitPageLoadedClient(mTimer, createTimerTask(), 1000));
					mWebView.setWebChromeClient(new WebChromeClient()
					{
						@Override
						public void onProgressChanged(WebView view, int newProgress)
						{
							// Progress is not reported after a cancel or while the current page is
							// timed out.
							if(!isCancelled && !isTimeoutExpired)
							{
								mListener.onProgress(pathTimePair, newProgress);
							}
						}
					});
					mWebView.loadUrl(pathTimePair);
				}
			}
		};
	}

	public void measureLoadingTime(View view, String[] urls, int timeout, WebListener listener)
	{
		// The instanceof test already fails for null; the error text is passed in the url
		// argument.
		if(view == null || !(view instanceof WebView))
		{
			listener.onError("Incorrect View!");
			return;
		}

		mWebView = (WebView) view;
		mListener = listener;

		// Caching is turned off and the cache cleared so each load has to fetch from the network.
		mWebView.getSettings().setAppCacheEnabled(false);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.clearCache(true);

		final List<String> sites = Arrays.asList(urls);
		// urls must be non-empty, because getNext takes the index modulo the list size.
		fillSitesToDisplay(sites);

		WebMeasurementModule.connectionTimeout = timeout;
		// The first page starts 500 ms later, and the load runs on mHandler's thread, not on the
		// caller's thread.
		mTimer.schedule(createTimerTask(), 500);
	}

	private TimerTask createTimerTask()
	{
		// The timer thread only posts the runnable; the WebView work runs on mHandler's looper.
		return new TimerTriggered(mHandler, mDisplayNextPage);
	}

	private void fillSitesToDisplay(List<String> urls)
	{
		mIndex = -1;
		mLoadTimes.clear();
		mSitesToDisplay.clear();
		mSitesToDisplay.addAll(urls);
	}

	private String getNext()
	{
		// Wraps to 0 after the last entry, e.g. with 3 sites index 2 becomes 0; onPageFinished
		// stops scheduling at the last index.
		mIndex = (mIndex + 1) % mSitesToDisplay.size();
		return mSitesToDisplay.get(mIndex);
	}

	private long averageLoadTime()
	{
		long sum = 0;
		for(Long time : mLoadTimes)
		{
			sum += time;
		}
		// Divides by the count, so callers use it only when mLoadTimes is non-empty.
		return sum / mLoadTimes.size();
	}

	public void cancel()
	{
		// The flag is checked by the runnable, the timer task and the page callbacks, and nothing
		// in this class clears it again.
		isCancelled = true;
		if(mWebView != null)
		{
			mWebView.stopLoading();
		}
	}

	private class WaitPageLoadedClient extends WebViewClient
	{
		private final Timer mTimer;
		private final TimerTask mRunOnFinished;
		/**
		 * Delay in milliseconds before mRunOnFinished runs.
		 */
		private final Integer mDelay;

		private WaitPageLoadedClient(Timer timer, TimerTask runOnFinished, Integer delay)
		{
			mRunOnFinished = runOnFinished;
			mTimer = timer;
			mDelay = delay;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap bitmap)
		{
			mStartTime = System.currentTimeMillis();
			mTimeout = true;
			mListener.onStart(mSitesToDisplay.get(mIndex), mStartTime);

			// Runs on the main looper after connectionTimeout ms and reports a timeout only while
			// mTimeout is set, nothing is cancelled and this page is still the current one.
			final long pageStartTime = mStartTime;
			// Comparing against the captured start time keeps a late timeout from an earlier page
			// from acting on the current one.
			Runnable timeoutRunnable = () -> {
				if(mTimeout && !isCancelled && pageStartTime == mStartTime)
				{
					isTimeoutExpired = true;
					mWebView.stopLoading();
					mListener.onPageError(mSitesToDisplay.get(mIndex), "Connection timeout");
				}
			};

			// Uses a main-looper handler of its own instead of mHandler.
			new Handler(Looper.getMainLooper()).postDelayed(timeoutRunnable, connectionTimeout);
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			// Success path: the page is recorded and counts toward the average.
			if(!isTimeoutExpired && !isCancelled)
			{
				mTimeout = false;
				long endTime = System.currentTimeMillis();
				mListener.onPageFinished(mSitesToDisplay.get(mIndex), endTime);
				// Measured from the most recent onPageStarted.
				mLoadTimes.add(endTime - mStartTime);

				// With 3 sites, indices 0 and 1 schedule the next page and index 2 reports the
				// average.
				if(mIndex != mSitesToDisplay.size() - 1)
				{
					mTimer.schedule(mRunOnFinished, mDelay);
				}
				else
				{
					long sum = 0;
					for(Long time : mLoadTimes)
					{
						sum += time;
					}
					// Averages over the pages that finished loading.
					long averageTime = sum / mLoadTimes.size();
					mListener.onComplete(averageTime);
				}
			}
			else
			{
				if(isCancelled)
				{
					mListener.onError("Cancelled!");
				}
				else
				{
					// Timeout path: the flag is cleared so the next page can be measured, and this
					// page adds no load time.
					isTimeoutExpired = false;
					if(mIndex != mSitesToDisplay.size() - 1)
					{
						mTimer.schedule(mRunOnFinished, mDelay);
					}
					else if(mLoadTimes.isEmpty())
					{
						mListener.onError("Connection timeout");
					}
					else
					{
						mListener.onComplete(averageLoadTime());
					}
				}
			}
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
		{
			super.onReceivedError(view, request, error);
			// Only main-frame errors are reported; failures of subresources are ignored.
			if(request.isForMainFrame())
			{
				mListener.onPageError(mSitesToDisplay.get(mIndex), error.toString());
			}
		}
	}

	private class TimerTriggered extends TimerTask
	{
		Handler mHandler;
		Runnable mOnTriggered;

		private TimerTriggered(Handler handler, Runnable onTriggered)
		{
			mHandler = handler;
			mOnTriggered = onTriggered;
		}

		@Override
		public void run()
		{
			// After a cancel the whole timer is cancelled and purged, so no further scheduled
			// pages run.
			if(!isCancelled)
			{
				mHandler.post(mOnTriggered);
			}
			else
			{
				mTimer.cancel();
				mTimer.purge();
			}
		}
	}
}
