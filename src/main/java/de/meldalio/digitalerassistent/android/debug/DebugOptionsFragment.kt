/*
 * Shows a bottom sheet of developer shortcuts that add sample chat content, change debug state,
 * show or clear session tokens, and send commands to the hosting chat screen. onViewCreated binds
 * each horizontal option strip to a fixed list of Option entries, and each entry's
 * correspondingInput holds the name of an Options constant. A tap goes to onOptionSelected, which
 * matches that string, runs the action and then dismisses the sheet. Most actions call back into
 * diasCallback, the hosting MainFragment, so the sheet only triggers work that the host carries
 * out. The lateinit fields must be assigned before the view is created, because both methods read
 * them.
 */
package de.meldalio.digitalerassistent.android.debug

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.AssistantErrorType
import de.meldalio.digitalerassistent.android.api.assi.model.AssistantError
import de.meldalio.digitalerassistent.android.api.assi.model.request.QuestionRequestBody
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Contact
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option
import de.meldalio.digitalerassistent.android.api.config.model.UserSession
import de.meldalio.digitalerassistent.android.api.cvi.model.SaveAgreement
import de.meldalio.digitalerassistent.android.api.logger.LoggerManager
import de.meldalio.digitalerassistent.android.api.logger.model.LogType
import de.meldalio.digitalerassistent.android.lib.model.DiasReturnCommandModel
import de.meldalio.digitalerassistent.android.main.MainFragment
import de.meldalio.digitalerassistent.android.main.adapter.AssistantAdapter
import de.meldalio.digitalerassistent.android.main.adapter.model.FeedbackChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.NPSRatingChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.StarRateChatModel
import de.meldalio.digitalerassistent.android.main.manager.AssistantManager
import de.meldalio.digitalerassistent.android.main.ui.LoadingErrorScreen
import de.meldalio.digitalerassistent.android.main.ui.MessageContainerView
import de.meldalio.digitalerassistent.android.main.ui.SelectOptionsHorizontalScrollView
import de.meldalio.digitalerassistent.android.main.voicification.CVIManager
import de.meldalio.digitalerassistent.android.utils.Connectivity
import de.meldalio.digitalerassistent.android.utils.hide
import de.meldalio.digitalerassistent.android.utils.show
import de.meldalio.digitalerassistent.android.utils.L

import kotlin.concurrent.thread

class DebugOptionsFragment : BottomSheetDialogFragment() {

    /**
     * These constants are never passed as enum values. Only their name strings travel, in
     * Option.correspondingInput, and onOptionSelected compares against the same names. Renaming a
     * constant therefore changes the key on both sides at once. An Option whose string matches no
     * constant falls to the else branch, which only logs it.
     */
    enum class Options {
        AllUiElementsRedesign,
        NetworkType,

        StarRating,
        NpsRating,
        Feedback,
        Contacts,
        WaitingCard,

        AllTeaserCards,
        Teaser1,
        TeaserCardsLongText,
        TeaserCardsShortText,

        MediaCardsAll,
        MediaTeaserMix,
        ToggleCallToActionButton,

        MediaCard1,
        MediaCards3LongText,
        MediaCards3ShortText,

        QuickReplies3,
        QuickReplies5,
        QuickOutputIds,

        ShowMessage,
        HideMessage,
        ShowAllMessage,

        ShowLoadingScreen,
        ShowErrorScreen,

        ShowConfig,
        ShowSessionId,

        StartMockedLiveChat,
        StartLiveChat,

        ShowLoginToken,
        ResetLoginToken,

        ShowCVIToken,
        ResetCVIToken,

        LegalConsentDialog,
        LegalConsentHasAccepted,
        LegalConsentRevoke,
        LegalUserInfo,

        CommandOpenApp,
        CommandReturnSuccess,
        CommandReturnError,
        CommandWebtrek,

        SendLog,
        Simulate404UiError
    }

