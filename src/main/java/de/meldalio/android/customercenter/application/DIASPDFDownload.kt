/*
 * Downloads a PDF off the main thread. It makes sure a pdfdownloads folder exists in the app cache
 * and creates the target file there. It then hands the URL, file and cookies to
 * FileDownloader.downloadFile, which posts the result event.
 */
package de.meldalio.android.customercenter.application

import android.os.AsyncTask
import android.util.Log
import de.meldalio.android.customercenter.App
import java.io.File
import java.io.IOException

class DIASPDFDownload(private val cookies: MutableList<String>?) : AsyncTask<String, Void, Void>() {

    override fun doInBackground(vararg strings: String): Void? {

        // Expects at least two arguments, the URL first and then the file name; with fewer, this
        // indexing throws.
        val url = strings[0]
        val filename = strings[1]
        // Create pdfdownloads directory in cache
        val filePath = App.getModule().appContext.cacheDir
        val directory = File(filePath, "pdfdownloads")
        directory.deleteOnExit()
        directory.mkdir()

        val pdfFile = File(directory, filename)

        try {
            pdfFile.createNewFile()
        } catch (e: IOException) {
            Log.i("IOException", "Error while downloading PDF file")
        }

        FileDownloader.downloadFile(fileUrl = url, directory = pdfFile, cookieList = cookies)
        return null
    }
}
