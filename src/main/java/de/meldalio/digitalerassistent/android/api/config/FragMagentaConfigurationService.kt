/*
 * Fetches the assistant configuration JSON over HTTP with basic authentication and returns it
 * parsed, or null when the server answers with a non-success status. load stores the session
 * first, then builds a client whose interceptor reads name and password from that stored session.
 */
package de.meldalio.digitalerassistent.android.api.config

import de.meldalio.digitalerassistent.android.api.createRestApi
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.config.model.ConfigSession
import de.meldalio.digitalerassistent.android.utils.L

import okhttp3.OkHttpClient

object FragMagentaConfigurationService {

    private var configurationRestApi: ConfigurationRestApi? = null

    private lateinit var configSession: ConfigSession

    private fun provideRetrofitClient(): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
        val name = configSession.name
        val password = configSession.password

        clientBuilder.addInterceptor(BasicAuthInterceptor(name, password))
        return clientBuilder.build()
    }

    fun load(configSession: ConfigSession): AssistantConfiguration? {
        L.d("load config from: " + configSession.configJsonUrl)
        // This must come before provideRetrofitClient below, which reads this lateinit field and
        // would throw if it were still unset.
        this.configSession = configSession

        configurationRestApi = createRestApi(
            ConfigurationRestApi::class.java, configSession.extractBaseUrl(), 60,
            provideRetrofitClient()
        )

        configurationRestApi ?.let {
            // execute blocks the calling thread, and network exceptions are not caught here, so
            // they reach the caller of load.
            val backendResponse = it.retrieveConfiguration(configSession.extractJsonName()).execute()
            if ( backendResponse.isSuccessful) {
                return backendResponse.body()
            }
        }
        return null
    }
}
