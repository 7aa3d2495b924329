/*
 * Pairs a text with its confidence value; neither field may be null.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.model

data class SttResultDTO(
  val confidence: Double,
  val text: String
)
