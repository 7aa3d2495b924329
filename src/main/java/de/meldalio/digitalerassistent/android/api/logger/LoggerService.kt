/*
 * Keeps one Retrofit client for the log backend and posts batches of log messages through it. bind
 * rebuilds the client and its interceptor from the configuration, then opens a log session. The
 * token that session returns is stored as the running flag and pushed into the interceptor.
 * sendLogStackToApi posts a batch and returns true only for a successful reply with status 429,
 * which asks the caller to bind again and resend. Network errors surface as IOException.
 */
package de.meldalio.digitalerassistent.android.api.logger

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature

import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.logger.model.LogMessage
import de.meldalio.digitalerassistent.android.utils.L

import java.io.IOException

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

object LoggerService {
  private var loggerInterceptor: LoggerInterceptor? = null
  private var loggerRestApi: LoggerRestApi? = null
  private var loggerToken: String? = null

  private const val tag = "Logger API"

  /**
   * True once bind has run with a non-null access token from the configuration, even if the
   * session call then failed.
   */
  fun isRunning() = loggerToken != null

  @Throws(IOException::class)
  fun bind(config: AssistantConfiguration) {
    // Set before the client is built, so provideRetrofitClient puts this value into the
    // Access-Token header.
    loggerToken = config.getLogAccessToken()
    L.d("$tag started with ${config.loggerUrl}")
    // Without a logger URL nothing is rebuilt, and any older client stays in use.
    config.loggerUrl?.let {
      loggerRestApi = createRestApi(
        LoggerRestApi::class.java,
        provideRetrofitClient(),
        provideJacksonObjectMapper(),
        it
      )

      loggerRestApi?.let { api ->
        val createLogConfigurationResponse = api.createLogSession().execute()
        if (createLogConfigurationResponse.isSuccessful) {
          showLoggerInfo("<b>$tag started successfully</b>")

          val logToken = createLogConfigurationResponse.body()!!.logToken
          if (logToken != null) {
            // active token
            loggerToken = logToken
            // The interceptor reads this field on each request, so later log posts carry the
            // session token as X-Log-Token.
            loggerInterceptor?.loggerToken = logToken
          } else {
            showLoggerInfo("$tag reached, but no logger token available: ${createLogConfigurationResponse.raw()}")
          }
        } else {
          showLoggerInfo("$tag cannot be started: ${createLogConfigurationResponse.raw()}")
        }
      }
    }
  }

  @Throws(IOException::class)
  fun sendLogStackToApi(logs: List<LogMessage>): Boolean {
    loggerRestApi?.let { api ->
      val response = api.sendLog(logs).execute()
      if (response.isSuccessful) {
        val status = response.body()!!.status
        // A 429 inside a successful body means the session is used up. Returning true tells
        // LoggerManager to bind again and resend the same batch.
        if (status != null && status == 429) {
          showLoggerInfo("<b>$tag received too many request</b> Create new session: ${formatLogString(logs)}")
          return true
        }

        showLoggerInfo("<b>$tag successful send</b><br/> ${formatLogString(logs)}")
      } else {
        showLoggerInfo("<b>$tag couldn't send log</b><br/>${formatLogString(logs)} Backend Response:<br/>${response.raw()}")
      }
    } ?: run {
      L.d("<b>$tag not started!</b><br/> Cannot send: ${formatLogString(logs)}")
    }

    // Reached on success, on an HTTP failure and when no client exists, so none of these cases
    // triggers a rebind.
    return false
  }

  private fun provideRetrofitClient(): OkHttpClient {
    val interceptor = LoggerInterceptor(
      loggerToken ?: "",
      null
    )
    loggerInterceptor = interceptor
    return OkHttpClient.Builder()
      .addInterceptor(interceptor)
      .build()
  }

  private fun provideJacksonObjectMapper(): ObjectMapper =
    ObjectMapper()
      .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
      .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

  private fun <T> createRestApi(
    restApiClass: Class<T>,
    retrofitClient: OkHttpClient,
    objectMapper: ObjectMapper,
    basePath: String
  ): T =
    Retrofit.Builder()
      .client(retrofitClient)
      .baseUrl(basePath)
      .addConverterFactory(JacksonConverterFactory.create(objectMapper))
      .build()
      .create(restApiClass)

  private fun showLoggerInfo(message: String) {
    L.i(message)
  }

  private fun formatLogString(logs: List<LogMessage>): String {
    var log = ""
    logs.forEachIndexed { index, logMessage ->
      log += logMessage.message
      if (index < logs.size - 1) {
        log += "<br/><br/>"
      }
    }
    return "</br>[$log]"
  }
}
