/*
 * Hosts the digital assistant (DIAS) screen. It nests the library's DigitalAssistantMainFragment
 * as a child and receives its callbacks for closing, errors, deeplinks, media and tracking. The
 * nested assistant is held in a companion field shared by all instances, so closing and view
 * teardown only act on it when its parent is this fragment. A PDF request starts a background
 * download and sets a busy flag. The EventBus finish event, delivered between onCreate and
 * onDetach, opens the file through a FileProvider, deletes it five seconds later and clears the
 * flag. The soft input mode is switched to resize while resumed and restored on pause.
 */
package de.meldalio.android.customercenter.view

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.meldalio.util.LogUtils

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.application.AppProperties
import de.meldalio.android.customercenter.application.DIASPDFDownload
import de.meldalio.android.customercenter.databinding.DiasFragmentBinding
import de.meldalio.android.customercenter.event.DiasPdfDownloadFinishedEvent
import de.meldalio.android.customercenter.event.StartDigitalAssistantEvent
import de.meldalio.android.customercenter.model.DiscoveryPropertyModel
import de.meldalio.android.customercenter.model.SharedPreferencesModel
import de.meldalio.android.customercenter.persistence.data.HelpContext
import de.meldalio.android.customercenter.view.errorhandling.DiscoveryProperty
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel
import de.meldalio.android.customercenter.viewmodel.DiasViewModel
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel
import de.meldalio.android.magentaservice.bean.DeepLinkManager
import de.meldalio.android.magentaservice.fragment.WebViewFragment
import de.meldalio.digitalerassistent.android.lib.DigitalAssistantFragmentCallback
import de.meldalio.digitalerassistent.android.lib.DigitalAssistantMainFragment
import de.meldalio.digitalerassistent.android.lib.model.DiasReturnCommandModel

import java.io.File

import kotlin.text.Regex

/**
 * Container for DIAS (Digital Assistant)
 */
class DiasFragment : MenuContentFragment(), DigitalAssistantFragmentCallback {

    /**
     * True from the start of a PDF download in onOpenMediaUrl until onEventMainThread handles its
     * finish event. Further PDF requests are ignored while it is set.
     */
    private var pdfDownloadRunning: Boolean = false
    /**
     * Set only through newInstance. onViewCreated reads its loginParams and passes them to the
     * assistant.
     */
    private var startEvent: StartDigitalAssistantEvent? = null
    private var inBackground: Boolean = false
    /**
     * Mode the window had before onResume replaced it. It stays null until the first onResume, and
     * onPause restores nothing while it is null.
     */
    private var applicationSoftInputMode: Int? = null

    companion object {
        /**
         * Static for Java callers. Keeps the start event in a field, not in the fragment's
         * arguments.
         */
        @JvmStatic
        fun newInstance(startEvent: StartDigitalAssistantEvent?): DiasFragment {
            val fragment = DiasFragment()
            fragment.startEvent = startEvent
            return fragment
        }

        /**
         * Shared by every DiasFragment instance. Each onViewCreated with DIAS enabled replaces it,
         * and onDestroyView of the DiasFragment that holds it clears it.
         */
        var contentFragment : DigitalAssistantMainFragment? = null
    }


    override fun getFragmentTitle(): String {
        return getString(R.string.fragment_title_dias)
    }

    override fun getHelpContext(): HelpContext {
        return HelpContext.NONE
    }


    override fun isSubFragment(): Boolean {
        return false
    }

    override fun isClosableFragment(): Boolean  {
        return true
    }


    override fun getTrackingViewId(): String? {
        return null
    }

    override fun getRelatedTab(): MainActivityViewModel.TabbarState {
        return MainActivityViewModel.TabbarState.NONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }


    override fun onResume() {
        super.onResume()
        // set the softinputmode for this fragment
        applicationSoftInputMode = activity?.window?.attributes?.softInputMode
        // Runs after the old mode is read at the line above. In the other order, onPause would
        // "restore" ADJUST_RESIZE instead of the activity's own mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        inBackground = false
    }

    override fun onPause() {
        super.onPause()

        // return to last softinputmode
        if(applicationSoftInputMode != null) {
            LogUtils.logDebugMessage(this, "restore SoftInputMode:" + applicationSoftInputMode)
            activity?.window?.setSoftInputMode(applicationSoftInputMode!!)
        }
    }

    /**
     * Returns true when the fragment was removed and false when the confirm popup was shown
     * instead. With forceClose true, the live-chat check is skipped.
     */
    fun close(forceClose: Boolean = false) : Boolean {
        var result = true
        // Without forceClose, only this fragment's own assistant is checked for a running live chat.
        if(forceClose || contentFragment?.takeIf { it.parentFragment === this }?.isLiveChatSessionRunning() != true) {
            // remove this fragment
            val transaction = fragmentManager!!.beginTransaction()
            // The view model is closed right after the removal is committed.
            transaction.remove(this).commit()
            (viewModel as DiasViewModel).close()
        } else {
            result = false
            // The popup's positive button calls close(true), so a confirmed close removes the
            // fragment even while a chat runs. The negative button only dismisses the popup.
            showClosePopup()
        }

       return result
    }

