/*
 * Runs one voice exchange at a time. It opens a WebSocket, streams microphone audio over it,
 * passes the recognised text to the callback and plays the assistant's synthesized speech.
 * Listening starts in startListening, and the socket's CONNECTED message starts the recorder. The
 * INVOKE_RESULT message goes to onSpeechToTextResult. Assistant replies go through
 * startTextToSpeechForAssistant to the player, and the player's end callback, onPlayerOnEnd,
 * chooses what comes next. The voiceState field is reported to the callback on each change, and
 * while it is Error, speech handling and speech output are skipped until idle or startListening
 * replaces it. Background threads for speech synthesis and delayed restarts are interrupted on
 * reset.
 */
package de.meldalio.digitalerassistent.android.main.voicification

import android.content.Context

import com.google.gson.Gson

import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.config.model.UserSession
import de.meldalio.digitalerassistent.android.api.cvi.CVIService
import de.meldalio.digitalerassistent.android.api.logger.LoggerManager
import de.meldalio.digitalerassistent.android.api.logger.model.LogType
import de.meldalio.digitalerassistent.android.main.manager.ResponseUiMapper
import de.meldalio.digitalerassistent.android.main.ui.MessageContainerView
import de.meldalio.digitalerassistent.android.main.voicification.player.FragMagentaPlayer
import de.meldalio.digitalerassistent.android.main.voicification.player.NotificationSoundPlayer
import de.meldalio.digitalerassistent.android.main.voicification.recorder.AudioRecorderCallback
import de.meldalio.digitalerassistent.android.main.voicification.recorder.WaveRecorder
import de.meldalio.digitalerassistent.android.main.voicification.recorder.WaveUtils
import de.meldalio.digitalerassistent.android.main.voicification.socket.WebSocketCallback
import de.meldalio.digitalerassistent.android.main.voicification.socket.WebSocketHandler
import de.meldalio.digitalerassistent.android.main.voicification.socket.messages.SpeechToTextMessageType
import de.meldalio.digitalerassistent.android.main.voicification.socket.messages.WebSocketConnectedMessage
import de.meldalio.digitalerassistent.android.main.voicification.socket.model.CVIErrorResult
import de.meldalio.digitalerassistent.android.main.voicification.socket.model.RecognitionStatus
import de.meldalio.digitalerassistent.android.main.voicification.socket.model.SpeechToTextInvokeResult
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.SystemUtils

import kotlin.concurrent.thread

import org.json.JSONObject

class CVIManager(private val context: Context, private val userSession: UserSession, private val config: AssistantConfiguration) : AudioRecorderCallback, WebSocketCallback {

    /**
     * Written only through setVoiceState after construction. Error sticks for every method that
     * calls isStoppedAfterError.
     */
    private var voiceState: VoiceState = VoiceState.Idle
    var callback: CVICallback? = null
    /**
     * Set by onTextAnimationStarted and onTextAnimationEnded. When it is true at player end, the
     * manager parks in WaitingForTextAnimation and onTextAnimationEnded resumes the flow.
     */
    private var isTextChatAnimationRunning = false
    /**
     * While this thread is alive, startTextToSpeechForAssistant treats the assistant as still
     * talking and queues new replies.
     */
    private var assistantTtsThread: Thread? = null

    val cviService: CVIService

    private var webSocketHandler: WebSocketHandler
    private val waveRecorder: WaveRecorder
    private val player: FragMagentaPlayer
    internal val assistantSpeechPath: String

    /**
     * Counts automatic restarts since the last reset. With a maximum of 1, the first failure
     * restarts after 3000 ms and sets the counter to 1, and a second failure goes idle.
     */
    private var restartCounter = 0
    private val maxRetriesAfterError = 1
    private val restartIntervalMs: Long = 3000
    private var restartOnErrorThread: Thread? = null

    /**
     * Copied from the response being spoken. At player end it decides between listening again and
     * going idle.
     */
    private var startListeningAfterTalking: Boolean = false

    // Responses that arrived while the assistant was still talking; played one after another
    private val moreTalkingContents = mutableListOf<ResponseUiMapper.ResponseMap>()

