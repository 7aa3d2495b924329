/*
 * Rating request body under Command.Rating, whose value is written as JSON key "val".
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class RatingRequestBody(@JsonProperty("val") val value: Int, @JsonProperty("type") val type: String) :
  RequestBody(Command.Rating)
