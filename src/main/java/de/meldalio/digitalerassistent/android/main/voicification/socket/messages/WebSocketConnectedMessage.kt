/*
 * Models the "connected" message, which must carry a non-null session id string.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.messages

data class WebSocketConnectedMessage(
    val sessionId: String
) : WebSocketMessage(SpeechToTextMessageType.CONNECTED.niceName)
