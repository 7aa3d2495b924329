package de.meldalio.digitalerassistent.android.main.manager

import android.util.Log

import de.meldalio.digitalerassistent.android.api.assi.AssistantRestApi
import de.meldalio.digitalerassistent.android.api.config.FragMagentaConfigurationService
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.config.model.ConfigSession

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Helper class for communication with web service.
 */
class MaintenanceManager {

  companion object {
    private val tag = MaintenanceManager::class.simpleName

    /**
     * Initiates a maintenance check at the backend and returns true if the assistant is reachable and not under maintenance.
     * Mind the method executes a synchronous request and fails on exception. The method expects an synchronous execution
     * and should be called from a background thread.
     */
    fun isAlive(configSession: ConfigSession): Boolean {
      try {
        // A null configuration and any exception both return false. Callers cannot tell
        // maintenance apart from an unreachable backend or a failed configuration load.
        FragMagentaConfigurationService.load(configSession)?.let {
          return isAlive(it)
        } ?: run {
          Log.e(tag, "Error during maintenance check. Could not load configuration.")
        }
      } catch (e: Exception) {
        Log.e(tag, "Error during maintenance check. " + e.localizedMessage)
      }
      return false
    }

    /**
     * Initiates a maintenance check at the backend and returns true if the assistant is reachable and not under maintenance.
     * Mind the method executes a synchronous request and fails on exception. The method expects an synchronous execution
     * and should be called from a background thread.
     */
    fun isAlive(configuration: AssistantConfiguration): Boolean {
      // Retrieve base url
      val baseUrl = configuration.vaApplicationUrl
      Log.d(tag, "Successfully loaded configuration for maintenance check at $baseUrl")

      val httpClient = OkHttpClient.Builder()
          .readTimeout(5, TimeUnit.SECONDS)
          .connectTimeout(5, TimeUnit.SECONDS)
          .addInterceptor { chain ->
              val request = chain.request()
              val reqBuilder = request.newBuilder()
              // A missing access token is sent as an empty string.
              reqBuilder.header("Access-Token", configuration.vaApplicationAccessToken ?: "")
              reqBuilder.method(request.method(), request.body())
              chain.proceed(reqBuilder.build())
          }

      val om = ObjectMapper().apply { registerModule(KotlinModule()) }

      val retrofitBuilder = Retrofit.Builder()
          .client(httpClient.build())
          .baseUrl(baseUrl)
          .addConverterFactory(JacksonConverterFactory.create(om))

      // Initiate sync request to check if the assi backend is reachable and not under maintenance
      val result = retrofitBuilder.build().create(AssistantRestApi::class.java)
          .sendIsAlive()
          .execute()

      result.body()?.let {
        if (it.isSuccess()) {
          Log.d(tag, "Successfully reached Web API. Maintenance : ${it.maintenance}")
          // Alive requires isSuccess and the maintenance flag to be unset.
          return !it.maintenance
        } else {
          Log.e(tag, "Error during maintenance check. Response status ${it.status} and code ${result.code()}")
        }
      }

      // If result.body() is null or isSuccess is false, the check also reports not alive.
      return false
    }
  }
}
