package de.meldalio.digitalerassistent.android.main.voicification.animation.voice

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Base class for the voice animation, switching between its idle, listening, processing and vocalisation states
 */
abstract class VoiceAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    abstract fun enterListeningState()

    abstract fun enterIdleState()

    abstract fun enterProcessingState()

    abstract fun enterVocalisationState()

    /**
     * Receives the input sound level as whole decibels; each implementation decides how it drives
     * the animation.
     */
    abstract fun onSoundLevelChanged(rmsdB: Int)

    abstract var colour: Int

    abstract fun stop()

}
