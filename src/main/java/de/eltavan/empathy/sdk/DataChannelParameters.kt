/*
 * Mutable bundle of settings for opening a data channel.
 */
package de.eltavan.empathy.sdk

data class DataChannelParameters(
    var ordered: Boolean,
    var maxRetransmitTimeMs: Int,
    var maxRetransmits: Int,
    var protocol: String,
    var negotiated: Boolean,
    var id: Int
)
