/*
 * Groups WebRTC string constants in nested objects: codec names, SDP parameter keys, audio
 * constraint keys and field-trial strings. None of them hold logic. Callers read them by their
 * qualified name, e.g. WebRtcUtils.VideoCodecs.VP8.
 */
package de.eltavan.empathy.sdk

object WebRtcUtils {

    object VideoCodecs {
        const val VP8 = "VP8"
        const val VP9 = "VP9"
        const val H264 = "H264"
        const val H264_BASELINE = "H264 Baseline"
        const val H264_HIGH = "H264 High"
    }

    object AudioCodecs {
        const val OPUS = "opus"
        const val ISAC = "ISAC"
    }

    object Params {
        const val AUDIO_BITRATE = "maxaveragebitrate"

        const val VIDEO_START_BITRATE = "x-google-start-bitrate"
    }

    object Constraints {

        object Audio {
            const val AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl"
            const val ECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation"
            const val NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression"
            const val HIGH_PASS_FILTER_CONSTRAINT = "googHighpassFilter"
        }

    }

    object FieldTrials {

        const val DISABLE_WEBRTC_AGC = "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/"

        /**
         * Holds two trial entries back to back, each written as name, slash, group, slash. This is
         * the format WebRTC field-trial strings use.
         */
        const val VIDEO_FLEXFEC = "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/"

        const val VP8_INTEL_HW_ENCODER = "WebRTC-IntelVP8/Enabled/"
    }

}
