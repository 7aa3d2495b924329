/*
 * Declares the one Retrofit call that fetches the configuration JSON, named by file name relative
 * to the client's base URL.
 */
package de.meldalio.digitalerassistent.android.api.config

import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigurationRestApi {
    @GET("{name}")
    fun retrieveConfiguration(@Path("name") configJsonFileName: String?) : Call<AssistantConfiguration>
}
