/*
 * DialogViewModel calls these callbacks and keeps checkboxIsChecked in sync with checkbox clicks.
 */
package de.meldalio.android.customercenter.application.dialogsystem

abstract class DialogActionListener {

    var checkboxIsChecked: Boolean = false

    open fun onNegativeButton() {}
    open fun onPositiveButton() {}
    open fun onNeutralButton() {}

    open fun dismissCurrentDialog() {}
}
