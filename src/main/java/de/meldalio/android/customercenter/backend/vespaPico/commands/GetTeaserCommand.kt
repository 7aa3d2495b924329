/*
 * Downloads one teaser's JSON synchronously from a URL with OkHttp and parses it with Gson into a
 * Teaser. It then records the source URL on the teaser and passes it to onTeaserReceived. A
 * non-200 status, a missing body, a parse error or a network exception is logged under TAG and
 * reported to onError with the URL instead of being thrown. execute blocks the calling thread
 * until the response arrives.
 */
package de.meldalio.android.customercenter.backend.vespaPico.commands

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.Teaser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class GetTeaserCommand (
    val url: String,
    val onTeaserReceived: (Teaser) -> Unit,
    val onError: (String) -> Unit,
    val TAG: String
) {

    protected fun processResponse(response: Response) {
        if (response.code() == 200) {
            try {
                // A 200 response without a body is reported as an error through the elvis return.
                val responseBody = response.body() ?: return onError(url)
                val teaser = Gson().fromJson(responseBody.string(), Teaser::class.java)
                // The JSON does not carry the URL it came from, so it is set after parsing.
                teaser.url = url
                Log.i(TAG, "Teaser erhalten: " + url)
                onTeaserReceived(teaser)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(
                    TAG,
                    "Verarbeitung des Teasers mit der Url: " + url + " ist fehlgeschlagen -> Banner wird ignoiert"
                )
                onError(url)
            }

        } else {
            Log.i(
                TAG,
                "Fehler beim Abrufen vom Teaser mit der Url: " + url + " Statuscode: " + response.code() + " -> Banner wird ignoiert"
            )
            // Only this branch closes explicitly; string() on the success path consumes and closes
            // the body.
            response.close()
            onError(url)
        }
    }

    fun execute() {
        val request = Request.Builder().url(url).build()
        try {
            Log.i(TAG, "lade Teaser: " + url)
            processResponse(OkHttpClient().newCall(request).execute())
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i(TAG, "getTeaserResponse war fehlerhaft -> Banner wird ignoiert")
            onError(url)
        }

    }

    /**
     * Maps the stored simulator testcase to a user agent. A missing value or "default" becomes
     * "standard", giving KCAPP_ANDROID. "1" to "3" are appended directly, so "2" gives
     * KCAPP_ANDROID2. Any other value is uppercased after an underscore, so "foo" gives
     * KCAPP_ANDROID_FOO.
     */
    internal fun getUserAgent(): String {
        val appPrefs = App.getInstance().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
        val ddsSimulatorKey = App.getInstance().getString(R.string.pref_key_dds_simulator_testcase)
        var notificationTestcase = appPrefs.getString(ddsSimulatorKey, "default")
        if (notificationTestcase == "default") {
            notificationTestcase = "standard"
        }
        if (notificationTestcase == "standard") {
            return "KCAPP_ANDROID"
        } else if (notificationTestcase == "1" || notificationTestcase == "2" || notificationTestcase == "3") {
            return "KCAPP_ANDROID" + notificationTestcase!!
        } else {
            return "KCAPP_ANDROID_" + notificationTestcase!!.uppercase()
        }
    }
}
