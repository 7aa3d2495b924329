package de.meldalio.digitalerassistent.android.lib

import android.content.Context
import android.webkit.CookieManager

import de.meldalio.digitalerassistent.android.api.assi.AssistantService
import de.meldalio.digitalerassistent.android.api.config.FragMagentaConfigurationService
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.config.model.ConfigSession
import de.meldalio.digitalerassistent.android.api.config.model.UserSession
import de.meldalio.digitalerassistent.android.api.cvi.model.CVIError
import de.meldalio.digitalerassistent.android.api.cvi.model.SaveAgreement
import de.meldalio.digitalerassistent.android.main.manager.MaintenanceManager
import de.meldalio.digitalerassistent.android.main.manager.SharedPreferenceManager
import de.meldalio.digitalerassistent.android.main.voicification.CVIManager
import de.meldalio.digitalerassistent.android.main.voicification.VoicificationUtil
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.SystemUtils

import kotlin.concurrent.thread

/**
 * Digital Assistant Service.
 *
 * @constructor
 * Creates a new object.
 * @param context The application context.
 * @param configApiBaseUrl Backend domain for the configuration to load.
 * @param name Name of the configuration to load.
 * @param password Password to authenticate the configuration loading.
 */
class DigitalAssistantService(private val context: Context, configApiBaseUrl: String, name: String, password: String) {

    companion object {
        /**
         * Removes all cookies and the persisted session base url.
         */
        @JvmStatic
        fun deleteSessionCookies(context: Context) {
            val baseUrl = SharedPreferenceManager(context).baseUrl
            if (baseUrl != null) {
                val cookieManager = CookieManager.getInstance()
                // removeAllCookies clears every cookie held by the app's WebView CookieManager,
                // not only those of baseUrl; the result arrives asynchronously, so the log line
                // may come after this method returns.
                cookieManager.removeAllCookies { result ->
                    L.d("Removed session cookies for base url $baseUrl, success = $result")
                }
                // The persisted base url is deleted right away, without waiting for the cookie
                // removal callback. With no persisted base url, no cookies are removed at all.
                SharedPreferenceManager(context).deleteBaseUrl()
            } else {
                L.w("Cannot delete session base url. Base url not persisted")
            }
        }

        @JvmStatic
        fun getAnonymousUserUuid(context: Context): String {
            // The same persisted id is sent when requesting the anonymous CVI token.
            return SharedPreferenceManager(context).anonymousUserId
        }
    }

    private val tag = DigitalAssistantService::class.java.simpleName
    internal val errorLogSuffix = "$tag error: "

    /**
     * Credentials are fixed for the lifetime of this instance; reset() reloads with the same ones.
     */
    private val configSession = ConfigSession(configApiBaseUrl, name, password)
    private val userSession = UserSession()

    private var configuration: AssistantConfiguration? = null

    private var assistantService: AssistantService? = null
    internal var cviManager: CVIManager? = null

    /**
     * Tokens are cached per instance and cleared only by reset(). Once cviTokenUser is set, later
     * calls with a different idmAccessToken keep using it.
     */
    private var cviTokenUser: String? = null // CVI token user
    private var cviTokenAnonymousUser: String? = null // CVI token anonymous user

    private fun exchangeUserCviToken(idmAccessToken: String) {
        // No-op while a user token is cached or no assistantService exists. A failed exchange is
        // only logged and leaves the token null.
        if (cviTokenUser == null && assistantService != null) {
            assistantService!!.exchangeFMtoCVIToken(idmAccessToken, { token ->
                cviTokenUser = token
            }, {
                L.e("Cannot exchange token for user")
            })
        }
    }

    /**
     * Runs on the calling thread, including the configuration load on the first call.
     */
    private fun isVoicificationEnabled(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) {
        if (!SystemUtils.isNetworkConnected(context)) {
            val errorMsg = "$errorLogSuffix No internet connection found"
            onError.invoke(errorMsg)
        } else {
            loadConfig()

            this.configuration?.let { config ->
                val voiceEnabled = VoicificationUtil.isVoiceEnabledFromConfiguration(config, userSession)
                L.d("Voicification enabled check successful. voiceEnabled = $voiceEnabled")

                onSuccess.invoke(voiceEnabled)
            } ?: onError.invoke("Could not load config.json")
        }
    }

