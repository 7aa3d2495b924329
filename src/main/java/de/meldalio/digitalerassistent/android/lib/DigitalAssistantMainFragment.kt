package de.meldalio.digitalerassistent.android.lib

import androidx.fragment.app.Fragment

import de.meldalio.digitalerassistent.android.api.config.model.ConfigSession
import de.meldalio.digitalerassistent.android.api.config.model.UserSession
import de.meldalio.digitalerassistent.android.main.MainFragment

import kotlin.jvm.JvmStatic

/**
 * Class which can be used to init a digital assistant fragment.
 * After you call getInstance(...) you can apply additional settings to the fragment
 * before you start it.
 *
 * STARTING THE FRAGMENT
 *  ```
 *
 *    val digitalAssistantFragment = DigitalAssistantMainFragment.getInstance(
 *      configApiBaseUrl = BuildConfig.API_CONFIG_URL,
 *      name = "name",
 *      password = "password"
 *    )
 *    digitalAssistantFragment.apply {
 *      startDebugMode()
 *      setIdmAuthSupport(false)
 *      setCallback(digitalAssistantListener)
 *      setLoginParams(params)
 *    }
 *
 *    supportFragmentManager.beginTransaction().run {
 *     addToBackStack(null)
 *     replace(containerId, digitalAssistantFragment)
 *     commit()
 *    }
 *
 *  ```
 *
 */
abstract class DigitalAssistantMainFragment : Fragment() {

    /**
     * Stays null unless setCallback is called.
     */
    internal var callback: DigitalAssistantFragmentCallback? = null

    /**
     * The setters below write into this instance instead of replacing it.
     */
    internal var userSession = UserSession()

    internal var showToolbar = false

    internal var isDebugMode = false

    /**
     * Defaults to true. Only disableWindowSoftInputChange turns it off.
     */
    internal var changeWindowInputModeEnabled = true

    /**
     * Each setter only records a value. As the class comment says, call them before the fragment
     * is started.
     */
    fun setCallback(callback: DigitalAssistantFragmentCallback) {
        this.callback = callback
    }

    fun setIdmAuthSupport(isIdmAuth: Boolean) {
        userSession.isIdmAuthSupported = isIdmAuth
    }

    fun setLoginParams(loginParamsHashMap: Map<String, String>) {
        userSession.loginParams = loginParamsHashMap
    }

    fun startWithDebugUserId(userId: String) {
        userSession.debugUserId = userId
    }

    fun startWithToolbar() {
        this.showToolbar = true
    }

    fun startWithSessionCookie() {
        this.userSession.restoreSession = true;
    }

    fun deleteSessionCookieOnStart() {
        this.userSession.deleteSessionCookies = true
    }

    fun startDebugMode() {
        this.isDebugMode = true
    }

    fun disableWindowSoftInputChange() {
        this.changeWindowInputModeEnabled = false
    }

    /**
     * getInstance always returns a MainFragment, which implements these.
     */
    abstract fun onHandleBackPress() : Boolean
    abstract fun isLiveChatSessionRunning() : Boolean
    abstract fun updateUserAccessToken(xClaimsJwsToken: String?, status: String?, clientSecret: String?)
    abstract fun sendErrorLog(error: String)

    companion object {
        /**
         * @param configApiBaseUrl url to the config that will be used
         * @param name config client username that will be used as authentication
         * @param password config client password that will be used as authentication
         * @return DigitalAssistantMainFragment
         */
        @JvmStatic
        fun getInstance(
            configApiBaseUrl: String,
            name: String,
            password: String
        ): DigitalAssistantMainFragment {
            val mainFragment = MainFragment()
            // The config session is set before the fragment is returned, so later setter calls
            // build on a fragment that already has its config URL and credentials.
            mainFragment.configSession = (
                ConfigSession(
                    configApiBaseUrl,
                    name,
                    password
                )
            )
            return mainFragment
        }
    }
}
