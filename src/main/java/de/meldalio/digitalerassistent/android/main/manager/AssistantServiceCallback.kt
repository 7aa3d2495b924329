package de.meldalio.digitalerassistent.android.main.manager

import de.meldalio.digitalerassistent.android.api.assi.model.AssistantError
import de.meldalio.digitalerassistent.android.api.config.model.UserSession
import de.meldalio.digitalerassistent.android.lib.model.DiasReturnCommandModel

/**
 * [AssistantServiceCallback] is used to send callbacks from the service
 * component to the UI.
 */
interface AssistantServiceCallback {

    /**
     * Method is invoked after the service has been started successfully.
     */
    fun onServiceStartedSuccessful(userSession: UserSession)

    /**
     * An error occurred while the service was running.
     */
    fun onErrorDuringService(error: AssistantError)

    /**
     * The service has not started successfully.
     */
    fun onLoadingServiceError(error: AssistantError)

    /**
     * The logout of the user was successful.
     */
    fun onLogoutSuccessful()

    /**
     * A return command was received.
     * @param diasReturnCommandModel contains the bundled return command parameters.
     */
    fun onCommandReturnReceived(diasReturnCommandModel: DiasReturnCommandModel)

    /**
     * An authorize command was received.
     * @param url where the user should be forwarded to.
     */
    fun onCommandAuthorizeReceived(url: String?)

    /**
     * A webtrekk tagging command with the specified [value] was received.
     */
    fun onCommandWebtrekkTaggingReceived(value: String?)

    /**
     * A network connection is available again.
     */
    fun onNetworkConnectionReEstablished()

    /**
     * There is currently no network connection.
     */
    fun onNoNetworkConnection()
}
