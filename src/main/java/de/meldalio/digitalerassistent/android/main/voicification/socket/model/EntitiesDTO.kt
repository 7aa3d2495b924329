/*
 * Groups entity values by kind as string lists; station defaults to empty, the others to null.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket.model

data class EntitiesDTO(
  var station: List<String>? = listOf(),
  var contactName: List<String>? = null,
  var contact: List<String>? = null,
  var location: List<String>? = null,
)
