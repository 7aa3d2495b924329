/*
 * Shows a chat card where the user types free-text feedback and sends it through ChatCallback.
 * bind stores the model and callback, restores the saved text, character limit and title, then
 * applies the model's enabled state. The overridden setEnabled attaches this view as a text
 * watcher only while enabled, and afterTextChanged mirrors every edit into the model and toggles
 * the send button. Sending disables both the model and the view, so a rebind keeps the card
 * locked.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.adapter.model.FeedbackChatModel
import de.meldalio.digitalerassistent.android.utils.FontUtils
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.LayoutUtils

/**
 * Class representing feedback input, displayed in Chat.
 */
internal class FeedbackView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TextWatcher {
    /**
     * Set by bind and read by the send click handler and by afterTextChanged.
     */
    private var model: FeedbackChatModel? = null
    private var callback: ChatCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_item_feedback, this, true)
        val params = RecyclerView.LayoutParams(
                LayoutUtils.calculateMaxWidthForCards(context),
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The left margin lines the card up with media cards, and the top margin is the default
        // item spacing.
        params.setMargins(
                resources.getDimensionPixelOffset(R.dimen.dias_padding_start_media_card),
                context.getResources().getDimensionPixelOffset(R.dimen.dias_list_default_item_padding),
                0,
                0
        )
        layoutParams = params

        gravity = Gravity.CENTER_HORIZONTAL
        background = ContextCompat.getDrawable(context, R.drawable.bg_feedback)
        elevation = resources.getDimension(R.dimen.dias_card_media_elevation)
        translationZ = 0f
        orientation = VERTICAL

        findViewById<Button>(R.id.btnSendFeedback).setOnClickListener(OnClickListener {
            val message: String? = FontUtils.formatInputTextForUi(
                    findViewById<EditText>(R.id.etFeedbackInput).getText().toString()
            )

            // Input that formats to null or empty is rejected and the field is cleared, so nothing
            // is sent.
            if (message.isNullOrEmpty()) {
                L.w("Cleaned up user feedback is not a valid string")
                findViewById<EditText>(R.id.etFeedbackInput).setText(null)
                return@OnClickListener
            }

            // disable instant
            model?.isEnabled = false
            // Both the model flag and the view are turned off before sending, so the card stays
            // disabled when the row is bound again.
            isEnabled = false

            message?.let {
                callback?.onSendUserFeedback(it)
            }
        })
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // no need to handle this here
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // no need to handle this here
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        findViewById<Button>(R.id.btnSendFeedback).isEnabled = enabled
        findViewById<EditText>(R.id.etFeedbackInput).isEnabled = enabled

        if (enabled) {
            // Removing first keeps the watcher from being registered twice when setEnabled(true)
            // is called repeatedly, which would run afterTextChanged twice per edit.
            findViewById<EditText>(R.id.etFeedbackInput).removeTextChangedListener(this)
            findViewById<EditText>(R.id.etFeedbackInput).addTextChangedListener(this)
        } else {
            // While disabled, text changes are no longer copied into the model.
            findViewById<EditText>(R.id.etFeedbackInput).removeTextChangedListener(this)
        }
    }

    fun bind(model: FeedbackChatModel, callback: ChatCallback?) {
        // Stored before any setText below, so an attached watcher writes into this model rather
        // than the previous one.
        this.model = model
        this.callback = callback

        val userFeedback: String? = model.userFeedback
        if (userFeedback.isNullOrEmpty()) {
            findViewById<EditText>(R.id.etFeedbackInput).setText("", TextView.BufferType.EDITABLE)
        } else {
            findViewById<EditText>(R.id.etFeedbackInput).setText(
                    model.userFeedback.toString(),
                    TextView.BufferType.EDITABLE
            )
        }

        // restore user feedback
        model.userFeedback?.let {
            findViewById<EditText>(R.id.etFeedbackInput).setText(
                    it,
                    TextView.BufferType.EDITABLE
            )
        }

        // max character limit
        model.maxChars?.let {
            val filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(it)
            )
            // For example, a maxChars of 200 caps the input at 200 characters.
            findViewById<EditText>(R.id.etFeedbackInput).filters = filters
        }

        // override title
        model.hint?.let {
            findViewById<TextView>(R.id.tvFeedbackTitle).text = it
        }

        // enable or disable feedback submission
        isEnabled = model.isEnabled

        // based on the validity of the user feedback, update the button state
        if (isEnabled) {
            // This runs only when enabled, so a disabled card keeps the button off as set by
            // setEnabled.
            updateSendButtonState(model.userFeedback)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Keeps the typed text in the model so bind can restore it when the row is shown again.
        model?.userFeedback = s.toString()
        updateSendButtonState(s.toString())
    }

    private fun updateSendButtonState(text: String?) {
        // Empty or null text disables sending, and any other text enables it.
        findViewById<Button>(R.id.btnSendFeedback).isEnabled = !text.isNullOrEmpty()
    }
}
