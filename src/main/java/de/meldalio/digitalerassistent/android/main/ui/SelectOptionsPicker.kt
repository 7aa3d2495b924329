/*
 * A single button that opens a dialog with a NumberPicker wheel over the bound options and hands
 * the confirmed option to the ChatCallback. bind only stores the options and callback, and the
 * wheel is built fresh from them each time the dialog opens. selectedValue carries the last
 * confirmed index from one dialog to the next until reset sets it back to 0.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.utils.LayoutUtils
import kotlinx.android.synthetic.main.view_user_select_option_picker.view.*

class SelectOptionsPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var listOfOptions: List<Option>? = null
    private var callback: ChatCallback? = null
    // Index into listOfOptions of the last confirmed choice, used to preselect the wheel when the
    // dialog opens again.
    private var selectedValue: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_select_option_picker, this, true)
        btnOpenPickerDialog.setOnClickListener {
            showDialog()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        btnOpenPickerDialog.isEnabled = enabled
        // Alpha comes from LayoutUtils so the disabled button also looks disabled, not just
        // unclickable.
        btnOpenPickerDialog.alpha = LayoutUtils.getAlphaForEnabled(enabled)
        super.setEnabled(enabled)
    }

    // No views are made here; the stored options are read only when the dialog opens.
    fun bind(callback: ChatCallback, options: List<Option>) {
        this.listOfOptions = options
        this.callback = callback
    }

    fun reset() {
        this.listOfOptions = null
        this.selectedValue = 0
    }

    private fun showDialog() {
        // Each option's content becomes one wheel label, in the same order as listOfOptions, so a
        // wheel index maps straight back to an option.
        val userQuickReplies = ArrayList<String>()
        listOfOptions?.forEach {
            userQuickReplies.add(it.content)
        }
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.QuickReplySelectDialog))
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dias_dialog_picker, null)
        builder.setTitle(context.getString(R.string.dias_select_option_title))
        builder.setView(dialogView)

        val numberPicker = dialogView.findViewById<NumberPicker>(R.id.nbDialog)
        numberPicker.displayedValues = userQuickReplies.toTypedArray()
        // The wheel covers indices 0 to size minus one; with three options, maxValue is 2.
        numberPicker.maxValue = userQuickReplies.size - 1
        numberPicker.minValue = 0
        numberPicker.value = selectedValue
        // Without wrapping, the wheel stops at the first and last option instead of cycling round.
        numberPicker.wrapSelectorWheel = false
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // choices come only from the wheel.
        numberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // On OK the index is saved for next time and the option at that index is sent; if reset
        // cleared the list while the dialog was open, nothing is sent.
        builder.setPositiveButton(context.getString(R.string.dias_btn_label_ok)) { _, _ ->
            listOfOptions?.let { listOfGeneratedOptions ->
                selectedValue = numberPicker.value
                callback?.onQuickReplySelected(listOfGeneratedOptions[numberPicker.value])
            }
        }
        // Cancel does nothing beyond the dialog's own dismissal, so selectedValue keeps its
        // earlier value.
        builder.setNegativeButton(context.getString(R.string.dias_btn_label_abort)) { _, _ ->

        }

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.color.dias_bg_black)
        dialog.show()

        // The buttons exist only once the dialog has been shown, so their text colour can be set
        // only after show().
        val btnTextColorInt = ContextCompat.getColor(context, R.color.dias_dialog_button_text_color_assistant)

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(btnTextColorInt)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(btnTextColorInt)
    }
}