    /**
     * Returns null on success, otherwise a message for the first failing step: network, config,
     * then anonymous token. assistantService and cviManager are rebuilt on every successful call.
     */
    internal fun loadAnonymousDataIfNeeded(): String? {
        if (SystemUtils.isNetworkConnected(context)) {
            loadConfig()

            // Configuration loaded?
            if (configuration == null) {
                return ("$errorLogSuffix Couldn't load config.json")
            }

            // Load basic services
            assistantService = AssistantService(configuration!!, userSession)
            // The anonymous token is fetched only while none is cached. It is read on the next
            // line, so this also relies on the callbacks having run by then.
            loadAnonymousUserCviToken()

            if (cviTokenAnonymousUser == null) {
                return ("$errorLogSuffix Cannot load anonymous user token")
            }

            // Anonymous and user flows share one userSession, so the most recent load decides
            // which token the freshly built cviManager uses.
            userSession.anonymousUser = true
            userSession.cviToken = cviTokenAnonymousUser!!
            cviManager = CVIManager(context, userSession, configuration!!)
        } else {
            return ("$errorLogSuffix No network connection found")
        }
        return null
    }

    private fun loadAnonymousUserCviToken() {
        if (cviTokenAnonymousUser == null) {
            // get CVI token for anonymous user
            val uuid = SharedPreferenceManager(context).anonymousUserId
            assistantService?.getCVITokenForAnonymousUser(uuid, { token ->
                cviTokenAnonymousUser = token
            }, {
                L.e("Cannot load token for anonymous user")
            })
        }
    }

    /**
     * Loads only while no configuration is cached. A failed load leaves it null, so the next
     * caller retries. reset() forces a fresh load.
     */
    private fun loadConfig() {
        if (configuration == null) {
            L.d("$tag loading configuration")
            val config = FragMagentaConfigurationService.load(configSession)
            if (config != null) {
                configuration = config
            }
        }
    }

    /**
     * Same contract as loadAnonymousDataIfNeeded, but for the authenticated user. The exchange
     * error's own message replaces the default one when the exchange reports a failure.
     */
    internal fun loadUserDataIfNeeded(idmAccessToken: String): String? {
        if (SystemUtils.isNetworkConnected(context)) {
            loadConfig()

            // Configuration loaded?
            if (configuration == null) {
                return ("$errorLogSuffix Couldn't load config.json")
            }

            // Load basic services
            assistantService = AssistantService(configuration!!, userSession)

            var errorMsg = "$errorLogSuffix Cannot load user token"
            if (cviTokenUser == null) {
                // get CVI token for user
                assistantService?.exchangeFMtoCVIToken(idmAccessToken, { token ->
                    cviTokenUser = token
                }, { error ->
                    errorMsg = error.formattedMessage()
                })
            }

            if (cviTokenUser == null) {
                return errorMsg
            }

            userSession.anonymousUser = false
            userSession.cviToken = cviTokenUser!!
            cviManager = CVIManager(context, userSession, configuration!!)
        } else {
            return ("$errorLogSuffix No network connection found")
        }
        return null
    }

    private fun setAgreementStatusForToken(
        status: Boolean, onSuccess: (Boolean) -> Unit, onError: (String) -> Unit
    ) {
        // "dsa-voice" is the same agreement key that hasAgreedLegal queries below, so accept,
        // revoke and status all refer to one agreement.
        val agreement = SaveAgreement(status, "dsa-voice")

        cviManager?.cviService?.updateLegalAgreements(listOf(agreement), {
            onSuccess.invoke(status)
        }) {
            val errorMsg = "Legal-Error: ${it.formattedMessage()}"
            onError.invoke(errorMsg)
            L.e(it.formattedMessage())
        }
    }

    /**
     * Accept the legal agreement for the anonymous user.
     * At the moment there is only one legal agreement for the anonymous user.
     *
     * @param onSuccess The function to be executed on success.
     * @param onError The function to be executed on error. The return value is a String.
     */
    fun acceptAgreementForAnonymousUser(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) {
        // Work runs on a new background thread, and both callbacks are invoked on that thread, not
        // on the caller's.
        thread { synchronized(this) {
            val errorMsg = loadAnonymousDataIfNeeded()
            if (errorMsg != null) {
                onError.invoke(errorMsg)
                return@thread
            }
            setAgreementStatusForToken(true, onSuccess, onError)
        } }
    }

    /**
     * Accept the legal agreement for the given authenticated user.
     * At the moment there is only one legal agreement for the authenticated user.
     *
     * @param idmAccessToken The accessToken of the authenticated user
     * @param onSuccess The function to be executed on success.
     * @param onError The function to be executed on error. The return value is a String.
     */
    fun acceptAgreementForUser(idmAccessToken: String, onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) {
        thread { synchronized(this) {
            val errorMsg = loadUserDataIfNeeded(idmAccessToken)
            if (errorMsg != null) {
                onError.invoke(errorMsg)
                return@thread
            }
            setAgreementStatusForToken(true, onSuccess, onError)
        } }
    }

