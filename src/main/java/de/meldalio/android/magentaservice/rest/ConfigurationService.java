package de.meldalio.android.magentaservice.rest;

import de.meldalio.android.customercenter.persistence.db.help.Config;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Interface with Retrofit annotations to load the config file.
 */
public interface ConfigurationService
{
    /**
     * The file name becomes a path segment relative to the Retrofit base URL. Retrofit encodes it,
     * so a "/" does not add a segment.
     */
    @GET("{configFileName}")
    Call<Config> retrieveConfig(@Path("configFileName") String configFileName);
}
