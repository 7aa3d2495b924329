/*
 * Declares the two Retrofit calls of the log backend: opening a log session and posting a batch of
 * log messages.
 */
package de.meldalio.digitalerassistent.android.api.logger

import de.meldalio.digitalerassistent.android.api.logger.model.LogMessage
import de.meldalio.digitalerassistent.android.api.logger.model.LoggerConfiguration

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface LoggerRestApi {
  @GET("logSession")
  fun createLogSession(): Call<LoggerConfiguration>

  /**
   * The reply body carries a status field, which LoggerService checks for 429.
   */
  @POST("log")
  fun sendLog(@Body logs: List<LogMessage>): Call<LoggerConfiguration>
}
