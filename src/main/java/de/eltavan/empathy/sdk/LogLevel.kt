/*
 * NONE's Int.MAX_VALUE exceeds every other level, so it suppresses all output.
 */
package de.eltavan.empathy.sdk

enum class LogLevel(val intValue : Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Int.MAX_VALUE),
}
