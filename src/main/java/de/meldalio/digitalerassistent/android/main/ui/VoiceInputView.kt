/*
 * Shows a voice input panel whose microphone button, skip button and animated voice view are
 * switched on and off by the VoiceState handed to updateUI. Callers plug in behaviour through four
 * lambda properties that the click listeners call. updateUI stores the state at once but changes
 * the views inside post, so the changes run later on the view's message queue. In the Talking
 * state a self-rescheduling loop feeds random amplitudes to the animation until the stored state
 * changes.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.voicification.VoiceState
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.animation.MagentaVoiceAnimation
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.hide
import de.meldalio.digitalerassistent.android.utils.show

class VoiceInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each listener reads this property when the click happens, so assigning a new lambda after
     * construction still takes effect; the default only logs a warning.
     */
    var onStartListeningClick: () -> Unit = {
        L.w("No onStartListeningClick action attached")
    }

    var onSendRecordingClick: () -> Unit = {
        L.w("No onSendRecordingClick action attached")
    }

    var onSkipTalkingClick: () -> Unit = {
        L.w("No onSkipTalkingClick action attached")
    }

    var onCloseClick: () -> Unit = {
        L.w("No onCloseClick action attached")
    }

    /**
     * Read by the fakeTalkingAmplitude loop on every tick, so changing it through updateUI ends
     * that loop at its next tick.
     */
    private var voiceState: VoiceState = VoiceState.Idle

    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_input_voice, this, true)
        findViewById<ImageButton>(R.id.btnEndVoice).setOnClickListener {
            onCloseClick()
        }
        findViewById<ImageButton>(R.id.btnStartRecording).setOnClickListener {
            onStartListeningClick()
        }
        // The nullable lookup with a safe call skips init if the layout has no such view, while
        // updateUI looks it up as non-null.
        val magentaVoiceAnimation = findViewById<MagentaVoiceAnimation?>(R.id.magentaVoiceAnimation)
        magentaVoiceAnimation?.init()
    }

    // Feeds random amplitudes to the animation every 25 ms while in the Talking state
    private fun fakeTalkingAmplitude() {
        // The check runs again on every tick, e.g. it sends a value between 5000 and 8000
        // inclusive every 25 ms until the state leaves Talking.
        if (voiceState == VoiceState.Talking) {
            onAmplitudeChange((5000..8000).random())
            // Handler() binds to the Looper of the calling thread, which here is the thread that
            // runs the posted block in updateUI.
            Handler().postDelayed({
                fakeTalkingAmplitude()
            }, 25)
        }
    }

    /**
     * Greys out the skip icon but keeps its listener, so a second tap calls onSkipTalkingClick
     * again.
     */
    private fun skipTalking() {
        onSkipTalkingClick()
        findViewById<ImageView>(R.id.btnSkipTalking).setImageResource(R.drawable.mute_disabled)
    }

    /**
     * Posted so that callers on any thread reach the animation view through the view's message
     * queue.
     */
    fun onAmplitudeChange(value: Int) {
        post {
            findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation).onSoundLevelChanged(value)
        }
    }

    fun updateUI(voiceState: VoiceState) {
        // Set before the post so the amplitude loop sees the new state even before the posted UI
        // update runs.
        this.voiceState = voiceState
        post {
            L.d("VoiceInputView UI update to $voiceState")
            val micButton = findViewById<ImageButton>(R.id.btnStartRecording)
            // Every update first hides the mic and clears the animation's click action, so only
            // Idle and Error show the mic and only Listening makes the animation send the
            // recording.
            hide(micButton)
            findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation).setOnClickListener {}
            when (voiceState) {
                VoiceState.Idle -> {
                    show(findViewById<ImageButton>(R.id.btnStartRecording))
                    findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation).enterIdleState()
                    hide(findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation))
                    hide(findViewById<ImageView>(R.id.btnSkipTalking))
                }
                VoiceState.Listening -> {
                    show(findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation))
                    findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation).enterListeningState()
                    findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation).setOnClickListener {
                        onSendRecordingClick()
                    }
                    hide(findViewById<ImageView>(R.id.btnSkipTalking))
                }
                VoiceState.Talking -> {
                    show(findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation))
                    // Talking reuses the listening animation, and its amplitudes come from
                    // fakeTalkingAmplitude instead of real sound levels.
                    findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation).enterListeningState()
                    findViewById<ImageView>(R.id.btnSkipTalking).setImageResource(R.drawable.icn_mute_default)
                    show(findViewById<ImageView>(R.id.btnSkipTalking))
                    findViewById<ImageView>(R.id.btnSkipTalking).setOnClickListener {
                        skipTalking()
                    }
                    // Called inside the posted block, so the first fake amplitude is sent as soon
                    // as the update runs.
                    fakeTalkingAmplitude()
                }
                VoiceState.Processing -> {
                    show(findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation))
                    findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation).enterProcessingState()
                    hide(findViewById<ImageView>(R.id.btnSkipTalking))
                }
                VoiceState.WaitingForTextAnimation -> {
                    // Leaves the skip button visible or hidden as the previous state left it, but
                    // shows the disabled icon and swaps in a no-op listener.
                    findViewById<ImageView>(R.id.btnSkipTalking).setImageResource(R.drawable.mute_disabled)
                    findViewById<ImageView>(R.id.btnSkipTalking).setOnClickListener {
                    }
                    show(findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation))
                    findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation).enterProcessingState()
                }
                VoiceState.Error -> {
                    show(findViewById<ImageButton>(R.id.btnStartRecording))
                    findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation).enterIdleState()
                    hide(findViewById<MagentaVoiceAnimation>(R.id.magentaVoiceAnimation))
                    hide(findViewById<ImageView>(R.id.btnSkipTalking))
                }
                else -> {

                }
            }
        }
    }
}
