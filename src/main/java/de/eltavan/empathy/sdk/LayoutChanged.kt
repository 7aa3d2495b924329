/*
 * The four layouts that LayoutChangeParams.toLayoutChanged can report.
 */
package de.eltavan.empathy.sdk

enum class LayoutChanged {
    Offline,
    Video,
    VideoIdent,
    Media
}
