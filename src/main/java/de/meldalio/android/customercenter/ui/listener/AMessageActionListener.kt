/*
 * Base class whose hooks for message buttons and reloading default to doing nothing.
 */
package de.meldalio.android.customercenter.ui.listener

abstract class AMessageActionListener {
	open fun onPositiveButton() {}

	open fun onNegativeButton() {}

	open fun onNeutralButton() {}

	open fun onLinkButton() {}

	open fun reload() {}
}
