/*
 * Maps each message kind to the lowercase string that message classes pass as their type.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.messages

enum class SpeechToTextMessageType(
    val niceName: String
) {
    /**
     * Subclasses copy niceName verbatim into type, so renaming a value changes the string every
     * such message carries.
     */
    CONNECT(niceName = "connect"),
    AUDIO_BEGIN(niceName = "audio_begin"),
    CONNECTED(niceName = "connected"),
    BEGIN_OF_SPEECH(niceName = "begin_of_speech"),
    END_OF_SPEECH(niceName = "end_of_speech"),
    AUDIO_END(niceName = "audio_end"),
    INVOKE_RESULT(niceName = "invoke_result"),
    PARTIAL_ASR(niceName = "partial_asr"),
    ERROR(niceName = "error")
}
