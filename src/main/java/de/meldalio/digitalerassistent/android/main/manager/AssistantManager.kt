/*
 * Runs one assistant chat session for a host fragment. It loads the configuration on a background
 * thread, opens a session through AssistantService, and turns each server response into chat
 * bubbles and command handling. Each user action starts its own worker thread, sends one request
 * and passes the reply to processServerResponse. That method queues chat models for display and
 * reacts to commands in the response, such as delayed logout, live chat polling and delayed
 * callbacks. A display thread shows the queued models one at a time, with the queue locked on
 * itself. Once the state reports stopped, updateState ignores every further change.
 */
package de.meldalio.digitalerassistent.android.main.manager

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.AssistantService
import de.meldalio.digitalerassistent.android.api.assi.model.ActionCommand
import de.meldalio.digitalerassistent.android.api.assi.model.AssistantError
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Action
import de.meldalio.digitalerassistent.android.api.assi.model.v3.AssistantResponse
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Data
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Media
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option
import de.meldalio.digitalerassistent.android.api.config.ConfigurationService
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.config.model.ConfigSession
import de.meldalio.digitalerassistent.android.api.config.model.UserSession
import de.meldalio.digitalerassistent.android.api.logger.LoggerManager
import de.meldalio.digitalerassistent.android.api.logger.model.LogType
import de.meldalio.digitalerassistent.android.debug.DebugData
import de.meldalio.digitalerassistent.android.debug.DebugInfoChatModel
import de.meldalio.digitalerassistent.android.lib.model.DiasReturnCommandModel
import de.meldalio.digitalerassistent.android.main.Constants
import de.meldalio.digitalerassistent.android.main.MainFragment
import de.meldalio.digitalerassistent.android.main.adapter.model.AssistantChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatErrorChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStageChangedModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStates
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatViewType
import de.meldalio.digitalerassistent.android.main.adapter.model.UserChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.WelcomeHeaderChatModel
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.SystemUtils
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import kotlin.concurrent.thread
import org.json.JSONObject

/**
 * Takes a fragment that must also implement AssistantServiceCallback and AssistantChatCallback,
 * because the init block casts it to both. Handlers post to the main looper. Network calls and the
 * pauses between bubbles run on threads started inside this class.
 */
class AssistantManager(val context: MainFragment) {

    /**
     * Public and read by callers, but written only through updateState, which refuses any change
     * once the state reports isStopped.
     */
    var state = AssistantState.IDLE
    /**
     * Set by loadConfiguration and cleared by abortSession; no other member here reads it.
     */
    private var configSession: ConfigSession? = null
    /**
     * The configuration loader thread, kept so abortSession can interrupt it. An interrupt that
     * surfaces as InterruptedIOException ends the loader without marking initialization as failed.
     */
    private var initialLoadingTask: Thread? = null
    /**
     * Stored by loadConfiguration. updateState dereferences it with !! for error bubbles, and
     * isNetworkConnected passes it to SystemUtils, so those paths expect loadConfiguration to have
     * run first.
     */
    private var application: Application? = null
    /**
     * Pause in milliseconds after each show or hide helper, taken on the thread that calls the
     * helper. Example: a response with two assistant bubbles, the second carrying options, spends
     * at least 3 × 900 ms in these helpers alone, before adding the reading delay between the
     * bubbles.
     */
    private val threadSleepTime: Long = 900

    /**
     * Stopped when a conversation starts, live chat begins, an error stops the chat, a logout is
     * sent or an end issue arrives. It is restarted after a reply when startEncourageOnEnd is set.
     */
    private var encourageManager = EncourageManager(this)
    /**
     * Started when the state switches to no network, and again each time sendIsServerAlive finds
     * the server unreachable.
     */
    private var noNetworkRetryManager = NoNetworkRetryManager(this)
    /**
     * Set by showQuickReplies and cleared by hideQuickReplies and abortSession. The display thread
     * reads it to remove stale options before the first model of a new batch.
     */
    private var isQuickReplyShown = false

    /**
     * Shared main-looper handler for live chat polling and the mocked live chat; abortSession
     * clears every pending post on it.
     */
    private var liveChatHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Created on the first end-issue command and then reused. It holds the delayed logout, which
     * abortSession removes, as does user input from text, quick replies, ratings or feedback
     * through restartEncourageOnEnd.
     */
    private var commandEndIssueHandler: Handler? = null
    /**
     * Time at which the end-issue logout timer was posted, used only to log how long the delay
     * actually took.
     */
    private var logTimerStarted: Long = 0
    /**
     * Created on the first callback command. It posts the delayed callback requests, and
     * abortSession clears it.
     */
    private var commandCallbackHandler: Handler? = null
    /**
     * Time of the last accepted quick reply, used by the 1.5 second double-tap guard in
     * sendQuickReplyOption.
     */
    private var lastQuickReplySentTimestamp: Long = 0

    /**
     * Both callbacks point at the fragment passed to the constructor; they are nullable types, but
     * init sets them before any other member runs.
     */
    private var chatCallback: AssistantChatCallback? = null
    private var serviceCallback: AssistantServiceCallback? = null

    private var requestChatEventsThread: Thread? = null
    /**
     * A single runnable instance, so that Handler.removeCallbacks in onPause cancels exactly the
     * poll posted earlier with it.
     */
    private var requestChatEventsRunnable: Runnable = Runnable { sendRequestChatEvents() }
    /**
     * Display queue shared by caller threads and the display thread; it is also the lock for
     * itself and for isAddingModelsToUi. The display thread removes a model only after showing it,
     * so the head of the queue is the model currently being shown.
     */
    private val listOfModelsToAddToUI: MutableList<ChatModel> = mutableListOf()
    /**
     * Kept so abortSession can interrupt the display thread; each new run overwrites it.
     */
    private var addModelsToUiThread: Thread? = null
    /**
     * Guarded by listOfModelsToAddToUI; true while a display thread is taking models from the queue.
     */
    private var isAddingModelsToUi = false
    /**
     * Tells the display thread whether to call onAssistantConversationEnd after the last queued
     * model. The call that starts the thread sets it; later calls made while the thread runs can
     * only switch it on.
     */
    private var callEndConversationOnAddToUIThreadEnd = false

    /**
     * AssistantService is reached statically, so the reset and callback assignment here act on the
     * shared service, not on a copy owned by this manager.
     */
    init {
        AssistantService.reset()
        // Unchecked casts: if the fragment lacks either interface, construction fails with
        // ClassCastException.
        serviceCallback = context as AssistantServiceCallback
        chatCallback = context as AssistantChatCallback
        AssistantService.serviceCallback = context
    }

    /**
     * Reset all states.
     */
    fun reset() {
        // Delegates to abortSession, which interrupts the worker threads, drops queued bubbles and
        // pending handler posts, and sets the state to idle unless it is already stopped.
        abortSession()
    }

