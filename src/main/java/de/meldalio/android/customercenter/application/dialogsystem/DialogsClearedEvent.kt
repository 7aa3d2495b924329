/*
 * DialogModel.clear posts this; DialogViewModel then hides any dialog it is showing.
 */
package de.meldalio.android.customercenter.application.dialogsystem

class DialogsClearedEvent
