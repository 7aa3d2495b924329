/*
 * Holds the data for one queued dialog: texts, resource IDs, the checkbox start state, flags, and
 * the listener that DialogViewModel calls.
 */
package de.meldalio.android.customercenter.application.dialogsystem

import de.meldalio.android.customercenter.R

class Dialog {
    var iconResourceId: Int = 0
    var titleResourceId: Int = 0
    var title: String = ""
    var message: String = ""
    var messageResourceId: Int = 0
    var negativeButtonTextResourceId: Int = 0
    var positiveButtonTextResourceId: Int = 0
    var neutralButtonTextResourceId: Int = 0
    var checkboxTextResourceId: Int = 0
    var checkBoxIsPreChecked: Boolean = false
    var dialogActionListener: DialogActionListener? = null

    var customObject: Any? = null

    var fullscreenHeadTitleId = R.string.fullscreen_message_title

    /**
     * When false, DialogViewModel.dismissCurrentDialog leaves the dialog shown and queued.
     */
    var isDismissable = true

    var isFullscreen: Boolean = false
}
