/*
 * Holds two boolean capability flags, both false by default, nested in the connect message.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.messages

data class DeviceCapabilities(
    val ssml: Boolean = false,
    val ncs: Boolean = false
)
