/*
 * Immutable holder pairing a success flag, ifSuccesfull, with a file name.
 */
package de.meldalio.android.customercenter.event

class DiasPdfDownloadFinishedEvent(val ifSuccesfull: Boolean, val fileName: String)
