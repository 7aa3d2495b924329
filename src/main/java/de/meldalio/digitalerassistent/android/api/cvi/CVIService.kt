/*
 * Runs the voice backend's legal-consent, user-info and text-to-speech requests through
 * CVIRestApi, with the API key from VoicificationUtil and, where the endpoint takes one, the
 * session's bearer token. Each public method reads its address from configuration.voicification,
 * executes the call synchronously on the caller's thread and reports the outcome through onSuccess
 * or onError before returning. A missing address, a thrown exception or a non-200 status ends in
 * onError, and for the legal methods parseErrorBody turns error replies into a CVIError.
 */
package de.meldalio.digitalerassistent.android.api.cvi

import com.google.gson.Gson

import de.meldalio.digitalerassistent.android.api.createRestApi
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.config.model.UserSession
import de.meldalio.digitalerassistent.android.api.cvi.model.CVIError
import de.meldalio.digitalerassistent.android.api.cvi.model.LegalTermsTextsResponse
import de.meldalio.digitalerassistent.android.api.cvi.model.SaveAgreement
import de.meldalio.digitalerassistent.android.api.cvi.model.SingleTnCAcceptedInfoRequestBody
import de.meldalio.digitalerassistent.android.api.cvi.model.TTSRequestBody
import de.meldalio.digitalerassistent.android.api.cvi.model.UserAgreeTermsRequestBody
import de.meldalio.digitalerassistent.android.api.cvi.model.UserInfoResponse
import de.meldalio.digitalerassistent.android.main.voicification.VoicificationUtil
import de.meldalio.digitalerassistent.android.utils.L

import java.io.InterruptedIOException
import java.net.SocketTimeoutException

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

class CVIService(private val configuration: AssistantConfiguration, private val userSession: UserSession) {

    private var smartHubRestApi: CVIRestApi? = createRestApi(
        CVIRestApi::class.java, "http://www.assistant.example", 5
    )

    private fun formatToken(): String {
        return "Bearer " + userSession.cviToken
    }

    /**
     * A 401 is checked first, before the body is read. Otherwise the method parses the error
     * body's "error" field, which org.json's getString returns as text whether it holds a string
     * or a nested object, and maps that JSON onto CVIError. Any parse failure keeps the raw body
     * text as the error instead. The error body stream can be read only once, so nothing else may
     * read it before this call.
     */
    private fun parseErrorBody(response: Response<*>?): CVIError {
        if (response != null && response.code() == 401) {
            return CVIError("User not authorized (401)")
        }
        response?.errorBody()?.string()?.let { body ->
            try {
                return Gson().fromJson(JSONObject(body).getString("error"), CVIError::class.java)
            } catch (e: Exception) {
                L.e("Cannot parse error body -> $body")
                return CVIError(body)
            }
        }
        return CVIError(response.let { it?.code().toString() })
    }

    /**
     * The key is looked up on each request, so every call reads the current configuration and
     * session.
     */
    private fun retrieveCviApiKey(): String {
        return VoicificationUtil.retrieveCviApiKey(configuration, userSession)
    }

    fun getLegal(onSuccess: (LegalTermsTextsResponse) -> Unit, onError: (CVIError) -> Unit) {
        // If smartHubRestApi is null, the inner let yields null and the elvis branch below reports
        // the missing-url error; the same holds in every method here. A completed call returns
        // Unit from its callback, which is non-null and skips that branch.
        configuration.voicification?.legalConsentsTextUrl?.let { url ->
            smartHubRestApi?.getConsentText("$url/dsa-voice", retrieveCviApiKey())?.let { call ->
                try {
                    val legal = call.execute()
                    // Only status 200 with a body counts as success, so other 2xx codes such as
                    // 204 go through parseErrorBody.
                    if (legal.code() == 200 && legal.body() != null) {
                        onSuccess(legal.body() as LegalTermsTextsResponse)
                    } else  {
                        onError(parseErrorBody(legal))
                    }
                } catch (e: Exception) {
                    L.e(e)
                    onError(CVIError("Cannot load legal :  " + e.message))
                }
            }
        } ?: run {
            onError(CVIError("No legal url defined in config.json"))
        }
    }

