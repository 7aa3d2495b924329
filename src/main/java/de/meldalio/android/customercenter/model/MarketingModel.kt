package de.meldalio.android.customercenter.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.google.gson.Gson
import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.backend.dds.commands.GetTeasersCommand
import de.meldalio.android.customercenter.backend.vespaPico.commands.GetTeaserCommand
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.Icon
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.Teaser
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent
import de.meldalio.android.customercenter.event.UpdateMarketingCardEvent
import de.meldalio.android.customercenter.util.NetworkUtils
import org.codehaus.plexus.util.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlin.concurrent.thread

object MarketingModel {

    val TAG = "Marketing-Card"

    private val marketingcardTimeout: Long = 30000

    var isLoading: Boolean = false
    var isTop: Boolean = false
    var teasersLoaded: Boolean = false
    var failedTeaser: Int = 0
    var lastRequestTimestamp: Long = 0

    val defaultTeaserCountdown: Long = 7200000

    //Teaser-Liste aus den DDS
    var teaserList : List<String> = emptyList()

    /**
     * Geladene Teaser
     */
    var teasers = mutableListOf<Teaser>()

    /**
     * Alte Teaser aus dem Speicher
     */
    var oldTeasers = mutableListOf<Teaser>()

    /**
     * Lädt die Daten für die Views aus dem pico-Service und uploadet die View
     */
    fun startUpdateViewModels() {
        // A running load is not started twice. Only endLoading sets isLoading back to false.
        if (isLoading)
            return

        // Memory is used only when a load has finished and the 2 hours have not passed.
        if (teasersLoaded && !teasersAreExpired()) {
            EventBus.getDefault().post(UpdateMarketingCardEvent(teasers, isTop))
        } else {
            isLoading = true

            Log.i(TAG, "=========================================== Start ===========================================")
            Log.i(TAG, "Laden der Marketing-Card gestartet.")

            // The failure count must start at zero, or sendTeasers would finish the new load too
            // early.
            failedTeaser = 0

            oldTeasers.clear()
            // If memory is empty, the stored JSON teasers are used as the old teasers, without
            // images.
            if (teasers.isEmpty()) {
                loadTeasersFromStorage()
            }
            oldTeasers.addAll(teasers)
            // teasers is emptied so that sendTeasers only counts teasers of this load.
            teasers.clear()

            //Feststellen, ob die Teaser neu geladen werden müssen
            val request = needToRequestTeasers()

            // Set before the request, so both expiry and the 30 s limit are measured from here.
            lastRequestTimestamp = System.currentTimeMillis()
            if (request) {
                //Neu requesten
                Log.i(TAG, "Teaser-Liste wird neu abgerufen.")
                GetTeasersCommand(::onTeaserListReceived, ::onTeaserListError).schedule()
            } else {
                //Aus dem Speicher laden
                Log.i(TAG, "Teaser-Liste wird aus Speicher geladen.")
                // The list is built from the old teaser urls so that the count in sendTeasers can
                // reach its size.
                //Die Listen mit gleicher Länge anlegen
                teaserList = oldTeasers.map { it.url }
                // Each stored teaser goes through onTeaserLoaded again, because the image is not
                // in the JSON and must be read from file or downloaded.
                oldTeasers.forEach { teaser ->
                    Log.i(TAG, "Teaser mit der Url: ${teaser.url} wird aus Speicher geladen.")
                    onTeaserLoaded(teaser)
                }
                // Without old teasers nothing is processed, so the empty list is finished here.
                if (oldTeasers.isEmpty()) {
                    sendTeasers()
                }
            }
        }
    }

    /**
     * Daten der Marketing-Card zurücksetzen
     */
    fun reset() {
        Log.i(TAG, "Daten der Marketing-Card zurückgesetzt.")
        lastRequestTimestamp = 0
        teasersLoaded = false
        oldTeasers.clear()
        teasers.clear()
        SharedPreferencesModel.setTeasers("");
    }