    init {
        // One file is reused for every reply and overwritten by each speech conversion before
        // playback.
        this.assistantSpeechPath = context.filesDir.path.toString() + "/assistantOutput"
        this.cviService = CVIService(config, userSession)
        this.webSocketHandler = WebSocketHandler(config, userSession, this)
        this.waveRecorder = WaveRecorder(context, callback = this)
        // Player start switches the state to Talking, and player end hands control to
        // onPlayerOnEnd.
        this.player = FragMagentaPlayer(context, onPlayerStarted = { startTalking() }, onPlayerEnded = { onPlayerOnEnd() })
    }

    /**
     * An interrupted restart thread catches InterruptedException while sleeping and so never calls
     * startListening.
     */
    private fun abortAsyncThreads(){
        assistantTtsThread?.interrupt()
        restartOnErrorThread?.interrupt()
    }

    private fun isStoppedAfterError(): Boolean{
        if (voiceState == VoiceState.Error) {
            L.w("DISMISS action. CVI stopped after error")
            return true
        }
        return false
    }

    private fun onPlayerOnEnd(){
        // The queue is read under the same lock used by the add and clear calls, which may run on
        // other threads.
        val next = synchronized(moreTalkingContents) { if (moreTalkingContents.isEmpty()) null else moreTalkingContents.removeAt(0) }
        if (next != null) {
            L.i("TTS Playlist issue. Found queued responses. Restart 2nd TALKING round")
            // Moving off Talking first matters, because startTextToSpeechForAssistant would
            // otherwise see Talking and put the item straight back into the queue.
            setVoiceState(VoiceState.Processing)
            // Takes the head off the queue before playing it, so the queue stays first-in, first-out.
            startTextToSpeechForAssistant(next)
        } else if (isTextChatAnimationRunning) {
            L.i("Voice UI: Assistant TALK on end, but text-chat animation is running. Wait until finish")
            setVoiceState(VoiceState.WaitingForTextAnimation)
        } else {
            if (startListeningAfterTalking) {
                startListening()
            } else {
                L.d("No quick replies found in response. Go to idle state")
                idle()
            }
        }
    }

    private fun onSpeechToTextResult(result: SpeechToTextInvokeResult) {
        if (isStoppedAfterError()){
            return
        }

        // Recording stops as soon as any result arrives, so no more audio is sent for this turn.
        setVoiceState(VoiceState.Processing)
        stopRecorder()

        // A missing status becomes a string that matches no RecognitionStatus, so it falls through
        // to the text check.
        val status = result.result?.status ?: "No status received"
        L.i("Speech recognition on end, status: $status")
        // Statuses arrive as strings and are compared with the enum names through toString.
        if (status == RecognitionStatus.CLIENT_ABORTED_STREAMING.toString()
            || status == RecognitionStatus.SPEECH_TOTEXT_FAILED.toString()
            || status == RecognitionStatus.SPEECH_TO_TEXT_FAILED.toString()) {
            restartListeningAfterError(MessageContainerView.MessageType.SpeakAgain)
        } else if (status == RecognitionStatus.DIDNT_UNDERSTOOD_SPEECH_SESSION.toString()
            || status == RecognitionStatus.DIDNT_UNDERSTOOD_SPEECH.toString()) {
            restartListeningAfterError(MessageContainerView.MessageType.SpeakLouder)
        } else {
            val sentText = result.result?.stt?.text;
            if (sentText.isNullOrEmpty()) {
                callback?.showErrorHint(MessageContainerView.MessageType.SpeakAgain)
                L.w("No result in voice recognition, restart Listening")
                restartListeningAfterError(MessageContainerView.MessageType.SpeakLouder)
            } else {
                L.d("SpeechToText result = $sentText")
                // On success the counter is not reset and the state stays Processing until the
                // caller hands over a reply or goes idle.
                callback?.onUserSpeechToText(sentText)
            }
        }
    }

    /**
     * Clears retries and queued replies, closes the socket, interrupts helper threads, and stops
     * playback and recording. It does not change voiceState, so callers set it afterwards.
     */
    private fun reset(){
        L.i("Reset CVI Manager called")
        restartCounter = 0
        synchronized(moreTalkingContents) { moreTalkingContents.clear() }

        webSocketHandler.closeConnection()
        abortAsyncThreads()
        stopTalking()
        stopRecorder()
    }

