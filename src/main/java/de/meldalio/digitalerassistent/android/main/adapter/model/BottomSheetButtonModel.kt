package de.meldalio.digitalerassistent.android.main.adapter.model

/**
 * One bottom sheet button: a label, the command it sends, an optional subline and a separator
 * flag.
 */
data class BottomSheetButtonModel(
    val title: String,
    val inputCommand: String,
    val subLine: String? = null,
    val isSeparator: Boolean = false
)
