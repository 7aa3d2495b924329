/*
 * Carries no fields of its own, only the type "audio_end".
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.messages

class AudioEndMessage : WebSocketMessage(
    type = SpeechToTextMessageType.AUDIO_END.niceName
)
