/*
 * Stores cookies and server-supplied message texts in the app's default SharedPreferences. Cookies
 * are kept as one string set under a single key. saveTranslations copies the default-language
 * error texts and the YouTube privacy text out of an AssistantConfiguration. The getters read
 * those texts back and fall back to bundled string resources when nothing was saved. Writes use
 * apply(), so they reach disk asynchronously while reads in the same process see them at once.
 */
package de.meldalio.digitalerassistent.android.main.manager

import android.content.Context
import android.preference.PreferenceManager

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.utils.L

class SharedPreferenceManager(val context: Context) {

    /**
     * Preference key under which the whole cookie set is stored.
     */
    private val cookieKey = "cookieKey"

    // translation keys
    private val errorConnectionCommunicationError = "errorConnectionCommunicationError"
    private val errorConnectionCommunicationTimeout = "errorConnectionCommunicationTimeout"
    private val errorConnectionClosed = "errorConnectionClosed"
    private val errorInitializationError = "errorInitializationError"
    private val youTubePrivacyInfo = "youTubePrivacyInfo"


    /**
     * Overwrites any previously stored set completely; nothing is merged.
     */
    fun saveCookies(cookies: HashSet<String>) {
        PreferenceManager.getDefaultSharedPreferences(context)?.let { sharedPreferences ->
            sharedPreferences.edit().putStringSet(cookieKey, cookies).apply()
            L.d("Cookie saved in biscuit tin for later.")
        }
    }

    fun deleteCookies() {
        PreferenceManager.getDefaultSharedPreferences(context)?.let { sharedPreferences ->
            sharedPreferences.edit().remove(cookieKey).apply()
        }
    }

    /**
     * toHashSet gives the caller a separate set, so changes to the result do not touch the
     * instance that SharedPreferences returned. A missing key yields an empty set.
     */
    fun getCookies(): HashSet<String> {
        return PreferenceManager.getDefaultSharedPreferences(context)?.let { sharedPreferences ->
            val stringSet =
                sharedPreferences.getStringSet(cookieKey, HashSet<String>())?.toHashSet()
                    ?: hashSetOf()
            L.d("Get cookie. Number of cookies: ${stringSet.size}")
            stringSet
        } ?: hashSetOf()
    }

    /**
     * Nothing is written when translations is null. That includes youTubePrivacyInfo, even though
     * it comes from the configuration itself. All five values go through one editor and are
     * applied together.
     */
    fun saveTranslations(assistantConfiguration: AssistantConfiguration) {
        PreferenceManager.getDefaultSharedPreferences(context)?.let { sharedPreferences ->
            assistantConfiguration.translations?.let {
                sharedPreferences
                    .edit()
                    .putString(
                        errorConnectionClosed,
                        it.default.connectionClosed
                    )
                    .putString(
                        errorConnectionCommunicationError,
                        it.default.connectionCommunicationError
                    )
                    .putString(
                        errorConnectionCommunicationTimeout,
                        it.default.connectionCommunicationTimeout
                    )
                    .putString(
                        errorInitializationError,
                        it.default.initializationError
                    )
                    .putString(youTubePrivacyInfo , assistantConfiguration.youTubePrivacyInfo)
                    .apply()
            }
        }
    }

    /**
     * Each getter pairs a stored key with a bundled fallback text. getConnectionErrorMessage reads
     * the value saved from connectionClosed.
     */
    fun getInitializationErrorMessage() : String{
        return getStringFromPrefWithFallback(errorInitializationError , R.string.dias_error_initialization_error)
    }

    fun getTimeOutErrorMessage() : String{
        return getStringFromPrefWithFallback(errorConnectionCommunicationTimeout , R.string.dias_error_connection_timeout)
    }

    fun getConnectionErrorMessage() : String{
        return getStringFromPrefWithFallback(errorConnectionClosed , R.string.dias_error_connection_aborted)
    }

    fun getYouTubeHintMessage() : String {
        return getStringFromPrefWithFallback(youTubePrivacyInfo , R.string.dias_open_in_youtube_hint)
    }

    /**
     * The fallback resource is resolved on every call. A stored value wins, and when the key is
     * absent getString returns the fallback.
     */
    private fun getStringFromPrefWithFallback(prefKey : String , textResoucreFallbackId : Int) : String {
        val fallbackMessage = context.resources.getString(textResoucreFallbackId)
        return  PreferenceManager.getDefaultSharedPreferences(context)?.let { sharedPreferences ->
            sharedPreferences.getString(prefKey , fallbackMessage)
        } ?: fallbackMessage
    }
}
