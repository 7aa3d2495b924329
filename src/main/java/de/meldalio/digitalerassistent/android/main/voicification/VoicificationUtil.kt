/*
 * Decides whether voice interaction may be offered, and prepares data for it, through stateless
 * companion functions. isVoiceEnabledFromConfiguration runs the configuration and user session
 * through a chain of checks, and the permission helpers check microphone access. For a session,
 * the CVI API key is chosen by whether the user is anonymous, and request bodies receive the
 * session's additional input data. On the output side, assistant chat text is joined and stripped
 * of HTML for speech, responses are checked for actions that expect a reply, and low device volume
 * is flagged.
 */
package de.meldalio.digitalerassistent.android.main.voicification

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import androidx.core.content.ContextCompat
import de.meldalio.digitalerassistent.android.api.assi.model.request.OptionRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.QuestionRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.RequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.v3.AssistantResponse
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.config.model.UserSession
import de.meldalio.digitalerassistent.android.main.adapter.model.AssistantChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatModel
import de.meldalio.digitalerassistent.android.utils.L
import java.io.IOException
import java.util.regex.Pattern
import kotlin.math.min

class VoicificationUtil {
    companion object {
        const val requestPermissionsId = 1125
        /**
         * Both getVoicificationPermissions and hasPermissionForVoicification use this one array,
         * so a permission added here is both requested and checked.
         */
        private val voicificationPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)

        // strips html tags from the spoken text
        private val htmlTags = Pattern.compile("<.+?>")

        // returns 0.0 (min) - 1.0 (max), null if volume cannot be determined
        private fun getDeviceVolumeInPercent(context: Context): Double? {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            return if (audioManager == null) {
                L.e("Cannot get volume for unknown AudiManager")
                null
            } else {
                // Gives the music stream's current level as a fraction of its maximum; for
                // example, 1 of 15 yields about 0.067.
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                L.d("Volume check: currentVolume = ${currentVolume}, maxVolume = ${maxVolume}")
                currentVolume.toDouble() / maxVolume
            }
        }

        /**
         * Every listed permission must be granted; an empty vararg yields true.
         */
        private fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Compares the fixed version 2.1.6 part by part against minVersion and returns true when
         * it is equal or higher; for example, "2.0.9" gives true at the second part (1 > 0), and
         * "2.2" gives false (1 < 2).
         */
        @Throws(IOException::class)
        private fun isCurrentVersionHigherThan(minVersion: String): Boolean {
            val currentVersion = "2.1.6"
            val currentVersionArray = currentVersion.split(".")
            val minVersionArray = minVersion.split(".")

            for (i in 0..min(currentVersionArray.size, minVersionArray.size)-1) {
                // Non-digit characters are dropped, so "6-beta" becomes 6; a part with no digits
                // makes toInt throw NumberFormatException.
                val currentPart = currentVersionArray[i].filter { it.isDigit() }
                val minPart = minVersionArray[i].filter { it.isDigit() }

                if (currentPart.toInt() < minPart.toInt()) {
                    L.w("Current version is LOWER than minSDK! Voice is disabled")
                    return false
                }
                // The first higher part decides the result, so later parts are ignored.
                if (currentPart.toInt() > minPart.toInt()) break
            }

            L.d("Current version is higher than minSDK")
            return true
        }

        /**
         * Only question and option bodies carry additionalInputData; other body types are left
         * unchanged.
         */
        fun appendTextInputMode(body: RequestBody, userSession: UserSession) {
            when (body) {
                is QuestionRequestBody -> body.additionalInputData = userSession.additionalInputData
                is OptionRequestBody -> body.additionalInputData = userSession.additionalInputData
                else -> L.d("No inputMode added for $body")
            }
        }

        fun extractTextToSpeech(list: List<ChatModel>): String? {
            var textToSpeech = ""
            list.forEach {
                if (it is AssistantChatModel) {
                    val content = it.content
                    if (content != null) {
                        // Each content gets a trailing space, so "<b>Hi</b>" and "there" give "Hi
                        // there " once the tags are stripped.
                        textToSpeech += "$content "
                    }
                }
            }
            val strippedText = htmlTags.matcher(textToSpeech).replaceAll("")
            // Null is returned only when no assistant content exists; content made only of tags
            // still gives a non-null, possibly blank, string.
            if (textToSpeech.isEmpty()) {
                return null
            }
            return strippedText
        }

        fun getVoicificationPermissions(): Array<String> {
            return voicificationPermissions
        }

        fun hasPermissionForVoicification(context: Context): Boolean {
            return hasPermissions(context, *voicificationPermissions)
        }

        /*
            returns false if any condition to enable voice is not fulfilled
         */
        @Throws(IOException::class)
        fun isVoiceEnabledFromConfiguration(configuration: AssistantConfiguration?, userSession: UserSession): Boolean {
            // The checks run in this order: configuration present, Android enabled, version, then
            // anonymous access. The first failing check returns false.
            val voicification = configuration?.voicification ?: run {
                L.w("No voicification found in config.json!")
                return false
            }

            if (!voicification.enabledAndroid) {
                L.w("Voice DISABLED from voicification config, enabledAndroid = ${voicification.enabledAndroid}")
                return false
            }

            val minSdk = voicification.minSdkVersionAndroid

            if (!minSdk.isNullOrEmpty()) {
                L.d("Compare current version 2.1.6 with config SDK $minSdk")
                if (!isCurrentVersionHigherThan(minSdk)) {
                    L.w("Voice DISABLED: minSDK version check failed")
                    return false
                }
            }

            // for anonymous user, check whether the feature flag from backend or the one from SDK might be enabled
            if (userSession.isAnonymousUser) {
                // For anonymous users, a non-null SDK flag overrides the backend flag, and its
                // value is returned directly.
                if (userSession.enableAnonymousUserInSDK != null) {
                    L.w("Voice DISABLED for Anonymous FEATURE FLAG set in SDK -> enableAnonymous: ${userSession.enableAnonymousUserInSDK}")
                    return userSession.enableAnonymousUserInSDK!!
                } else if (!voicification.enabledCviAccessForAnonymousUser) {
                    L.w("Voice DISABLED for anonymous user, enabledCviAccessForAnonymousUser = ${voicification.enabledCviAccessForAnonymousUser}")
                    return false
                }
            }

            return true
        }

        /**
         * A missing voicification block or a missing key both give an empty string.
         */
        fun retrieveCviApiKey(config: AssistantConfiguration, userSession: UserSession): String {
            return if (userSession.isAnonymousUser) {
                    config.voicification?.cviApiKeyAndroidAnonymousUser
                } else {
                    config.voicification?.cviApiKeyAndroid
                } ?: ""
        }

        fun shouldStartListeningAfterTalking(response: AssistantResponse?) : Boolean {
            // Returns true if any action in any output is askQuestion, askForConfirmation or
            // selectOption; a null response or null outputList gives false.
            return response?.outputList?.any { output -> output.actions.any { action -> when (action.action) {
                "askQuestion","askForConfirmation","selectOption" -> true
                else -> false
            } } } ?: false
        }

        fun showDeviceVolumeTooLowHint(context: Context?): Boolean {

            // A null context, or an unreadable volume, gives false; a volume of 2/15 (about 0.13)
            // also gives false, while 1/15 gives true.
            val deviceVolumePercent = context?.let { getDeviceVolumeInPercent(it) }
            if (deviceVolumePercent != null) {
                if (deviceVolumePercent <= 0.1) {
                    return true
                }
            }
            return false
        }
    }

}
