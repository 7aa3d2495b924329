/*
 * Lazily builds a Retrofit client for the token endpoint and caches it; the base URL comes from
 * the "itsUrl" app property. Both getService variants share the one cached instance, and reset
 * clears it so the next call rebuilds it. Each request passes through ItsRequestHeaderInterceptor
 * with a fixed user agent. An optional cookie manager is bridged in through DDSCookieJar.
 */
package de.meldalio.android.customercenter.backend.its;

import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.backend.dds.DDSCookieJar;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * service providing the ITS token
 */
public class ItsService
{
	private static final int CONNECT_TIMEOUT_SECONDS = 10;
	private static final int READ_TIMEOUT_SECONDS = 10;

	static ItsServiceInterface itsServiceInterface;

	public static ItsServiceInterface getService()
	{
		if (itsServiceInterface == null) {
			Retrofit itsToken = new Retrofit.Builder().baseUrl(AppProperties.getInstance().get("itsUrl"))
					.client(createOkHttpClient(null)).build();
			itsServiceInterface = itsToken.create(ItsServiceInterface.class);
		}

		return itsServiceInterface;
	}

	/**
	 * Shares the cache with getService(), so the cookie manager is used only when no instance
	 * exists yet; call reset() first for a new one to take effect.
	 */
	public static ItsServiceInterface getService(CookieManager cookieManager)
	{
		if (itsServiceInterface == null) {
			Retrofit itsToken = new Retrofit.Builder().baseUrl(AppProperties.getInstance().get("itsUrl"))
					.client(createOkHttpClient(cookieManager)).build();
			itsServiceInterface = itsToken.create(ItsServiceInterface.class);
		}

		return itsServiceInterface;
	}

	public static void reset()
	{
		itsServiceInterface = null;
	}

	private static OkHttpClient createOkHttpClient(CookieManager cookieManager)
	{
		OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
				.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
				.followRedirects(false)
				.readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);

		if (cookieManager != null) {
			okHttpBuilder.cookieJar(new DDSCookieJar(cookieManager));
		}

		okHttpBuilder.addInterceptor(new ItsRequestHeaderInterceptor(getUserAgent()));
		return okHttpBuilder.build();
	}

	private static String getUserAgent()
	{
		return "KCAPP_ANDROID_2789";
	}
}