    /**
     * Starts initialization and returns at once. The result arrives through the state and
     * serviceCallback: RUNNING with onServiceStartedSuccessful, or INITIALIZATION_FAILED. An
     * interrupt leaves the state untouched.
     */
    fun loadConfiguration(
        application: Application,
        configSession: ConfigSession,
        userSession: UserSession
    ) {
        // Set before the thread starts, so callers see the in-progress state immediately.
        updateState(AssistantState.INITIALIZATION_IN_PROGRESS)

        this@AssistantManager.configSession = configSession
        this@AssistantManager.application = application

        // All network work below runs on this thread, and openSession and the callbacks it
        // triggers are invoked from it, not from the main thread.
        initialLoadingTask = thread {

            var assistantConfiguration: AssistantConfiguration? = null

            try {
                // get configuration for the given configSession
                assistantConfiguration =
                    ConfigurationService.retrieveAssistantConfiguration(configSession)

                // A null configuration skips everything below and falls through to the failure
                // check after the try block.
                if (assistantConfiguration != null) {
                    L.i("Configuration successfully loaded")

                    // The clientId is replaced only when the configuration asks for it; otherwise
                    // the session keeps the clientId it arrived with.
                    if (assistantConfiguration.enableClientIdGeneration) {
                        // if enableClientIdGeneration is true, the userSession's clientId is the Android id
                        userSession.clientId = SystemUtils.getAndroidId(application)
                        L.d("ClientId enabled. Add clientId for user session: ${userSession.clientId} ")
                    }

                    // set maximal message length
                    AssistantData.maxUserInput = assistantConfiguration.maxInputLength

                    // check access token
                    var hasClaimsToken = false
                    // hasClaimsToken becomes true only when both debugUserId and xClaimsJwsToken
                    // are non-empty. In that case no test token is fetched.
                    val hasDebugUserId = (!userSession.debugUserId.isNullOrEmpty())
                    val userToken = if (hasDebugUserId) userSession.xClaimsJwsToken else null
                    if (hasDebugUserId && !userToken.isNullOrEmpty()) {
                        hasClaimsToken = true
                    }

                    // init assistant service
                    AssistantService.initWith(
                        application, assistantConfiguration, userSession,
                        createParamsJSON(application, userSession.loginParams)
                    )

                    // token of claims is not loaded for debug users -> add warning to debug start log
                    if (hasClaimsToken) {
                        DebugData.addDebugInfoToStartLog("<b>X-CLAIMS-JWS Warning:</b> Digital Assistant was started with a debug user id = \"${userSession.debugUserId}\" and an user access token: ${userSession.xClaimsJwsToken}<br/><b>Debug token for user id will not be loaded!</b>")
                    }
                    // load token for the debug user id
                    if (hasDebugUserId && !hasClaimsToken) {
                        // Runs when a debug user id exists but no token was supplied. The status
                        // is compared as the text "200". A null response or null status leaves the
                        // session without a token and writes no start log entry.
                        userSession.debugUserId?.let { debugUserId ->
                            val response = AssistantService.getJWTestToken(debugUserId)
                            val status = response?.status
                            if (response != null && status != null) {
                                if (status == "200") {
                                    userSession.xClaimsJwsToken = response.token
                                    DebugData.addDebugInfoToStartLog("<b>JSON Web Token successful loaded for \"${userSession.debugUserId}\"</b> ${response.token?.take(47)}...")
                                } else {
                                    DebugData.addDebugInfoToStartLog("<b>Could not load JSON Web Token for id \"${userSession.debugUserId}\"</b><br/>status = $status<br/>${response.statusDescription}")
                                }
                            }
                        }
                    }

                    // add startup parameter to start log
                    if (!userSession.loginParams.isNullOrEmpty()) {
                        DebugData.addDebugInfoToStartLog("<b>Login parameter on startup:</b> ${userSession.loginParams}")
                    }

                    // Translations are saved before the session opens, so they are stored even if
                    // openSession later fails.
                    val sharedPreferenceManager = SharedPreferenceManager(application)
                    sharedPreferenceManager.saveTranslations(assistantConfiguration)

                    // update encourage feature
                    encourageManager.updateWithConfiguration(assistantConfiguration)

                    // If this throws, the configuration is already non-null, so the failure check
                    // below is skipped and the logger is still updated.
                    openSession(application, assistantConfiguration, userSession)
                }
            } catch (e: SocketTimeoutException) {
                // A timeout is an InterruptedIOException too, but a failure: like any other error
                // it goes on to the check below, which sets the failed state.
                L.e("Timeout on loading configuration: ${e.message}")
            } catch (e: InterruptedIOException) {
                // The interrupt comes from abortSession. The flag is restored and the thread
                // leaves without touching the state, which abortSession itself moves to idle.
                L.i("Initial loading thread was interrupted.")
                Thread.currentThread().interrupt()
                return@thread
            } catch (e: Exception) {
                L.e("Error on loading configuration: ${e.message}")
            }

            // Null here means the configuration was never obtained, either because the call failed
            // or because it returned nothing.
            if (assistantConfiguration == null) {
                L.e("Authorization failed. Cannot start assistant.")
                updateState(
                    AssistantState.INITIALIZATION_FAILED,
                    AssistantError(AssistantService.ErrorType.InitializationFailed)
                )
            } else {
                // finally update LoggerManager with configuration
                LoggerManager.updateWithConfiguration(assistantConfiguration, userSession)
            }
        }
    }

