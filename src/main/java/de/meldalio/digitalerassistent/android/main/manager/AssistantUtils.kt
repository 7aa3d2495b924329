package de.meldalio.digitalerassistent.android.main.manager

import android.content.Context

import de.meldalio.digitalerassistent.android.api.assi.model.request.FeedbackRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.OptionRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.QuestionRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.request.RequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Contact
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Data
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Media
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.main.AssistantData
import de.meldalio.digitalerassistent.android.main.adapter.model.AssistantChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStageChangedModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStates
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatViewType
import de.meldalio.digitalerassistent.android.main.adapter.model.UserChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.WaitingChatModel
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.SystemUtils

import org.json.JSONObject

internal class AssistantUtils {

  companion object {

    /**
     * The base of the contact deeplinks
     */
    private const val DEEPLINK_BASE = "tsa://v2/kontakt_einstieg?"

    /**
     * Writes value under the key path in nodeLevel and creates missing intermediate objects, e.g.
     * ["a","b","c"] with 1 gives {"a":{"b":{"c":1}}}. If an intermediate key already holds a
     * non-object, getJSONObject throws JSONException.
     */
    private fun appendNestedJson(jsonRoot: JSONObject, nodeLevel: List<String>, value: Any?) {
      var nodeObject = jsonRoot
      val endIndex = nodeLevel.size - 2
      if (endIndex >= 0) {
        for (i in 0 until nodeLevel.size - 1) {
          val currentNode = nodeLevel[i]
          if (!nodeObject.has(currentNode)) {
            L.d("Node does not exist, create new")
            nodeObject.putOpt(currentNode, JSONObject())
          }
          nodeObject = nodeObject.getJSONObject(currentNode)
        }
      }
      // For a single-element path the loop is skipped and the value lands directly on jsonRoot.
      nodeObject.put(nodeLevel.last(), value)
    }

    /**
     * Returns the json object for the installedApps value
     */
    private fun getInstalledAppsJSON(context: Context): JSONObject {
      return JSONObject().apply {
        put("DSL", SystemUtils.isPackageInstalled(context, "de.meldalio.android.dslhilfe"))
        put("MSA", SystemUtils.isPackageInstalled(context, "de.meldalio.android.customercenter"))
        put("SH", SystemUtils.isPackageInstalled(context, "de.meldalio.smarthomeb2c"))
      }
    }

    /**
     * Parses the provided string and returns a corresponding object
     */
    private fun parseStringToType(value: String): Any {
      // Tries Int, then Double, then Float, then the exact strings "true" and "false", and
      // otherwise keeps the string. "42" gives 42, "007" gives 7 and "3.5" gives 3.5.
      // "12345678901" overflows Int and becomes a Double, and "True" stays a String.
      return try {
        value.toInt()
      } catch (e: NumberFormatException) {
        try {
          value.toDouble()
        } catch (e: NumberFormatException) {
          try {
            value.toFloat()
          } catch (e: NumberFormatException) {
            when (value) {
              "true" -> true
              "false" -> false
              else -> value
            }
          }
        }
      }
    }

    /**
     * Calculates a delay time based on the message length
     */
    fun calculateDelayTime(chatModel: ChatModel): Long {
      // Debug mode always waits 2000 ms, whatever the content.
      return if (AssistantData.isDebugMode) {
        2000L
      } else when (chatModel.chatViewType) {
        ChatViewType.AssistantBubble -> {
          // Every AssistantBubble model must be an AssistantChatModel, otherwise this cast throws
          // ClassCastException.
          val questionText = (chatModel as AssistantChatModel).content
          // Words are counted by single spaces. Null content counts as 0 and an empty string as 1,
          // and both end at the 2000 ms floor.
          val wordcount = (questionText?.split(" ")?.size ?: 0).toLong()
          // 200 ms per word, clamped to 2000..5000 ms. 8 words give 1600, raised to 2000. 20 words
          // give 4000. 30 words give 6000, capped at 5000.
          val delayTime = wordcount * 200

          if (delayTime < 2000)
            2000
          else if (delayTime > 5000)
            5000
          else
            delayTime
        }
        else -> 2000L
      }
    }

    /**
     * Creates the deeplink {@link String} on the basis of the given {@link Contact}.
     * @return The deeplink as {@link String}
     */
    fun createDeepLink(contact: Contact): String {
      var deepLink = DEEPLINK_BASE +
          "function=" + contact.type +
          "&topic=" + contact.topic +
          "&subtopic=" + contact.subtopic

      // When the phone number is null the parameter is left out entirely rather than sent empty.
      if (contact.relevantPhoneNumber != null) {
        deepLink = deepLink + "&" + "RelevantPhoneNumber" + "=" + contact.relevantPhoneNumber
      }

      return deepLink
    }

    /**
     * Creates the login parameter {@link JSONObject}.
     * @return A configuration {@link JSONObject}
     */
    fun createLoginParamsObject(context: Context, loginParamsHashMap: Map<String, String>?): JSONObject {
      val jsonObject = JSONObject()

      jsonObject.apply {
        // installedApps is written first. A login param named "installedApps" replaces it, and
        // keys like "installedApps.X" are added inside it.
        put("installedApps", getInstalledAppsJSON(context))
      }

      // set provided optional login params as well
      loginParamsHashMap?.let {
        // Entries are applied in map iteration order, and later writes win. A flat "a" written
        // after "a.b" replaces the nested object, while "a.b" written after a flat "a" throws.
        loginParamsHashMap.entries.forEach {
          if (it.key.contains(".")) {
            val keyList = it.key.split(".")
            appendNestedJson(jsonObject, keyList, parseStringToType(it.value))
          } else {
            jsonObject.put(it.key, parseStringToType(it.value))
          }
        }
      }
      return jsonObject
    }

    /**
     * creates the url including the baseUrl, independent of whether present or not.
     * @param media The media to create the url for
     * @return The generated url with the baseUrl present
     */
    fun getMediaUrl(configuration: AssistantConfiguration, media: Media): String {
      // Branch order matters because the YouTube check wins over isValidUrl. A missing base URL
      // becomes an empty prefix rather than an error.
      return when {
        media.isYoutubeLink -> "${configuration.youTubeBaseUrl ?: ""}${media.url}"
        media.isValidUrl -> media.webUrlWithHttpsPrefix
        else -> {
          val base = if (media.isServiceBaseUrl) {
            configuration.downloadServiceBaseUrl ?: ""
          } else {
            configuration.mediaContentBaseUrl ?: ""
          }
          val urlBase = base.removeSuffix("/")
          val urlPath = media.url.removePrefix("/")

          "${urlBase}/${urlPath}"
        }
      }
    }

    /**
     * If the given [media] is marked with `isServiceBaseUrl`, then the configured session cookie (fetched from [context]) gets returned.
     * @param media [Media] to care about
     * @param context [Context] to use for preference read operations
     * @return [List] of cookies used for the session or `null`
     */
    fun getSessionCookiesForMedia(context: Context?, media: Media): List<String>? {
      // provide session cookie only if service url is addressed
      if (media.isServiceBaseUrl) {
        // Null means no cookies are attached. Callers get null both for non-service media and for
        // a null context.
        return context?.let {
          SharedPreferenceManager(it).getCookies().toList().also {
            L.d("Cookies needed for selected Media: $it")
          }
        } ?: run {
          L.e("Cannot add session cookies to media url on null context")
          null
        }
      } else {
        return null
      }
    }

    fun getThumbnailUrl(configuration: AssistantConfiguration, media: Media): String? {
      val imgSrc = media.thumbnail?.imgSrc

      return when {
        // The "http" prefix also covers "https". Any other non-empty value is appended to
        // mediaContentBaseUrl with no slash handling. An empty or missing imgSrc gives null.
        imgSrc != null && imgSrc.startsWith("http") -> imgSrc
        imgSrc != null && imgSrc.isNotEmpty() -> "${configuration.mediaContentBaseUrl ?: ""}${imgSrc}"

        else -> null
      }
    }

    /**
     * Checks if the given list of [Media] contains a teaser card.
     * @param list The [List] to be checked
     * @return `true` if the [List] contains a teaser card otherwise `false`
     */
    fun hasTeaserCard(list: List<Media>): Boolean = list.any { it.isTeaserCard }

    /**
     * Check if the request has content being displayed in the chat
     * @param body The [RequestBody] to be check for useful content
     * @return a [UserChatModel] if the [RequestBody] contains any content, else `null`
     */
    fun hasUserContentForChat(body: RequestBody): UserChatModel? {
      // An option is shown by its identifier. Body types other than these three get no user
      // bubble.
      return when (body) {
        is QuestionRequestBody -> UserChatModel(body.text)
        is OptionRequestBody -> UserChatModel(body.identifier)
        is FeedbackRequestBody -> UserChatModel(body.text)
        else -> null
      }
    }

    /**
     * Removes the duplicate value in the history list to prevent
     * duplicate messages in the UI
     */
    fun removeDuplicatesFromHistory(list: List<ChatModel>?): List<ChatModel> {
      val noDuplicateList = mutableListOf<ChatModel>()
      list?.forEach {
        // A null list yields an empty list. Only consecutive assistant bubbles with equal content
        // collapse, and repeats that are not adjacent stay. [A("hi",o1), A("hi",o2), U,
        // A("hi",o3)] becomes [A("hi",o2), U, A("hi",o3)].
        if (it.chatViewType == ChatViewType.AssistantBubble && noDuplicateList.lastOrNull()?.chatViewType == ChatViewType.AssistantBubble) {
          val lastItem = noDuplicateList.last() as AssistantChatModel
          val item = it as AssistantChatModel
          if (lastItem.content == item.content) {
            // The kept item is the same object as in the input list, so the caller's list also
            // sees the newer options.
            lastItem.options = item.options
          } else {
            noDuplicateList.add(it)
          }
        } else {
          noDuplicateList.add(it)
        }
      }
      return noDuplicateList.toList()
    }

    /**
     * Normally the [AssistantChatModel] for live chat is not needed.
     * Here we change the state in the UI.
     *
     * @param state The state of the newly requested state
     * @return If a [ChatModel] is required this method will return it else null
     */
    fun createLiveChatElementFor(state: ChatStates, data: Data?): ChatModel? {
      when (state) {
        ChatStates.Ended -> return ChatStageChangedModel("Live Chat wurde beendet", AssistantData.liveChatCorrespondingInput, state.iconResource, data)
        ChatStates.Started -> {
          data?.options?.firstOrNull()?.let {
            // Stored here so that later Ended, AgentJoined and AgentLeft models reuse it; if
            // Started has not run, they get whatever value was stored before. Started without a
            // first option falls through to the error log and returns null.
            AssistantData.liveChatCorrespondingInput = it.correspondingInput
            return ChatStageChangedModel(it.content, it.correspondingInput, state.iconResource, data)
          }
        }
        ChatStates.AgentJoined -> return ChatStageChangedModel("Sie chatten jetzt mit ${data?.agentName}", AssistantData.liveChatCorrespondingInput, state.iconResource, data)
        ChatStates.AgentLeft -> return ChatStageChangedModel("${data?.agentName} hat den Chat verlassen", AssistantData.liveChatCorrespondingInput, state.iconResource, data)
        // Waiting with null data returns null without reaching the error log.
        ChatStates.Waiting -> return data?.let {
          WaitingChatModel(it)
        }
        // other states need no UI element
        else -> {
        }
      }
      L.e("No UI created for live state change")
      return null
    }

    /**
     * Creates the loading animation [AssistantChatModel] for the assi chat
     */
    fun createLoadingBubble(): AssistantChatModel = AssistantChatModel("", isLoader = true)

    /**
     * Returns true if the [Data] class has a state with `Ended, Started or AgentJoined`.
     * If true, then the [WaitingChatModel] should be removed from the chat list
     */
    fun shouldRemoveWaitingCardInLiveChat(data: Data?): Boolean =
      data?.state == ChatStates.AgentJoined.id || data?.state == ChatStates.Started.id || data?.state == ChatStates.Ended.id
  }
}