    /**
     * Asks for current Agreement of anonymous user.
     * At the moment there is just one.
     *
     * @param onSuccess Callback be called if no exception occured during the request.
     *                  Return boolean is whether agreement status.
     * @param onError Callback be called with error message in case of exception during the request.
     */
    fun getAgreementStatusForAnonymousUser(
        onSuccess: (Boolean) -> Unit, onError: (String) -> Unit
    ) {
        thread { synchronized(this) {
            val errorMsg = loadAnonymousDataIfNeeded()
            if (errorMsg != null) {
                onError.invoke(errorMsg)
                return@thread
            }

            // A missing agreement in the result is reported as not agreed. The fallback below
            // fires when cviManager or its cviService is null.
            cviManager?.cviService?.hasAgreedLegal("dsa-voice", { statusResult ->
                onSuccess.invoke(statusResult.agreement?.agreed ?: false)
            }, {
                onError.invoke("$errorLogSuffix ${it.formattedMessage()}")
                L.e(it.formattedMessage())
            })
                ?: onError.invoke("$errorLogSuffix CVI Manager not initialized")
        } }
    }

    /**
     * Returns the currently accepted legal agreement for the given authenticated user.
     *
     * @param idmAccessToken The accessToken of the authenticated user
     * @param onSuccess Callback be called if no exception occured during the request.
     *                  Return boolean is whether agreement status.
     * @param onError Callback be called if error occurred during the request.
     *                Return value is a [CVIError]
     */
    fun getAgreementStatusForUser(
        idmAccessToken: String,
        onSuccess: (Boolean) -> Unit,
        onError: (CVIError) -> Unit
    ) {
        thread { synchronized(this) {
            val errorMsg = loadUserDataIfNeeded(idmAccessToken)
            if (errorMsg != null) {
                // Unlike the other public methods, the authenticated status getter reports load
                // failures wrapped in a CVIError rather than as a String.
                onError.invoke(CVIError(errorMsg))
                return@thread
            }

            cviManager?.cviService?.hasAgreedLegal("dsa-voice", { statusResult ->
                onSuccess.invoke(statusResult.agreement?.agreed ?: false)
            }, {
                onError.invoke(it)
                L.e(it.formattedMessage())
            })
                ?: onError.invoke(CVIError("$errorLogSuffix CVI Manager not initialized"))
        } }
    }

    /**
     * Checks if the API web service is alive.
     *
     * @param onSuccess Callback be called if no exception occured during the request.
     *                  Return boolean is whether the web API is alive.
     * @param onError Callback be called if error occurred during the request.
     *                Return value is a String.
     */
    fun isWebApiAlive(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) {
        // Runs synchronously on the calling thread. The configuration load on first use happens
        // here too.
        if (!SystemUtils.isNetworkConnected(context)) {
            val errorMsg = "$errorLogSuffix" + " No internet connection found"
            onError.invoke(errorMsg)
        } else {
            loadConfig()

            configuration?.let { config ->
                L.d("isWebApiAlive() called.")
                val isAlive = MaintenanceManager.isAlive(config)
                L.d("isWebApiAlive status = $isAlive")
                onSuccess.invoke(isAlive)
            } ?: onError.invoke("$errorLogSuffix" + " Couldn't load config.json")
        }
    }

    /**
     * Reset for a new session.
     * This fully resets the internal state to be ready for the new session.
     * Also the config is reloaded in any case.
     */
    fun reset() {
        // Only in-memory state is cleared; cookies and the persisted base url stay, see
        // deleteSessionCookies. The next load call fetches config and tokens again.
        configuration = null
        assistantService = null
        cviManager = null

        cviTokenAnonymousUser = null
        cviTokenUser = null
    }

    /**
     * Revoke the legal agreement for the anonymous user.
     * At the moment there is only one legal agreement for the anonymous user.
     *
     * @param onSuccess The function to be executed on success.
     * @param onError The function to be executed on error. The return value is a String.
     */
    fun revokeAgreementForAnonymousUser(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) {
        thread { synchronized(this) {
            val errorMsg = loadAnonymousDataIfNeeded()
            if (errorMsg != null) {
                onError.invoke(errorMsg)
                return@thread
            }
            setAgreementStatusForToken(false, onSuccess, onError)
        } }
    }

    /**
     * Revoke the legal agreement for the given authenticated user.
     * At the moment there is only one legal agreement for the authenticated user.
     *
     * @param idmAccessToken The accessToken of the authenticated user
     * @param onSuccess The function to be executed on success.
     * @param onError The function to be executed on error. The return value is a String.
     */
    fun revokeAgreementForUser(idmAccessToken: String, onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) {
        thread { synchronized(this) {
            val errorMsg = loadUserDataIfNeeded(idmAccessToken)
            if (errorMsg != null) {
                onError.invoke(errorMsg)
                return@thread
            }
            L.d("Revoke agreement for user")
            setAgreementStatusForToken(false, onSuccess, onError)
        } }
    }
}
