/*
 * Holds optional device name, serial number and a string map, all null by default, for the connect
 * message.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.messages

import java.util.HashMap

data class ClientMetadata(
    var deviceName: String? = null,
    var serialNumber: String? = null,
    val data: HashMap<String, String>? = null
)
