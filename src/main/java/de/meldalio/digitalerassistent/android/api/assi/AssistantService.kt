/*
 * Wraps the assistant's REST backend in one process-wide singleton: initWith builds a Retrofit API
 * over an OkHttp client and a Jackson mapper, openSession logs in and stores the session ID, and
 * each send method builds a request body and runs its call synchronously on the calling thread.
 * Every request passes through DefaultHeaderInterceptor, which reads the shared state
 * (configuration access token, user session JWS token, sessionId and one-shot cookies) to add
 * headers, and turns network failures into a local 404 response. initWith must run first, because
 * until then the API is null and every call returns null or false. Responses are reduced to their
 * body, and backend errors and exceptions are logged through LoggerManager instead of being
 * thrown.
 */
package de.meldalio.digitalerassistent.android.api.assi

import android.app.Application
import android.content.Context

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.exc.MismatchedInputException
import com.fasterxml.jackson.module.kotlin.KotlinModule

import de.meldalio.digitalerassistent.android.api.assi.model.AssistantError
import de.meldalio.digitalerassistent.android.api.assi.model.request.App
import de.meldalio.digitalerassistent.android.api.assi.model.request.AuthorizationEndedRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.ChatEventsRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.ChatTransferEndedRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.CloseSessionRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.CommandCallbackRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.Device
import de.meldalio.digitalerassistent.android.api.assi.model.request.EncourageRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.FeedbackRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.Frontend
import de.meldalio.digitalerassistent.android.api.assi.model.request.LoginRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.OptionRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.QuestionRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.RatingRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.ReportData
import de.meldalio.digitalerassistent.android.api.assi.model.request.ReportRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.v3.AssistantResponse
import de.meldalio.digitalerassistent.android.api.assi.model.v3.JWTestTokenResponse
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Media
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.config.model.UserSession
import de.meldalio.digitalerassistent.android.api.logger.LoggerManager
import de.meldalio.digitalerassistent.android.api.logger.model.LogType
import de.meldalio.digitalerassistent.android.main.Constants
import de.meldalio.digitalerassistent.android.main.manager.AssistantData
import de.meldalio.digitalerassistent.android.main.manager.AssistantServiceCallback
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.SystemUtils

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Being an object, all fields below are shared by every caller and by the interceptor, with no
 * synchronization in this code.
 */
object AssistantService {

    var assistantConfiguration: AssistantConfiguration? = null
    var serviceCallback: AssistantServiceCallback? = null
    var sessionId: String? = null
    /**
     * Stays null until initWith runs, and also when the configuration yields no application URL.
     */
    private var assistantRestApi: AssistantRestApi? = null
    private var userSession: UserSession? = null
    /**
     * Cookies handed to openSession; the interceptor adds them to the next outgoing request and
     * then clears this field.
     */
    private var sessionCookie: HashSet<String>? = null
    /**
     * Starts as an empty JSON object, so a login built before initWith never sends null params.
     */
    private var loginParams: JSONObject = JSONObject()
    private val logger = LoggerManager

    /**
     * Within this object, only openSession reports errors, and it uses InitializationFailed or
     * TimeOut.
     */
    enum class ErrorType {
        InitializationFailed,
        TimeOut,
        ConnectionClosed,
        ServerRuntimeError,
        ChatRuntimeError,
    }

    fun initWith(application: Application, assistantConfiguration: AssistantConfiguration, userSession: UserSession, loginParams: JSONObject) {
        this.assistantConfiguration = assistantConfiguration
        this.loginParams = loginParams
        this.userSession = userSession
        // createRestApi reads the assistantConfiguration field for the base URL, so this must stay
        // after the assignment on the first line of this method.
        assistantRestApi = createRestApi(AssistantRestApi::class.java, provideRetrofitClient(application), provideJacksonObjectMapperWithUnwrapRoot())
    }

