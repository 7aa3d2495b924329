package de.meldalio.android.customercenter.serviceandhelp.backend

import android.content.Context

import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.backend.dds.EmptyBodyConverterFactory

import java.util.Locale
import java.util.concurrent.TimeUnit

import k.c0

import m.a0.a.a
import m.u

/**
 * This object contains the functionality to set up the service and help backend instance.
 */
object EssService {
    /**
     * Built by getService and shared until reset clears it or a different timeout is requested.
     */
    private var essInterface: EssInterface? = null

    /**
     * The connect timeout in seconds that the cached [essInterface] was built with.
     */
    private var essConnectTimeoutSeconds: Long? = null

    /**
     * Creates an HTTP client with the given connect timeout that retries on connection failure.
     *
     * @param connectTimeoutSeconds the ESS connection timeout in seconds
     * @return The configured HTTP client.
     */
    private fun createOkHttpClient(connectTimeoutSeconds: Long): c0 {


        val httpClientBuilder = c0.a()
        httpClientBuilder.f(connectTimeoutSeconds, TimeUnit.SECONDS)
        httpClientBuilder.l(true)
        return httpClientBuilder.d()
    }

    /**
     * Creates a user agent based on the `testcase` value that is stored inside the
     * shared preferences.
     *
     * @return The user agent that matches the stored `testcase` value.
     */
    private fun getUserAgent(): String {
        val appPreferences = App.f().getSharedPreferences(
            "AppPreferences", Context.MODE_PRIVATE
        )
        // A missing preference falls back to "default", which maps to the plain agent below.
        var customUserAgentSuffix = appPreferences.getString(App.f().getString(R.string.pref_key_dds_simulator_testcase), "default")

        if (customUserAgentSuffix.equals("default")) {
            customUserAgentSuffix = "standard"
        }

        if("standard".equals(customUserAgentSuffix)) {
            return "KCAPP_ANDROID"
        }

        // Test cases 1 to 6 are appended without an underscore, e.g. "4" gives KCAPP_ANDROID4.
        if("1".equals(customUserAgentSuffix) || "2".equals(customUserAgentSuffix)
            || "3".equals(customUserAgentSuffix) || "4".equals(customUserAgentSuffix)
            || "5".equals(customUserAgentSuffix) || "6".equals(customUserAgentSuffix)) {
            return "KCAPP_ANDROID$customUserAgentSuffix"
        }
        // Any other value is uppercased after an underscore, e.g. "abc" gives KCAPP_ANDROID_ABC.
        return "KCAPP_ANDROID_${customUserAgentSuffix?.uppercase(Locale.getDefault())}"
    }

    fun getDebugUserAgent(): String {
        val appPreferences = App.f().getSharedPreferences(
            "AppPreferences", Context.MODE_PRIVATE
        )
        var customUserAgentSuffix = appPreferences.getString(App.f().getString(R.string.pref_key_dds_simulator_testcase), "default")

        if (customUserAgentSuffix.equals("default")) {
            customUserAgentSuffix = "standard"
        }

        if("standard".equals(customUserAgentSuffix)) {
            return "KCAPP_ANDROID"
        }

        // Only 1 to 3 skip the underscore here, so "4" gives KCAPP_ANDROID_4, unlike getUserAgent.
        if("1".equals(customUserAgentSuffix) || "2".equals(customUserAgentSuffix)
            || "3".equals(customUserAgentSuffix)
        ) {
            return "KCAPP_ANDROID${customUserAgentSuffix!!}"
        }
        return "KCAPP_ANDROID_${customUserAgentSuffix!!.uppercase(Locale.getDefault())}"
    }

    /**
     * Creates and prepares the [EssInterface] instance. This provides access to the
     * defined endpoints.
     *
     * @param connectTimeoutSeconds the ESS connection timeout in seconds
     * @return [EssInterface] object
     */
    fun getService(connectTimeoutSeconds: Long): EssInterface? {
        val retrofitBuilder = u.b()
        // The cached instance is reused only while the requested timeout matches the one it was
        // built with.
        if (essInterface == null || essConnectTimeoutSeconds != connectTimeoutSeconds) {
            retrofitBuilder.c("https://content.example/content-api/")
            retrofitBuilder.b(EmptyBodyConverterFactory())
            retrofitBuilder.b(a.a())
            retrofitBuilder.g(createOkHttpClient(connectTimeoutSeconds))
            essInterface = retrofitBuilder.e().b(EssInterface::class.java)
            essConnectTimeoutSeconds = connectTimeoutSeconds
        }
        return essInterface
    }

    /**
     * Resets the [EssInterface] instance so that the next [getService] call creates a new one.
     */
    fun reset() {
        // The next getService call then rebuilds the instance with its own timeout.
        essInterface = null
    }

    /**
     * The connect timeout in seconds.
     */
    private const val CONNECT_TIMEOUT_SECONDS = 5
}
