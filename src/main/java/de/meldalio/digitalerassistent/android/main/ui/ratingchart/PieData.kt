package de.meldalio.digitalerassistent.android.main.ui.ratingchart

import java.util.UUID

class PieData(private val rawLabelText: String?,
              val selectedBackgroundColor: Int) {

    // unique id to distinguish otherwise equal pies
    val id = UUID.randomUUID().toString()

    val labelText
        get() = rawLabelText ?: ""

    var isSelected = false

    /**
     * A pie is valid only with a label and a color other than -1.
     */
    fun isValid() = rawLabelText != null && selectedBackgroundColor != -1

    /**
     * Returns the raw label text as integer, which is the pie's value.
     */
    fun getValue() = try {
        // A non-numeric label makes toInt throw, which becomes null, so "5" gives 5 and "abc"
        // gives null.
        rawLabelText?.toInt()
    } catch (ex: Exception) {
        null
    }
}
