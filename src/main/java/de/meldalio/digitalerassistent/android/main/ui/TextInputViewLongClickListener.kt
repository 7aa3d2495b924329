/*
 * Forwards a long click to TextInputView.onSendButtonLongPress and returns true so the event is
 * consumed.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.view.View

internal class TextInputViewLongClickListener(
    private val textInputView: TextInputView
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        textInputView.onSendButtonLongPress.invoke()
        return true
    }
}
