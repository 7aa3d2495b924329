/*
 * A chat input bar that turns what the user types, or a picked option shown in the field, into a
 * call on ChatCallback. The IME send action and the send button both lead to sendUserInput. It
 * strips line breaks, skips empty text, and then, depending on the current State, reports either
 * the typed message or the stored Option, and afterwards resets to SEND_USER_INPUT. The two bind
 * overloads set the state and the hint, and afterTextChanged copies whether the field holds text
 * into AssistantData.isVisitorTyping.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.manager.AssistantData
import de.meldalio.digitalerassistent.android.utils.FontUtils
import de.meldalio.digitalerassistent.android.utils.LayoutUtils
import kotlinx.android.synthetic.main.view_user_input.view.*

class UserInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TextView.OnEditorActionListener, TextWatcher {

    // Decides what sendUserInput reports: the typed text, or the Option stored by bind(option).
    enum class State {
        SEND_USER_INPUT,
        SEND_SELECT_PICKER_OPTION
    }

    var chatCallback: ChatCallback? = null
    private var state: State = State.SEND_USER_INPUT
    // Set only by bind with a non-null hint, so a hint stays until another non-null hint replaces
    // it.
    private var additionalHint: String? = null
    // Read only while the state is SEND_SELECT_PICKER_OPTION.
    private var selectedOption: Option? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_input, this, true)
        etInput.setOnEditorActionListener(this)
        etInput.addTextChangedListener(this)
        // Replaces any existing input filters with a single length limit taken from
        // AssistantData.maxUserInput; call updateMaxLength again when that limit changes.
        updateMaxLength()
        etInput.imeOptions = EditorInfo.IME_ACTION_SEND
        etInput.setRawInputType(InputType.TYPE_CLASS_TEXT)
        btnSend.setOnClickListener { sendUserInput() }
        btnSend.setOnLongClickListener {
            if (AssistantData.isDebugMode) {
                chatCallback?.onOpenDebugOptions()
            }
            // The long press is consumed when debug options open, so no click follows on release.
            AssistantData.isDebugMode
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Null or empty text counts as not typing.
        AssistantData.isVisitorTyping = (s?.isNotEmpty() == true)
    }

    // Only the send action is consumed; returning false for other actions leaves them to the
    // default handling.
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                sendUserInput()
                return true
            }
            else -> return false
        }
    }

    // Besides dimming the button and disabling the field, this removes the click listener, so the
    // button cannot send while disabled; enabling installs a fresh listener.
    override fun setEnabled(enabled: Boolean) {
        btnSend.alpha = LayoutUtils.getAlphaForEnabled(enabled)
        etInput.isEnabled = enabled
        if (enabled) {
            btnSend.setOnClickListener { sendUserInput() }
        } else {
            btnSend.setOnClickListener(null)
        }
        super.setEnabled(enabled)
    }

    fun setText(text: String?) {
        etInput.setText(text)
    }

    fun bind(state: State, hint: String? = null) {
        this.state = state
        if (hint != null) {
            this.additionalHint = hint
        }
        setEditTextProperties()
    }

    fun bind(option: Option) {
        state = State.SEND_SELECT_PICKER_OPTION
        selectedOption = option
        // The watcher is detached while the option text is written, so afterTextChanged does not
        // mark the visitor as typing.
        etInput.removeTextChangedListener(this)
        etInput.setText(option.content, TextView.BufferType.EDITABLE)
        etInput.addTextChangedListener(this)
        setEditTextProperties()
    }

    fun updateMaxLength() {
        etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(AssistantData.maxUserInput))
    }

    private fun sendUserInput() {
        // If formatting yields null or an empty string, nothing is sent and the state stays
        // unchanged.
        FontUtils.formatInputTextForUiRemoveBreaklines(etInput.text.toString())?.let { msg ->
            if (msg.isNotEmpty()) {
                when (state) {
                    State.SEND_SELECT_PICKER_OPTION -> {
                        // In picker state the stored Option is sent rather than msg, so edits to
                        // the text in the field are not reported.
                        selectedOption?.let { option ->
                            chatCallback?.onQuickReplyClicked(option)
                        }
                    }
                    State.SEND_USER_INPUT -> {
                        chatCallback?.onSendUserInput(msg)
                    }
                }
                // Every non-empty send returns the bar to free-text mode, while the field text and
                // the last hint are left as they are.
                bind(State.SEND_USER_INPUT)
            }
        }
    }

    private fun setEditTextProperties() {
        // Falls back to the default hint resource when bind has never supplied a hint.
        etInput.hint = additionalHint ?: context.getString(R.string.user_input_hint)
    }
}
