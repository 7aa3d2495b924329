/*
 * Declares the callbacks a text chat manager reports through: request start, success with a mapped
 * response, errors, network status and live chat state changes.
 */
package de.meldalio.digitalerassistent.android.main.manager

import de.meldalio.digitalerassistent.android.api.assi.model.AssistantError
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Data
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStates

interface TextChatCallback {
    fun onRequestSuccess(response: ResponseUiMapper.ResponseMap)
    fun onNetworkStatusChange(online: Boolean)
    fun onRequestStarted()
    fun onRequestError(error: AssistantError)
    fun onLiveChatStateChange(state: ChatStates, data: Data? = null)
}
