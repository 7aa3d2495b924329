/*
 * Stacks short hint and error messages as MessageView children, at most one per MessageType, and
 * animates their height as they appear and disappear. showMessage adds a view and expands it from
 * zero height. hideMessage collapses every view of a type and removes it once the animation ends.
 * showTimedMessage combines both with a delayed hide. The type stored on each child is the shared
 * state behind both the duplicate check and the lookup when hiding.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.LinearLayout
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.ui.ratingchart.MessageView
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.LayoutUtils
import de.meldalio.digitalerassistent.android.utils.SystemUtils

class MessageContainerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Each value maps to one string in getMessageForType and also serves as the key that keeps a
     * message from showing twice.
     */
    enum class MessageType {
        NoNetwork,
        ChatAborted,
        MicPermissionNotGranted,
        NoVoiceInLiveChat,
        DeviceMuted,
        SpeakAgain,
        SpeakLouder,
        VoiceDisabled,
        UserNotLoggedIn,
    }

    /**
     * How long showTimedMessage leaves a message up before hiding it.
     */
    private val messageShownTimeMs = 5000L
    /**
     * Used for both the expand and the collapse animation.
     */
    private val animationDurationMs = 200L

    /**
     * The when is exhaustive, so a new MessageType needs its own branch here.
     */
    private fun getMessageForType(type: MessageType) =
        when (type) {
            MessageType.NoNetwork -> context.getString(R.string.dias_error_no_network)
            MessageType.DeviceMuted -> context.getString(R.string.dias_voice_volume_too_tow_hint)
            MessageType.SpeakAgain -> context.getString(R.string.dias_voice_hint_speak_again)
            MessageType.SpeakLouder -> context.getString(R.string.dias_voice_hint_speak_louder)
            MessageType.VoiceDisabled -> context.getString(R.string.dias_voice_hint_voice_disabled)
            MessageType.NoVoiceInLiveChat -> context.getString(R.string.dias_voice_hint_voice_disabled_in_live_chat)
            MessageType.MicPermissionNotGranted -> context.getString(R.string.dias_voice_permission_request_rejected)
            MessageType.ChatAborted -> context.getString(R.string.dias_error_connection_aborted)
            MessageType.UserNotLoggedIn -> context.getString(R.string.dias_voice_hint_voice_disabled_user_not_logged_in)
        }

    private fun isMessageTypeAlreadyShown(type: MessageType) : Boolean {
        for (i in 0..childCount - 1) {
            // Every child must be a MessageView, since this cast throws for any other view.
            val messageView = getChildAt(i) as MessageView
            if (messageView.type == type) {
                L.d("Messages: Message of type $type dismissed. Message type already shown.")
                return true
            }
        }

        return false
    }

    fun hideAllMessages()  {
        removeAllViews()
    }

    fun hideMessage(type: MessageType) {
        L.d("Messages: Hide type $type for $childCount messages")

        // Counts down from the last child, so with three children the loop visits 2, 1, 0. Views
        // are removed only in the animation callback, so the indices stay valid during the loop.
        var index = childCount
        while (--index >= 0) {
            val messageView = getChildAt(index) as MessageView
            if (messageView.type == type) {
                L.d("Messages: Delete message at index $index")

                // Collapse the message and remove it once the animation has finished
                LayoutUtils.changeHeightAnimated(
                    view = messageView,
                    newWidth = SystemUtils.getDeviceWidth(context),
                    newHeight = 0,
                    onFinished = {
                        findViewById<MessageContainerView>(R.id.messageContainer)?.removeView(messageView)
                    },
                    durationMs = animationDurationMs
                )
            }
        }
    }

    /**
     * A type already on screen is ignored; otherwise the new message is appended after the
     * existing ones.
     */
    fun showMessage(type: MessageType) {
        if (isMessageTypeAlreadyShown(type)) {
            return
        }

        val message = MessageView(context)
        message.bind(type = type, message = getMessageForType(type = type))

        addView(message)

        // Expand the new message starting from zero height
        LayoutUtils.changeHeightAnimated(
            view = message,
            newWidth = SystemUtils.getDeviceWidth(context),
            oldHeight = 0,
            durationMs = animationDurationMs
        )
    }

    /**
     * Returning here also avoids posting a second hide timer for a message that is already up.
     */
    fun showTimedMessage(type: MessageType) {
        if (isMessageTypeAlreadyShown(type)) {
            return
        }

        L.d("Messages: Show new message with timer $type")

        showMessage(type)

        // The no-argument Handler uses the calling thread's Looper, so this must be called from a
        // thread that has one, such as the main thread.
        Handler().postDelayed({ hideMessage(type) }, messageShownTimeMs)
    }
}
