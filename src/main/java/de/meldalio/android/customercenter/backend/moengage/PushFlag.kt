/*
 * Push flag states; fromInt maps a stored integer back, or returns null if none matches.
 */
package de.meldalio.android.customercenter.backend.moengage

enum class PushFlag(val value: Int) {
    NONE(0),

    REQUESTED(1),

    DECLINED(2);

    companion object {
        private val map = values().associateBy(PushFlag::value)
        fun fromInt(type: Int) = map[type]
    }

}