    fun openSession(context: Context, errorCallback: AssistantServiceCallback?, sessionCookie: HashSet<String>?): AssistantResponse? {
        // Stored before the call so the interceptor attaches these cookies to this login request
        // itself.
        this.sessionCookie = sessionCookie
        val loginRequestBody = LoginRequestBody()
        addLoginParameter(loginRequestBody, context)

        val call = assistantRestApi?.openSession(loginRequestBody)
        if (call != null) {
            try {
                val response = call.execute()
                val body = response.body()
                // Success is judged by the status inside the JSON body, not the HTTP code;
                // Retrofit gives a null body for non-2xx replies, including the interceptor's
                // local 404, so those end up reporting InitializationFailed with a null status.
                if (body != null && body.status == 200) {
                    response.body()?.vaSessionId?.let { sessionId = it }
                    return body
                }
                errorCallback?.onLoadingServiceError(AssistantError(ErrorType.InitializationFailed, body?.status))
                body?.let { logger.sendResponse(it, LogType.WebApiError) }
            } catch (e: SocketTimeoutException) {
                L.w("Open session call failed with: ${e.message}")
                errorCallback?.onLoadingServiceError(AssistantError(ErrorType.TimeOut))
                logger.sendMessage("Open session call failed with ${e.message}", LogType.WebApiError)
            } catch (e: InterruptedIOException) {
                // Interrupted calls are ignored
            } catch (e: Exception) {
                // Any other exception is also reported to the callback as TimeOut.
                L.w("Open session call failed with: ${e.message}")
                errorCallback?.onLoadingServiceError(AssistantError(ErrorType.TimeOut))
                logger.sendMessage("Open session call failed with ${e.message}", LogType.WebApiError)
            }
            return null
        }
        // Only reached when the API is null, i.e. initWith was not called or no URL was
        // configured.
        L.e("Could not extract body for $call")
        errorCallback?.onLoadingServiceError(AssistantError(ErrorType.InitializationFailed))
        logger.sendMessage("Open session failed. Service not responding.", LogType.WebApiError)
        return null
    }

    fun sendIsAlive(): Boolean {
        L.d("Send isAlive command")
        // Any null along the chain, from a missing API to an empty body, yields false.
        return assistantRestApi?.sendIsAlive()?.execute()?.body()?.isSuccess() ?: false
    }

    fun sendQuestion(question: String): AssistantResponse? {
        L.d("Sending a new question: $question")
        // Input is cut to AssistantData.maxUserInput characters; with a limit of 3, "hello" is
        // sent as "hel", while shorter text is sent unchanged.
        val requestBody = QuestionRequestBody(question.take(AssistantData.maxUserInput))
        return assistantRestApi?.sendQuestion(requestBody).extractResponseBody()
    }

    fun sendSelectedOption(option: Option): AssistantResponse? {
        // An option is sent as a reply command whose identifier is the option's
        // correspondingInput.
        return sendReplyCommand(option.correspondingInput)
    }

    fun sendReplyCommand(identifier: String): AssistantResponse? {
        L.d("Sending reply command with identifier: $identifier")
        return assistantRestApi?.sendOptionReply(OptionRequestBody(identifier)).extractResponseBody()
    }

    fun sendRating(rating: Int, type: String): AssistantResponse? {
        L.d("Sending rating value = $rating")
        return assistantRestApi?.sendRating(RatingRequestBody(rating, type)).extractResponseBody()
    }

    fun sendMediaUsage(model: Media): AssistantResponse? {
        // Without an outputId no request is made and null is returned.
        val outputId = model.outputId ?: run {
            L.i("Cannot send media usage. Output ID is not set for $model")
            return null
        }
        L.d("Sending media usage for $model")
        val reportData = ReportData(type = model.type, url = model.url, outputId = outputId)
        val reportRequestBody = ReportRequestBody(reportData = reportData)
        return assistantRestApi?.sendMediaUsage(reportRequestBody).extractResponseBody()
    }

    fun sendFeedback(message: String): AssistantResponse? {
        L.d("Sending feedback = $message")
        return assistantRestApi?.sendFeedback(FeedbackRequestBody(text = message)).extractResponseBody()
    }

    fun sendLogoutCommand(): AssistantResponse? {
        L.d("Sending close session (logout) command")
        return assistantRestApi?.sendCloseSessionCommand(CloseSessionRequestBody()).extractResponseBody()
    }

    fun sendAuthorizationEndedCommand(status: String): AssistantResponse? {
        L.d("Sending authorization ended command")
        return assistantRestApi?.sendAuthorizationEndedCommand(AuthorizationEndedRequestBody(status)).extractResponseBody()
    }

