package de.eltavan.empathy.sdk

import org.webrtc.PeerConnectionFactory

/**
 * SDP rewriting for the codec order and bitrates the peer connection parameters ask for, and the
 * native factory's initialization state.
 */
object WebRtcXt {
    private const val LINE_END = "\r\n"

    @JvmStatic
    fun isNativePeerConnectionFactoryInitialized(): Boolean = PeerConnectionFactory.isInitialized()

    /** The payload types of a codec, read from its a=rtpmap lines. */
    private fun payloadTypes(lines: List<String>, codec: String): List<String> {
        val rtpmap = Regex("^a=rtpmap:(\\d+) " + Regex.escape(codec) + "(/\\d+)+\\s*$", RegexOption.IGNORE_CASE)
        return lines.mapNotNull { rtpmap.find(it)?.groupValues?.get(1) }
    }

    private fun splitLines(sdp: String): MutableList<String> = sdp.split(LINE_END, "\n").filter { it.isNotEmpty() }.toMutableList()

    private fun joinLines(lines: List<String>): String = lines.joinToString(LINE_END, postfix = LINE_END)

    /** Moves the codec's payload types to the front of the audio or video m= line. */
    @JvmStatic
    fun sdpWithPreferedCodec(sdp: String, codec: String, isAudio: Boolean): String {
        val lines = splitLines(sdp)
        val media = if (isAudio) "m=audio " else "m=video "
        val index = lines.indexOfFirst { it.startsWith(media) }
        val preferred = payloadTypes(lines, codec)
        if (index < 0 || preferred.isEmpty()) return sdp
        // m=<media> <port> <proto> <fmt> ...
        val parts = lines[index].split(" ")
        if (parts.size <= 3) return sdp
        val header = parts.subList(0, 3)
        val formats = parts.subList(3, parts.size)
        val ordered = preferred.filter { it in formats } + formats.filter { it !in preferred }
        lines[index] = (header + ordered).joinToString(" ")
        return joinLines(lines)
    }

    /**
     * Limits a media section ("audio" or "video") with a b=AS line, or a codec with its
     * x-google-max-bitrate format parameter.
     */
    @JvmStatic
    fun sdpWithMediaBitrate(maxKbps: Int, mediaOrCodec: String, sdp: String): String {
        val lines = splitLines(sdp)
        if (mediaOrCodec == "audio" || mediaOrCodec == "video") {
            val index = lines.indexOfFirst { it.startsWith("m=$mediaOrCodec ") }
            if (index < 0) return sdp
            var insertAt = index + 1
            // b= lines follow the c= line of the section
            if (insertAt < lines.size && lines[insertAt].startsWith("c=")) insertAt++
            lines.removeAll { it.startsWith("b=AS:") && lines.indexOf(it) in index..insertAt }
            lines.add(insertAt, "b=AS:$maxKbps")
            return joinLines(lines)
        }
        return withFormatParameter(lines, mediaOrCodec, "x-google-max-bitrate", maxKbps.toString()) ?: sdp
    }

    /** Sets a codec's start bitrate: x-google-start-bitrate for video, maxaveragebitrate (bps) for audio. */
    @JvmStatic
    fun sdpWithStartBitrate(codec: String, isVideoCodec: Boolean, sdp: String, bitrateKbps: Int): String {
        val lines = splitLines(sdp)
        return if (isVideoCodec) {
            withFormatParameter(lines, codec, "x-google-start-bitrate", bitrateKbps.toString()) ?: sdp
        } else {
            withFormatParameter(lines, codec, "maxaveragebitrate", (bitrateKbps * 1000).toString()) ?: sdp
        }
    }

    private fun withFormatParameter(lines: MutableList<String>, codec: String, key: String, value: String): String? {
        val types = payloadTypes(lines, codec)
        if (types.isEmpty()) return null
        for (type in types) {
            val fmtp = lines.indexOfFirst { it.startsWith("a=fmtp:$type ") }
            if (fmtp >= 0) {
                lines[fmtp] = lines[fmtp] + "; $key=$value"
            } else {
                val rtpmap = lines.indexOfFirst { it.startsWith("a=rtpmap:$type ") }
                lines.add(rtpmap + 1, "a=fmtp:$type $key=$value")
            }
        }
        return joinLines(lines)
    }
}
