/*
 * Fetches the assistant configuration from the URL in a ConfigSession.
 * retrieveAssistantConfiguration stores the session, then builds a new OkHttp client with Basic
 * auth from the session's name and password, a lenient Jackson mapper, and a Retrofit API rooted
 * at the URL's directory. It then requests the file name synchronously. The session must be stored
 * before provideRetrofitClient runs, since that method reads the credentials from it.
 */
package de.meldalio.digitalerassistent.android.api.config

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.config.model.ConfigSession
import de.meldalio.digitalerassistent.android.utils.L
import java.io.IOException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

object ConfigurationService {
    private lateinit var configSession: ConfigSession
    private var configurationRestApi: ConfigurationRestApi? = null

    @Throws(IOException::class)
    fun retrieveAssistantConfiguration(configSession: ConfigSession): AssistantConfiguration? {
        L.d("load config from: " + configSession.configJsonUrl)
        // Must come before createRestApi: provideRetrofitClient reads credentials from this
        // lateinit field.
        this.configSession = configSession
        this.configurationRestApi = createRestApi(
            ConfigurationRestApi::class.java,
            provideRetrofitClient(),
            provideJacksonObjectMapper(),
            configSession.extractBaseUrl()
        )
        // execute() blocks the calling thread, and network failures propagate as IOException.
        val response = configurationRestApi?.retrieveConfiguration(configSession.extractJsonName())?.execute()
        // A non-2xx status returns null rather than throwing.
        return if (response?.isSuccessful == true) {
            response.body()
        } else null
    }

    private fun provideRetrofitClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(
                BasicAuthInterceptor(
                    configSession.name,
                    configSession.password
                )
            )
            .build()
    }

    private fun provideJacksonObjectMapper(): ObjectMapper {
        return ObjectMapper()
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    private fun <T> createRestApi(
        restApiClass: Class<T>,
        retrofitClient: OkHttpClient,
        objectMapper: ObjectMapper,
        basePath: String
    ): T {
        return Retrofit.Builder()
                .client(retrofitClient)
                .baseUrl(basePath)
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .build()
                .create(restApiClass)
    }
}
