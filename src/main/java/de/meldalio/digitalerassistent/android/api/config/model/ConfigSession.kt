package de.meldalio.digitalerassistent.android.api.config.model

data class ConfigSession(val configJsonUrl : String, val name : String, val password : String) {
    // the config url may point to any location and any file name,
    // therefore always cut the file name at the end
    fun extractBaseUrl(): String {
        // For "a/b/config.json" this gives "a/b/". The slash is kept, since Retrofit base URLs
        // must end with one.
        var stopPosition = configJsonUrl.lastIndexOf("/")
        if (stopPosition >= 0) {
            stopPosition++
            return configJsonUrl.substring(0, stopPosition)
        }
        return ""
    }

    fun extractJsonName(): String {
        var stopPosition = configJsonUrl.lastIndexOf("/")
        // For "a/b/config.json" this gives "config.json". A URL ending in "/" gives "", and a URL
        // without any slash also gives "".
        if (stopPosition >= 0) {
            stopPosition++
            return configJsonUrl.substring(stopPosition, configJsonUrl.length)
        }
        return ""
    }

}
