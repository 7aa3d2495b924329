/*
 * Helpers that flatten user input onto one line and parse HTML into styled text, choosing the
 * Html.fromHtml call by the running Android API level.
 */
package de.meldalio.digitalerassistent.android.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

class FontUtils {

    companion object {

        /**
         * Trims, then replaces each newline with a space; the group in the pattern does not change
         * the result.
         */
        fun formatInputTextForUi(message: String?): String? {
            return message?.trim()?.replace("(\n)".toRegex(), " ")
        }

        fun formatInputTextForUiRemoveBreaklines(message: String?): String? {
            return message?.trim()?.replace("\n".toRegex(), " ")
        }

        fun fromHtml(source: String): Spanned {
            // API 24 and later need an explicit mode, and LEGACY is passed here.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(source)
            }
        }
    }
}
