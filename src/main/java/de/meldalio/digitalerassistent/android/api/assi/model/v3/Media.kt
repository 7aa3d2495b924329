/*
 * Holds one media entry bound by Jackson, plus a mutable outputId and usage-report flag; its
 * helpers classify the entry by source, URL prefix and lowercased type.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("Unused")
data class Media constructor(
        @JsonProperty("type") val type: String,
        @JsonProperty("url") val url: String,
        @JsonProperty("label") val label: String,
        @JsonProperty("source") val source: String? = "content",
        var outputId: String? = null,
        var sendMediaUsageReport: Boolean = true
) {
    fun isServiceBaseUrl() = source == "backend"
    fun isValidUrl() = url.isNotEmpty() && (url.startsWith("http", true) || url.startsWith("www", true))
    /**
     * Lowercasing first lets "DeepLink" match, because the compared parameter is lowercase.
     */
    fun isDeepLink(): Boolean {
        val lcType = type.lowercase()
        return lcType == MediaType.Deeplink.parameter
    }

    fun isYoutubeLink(): Boolean {
        val lcType = type.lowercase()
        return lcType == MediaType.Youtube.parameter
    }
}
