/*
 * Thumbnail whose image source stays null when the payload gives none.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty as u

data class Thumbnail(
    @u val imgSrc: String? = null
)
