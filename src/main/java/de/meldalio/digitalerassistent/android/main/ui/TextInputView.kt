/*
 * A chat input bar made of an edit field, a send button and a voice button. The send button and
 * the keyboard's send action both go through sendUserInput. Depending on the InputState last set
 * by a bind overload, it sends either a QuestionRequestBody with the typed text or an
 * OptionRequestBody with the picked option's content to chatCallback, then falls back to
 * SEND_USER_INPUT. The text watcher mirrors whether the field is non-empty into
 * AssistantData.visitorTyping. bind(option) detaches that watcher while prefilling the field.
 * setEnabled dims the buttons and detaches their click listeners.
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
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.model.request.OptionRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.QuestionRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option
import de.meldalio.digitalerassistent.android.api.config.model.UserSession
import de.meldalio.digitalerassistent.android.main.AssistantData
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.utils.FontUtils
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.LayoutUtils
import de.meldalio.digitalerassistent.android.utils.show
import kotlinx.android.synthetic.main.view_user_input_text.view.*

class TextInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TextView.OnEditorActionListener, TextWatcher, View.OnClickListener {

    // Every send goes through a safe call, so while this is null submitted text is silently
    // dropped.
    var chatCallback: ChatCallback? = null

    enum class InputState {
        SEND_USER_INPUT, SEND_SELECT_PICKER_OPTION
    }

    // Invoked by TextInputViewLongClickListener; the default only logs a warning.
    var onSendButtonLongPress: () -> Unit = { L.w("No onSendButtonLongPress action attached") }
    lateinit var userSession: UserSession

    // Once set by bind, it stays in effect for later binds that pass no hint, because nothing here
    // clears it.
    private var additionalHint: String? = null
    private var state: InputState = InputState.SEND_USER_INPUT
    private var onStartVoiceButtonClick: () -> Unit = { L.w("No onStartVoiceButtonClick action attached") }
    // Set only by bind(option) and never cleared; it is read only while state is
    // SEND_SELECT_PICKER_OPTION.
    private var selectedOption: Option? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_input_text, this, true)
        etInput.setOnEditorActionListener(this)
        etInput.addTextChangedListener(this)
        // The length filter captures AssistantData.maxUserInput at call time, so call
        // updateMaxLength again if that value changes.
        updateMaxLength()
        etInput.imeOptions = EditorInfo.IME_ACTION_SEND
        etInput.setRawInputType(InputType.TYPE_CLASS_TEXT)
        btnStartVoice.setOnClickListener(this)
        btnSend.setOnClickListener(this)
    }

    private fun sendUserInput() {
        // The emptiness check below applies to the formatted text, so input that formatting
        // reduces to nothing is not sent.
        val userInput = FontUtils.formatInputTextForUiRemoveBreaklines(etInput.text.toString())

        if (!userInput.isNullOrEmpty()) {
            when (state) {
                InputState.SEND_SELECT_PICKER_OPTION -> {
                    // In option mode the option's own content is sent, not the field text. If
                    // selectedOption is null nothing is sent, but the state still resets below.
                    selectedOption?.let { chatCallback?.sendMessageToTextChat(OptionRequestBody(it.content)) }
                }
                else -> {
                    chatCallback?.sendMessageToTextChat(QuestionRequestBody(userInput.toString()))
                }
            }
            // Resets the mode after every non-empty submit. The field text itself is left as it
            // is.
            bind(InputState.SEND_USER_INPUT)
        }
    }

    private fun setEditTextProperties() {
        etInput.hint = additionalHint ?: context.getString(R.string.dias_user_input_hint)
    }

    override fun afterTextChanged(s: Editable?) {
        // A null or empty buffer counts as not typing.
        AssistantData.visitorTyping = s != null && s.isNotEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No impl
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No impl
    }

    // A null hint keeps the previous additionalHint, so this method cannot restore the default
    // hint once a custom one was set.
    fun bind(state: InputState, hint: String? = null) {
        this.state = state

        if (hint != null) {
            additionalHint = hint
        }

        setEditTextProperties()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSend -> {
                // Prevent sending empty messages
                if (etInput.text.isNotEmpty()) {
                    sendUserInput()
                } else {
                    L.d("Send button click dismissed, no input to send!")
                }
            }
            R.id.btnStartVoice -> {
                onStartVoiceButtonClick.invoke()
            }
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Empty input is not filtered here because sendUserInput drops it. Returning true consumes
        // the send action so the keyboard does not handle it further.
        return if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendUserInput()
            true
        } else {
            false
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        etInput.isEnabled = enabled
        btnSend.alpha = LayoutUtils.getAlphaForEnabled(enabled)
        btnStartVoice.alpha = LayoutUtils.getAlphaForEnabled(enabled)

        // Removing the listeners makes a disabled bar ignore clicks entirely, not just look
        // dimmed.
        if (enabled) {
            btnSend.setOnClickListener(this)
            btnStartVoice.setOnClickListener(this)
        } else {
            btnSend.setOnClickListener(null)
            btnStartVoice.setOnClickListener(null)
        }
    }

    // The text watcher stays attached here, so this updates AssistantData.visitorTyping, unlike
    // bind(option).
    fun setText(text: String?) {
        etInput.setText(text)
    }

    fun showMicButton(onClick: () -> Unit) {
        this.onStartVoiceButtonClick = onClick
        btnStartVoice.show()
    }

    fun updateMaxLength() {
        etInput.filters = arrayOf(InputFilter.LengthFilter(AssistantData.maxUserInput))
    }

    fun bind(option: Option) {
        this.state = InputState.SEND_SELECT_PICKER_OPTION
        selectedOption = option

        // Detaching the watcher keeps the prefilled option text from marking the visitor as
        // typing.
        etInput.removeTextChangedListener(this)
        etInput.setText(option.content, TextView.BufferType.EDITABLE)
        etInput.addTextChangedListener(this)

        setEditTextProperties()
    }
}
