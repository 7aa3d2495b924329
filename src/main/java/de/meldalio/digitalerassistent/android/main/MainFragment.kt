/*
 * Hosts the assistant's chat screen. It inflates the layout, wires up the chat list, the input
 * container, the quick-reply views and the error screen, and creates an AssistantManager that
 * loads the configuration and then drives the screen through the service and chat callback
 * methods. User actions arrive through ChatCallback and BottomContainerCallback and go either to
 * AssistantManager or to the embedding app's callback; in debug mode each outgoing callback is
 * also shown as a debug chat bubble. The scroll listener, the global layout listener and the
 * quick-reply animation share several flags and a timer to decide when the list follows new
 * messages. Many callbacks may arrive off the main thread, so view work is posted with
 * runOnUiThread, while onResume/onPause and onAttach/onDetach pair the keyboard listener, the
 * foreground flag and the window input mode.
 */
package de.meldalio.digitalerassistent.android.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.AssistantService
import de.meldalio.digitalerassistent.android.api.assi.model.AssistantError
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Contact
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Media
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.config.model.ConfigSession
import de.meldalio.digitalerassistent.android.api.config.model.UserSession
import de.meldalio.digitalerassistent.android.api.logger.LoggerManager
import de.meldalio.digitalerassistent.android.api.logger.model.LogType
import de.meldalio.digitalerassistent.android.debug.DebugData
import de.meldalio.digitalerassistent.android.debug.DebugInfoChatModel
import de.meldalio.digitalerassistent.android.lib.DigitalAssistantFragmentCallback
import de.meldalio.digitalerassistent.android.lib.DigitalAssistantMainFragment
import de.meldalio.digitalerassistent.android.lib.model.DiasReturnCommandModel
import de.meldalio.digitalerassistent.android.main.adapter.AssistantAdapter
import de.meldalio.digitalerassistent.android.main.adapter.BottomSheetAdapter
import de.meldalio.digitalerassistent.android.main.adapter.SmoothLinearLayoutManager
import de.meldalio.digitalerassistent.android.main.adapter.StickyItemDecoration
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStageChangedModel
import de.meldalio.digitalerassistent.android.main.manager.AssistantChatCallback
import de.meldalio.digitalerassistent.android.main.manager.AssistantData
import de.meldalio.digitalerassistent.android.main.manager.AssistantManager
import de.meldalio.digitalerassistent.android.main.manager.AssistantServiceCallback
import de.meldalio.digitalerassistent.android.main.manager.SharedPreferenceManager
import de.meldalio.digitalerassistent.android.main.ui.BottomContainer
import de.meldalio.digitalerassistent.android.main.ui.BottomContainerCallback
import de.meldalio.digitalerassistent.android.main.ui.ChatStateView
import de.meldalio.digitalerassistent.android.main.ui.LoadingErrorScreen
import de.meldalio.digitalerassistent.android.main.ui.SelectOptionsHorizontalScrollView
import de.meldalio.digitalerassistent.android.main.ui.SelectOptionsPicker
import de.meldalio.digitalerassistent.android.main.ui.UserInputView
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.SystemUtils
import de.meldalio.digitalerassistent.android.utils.dp
import de.meldalio.digitalerassistent.android.utils.px
import java.util.Timer
import java.util.TimerTask

/**
 * Main UI of Digital Assistant Service
 */
