/*
 * Display modes for video during media sharing, each with an integer code.
 */
package de.eltavan.empathy.sdk

enum class ShowVideoInMediaSharing(val intValue: Int) {
    Auto(1),
    Left(2),
    Top(3),
    /**
     * Hidden takes code 0; the visible modes take 1 to 3.
     */
    Hidden(0)
}