    /**
     * The host that receives nearly every action. It must be assigned before any option is picked;
     * reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var diasCallback: MainFragment
    lateinit var assistantManager: AssistantManager
    /**
     * onViewCreated reads voiceFeatureAvailable from this field, so it must be set before the
     * sheet's view is created, not just before a tap.
     */
    lateinit var userSession: UserSession
    /**
     * May stay null. In that case each legal-consent branch still starts its thread, but the
     * safe-call chain stops and no callback, chat item or error is produced.
     */
    var cviManager: CVIManager? = null
    /**
     * Used only by AllUiElementsRedesign and ToggleCallToActionButton, which change the adapter's
     * rows directly instead of going through diasCallback.
     */
    lateinit var assistantAdapter: AssistantAdapter

    /**
     * Dispatches on the option's string key. dismiss() at the end runs after every branch, unknown
     * keys included. It also runs while a started thread or a delayed Handler runnable is still
     * pending. Those later callbacks reach diasCallback and userSession through this fragment's
     * fields, not through the sheet's view.
     */
    private fun onOptionSelected(option: Option) {
        when (option.correspondingInput) {
            // getLegal runs on a new background thread. On success the result is handed to the
            // host's consent dialog; on failure the formatted error appears as a debug chat item.
            Options.LegalConsentDialog.name -> thread {
                cviManager?.cviService?.getLegal(
                    { legal ->
                        diasCallback.showAcceptLegalDialog(legal)
                    },
                    { error ->
                        diasCallback.addChatElementAnimated(
                            DebugInfoChatModel(error.formattedMessage())
                        )
                    }
                )
            }
            // Asks whether the agreement with key "dsa-voice" is accepted and prints the returned
            // value after a bold label.
            Options.LegalConsentHasAccepted.name -> thread {
                cviManager?.cviService?.hasAgreedLegal(
                    "dsa-voice",
                    { hasAccepted ->
                        diasCallback.addChatElementAnimated(
                            DebugInfoChatModel("<b>dsa-voice TnC:</b> $hasAccepted)")
                        )
                    },
                    { error ->
                        diasCallback.addChatElementAnimated(
                            DebugInfoChatModel(error.formattedMessage())
                        )
                    }
                )
            }
            // Builds a one-entry agreement list that pairs false with "dsa-voice" and sends it
            // through updateLegalAgreements on a background thread.
            Options.LegalConsentRevoke.name -> {
                // The list is built on the calling thread before the thread starts; the thread's
                // lambda captures it.
                val agreements = ArrayList<SaveAgreement>()
                agreements.add(SaveAgreement(false, "dsa-voice"))
                thread {
                    cviManager?.cviService?.updateLegalAgreements(
                        agreements,
                        {
                            // The local flag is cleared only in the success callback, after the
                            // chat notice is posted. On failure setHasAcceptedVoiceLegal is never
                            // called, so the locally stored consent stays as it was.
                            diasCallback.addChatElementAnimated(DebugInfoChatModel("<b>Local Terms & Condition data removed</b>"))
                            userSession.setHasAcceptedVoiceLegal(false)
                        },
                        { error ->
                            diasCallback.addChatElementAnimated(
                                DebugInfoChatModel(error.formattedMessage())
                            )
                        }
                    )
                }
            }
            // Renders name, email, id and anonymizedId of the returned user info into one HTML
            // line, using br tags as line breaks.
            Options.LegalUserInfo.name -> thread {
                cviManager?.cviService?.userInfo(
                    { userInfo ->
                        diasCallback.addChatElementAnimated(
                            DebugInfoChatModel(
                                "<b>User info:</b> ${userInfo.name}, ${userInfo.email}<br/>id: ${userInfo.id}<br/>anonymizedId: ${userInfo.anonymizedId}, "
                            )
                        )
                    },
                    { error ->
                        diasCallback.addChatElementAnimated(
                            DebugInfoChatModel(error.formattedMessage())
                        )
                    }
                )
            }
            // First hands the whole sample list to restoreChatHistory. Then it appends the
            // output-id quick replies with animation, so the replies arrive after the restored
            // items.
            Options.AllUiElementsRedesign.name -> {
                assistantAdapter.restoreChatHistory(DebugData.listOfAllUiElements)
                diasCallback.addChatElementAnimated(DebugData.outputIdsToOptionList())
            }
            Options.NetworkType.name -> {
                // requireContext throws IllegalStateException if the sheet is no longer attached.
                // Here it is read synchronously during the tap, while the sheet is still showing.
                val connectivityInfo = Connectivity.getInfo(requireContext())
                diasCallback.addChatElementAnimated(
                    DebugInfoChatModel("<b>Connectivity</b> $connectivityInfo")
                )
            }
            Options.AllTeaserCards.name -> diasCallback.addChatElementAnimated(DebugData.teaserCardList)
            Options.Teaser1.name -> diasCallback.addChatElementAnimated(DebugData.oneTeaserCard)
            Options.TeaserCardsLongText.name -> diasCallback.addChatElementAnimated(DebugData.teaserCardListLongText)
            Options.TeaserCardsShortText.name -> diasCallback.addChatElementAnimated(DebugData.teaserCardListShortText)
            Options.MediaCardsAll.name -> {
                diasCallback.addChatElementAnimated(DebugData.allMediaCardTypes)
            }
            Options.MediaTeaserMix.name -> diasCallback.addChatElementAnimated(DebugData.teaserMediaMix)
            // Flips a flag that lives in DebugData rather than in this fragment, so it persists
            // across openings of the sheet.
            Options.ToggleCallToActionButton.name -> {
                DebugData.showCallToActionButtonForMediaCards =
                    !DebugData.showCallToActionButtonForMediaCards
                // Forces the adapter to rebind every row. Media cards already on screen then pick
                // up the new flag; without this call only cards bound later would show the change.
                assistantAdapter.notifyDataSetChanged()
            }
            Options.MediaCard1.name -> diasCallback.addChatElementAnimated(DebugData.get1MediaCard())
            Options.MediaCards3LongText.name -> diasCallback.addChatElementAnimated(DebugData.get3MediaCardLongText())
            Options.MediaCards3ShortText.name -> diasCallback.addChatElementAnimated(DebugData.get3MediaCardShortText())
            Options.Contacts.name -> diasCallback.addChatElementAnimated(DebugData.mockedContactCardList)
            Options.Feedback.name -> diasCallback.addChatElementAnimated(FeedbackChatModel())
            Options.NpsRating.name -> diasCallback.addChatElementAnimated(NPSRatingChatModel())
            // The title comes from string resources, which is why this branch needs a context.
            Options.StarRating.name -> {
                val description = requireContext().getString(R.string.dias_rating_title)
                diasCallback.addChatElementAnimated(StarRateChatModel(description))
            }
            Options.WaitingCard.name -> diasCallback.addChatElementAnimated(DebugData.mockedWaitingLiveChatCard)
            // Passes both the context and the host to DebugData, which shows the quick jumps
            // itself; nothing is added here directly.
            Options.QuickOutputIds.name -> DebugData.showChatQuickJumps(
                requireContext(),
                diasCallback
            )
            Options.QuickReplies3.name -> diasCallback.addChatElementAnimated(DebugData.quickReplies)
            // Uses the same outputIdsToOptionList source that AllUiElementsRedesign appends.
            Options.QuickReplies5.name -> diasCallback.addChatElementAnimated(DebugData.outputIdsToOptionList())
            Options.ShowMessage.name -> {
                // The no-argument Handler binds to the looper of the calling thread, here the UI
                // thread. dismiss() runs immediately, so the message appears 2000 ms after the
                // sheet has closed.
                Handler().postDelayed(
                    {
                        // random() picks one MessageType constant on each run. Repeated taps may
                        // show the same type.
                        diasCallback.showMessage(MessageContainerView.MessageType.values().random())
                    }, 2000
                )
            }
            Options.HideMessage.name -> diasCallback.hideMessage(null)
            Options.ShowAllMessage.name -> {
                Handler().postDelayed(
                    {
                        // Shows every MessageType in declaration order from one delayed runnable,
                        // so all calls happen back to back.
                        MessageContainerView.MessageType.values().forEach {
                            diasCallback.showMessage(it)
                        }
                    }, 2000
                )
            }
            // Shows the loading state at once. After 3000 ms it hides the screen again.
            Options.ShowLoadingScreen.name -> {
                val loadingErrorScreen = diasCallback
                    .requireView()
                    .findViewById<LoadingErrorScreen>(R.id.loadingErrorScreen)
                loadingErrorScreen.showLoadingState()
                Handler().postDelayed({
                    try {
                        // The view is looked up again instead of reusing the outer reference.
                        // requireView throws once the host's view is destroyed, and the catch
                        // turns that case into a warning log instead of a crash.
                        val loadingErrorScreen = diasCallback
                            .requireView()
                            .findViewById<LoadingErrorScreen>(R.id.loadingErrorScreen)
                        loadingErrorScreen.hide()
                    } catch (e: Exception) {
                        L.w("Dismissed debug update for loading screen")
                    }
                }, 3000)
            }
            // Puts the full-screen error state up with fixed demo texts and leaves it until one of
            // its two actions is tapped.
            Options.ShowErrorScreen.name -> {
                val loadingErrorScreen = diasCallback
                    .requireView()
                    .findViewById<LoadingErrorScreen>(R.id.loadingErrorScreen)
                loadingErrorScreen.showErrorState(
                    "Full Screen Error",
                    "Wird angezeigt, wenn beim Start des Digitalen Assistenten ein Fehler passiert, z.B. keine Netzwerkverbindung"
                )
                // Both click actions only hide the screen, looking it up at click time. Either
                // button therefore closes the demo, and nothing is retried.
                loadingErrorScreen.setOnClickActions(
                    {
                        val localScreen = diasCallback
                            .requireView()
                            .findViewById<LoadingErrorScreen>(R.id.loadingErrorScreen)
                        localScreen.hide()
                    }, {
                        val localScreen = diasCallback
                            .requireView()
                            .findViewById<LoadingErrorScreen>(R.id.loadingErrorScreen)
                        localScreen.hide()
                    }
                )
            }
            // Dumps the host's configuration through toString as a single debug chat item.
            Options.ShowConfig.name -> diasCallback.addChatElementAnimated(
                DebugInfoChatModel(diasCallback.configuration.toString())
            )
            // A null session id is replaced by a bold notice; an empty id would be printed as it
            // is.
            Options.ShowSessionId.name -> diasCallback.addChatElementAnimated(
                DebugInfoChatModel(
                    userSession.sessionId ?: "<b>Session id not found</b>"
                )
            )
            Options.StartMockedLiveChat.name -> {
                assistantManager.startMockedLiveChat()
            }
            Options.StartLiveChat.name -> {
                // Sends a fixed German question as if the user had typed it. Whether a live chat
                // starts depends on how the assistant answers.
                diasCallback.sendMessageToTextChat(
                    QuestionRequestBody("Ich möchte chatten")
                )
            }
            Options.ShowLoginToken.name -> {
                // The whole if/else-if/else chain is the right operand of the plus. The token is
                // printed when hasJWT() is true; otherwise the text reports a reset if
                // isJWTReset(), and otherwise it says "not set".
                diasCallback.addChatElementAnimated(
                    DebugInfoChatModel(
                        "<b>IDM Token </b> " +
                            if (userSession.hasJWT()) userSession.idmAccessToken
                            else if (userSession.isJWTReset()) "has been reset after start"
                            else "not set"
                    )
                )
            }
            Options.ShowCVIToken.name -> {
                diasCallback.addChatElementAnimated(
                    DebugInfoChatModel(
                        "<b>CVI Token </b> " + (userSession.cviToken ?: "not set")
                    )
                )
            }
            Options.ResetCVIToken.name -> {
                // Assigns an empty string rather than null and posts no confirmation, unlike
                // ResetLoginToken below.
                userSession.cviToken = ""
            }
            Options.ResetLoginToken.name -> {
                // Assigns an empty string to the token; the following chat item confirms the
                // change.
                userSession.idmAccessToken = ""
                diasCallback.addChatElementAnimated(
                    DebugInfoChatModel("<b>IDM Token</b> deleted")
                )
            }
            // callback is nullable. If the host has none, the safe call skips the event and the
            // sheet still closes.
            Options.CommandWebtrek.name -> diasCallback.callback?.onTrackingEvent("some.test.values.for.pixelation")
            // Sends a return command built from "success", "given" and a one-entry map. It then
            // calls sendLogoutCommand with empty success and failure lambdas, so the logout result
            // is ignored.
            Options.CommandReturnSuccess.name -> {
                val testMap: Map<String, String> = mapOf("value" to "key")
                diasCallback.callback?.onReturnCommand(
                    DiasReturnCommandModel("success", "given", testMap)
                )
                assistantManager.sendLogoutCommand({ }, { })
            }
            // Follows the same path as CommandReturnSuccess but passes "notGiven" and a different
            // one-entry map, and then sends the same logout command.
            Options.CommandReturnError.name -> {
                val testMap: Map<String, String> = mapOf("foo" to "bar")
                diasCallback.callback?.onReturnCommand(
                    DiasReturnCommandModel("success", "notGiven", testMap)
                )
                assistantManager.sendLogoutCommand({ }, { })
            }
            // Feeds a Contact built from fixed placeholder values into the host's normal
            // contact-click handling, so the same code runs as for a real contact card.
            Options.CommandOpenApp.name ->
                diasCallback.onContactClicked(
                    Contact(
                        "main",
                        "A title",
                        "Some description",
                        "MainTopic",
                        "Some SubTopic",
                        "0123/456789"
                    )
                )
            Options.SendLog.name -> {
                // Sends a Debug-type log through LoggerManager, with true as the third argument.
                LoggerManager.sendMessage(
                    "Debug test log from Android Frag Magenta SDK 2.1.6",
                    LogType.Debug,
                    true
                )
                // The confirmation is added as soon as sendMessage returns. The code neither waits
                // for nor checks any delivery result.
                diasCallback.addChatElementAnimated(
                    DebugInfoChatModel("<b>Logger API:</b> Test log sent")
                )
            }
            // After 5000 ms passes an AssistantError of type ChatRuntimeError with code -1 to the
            // host's onRequestError, the same entry point real request failures would use.
            Options.Simulate404UiError.name -> {
                Handler().postDelayed(
                    {
                        diasCallback.onRequestError(
                            AssistantError(AssistantErrorType.ChatRuntimeError, -1)
                        )
                    }, 5000
                )
            }
            else -> L.e("Unknown debug key found: ${option.correspondingInput}")
        }
        // Closes the sheet after every option, so each debug action is a single tap.
        dismiss()
    }

