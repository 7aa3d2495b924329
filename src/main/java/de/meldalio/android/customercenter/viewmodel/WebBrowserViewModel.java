/*
 * Holds the observable state of an embedded web browser screen for one WebBrowserStartPoint.
 * startUpdate either builds the start parameters straight from the start point, or starts a login
 * update when a login or target URL is still needed. In that second case it waits for an
 * UpdateSam3CookiesEvent, whose cookies, URLs and blacklist then fill webBrowserStartParams. The
 * view reports page progress through the WebBrowserNotifications methods, which drive
 * pageIsLoading and the back and forward flags. Each error is turned into a sticky
 * WebBrowserErrorEvent on the default EventBus.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.Sam3KickstartFailureEvent;
import de.meldalio.android.customercenter.event.UpdateSam3CookiesEvent;
import de.meldalio.android.customercenter.event.WebBrowserErrorEvent;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartParams;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;

public class WebBrowserViewModel extends AbstractViewModel implements WebBrowserNotifications
{
	public ObservableBoolean pageIsLoading = new ObservableBoolean();
	public ObservableBoolean pageIsInvalid = new ObservableBoolean();
	public ObservableBoolean canGoBack = new ObservableBoolean();
	public ObservableBoolean canGoForward = new ObservableBoolean();
	public ObservableField<WebBrowserStartParams> webBrowserStartParams = new ObservableField<>();
	public ObservableBoolean showDialog = new ObservableBoolean();
	public int titleResourceId = 0;
	public String titleResourceString = null;

	private String kickstartToken;
	private UpdateSam3CookiesEvent currentEvent = null;
	/**
	 * Set once the phone-book redirect has been tracked, so that tracking event fires at most once
	 * per view model.
	 */
	private boolean hasRedirectManagePhoneBookError = false;
	/**
	 * Passed to each WebBrowserStartParams built here, and written to when the cookie event
	 * reports a DDS error.
	 */
	public WebBrowserLogger webBrowserLogger = new WebBrowserLogcatLogger();
	private WebBrowserStartPoint webBrowserStartPoint;

	public WebBrowserViewModel(WebBrowserStartPoint webBrowserStartPoint)
	{
		this.webBrowserStartPoint = webBrowserStartPoint;
		titleResourceId = webBrowserStartPoint.titleResourceId;
		titleResourceString = webBrowserStartPoint.titleResourceString;
		hasRedirectManagePhoneBookError = false;
	}

	/**
	 * A resource id of 0 means none, so the plain string is returned instead, which may itself be
	 * null.
	 */
	public String getTitle()
	{
		if(titleResourceId != 0)
		{
			return App.getInstance().getString(titleResourceId);
		}
		else
		{
			return titleResourceString;
		}
	}

	public void setKickstartToken(String kickstartToken)
	{
		this.kickstartToken = kickstartToken;
	}

	@Override
	public void startUpdate()
	{
		// Shows loading while the login result is awaited; it is cleared by onPageFinished,
		// onPageRedirected or an invalid page.
		if(needsExternalContentRequest())
		{
			pageIsLoading.set(true);
			// useWebSSO doubles as the flag that forces the DDS login.
			boolean forceDdsLogin = webBrowserStartPoint.useWebSSO;
			TbsLoginModel.startUpdateViewModels(forceDdsLogin, webBrowserStartPoint.ddsTargetId);
		}
		// all necessary params are provided through the webBrowserStartPoint
		else
		{
			webBrowserStartParams.set(new WebBrowserStartParams(webBrowserStartPoint, webBrowserLogger, this));
		}
	}

	/**
	 * Returns true when web SSO is on and anonymousUserLoggedIn is false, or when primaryUrl is
	 * empty; otherwise the start point alone is enough to open the page.
	 */
	private boolean needsExternalContentRequest()
	{
		// if webSSO is used a login is necessary
		if(webBrowserStartPoint.useWebSSO && TbsLoginModel.anonymousUserLoggedIn() == false)
		{
			return true;
		}

		// if primary-url of webBrowserStartPoint is not set the target url
		// must be taken from the UpdateSam3CookiesEvent
		if(StringUtils.isEmpty(webBrowserStartPoint.primaryUrl))
		{
			return true;
		}

		return false;
	}

	/**
	 * Handles three cases in order: an invalid DEV_TARGET page, then any DDS error, then success.
	 * On success a non-null primaryUrl overrides the event's target URL, and the event object is
	 * changed in place.
	 */
	public void onEventMainThread(UpdateSam3CookiesEvent event)
	{
		currentEvent = event;

		// Tested first so that, for DEV_TARGET, an error or empty target URL marks the page
		// invalid instead of posting a DDS error.
		if(isInvalidPage(event))
		{
			pageIsInvalid.set(true);
			pageIsLoading.set(false);
		}
		else if(event.errorOcurred != null)
		{
			webBrowserLogger.writeLogEntry("DDS Error");
			onDDSError(event.errorOcurred);
		}
		else
		{
			String targetUrl = webBrowserStartPoint.primaryUrl;
			if(targetUrl != null)
			{
				event.targetUrl = targetUrl;
				Log.i(getClass().getSimpleName(), "primary-urls:" + targetUrl);
			}

			webBrowserStartParams.set(new WebBrowserStartParams(event.cookieUrl, event.cookies, event.targetUrl,
					webBrowserStartPoint.httpMethod, webBrowserStartPoint.httpParameter, webBrowserStartPoint.httpHeader,
					event.blacklist, webBrowserLogger, this));
		}
	}

	public void onEventMainThread(Sam3KickstartFailureEvent event)
	{
		onSam3Error();
	}

	@Override
	public void onUrlLoadingStarted(String url)
	{
		pageIsLoading.set(true);
		// Applies only to MANAGE_PHONE_BOOK_ENTRY with a redirectErrorEvent set. The first URL
		// containing startseite is tracked as a redirect error, and the flag blocks later
		// tracking; for example, two such URLs in a row yield one event.
		if(!hasRedirectManagePhoneBookError && webBrowserStartPoint == WebBrowserStartPoint.MANAGE_PHONE_BOOK_ENTRY)
		{
			if(webBrowserStartPoint.redirectErrorEvent != null)
			{
				if(url != null)
				{
					if (url.contains("startseite"))
					{
						hasRedirectManagePhoneBookError = true;
						App.getModule().getTrackingManager().trackEvent(webBrowserStartPoint.redirectErrorEvent);
					}
				}
			}
		}
	}

	@Override
	public void onPageStarted()
	{
		pageIsLoading.set(true);
	}

	@Override
	public void onPageFinished(boolean canGoBack, boolean canGoForward)
	{
		this.canGoBack.set(canGoBack);
		this.canGoForward.set(canGoForward);
		pageIsLoading.set(false);
	}

	@Override
	public void onPageRedirected()
	{
		pageIsLoading.set(false);
	}

	@Override
	public void onSam3Error()
	{
		// Posted sticky, so the error event stays on the bus for a subscriber that registers
		// later.
		EventBus.getDefault().postSticky(new WebBrowserErrorEvent((ErrorResponseCode.WEBBROWSER_SAM3)));
	}

	@Override
	public void onDDSError()
	{
		EventBus.getDefault().postSticky(new WebBrowserErrorEvent((ErrorResponseCode.WEBBROWSER_DDS)));
	}

	/**
	 * Overload used for errors carried by the cookie event, forwarding that event's own code
	 * rather than WEBBROWSER_DDS.
	 */
	public void onDDSError(ErrorResponseCode errorResponseCode)
	{
		EventBus.getDefault().postSticky(new WebBrowserErrorEvent((errorResponseCode)));
	}

	@Override
	public void onWebviewError()
	{
		EventBus.getDefault().postSticky(new WebBrowserErrorEvent((ErrorResponseCode.WEBBROWSER_WEB)));
	}

	@Override
	public void onSSLError()
	{
		EventBus.getDefault().postSticky(new WebBrowserErrorEvent((ErrorResponseCode.WEBBROWSER_SSL)));
	}

	/**
	 * Each dialog text getter returns null when the start point has no closeDialog.
	 */
	public String getDialogTitle()
	{
		return webBrowserStartPoint.closeDialog == null ? null : webBrowserStartPoint.closeDialog.title;
	}

	public String getDialogMessage()
	{
		return webBrowserStartPoint.closeDialog == null ? null : webBrowserStartPoint.closeDialog.message;
	}

	public String getDialogCancelButton()
	{
		return webBrowserStartPoint.closeDialog == null ? null : webBrowserStartPoint.closeDialog.cancelButton;
	}

	public String getDialogOkButton()
	{
		return webBrowserStartPoint.closeDialog == null ? null : webBrowserStartPoint.closeDialog.okButton;
	}

	public boolean isCancelButtonSelected()
	{
		// Defaults to true when there is no closeDialog.
		return webBrowserStartPoint.closeDialog == null ? true : webBrowserStartPoint.closeDialog.cancelButtonSelected;
	}

	private boolean isInvalidPage(UpdateSam3CookiesEvent event)
	{
		// Only DEV_TARGET pages can be invalid, and only when the event holds an error or an empty
		// target URL.
		return webBrowserStartPoint == WebBrowserStartPoint.DEV_TARGET && (event.errorOcurred != null || StringUtils.isEmpty(event.targetUrl));
	}
}
