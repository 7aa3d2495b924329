/*
 * Holds shared debug state and canned content for a debug menu: switches for detailed logging, a
 * growing HTML start message, rotating sample texts, and methods that build mock media, contact
 * and chat-bubble models. A scripted live chat is kept as a template list.
 * prepareMockedLiveChatData copies each entry, with its animation flag reset, into a working list,
 * and createMockedLiveChatContent then hands out one entry per call until it returns null at the
 * end. So prepareMockedLiveChatData must run before the first createMockedLiveChatContent call,
 * and again to replay the script. All state lives in one object shared across the process, and
 * nothing here synchronizes access to it.
 */
package de.meldalio.digitalerassistent.android.debug

import android.os.Build
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Contact
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Data
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Media
import de.meldalio.digitalerassistent.android.api.assi.model.v3.MediaType
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Paragraph
import de.meldalio.digitalerassistent.android.main.adapter.model.AssistantChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.BottomSheetButtonModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatErrorChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStageChangedModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStates
import de.meldalio.digitalerassistent.android.main.adapter.model.ContactListChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.LiveChatSystemInfoChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.MediaListChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.WaitingChatModel
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.SystemUtils

/**
 * Being a Kotlin object, it has a single instance whose property initializers run top to bottom on
 * first access. That is why systemInfo is already set when bottomList reads it. It is also why the
 * counters and the working list exist before mockedLiveChat is built.
 */
object DebugData {

    /**
     * Only read in the "System Info" entry of bottomList, where it is appended after systemInfo.
     */
    private const val targetVersionWebApi = "3.3.29"
    /**
     * Starts as true and is reached from outside only through the getter and setter pair below,
     * not as a public property.
     */
    private var detailedLogAdapterEnabled = true
    /**
     * Public mutable flag, false by default; nothing in this object reads it.
     */
    var detailedLogStickyHeadersEnabled = false

    /**
     * Plain read of the private flag with no side effects.
     */
    fun getDetailedLogAdapterEnabled(): Boolean {
        return detailedLogAdapterEnabled
    }

    /**
     * Overwrites the flag unconditionally, so setting the same value twice has no further effect.
     */
    fun setDetailedLogAdapterEnabled(aNewEnabledState: Boolean) {
        detailedLogAdapterEnabled = aNewEnabledState
    }

    /**
     * HTML markup that grows with every addDebugInfoToStartLog call. Nothing in this object resets
     * it, so entries pile up for the life of the process.
     */
    var debugStartInfo =
        "<b>Debug options</b> can be accessed with <b>long press on send button</b>"

    /**
     * Appends the text behind a "<br/>" so each addition shows as its own line when rendered as
     * HTML. For example, one call with "x" makes the string end in "send button</b><br/>x". The
     * same text also goes to the debug log through L.d.
     */
    fun addDebugInfoToStartLog(info: String) {
        debugStartInfo += "<br/>" + info
        L.d(info)
    }

    /**
     * Rebuilds the working list from the mockedLiveChat template in template order. Each entry
     * goes through copy() and gets wasAnimated set to false before it is added. Calling this again
     * mid-script restarts the sequence from its first entry.
     */
    fun prepareMockedLiveChatData() {
        // The counter is reset together with the list so the next createMockedLiveChatContent call
        // returns the first script entry rather than continuing from an old position.
        liveChatMockCounter = 0
        liveChatMockList.clear()

        // copy() is called on the concrete type that each is-branch smart-casts to, which is why
        // the five identical branches are written out per type. Any other ChatModel type is only
        // logged as an error and skipped, so a new model type added to the script must also get a
        // branch here or it silently drops out of the replay.
        mockedLiveChat.forEach {
            when (it) {
                is AssistantChatModel -> {
                    // Inside apply, this refers to the copy, so the flag change and the add both
                    // act on the copy and not on the template entry.
                    it.copy()
                        .apply {
                            wasAnimated = false
                            liveChatMockList.add(this)
                        }
                }

                is LiveChatSystemInfoChatModel -> {
                    it.copy()
                        .apply {
                            wasAnimated = false
                            liveChatMockList.add(this)
                        }
                }

                is ChatStageChangedModel -> {
                    it.copy()
                        .apply {
                            wasAnimated = false
                            liveChatMockList.add(this)
                        }
                }

                is WaitingChatModel -> {
                    it.copy()
                        .apply {
                            wasAnimated = false
                            liveChatMockList.add(this)
                        }
                }

                is ChatErrorChatModel -> {
                    it.copy()
                        .apply {
                            wasAnimated = false
                            liveChatMockList.add(this)
                        }
                }

                else -> L.e("Debug: Invalid type found for mocked live chat test")
            }

        }
    }

