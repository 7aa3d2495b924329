/*
 * Declares the Retrofit endpoints of the assistant backend. All twelve POST methods target the
 * relative URL "?", which resolves to the base URL's own path with an empty query. They therefore
 * differ only in the type of request body they serialize, and each one returns
 * Call<AssistantResponse>. Two GET endpoints check liveness and fetch a token by id. Every method
 * returns an unexecuted Call, and the caller decides whether to run it with execute or enqueue.
 */
package de.meldalio.digitalerassistent.android.api.assi

import de.meldalio.digitalerassistent.android.api.assi.model.request.AuthorizationEndedRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.ChatEventsRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.ChatTransferEndedRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.CloseSessionRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.CommandCallbackRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.EncourageRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.FeedbackRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.LoginRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.OptionRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.QuestionRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.RatingRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.ReportRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.v3.AssistantResponse
import de.meldalio.digitalerassistent.android.api.assi.model.v3.IsAliveResponse
import de.meldalio.digitalerassistent.android.api.assi.model.v3.JWTestTokenResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Rest api for all API calls related to the assistant
 */
interface AssistantRestApi {

    /**
     * Since every POST shares this URL, the backend must tell requests apart by the body content
     * alone.
     */
    @POST("?")
    fun sendQuestion(@Body body: QuestionRequestBody): Call<AssistantResponse>

    @POST("?")
    fun sendOptionReply(@Body body: OptionRequestBody): Call<AssistantResponse>

    @POST("?")
    fun sendChatEvents(@Body body: ChatEventsRequestBody): Call<AssistantResponse>

    @POST("?")
    fun sendChatTransferEndedEvents(@Body body: ChatTransferEndedRequestBody): Call<AssistantResponse>

    @POST("?")
    fun sendFeedback(@Body body: FeedbackRequestBody): Call<AssistantResponse>

    /**
     * Opening a session goes through the same URL as the other POST calls, with a LoginRequestBody
     * as the body.
     */
    @POST("?")
    fun openSession(@Body body: LoginRequestBody): Call<AssistantResponse>

    @POST("?")
    fun sendAuthorizationEndedCommand(@Body authorizationEndedRequestBody: AuthorizationEndedRequestBody): Call<AssistantResponse>

    @POST("?")
    fun sendCloseSessionCommand(@Body bodyCloseSession: CloseSessionRequestBody): Call<AssistantResponse>

    @POST("?")
    fun sendCallbackCommand(@Body body: CommandCallbackRequestBody): Call<AssistantResponse>

    @POST("?")
    fun sendEncourageUserRequest(@Body body: EncourageRequestBody): Call<AssistantResponse>

    @POST("?")
    fun sendRating(@Body body: RatingRequestBody): Call<AssistantResponse>

    /**
     * The body type is ReportRequestBody, despite the method name.
     */
    @POST("?")
    fun sendMediaUsage(@Body body: ReportRequestBody): Call<AssistantResponse>

    /**
     * A plain GET with no parameters, resolved relative to the base URL.
     */
    @GET("isAlive")
    fun sendIsAlive(): Call<IsAliveResponse>

    @GET("getToken/{id}")
    fun getJWTestToken(@Path("id") id: String): Call<JWTestTokenResponse>

}