class MainFragment : DigitalAssistantMainFragment(),
    View.OnFocusChangeListener,
    AssistantChatCallback,
    AssistantServiceCallback,
    ChatCallback,
    BottomContainerCallback {

    /**
     * Created in initAssistant, which onCreateView runs, so lifecycle methods and callbacks after
     * view creation can use it. A retry from the error screen replaces it with a new instance.
     */
    internal lateinit var assistantManager: AssistantManager
    /**
     * Assigned in initRecyclerView only when a context is present. initAssistant, closeAssistant
     * and most callbacks use it unchecked, so it has to be set before any of them run.
     */
    internal lateinit var assistantAdapter: AssistantAdapter
    /**
     * Set and cleared only by onGlobalLayoutListener, so the show and hide handling runs once per
     * keyboard transition rather than on every layout pass.
     */
    private var keyboardShown = false
    /**
     * Time in milliseconds of the last scrollToLastItem call that got past its guards. Calls
     * within secondScrollIntervalInMs of it are dropped.
     */
    private var lastScrollToBottomCall: Long = 0
    /**
     * Holds the activity's soft input mode from before onAttach switched it to adjust-resize. It
     * stays null when no switch happened, and onDetach then restores nothing.
     */
    private var originalWindowInputMode: Int? = null
    /**
     * Has to be set before onCreateView. When it is null, or its configJsonUrl is not a valid URL,
     * initAssistant shows an error state instead of loading the configuration.
     */
    var configSession: ConfigSession? = null

    /**
     * Serves both as the throttle window in scrollToLastItem and as the delay before the scheduled
     * second scroll pass.
     */
    private val secondScrollIntervalInMs: Long = 600 // 0.6 seconds

    /**
     * Kept as a field so the scroll-arrow and scroll-to-bottom code query and drive the same
     * manager that initRecyclerView gives the list.
     */
    private var smoothLinearLayoutManager: SmoothLinearLayoutManager? = null

    /**
     * Created on the first scroll request and reused for later delayed tasks. onDestroy cancels
     * and drops it.
     */
    private var scrollToBottomTimer: Timer? = null

    /**
     * True when the last chat item is the last visible one. onScrolled recomputes it and
     * startScrollToLastItem sets it; the keyboard and quick-reply code read it to decide whether
     * to follow the bottom.
     */
    private var rvChatListSnappedToBottom = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_dias_main, container, false)
        initErrorScreen(rootView)
        initToolbar(rootView.findViewById<ConstraintLayout>(R.id.toolbar))
        // The recycler view is set up before initAssistant because initAssistant resets
        // assistantAdapter, which initRecyclerView creates. The error screen's actions are wired
        // before initAssistant may show that screen.
        initRecyclerView(rootView.findViewById(R.id.rvChatList), rootView.findViewById(R.id.stickyHeader))
        initScrollDownButton(rootView.findViewById(R.id.btnScrollDown))
        initBottomContainer(rootView.findViewById(R.id.bottomInputsContainer))
        initAssistant(rootView)
        initDebugInfo(rootView)

        return rootView
    }

    // <editor-fold desc="Fragment lifecycle">
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The embedding app's callback is shared with LoggerManager. Without one, only a warning
        // is added to the debug start log.
        if (callback != null) {
            LoggerManager.callback = callback
        } else {
            DebugData.addDebugInfoToStartLog(
                "<b>Warning: No callback attached</b><br/>" +
                        "Implement <i>${DigitalAssistantFragmentCallback::class.java.simpleName}</i> for interaction"
            )
        }

        // Only runs when the host opted in. An activity already in adjust-resize is left alone;
        // otherwise its mode is saved for onDetach and replaced, as the debug text below explains
        // for the bottom input field.
        if (changeWindowInputModeEnabled) {
            if (activity?.window?.attributes?.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
                return
            }

            originalWindowInputMode = activity?.window?.attributes?.softInputMode
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            DebugData.addDebugInfoToStartLog(
                "<b>Window input mode changed on start</b><br/>" +
                        "The UI with the input field at the bottom will only work with <i>SOFT_INPUT_ADJUST_RESIZE</i><br/>" +
                        "We recommend changing input mode within your application on Dias SDK startup/close."
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause clears this flag again before its live-chat notification check.
        AssistantData.isForeground = true
        assistantManager.onResume()
        // Added here and removed in onPause, so keyboard detection only runs while the fragment is
        // resumed and the listener is not registered twice.
        requireView().findViewById<FrameLayout?>(R.id.diasRootView)?.viewTreeObserver
            ?.addOnGlobalLayoutListener(onGlobalLayoutListener)
        // Focus goes to the chat list rather than the input, and the keyboard is closed on return.
        requireView().findViewById<RecyclerView>(R.id.rvChatList).requestFocus()
        closeKeyboard()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only the feedback input is handled. While it has focus, the chat list's bottom margin
        // drops to 0 and the bottom input container is hidden. On focus loss the margin returns to
        // the input-view height, and the container is shown again by the layout listener once the
        // keyboard closes.
        when (v?.id) {
            R.id.etFeedbackInput -> {
                if (hasFocus) {
                    changeChatViewPaddingBottomTo(0)
                    requireView().findViewById<BottomContainer>(R.id.bottomInputsContainer).visibility =
                        View.GONE
                } else {
                    changeChatViewPaddingBottomTo(resources.getDimensionPixelSize(R.dimen.dias_height_of_user_input_views))
                }
            }
        }
    }

    override fun onPause() {
        // Listener removal mirrors onResume. If a live chat is still running as the fragment
        // leaves the foreground, a notification is posted that leads back to the activity.
        requireView().findViewById<FrameLayout?>(R.id.diasRootView)?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        AssistantData.isForeground = false
        assistantManager.onPause()
        if (AssistantData.isLiveChatBehaviour()) {
            showLiveChatInBackgroundNotification()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Stops any pending second scroll pass so it cannot fire after the fragment is destroyed.
        scrollToBottomTimer?.cancel()
        scrollToBottomTimer = null
        super.onDestroy()
    }

    override fun onDetach() {
        // onDetach runs on the main thread, so the runOnUiThread inside closeAssistant runs at
        // once. onDigitalAssistantClose therefore reaches the host before callback is cleared
        // below.
        closeAssistant()

        callback = null

        // Restores the mode saved in onAttach. When onAttach left the mode alone, the saved value
        // is null and nothing changes.
        if (changeWindowInputModeEnabled) {
            originalWindowInputMode?.let {
                activity?.window?.setSoftInputMode(it)
                L.d("DIAS restored window soft input to $originalWindowInputMode")
            }
        }

        super.onDetach()
    }
    // </editor-fold>

    override fun updateUserAccessToken(
        xClaimsJwsToken: String?,
        status: String?,
        clientSecret: String?
    ) {
        // The token and status are always stored on the user session. The manager is told that
        // authorization ended only when a status is given.
        userSession.xClaimsJwsToken = xClaimsJwsToken
        userSession.xClaimsJwsStatus = status

        if (status != null) {
            L.d("User access token was changed after session start.")
            assistantManager.sendAuthorizationEnded(status)
        }
    }

    /**
     * Reports the shared AssistantData state, not a value held by this fragment.
     */
    override fun isLiveChatSessionRunning(): Boolean {
        return AssistantData.isLiveChatBehaviour()
    }

    override fun sendErrorLog(error: String) {
        L.d("Send error log called from embedding application.")
        LoggerManager.sendMessage(error, LogType.ApplicationError, true)
    }

    override fun onChatItemClicked(item: ChatModel) {
        L.d("onChatItemClicked $item")
        // Every chat item click closes the keyboard. Only debug bubbles have a further action:
        // copying their text to the clipboard.
        closeKeyboard()

        when (item) {
            is DebugInfoChatModel -> copyDebugInfoToClipboard(item)
        }
    }

    override fun onContactClicked(contact: Contact) {
        L.d("On contact clicked $contact")
        closeKeyboard()
        // The deep link is built from the contact's fields by createDeepLink and handed to the
        // host's onOpenAppComponent on the main thread.
        activity?.runOnUiThread {
            postDebugInfo("<b>Callback</b>.onOpenAppComponent()<br/>${createDeepLink(contact)}")
            callback?.onOpenAppComponent(createDeepLink(contact))
        }
    }

    override fun onSendRatingClicked(value: Int, type: String) {
        L.d("send rating with value = $value and type: $type")
        assistantManager.sendRating(value, type)
    }

    override fun onMediaElementClicked(media: Media) {
        closeKeyboard()
        // Hand over callback for opening url when media has deepLink property, otherwise proceed usual process
        if (media.isDeepLink()) {
            // Deep-link media skip URL resolution, the cookie lookup and the usage report; the raw
            // url goes straight to onOpenAppComponent.
            activity?.runOnUiThread {
                postDebugInfo("<b>Callback</b>.onOpenAppCommand(${media.url})")
                callback?.onOpenAppComponent(media.url)
            }
        } else {
            proceedMediaUrlCallback(media)
        }
    }

    private fun proceedMediaUrlCallback(media: Media) {
        // 1. Check if absolute youtube url needed
        // 2. Check if the media url is valid to requested url
        // 3. Otherwise compute full url from download service or media content base url
        // 4. Delegate to callback if provided
        val url: String = when {
            // A YouTube link is the configured base followed directly by media.url, with no slash
            // handling. A missing configuration gives an empty base.
            media.isYoutubeLink() -> {
                val youtubeBaseUrl =
                    AssistantService.assistantConfiguration?.getYouTubeBaseUrl() ?: ""
                youtubeBaseUrl + media.url
            }

            media.isValidUrl() -> {
                media.url
            }

            else -> {
                // Service-base media use the download service base; other relative media use the
                // media content base. One trailing slash is removed from the base and one leading
                // slash from the path before they are joined with a single slash. For example,
                // base "files/" and url "/a.png" give "files/a.png", and with no configuration the
                // result is "/a.png".
                var baseUrl = if (media.isServiceBaseUrl()) {
                    AssistantService.assistantConfiguration?.downloadServiceBaseUrl ?: ""
                } else {
                    AssistantService.assistantConfiguration?.getMediaContentBaseUrl() ?: ""
                }

                if (baseUrl.endsWith("/")) baseUrl = baseUrl.removeSuffix("/")

                val relativePath: String = media.url.let {
                    if (it.startsWith("/")) it.removePrefix("/") else it
                }

                "$baseUrl/$relativePath"
            }
        }

        L.d("Delegate MediaCard click to callback for opening url: $url")
        // Cookies are read from SharedPreferenceManager only for service-base media, the same test
        // that chose the download service base above. For other media the value stays null, and
        // the debug text shows it as not needed.
        var cookies: List<String>? = null
        context?.let {
            if (media.isServiceBaseUrl()) {
                val preferenceManager = SharedPreferenceManager(it)
                cookies = preferenceManager.getCookies().toList()
                L.d("Cookies needed for selected Media: ${cookies?.size}")
            }
        }

        activity?.runOnUiThread {
            postDebugInfo("<b>Callback</b>.onOpenMediaUrl<br/>Type=${media.type}<br/>Url:$url<br/>Cookies: ${cookies ?: "not needed"}")
            callback?.onOpenMediaUrl(url, media.type, cookies)
        }

        // The usage report is sent after the open request is posted, and only when the media asks
        // for it.
        if (media.sendMediaUsageReport) {
            assistantManager.sendMediaUsage(media)
        }
    }

    override fun onSendUserFeedback(feedback: String) {
        L.d("onSendUserFeedback: $feedback")
        closeKeyboard()
        assistantManager.sendFeedback(feedback)
    }

    override fun onSendUserInput(message: String) {
        // scroll to the last item when the user input was added to the chat ...
        L.d("onSendUserInput: $message")
        // Forced, so the list follows the new user message even if the user had scrolled up.
        scrollToLastItem(true)
        assistantManager.sendUserTextInput(message)

        // ... but keep the keyboard open if the user was in a live chat
        if (AssistantData.isLiveChat || AssistantData.isLiveChatMockRunning) {
            // In a live chat the input is only cleared, so the keyboard stays up for the next
            // message.
            requireView().findViewById<UserInputView?>(R.id.userInputView)?.setText(null)
        } else {
            closeKeyboard()
        }
    }

    override fun onQuickReplyClicked(value: Option) {
        L.d("onQuickReplyClicked: $value")

        // Unlike onQuickReplySelected, a click sends the option at once, after scrolling down and
        // closing the keyboard.
        scrollToLastItem(true)
        closeKeyboard()

        assistantManager.sendQuickReplyOption(value)
    }

    override fun onQuickReplySelected(value: Option) {
        // Only places the option into the input view. Nothing is sent until the user submits it.
        requireView().findViewById<UserInputView?>(R.id.userInputView)?.bind(value)
    }

    override fun onUrlLinkClicked(media: Media) {
        L.d("Delegate url click to callback for opening: ${media.url}")
        // URL links share the media click path, so deep-link handling, base URL resolution,
        // cookies and usage reports apply to them too.
        onMediaElementClicked(media)
    }

    override fun onSendReplyCommand(correspondingInput: String) {
        L.d("Sending user action : $correspondingInput")
        assistantManager.sendReplyWithIdentifier(correspondingInput)
        scrollToLastItem(true)
    }

    override fun onOpenDebugOptions() {
        L.d("onOpenDebugOptions with isDebugMode = $isDebugMode")
        // The same debug check is repeated inside showDebugOptionsDialog.
        if (isDebugMode) {
            showDebugOptionsDialog()
        }
    }

    override fun onScrollToBottom(forceScroll: Boolean) {
        scrollToLastItem(forceScroll)
    }

    override fun onBottomContainerHeightChange(oldHeight: Int, newHeight: Int) {
        L.d("BottomContainer height change after user input height change from $oldHeight to $newHeight")

        // The chat list's bottom margin is set to the container height. For example, an input
        // growing from 56 to 120 px moves the list's bottom edge up by 64 px. While a quick-reply
        // animation runs, the container's callback is detached, so this method is not reached
        // through it.
        val layoutParamsRvChatList =
            requireView().findViewById<RecyclerView>(R.id.rvChatList).layoutParams as ViewGroup.MarginLayoutParams?
        layoutParamsRvChatList?.bottomMargin = newHeight
        requireView().findViewById<RecyclerView?>(R.id.rvChatList)
            ?.setLayoutParams(layoutParamsRvChatList)
    }

    override fun onLoadingServiceError(error: AssistantError) {
        L.e("onLoadingServiceError called -> ${error.error}")
        // The work is posted to the main thread. With no context left, neither the error state nor
        // the error callback happens. A missing error code is reported as -1.
        activity?.runOnUiThread {
            context?.let {
                requireView().findViewById<LoadingErrorScreen?>(R.id.loadingErrorScreen)
                    ?.showErrorState(
                        message = error.getAssistantErrorMessage(it)
                    )

                logAndCallErrorCallback(
                    errorCode = error.errorCode ?: -1,
                    errorMessage = error.getAssistantErrorMessage(context)
                )
            }
        }
    }

    override fun onNoNetworkConnection() {
        // Disables the input, the quick-reply row and the picker until
        // onNetworkConnectionReEstablished removes the chat error view and enables them again.
        enableUi(false)
    }

    override fun onNetworkConnectionReEstablished() {
        assistantAdapter.removeChatErrorView()
        enableUi(true)
    }

    override fun onErrorDuringService(error: AssistantError) {
        activity?.runOnUiThread {
            // The error can arrive after the fragment has left its activity. The guard stops
            // requireView and resource access from throwing in that case.
            if (!isAdded) {
                L.e("Fragment not attached to context anymore! Dismiss UI actions")
                return@runOnUiThread
            }

            hideQuickRepliesAnimated()

            logAndCallErrorCallback(
                errorCode = error.errorCode ?: -1,
                errorMessage = error.getAssistantErrorMessage(context)
            )
        }
    }

    override fun onServiceStartedSuccessful(userSession: UserSession) {
        activity?.runOnUiThread {
            // The loading screen is hidden, but the UI is left disabled until a later updateUI or
            // enableUi call enables it. The start tracking event is sent only for new sessions,
            // not restored ones.
            requireView().findViewById<LoadingErrorScreen?>(R.id.loadingErrorScreen)?.visibility =
                View.GONE
            requireView().findViewById<UserInputView?>(R.id.userInputView)?.updateMaxLength()
            enableUi(false)

            if (!userSession.restoreSession) {
                callback?.onTrackingEvent("start")
            }
        }
    }

    override fun onCommandReturnReceived(diasReturnCommandModel: DiasReturnCommandModel) {
        activity?.runOnUiThread {
            // Every command forwarded to the host is first shown as a debug bubble.
            postDebugInfo("<b>Callback</b>.onReturnCommand()<br/>$diasReturnCommandModel")
            callback?.onReturnCommand(diasReturnCommandModel)
        }
    }

    override fun onCommandWebtrekkTaggingReceived(value: String?) {
        activity?.runOnUiThread {
            L.d("Webtrekk received -> $value")
            // A null tag is dropped with no debug bubble and no callback.
            value?.let { tag ->
                postDebugInfo("<b>Callback</b>.onTrackingEvent($tag)")
                callback?.onTrackingEvent(tag)
            }
        }
    }

    override fun onCommandAuthorizeReceived(url: String?) {
        L.d("TODO: Command authorized received -> $url")
    }

    override fun onLogoutSuccessful() {
        L.d("On successful logout")
        // After logout the enabled state is re-read from the manager, quick replies are hidden,
        // and a stage-change bubble with the aborted text is added to the chat.
        updateUI()
        hideQuickRepliesAnimated()
        assistantAdapter.addChatContent(ChatStageChangedModel(getString(R.string.error_chat_aborted)))
    }

    internal fun logAndCallErrorCallback(errorCode: Int, errorMessage: String?) {
        // A null message reaches the host as an empty string, while the debug bubble shows it as
        // given.
        callback?.onError(errorCode, errorMessage.orEmpty())
        postDebugInfo("<b>Callback</b>.onError($errorCode, $errorMessage")
    }

    override fun restoreHistory(chatHistory: List<ChatModel>, config: AssistantConfiguration?) {
        // History is restored on the main thread and the input is switched to the send state.
        // updateUI can run outside this block because enableUi posts its own work.
        activity?.runOnUiThread {
            assistantAdapter.restoreChatHistory(chatHistory)
            //Show text input to user
            requireView().findViewById<UserInputView?>(R.id.userInputView)
                ?.bind(UserInputView.State.SEND_USER_INPUT)
        }
        updateUI()
    }

    override fun onAssistantConversationStart() {
        // Clears the input text and disables the UI while the assistant's turn runs.
        activity?.runOnUiThread {
            requireView().findViewById<UserInputView?>(R.id.userInputView)?.setText(null)
        }

        enableUi(false)
    }

    override fun addChatContent(chatModel: ChatModel) {
        assistantAdapter.addChatContent(chatModel)
    }

    override fun showQuickReplies(list: List<Option>) {
        showQuickRepliesAnimated(list)
    }

    override fun hideQuickReplies() {
        hideQuickRepliesAnimated()
    }

    override fun onAssistantConversationEnd() {
        // Ending a turn re-reads the enabled state from the manager, removes the loading bubble
        // and re-checks whether the scroll-down arrow is needed.
        updateUI()
        assistantAdapter.removeLoadingBubble()
        updateScrollDownArrow()
    }

    override fun onHandleBackPress(): Boolean {
        // Returning false leaves back-press handling to the host.
        return false
    }

    override fun onLiveChatStateChange(isLiveChat: Boolean) {
        // The notification is removed at once when live chat ends. The adapter update, hiding of
        // the sticky header and UI refresh are posted to the main thread.
        if (!isLiveChat) {
            removeNotification()
        }

        activity?.runOnUiThread {
            assistantAdapter.updateLiveChatState(isLiveChat)
            if (!isLiveChat) {
                requireView().findViewById<ChatStateView?>(R.id.stickyHeader)?.visibility = View.GONE
            }
            updateUI()
        }
    }

    override fun onAgentOnlineStatusChange(onlineAgents: List<String>) {
        activity?.runOnUiThread {
            // Only tells the adapter to refresh its agent display, on the main thread.
            assistantAdapter.updateOnlineAgents()
        }
    }

    // <editor-fold desc="Notifications">
    private fun createNotificationChannel() {
        // Notification channels exist only from Android O on. The channel id here must match the
        // one the builder uses in showLiveChatInBackgroundNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            L.d("Notification: Create notification channel")

            val name: CharSequence = getString(R.string.app_name)
            val mChannel = NotificationChannel(
                "de.meldalio.assistant.notification.channel.id",
                name,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            val notificationManager =
                context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Shows a notification for the new incoming chat messages if live chat is running in the background.
     */
    internal fun showLiveChatInBackgroundNotification() {
        createNotificationChannel()

        // The channel is created before these checks. Without a context or an activity, no
        // notification is posted.
        val context = context ?: return
        val activity = activity ?: return
        // The intent targets the current activity's class with launcher action and category, so
        // tapping the notification leads back to that activity.
        val intent = Intent(context, activity.javaClass)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)

        // Recent Android versions require a mutability flag on pending intents.
        // FLAG_UPDATE_CURRENT lets a repeated post update the existing intent.
        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Auto-cancel removes the notification on tap. removeNotification also cancels it by the
        // same Constants.NOTIFICATION_ID.
        val builder =
            NotificationCompat.Builder(context, "de.meldalio.assistant.notification.channel.id")
                .setContentTitle(context.getString(R.string.dias_notification_left_live_chat_headline))
                .setContentText(context.getString(R.string.dias_notification_left_live_chat_content))
                .setSmallIcon(R.drawable.icn_magenta)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        L.d("Notification: Add notification to channel")
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Using a fixed id means repeated pauses replace one notification instead of stacking new
        // ones.
        notificationManager.notify(Constants.NOTIFICATION_ID, builder.build())
    }

    internal fun removeNotification() {
        val notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels by the fixed id, so calling this when nothing was posted has no visible effect.
        notificationManager.cancel(Constants.NOTIFICATION_ID)
        L.d("Notification: Remove notification from channel")
    }
    // </editor-fold>

    private fun initAssistant(rootView: View) {
        // A new manager is created on every call, including retries from the error screen, and
        // gets this fragment as its callback target.
        assistantManager = AssistantManager(this)
        rootView.findViewById<LoadingErrorScreen>(R.id.loadingErrorScreen).showLoadingState()
        rootView.findViewById<BottomContainer>(R.id.bottomInputsContainer).visibility =
            View.VISIBLE
        // Debug mode is copied into AssistantData for other components to read.
        AssistantData.isDebugMode = isDebugMode

        // Quick replies and chat content from a previous attempt are cleared before loading.
        hideQuickReplies()
        assistantAdapter.reset()

        // There are three outcomes. An invalid config URL shows the stored initialization error
        // message. No network or a missing session shows the default error state. Otherwise the
        // configuration load starts, and its outcome comes back through the service callbacks.
        val urlValid = URLUtil.isValidUrl(configSession?.configJsonUrl)
        if (!urlValid) {
            L.e("Cannot load configuration from invalid api path: ${configSession?.configJsonUrl}")
            context?.let {
                rootView.findViewById<LoadingErrorScreen>(R.id.loadingErrorScreen).showErrorState(
                    message = SharedPreferenceManager(it).getInitializationErrorMessage()
                )
            }
        } else if (SystemUtils.isNetworkConnected(context).not() || configSession == null) {
            // Trigger configuration error
            rootView.findViewById<LoadingErrorScreen>(R.id.loadingErrorScreen)
                .showErrorState()
        } else {
            // configSession is non-null here because the branch above catches null. Without an
            // activity nothing is loaded and the loading state stays.
            activity?.let { activity ->
                assistantManager.loadConfiguration(
                    activity.application, configSession!!, userSession
                )
            }
        }
    }

    private fun initErrorScreen(view: View) {
        view.findViewById<LoadingErrorScreen>(R.id.loadingErrorScreen).setOnClickActions(
            { // Retry config loading
                // Retry clears the debug start log and the chat, then runs the full initAssistant
                // again on the root view.
                DebugData.debugStartInfo = ""
                assistantAdapter.reset()
                initAssistant(requireView().findViewById<FrameLayout>(R.id.diasRootView))
            }, { // Close DIAS
                closeAssistant()
            }
        )
    }

    private fun initToolbar(toolbar: View) {
        // The toolbar setting is shared through AssistantData. Both toolbar buttons close the
        // assistant the same way.
        AssistantData.isToolbarShown = showToolbar
        if (showToolbar) {
            toolbar.findViewById<ConstraintLayout>(R.id.toolbar).visibility = View.VISIBLE
            toolbar.findViewById<ImageButton>(R.id.btnToolbarCancel).setOnClickListener {
                closeAssistant()
            }
            toolbar.findViewById<ImageButton>(R.id.btnToolbarBack).setOnClickListener {
                closeAssistant()
            }
        } else {
            toolbar.findViewById<ConstraintLayout>(R.id.toolbar).visibility = View.GONE
        }
    }

    private fun initDebugInfo(view: View) {
        if (isDebugMode) {
            view.findViewById<TextView>(R.id.tvDebugVersion).apply {
                visibility = View.VISIBLE
                text = DebugData.systemInfo
            }
        } else {
            view.findViewById<TextView>(R.id.tvDebugVersion).visibility = View.GONE
        }
    }

    private fun initRecyclerView(rvChatList: RecyclerView, stickyHeader: ChatStateView) {
        smoothLinearLayoutManager = SmoothLinearLayoutManager(context)
        // The layout runs top-down without stacking from the end, so scrolling to the newest
        // message is done explicitly by scrollToLastItem.
        smoothLinearLayoutManager?.reverseLayout = false
        smoothLinearLayoutManager?.stackFromEnd = false
        rvChatList.layoutManager = smoothLinearLayoutManager
        context?.let {
            // The adapter receives the list itself and this fragment in two argument positions.
            assistantAdapter = AssistantAdapter(it, this, rvChatList, this)
        }

        // The sticky decoration shares the adapter and the header view taken from the layout.
        rvChatList.addItemDecoration(
            StickyItemDecoration(this, rvChatList, assistantAdapter, stickyHeader)
        )

        (rvChatList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false;
        // Change animations are turned off just above. With a fixed size, item changes do not make
        // the list re-measure its own size.
        rvChatList.setHasFixedSize(true)
        rvChatList.isNestedScrollingEnabled = false
        rvChatList.adapter = assistantAdapter
        // A touch-down anywhere on the list closes the keyboard. The event still goes to the
        // list's own onTouchEvent, and its result is returned, so scrolling keeps working.
        rvChatList.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                closeKeyboard()
            }
            view.onTouchEvent(event)
        }

        rvChatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The arrow is re-checked on every scroll event, but the snapped flag only on
                // vertical movement. With 10 items, a last visible position of 9 makes it true and
                // 8 makes it false.
                updateScrollDownArrow()

                if (dy != 0) {
                    val lastVisible =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    rvChatListSnappedToBottom = lastVisible == (recyclerView.adapter!!.itemCount - 1)
                }
            }
        })

        context?.let {
            // On screens wider than dias_list_maxWidth the list is capped to that width.
            // Reassigning layoutParams makes the change take effect.
            if (SystemUtils.getDeviceWidth(it) > resources.getDimensionPixelSize(R.dimen.dias_list_maxWidth)) {
                rvChatList.layoutParams.width = resources.getDimensionPixelSize(R.dimen.dias_list_maxWidth)
                rvChatList.layoutParams = rvChatList.layoutParams
            }
        }
    }

    private fun initScrollDownButton(btnScrollDown: ImageButton) {
        // Forced, so the button scrolls even though the list could scroll further.
        btnScrollDown.setOnClickListener { scrollToLastItem(true) }

        context?.let {
            // When the list is capped, the button's end margin grows by half the unused width. For
            // example, a 1400 px device with a 1000 px maximum adds 200 px.
            if (SystemUtils.getDeviceWidth(it) > resources.getDimensionPixelSize(R.dimen.dias_list_maxWidth)) {
                val marginStart =
                    (SystemUtils.getDeviceWidth(it) - resources.getDimensionPixelSize(R.dimen.dias_list_maxWidth)) / 2
                val btnLayoutParam = btnScrollDown.layoutParams as ConstraintLayout.LayoutParams
                btnLayoutParam.marginEnd = btnLayoutParam.marginEnd + marginStart
                btnScrollDown.layoutParams = btnLayoutParam
            }
        }
    }

    private fun initBottomContainer(container: BottomContainer?) {
        // Registers this fragment as the container's callback and wires the input view's focus and
        // chat callbacks. addBottomInputContainerCallback is also used to reattach the callback
        // after quick-reply animations.
        addBottomInputContainerCallback(container)
        initUserInputField(container)
    }

    private fun addBottomInputContainerCallback(container: BottomContainer?) {
        container?.callback = this
    }

    private fun initUserInputField(container: BottomContainer?) {
        container?.findViewById<UserInputView?>(R.id.userInputView)?.onFocusChangeListener = this
        container?.findViewById<UserInputView?>(R.id.userInputView)?.chatCallback = this@MainFragment
    }

    private fun updateScrollDownArrow() {
        activity?.runOnUiThread {
            // findViewByPosition returns a view only when the last item is laid out. A non-null
            // result means the end of the chat is on screen, so the arrow fades out; otherwise it
            // fades in. Testing for alpha exactly 1 or 0 keeps a fade from restarting while
            // another is running.
            val lastVisibleView =
                smoothLinearLayoutManager?.findViewByPosition(assistantAdapter.itemCount - 1)
            if (lastVisibleView != null) {
                if (requireView().findViewById<ImageButton?>(R.id.btnScrollDown)?.alpha == 1f) {
                    requireView().findViewById<ImageButton?>(R.id.btnScrollDown)?.let { button ->
                        button.animate()
                            .alpha(0f)
                            .setDuration(100)
                            .withEndAction { button.visibility = View.GONE }
                            .start()
                    }
                }
            } else {
                if (requireView().findViewById<ImageButton?>(R.id.btnScrollDown)?.alpha == 0f) {
                    requireView().findViewById<ImageButton?>(R.id.btnScrollDown)?.let { button ->
                        button.animate()
                            .alpha(1f)
                            .setDuration(100)
                            .withStartAction { button.visibility = View.VISIBLE }
                            .start()
                    }
                }
            }
        }
    }

    internal fun closeAssistant() {
        // Clears manager and adapter state and any live-chat notification, then tells the host on
        // the main thread that the assistant closed.
        assistantManager.reset()
        assistantAdapter.reset()
        removeNotification()

        activity?.runOnUiThread {
            callback?.onDigitalAssistantClose(this)
        }
    }

    private fun showQuickRepliesAnimated(options: List<Option>) {
        // An empty list leaves the current quick replies as they are.
        if (options.isEmpty())
            return

        activity?.runOnUiThread {
            // More than four options use the picker, and four or fewer use the horizontal row. For
            // example, 5 options go to the picker and 3 to the row. Both animate to the same
            // height, with the chat list offset by the user input height.
            if (options.size > 4) {
                requireView().findViewById<SelectOptionsPicker?>(R.id.selectQuickReplyPicker)
                    ?.let {
                        animateRecyclerViewWithQuickRepliesTo(
                            quickReplyContainer = it,
                            paddingBottomRecyclerView = resources.getDimensionPixelOffset(R.dimen.dias_height_of_user_input_views),
                            heightOfQuickReplyView = resources.getDimensionPixelOffset(R.dimen.dias_height_of_quick_replies_and_selections)
                        )
                        it.bind(this, options)
                    }
            } else {
                requireView().findViewById<SelectOptionsHorizontalScrollView?>(R.id.horizontalQuickRepliesContainer)
                    ?.let {
                        animateRecyclerViewWithQuickRepliesTo(
                            quickReplyContainer = it,
                            paddingBottomRecyclerView = resources.getDimensionPixelOffset(R.dimen.dias_height_of_user_input_views),
                            heightOfQuickReplyView = resources.getDimensionPixelOffset(R.dimen.dias_height_of_quick_replies_and_selections)
                        )
                        it.bind(this, options)
                    }
            }
        }
    }

    private fun hideQuickRepliesAnimated() {
        activity?.runOnUiThread {
            // Each container is animated back to zero only when it has height, and is reset either
            // way. view? is used rather than requireView, so this does nothing for views that are
            // already gone.
            view?.findViewById<SelectOptionsHorizontalScrollView?>(R.id.horizontalQuickRepliesContainer)
                ?.let {
                    if (it.height != 0) {
                        animateRecyclerViewWithQuickRepliesTo(
                            quickReplyContainer = it,
                            paddingBottomRecyclerView = resources.getDimensionPixelOffset(R.dimen.dias_height_of_user_input_views),
                            heightOfQuickReplyView = 0
                        )
                    }
                    it.reset()
                }
            view?.findViewById<SelectOptionsPicker?>(R.id.selectQuickReplyPicker)?.let {
                if (it.height != 0) {
                    animateRecyclerViewWithQuickRepliesTo(
                        quickReplyContainer = it,
                        paddingBottomRecyclerView = resources.getDimensionPixelOffset(R.dimen.dias_height_of_user_input_views),
                        heightOfQuickReplyView = 0
                    )
                }
                it.reset()
            }
        }
    }

    /**
     * Detects the keyboard by comparing the device height with the visible window frame. For
     * example, a device height of 2000 and a visible frame from 100 to 1300 give 800, which is
     * passed through dp and compared with 150.
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val assistantRoot = requireView().findViewById<FrameLayout>(R.id.diasRootView) ?: return@OnGlobalLayoutListener
        val rect = Rect()
        assistantRoot.getWindowVisibleDisplayFrame(rect)
        val deviceHeight = SystemUtils.getDeviceHeight(context ?: return@OnGlobalLayoutListener)
        val keyboardHeight = deviceHeight - (rect.bottom - rect.top)

        if (keyboardHeight.dp > 150) {
            // When the keyboard appears, the bottom container is hidden if the feedback input has
            // focus. Otherwise the list follows to the bottom only if it was snapped there.
            if (!keyboardShown) {
                keyboardShown = true
                L.d("Keyboard: Detecting showing soft keyboard. rvChatListSnappedToBottom = $rvChatListSnappedToBottom")
                if (activity?.currentFocus?.id == R.id.etFeedbackInput) {
                    requireView().findViewById<BottomContainer>(R.id.bottomInputsContainer).visibility =
                        View.GONE
                } else {
                    scrollToLastItem(rvChatListSnappedToBottom)
                }
            }
        } else if (keyboardShown) {
            // When the keyboard hides, sticky headers are refreshed, focus leaves the main input
            // and the bottom container is shown again. This undoes the hiding done for the
            // feedback input.
            L.d("Keyboard: Detecting close soft keyboard.")
            keyboardShown = false
            assistantAdapter.updateStickyHeadersVisibility()
            requireView().findViewById<EditText>(R.id.etInput).clearFocus()
            requireView().findViewById<BottomContainer>(R.id.bottomInputsContainer).visibility =
                View.VISIBLE
        }
    }

    private fun closeKeyboard() {
        // The loading/error screen is the view passed to SystemUtils.hideKeyboard.
        SystemUtils.hideKeyboard(
            context,
            requireView().findViewById<LoadingErrorScreen>(R.id.loadingErrorScreen)
        )
    }

    private fun updateUI() {
        // The enabled state comes from the manager's state, so callers need not know why the UI is
        // disabled.
        enableUi(assistantManager.state.isUiDisabled.not())
    }

    private fun enableUi(enabled: Boolean) {
        // Posted to the main thread, so service callbacks can call it from any thread. The input,
        // quick-reply row and picker all share the same flag.
        activity?.runOnUiThread {
            L.d("UI enabled = $enabled")
            requireView().findViewById<UserInputView?>(R.id.userInputView)?.let {
                it.isEnabled = enabled
            }

            requireView().findViewById<SelectOptionsHorizontalScrollView?>(R.id.horizontalQuickRepliesContainer)
                ?.isEnabled = enabled
            requireView().findViewById<SelectOptionsPicker?>(R.id.selectQuickReplyPicker)?.isEnabled =
                enabled
        }
    }

    private fun animateRecyclerViewWithQuickRepliesTo(
        quickReplyContainer: View?,
        paddingBottomRecyclerView: Int,
        heightOfQuickReplyView: Int
    ) {
        // Any exception, such as requireView on a detached fragment, is logged instead of thrown.
        try {
            // The bottom container's callback is detached for the whole animation, so
            // onBottomContainerHeightChange is not reached through it and only this animation sets
            // the list's bottom margin. onAnimationEnd attaches it again.
            requireView().findViewById<BottomContainer>(R.id.bottomInputsContainer).callback = null

            requireView().findViewById<RecyclerView?>(R.id.rvChatList)?.clearAnimation()
            quickReplyContainer?.clearAnimation()

            quickReplyContainer?.let {
                // Animates from the container's current height to the target. Each frame sets the
                // container height and sets the list's bottom margin to paddingBottomRecyclerView
                // plus that height, so 56 plus a frame value of 60 gives 116.
                ValueAnimator.ofInt(it.height, heightOfQuickReplyView).apply {
                    duration =
                        resources.getInteger(R.integer.dias_animation_duration_500).toLong()

                    val layoutParams =
                        requireView().findViewById<RecyclerView>(R.id.rvChatList).layoutParams as ViewGroup.MarginLayoutParams?
                    val snappedToBottom = rvChatListSnappedToBottom

                    // Grow or shrink the quick reply container and move the chat list along with it
                    addUpdateListener { animator ->
                        val animatedHeight = animator.animatedValue as Int
                        it.layoutParams.height = animatedHeight
                        it.requestLayout()
                        layoutParams?.let { params ->
                            params.bottomMargin = paddingBottomRecyclerView + animatedHeight
                            requireView().findViewById<RecyclerView?>(R.id.rvChatList)?.layoutParams = params
                        }
                        // The snapped state is captured once at the start. A list that was at the
                        // bottom is therefore scrolled down once the final height is reached, even
                        // if layout changes moved it meanwhile.
                        if (snappedToBottom && animatedHeight == heightOfQuickReplyView) {
                            scrollToLastItem(true)
                        }
                    }

                    addListener(
                        object : AnimatorListenerAdapter() {
                            // The callback is reattached only at the end, after the last height
                            // update has been applied.
                            override fun onAnimationEnd(animation: Animator) {
                                addBottomInputContainerCallback(
                                    requireView().findViewById(R.id.bottomInputsContainer)
                                )
                            }
                        }
                    )
                }.start()
            }
        } catch (e: Exception) {
            L.e(e.message.toString())
        }
    }

    /**
     * Runs on the Timer thread and only posts the second scroll to the main thread, where
     * startScrollToLastItem checks isAdded before touching views.
     */
    inner class ScrollToBottomDelayedTask : TimerTask() {
        override fun run() {
            activity?.runOnUiThread { startScrollToLastItem() }
        }
    }

    private fun scrollToLastItem(
        forceScroll: Boolean = false
    ) {
        try {
            // Unless forced, nothing happens while the list can still scroll down, so a user
            // reading older messages is not pulled to the bottom.
            if (!forceScroll && requireView().findViewById<RecyclerView?>(R.id.rvChatList)?.canScrollVertically(
                    1
                ) == true
            ) {
                return
            }

            // Due inconsistent behaviour when changing the size of a list, we need to scroll twice to
            // achieve an acceptable scroll result.
            val currentTime = System.currentTimeMillis()
            // A call at 1000 ms scrolls and schedules the second pass for 1600 ms. A call at 1400
            // ms is dropped, and one at 1700 ms goes through. The delayed pass calls
            // startScrollToLastItem directly and is not throttled.
            if (currentTime - lastScrollToBottomCall < secondScrollIntervalInMs) {
                return
            }

            lastScrollToBottomCall = currentTime

            startScrollToLastItem()

            val timer = scrollToBottomTimer ?: Timer().also { scrollToBottomTimer = it }
            // The second pass is scheduled on this Timer's thread after the same 600 ms and runs on
            // the UI thread. It catches the layout after the list has finished changing size.
            timer.schedule(ScrollToBottomDelayedTask(), secondScrollIntervalInMs)
        } catch (e: NullPointerException) {
            // A NullPointerException during the guard or the scroll is logged, and the request is
            // dropped.
            L.i("AssistantAdapter cannot force scroll on a null object")
        }
    }

    private fun startScrollToLastItem() {
        // The delayed pass can land after the fragment is detached, when requireView would throw.
        if (!isAdded) {
            return
        }

        try {
            // Needs more than one item. While the feedback input has focus, the list is not moved.
            if (assistantAdapter.itemCount > 1) {
                if (activity?.currentFocus?.id == R.id.etFeedbackInput) {
                    return
                }

                smoothLinearLayoutManager?.smoothScrollToPosition(
                    requireView().findViewById<RecyclerView>(R.id.rvChatList),
                    null,
                    assistantAdapter.itemCount - 1
                )
                // The list is marked snapped right away, before the smooth scroll finishes.
                rvChatListSnappedToBottom = true
            }
        } catch (e: Exception) {
            L.e(e.message)
        }
    }

    private fun createDeepLink(contact: Contact): String {
        // Contact type, topic and subtopic are inserted as given. The phone number parameter is
        // appended only when present.
        var deepLink =
            "tsa://v2/kontakt_einstieg?function=${contact.type}&topic=${contact.topic}&subtopic=${contact.subtopic}"
        contact.relevantPhoneNumber?.let {
            deepLink += "&RelevantPhoneNumber=${it}"
        }
        return deepLink
    }

    private fun changeChatViewPaddingBottomTo(paddingBottom: Int) {
        // Sets the chat list's bottom margin, which onFocusChange switches between 0 and the
        // input-view height.
        requireView().findViewById<RecyclerView?>(R.id.rvChatList)?.let {
            val layoutParamsRvChatList = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParamsRvChatList.bottomMargin = paddingBottom
            it.layoutParams = layoutParamsRvChatList
        }
    }

    private fun showDebugOptionsDialog() {
        // Checked here as well as in onOpenDebugOptions.
        if (!isDebugMode) {
            L.e("Debug Options dismissed. Debug mode is not active!")
            return
        }

        context?.let { context ->
            val dialog = BottomSheetDialog(context)

            val listView = ListView(context)
            listView.isNestedScrollingEnabled = true
            listView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Items come from DebugData.bottomList. Clicks go to DebugOptionsItemClickListener
            // together with the dialog and this fragment.
            listView.adapter = BottomSheetAdapter(context, DebugData.bottomList)

            listView.divider = null
            // Bottom padding with clipToPadding off lets the last items scroll clear of the
            // sheet's edge.
            listView.setPadding(0, 0, 0, 50.px)
            listView.clipToPadding = false
            listView.onItemClickListener = DebugOptionsItemClickListener(context, dialog, this)

            dialog.setContentView(listView)
            dialog.setCancelable(true)
            dialog.show()
        }
    }

    fun postDebugInfo(message: String) {
        if (!isDebugMode) {
            return
        }
        // Debug bubbles go through the manager rather than straight to the adapter.
        assistantManager.addChatContentFromApp(DebugInfoChatModel(message))
    }

    private fun copyDebugInfoToClipboard(item: DebugInfoChatModel) {
        val clip = ClipData.newPlainText("text", item.info)
        // The confirmation bubble appears only when a context was available for the copy.
        val debugInfoCopied = copyToClipBoard(clip)

        if (debugInfoCopied) {
            postDebugInfo("Debug info copied to clipboard")
        }
    }

    /**
     * Copy text to clipboard.
     */
    private fun copyToClipBoard(clip: ClipData): Boolean {
        // Returns true after setting the primary clip, and false when the fragment has no context.
        context?.let {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(clip)
            return true
        }

        return false
    }
}
