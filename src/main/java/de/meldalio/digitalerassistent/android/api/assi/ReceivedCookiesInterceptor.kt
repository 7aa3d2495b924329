/*
 * Copies all Set-Cookie header values of each response passing this OkHttp interceptor into a set
 * and saves it via SharedPreferenceManager, returning the response unchanged.
 */
package de.meldalio.digitalerassistent.android.api.assi

import android.app.Application

import de.meldalio.digitalerassistent.android.main.manager.SharedPreferenceManager

import okhttp3.Interceptor
import okhttp3.Response

class ReceivedCookiesInterceptor constructor(val application: Application) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        val cookies = originalResponse.headers("Set-Cookie")
        // A response without cookies skips the save, so the store is not touched by it.
        if (cookies.isNotEmpty()) {
            val cookiesSet = HashSet<String>()
            for (cookie in originalResponse.headers("Set-Cookie")) {
                cookiesSet.add(cookie)
            }
            SharedPreferenceManager(application).saveCookies(cookiesSet)
        }

        return originalResponse
    }
}
