/*
 * Tells DialogViewModel to display the head of DialogModel's queue.
 */
package de.meldalio.android.customercenter.application.dialogsystem

class ShowDialogEvent
