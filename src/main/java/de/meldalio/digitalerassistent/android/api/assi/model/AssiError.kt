/*
 * Holds an error message and an optional code; formattedMessage gives, for example, "404 x " with
 * a trailing space.
 */
package de.meldalio.digitalerassistent.android.api.assi.model

class AssiError(val message: String, val code: Int? = null) {

    fun formattedMessage(): String {
        val sb = StringBuilder()
        code?.let { sb.append(code).append(" ") }
        message?.let { sb.append(message).append(" ") }
        return sb.toString()
    }
}
