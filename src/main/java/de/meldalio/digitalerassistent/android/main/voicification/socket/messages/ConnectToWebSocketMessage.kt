/*
 * Builds the "connect" message that opens a speech-to-text session, with optional metadata,
 * capabilities, session id and boolean flags.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.messages

/**
 * Every field has a default, so an empty constructor call sends nulls, partial transcription on
 * and other flags off.
 */
data class ConnectToWebSocketMessage(
    val clientMetadata: ClientMetadata? = null,
    val deviceCapabilities: DeviceCapabilities? = null,
    val wakeUpWord: String? = null,
    val sessionId: String? = null,
    val includeIntent: Boolean = false,
    val includeSkill: Boolean = false,
    val includeTtsAudio: Boolean = false,
    val enableBoS: Boolean = false,
    val enablePartialTranscription: Boolean = true
) : WebSocketMessage(SpeechToTextMessageType.CONNECT.niceName)