    /**
     * Index of the next working-list entry to hand out; advanced only by
     * createMockedLiveChatContent and reset only by prepareMockedLiveChatData.
     */
    private var liveChatMockCounter: Int = 0
    /**
     * Empty until prepareMockedLiveChatData fills it, so createMockedLiveChatContent returns null
     * if called before preparation.
     */
    private var liveChatMockList = mutableListOf<ChatModel>()

    /**
     * Returns the entry at the counter and then advances the counter through also, so the first
     * call after preparation yields index 0. Past the last entry, the index access throws, and
     * null is returned to mark the end of the script.
     */
    fun createMockedLiveChatContent(): ChatModel? {
        return try {
            // also runs only after a successful read, so a failed read leaves the counter
            // unchanged at the list size.
            liveChatMockList[liveChatMockCounter].also { liveChatMockCounter++ }
        } catch (exception: IndexOutOfBoundsException) {
            // Because the counter is not advanced here, every further call keeps returning null
            // until the list is prepared again.
            null
        }
    }

    /**
     * Starts at -1 so the first getDebugText call increments it to 0 and returns the first text.
     */
    private var debugTextCounter: Int = -1
    private val debugTextList = listOf(
        "Llorem ipsum",
        "The quick fox jumps over the lazy dog",
        "At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet."
    )

    /**
     * Cycles through the three texts in order. The counter is incremented before use, and rem by
     * the list size wraps it, so calls one to four read indices 0, 1, 2 and then 0 again.
     */
    fun getDebugText(): String {
        debugTextCounter++
        return debugTextList[debugTextCounter.rem(debugTextList.size)]
    }

    /**
     * Builds a fresh list of four fixed assistant bubbles on every call; there is no shared state,
     * so callers may keep or change the result.
     */
    fun getDebugListOfChatContent(): List<AssistantChatModel> {
        return listOf(
            AssistantChatModel("1st test bubble"),
            AssistantChatModel("SECOND follwing"),
            AssistantChatModel("3rd is there next to the square"),
            AssistantChatModel("4th force")
        )
    }

    /**
     * Creates one Media per MediaType constant, in declaration order. Each uses that constant's
     * parameter, the same placeholder link, the next rotating debug text and the fixed string
     * "content".
     */
    fun getMockedMediaCardList(): MediaListChatModel {
        val list: ArrayList<Media> = arrayListOf()
        // Each media entry calls getDebugText once, so one call advances the shared text counter
        // by the number of MediaType constants, and later text calls continue from there.
        MediaType.values().forEach {
            list.add(
                Media(
                    it.parameter,
                    "http://www.provider.example?thisIsADebugLink",
                    getDebugText(),
                    "content"
                )
            )
        }
        // The list is wrapped as a single chat model, so the whole set of media cards is added to
        // the chat as one entry.
        return MediaListChatModel(list)
    }

    /**
     * Builds four contacts whose first field is main, chat, hotline and UNSUPPORTED. The chat
     * contact has a much longer description than the others. The other three fields are fixed
     * strings repeated across all entries.
     */
    fun getMockedContactCardList(): ChatModel {
        return ContactListChatModel(
            listOf(
                Contact(
                    "main",
                    "ContactType: Main",
                    "The quick brown fox jumps over the lazy dog",
                    "some topic",
                    "some sup topic"
                ),
                Contact(
                    "chat",
                    "ContactType: chat",
                    "Zu lange description: Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua.",
                    "some topic",
                    "some sup topic"
                ),
                Contact(
                    "hotline",
                    "ContactType: hotline",
                    "At vero eos et accusam et justo duo dolores et ea rebum.",
                    "some topic",
                    "some sup topic"
                ),
                Contact(
                    "UNSUPPORTED",
                    "ContactType: UNSUPPORTED",
                    "The quick brown fox jumps over the lazy dog",
                    "some topic",
                    "some sup topic"
                )
            )
        )
    }

