/*
 * Receives text messages from the speech-to-text socket and error descriptions; message handling
 * may throw JSONException.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket

import org.json.JSONException

interface WebSocketCallback {
    @Throws(JSONException::class)
    fun onWebSocketMessage(message: String)
    fun onWebSocketError(error: String)
}
