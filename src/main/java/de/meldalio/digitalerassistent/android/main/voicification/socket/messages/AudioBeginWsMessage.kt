/*
 * Announces the start of audio with type "audio_begin" and a default codec string.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.messages

data class AudioBeginWsMessage(
    val codec: String = "wav/16khz/16bit/1"
) : WebSocketMessage(SpeechToTextMessageType.AUDIO_BEGIN.niceName)
