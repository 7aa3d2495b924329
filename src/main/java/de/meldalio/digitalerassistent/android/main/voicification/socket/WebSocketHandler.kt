/*
 * Streams recorded audio to a configured speech-to-text websocket and hands the replies back
 * through WebSocketCallback. connect() builds the socket, attaches the API key and bearer token
 * headers, and opens it on a background thread. Once the handshake succeeds, onConnected sends a
 * connect message, then audio_begin, then an empty WAV header. After that, sendVoiceRecording
 * streams PCM chunks and sendAudioEndMessage ends the stream. The webSocket field is shared
 * between the caller and the library's listener callbacks, and closeConnection sets it to null, so
 * any send made after closing does nothing.
 */
package de.meldalio.digitalerassistent.android.main.voicification.socket

import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketHandshakeException
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.config.model.UserSession
import de.meldalio.digitalerassistent.android.main.voicification.VoicificationUtil
import de.meldalio.digitalerassistent.android.main.voicification.recorder.WaveUtils
import de.meldalio.digitalerassistent.android.main.voicification.socket.messages.AudioBeginWsMessage
import de.meldalio.digitalerassistent.android.main.voicification.socket.messages.AudioEndMessage
import de.meldalio.digitalerassistent.android.main.voicification.socket.messages.ConnectToWebSocketMessage
import de.meldalio.digitalerassistent.android.utils.L
import org.json.JSONException
import java.io.IOException
import kotlin.concurrent.thread