    fun showClosePopup() {
        val builder = AlertDialog.Builder(context, R.style.MagentaAlertTheme)
        // The message asks the user to confirm that leaving the assistant ends the live chat with
        // an advisor.
        builder.setMessage("Bei Verlassen des Digitalen \nAssistenten wird der Live-Chat mit unserem Berater beendet. Wollen Sie \nden Chat beenden?")
                .setPositiveButton(
                        "Ja",
                        DialogInterface.OnClickListener { dialog, id ->
                            close(true)
                        }).setNegativeButton("Nein",
                        DialogInterface.OnClickListener { dialog, id ->
                        })

        // Create the AlertDialog object and show it
        builder.create()
        builder.show()
    }


    override fun onClosePressed(): Boolean {
        // Passes on close()'s result, so the caller learns whether the fragment was removed or the
        // popup is showing.
        return close()
    }

    override fun onBackPressed(): Boolean {
        close()
        // Always reports the back press as handled, even when close() only showed the popup.
        return true
    }


    // *** DIGITAL ASSISTANT CALLBACK ***

    override fun onDigitalAssistantClose(digitalAssistantMainFragment: DigitalAssistantMainFragment) {
        // Same path as the close button, so a running live chat still triggers the confirm popup.
        close()
    }

    override fun onReturnCommand(diasReturnCommandModel: DiasReturnCommandModel) {
    }

    override fun onError(errorType: Int, error: String) {

        Log.d("DIAS", "onError: " + error)

        // Every assistant error is counted under one fixed tracking event. The error text and type
        // only go to the log.
        trackError()

    }

    private fun trackError() {
        App.getModule().trackingManager.trackEvent("kundencenter-app.dias.error")
    }

    override fun onOpenAppComponent(deeplink: String) {
        Log.d("DIAS", "onOpenAppComponent: " + deeplink)

        DeepLinkManager.startDeeplink(deeplink)

        val deeplinkTracking = deeplink.replace("tsa://v2/", "").replace(Regex("\\W"), "_")

        App.getModule().trackingManager.trackEvent("kundencenter-app.dias.deeplinkziel.$deeplinkTracking")

    }

