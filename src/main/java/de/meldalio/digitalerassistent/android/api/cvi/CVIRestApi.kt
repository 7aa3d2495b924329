/*
 * Declares the Retrofit endpoints of the CVI voice backend. Every method takes its full address
 * through @Url, so the base URL of the built client does not choose the target. Each call sends
 * the key in an apikey header, and all but getConsentText and login also send an Authorization
 * header, which CVIService fills with a bearer token.
 */
package de.meldalio.digitalerassistent.android.api.cvi

import de.meldalio.digitalerassistent.android.api.cvi.model.GetSVHTokenRequestBody
import de.meldalio.digitalerassistent.android.api.cvi.model.GetSVHTokenResponseBody
import de.meldalio.digitalerassistent.android.api.cvi.model.LegalTermsTextsResponse
import de.meldalio.digitalerassistent.android.api.cvi.model.STTResponseBody
import de.meldalio.digitalerassistent.android.api.cvi.model.SingleTnCAcceptedInfoRequestBody
import de.meldalio.digitalerassistent.android.api.cvi.model.TTSRequestBody
import de.meldalio.digitalerassistent.android.api.cvi.model.UserAgreeTermsRequestBody
import de.meldalio.digitalerassistent.android.api.cvi.model.UserInfoResponse

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

@Suppress("UNUSED")
interface CVIRestApi {

    @Headers(
        "Content-Type: application/json",
        "Accept-Language: de")
    /**
     * Posts the agreement list as JSON with German as the requested language, and keeps the reply
     * as an untyped body.
     */
    @POST
    fun acceptedConsent(@Url url : String, @Header("apikey") cviApiKey : String, @Header("Authorization") smarthubToken: String, @Body body: UserAgreeTermsRequestBody): Call<ResponseBody>

    @Headers("Content-Type: text/html")
    @GET
    fun hasAcceptedConsent(@Url url:String, @Header("apikey") cviApiKey : String, @Header("Authorization") smarthubToken: String): Call<SingleTnCAcceptedInfoRequestBody>

    @GET
    @Headers("Content-Type: text/html")
    fun getConsentText(@Url url : String, @Header("apikey") cviApiKey : String): Call<LegalTermsTextsResponse>

    @POST
    @Headers("Content-Type: application/json; charset=utf-8")
    fun login(
        @Url url: String, @Header("apikey") cviApiKey : String, @Body body: GetSVHTokenRequestBody
    ): Call<GetSVHTokenResponseBody>

    /**
     * The raw RequestBody is sent as given while the fixed header declares it as WAV audio, so
     * callers must supply WAV bytes.
     */
    @POST
    @Headers("Content-Type: audio/wav")
    fun speechToText(@Url url : String, @Header("apikey") cviApiKey : String, @Header("Authorization") smarthubToken: String, @Body body: RequestBody): Call<STTResponseBody>

    /**
     * Sends the text as JSON and asks for 16 kHz L16 audio in return; the result stays an untyped
     * ResponseBody so the audio bytes pass through no converter.
     */
    @POST
    @Headers("Content-Type: application/json", "Accept: audio/L16;rate=16000")
    fun textToSpeech(@Url url : String, @Header("apikey") cviApiKey : String, @Header("Authorization") smarthubToken: String, @Body body: TTSRequestBody): Call<ResponseBody>

    @GET
    @Headers("Content-Type: text/html")
    fun userInfo(@Url url : String, @Header("apikey") cviApiKey : String, @Header("Authorization") smarthubToken: String): Call<UserInfoResponse>

}
