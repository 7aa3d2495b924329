/*
 * Names the three logger levels and turns their text identifiers back into levels.
 */
package de.meldalio.digitalerassistent.android.api.logger.model

enum class LoggerLevel(val identifier: String) {

    Error("ERROR"),
    Debug("DEBUG"),
    Info("INFO");

    companion object {
        // Case-insensitive lookup; unknown or missing identifiers fall back to Debug
        fun map(identifier: String?): LoggerLevel {
            for (loggerLevel in values()) {
                // For example, map("info") matches Info, while map(null) or map("WARN") matches
                // nothing and returns Debug.
                if (loggerLevel.identifier.equals(identifier, ignoreCase = true)) {
                    return loggerLevel
                }
            }

            return Debug
        }
    }
}
