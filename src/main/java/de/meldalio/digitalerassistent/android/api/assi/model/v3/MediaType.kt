/*
 * Maps media type strings to a fixed set of kinds and groups them into video, PDF, image and
 * deeplink checks.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.v3

enum class MediaType(val parameter: String) {

    Url("url"),
    Video("video"),
    Youtube("youtube"),
    Pdf("pdf"),
    PdfImage("pdfimage"),
    Image("image"),
    Deeplink("deeplink"),
    Unsupported("UNSUPPORTED");

    val isVideo get() = this == Video || this == Youtube
    val isPdf get() = this == Pdf || this == PdfImage
    val isImage get() = this == Image
    val isDeeplink get() = this == Deeplink


    companion object {

        /**
         * Scans values case-insensitively, so "PDF" gives Pdf; any unmatched string, including an
         * empty one, yields Unsupported.
         */
        fun getTypeFor(identifier: String): MediaType {
            MediaType.values().forEach {
                if (it.parameter.equals(identifier, ignoreCase = true)) {
                    return it
                }
            }

            return Unsupported
        }
    }
}
