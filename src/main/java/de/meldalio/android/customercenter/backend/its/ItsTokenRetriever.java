/*
 * Requests the token asynchronously and hands it to a ParameterizedRunnable by setting it as the
 * parameter and then running it. The token is read from the dt-id query parameter of the
 * response's Location header. A missing header, a missing parameter or a failed call each yield an
 * empty string, so the callback gets a non-null value once per request. The two retrieve variants
 * differ only in whether a cookie manager reaches ItsService.
 */
package de.meldalio.android.customercenter.backend.its;

import android.net.Uri;

import de.meldalio.android.customercenter.mockup.MockupUtil;
import de.meldalio.android.customercenter.util.ParameterizedRunnable;

import java.net.CookieManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * helper class to get ITS token
 */
public class ItsTokenRetriever
{

	/**
	 * The response status is not checked, so every response, whatever its code, is searched for a
	 * Location header.
	 */
	public static void retrieve(final ParameterizedRunnable<String> itsTokenReceived) {
		ItsService.getService()
				.getItsToken("https://telekom.kundencenter.de")
				.enqueue(new Callback<Void>() {
					@Override
					public void onResponse(Call<Void> call, Response<Void> response) {

						String itsToken = "";
						// Example: a Location ending in ?dt-id=abc yields "abc"; a Location
						// without dt-id, or no Location at all, yields "".
						final String headerLocation = response.headers().get(HTTP_HEADER_LOCATION);

						if (headerLocation != null) {
							Uri uri = Uri.parse(headerLocation);
							final String queryParameter = uri.getQueryParameter(ITS_TOKEN_PARAM);
							if (queryParameter != null) {
								itsToken = queryParameter;
							}
						}

						// The parameter is set before run() so the runnable can read the token
						// when it executes.
						itsTokenReceived.setParam(itsToken);
						itsTokenReceived.run();
					}

					@Override
					public void onFailure(Call<Void> call, Throwable t) {
						itsTokenReceived.setParam("");
						itsTokenReceived.run();
					}
				});
	}

	/**
	 * Same flow as the other retrieve, but the cookie manager reaches the client only if
	 * ItsService has no cached instance yet.
	 */
	public static void retrieve(CookieManager cookieManager, final ParameterizedRunnable<String> itsTokenReceived) {
		ItsService.getService(cookieManager)
				.getItsToken("https://telekom.kundencenter.de")
				.enqueue(new Callback<Void>() {
					@Override
					public void onResponse(Call<Void> call, Response<Void> response) {

						String itsToken = "";
						final String headerLocation = response.headers().get(HTTP_HEADER_LOCATION);

						if (headerLocation != null) {
							Uri uri = Uri.parse(headerLocation);
							final String queryParameter = uri.getQueryParameter(ITS_TOKEN_PARAM);
							if (queryParameter != null) {
								itsToken = queryParameter;
							}
						}

						itsTokenReceived.setParam(itsToken);
						itsTokenReceived.run();
					}

					@Override
					public void onFailure(Call<Void> call, Throwable t) {
						itsTokenReceived.setParam("");
						itsTokenReceived.run();
					}
				});
	}

    private static void simulateItsTokenRetrieval(final ParameterizedRunnable<String> itsTokenReceived) {
        Thread thread = new Thread() {
            @Override
            public void run() {

                final String userName = MockupUtil.getUserName();
                itsTokenReceived.setParam(userName == null ? "" : userName);
                itsTokenReceived.run();
            }
        };

        thread.start();
    }

    private static final String HTTP_HEADER_LOCATION = "Location";
	private static final String ITS_TOKEN_PARAM = "dt-id";
}