    /**
     * Called on the loader thread once the service is initialized. It sets RUNNING before any
     * bubble is queued, so the display thread and later sends see a running session.
     */
    private fun openSession(
        application: Application,
        assistantConfiguration: AssistantConfiguration,
        userSession: UserSession
    ) {
        // 1. Check last session cookies
        var sessionCookies: HashSet<String>? = null
        // Deleting takes precedence over restoring: with both flags set, the cookies are deleted
        // and the session opens without any.
        if (userSession.deleteSessionCookies) {
            SharedPreferenceManager(application).deleteCookies()
            DebugData.addDebugInfoToStartLog("<b>Session cookies</b> deleted on start")
        } else if (userSession.restoreSession) {
            sessionCookies = SharedPreferenceManager(application).getCookies()
            L.d("Starting to re-create session with user cookie $sessionCookies")
        }

        // 2. Starting session and send open session command
        val assistantResponse =
            AssistantService.openSession(application, serviceCallback, sessionCookies)
        // A null response marks initialization as failed without an AssistantError, so updateState
        // does not call onLoadingServiceError in this case.
        assistantResponse ?: run {
            updateState(AssistantState.INITIALIZATION_FAILED)
            return
        }
        updateState(AssistantState.RUNNING)
        // 3. Inform about the successfully started service
        serviceCallback?.onServiceStartedSuccessful(userSession)

        // 4. show initial chat bubbles
        val chatElements: MutableList<ChatModel> = mutableListOf()
        // Debug start info goes into the list first, so it appears above the welcome header; the
        // helper also clears the collected log.
        addStartUpDebugLogsToChat(chatElements, userSession)

        // 4a) Add welcome headline on top of chat
        assistantConfiguration.translations?.default?.context?.default?.let { contextDefault ->
            val welcomeHeaderChatModel =
                WelcomeHeaderChatModel(contextDefault.appHeadline, contextDefault.appSubtitle)
            // The header is added only when the whole translations chain down to context.default
            // is present.
            chatElements.add(welcomeHeaderChatModel)
        }

        // 4b) Check for chat history
        AssistantData.isRestoreChatHistory =
            ResponseUiMapper.containsChatHistory(assistantResponse) // 4b:1) Remember if chat history is available
        // Commands are handled before the first bubble is queued, so a return or close command in
        // the open response reaches the callback before anything is shown.
        extractResponseCommands(assistantResponse) // 4b:2) Extract possible commands including callback

        // 4b:3) add Chat UI Elements to content
        chatElements.addAll(ResponseUiMapper.extractChatUiElements(assistantResponse))

        // Restored history bypasses the display queue and its delays. It goes to the callback as
        // one list, after duplicate assistant bubbles are removed.
        if (ResponseUiMapper.containsChatHistory(assistantResponse)) { // 4b:4) Show restored chat history
            AssistantData.isRestoreChatHistory = true
            showRestoredChatHistory(chatElements)
        } else {
            // 4c) show chat elements
            addChatModelsToUI(chatElements)
        }
    }

    /**
     * Worker threads are interrupted and the queue emptied first, so no bubble reaches the UI
     * after the handlers are cleared and the shared service and data are reset.
     */
    private fun abortSession() {
        initialLoadingTask?.interrupt()
        addModelsToUiThread?.interrupt()
        // Because the queue is cleared under the lock, a display thread that survives the
        // interrupt finds the queue empty at its next peek and clears isAddingModelsToUi itself.
        synchronized(listOfModelsToAddToUI) { listOfModelsToAddToUI.clear() }

        // Passing null removes every pending runnable and message, including polling and mocked
        // live chat posts.
        liveChatHandler.removeCallbacksAndMessages(null)
        commandEndIssueHandler?.removeCallbacksAndMessages(null)
        commandCallbackHandler?.removeCallbacksAndMessages(null)
        encourageManager.stop()
        LoggerManager.endLogging()

        configSession = null
        AssistantService.reset()
        AssistantData.reset()
        stopMockedLiveChat()
        isQuickReplyShown = false

        // Like every state change, this goes through updateState, so it is skipped when the state
        // already reports isStopped.
        updateState(AssistantState.IDLE)
        L.d("Session aborted. Assistant manager reset.")
    }

    /**
     * Sets the state and then runs its side effect. No network adds an error bubble and starts
     * retrying. Failed initialization reports the error when one is given. Stopped after error
     * shows two bubbles. Logout notifies the callback. A stopped state is final: later calls
     * return without any change.
     */
    private fun updateState(newState: AssistantState, error: AssistantError? = null) {
        if (state.isStopped) {
            L.d("Assistant state update dismissed. Chat was aborted after error. (State: $state)")
            return
        } else {
            L.d("Update assistant state from " + this.state + " to " + newState)
            this.state = newState
        }

        when (newState) {
            AssistantState.NO_NETWORK_CONNECTION -> {
                addChatContentFromApp(
                    ChatErrorChatModel(
                        application!!.getString(R.string.dias_error_connection_aborted)
                    )
                )
                noNetworkRetryManager.startOnRetryNetworkConnection()
                // send internal event to inform about no network connectivity
                serviceCallback?.onNoNetworkConnection()
            }
            // Without an error object nothing is reported, as happens on openSession's
            // null-response path.
            AssistantState.INITIALIZATION_FAILED -> {
                error?.let {
                    serviceCallback?.onLoadingServiceError(it)
                }
            }
            // The second bubble passes true, so the conversation end is signalled after it and the
            // chat controls are handed back.
            AssistantState.STOPPED_AFTER_ERROR -> {
                encourageManager.stop()
                // show error bubbles
                addChatContentFromApp(ChatErrorChatModel(application!!.getString(R.string.dias_error_connection_aborted)))
                addChatContentFromApp(
                    AssistantChatModel(error?.getAssistantErrorMessage(application!!)),
                    true
                )
            }
            AssistantState.STOPPED_AFTER_LOGOUT_COMMAND -> {
                serviceCallback?.onLogoutSuccessful()
            }
            else -> {
                L.d("No further actions on state change")
            }
        }
    }

    /**
     * In live chat the session keeps running after an error and only the service callback hears of
     * it; outside live chat the state becomes stopped and stays so.
     */
    fun onErrorDuringChatSession(error: AssistantError) {
        if (!AssistantData.isLiveChatBehaviour()) {
            updateState(AssistantState.STOPPED_AFTER_ERROR, error)
        }
        serviceCallback?.onErrorDuringService(error)
    }

    /*************************************************/
    /** Sending services: **/
    /*************************************************/

    /**
     * Shows the chat elements of a successful response and extracts its commands, otherwise reports an error.
     */
    private fun processServerResponse(assistantResponse: AssistantResponse?, startEncourageOnEnd: Boolean = false) {
        // Only status 200 counts as success. A 500 reply becomes a ChatRuntimeError with code 500,
        // and a null response one with code -1; neither is searched for commands.
        if (assistantResponse != null && assistantResponse.status == 200) {
            // 1. get UI elements from server response
            val chatElements: List<ChatModel> =
                ResponseUiMapper.extractChatUiElements(assistantResponse)

            // A successful reply without bubbles ends the conversation at once, so the input
            // controls come back even though nothing is displayed.
            if (chatElements.isEmpty() && assistantResponse.status == 200) {
                L.i("No ui elements for chat found. Send on conversation end.")
                chatCallback?.onAssistantConversationEnd()
            } else {
                // 2. show chat bubbles
                addChatModelsToUI(chatElements, startEncourageOnEnd = startEncourageOnEnd)
            }

            // 3. Extract possible commands including callback
            this.extractResponseCommands(assistantResponse)
        } else {
            // server error occurred
            val assistantError = AssistantError(
                AssistantService.ErrorType.ChatRuntimeError,
                assistantResponse?.status ?: -1
            )
            onErrorDuringChatSession(assistantError)
        }
    }

