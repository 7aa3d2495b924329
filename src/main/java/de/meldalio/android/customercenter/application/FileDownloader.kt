package de.meldalio.android.customercenter.application

import android.util.Log
import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.event.DiasPdfDownloadFinishedEvent
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

object FileDownloader {
    private const val MEGABYTE = 1024 * 1024

    /**
     * Downloads the requested PDF (by parameter url) from the DIAS PDF web service API
     * and notifies via the event bus that the download has been finished.
     *
     * @param fileUrl URI of the PDF to be downloaded
     * @param directory File to save the PDF in
     * @param cookieList Cookie header for the DIAS PDF WS API
     */
    fun downloadFile(fileUrl: String?, directory: File?, cookieList: MutableList<String>?) {

        // A null fileUrl throws here, outside the try, so no finished event is posted. The
        // filename is the text after the last '/', so ".../docs/bill.pdf" gives "bill.pdf". It is
        // used only in the event.
        val filename = fileUrl!!.substringAfterLast('/')

        try {
            val url = URL(fileUrl)
            val urlConnection = url.openConnection() as HttpURLConnection

            if (cookieList != null) {
                val stringCookie = StringBuilder()

                for (cookie in cookieList) {
                    // A ';' goes before every entry except the first, so [a=1, b=2] gives
                    // "a=1;b=2".
                    if (cookie != cookieList[0]) {
                        stringCookie.append(";")
                    }
                    stringCookie.append(cookie)
                }
                urlConnection.setRequestProperty("Cookie", stringCookie.toString())
            }
            try {
                urlConnection.connect()

                val inputStream = urlConnection.inputStream
                inputStream.use {
                    val fileOutputStream = FileOutputStream(directory)
                    fileOutputStream.use {
                        urlConnection.contentLength
                        val buffer = ByteArray(MEGABYTE)
                        var bufferLength: Int = inputStream.read(buffer)

                        // Copies in chunks of up to MEGABYTE bytes until read returns a count that is not
                        // positive.
                        while (bufferLength > 0) {
                            fileOutputStream.write(buffer, 0, bufferLength)
                            bufferLength = inputStream.read(buffer)
                        }
                    }
                }
            } finally {
                urlConnection.disconnect()
            }
            EventBus.getDefault().post(DiasPdfDownloadFinishedEvent(ifSuccesfull = true, fileName = filename))
        }
        catch (e: Exception) {
            e.printStackTrace()
            Log.i("PDF-Download-Error", "Error while downloading PDF from DIAS")
            EventBus.getDefault().post(DiasPdfDownloadFinishedEvent(ifSuccesfull = false, fileName = filename))
        }
    }
}
