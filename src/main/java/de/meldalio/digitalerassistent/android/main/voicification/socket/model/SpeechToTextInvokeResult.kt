/*
 * Carries a type string with an optional result and partial transcription.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.model

data class SpeechToTextInvokeResult(
  val type: String,
  val result: TextInvokeResultDTO?,
  val partialTranscription: String?
)
