/*
 * Lists the voice cycle states. isVoiceInputRunning is true for every state except Idle and Error.
 */
package de.meldalio.digitalerassistent.android.main.voicification

enum class VoiceState {
    Idle,
    Processing,
    WaitingForTextAnimation,
    Talking,
    Listening,
    Error;

    fun isVoiceInputRunning(): Boolean {
        return (this == Processing
                || this == WaitingForTextAnimation
                || this == Talking
                || this == Listening
                )
    }

}
