package de.meldalio.digitalerassistent.android.api.assi.model.v3

/**
 * Enum for the existing types of contacts [Main] [Hotline] [Chat] [Unsupported]
 */
enum class ContactType(val parameter: String) {
    Main("main"),
    Chat("chat"),
    Hotline("hotline"),
    Unsupported("UNSUPPORTED");

    companion object {
        /**
         * Matches ignoring case, so "CHAT" gives Chat; any unknown or empty identifier falls back
         * to Unsupported.
         */
        fun getTypeFor(identifier: String): ContactType {
            for (type in values()) {
                if (type.parameter.equals(identifier, true)) {
                    return type
                }
            }
            return Unsupported
        }
    }
}