    /**
     * Dispatches on type. URL opens a web view, PDF and PDFIMAGE download the same way, and VIDEO
     * and YOUTUBE open YouTube. Any other type is ignored.
     */
    override fun onOpenMediaUrl(urlToMedia: String, type: String, headerCookies: List<String>?) {
        Log.d("DIAS", "onOpenMediaUrl: " + urlToMedia)

        when(type) {
            "URL" -> {
                try {
                    WebViewFragment.startWebviewFragment(context as FragmentActivity?, urlToMedia)
                } catch (e: ActivityNotFoundException) {
                    (viewModel as DiasViewModel).showStartIntentFailed()
                }
            }
            "PDF" -> {
                // The flag plus the content spinner make this a single download at a time. The
                // spinner is reset and the flag cleared only in onEventMainThread.
                if(!pdfDownloadRunning) {
                    // Uses the last path segment as the cache file name. onEventMainThread
                    // rebuilds the path from the event's fileName under cacheDir/pdfdownloads.
                    val fileNameFromUrl = urlToMedia.substringAfterLast('/')
                    pdfDownloadRunning = true
                    AbstractViewModel.showContentSpinner.set(true)
                    AbstractViewModel.contentSpinnerMessage.set(getString(R.string.progress_dashboard_message_dias))
                    // load the pdf file in a worker thread and open it after loading
                    DIASPDFDownload(headerCookies?.toMutableList()).execute(urlToMedia, fileNameFromUrl)
                }
            }
            "PDFIMAGE" -> {
                if(!pdfDownloadRunning) {
                    val fileNameFromUrl = urlToMedia.substringAfterLast('/')
                    pdfDownloadRunning = true
                    AbstractViewModel.showContentSpinner.set(true)
                    AbstractViewModel.contentSpinnerMessage.set(getString(R.string.progress_dashboard_message_dias))
                    // load the pdf file in a worker thread and open it after loading
                    DIASPDFDownload(headerCookies?.toMutableList()).execute(urlToMedia, fileNameFromUrl)
                }
            }
            "VIDEO", "YOUTUBE" -> {
                // get video id out from the url
                val videoId = urlToMedia.substring(32)

                // Tries the YouTube app scheme first. If no app handles it, falls back to the web
                // URL, and if that fails too, the view model shows the start-failed message.
                val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId))
                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId))
                try {
                    context!!.startActivity(appIntent)
                } catch (ex: ActivityNotFoundException) {
                    try {
                        context!!.startActivity(webIntent)
                    } catch (ex: ActivityNotFoundException) {
                        (viewModel as DiasViewModel).showStartIntentFailed()
                    }
                }
            }

        }


    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared reference only if it belongs to this instance, so a newer
        // DiasFragment's assistant survives this one's teardown.
        if (contentFragment?.parentFragment === this) {
            contentFragment = null
        }
    }

    override fun onDetach() {
        // Pairs with the registration in onCreate. After this, PDF finish events no longer reach
        // this fragment.
        EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<DiasFragmentBinding>(inflater, R.layout.dias_fragment, container, false)
        // bind the view model
        val model = DiasViewModel()
        binding.viewModel = model
        // Hands the model to the base class, which is where the viewModel casts elsewhere in this
        // class get it.
        setViewModel(model)

        // Called right after creation, before the view exists, so the model is updating by the
        // time onViewCreated runs.
        model.startUpdate()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // start DIAS only if enabled via discovery property
        val diasEnabled: Boolean = DiscoveryPropertyModel.getBooleanProperty(DiscoveryProperty.DIAS_V1_ENABLED)

        // When disabled, no assistant is created and contentFragment is left as it was.
        if (diasEnabled) {

            // The config URL, user name and password all come from AppProperties. The password is
            // passed to the assistant but left out of the debug log.
            val baseUrl = AppProperties.getInstance().requestDiasConfigUrl()
            val user = AppProperties.getInstance().requestDiasUserName()
            val password = AppProperties.getInstance().requestDiasPassword()

            Log.d("DIAS", "start Dias with: " + baseUrl + " username: " + user)

            // create the main fragment instance
            contentFragment = DigitalAssistantMainFragment.getInstance(baseUrl, user, password)

            // set Callback fragment
            contentFragment!!.setCallback(this)

            // Login parameters are optional. Without a start event or its params, the assistant
            // starts without them and only an info line is logged.
            if(startEvent != null && startEvent!!.loginParams != null) {
                contentFragment!!.setLoginParams(startEvent!!.loginParams!!)

            } else {
                Log.i("DIAS", "Dias startEvent or its login params == null ")
            }

            // Optional
            if (SharedPreferencesModel.getDiasDebugMode()) {
                contentFragment!!.startDebugMode()
            }

            // Optional
            if (SharedPreferencesModel.getDiasRestoreSession()) {
                contentFragment!!.startWithSessionCookie()
            }

            //start with idm support
            if (SharedPreferencesModel.getDiasIDMLoginOn()) {
                // Set explicitly in both branches rather than relying on the assistant's default.
                contentFragment!!.setIdmAuthSupport(true)
            } else {
                contentFragment!!.setIdmAuthSupport(false)
            }

            // Adding the assistant through childFragmentManager makes this fragment its
            // parentFragment, which close() and onDestroyView() compare against.
            childFragmentManager.beginTransaction().replace(R.id.diasContent, (contentFragment)!!).commit()

        } else {
            (viewModel as DiasViewModel).showDisabledInfo.set(!diasEnabled)
            // A disabled assistant is tracked as a DIAS error, the same event onError uses.
            trackError()
        }

        // Runs on both branches so the header spinner never stays on after the view is set up.
        AbstractViewModel.showHeaderSpinner.set(false)


    }


    override fun onTrackingEvent(diasEvent: String) {
        App.getModule().trackingManager.trackEvent("kundencenter-app.dias." + diasEvent)
    }


    /**
     * EventBus calls this on the main thread, and only while the fragment is registered between
     * onCreate and onDetach.
     */
    fun onEventMainThread(pdfEvent: DiasPdfDownloadFinishedEvent) {

        // Resets the spinner and message set in onOpenMediaUrl, whether or not the download
        // succeeded.
        AbstractViewModel.showContentSpinner.set(false)
        AbstractViewModel.contentSpinnerMessage.set(getString(R.string.progress_dashboard_message))

        val cacheDir = File(App.getModule().appContext.cacheDir, "pdfdownloads//")
        val fileToOpen = File(cacheDir, pdfEvent.fileName)

        // On failure nothing is opened. Cleanup below and the flag reset still run.
        if(pdfEvent.ifSuccesfull) {
            val intent = Intent(Intent.ACTION_VIEW)
            val pdfUri: Uri
            val packageName : String = context!!.packageName
            if(!cacheDir.exists()) {
                cacheDir.mkdir()
            }
            // The authority is "<packageName>.fileprovider". The read grant on the intent lets the
            // viewer app read the file from the private cache.
            pdfUri = FileProvider.getUriForFile(context!!, packageName + ".fileprovider", fileToOpen)
            intent.setDataAndType(pdfUri, "application/pdf")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                (viewModel as DiasViewModel).showStartIntentFailed()
            }
        }

        // Deletion is delayed 5000 ms so the viewer can open the file first. The directory delete
        // only succeeds once the folder is empty.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object: Runnable {
            override fun run() {
                fileToOpen.delete()
                cacheDir.delete()
            }
        }, 5000)
        // Cleared only after the event is handled, so the next PDF request can start.
        pdfDownloadRunning = false
    }

}
