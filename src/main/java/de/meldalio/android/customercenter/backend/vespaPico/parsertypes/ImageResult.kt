/*
 * Image document result with title, alt text and nested file metadata types. All of its fields are
 * val, so applyJsonMap's setField writes none of them, and getObject defers to the base, which
 * returns null.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

class ImageResult : AbstractDocumentResult() {
    val title: String? = null
    val alt: String? = null

    val file: ImageType? = null

    class ImageType {
        class FileDetailsType {
            val ratio: String? = null
            val size: Int = 0
            val image: Image? = null
        }

        class Image {
            val width: Int = 0
            val height: Int = 0
        }

        val url: String? = null
        val details: FileDetailsType? = null
        val contentType: String? = null
        val fileName: String? = null
    }

    val files: List<ImageType> = ArrayList()


    override fun getObject(name: String?): Any? {
        return super.getObject(name)
    }
}
