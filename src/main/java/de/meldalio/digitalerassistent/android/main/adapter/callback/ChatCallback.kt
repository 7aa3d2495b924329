/*
 * Events that chat list views report to their host: taps on items, links, media, contacts and
 * quick replies, ratings, feedback, scroll requests, and text or reply commands to send. The
 * sticky header decoration calls onSendReplyCommand with its model's correspondingInput.
 */
package de.meldalio.digitalerassistent.android.main.adapter.callback

import de.meldalio.digitalerassistent.android.api.assi.model.v3.Contact
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Media
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatModel

interface ChatCallback {
    fun onChatItemClicked(item: ChatModel)
    fun onUrlLinkClicked(media : Media)
    fun onMediaElementClicked(media : Media)
    fun onContactClicked(contact : Contact)
    fun onQuickReplyClicked(value: Option)
    fun onQuickReplySelected(value: Option)
    fun onOpenDebugOptions()
    fun onSendRatingClicked(value: Int, type: String)
    fun onSendUserFeedback(feedback: String)
    fun onScrollToBottom(forceScroll: Boolean = false)
    fun onSendUserInput(message : String)
    fun onSendReplyCommand(correspondingInput: String)
}
