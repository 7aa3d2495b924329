package de.meldalio.android.customercenter.viewmodel;

/**
 * Standard notifications for the webbrowser.
 * Used to be interference free between view and viewmodel
 *
 */
@SuppressWarnings( "unused" )
public interface WebBrowserNotifications
{
	/**
	 * Page loading started notification.
	 *
	 * @param url The page which reloading starts.
	 */
	void onUrlLoadingStarted( String url );

	/**
	 * Page loading started notification
	 */
	void onPageStarted();

	/**
	 * Page has finished.
	 *
	 * @param canGoBack    Flag if the current webpage allows navigating back
	 * @param canGoForward Flag if the current  webpage allows navigating forward
	 */
	void onPageFinished( boolean canGoBack, boolean canGoForward );

	/**
	 * Page has redirected.
	 */
	void onPageRedirected();

	/**
	 * Sam3 error occurred.
	 */
	void onSam3Error();

	/**
	 * DDS error occurred.
	 */
	void onDDSError();

	/**
	 * WebView error occurred.
	 */
	void onWebviewError();

	/**
	 * SSL error occurred.
	 */
	void onSSLError();
}
