/*
 * Carries no fields of its own, only the type "end_of_speech".
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.messages

class EndOfSpeechWsMessage : WebSocketMessage(
    type = SpeechToTextMessageType.END_OF_SPEECH.niceName
)
