/*
 * Pairs an intent name with its entities; both default to null.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.model

data class IntentDTO(
  val intent: String? = null,
  val entities: EntitiesDTO? = null
)