    /**
     * Evaluated once when the object initializes, joining a fixed version text with the OS version
     * from SystemUtils and the device model and manufacturer from Build. It is later reused inside
     * bottomList.
     */
    val systemInfo =
        """v1.6.10 (54) on SDK: ${SystemUtils.androidOsVersion} @ ${Build.MODEL} (${Build.MANUFACTURER})""".trimIndent()

    /**
     * Passed as the second argument of every ChatStageChangedModel in the script and as the
     * correspondingInput of the waiting card's only option. Being const, it can be read by any
     * initializer regardless of declaration order.
     */
    const val stopMockedLiveChatCommand = "stopMockedLiveChat"

    // Entries of the debug bottom sheet; "SECTION" entries are headers
    val bottomList: List<BottomSheetButtonModel> = listOf(
        BottomSheetButtonModel("Debug Options", "SECTION", null, true),
        BottomSheetButtonModel(
            "Close Assistant",
            "CLOSE"
        ),
        BottomSheetButtonModel(
            "Show Configuration",
            "LOG_CONFIG"
        ),
        BottomSheetButtonModel(
            "Show X-CLAIMS-JWS Token",
            "LOG_X-CLAIMS-JWS"
        ),
        BottomSheetButtonModel(
            "Show Session ID",
            "LOG_SESSION_ID"
        ),
        BottomSheetButtonModel(
            "Remove debug logs from current chat",
            "REMOVE_DEV_INFOS"
        ),
        BottomSheetButtonModel(
            "System Info",
            "SECTION",
            systemInfo + "<br/>SDK build against Web API v$targetVersionWebApi"
        ),
        BottomSheetButtonModel("Chatbot", "SECTION", null, true),
        BottomSheetButtonModel(
            "Quick jump to VideoCard",
            "__showoutput 781",
            "Tiggers __showoutput 781. Do not use in live chat!"
        ),
        BottomSheetButtonModel(
            "Quick jump to WaitingCard",
            "__showoutput 01_100_50",
            "Tiggers __showoutput 01_100_50. Do not use in live chat!"
        ),
        BottomSheetButtonModel("Live Chat", "SECTION", null, true),
        BottomSheetButtonModel(
            "Start backend live chat",
            "Ich möchte chatten",
            "This is a limited mocked live session. After agent joined, you can send one question, afterwards chat will be ended. Sending messages before that will force server error."
        ),
        BottomSheetButtonModel(
            "Start mocked offline chat",
            "START_LIVE_CHAT_MOCK",
            "This is an mocked live chat to simulate chat behaviour, elements and animations."
        ),
        BottomSheetButtonModel("Trigger Commands", "SECTION", null, true),
        BottomSheetButtonModel(
            "commandWebtrekkTag",
            "TRIGGER_WEBTREKK"
        ),
        BottomSheetButtonModel(
            "commandCloseSession with resolution",
            "TRIGGER_CLOSE_SESSION",
            "Will <b>end chat session</b> status=success, resolution=given"
        ),
        BottomSheetButtonModel(
            "commandCloseSession without resolution",
            "TRIGGER_CLOSE_SESSION2",
            "Will <b>end chat session</b> status=success, resolution=notGiven"
        ),
        BottomSheetButtonModel("Trigger Callbacks", "SECTION", null, true),
        BottomSheetButtonModel(
            "onDigitalAssistantClose()",
            "CALLBACK_close"
        ),
        BottomSheetButtonModel(
            "onOpenMediaUrl(url: String, type: String, headerCookies: List<String>)",
            "CALLBACK_media",
            "Will be called with <b>current session cookies</b>"
        ),
        BottomSheetButtonModel(
            "onOpenAppComponent(deeplink: String)",
            "CALLBACK_appCommand",
            "With <b>tsa deep link</b>"
        ),
        BottomSheetButtonModel(
            "onReturnCommand(DiasReturnCommandModel)",
            "CALLBACK_returnSuc",
            "With <b>given solution</b> (success)"
        ),
        BottomSheetButtonModel(
            "onReturnCommand(DiasReturnCommandModel)",
            "CALLBACK_returnError",
            "<b>Without</b> solution (failure)"
        ),
        BottomSheetButtonModel(
            "onError(errorCode: Int, errorMessage: String)",
            "CALLBACK_error",
            "Informs about errors handled within DIAS"
        ),
        BottomSheetButtonModel(
            "onTrackingEvent(pixel: String)",
            "CALLBACK_track"
        ),
        BottomSheetButtonModel("Add UI Elements", "SECTION", null, true),
        BottomSheetButtonModel(
            "Assistant Bubble",
            "SHOW_ASSI_BUBBLE"
        ),
        BottomSheetButtonModel(
            "Chat Error View (No network)",
            "SHOW_ERROR"
        ),
        BottomSheetButtonModel(
            "Chat State View",
            "SHOW_CHAT_STATE"
        ),
        BottomSheetButtonModel(
            "Feedback View",
            "SHOW_FEEDBACK"
        ),
        BottomSheetButtonModel(
            "List of Media Cards",
            "SHOW_MEDIACARD"
        ),
        BottomSheetButtonModel(
            "List of Contact Cards",
            "SHOW_CONTACTCARD"
        ),
        BottomSheetButtonModel(
            "NPS Rating",
            "SHOW_NPS"
        ),
        BottomSheetButtonModel(
            "Star Rating",
            "SHOW_STAR"
        ),
        BottomSheetButtonModel(
            "Select Dialog",
            "SHOW_SELECT"
        ),
        BottomSheetButtonModel(
            "User Bubble",
            "SHOW_USER_BUBBLE",
            "Input is <b>not</b> send to backend"
        ),
        BottomSheetButtonModel(
            "Waiting Card",
            "SHOW_WAITING"
        ),
        BottomSheetButtonModel("Notification", "SECTION", null, true),
        BottomSheetButtonModel(
            "Show Notification for Live Chat in Background",
            "SHOW_NOTIFICATION",
            "Is shown, if assistant goes to background during (mocked) live chat. Notification will bring app to foreground on click."
        ),
        BottomSheetButtonModel(
            "Remove Notification for Live Chat in Background",
            "REMOVE_NOTIFICATION"
        ),
        BottomSheetButtonModel("Error Handling, Logger API", "SECTION", null, true),
        BottomSheetButtonModel(
            "Force server error",
            "__showoutput KILL_SESSION",
            "Sending this twice should abort server session [Logger Test]"
        ),
        BottomSheetButtonModel(
            "Simulate ui for response.status != 200",
            "ERROR_401"
        ),
        BottomSheetButtonModel(
            "Send debug log to Logger API",
            "SEND_LOG"
        )
    )