    /**
     * Verarbeitung der erhaltenen Teaser-Liste
     */
    fun onTeaserListReceived(newTeaserList : List<String>) {
        //Neue Liste aktualisieren
        teaserList = ArrayList(newTeaserList)
        Log.i(TAG, "Teaser-Liste mit ${teaserList.size} Teasern erhalten.")

        //Wenn die Liste leer ist, muss kein Teaser geladen werden
        if (teaserList.size == 0) {
            Log.i(TAG, "Es werden keine Teaser geladen.")
            sendTeasers()
            return
        }

        //Teaser laden
        Log.i(TAG, "Beginne Laden der Teaser.")
        teaserList.forEach { url ->
            var found = false

            // An old teaser with the same url is reused, and only its image is loaded.
            oldTeasers.forEach { teaser ->
                if (teaser.url == url) {
                    found = true
                    //Teaser aus den alten Teasern laden
                    Log.i(TAG, "Teaser mit der Url: ${url} wird aus Speicher geladen.")
                    onTeaserLoaded(teaser)
                }
            }

            if (!found) {
                //Neuen Teaser abrufen
                Log.i(TAG, "Teaser mit der Url: ${url} wird neu abgerufen")
                // GetTeaserCommand is executed on its own thread and reports through
                // onTeaserLoaded or onTeaserError.
                thread {
                    GetTeaserCommand(url, ::onTeaserLoaded, ::onTeaserError, TAG).execute()
                }
            }
        }
    }

    /**
     * Update Marketing-Cards, wenn die Teaser komplett geladen wurden
     *
     * @param teaser Teaser
     */
    internal fun onTeaserLoaded(teaser : Teaser?) {
        // getImage blocks until the image is ready, so this runs on a separate thread.
        thread {
            if (teaser != null) {
                val bitmap = getImage(teaser.icon)
                if (bitmap != null) {
                    teaser.image = bitmap
                    //Geladene Teaser zwischenspeichern
                    synchronized(this) {
                        teasers.add(teaser)
                        Log.i(TAG, "Teaser erhalten:")
                        printTeaser(teaser)
                        sendTeasers()
                    }
                } else {
                    //Fehler beim Laden des Bildes
                    onTeaserError(teaser.url)
                }
            } else {
                // A null teaser counts as a failure so that the total can still be reached.
                onTeaserError("\"Url nicht verfügbar\"")
            }
        }
    }

    /**
     * Wenn die TeaserListe nicht geladen werden konnte
     *
     * @param event BackendCommand
     */
    private fun onTeaserListError(event : BackendCommandErrorEvent) {
        Log.i(TAG, "Laden der TeaserListe fehlgeschlagen.")
        // reset() sets the timestamp to 0, so after endLoading the next startUpdateViewModels sees
        // expired teasers and starts a new load.
        reset()
        teaserList = emptyList()
        endLoading()
    }

    /**
     * Wenn ein Teaser nicht geladen werden konnte
     *
     * @param url URL des Teasers
     */
    @Synchronized
    internal fun onTeaserError(url : String) {
        Log.i(TAG, "Laden des Teasers mit der Url ${url} fehlgeschlagen.")
        failedTeaser++
        sendTeasers()
    }

    /**
     * Prüfen, ob alle Teaser geladen wurden
     */
    internal fun sendTeasers() {
        // Loading counts as finished once loaded plus failed teasers equal the list size, so every
        // URL must end in exactly one onTeaserLoaded or onTeaserError. Example: 5 URLs, 3 loaded
        // and 2 failed gives 5 == 5. An empty list gives 0 == 0.
        val teaserCount : Int = teasers.size + failedTeaser
        Log.i(TAG, "${teaserCount} von ${teaserList.size} Teaser wurden geladen.")
        if (teaserCount == teaserList.size) {
            Log.i(TAG, "Laden der Marketing-Card abgeschlossen.")
            Log.i(TAG, "Es wurden ${teasers.size} Teaser geladen.")

            //Liste sortieren
            val loadedTeasers = ArrayList<Teaser>(teasers)
            teasers.clear()
            teaserList.forEach { teaserUrl ->
                loadedTeasers.forEach { teaser ->
                    try {
                        if (teaserUrl == teaser.url) {
                            teasers.add(teaser)
                        }
                    } catch (ig : Exception) {

                    }
                }
            }

            val currentTimestamp = System.currentTimeMillis()
            // Runtime is measured from the start of this load. Example: 45000 ms is above the
            // 30000 ms limit and is logged as 45 seconds. The card is then not posted, but the
            // teasers are still saved and loading still ends.
            val runtime = currentTimestamp - lastRequestTimestamp
            if (runtime > marketingcardTimeout) {
                Log.i(TAG, "Laden hat zu lange gedauert (" + runtime / 1000 + " Sekunden -> Marketing-Card wird nicht angezeigt")
            } else {
                //Daten aktualisieren
                EventBus.getDefault().post(UpdateMarketingCardEvent(teasers, isTop))
            }

            saveTeasersToStorage()

            endLoading()
        }
    }

