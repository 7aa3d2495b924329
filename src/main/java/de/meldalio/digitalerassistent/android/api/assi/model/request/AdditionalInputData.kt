/*
 * Extra request data whose input mode is "text" unless another value is given.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty as u

data class AdditionalInputData(
    @u
    val inputMode: String = "text"
)
