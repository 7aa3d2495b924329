/*
 * Base class whose type string identifies the message kind, fixed by each subclass.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.messages

open class WebSocketMessage(
    val type: String
)