    private fun endLoading() {
        // Image files of teasers that are no longer in the list are deleted.
        clearImageStorage()
        teasersLoaded = true
        isLoading = false

        Log.i(TAG, "Ladevorgang beendet.")
        Log.i(TAG, "============================================ End ============================================")
    }

    /**
     * Feststellen, ob die Teaser(-Liste) vom Server erhalten werden sollen
     *
     * @return Ergebnis der Überprüfung
     */
    private fun needToRequestTeasers(): Boolean {
        Log.i(TAG, "Teaser-Countdown beträgt ${getTeaserCountdown() / 1000} Sekunden.")

        val expired = teasersAreExpired()
        val teasersEmpty = oldTeasers.isEmpty()

        var request = false
        // Without internet the list is never requested, even when it has expired or is empty.
        if (!NetworkUtils.isInternetAvailable()) {
            //Ohne Internetverbindung werden die Teaser aus dem Speicher geladen
            Log.i(TAG, "Keine Internetverbindung vorhanden. Lade Teaser-Liste aus dem Speicher.")
        } else if (expired) {
            //Wenn die Zeitdifferenz größer als die definierte Wartezeit ist, müssen auf jeden Fall neue Teaser geladen werden
            Log.i(TAG, "Wartezeit ist abgelaufen.")
            request = true
        } else if (teasersEmpty) {
            Log.i(TAG, "Teaser-Liste ist leer.")
            request = true
        }

        return request
    }

    /**
     * Prüfen, ob die Teaser abgelaufen sind oder nicht
     * True: Abgelaufen
     * False: Noch nicht abgelaufen
     */
    private fun teasersAreExpired(): Boolean {
        // Teasers expire 7200000 ms (2 hours) after the last request. After reset() the timestamp
        // is 0, so the next call always counts as expired.
        return (lastRequestTimestamp + getTeaserCountdown() < System.currentTimeMillis())
    }

    /**
     * Wartezeit zum erneuten Anfordern der Teaser ermitteln
     *
     * @return Wartezeit
     */
    private fun getTeaserCountdown(): Long {
        // Countdown in Millisekunden
        val countdown = defaultTeaserCountdown

        return countdown
    }

    /**
     * Geladene Teaser im Speicher speichern
     * (Teaser ohne Bild)
     */
    private fun saveTeasersToStorage() {
        try {
            val gson = Gson();
            //Teaser ohne bild speichern
            val saveTeasers = teasers.map { it.copy() }
            saveTeasers.forEach { teaser ->
                teaser.image = null
            }
            val json = gson.toJson(saveTeasers)
            SharedPreferencesModel.setTeasers(json)
            Log.i(TAG, "Geladene Teaser gespeichert.")
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.i(TAG, "Fehler beim Speichern der geladenen Teaser")
        }
    }

    /**
     * Gespeicherte Teaser aus dem Speicher laden
     */
    private fun loadTeasersFromStorage() {
        try {
            // This replaces the list object, not its contents.
            teasers = SharedPreferencesModel.getTeasers()
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.i(TAG, "Fehler beim Laden der gespeicherten Teaser.")
        }
    }