    private fun restartListeningAfterError(messageType: MessageContainerView.MessageType) {
        // Once the limit is reached, the manager goes idle instead of showing the hint.
        if(restartCounter >= maxRetriesAfterError) {
            L.d("Maximum number of retries ($maxRetriesAfterError) reached. Go to idle state")
            idle()
        } else {
            callback?.showErrorHint(messageType)
            L.d("Restart Listening. retry counter = $restartCounter")
            restartCounter++
            restartOnErrorThread = thread(start = true) {
                try {
                    Thread.sleep(restartIntervalMs)
                    L.i("Start listening called from restart thread")
                    startListening()
                } catch (e: InterruptedException) {
                    L.w("restart thread interrupted exception. check me")
                }
            }
        }
    }

    /**
     * Runs on whichever thread triggered the change, including the restart thread, so the callback
     * must cope with that.
     */
    private fun setVoiceState(value: VoiceState) {
        L.i("Voice State -> $value")
        voiceState = value
        callback?.onCVIStateChange(value)
    }

    private fun startTalking() {
        setVoiceState(VoiceState.Talking)
    }

    private fun stopRecorder() {
        waveRecorder.stopRecording()
    }

    private fun stopTalking() {
        player.stop()
    }

    /**
     * Drops any listening or speech in progress, then marks processing for the typed message.
     * Processing is not set while in Error.
     */
    fun abortVoiceOnUserInputSend() {
        L.d("Playlist: Abort Voice state called from user input")
        reset()
        startProcessing()
    }

    fun idle() {
        reset()
        setVoiceState(VoiceState.Idle)
    }

    override fun onAmplitudeChange(amplitude: Int) {
        callback?.onAmplitudeChange(amplitude)
    }

    fun onTextAnimationEnded() {
        L.d("CVI: text animation ON END")
        isTextChatAnimationRunning = false
        // Resumes only when the player has already ended and parked here. Otherwise the later
        // player end sees the flag cleared and continues normally.
        if (voiceState == VoiceState.WaitingForTextAnimation)
            onPlayerOnEnd()
    }

    fun onTextAnimationStarted() {
        L.d("CVI: text animation STARTED")
        isTextChatAnimationRunning = true
    }

    /**
     * Each recorded chunk is forwarded at once, and only the first size bytes of data are meant to
     * be sent.
     */
    override fun onVoiceRecording(data: ByteArray, size: Int) {
        webSocketHandler.sendVoiceRecording(data, size)
    }

    override fun onWebSocketError(error: String) {
        reset()
        // Error is set after reset, so the assistant stays silent until startListening or idle.
        setVoiceState(VoiceState.Error)
        callback?.showErrorHint(MessageContainerView.MessageType.VoiceDisabled)
        LoggerManager.sendMessage("Cannot open CVI WebSocket connection: $error", LogType.CVIApiError)
    }

    override fun onWebSocketMessage(message: String) {
        // JSONObject.get throws if the message has no type field. Each branch below parses the
        // message again with Gson into its own model.
        val type = JSONObject(message).get("type")
        if (type == SpeechToTextMessageType.BEGIN_OF_SPEECH.niceName) {
            L.d("CVI received audio_begin")
        }
        else if (type == SpeechToTextMessageType.END_OF_SPEECH.niceName) {
            L.d("CVI received audio_end")
            NotificationSoundPlayer(context).onListeningEnded()
        }
        else if (type == SpeechToTextMessageType.CONNECTED.niceName) {
            // The session id is stored and recording starts only once the server confirms the
            // connection, so no audio is sent before that.
            val connectionObject = Gson().fromJson(message, WebSocketConnectedMessage::class.java)
            setVoiceState(VoiceState.Listening)
            userSession.cviSessionId = connectionObject.sessionId
            waveRecorder.startRecording()
        }
        else if (type == SpeechToTextMessageType.INVOKE_RESULT.niceName) {
            val result = Gson().fromJson(message, SpeechToTextInvokeResult::class.java)
            onSpeechToTextResult(result)
        }
        else if (type == SpeechToTextMessageType.PARTIAL_ASR.niceName) {
            val result = Gson().fromJson(message, SpeechToTextInvokeResult::class.java)
            // Partial text is forwarded only when present, and the state does not change.
            result.partialTranscription?.let {
                callback?.onPartialRecognition(it)
            }
        }
        else if (type == SpeechToTextMessageType.ERROR.niceName) {
            val errorResult = Gson().fromJson(message, CVIErrorResult::class.java)
            // Server errors are only logged, with no change to state or connection.
            if (errorResult != null) {
                L.e("Error on websocket -> ${errorResult.message} ${errorResult.code}")
            } else {
                L.e("Unknown ERROR found in web socket")
            }
        }
        else {
            L.e("Unhandled web socket message type for ${JSONObject(message).get("type")}")
        }
    }