    /**
     * Find and fill commands from given service response.
     */
    private fun extractResponseCommands(response: AssistantResponse?) {
        // Walks every action of every output in order, so all commands in one response take
        // effect; for example, a return command followed by an end issue triggers both.
        response?.outputList?.let {
            for (output in it) {
                // check actions for the given response
                for (action in output.actions) {
                    when (action.getActionCommand()) {
                        // Actions without a recognised command are skipped.
                        null -> continue
                        ActionCommand.ReturnCommand -> {
                            serviceCallback?.onCommandReturnReceived(DiasReturnCommandModel(action))
                        }
                        // Forwards the action exactly like a return command, then starts a logout;
                        // sendLogoutCommand runs its request on its own thread.
                        ActionCommand.CloseSession -> {
                            serviceCallback?.onCommandReturnReceived(DiasReturnCommandModel(action))
                            // send logout
                            L.d("Sending logout command after receiving CommandCloseSession.")
                            showDebugInfo("<b>CommandCloseSession received</b> Sending command <i>logout</i>")
                            sendLogoutCommand()
                        }
                        // Without data or sessionTimeout, encouragement stops and no logout is
                        // scheduled. With sessionTimeout 45500, the debug text reads 45 seconds
                        // through integer division, and the logout is posted on the main looper to
                        // run 45500 ms later unless user input removes it first.
                        ActionCommand.EndIssue -> {
                            // Stop encourage while waiting for session auto close
                            encourageManager.stop()
                            // END ISSUE handling
                            action.data?.let { data ->
                                data.sessionTimeout?.let { sessionTimeout ->
                                    L.d("Start timer for sending logout command after receiving CommandEndIssue. ${sessionTimeout} ms")
                                    showDebugInfo("<b>CommandEndIssue received</b> Sending command <i>logout</i> in ${sessionTimeout / 1000} seconds, if no user input detected.")
                                    logTimerStarted = System.currentTimeMillis()
                                    // The handler is created once and reused, so
                                    // removeCallbacksAndMessages(null) on it cancels every logout
                                    // it still holds.
                                    commandEndIssueHandler =
                                        commandEndIssueHandler ?: Handler(Looper.getMainLooper())
                                    commandEndIssueHandler?.postDelayed({
                                        L.d(
                                            "Sending logout command after ${System.currentTimeMillis() - logTimerStarted}ms on end for CommandEndIssue."
                                        )
                                        showDebugInfo("<b>CommandEndIssue received</b> Sending command <i>logout</i>")
                                        sendLogoutCommand()
                                    }, sessionTimeout)
                                }

                            }
                        }
                        ActionCommand.LiveChatStateChange -> {
                            // LiveChat State Changed
                            proceedLiveChatStateChange(action)
                        }
                        ActionCommand.Callback -> {
                            // Command Callback
                            proceedCommandCallback(response, action)
                        }
                        // Forwards only the data's value, which is null when the action has no
                        // data.
                        ActionCommand.WebtrekkTagging -> {
                            serviceCallback?.onCommandWebtrekkTaggingReceived(action.data?.value)
                        }
                        ActionCommand.Authorize -> {
                            serviceCallback?.onCommandAuthorizeReceived(action.data?.url)
                        }
                        // The server's own message replaces the default text when the action has
                        // content. The error then takes the same path as a failed response.
                        ActionCommand.PresentErrorMessage -> {
                            // server send error message
                            val assistantError =
                                AssistantError(AssistantService.ErrorType.ServerRuntimeError)
                            action.content?.let { assistantError.errorMessage = it }
                            onErrorDuringChatSession(assistantError)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Proceed and check if Callback command was send with command requestChatEvents.
     */
    private fun proceedCommandCallback(response: AssistantResponse, action: Action) {
        // Without network, the command is dropped and the state switches to no network, so a poll
        // is not rescheduled here. sendIsServerAlive restarts polling once the server answers
        // again.
        if (!isNetworkConnected()) {
            return
        }

        action.data?.let { data ->
            if (data.isRequestChatEventsCommand()) {
                L.i("LiveChat: request chat events in ${data.timeout}")
                // A timeout of 3000 schedules the next chat-event poll 3000 ms later on the main
                // looper. A null timeout schedules nothing, so polling stops.
                data.timeout?.toInt()?.let { timeoutMillis ->
                    // trigger send request chat events event on timeout
                    liveChatHandler.postDelayed(requestChatEventsRunnable, timeoutMillis.toLong())
                }
            } else if (data.isChatTransferEndedCommand()) {
                // Chat transfer ended, send command for X-Callback-Id
                L.i("LiveChat: chat transfer ended command")
                // Sent synchronously on whichever thread is processing the current response, and
                // its reply is processed recursively on that thread.
                processServerResponse(AssistantService.sendChatTransferEndedCommand(data.args))
            } else if (data.isCallbackCommand()) {
                // Start Callback command
                L.i("CommandCallback received")
                // The delay runs on the main looper, and the network call moves to a new thread
                // when it fires, because Android does not allow network access on the main thread.
                commandCallbackHandler = commandCallbackHandler ?: Handler(Looper.getMainLooper())
                data.timeout?.toInt()?.let {
                    // trigger callback command
                    commandCallbackHandler?.postDelayed({
                        L.i("CommandCallback send after $it ms delay")
                        thread {
                            processServerResponse(
                                AssistantService.sendCommandCallback(
                                    data.args
                                )
                            )
                        }
                    }, it.toLong())
                }
            } else {
                // Unknown callback commands are logged locally and sent to the logger, and nothing
                // is scheduled.
                val message =
                    "Unknown command found for Action=${action.action} with command=${data.command} in response $response"
                L.e(message)
                LoggerManager.sendMessage(message, LogType.UnknownType)
            }
        }
    }

    /**
     * Used to stop sending latest requests in live chat behavior; [onResume] restarts them.
     */
    fun onPause() {
        // Only the pending poll is removed. A request already in flight still completes and may
        // post another poll, which sendRequestChatEvents drops if isForeground is false by then.
        if (state.isRunning && AssistantData.isLiveChatBehaviour()) {
            L.i("Stop request chat events for live chat")
            liveChatHandler.removeCallbacks(requestChatEventsRunnable)
        }
    }

    /**
     * Used to restart sending latest requests in live chat behavior after [onPause].
     */
    fun onResume() {
        // Polling restarts with an immediate request, and the mock restarts with its usual 5
        // second delay. Both paths return without effect while isForeground is false.
        if (state.isRunning && AssistantData.isLiveChatBehaviour()) {
            if (AssistantData.isLiveChat) {
                L.i("Restart sending requestChatEvent for live chat!")
                sendRequestChatEvents()
            }
            if (AssistantData.isLiveChatMockRunning) {
                L.i("Restart mocked live chat!")
                requestMockedChatContents()
            }
        }
    }

    /**
     * Applies one live chat state change from the action's data. A waiting state changes nothing,
     * and unknown states are only reported to the logger.
     */
    private fun proceedLiveChatStateChange(action: Action) {
        action.data?.let { data ->
            // handle live-chat-state-changed
            if (data.hasStarted()) {
                // Starting live chat also hides quick replies, ends the loading indicator and
                // stops encouragement.
                L.i("LiveChat: state changed to STARTED.")
                AssistantData.isLiveChat = true
                chatCallback?.onLiveChatStateChange(true)
                // stop quick reply possibilities for live chat
                chatCallback?.hideQuickReplies()
                // stop loading bubble
                chatCallback?.onAssistantConversationEnd()
                // stop encourage to sent reminder messages
                encourageManager.stop()
            } else if (data.isWaiting()) {
                // wait for server response...
            } else if (data.hasEnded()) {
                L.i("LiveChat: state changed to ENDED.")
                AssistantData.isLiveChat = false
                AssistantData.onlineAgents.clear()
                chatCallback?.onLiveChatStateChange(false)
            } else if (data.hasParticipantJoined()) {
                // Join and leave events without an agent name are ignored. Otherwise the whole
                // current agent collection is passed to the callback each time.
                data.agentName?.let {
                    AssistantData.onlineAgents.add(it)
                    L.d("LiveChat: New agent $data online. All online agents: ${AssistantData.onlineAgents}")
                    chatCallback?.onAgentOnlineStatusChange(AssistantData.onlineAgents)
                }
            } else if (data.hasParticipantLeft()) {
                data.agentName?.let {
                    AssistantData.onlineAgents.remove(it)
                    L.d("LiveChat: Agent $it offline. All online agents: ${AssistantData.onlineAgents}")
                    chatCallback?.onAgentOnlineStatusChange(AssistantData.onlineAgents)
                }
            } else {
                LoggerManager.sendMessage(
                    "Unknown state ${data.state} found for presentLiveChatStateChanged",
                    LogType.UnknownType
                )
            }
        }
    }

    /**
     * One polling step, which needs the foreground, a network and an active live chat. The
     * response is handled like any other, and a requestChatEvents callback command inside it
     * schedules the next step through proceedCommandCallback.
     */
    private fun sendRequestChatEvents() {
        if (!AssistantData.isForeground) {
            L.w("Live chat: Dismiss request chat command, chat is in background! Will be resumed in AssistantManager.onResume()")
            return
        }
        if (!isNetworkConnected()) {
            return
        }
        if (!AssistantData.isLiveChat) {
            L.i("Live chat: Dismiss request chat command, live chat was ended")
            return
        }
        requestChatEventsThread = thread {
            // Request agent events
            val response = AssistantService.sendRequestChatEventsCommand()
            processServerResponse(response)

            // A failed response is not searched for commands, so without this repost after 5000 ms
            // polling would end at the first error.
            if (response == null || response.status != 200) {
                L.w("Error on chat polling response! Assistant would stop 'callback polling', therefore we have to re-trigger this call! -> status = ${response?.status}")
                // Try to send request chat events again after timeout
                liveChatHandler.postDelayed(requestChatEventsRunnable, 5_000)
            }
        }
    }

    /*************************************************/
    /** Sending chat commands **/
    /*************************************************/

    private var requestMockedLiveChatContentRunnable: Runnable = Runnable {
        L.d("Mocked live chat requesting content in timed runnable")

        // Each run adds the next mocked entry and schedules another 5 seconds later. A null entry
        // means DebugData has no further content, and the mock stops with an end bubble.
        with(DebugData.createMockedLiveChatContent()) {
            if (this != null) {
                addChatContentFromApp(this)
                requestMockedChatContents()
            } else {
                stopMockedLiveChat()
            }
        }
    }

    /**
     * Debug-only simulation. It marks the mock as running, lists one placeholder agent, shows a
     * start bubble and posts the first mocked message 5 seconds later. The bubble's
     * correspondingInput equals the identifier that sendReplyWithIdentifier treats as a stop
     * request, so a reply carrying it ends the mock without a network call.
     */
    fun startMockedLiveChat() {
        L.i("Live Chat Mock started.")
        encourageManager.stop()
        AssistantData.isLiveChatMockRunning = true
        // start with one dummy agent
        AssistantData.onlineAgents.add("Erika Mustermann")
        chatCallback?.onAgentOnlineStatusChange(AssistantData.onlineAgents)

        // prepare configuration
        DebugData.prepareMockedLiveChatData()

        // start mocked live chat element
        val mockedLiveChatStarted = ChatStageChangedModel(
            content = "Live Chat (gemockt) wurde gestartet",
            correspondingInput = "stopMockedLiveChat",
            data = Data(
                state = ChatStates.Started.id
            )
        )
        // Add item to chat
        addChatContentFromApp(mockedLiveChatStarted)

        // call first item from mocked live chat with timeout
        liveChatHandler.postDelayed(
            requestMockedLiveChatContentRunnable,
            5_000
        )
    }

    /**
     * Schedules the next mocked entry unless the app is in the background; onResume restarts it
     * later.
     */
    private fun requestMockedChatContents() {
        if (!AssistantData.isForeground) {
            L.i("Dismissed request mocked chat contents. App in background. Will be resumed within AssistantManager.onResume()")
            return
        }
        // call next item from mocked live chat with timeout
        liveChatHandler.postDelayed(
            requestMockedLiveChatContentRunnable,
            5_000
        )
    }

    /**
     * Does nothing unless the mock is running, so repeated stops add only one end bubble.
     */
    private fun stopMockedLiveChat() {
        if (AssistantData.isLiveChatMockRunning) {
            // stop mocked live chat element
            val mockedLiveChatEnded = ChatStageChangedModel(
                content = "Live Chat (gemockt) wurde beendet",
                correspondingInput = "stopMockedLiveChat",
                imageResource = R.drawable.icn_close_grey_circle,
                data = Data(
                    state = ChatStates.Ended.id
                )
            )
            // Add end chat item to chat
            addChatContentFromApp(mockedLiveChatEnded)

            // remove running actions
            AssistantData.onlineAgents.clear()
            liveChatHandler.removeCallbacks(requestMockedLiveChatContentRunnable)
            AssistantData.isLiveChatMockRunning = false
            chatCallback?.onLiveChatStateChange(false)
            L.i("Live Chat Mock stopped.")
        }
    }

    /**
     * Three modes. In live chat the message is shown and sent, with no loading bubble and no
     * encouragement restart. In the mock it is only shown. Otherwise it gets a loading bubble, and
     * the reply cancels any pending end-issue logout and restarts encouragement after display.
     */
    fun sendUserTextInput(userMessage: String) {
        if (!isNetworkConnected()) {
            return
        }
        // The queue calls and the blocking service request run on this worker thread, so the
        // caller returns at once.
        thread {
            try {
                if (AssistantData.isLiveChat) {
                    // LiveChat mode
                    addChatModelsToUI(listOf(UserChatModel(userMessage)))
                    val response = AssistantService.sendQuestion(userMessage)
                    processServerResponse(response)
                } else if (AssistantData.isLiveChatMockRunning) {
                    // show user input, but ignore server response
                    addChatModelsToUI(listOf(UserChatModel(userMessage)), false)
                } else {
                    // Chat message mode
                    startConversation()
                    // create chat model
                    val userChat = UserChatModel(userMessage)
                    // The user bubble and the loading placeholder are queued with
                    // sendConversationEnd false, so the conversation end is signalled only after
                    // the server's reply is displayed, not after these two.
                    val loadingAssistantChat = AssistantChatModel(isLoading = true)
                    // add user message and default assistant loading element in private chat
                    addChatModelsToUI(
                        listOf(userChat, loadingAssistantChat),
                        false
                    )

                    val response = AssistantService.sendQuestion(userMessage)
                    // Arguments are evaluated in order, so restartEncourageOnEnd runs after the
                    // reply arrives but before it is processed. It cancels any pending end-issue
                    // logout, and its true result restarts encouragement after the last bubble.
                    processServerResponse(response, restartEncourageOnEnd())
                }
            } catch (e: Exception) {
                L.e(e.message)
            }
        }
    }

    fun sendQuickReplyOption(option: Option) {
        if (!isNetworkConnected()) {
            return
        }
        // Double-tap guard: a second tap 1000 ms after the last accepted one is dropped, while one
        // 1600 ms after is sent. The timestamp is updated only for accepted taps.
        if (System.currentTimeMillis() <= (lastQuickReplySentTimestamp + 1_500)) {
            L.w("Detected clicking QuickReplies at the same time. Dismiss sending quick reply: $option")
            return
        }
        lastQuickReplySentTimestamp = System.currentTimeMillis()
        thread {
            try {
                startConversation()
                showDebugInfo(content = "<b>reply.identifier:</b> ${option.correspondingInput}", onLeftSide = false)
                showUserBubble(option.content)
                showLoadingBubble()

                val response = AssistantService.sendSelectedOption(option)
                processServerResponse(response, restartEncourageOnEnd())
            } catch (e: Exception) {
                L.e(e.message)
            }
        }
    }

    /**
     * Shows only a loading bubble, with no user bubble, then sends the rating and handles the
     * reply like a text answer.
     */
    fun sendRating(ratingValue: Int, type: String) {
        if (!isNetworkConnected()) {
            return
        }
        thread {
            try {
                startConversation()
                showLoadingBubble()

                val response = AssistantService.sendRating(ratingValue, type)
                processServerResponse(response, restartEncourageOnEnd())
            } catch (e: Exception) {
                L.e(e.message)
            }
        }
    }

    fun sendFeedback(feedback: String) {
        if (!isNetworkConnected()) {
            return
        }
        thread {
            try {
                startConversation()
                showUserBubble(feedback)
                showLoadingBubble()

                val response = AssistantService.sendFeedback(feedback)
                processServerResponse(response, restartEncourageOnEnd())
            } catch (e: Exception) {
                L.e(e.message)
            }
        }
    }

    /**
     * Reports media usage without changing the chat. A 200 reply only shows debug info, any other
     * status is sent to the logger, and a null reply is ignored.
     */
    fun sendMediaUsage(media: Media) {
        if (!isNetworkConnected()) {
            return
        }
        // Checked after the network test, so an offline call still switches the state to no
        // network even when the output id is missing.
        if (media.outputId == null) {
            L.i("No media usage triggered for invalid output id for $media")
            return
        }
        thread {
            try {
                L.d("Send media usage for $media")
                val response = AssistantService.sendMediaUsage(media)
                response?.let {
                    if (response.status == 200) {
                        L.d("Media usage sent successful for $media")
                        showDebugInfo(
                            content = "<b>Media usage successfully send</b><br/><b>Media:</b> $media<br/><b>Response:</b> $it<br/>",
                            onLeftSide = true
                        )
                    } else {
                        LoggerManager.sendResponse(assistantResponse = it, type = LogType.WebApiError)
                    }
                }
            } catch (e: Exception) {
                L.e(e.message)
            }
        }
    }

    /**
     * Unlike the other senders, this skips the network check and conversation start, hiding quick
     * replies before asking the server for a reminder.
     */
    fun sendEncourage(numberOfAttempts: Int) {
        thread {
            hideQuickReplies()
            val response = AssistantService.sendEncourageRequest(numberOfAttempts)
            processServerResponse(response)
        }
    }

    /**
     * On success the state returns to RUNNING, which updateState refuses if the chat has stopped,
     * and live chat polling restarts. On failure another retry is scheduled.
     */
    fun sendIsServerAlive() {
        thread {
            val isAlive = AssistantService.sendIsAlive()
            if (isAlive) {
                L.d("Internet connection re-established. Live chat running: ${AssistantData.isLiveChat}")
                updateState(AssistantState.RUNNING)
                // send network re-established and stop no-network-retrigger service
                serviceCallback?.onNetworkConnectionReEstablished()

                if (AssistantData.isLiveChat) {
                    // live chat behaviour is active -> need to start requesting for agent messages
                    sendRequestChatEvents()
                }
            } else {
                noNetworkRetryManager.startOnRetryNetworkConnection()
            }
        }
    }

    /**
     * The mock stop identifier is handled locally before the network check, so it works offline.
     */
    fun sendReplyWithIdentifier(identifier: String) {
        if (identifier == "stopMockedLiveChat") {
            stopMockedLiveChat()
            L.d("Received stop mocked live chat event")
            return
        }
        if (!isNetworkConnected()) {
            return
        }
        thread {
            try {
                if (AssistantData.isDebugMode) { // Debug Mode: show sent reply command
                    addChatModelsToUI(listOf(DebugInfoChatModel("User send reply command: <b>$identifier</b>", false)), false)
                }

                // Send identifier for reply with identifier command
                val response = AssistantService.sendReplyCommand(identifier)
                processServerResponse(response)
            } catch (e: Exception) {
                L.e(e.message)
            }
        }
    }

    /**
     * Only a 200 reply moves the state to STOPPED_AFTER_LOGOUT_COMMAND, which calls
     * onLogoutSuccessful; any other reply leaves the session as it is.
     */
    fun sendLogoutCommand() {
        if (!isNetworkConnected()) {
            return
        }
        thread {
            // stop encourage to sent reminder messages
            encourageManager.stop()
            // Send log-out event
            val response = AssistantService.sendLogoutCommand()
            response?.let {
                if (response.status == 200) {
                    updateState(AssistantState.STOPPED_AFTER_LOGOUT_COMMAND)
                }
            }
        }
    }

    fun sendAuthorizationEnded(status: String) {
        if (!isNetworkConnected()) {
            return
        }
        thread {
            // Send authorization ended command for X-Callback-Id
            val response = AssistantService.sendAuthorizationEndedCommand(status)
            processServerResponse(response)
        }
    }

    /**
     * Entry point for bubbles created by the app; unlike addChatModelsToUI, its default does not
     * signal the conversation end.
     */
    fun addChatContentFromApp(
        model: ChatModel,
        sendConversationEnd: Boolean = false
    ) {
        // add given chat to chat ui
        addChatModelsToUI(listOf(model), sendConversationEnd)
    }

    /**
     * Queues models and starts a display thread only if none is running; otherwise the running
     * thread picks the new models up. The thread peeks at the head, shows it, waits a reading
     * delay unless the model is last or live chat is active, and only then removes it.
     * startEncourageOnEnd belongs to the call that started the thread.
     */
    private fun addChatModelsToUI(
        chatModels: List<ChatModel>,
        sendConversationEnd: Boolean = true,
        startEncourageOnEnd: Boolean = false
    ) {
        L.d("Manager: Show ${chatModels.size} server responses. Send conversation end = $sendConversationEnd First = ${chatModels[0].chatViewType}")
        synchronized(listOfModelsToAddToUI) {
            listOfModelsToAddToUI.addAll(chatModels)

            if (isAddingModelsToUi) {
                // A running thread keeps its end flag unless this call asks for the end. For
                // example, a user bubble queued with false, followed by the reply with true, still
                // ends the conversation.
                if (sendConversationEnd) {
                    // thread still running but current list should be send on end
                    callEndConversationOnAddToUIThreadEnd = sendConversationEnd
                }
                return
            }
            // Claimed under the lock, so two callers cannot both start a display thread.
            isAddingModelsToUi = true

            // set value for current loop
            callEndConversationOnAddToUIThreadEnd = sendConversationEnd
        }

        // Local to this run, so only the first model this thread shows can trigger hiding quick
        // replies.
        var firstUiElement = true
        addModelsToUiThread = thread {
            try {
                while (true) {
                    var isLastUiElement = false
                    val chatModel = synchronized(listOfModelsToAddToUI) {
                        // Decided at peek time. With queue [A, B], A is not last and gets a delay.
                        // If C arrives while B is shown, B was already judged last, and C is
                        // judged last again on its own peek.
                        isLastUiElement = listOfModelsToAddToUI.size == 1
                        // An empty queue clears the flag inside the same lock that callers use, so
                        // models added afterwards start a new thread instead of waiting for one
                        // that has finished.
                        listOfModelsToAddToUI.firstOrNull() ?: run {
                            isAddingModelsToUi = false
                            null
                        }
                    } ?: break
                    var isConnectionAborted = chatModel.chatViewType == ChatViewType.ConnectionAborted

                    // Quick replies stay visible when the first model is a connection-aborted
                    // bubble, such as the one updateState adds for no network.
                    if (firstUiElement && isQuickReplyShown && !isConnectionAborted) {
                        hideQuickReplies() // remove quick replies on the fly
                    }

                    // An assistant model shows its content bubble and then its options; one
                    // without content shows only its options. All other models are shown as
                    // generic chat content.
                    when (chatModel) {
                        is AssistantChatModel -> {
                            // show text, media response
                            chatModel.content?.let {
                                showAssistantBubble(chatModel)
                            }
                            // Show all quick reply possibilities
                            chatModel.options?.let {
                                showQuickReplies(it)
                            }
                        }
                        else -> {
                            showChatContentEvent(chatModel)
                        }
                    }

                    // The loading bubble signals typing between bubbles without the helper's own
                    // 900 ms pause; in live chat, messages follow each other with no delay.
                    if (!isLastUiElement && !AssistantData.isLiveChat) {
                        // wait time for next element -> indicate typing by using loading bubble
                        showLoadingBubble(false)
                        // give user some time to read and do some stuff
                        try {
                            // An interrupt that lands in this sleep is passed on to the outer
                            // catch, like one during the 900 ms sleeps inside the show and hide
                            // helpers, and stops the loop.
                            Thread.sleep(calculateDelayedTime(chatModel))
                        } catch (e: InterruptedException) {
                            // stop the loop in the outer catch
                            L.d("Do nothing. Add to UI thread canceled")
                            throw e
                        }
                    }

                    // Reads the end flag as it stands now, so a later caller that asked for the
                    // end is honoured by this run.
                    if (isLastUiElement && callEndConversationOnAddToUIThreadEnd) {
                        // -> show user input: update is done
                        // show private chat controls for user input
                        L.d("Manager: call onAssistantConversationEnd endConversation = $sendConversationEnd")
                        chatCallback?.onAssistantConversationEnd()

                        // Taken from the call that started this thread; later callers' values do
                        // not reach it.
                        if (startEncourageOnEnd) {
                            encourageManager.restartAfterUserInput()
                        }
                    } else {
                        L.d("Manager: onAssistantConversationEnd endConversation = $sendConversationEnd (size = ${listOfModelsToAddToUI.size})")
                    }
                    firstUiElement = false

                    // Removing only after display keeps the head in the queue while it is shown,
                    // which the size check above relies on. After abortSession's clear, this finds
                    // nothing to remove.
                    synchronized(listOfModelsToAddToUI) { listOfModelsToAddToUI.remove(chatModel) }
                }
            } catch (e: InterruptedException) {
                // The interrupt comes from abortSession. The flag is reset so the next call starts
                // a fresh thread, and the interrupt status is restored.
                L.d("Add chat to UI thread interrupted. Dismiss UI updates")
                synchronized(listOfModelsToAddToUI) { isAddingModelsToUi = false }
                Thread.currentThread().interrupt()
            } catch (e: InterruptedIOException) {
                // An interrupted blocking I/O inside a callback ends the run the same way, but
                // does not restore the interrupt flag.
                L.d("Do nothing. Add to UI thread canceled")
                synchronized(listOfModelsToAddToUI) { isAddingModelsToUi = false }
            }
        }
    }

    /**
     * Removes only consecutive duplicates: [assistant "Hi", assistant "Hi", user "Ok", assistant
     * "Hi"] becomes [assistant "Hi", user "Ok", assistant "Hi"]. Non-assistant elements are always
     * kept.
     */
    private fun showRestoredChatHistory(chatHistory: List<ChatModel>) {
        thread {
            val chatHistoryWithoutDuplicates: MutableList<ChatModel> = ArrayList()
            // remove duplicated chat elements from chat
            for (element in chatHistory) {
                if (element.chatViewType == ChatViewType.AssistantBubble && chatHistoryWithoutDuplicates.lastOrNull()?.chatViewType == ChatViewType.AssistantBubble) {
                    // last is assistant bubble
                    val lastContent = (chatHistoryWithoutDuplicates.last() as AssistantChatModel).content
                    val currentContent = (element as AssistantChatModel).content
                    if (lastContent != currentContent) {
                        chatHistoryWithoutDuplicates.add(element)
                    }
                } else {
                    chatHistoryWithoutDuplicates.add(element)
                }
            }
            // hand-over chat without duplicates to chat ui
            chatCallback?.restoreHistory(chatHistoryWithoutDuplicates, AssistantService.assistantConfiguration)
        }
    }

    /**
     * Called at the start of each user send outside live chat and the mock, so no reminder arrives
     * while a reply is pending.
     */
    private fun startConversation() {
        encourageManager.stop()
        chatCallback?.onAssistantConversationStart()
    }

    /**
     * The delayed form blocks the calling thread for 900 ms. The display thread passes false
     * because it waits the reading delay instead.
     */
    private fun showLoadingBubble(delayed: Boolean = true) {
        chatCallback?.addChatContent(AssistantChatModel(isLoading = true))
        if (delayed) {
            Thread.sleep(threadSleepTime)
        }
    }

    private fun showDebugInfo(
        content: String?,
        delayed: Boolean = true,
        onLeftSide: Boolean = true
    ) {
        // Outside debug mode both the bubble and its 900 ms pause are skipped.
        if (!AssistantData.isDebugMode) { // hide info in chat in normal mode
            return
        }
        chatCallback?.addChatContent(
            DebugInfoChatModel(
                info = content.orEmpty(),
                isLeftAligned = onLeftSide
            )
        )
        if (delayed) {
            Thread.sleep(threadSleepTime)
        }
    }

    private fun showUserBubble(content: String?, delayed: Boolean = true) {
        chatCallback?.addChatContent(UserChatModel(content.orEmpty()))
        if (delayed) {
            Thread.sleep(threadSleepTime)
        }
    }

    /**
     * All show and hide helpers sleep on the calling thread; on the display thread, an interrupt
     * during that sleep ends the run.
     */
    private fun showAssistantBubble(chatModel: AssistantChatModel) {
        chatCallback?.addChatContent(chatModel)
        // wait a short time before rendering following ui elements
        Thread.sleep(threadSleepTime)
    }

    private fun showChatContentEvent(chatModel: ChatModel) {
        chatCallback?.addChatContent(chatModel)
        // wait a short time before rendering following ui elements
        Thread.sleep(threadSleepTime)
    }

    /**
     * The flag is set before showing, so the first model of the next batch knows to hide them.
     */
    private fun showQuickReplies(list: List<Option>) {
        isQuickReplyShown = true
        chatCallback?.showQuickReplies(list)
        // wait a short time before rendering following ui elements
        Thread.sleep(threadSleepTime)
    }

    private fun hideQuickReplies() {
        isQuickReplyShown = false
        chatCallback?.hideQuickReplies()
        // wait a short time before rendering following ui elements
        Thread.sleep(threadSleepTime)
    }

    /**
     * In debug mode, attaches the collected start log as one debug bubble. The log is cleared in
     * every mode, so the next session starts with an empty log.
     */
    private fun addStartUpDebugLogsToChat(
        listOfChatItems: MutableList<ChatModel>,
        userSession: UserSession
    ) {
        if (AssistantData.isDebugMode) {
            if (!userSession.restoreSession) {
                DebugData.addDebugInfoToStartLog("<b>Callback</b>.onTrackingEvent(start)")
            }
            listOfChatItems.add(DebugInfoChatModel(DebugData.debugStartInfo))
        }
        DebugData.debugStartInfo = ""
    }

    /**
     * Cancels any pending end-issue logout and returns true, so callers pass startEncourageOnEnd
     * as true and their reply restarts encouragement after its last bubble.
     */
    private fun restartEncourageOnEnd(): Boolean {
        // user input cancels the pending logout after CommandEndIssue
        commandEndIssueHandler?.removeCallbacksAndMessages(null)
        return true
    }

    /**
     * A failed check switches the state to NO_NETWORK_CONNECTION, which adds an error bubble and
     * starts the retry manager, on each failed call unless the chat has stopped.
     */
    private fun isNetworkConnected(): Boolean {
        if (!SystemUtils.isNetworkConnected(application)) {
            updateState(AssistantState.NO_NETWORK_CONNECTION)
            return false
        }
        return true
    }

    // This function adds time and dynamic waiting after every server message
    private fun calculateDelayedTime(chatModel: ChatModel): Long {
        // Faster bubble display for DEBUG mode
        if (AssistantData.isDebugMode) {
            return Constants.RESPONSE_DELAY_MINIMUM
        }
        // The reading delay is 200 ms per space-separated word, clamped between
        // Constants.RESPONSE_DELAY_MINIMUM and RESPONSE_DELAY_MAXIMUM. "see you later today" has 4
        // words, so it waits 800 ms if that lies within the bounds. Non-assistant models and debug
        // mode use the minimum.
        var delayedTimeInMillis = Constants.RESPONSE_DELAY_MINIMUM
        if (chatModel.chatViewType == ChatViewType.AssistantBubble) {
            // A bubble without content counts as zero words and so gets the minimum.
            val length = (chatModel as AssistantChatModel).content?.split(" ")?.size ?: 0
            if ((length * 200) < Constants.RESPONSE_DELAY_MINIMUM) {
                delayedTimeInMillis = Constants.RESPONSE_DELAY_MINIMUM
            } else if ((length * 200) > Constants.RESPONSE_DELAY_MAXIMUM) {
                delayedTimeInMillis = Constants.RESPONSE_DELAY_MAXIMUM
            } else {
                delayedTimeInMillis = length * 200L
            }
        }
        return delayedTimeInMillis
    }

    /**
     * Login parameters are put after installedApps, and JSONObject.put replaces existing keys, so
     * a login parameter named installedApps overrides the installed-app flags.
     */
    private fun createParamsJSON(context: Context, loginParamsHashMap: Map<String, String>?): JSONObject {
        val paramsJSON = JSONObject()
        paramsJSON.put("installedApps", getInstalledAppsJSON(context))
        loginParamsHashMap?.let { loginParams ->
            loginParams.forEach { (key, value) ->
                paramsJSON.put(key, value)
            }
        }
        return paramsJSON
    }

    /**
     * Three boolean flags under short keys, each taken from SystemUtils.isPackageInstalled for a
     * fixed package name.
     */
    private fun getInstalledAppsJSON(context: Context) : JSONObject {
        val installedAppsJSON = JSONObject()
        installedAppsJSON.put("DSL", SystemUtils.isPackageInstalled(context, "de.meldalio.android.dslhilfe"))
        installedAppsJSON.put("MSA", SystemUtils.isPackageInstalled(context, "de.meldalio.android.customercenter"))
        installedAppsJSON.put("SH", SystemUtils.isPackageInstalled(context, "de.meldalio.smarthomeb2c"))
        return installedAppsJSON
    }
}