    /**
     * Inflates with attachToRoot false. The dialog fragment attaches the returned view itself;
     * attaching here as well would add it twice.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_debug_options, container, false
        )
    }

    /**
     * Binds every strip to onOptionSelected with its own fixed option list. Every lookup uses
     * requireView, which is valid here because the view has just been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels are display text only; dispatch relies solely on correspondingInput.
        requireView().findViewById<SelectOptionsHorizontalScrollView>(R.id.specialOptions).bind(
            onSelectCallback = { onOptionSelected(it) },
            options = listOf(
                Option(
                    "Add UI Elements for Redesign v1.8",
                    correspondingInput = Options.AllUiElementsRedesign.name,
                    collapseText = true
                ),
                Option(
                    "Connection info",
                    correspondingInput = Options.NetworkType.name
                )
            )
        )

        requireView().findViewById<SelectOptionsHorizontalScrollView>(R.id.teaserCards).bind(
            onSelectCallback = { onOptionSelected(it) },
            options = listOf(
                Option(
                    "All Teaser Cards",
                    correspondingInput = Options.AllTeaserCards.name,
                    collapseText = true
                ),
                Option(
                    "1xTeaser",
                    correspondingInput = Options.Teaser1.name
                ),
                Option(
                    "3xTeaser long Text",
                    correspondingInput = Options.TeaserCardsLongText.name
                ),
                Option(
                    "3xTeaser short Text",
                    correspondingInput = Options.TeaserCardsShortText.name
                )
            )
        )

        requireView().findViewById<SelectOptionsHorizontalScrollView>(R.id.mediaCards).bind(
            onSelectCallback = { onOptionSelected(it) },
            options = listOf(
                Option(
                    "Media+Teaser Cards",
                    correspondingInput = Options.MediaTeaserMix.name,
                    collapseText = true
                ),
                Option(
                    "All Media Cards",
                    correspondingInput = Options.MediaCardsAll.name
                ),
                Option(
                    "Toggle Call2Action",
                    correspondingInput = Options.ToggleCallToActionButton.name,
                    collapseText = true
                ),
                Option(
                    "1xMedia",
                    correspondingInput = Options.MediaCard1.name
                ),
                Option(
                    "3xMedia - longText",
                    correspondingInput = Options.MediaCards3LongText.name
                ),
                Option(
                    "3xMedia - shortText",
                    correspondingInput = Options.MediaCards3ShortText.name
                )
            )
        )

        requireView().findViewById<SelectOptionsHorizontalScrollView>(R.id.quickReplies).bind(
            onSelectCallback = { onOptionSelected(it) },
            options = listOf(
                Option(
                    "Quick Output Ids",
                    correspondingInput = Options.QuickOutputIds.name,
                    collapseText = true
                ),
                Option(
                    "3x QuickReplies",
                    correspondingInput = Options.QuickReplies3.name
                ),
                Option(
                    "5x QuickReplies (Select Dialog)",
                    correspondingInput = Options.QuickReplies5.name
                )
            )
        )

        requireView().findViewById<SelectOptionsHorizontalScrollView>(R.id.cards).bind(
            onSelectCallback = { onOptionSelected(it) },
            options = listOf(
                Option(
                    "Star Rating",
                    correspondingInput = Options.StarRating.name
                ),
                Option(
                    "NPS Rating",
                    correspondingInput = Options.NpsRating.name
                ),
                Option(
                    "Feedback",
                    correspondingInput = Options.Feedback.name
                ),
                Option(
                    "Waiting Card",
                    correspondingInput = Options.WaitingCard.name
                ),
                Option(
                    "Contact Card Pager (legacy)",
                    correspondingInput = Options.Contacts.name
                )
            )
        )

        requireView().findViewById<SelectOptionsHorizontalScrollView>(R.id.messages).bind(
            onSelectCallback = { onOptionSelected(it) },
            options = listOf(
                Option(
                    "Show Random",
                    correspondingInput = Options.ShowMessage.name
                ),
                Option(
                    "Show All",
                    correspondingInput = Options.ShowAllMessage.name
                ),
                Option(
                    "Clear",
                    correspondingInput = Options.HideMessage.name
                )
            )
        )

        requireView().findViewById<SelectOptionsHorizontalScrollView>(R.id.screens).bind(
            onSelectCallback = { onOptionSelected(it) },
            options = listOf(
                Option(
                    "Show Error Screen",
                    correspondingInput = Options.ShowErrorScreen.name
                ),
                Option(
                    "Show Loading Screen (3secs)",
                    correspondingInput = Options.ShowLoadingScreen.name
                )
            )
        )

        requireView().findViewById<SelectOptionsHorizontalScrollView>(R.id.textChat).bind(
            onSelectCallback = { onOptionSelected(it) },
            options = listOf(
                Option(
                    "Show config.json",
                    correspondingInput = Options.ShowConfig.name
                ),
                Option(
                    "Show Session Id",
                    correspondingInput = Options.ShowSessionId.name
                ),
                Option(
                    "Trigger Live-Chat",
                    correspondingInput = Options.StartLiveChat.name
                ),
                Option(
                    "Start mocked Live-Chat",
                    correspondingInput = Options.StartMockedLiveChat.name
                )
            )
        )

        requireView().findViewById<SelectOptionsHorizontalScrollView>(R.id.login).bind(
            onSelectCallback = { onOptionSelected(it) },
            options = listOf(
                Option(
                    "Show IDM Token",
                    correspondingInput = Options.ShowLoginToken.name
                ),
                Option(
                    "Reset IDM Token",
                    correspondingInput = Options.ResetLoginToken.name
                ),
                Option(
                    "Show CVI Token",
                    correspondingInput = Options.ShowCVIToken.name
                ),
                Option(
                    "Reset CVI Token",
                    correspondingInput = Options.ResetCVIToken.name
                )
            )
        )

        // Kept in a local variable because the visibility check below needs the same view.
        val legalConsentView = requireView().findViewById<SelectOptionsHorizontalScrollView>(R.id.legalConsentOptions)
        legalConsentView.bind(
            onSelectCallback = { onOptionSelected(it) },
            options = listOf(
                Option(
                    "Has accepted?",
                    correspondingInput = Options.LegalConsentHasAccepted.name
                ),
                Option(
                    "User Info",
                    correspondingInput = Options.LegalUserInfo.name
                )
            )
        )

        // voiceFeatureAvailable is read once, at view creation. A later change only takes effect
        // when the sheet is opened again.
        if(userSession.voiceFeatureAvailable) {
            legalConsentView.show()
        } else {
            legalConsentView.hide()
        }

        // The headline follows the same flag as the strip above, so neither appears without the
        // other.
        if(userSession.voiceFeatureAvailable) {
            requireView()
                .findViewById<TextView>(R.id.legalConsentHeadline)
                .show()
        } else {
            requireView()
                .findViewById<TextView>(R.id.legalConsentHeadline)
                .hide()
        }

        requireView().findViewById<SelectOptionsHorizontalScrollView>(R.id.commands).bind(
            onSelectCallback = { onOptionSelected(it) },
            options = listOf(
                Option(
                    "Command OpenApp",
                    correspondingInput = Options.CommandOpenApp.name
                ),
                Option(
                    "Command Return Success",
                    correspondingInput = Options.CommandReturnSuccess.name
                ),
                Option(
                    "Command Return Error",
                    correspondingInput = Options.CommandReturnError.name
                ),
                Option(
                    "Command Webtrek",
                    correspondingInput = Options.CommandWebtrek.name
                )
            )
        )

        // The second entry's key Simulate404UiError leads to the delayed ChatRuntimeError branch
        // in onOptionSelected.
        requireView().findViewById<SelectOptionsHorizontalScrollView>(R.id.logger).bind(
            onSelectCallback = { onOptionSelected(it) },
            options = listOf(
                Option(
                    "Send Test Log",
                    correspondingInput = Options.SendLog.name
                ),
                Option(
                    "Simulate Chat Aborted (in 5secs)",
                    correspondingInput = Options.Simulate404UiError.name
                )
            )
        )

        // The system info text is set once per view creation and is not refreshed while the sheet
        // stays open.
        requireView().findViewById<TextView>(R.id.systemInfo).text = DebugData.systemInfoOneLine
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Returns an instance without arguments. The caller must assign diasCallback,
         * assistantManager, userSession and assistantAdapter, and cviManager if wanted, before
         * showing it.
         */
        fun newInstance() = DebugOptionsFragment()
    }
}