    /**
     * Template for the mocked live chat, replayed in this order after prepareMockedLiveChatData
     * copies it. It opens with a waiting card and a system info entry, then runs two agent
     * sessions. Each session opens and closes with a ChatStageChangedModel whose Data carries
     * ChatStates.AgentJoined.id or ChatStates.AgentLeft.id as its fourteenth positional argument
     * and false as its sixteenth. Typing placeholders, entries with empty text and isLoading true,
     * sit between agent messages. Only the five types handled in prepareMockedLiveChatData are
     * used.
     */
    private val mockedLiveChat: List<ChatModel> = listOf(
        getMockedWaitingLiveChatCard(),

        LiveChatSystemInfoChatModel(
            "Dies ist ein gemockter Chat um das UI Verhalten zu demonstrieren. Der Test kann jederzeit beendet werden und dauert ca. 2min."
        ),
        ChatStageChangedModel(
            "Klaus Bärbel betritt den Raum",
            stopMockedLiveChatCommand,
            0,
            Data(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ChatStates.AgentJoined.id,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        ),
        AssistantChatModel(
            "",
            by = "Klaus Bärbel",
            source = "agent",
            isLoading = true,
            isAgentTyping = true
        ),
        AssistantChatModel(
            "Hallo Tester. Meine <b>Online Anzeige</b> stimmt nicht!\n                |<br/><br/>HTML-Test für <i>kursiv</i>, <b>fett</b> und <u>unterstrichen</u>.\n                |<br/><br/>Und ein {{link}}, sowie Links innerhalb des Textes www.provider.example und https://portal.provider.example/".trimMargin(),
            listOf(
                Media(
                    "PDF",
                    "http://www.provider.example?TestlinkPlatzhalter",
                    "Testlink der Web API"
                )
            ),
            by = "Klaus Bärbel",
            source = "agent"
        ),
        AssistantChatModel(
            "Es ist möglich, dass meine Nachrichten ohne typing Bubble erscheinen.",
            by = "Klaus Bärbel",
            source = "agent"
        ),
        AssistantChatModel(
            "",
            by = "Klaus Bärbel",
            source = "agent",
            isLoading = true,
            isAgentTyping = true
        ),
        AssistantChatModel(
            "Es kann auch sein, dass ich starte zu tippen, und dann wieder aufhöre. Das passiert jetzt.",
            by = "Klaus Bärbel",
            source = "agent"
        ),
        AssistantChatModel(
            "",
            by = "Klaus Bärbel",
            source = "agent",
            isLoading = true,
            isAgentTyping = true
        ),
        AssistantChatModel(
            "",
            by = "Klaus Bärbel",
            source = "agent",
            isLoading = true,
            isAgentTyping = false
        ),

        ChatStageChangedModel(
            "Klaus Bärbel verlässt den Chat",
            stopMockedLiveChatCommand,
            0,
            Data(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ChatStates.AgentLeft.id,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        ),
        LiveChatSystemInfoChatModel("Bitte beachten: Es ist normal, dass der Online-Status der gemockten Agenten NICHT stimmt. Der nächste Agent wird aber kurzzeitig online sein."),
        ChatStageChangedModel(
            "Bärbel von Klaus betritt den Chat",
            stopMockedLiveChatCommand,
            0,
            Data(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ChatStates.AgentJoined.id,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        ),
        AssistantChatModel(
            "Ich werde dir jetzt Zeit geben, damit du mehrere Nachrichten schreiben kannst.",
            by = "Bärbel von Klaus",
            source = "agent"
        ),
        AssistantChatModel(
            "",
            by = "Bärbel von Klaus",
            source = "agent",
            isLoading = true,
            isAgentTyping = true
        ),
        AssistantChatModel(
            "",
            by = "Bärbel von Klaus",
            source = "agent",
            isLoading = true,
            isAgentTyping = true
        ),
        AssistantChatModel(
            "",
            by = "Bärbel von Klaus",
            source = "agent",
            isLoading = true,
            isAgentTyping = true
        ),
        AssistantChatModel(
            "",
            by = "Bärbel von Klaus",
            source = "agent",
            isLoading = true,
            isAgentTyping = true
        ),
        AssistantChatModel(
            "",
            by = "Bärbel von Klaus",
            source = "agent",
            isLoading = true,
            isAgentTyping = true
        ),
        AssistantChatModel(
            "",
            by = "Bärbel von Klaus",
            source = "agent",
            isLoading = true,
            isAgentTyping = true
        ),
        AssistantChatModel(
            "Toll. Ganz, ganz toll! Darauf muss ich erstmal Mittagspause machen. Wiedersehen!",
            by = "Bärbel von Klaus",
            source = "agent"
        ),
        ChatStageChangedModel(
            "Bärbel von Klaus verlässt den Chat",
            stopMockedLiveChatCommand,
            0,
            Data(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ChatStates.AgentLeft.id,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        )
    )

    /**
     * Returns a new waiting card on each call, with a headline, two paragraphs and one option
     * whose input is stopMockedLiveChatCommand. The mockedLiveChat initializer uses it as the
     * script's first entry.
     */
    fun getMockedWaitingLiveChatCard(): WaitingChatModel {
        return WaitingChatModel(
            Data(
                listOf(
                    Paragraph("Sie haben jetzt einen Leitungs-Reset ausgelöst. Der Vorgang kann einige Minuten dauern!"),
                    Paragraph("Die Internetverbindung wird in Kürze für eine gewisse Zeit unterbrochen sein und sollte dann wieder automatisch hergestellt werden.")
                ),
                headlineText = "Bitte einen Moment Geduld",
                options = listOf(
                    Option(
                        "Abbrechen",
                        correspondingInput = stopMockedLiveChatCommand
                    )
                )
            )
        )
    }
}
