/*
 * Groups two WebRTC constraint sets, one for audio and one for SDP, each defaulting to an empty
 * MediaConstraints.
 */
package de.eltavan.empathy.sdk

import org.webrtc.MediaConstraints

data class MediaConstraintSet(
    val audioConstraints: MediaConstraints = MediaConstraints(),
    val sdpMediaConstraints: MediaConstraints = MediaConstraints(),
)
