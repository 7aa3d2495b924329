package de.meldalio.digitalerassistent.android.main.voicification.socket.model

/**
 * @param type Fehlertyp
 * @param message Fehlerbeschreibung
 */
data class CVIErrorResult(
  val type: String,
  val code: String?,
  val message: String?
)