    /**
     * The queue is cleared before skipping, so the next onPlayerOnEnd finds nothing queued and
     * moves on to listening or idle.
     */
    fun skipTalking() {
        synchronized(moreTalkingContents) {
            L.d("Skip Player called. Reset number of commandContents ${moreTalkingContents.size}")
            moreTalkingContents.clear()
        }
        player.skipToEnd()
    }

    fun startListening() {
        L.d("startListening()")

        // Without a token, Error is set and nothing is opened.
        if (userSession.cviToken == null) {
            L.e("No token available for CVI!")
            setVoiceState(VoiceState.Error)
            return
        }

        // Without a network, the manager returns to Idle and asks the callback to start its check
        // through onStartIsAliveFromVoice.
        if (!SystemUtils.isNetworkConnected(context)) {
            setVoiceState(VoiceState.Idle)
            callback?.onStartIsAliveFromVoice()
            return
        }

        // The state stays Processing until the CONNECTED message moves it to Listening.
        setVoiceState(VoiceState.Processing)
        // A manual start cancels any scheduled retry, so two connections are not opened.
        abortAsyncThreads()
        webSocketHandler.connect()
        val ns = NotificationSoundPlayer(context)
        ns.onListeningStarted()
    }

    fun startProcessing() {
        if(isStoppedAfterError()) { return }
        setVoiceState(VoiceState.Processing)
    }

    fun startTextToSpeechForAssistant(response: ResponseUiMapper.ResponseMap) {
        if(isStoppedAfterError()) { return }

        if (!SystemUtils.isNetworkConnected(context)) {
            L.i("No Network during CVI TTS. Got to idle state")
            callback?.onStartIsAliveFromVoice()
            setVoiceState(VoiceState.Idle)
            return
        }

        val content = VoicificationUtil.extractTextToSpeech(response.textChatItems)
        // When no speakable text is found, the method returns without changing the state.
        if(content == null) {
            L.i("Could not extract speech for assistant. Dismiss talking and do nothing.")
            return
        }

        // A reply that arrives while synthesis is running or audio is playing is queued, and
        // onPlayerOnEnd plays it later in arrival order.
        if((this.assistantTtsThread?.isAlive == true) || voiceState == VoiceState.Talking ) {
            L.i("Playlist: Received ${response.textChatItems.size} new contents in state $voiceState. TTS thread alive: ${this.assistantTtsThread?.isAlive}")
            synchronized(moreTalkingContents) { moreTalkingContents.add(response) }
            return
        }

        // Taken from this response only, so each queued reply sets its own follow-up when it is
        // played.
        startListeningAfterTalking = response.shouldStartListeningAfterTalking
        startProcessing()

        // The network call runs off the caller's thread. On success the raw audio is written as
        // WAV to assistantSpeechPath and played, and the player's start then sets Talking.
        assistantTtsThread = thread(start = true) {
            L.i("TTS call for assistant started (content = $content) ")
            cviService.tts(content,
                success = { responseBody ->
                    try {
                        val input = responseBody.byteStream()
                        WaveUtils.rawToWav(input, assistantSpeechPath)
                        player.playFilePath(assistantSpeechPath)
                    } catch (e: Exception) {
                        L.e("Error on assistant TTS! .> ${e.localizedMessage}")
                        // A conversion or playback failure drops the queued replies as well.
                        skipTalking()
                    }
                }, failed = { error ->
                    skipTalking()
                    LoggerManager.sendMessage("Error on TTS for Assistant: ${error.formattedMessage()}", LogType.CVIApiError)
                })
        }
    }

    fun stopListeningManually() {
       // Only signals the end of audio over the socket. The recorder keeps running until
       // onSpeechToTextResult or reset stops it.
       webSocketHandler.sendAudioEndMessage()
    }
}
