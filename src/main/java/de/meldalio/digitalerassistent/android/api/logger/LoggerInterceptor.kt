/*
 * Copies each outgoing request and adds a JSON content type, the access token and, when set, the
 * log token as headers.
 */
package de.meldalio.digitalerassistent.android.api.logger

import okhttp3.Interceptor
import okhttp3.Response

class LoggerInterceptor(private val accessToken: String, var loggerToken: String? = null) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val original = chain.request()

    val requestBuilder = original.newBuilder()
      .addHeader("Content-Type", "application/json")
      .addHeader("Access-Token", accessToken)

    // This is read on every request, so a token assigned later applies to the calls after it.
    loggerToken?.let {
      requestBuilder.addHeader("X-Log-Token", it)
    }

    val request = requestBuilder.build()

    return chain.proceed(request)
  }
}
