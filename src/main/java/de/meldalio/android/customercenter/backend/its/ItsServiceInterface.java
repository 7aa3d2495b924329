/*
 * Declares one GET on the base URL itself, passing the redirect target as the followURL query
 * parameter and discarding any body.
 */
package de.meldalio.android.customercenter.backend.its;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ItsServiceInterface
{
	 @GET(".")
	 Call<Void> getItsToken(@Query("followURL") String redirectUrl);
}
