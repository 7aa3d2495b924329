/*
 * Holds the settings for one WebRTC peer connection as a mutable data class whose every field has
 * a default. Callers read sdpVideoCodecName to turn the stored codec string into the name used in
 * SDP. defaultParams hands out a fresh instance on each access.
 */
package de.eltavan.empathy.sdk

import org.webrtc.PeerConnection

/**
 * Every parameter has a default, so a no-argument call builds a complete configuration, and copy()
 * can override single fields.
 */
data class PeerConnectionParams(
    var videoCallEnabled: Boolean = true, var loopback: Boolean = false,
    var tracing: Boolean = false, var maxVideoBitrate: Int = 0,
    var videoCodec: String = H264_VIDEO_CODEC.lowercase(),
    var videoCodecHwAcceleration: Boolean = true, var videoStartBitrate: Int = 0,
    var audioStartBitrate: Int = 0,
    var audioCodec: String = OPUS_AUDIO_CODEC.lowercase(),
    var noAudioProcessing: Boolean = false, var aecDump: Boolean = false,
    var saveInputAudioToFile: Boolean = false, var useOpenSLES: Boolean = false,
    var disableBuiltInAEC: Boolean = true, var disableBuiltInAGC: Boolean = false,
    var disableBuiltInNS: Boolean = true, var enableRtcEventLog: Boolean = true,
    var dataChannelParameters: DataChannelParameters? = null,
    var maxCustomerVideoBandWith: Int = -1,
    var maxAgentVideoBandWith: Int = -1,
    var enableCpuOveruseDetection: Boolean = false,
    var sdpSemantics: PeerConnection.SdpSemantics = PeerConnection.SdpSemantics.PLAN_B
) {

  // Codec name as used in SDP; unknown codecs fall back to VP8.
  val sdpVideoCodecName: String
      get() {
        // Matching is case-sensitive, so the default "h264" hits the lowercase branch and returns
        // "H264", while "vp9" falls through to VP8.
        return when (videoCodec) {
          VP8_VIDEO_CODEC -> VP8_VIDEO_CODEC
          VP9_VIDEO_CODEC -> VP9_VIDEO_CODEC
          H264_VIDEO_CODEC, H264_VIDEO_CODEC.lowercase(), "H264 High", "H264 Baseline" -> H264_VIDEO_CODEC
          else -> VP8_VIDEO_CODEC
        }
      }

  companion object {
    private const val VP8_VIDEO_CODEC = "VP8"
    private const val VP9_VIDEO_CODEC = "VP9"
    private const val H264_VIDEO_CODEC = "H264"
    private const val OPUS_AUDIO_CODEC = "opus"

    /**
     * The getter has no backing field, so each access builds a new instance and changes to one
     * never leak into the next.
     */
    @JvmStatic
    val defaultParams get() = PeerConnectionParams()
  }
}