    fun hasAgreedLegal(tncIdentifier: String, onSuccess: (SingleTnCAcceptedInfoRequestBody) -> Unit, onError: (CVIError) -> Unit) {
        // The identifier is added as a path segment, so an id abc against a configured url gives
        // url/abc.
        configuration.voicification?.legalConsentsAgreementUrl?.let { url ->
            smartHubRestApi?.hasAcceptedConsent("$url/$tncIdentifier", retrieveCviApiKey(), formatToken() )?.let { hasAgreed ->
                try {
                    val result = hasAgreed.execute()
                    if (result.code() == 200) {
                        onSuccess(result.body()!!)
                    } else  {
                        onError(parseErrorBody(result))
                    }
                } catch (e: Exception) {
                    L.e(e)
                    onError(CVIError("Cannot check legal information for id $tncIdentifier: " + e.message))
                }
            }
        } ?: run {
            onError(CVIError("No legal url defined in config.json"))
        }
    }

    fun tts(message: String, onSuccess: (ResponseBody) -> Unit, onError: (CVIError) -> Unit) {
        configuration.voicification?.textToSpeechCviUrl?.let { url ->
            smartHubRestApi?.textToSpeech(url, retrieveCviApiKey(), formatToken(), TTSRequestBody(message))?.let { tts ->
                try {
                    // SocketTimeoutException is an InterruptedIOException, so it is caught first
                    // and reported through the error callback.
                    val response: Response<ResponseBody> = tts.execute()
                    if (response.code() == 200 && response.body() != null) {
                        onSuccess(response.body()!!)
                    } else {
                        // Retrofit leaves body() null for non-2xx replies, so this message holds
                        // no server detail, and the error body is not read here.
                        onError(CVIError("Error on TTS, " + response.body()))
                    }
                } catch (e: SocketTimeoutException) {
                    L.e(e)
                    onError(CVIError("Error on TTS,  " + e.message))
                } catch (e: InterruptedIOException) {
                    // Interrupted request: only logged, no error callback.
                    L.w("TTS Thread interrupted. " + e.localizedMessage)
                } catch (e: Exception) {
                    L.e(e)
                    onError(CVIError("Error on TTS,  " + e.message))
                }
            }
        } ?: run {
            onError(CVIError("No TTS url defined in config.json"))
        }
    }

    fun updateLegalAgreements(tncIds: List<SaveAgreement>, onSuccess: (List<SaveAgreement>) -> Unit, onError: (CVIError) -> Unit) {
        configuration.voicification?.legalConsentsAgreementUrl?.let { url ->
            smartHubRestApi?.acceptedConsent(url, retrieveCviApiKey(), formatToken(), UserAgreeTermsRequestBody(tncIds))?.let { responseCall ->
                try {
                    // Only the status code decides the outcome; the reply body is not examined.
                    val executedResponse = responseCall.execute()
                    if (executedResponse.code() != 200) {
                        onError(parseErrorBody(executedResponse))
                    } else {
                        // On success the caller's own list is passed back, not anything returned
                        // by the server.
                        onSuccess(tncIds)
                    }
                } catch (e: Exception) {
                    L.e(e)
                    onError(CVIError("Cannot accept TnC: " + e.message))
                }
            }
        } ?: run {
            onError(CVIError("No TnC url defined in config.json"))
        }
    }

    fun userInfo(onSuccess: (UserInfoResponse) -> Unit, onError: (CVIError) -> Unit) {
        configuration.voicification?.legalConsentInfoForUserUrl?.let { url ->
            smartHubRestApi?.userInfo(url, retrieveCviApiKey(), formatToken())?.let { userInfo ->
                try {
                    val response: Response<UserInfoResponse> = userInfo.execute()
                    // This uses the same success test as tts, and a non-200 reply is reported
                    // without parseErrorBody, so a 401 gives no authorization message here.
                    if (response.code() == 200 && response.body() != null) {
                        onSuccess(response.body()!!)
                    } else {
                        onError(CVIError("Error on user info, " + response.body()))
                    }
                } catch (e: Exception) {
                    L.e(e)
                    onError(CVIError("Error on user info,  " + e.message))
                }
            }
        } ?: run {
            onError(CVIError("No userInfo url defined in config.json"))
        }
    }

}