class WebSocketHandler(
    val config: AssistantConfiguration,
    val userSession: UserSession,
    val callback: WebSocketCallback
) : WebSocketAdapter() {

    private var openConnectionThread: Thread? = null
    private var traceId: String? = null
    private var webSocket: WebSocket? = null

    fun connect() {
        // If the voicification block or its URL is missing, the error goes to the callback and
        // connect returns before any socket or thread is created.
        val socketUrl =
            config.voicification?.speechToTextWebsocketCviUrl ?: return callback.onWebSocketError(
                "No url defined in config.json"
            )

        // Registering this object as listener routes all library events to the overrides below.
        // The headers must be added before connect() runs, since they are part of the handshake.
        webSocket = WebSocketFactory().createSocket(socketUrl)?.also { it.addListener(this) }
        val apiKey = VoicificationUtil.retrieveCviApiKey(config, userSession)
        webSocket?.addHeader("apikey", apiKey)
        webSocket?.addHeader("Authorization", "Bearer " + userSession.cviToken)

        // The library's connect() blocks until the handshake finishes, so it runs off the caller's
        // thread; closeConnection interrupts this thread to abandon a pending connect.
        openConnectionThread = thread {
            try {
                webSocket?.connect()
            } catch (e: InterruptedException) {
                L.w("Socket connection thread interrupted")
            } catch (e: WebSocketHandshakeException) {
                L.e(e)
                callback.onWebSocketError("Handshake failed! " + e.localizedMessage)
            } catch (e: WebSocketException) {
                // An interrupt can arrive wrapped in WebSocketException. Any other cause is
                // reported to callback.
                when (e.cause) {
                    is InterruptedException -> L.w("Socket connection thread interrupted")
                    else -> {
                        L.e(e)
                        callback.onWebSocketError("CVI Error: " + e.javaClass.simpleName)
                    }
                }
            } catch (e: Exception) {
                // Any other failure during connect is reported with its exception class name only.
                L.e(e)
                callback.onWebSocketError("CVI Error: " + e.javaClass.simpleName)
            }
        }
    }

    fun sendVoiceRecording(data: ByteArray, size: Int) {
        // copyOf(size) sends just the filled part of a reused buffer. For example, a 4096-byte
        // buffer with size 1280 sends 1280 bytes; a size larger than the array pads with zeros.
        // The warning is logged only when no socket exists.
        webSocket?.sendBinary(data.copyOf(size)) ?: L.w("No webSocket initialized")
    }

    fun sendAudioEndMessage() {
        webSocket?.sendText(Gson().toJson(AudioEndMessage()))
    }

    // --- onCallbacks

    override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
        logError(exception)
    }

    @Throws(IOException::class)
    override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, List<String>>?) {
        // Only the first value of the trace header is kept; without it a placeholder text is
        // stored.
        traceId = headers?.get("X-SVH-TraceId")?.get(0) ?: "No trace id found"
        L.d("WebSocket onConnected() -> traceId = $traceId")

        // The order matters: connect, then audio_begin, then a WAV header with zero data length,
        // so the raw chunks that follow are read as 16 kHz 16-bit mono PCM.
        val connectMessage =
            Gson().toJson(ConnectToWebSocketMessage(cvi_session_id = userSession.cviSessionId))
        L.d("Send connect -> $connectMessage")
        webSocket?.sendText(connectMessage)


        val audioBeginMessage = Gson().toJson(AudioBeginWsMessage())
        L.d("Send audio_begin -> $audioBeginMessage")
        webSocket?.sendText(audioBeginMessage)

        val defaultWaveHeader = WaveUtils.createWavHeader().toByteArray()
        L.d("Send wave format before streaming -> $defaultWaveHeader")
        webSocket?.sendBinary(defaultWaveHeader)
    }

    override fun onDisconnected(
        websocket: WebSocket?,
        serverCloseFrame: WebSocketFrame?,
        clientCloseFrame: WebSocketFrame?,
        closedByServer: Boolean
    ) {
        L.i("WebSocket disconnected. closedByServer = $closedByServer")
    }

    override fun onError(websocket: WebSocket?, cause: WebSocketException?) {
        // Unlike the other error overrides, which only log, this one also notifies the callback.
        callback.onWebSocketError("CVI Error: " + (cause?.javaClass?.simpleName ?: "unknown"))
        logError(cause)
    }

    override fun onFrameError(
        websocket: WebSocket?,
        cause: WebSocketException?,
        frame: WebSocketFrame?
    ) {
        logError(cause)
    }

    override fun onMessageDecompressionError(
        websocket: WebSocket?,
        cause: WebSocketException?,
        compressed: ByteArray?
    ) {
        logError(cause)
    }

    override fun onMessageError(
        websocket: WebSocket?,
        cause: WebSocketException?,
        frames: MutableList<WebSocketFrame>?
    ) {
        logError(cause)
    }

    override fun onSendError(
        websocket: WebSocket?,
        cause: WebSocketException?,
        frame: WebSocketFrame?
    ) {
        logError(cause)
    }

    @Throws(JSONException::class)
    override fun onTextMessage(websocket: WebSocket?, text: String?) {
        L.d("WebSocket text message -> $text")

        // A null payload is only logged, so the callback never receives null.
        when (text) {
            null -> L.e("Empty web socket message received")
            else -> callback.onWebSocketMessage(text)
        }
    }

    override fun onTextMessageError(
        websocket: WebSocket?,
        cause: WebSocketException?,
        data: ByteArray?
    ) {
        logError(cause)
    }

    override fun onUnexpectedError(websocket: WebSocket?, cause: WebSocketException?) {
        logError(cause)
    }

    fun closeConnection() {
        L.d("WS closeConnection called()")
        // Interrupting first stops a connect still in progress. Setting the field to null turns
        // later sends and callbacks' sends into no-ops.
        openConnectionThread?.interrupt()
        webSocket?.disconnect()
        webSocket = null
    }

    private fun logError(cause: WebSocketException? = null) {
        // The reported method name comes from a fixed depth of the current stack trace, so adding
        // calls between an override and this method changes which frame is named.
        L.e("TODO Check WebSocket error in ${Thread.currentThread().stackTrace[4].methodName}(): ${cause?.message ?: "No exception given"}")
    }

}
