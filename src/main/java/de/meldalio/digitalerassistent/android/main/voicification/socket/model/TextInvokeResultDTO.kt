/*
 * Groups text, STT result, intent, status and raw JSON in one result; every field is mutable and
 * defaults to null.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.model

data class TextInvokeResultDTO(
  var text: String? = null,
  var stt: SttResultDTO? = null,
  var intent: IntentDTO? = null,
  var cardId: String? = null,
  var status: String? = null,
  var smarthubTraceId: String? = null,
  var stringResponse: String? = null,
  var rawJson: String? = null
)