    /**
     * Bild aus dem Speicher laden oder herunterladen
     *
     * @param icon Icon des Teasers
     * @return Heruntergeladenes Bild
     */
    internal fun getImage(icon: Icon?): Bitmap? {
        var image: Bitmap? = null

        if (icon == null) {
            Log.i(TAG, "Icon ist null. Bild kann nicht geladen werden.")
            return image
        }

        //Parallelisierter Request zum Laden des Bildes
        var executor = Executors.newSingleThreadExecutor()
        // The download runs on a single-thread executor, and future.get() makes the caller wait
        // for it. Any failure gives null, which the caller counts as an error.
        val future = executor.submit(Callable<Bitmap?>
        {
            var bitmap: Bitmap? = null

            //Bitmap aus dem Speicher geladen
            val id = icon.sys.id
            // Images are cached as files named by icon id in the private directory, so the file is
            // tried first.
            try {
                val f = File(getFileDirectory(), id)
                bitmap = FileInputStream(f).use { BitmapFactory.decodeStream(it) }

                Log.i(TAG, "Bild mit der ID: ${id} wurde aus dem Speicher geladen.")
            } catch (fnf: FileNotFoundException) {
                Log.i(TAG, "Bild mit der ID: ${id} nicht im Speicher vorhanden -> wird neu heruntergeladen.")
            } catch (exception: Exception) {
                exception.printStackTrace()
                Log.i(TAG, "Fehler beim Laden des Bilds mit der ID: ${id} aus dem Speicher aufgetreten.")
            }

            //Bild neu herunterladen
            if (bitmap == null) {
                try {
                    //HTTP Request
                    bitmap = URL(icon.sys.href).openConnection().inputStream.use { BitmapFactory.decodeStream(it) }

                    Log.i(TAG, "Bild mit der ID: ${id} neu heruntergeladen.")

                    //Bild speichern
                    saveImage(bitmap!!, id, TAG)

                    Log.i(TAG, "Bild mit der ID: ${id} gespeichert.")
                } catch (exception: Exception) {
                    Log.i(TAG, "Speichern von dem Bild mit der ID: ${id} fehlgeschlagen.")
                    exception.printStackTrace()

                    Log.i(TAG, "Icon-ID: ${icon.sys.id}")
                    Log.i(TAG, "Icon-Href: ${icon.sys.href}")
                    Log.i(TAG, "Icon-Self: ${icon.sys.self}")

                    return@Callable null
                }
            }

            return@Callable bitmap
        })

        executor.shutdown()

        try {
            image = future.get()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return image
    }

    /**
     * Speichern des Bildes im Speicher
     *
     * @param image Bild
     */
    internal fun saveImage(image : Bitmap, id : String, tag : String) {
        var fos: FileOutputStream? = null

        //Speicherort
        val f = File(getFileDirectory(), id)

        try {
            fos = FileOutputStream(f)
            image.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (exception: Exception) {
            Log.i(tag, "Speichern des Bildes mit der ID: ${id} ist fehlgeschlagen.")
            exception.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (ioe: IOException) {
                ioe.printStackTrace()
                Log.i(tag, "Schließen des FileOutputStreams ist fehlgeschlagen.")
            }
        }
    }

    /**
     * Bildspeicher bereinigen
     * Löscht alle Bilder, die in den Teasern nicht existieren
     */
    private fun clearImageStorage() {
        val imageIds = mutableListOf<String>()
        teasers.forEach { teaser ->
            imageIds.add(teaser.icon!!.sys.id)
        }
        thread {
            Log.i(TAG, "Folgende Bilder werden im Speicher behalten: ")
            imageIds.forEach { id ->
                Log.i(TAG, "Bild mit der id: ${id}")
            }

            val directory = getFileDirectory()
            // Every file whose name is not an icon id of the current teasers is deleted.
            directory.listFiles()!!.forEach { file ->
                if (!imageIds.contains(file.name)) {
                    FileUtils.fileDelete(file.absolutePath)
                }
            }

            Log.i(TAG, "Nicht mehr benötigte Bilder aus dem Speicher gelöscht.")
        }
    }

    /**
     * Dateispeicherort der in der App erstellten Daten
     *
     * @return Dateispeicherort der Daten
     */
    internal fun getFileDirectory(): File {
        //Dateiverzeichnis
        val directory: File = App.getInstance().getDir("marketingCardDir", Context.MODE_PRIVATE)

        return directory
    }

    @SuppressWarnings("unused")
    private fun printTeasers() {
        var count = 0
        teasers.forEach { teaser ->
            Log.i(TAG, "Teaser ${++count}:")
            printTeaser(teaser)
        }
    }

    internal fun printTeaser(teaser: Teaser) {
        Log.i(TAG, "-------------------------------------------------------------------------------------------")
        Log.i(TAG, "Url: ${teaser.url}")
        Log.i(TAG, "Headline: ${teaser.headline}")
        Log.i(TAG, "Key: ${teaser.key}")
        Log.i(TAG, "Type: ${teaser.type}")
        if (teaser.icon != null) {
            val icon = teaser.icon!!
            val iconItem = icon.sys
            Log.i(TAG, "ID: ${iconItem.id}")
            Log.i(TAG, "Type: ${iconItem.type}")
            Log.i(TAG, "LinkType: ${iconItem.linkType}")
            Log.i(TAG, "Href: ${iconItem.href}")
            Log.i(TAG, "Self: ${iconItem.self}")
        }

        var targetCount = 0
        teaser.targets.forEach { target ->
            Log.i(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
            targetCount++
            Log.i(TAG, "Target $targetCount:")

            Log.i(TAG, "Title: ${target.sys.title}")
            Log.i(TAG, "URL: ${target.sys.url}")
            Log.i(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
        }
        Log.i(TAG, "-------------------------------------------------------------------------------------------")
    }

}
