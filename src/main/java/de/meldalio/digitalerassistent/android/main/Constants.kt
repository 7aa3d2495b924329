/*
 * Shared constants for the assistant: the network timeout, notification ids, package names of
 * related apps, minimum and maximum response delays, a link placeholder token, a length cap for
 * user messages and a contact deeplink.
 */
package de.meldalio.digitalerassistent.android.main

class Constants {
    companion object {
        const val NETWORK_TIMEOUT_IN_SEC = 60L
        const val NOTIFICATION_ID = 5101982

        const val NOTIFICATION_CHANNEL_ID = "de.meldalio.assistant.notification.channel.id"

        const val ASSISTANT_APP_MSA_PACKAGE = "de.meldalio.android.customercenter"
        const val ASSISTANT_APP_DSL_PACKAGE = "de.meldalio.android.dslhilfe"
        const val ASSISTANT_APP_SH_PACKAGE = "de.meldalio.smarthomeb2c"

        const val RESPONSE_DELAY_MINIMUM = 2000L
        const val RESPONSE_DELAY_MAXIMUM = 5000L

        const val PLACEHOLDER_LINK = "{{link}}"
        const val MAX_LENGTH_USER_MESSAGE = 200
        const val DEEPLINK_CONTACT = "tsa://v2/kontakt_einstieg"
    }
}
