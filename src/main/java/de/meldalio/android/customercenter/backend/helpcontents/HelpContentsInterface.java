/*
 * Retrofit endpoints that fetch a file by name relative to the base URL. One has its body parsed
 * into a ConfigType by the service's converter, and the other returns the raw body for a zip
 * download.
 */
package de.meldalio.android.customercenter.backend.helpcontents;

import de.meldalio.android.customercenter.backend.helpcontents.parsertypes.ConfigType;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The interface used to communicate with the retrofit mechanism.
 */
public interface HelpContentsInterface {

  @GET("{fileName}")
  Call<ConfigType> getConfigFile(@Path("fileName") String fileName);

  @GET("{fileName}")
  Call<ResponseBody> getZipFile(@Path("fileName") String fileName);

}
