/*
 * Holds the assistant configuration that Jackson deserializes from the configuration JSON. Every
 * property is optional, so a missing key keeps its default: null, false, or the constant input
 * length. Most fields are private behind read-only getters, and the others have private setters.
 * This leaves enableClientIdGeneration as the only value callers can change. Two URL accessors add
 * a trailing slash when it is missing, and toString renders an HTML summary.
 */
package de.meldalio.digitalerassistent.android.api.config.model

import com.fasterxml.jackson.annotation.JsonProperty
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Encourage
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Translations
import de.meldalio.digitalerassistent.android.main.Constants

class AssistantConfiguration {
    @JsonProperty(required = false)
    private var logLevel: String? = null

    @JsonProperty(required = false)
    private var vaApplicationAccessToken: String? = null

    @JsonProperty(required = false)
    private var mediaContentBaseUrl: String? = null

    @JsonProperty(required = false)
    var downloadServiceBaseUrl: String? = null
        private set

    @JsonProperty(required = false)
    private var vaApplicationUrl: String? = null

    @JsonProperty(required = false)
    var translations: Translations? = null
        private set

    @JsonProperty(required = false)
    private var encourage: Encourage? = null

    @JsonProperty(required = false)
    private var youTubeBaseUrl: String? = null

    @JsonProperty(required = false)
    private var logLogUrl: String? = null

    @JsonProperty(required = false)
    var youTubePrivacyInfo: String? = null
        private set

    @JsonProperty(required = false)
    private var logApplicationName: String? = null

    @JsonProperty(required = false)
    private var logAccessToken: String? = null

    @JsonProperty(required = false)
    var enableClientIdGeneration = false

    @JsonProperty(required = false)
    var ttsEnabled = false
        private set

    @JsonProperty(required = false)
    val maxInputLength = Constants.MAX_LENGTH_USER_MESSAGE

    val loggerUrl: String?
        get() = logLogUrl?.let { if (it.endsWith("/", true)) it else it.plus("/") }

    fun getVaApplicationUrl(): String? {
        // Same slash normalization as loggerUrl, recomputed on each call rather than stored.
        return vaApplicationUrl?.let { if (it.endsWith("/", true)) it else it.plus("/") }
    }

    fun getLogLevel(): String? {
        return logLevel
    }

    fun getLogAccessToken(): String? {
        return logAccessToken
    }

    fun getLogApplicationName(): String? {
        return logApplicationName
    }

    fun getVaApplicationAccessToken(): String? {
        return vaApplicationAccessToken
    }

    fun getMediaContentBaseUrl(): String? {
        return mediaContentBaseUrl
    }

    fun getEncourage(): Encourage? {
        return encourage
    }

    fun getYouTubeBaseUrl(): String? {
        return youTubeBaseUrl
    }

    override fun toString(): String {
        // Lists the URLs, tokens, log level and flags as bold-labelled HTML lines. Translations,
        // youTubePrivacyInfo and maxInputLength are not printed.
        return "<b>Assistant configuration successful loaded</b><br/>" +
                "<b>vaApplicationUrl</b>=" + vaApplicationUrl + "<br/>" +
                "<b>vaApplicationAccessToken</b>=" + vaApplicationAccessToken + "<br/>" +
                "<b>mediaContentBaseUrl</b>=" + mediaContentBaseUrl + "<br/>" +
                "<b>downloadServiceBaseUrl</b>=" + downloadServiceBaseUrl + "<br/>" +
                "<b>youTubeUrl</b>=" + youTubeBaseUrl + "<br/>" +
                "<b>logLogUrl</b>=" + logLogUrl + "<br/>" +
                "<b>logAccessToken</b>=" + logAccessToken + "<br/>" +
                "<b>isTtsEnabled</b>=" + ttsEnabled + "<br/>" +
                "<b>logLevel</b>=" + logLevel + "<br/>" +
                "<b>encourageTimeout</b>=" + encourage?.encourageTimeout + "<br/>" +
                "<b>encourageMaxCount</b>=" + encourage?.maxCount + "<br/>" +
                "<b>enableClientIdGeneration</b>=" + enableClientIdGeneration + "<br/>" +
                "<b>vaApplicationAccessToken</b>=" + vaApplicationAccessToken + "<br/>" +
                "// other values like translations are currently not printed!"
    }
}