    fun sendRequestChatEventsCommand(): AssistantResponse? {
        L.d("Sending request chat events command")
        // Typing state and process ID are read from AssistantData when the command is sent.
        val chatEventsRequestBody = ChatEventsRequestBody(
            visitorTyping = AssistantData.isVisitorTyping,
            processId = AssistantData.processId
        )
        return assistantRestApi?.sendChatEvents(chatEventsRequestBody).extractResponseBody()
    }

    fun sendChatTransferEndedCommand(args: Map<String, String>?): AssistantResponse? {
        L.d("Sending chat transfer ended command")
        val chatTransferEndedRequestBody = ChatTransferEndedRequestBody()
        // A missing status only logs a warning; the body is still sent with whatever status its
        // constructor set.
        args?.get("status")?.let {
            chatTransferEndedRequestBody.status = it
        } ?: L.w("Missing status for chat transfer ended. -> $args")
        return assistantRestApi?.sendChatTransferEndedEvents(chatTransferEndedRequestBody).extractResponseBody()
    }

    fun sendCommandCallback(args: Map<String, String>?): AssistantResponse? {
        L.d("Sending command callback")
        val commandCallbackRequestBody = CommandCallbackRequestBody()
        args?.get("processId")?.let {
            commandCallbackRequestBody.processId = it
        } ?: L.w("Missing processId for callback command. -> $args")
        return assistantRestApi?.sendCallbackCommand(commandCallbackRequestBody).extractResponseBody()
    }

    fun sendEncourageRequest(numberOfAttempts: Int): AssistantResponse? {
        L.d("Sending encourage request: numberOfAttempts = $numberOfAttempts")
        val encourageRequestBody = EncourageRequestBody(numberOfAttempts)
        return assistantRestApi?.sendEncourageUserRequest(encourageRequestBody).extractResponseBody()
    }

    /**
     * Unlike the other calls, this one bypasses extractResponseBody, so nothing is logged and an
     * exception thrown by execute propagates to the caller.
     */
    @Throws(IOException::class)
    fun getJWTestToken(id: String): JWTestTokenResponse? {
        L.d("Get JWTestToken for id $id")
        return assistantRestApi?.getJWTestToken(id)?.execute()?.body()
    }

    /**
     * Leaves the built API, user session and cookies in place; later requests carry no Session-ID
     * or Access-Token header until initWith sets a configuration again.
     */
    fun reset() {
        sessionId = null
        assistantConfiguration = null
    }

    /**
     * Runs the call synchronously and reduces it to its body; a null call, a thrown exception or
     * an unsuccessful HTTP reply all yield null.
     */
    private fun Call<AssistantResponse>?.extractResponseBody(): AssistantResponse? {
        if (this != null) {
            try {
                val response = execute().body()
                // As in openSession, success means status 200 inside the body.
                if (response != null && response.status == 200) {
                    return response
                }
                L.d("Received error from backend. Delegate response to logger")
                response?.let { logger.sendResponse(it, LogType.WebApiError) }
                // Unlike openSession, a body with a non-200 status is still returned to the caller
                // after being logged.
                return response
            } catch (e: JsonParseException) {
                L.e(e.message)
                logger.sendMessage(e.toString(), LogType.ParsingError)
            } catch (e: MismatchedInputException) {
                L.e(e.message)
                logger.sendMessage(e.toString(), LogType.ParsingError)
            } catch (e: TimeoutException) {
                L.e(e.message)
                logger.sendMessage(e.toString(), LogType.WebApiNotReached)
            } catch (e: UnknownHostException) {
                L.e(e.message)
                logger.sendMessage(e.toString(), LogType.WebApiNotReached)
            } catch (e: SocketTimeoutException) {
                logger.sendMessage(e.toString(), LogType.WebApiNotReached)
            } catch (e: Exception) {
                logger.sendMessage(e.toString(), LogType.ParsingError)
                L.e(e.message)
            }
            return null
        }
        L.e("Could not extract body for $this")
        return null
    }

    private fun provideRetrofitClient(application: Application): OkHttpClient {
        val mBuilder = OkHttpClient.Builder()
        // Read and connect timeouts share one constant, in seconds.
        mBuilder.readTimeout(Constants.NETWORK_TIMEOUT_IN_SEC, TimeUnit.SECONDS)
        mBuilder.connectTimeout(Constants.NETWORK_TIMEOUT_IN_SEC, TimeUnit.SECONDS)
        // Application interceptors run in the order added, so this one sees the request first and
        // its try block also wraps ReceivedCookiesInterceptor and the network call.
        mBuilder.addInterceptor(DefaultHeaderInterceptor())
        mBuilder.addInterceptor(ReceivedCookiesInterceptor(application))
        return mBuilder.build()
    }

