package de.meldalio.digitalerassistent.android.main.voicification

import de.meldalio.digitalerassistent.android.main.ui.MessageContainerView

/**
 * Callback interface for CVI events.
 */
interface CVICallback {

    /**
     * Called, when user speech is converted from voice to text
     *
     * @param message user speech converted to text
     */
    fun onUserSpeechToText(message: String)

    /**
     * Called, when user speech recognition is in progress, with partial user speech to text
     *
     * @param message user speech partially converted to text that is still in progress
     */
    fun onPartialRecognition(message: String)

    /**
     * Called when the start-is-alive flow is triggered from voice
     */
    fun onStartIsAliveFromVoice()

    /**
     * Called to show an error hint of the given type
     */
    fun showErrorHint(type: MessageContainerView.MessageType)

    /**
     * Called whenever some state of [VoiceState] machine is changed
     *
     * @param voiceState state of [VoiceState] machine
     */
    fun onCVIStateChange(voiceState: VoiceState)

    /**
     * Called when speech amplitude is updated
     * @param value speech amplitude
     */
    fun onAmplitudeChange(value: Int)
}