    /**
     * Ignores unknown JSON properties, allows serializing objects with no properties, and
     * registers the Kotlin module for constructing Kotlin classes.
     */
    private fun provideJacksonObjectMapperWithUnwrapRoot(): ObjectMapper {
        return ObjectMapper().apply {
            disable(SerializationFeature.WRAP_ROOT_VALUE)
            disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            registerModule(KotlinModule())
        }
    }

    private fun <T> createRestApi(restApiClass: Class<T>, retrofitClient: OkHttpClient, objectMapper: ObjectMapper): T? {
        // With no application URL, no Retrofit instance is built and null is returned.
        assistantConfiguration?.getVaApplicationUrl()?.let {
            val retrofit = Retrofit.Builder()
                .client(retrofitClient)
                .baseUrl(it)
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .build()
            return retrofit.create(restApiClass)
        }
        return null
    }

    private class DefaultHeaderInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            // Failed calls are answered with a local 404 response instead of an exception
            return try {
                // Headers are added to a copy of the request with the same URL; the original is
                // kept for building a fallback response.
                val requestBuilder = original.newBuilder()
                    .url(original.url())
                addHeaderToRequest(requestBuilder)
                chain.proceed(requestBuilder.build())
            } catch (e: SocketTimeoutException) {
                L.d("Timeout occuered for call. Dismiss result")
                // The same synthetic 404 is built in each catch branch; Retrofit treats it as
                // unsuccessful, so callers see a null body instead of an exception.
                Response.Builder()
                    .request(original)
                    .protocol(Protocol.HTTP_2)
                    .code(404)
                    .message("No network connection found")
                    .body(ResponseBody.create(MediaType.parse("foo"), "bar"))
                    .build()
            } catch (e: InterruptedIOException) {
                Response.Builder()
                    .request(original)
                    .protocol(Protocol.HTTP_2)
                    .code(404)
                    .message("No network connection found")
                    .body(ResponseBody.create(MediaType.parse("foo"), "bar"))
                    .build()
            } catch (e: Exception) {
                L.e(e.message)
                Response.Builder()
                    .request(original)
                    .protocol(Protocol.HTTP_2)
                    .code(404)
                    .message("No network connection found")
                    .body(ResponseBody.create(MediaType.parse("foo"), "bar"))
                    .build()
            }
        }

        /**
         * Each header is added only when its source value is non-null, so requests before login
         * carry no Session-ID.
         */
        private fun addHeaderToRequest(requestBuilder: Request.Builder?) {
            requestBuilder?.addHeader("Content-Type", "application/json")
            assistantConfiguration?.getVaApplicationAccessToken()?.let {
                requestBuilder?.addHeader("Access-Token", it)
            }

            userSession?.xClaimsJwsToken?.let {
                requestBuilder?.addHeader("X-CLAIMS-JWS", it)
            }

            sessionId?.let {
                requestBuilder?.addHeader("Session-ID", it)
            }

            // Each stored cookie becomes its own Cookie header.
            sessionCookie?.apply {
                L.d("Adding Cookie Header")
                forEach {
                    requestBuilder?.addHeader("Cookie", it)
                    L.d("Successful added cookie header")
                }
            }

            // The session cookies are only sent with a single request
            sessionCookie = null
        }
    }

    /**
     * Fills the login body from the stored user session, the login params from initWith, and
     * device and app data read through SystemUtils.
     */
    private fun addLoginParameter(loginRequestBody: LoginRequestBody, context: Context) {
        loginRequestBody.clientId = userSession?.clientId
        loginRequestBody.params = loginParams
        loginRequestBody.frontend = Frontend(version = "1.6.10")
        loginRequestBody.device = Device(osVersion = SystemUtils.androidOsVersion)
        loginRequestBody.app = App(SystemUtils.getApplicationName(context), SystemUtils.getApplicationVersionName(context))
        // The IDM capability flag is set only when a user session exists; otherwise the body keeps
        // its default.
        userSession?.let { loginRequestBody.capabilities.idmAuth = it.isIdmAuthSupported }
    }
}
