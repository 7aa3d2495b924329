/*
 * Drives a RecyclerView chat list. adapterItemList holds the ChatModel items. onCreateViewHolder
 * builds one custom view per chatViewType, and onBindViewHolder binds that view, sizes it and
 * animates it. New content arrives through addChatContent, which first removes a feedback card and
 * disables rating and waiting cards, then either replaces a trailing loading bubble or inserts the
 * item. Every insert, replace or remove notifies RecyclerView and then re-notifies the item above,
 * because bubble shape and top margin are worked out from neighbouring item types.
 * stickyHeaderIndexList keeps the positions of sticky stage-change items for StickyItemDecoration.
 * removeItem shifts those positions. The live-chat flags in AssistantData decide where new items
 * land relative to the loading bubble.
 */
package de.meldalio.digitalerassistent.android.main.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.debug.DebugData
import de.meldalio.digitalerassistent.android.debug.DebugInfoChatModel
import de.meldalio.digitalerassistent.android.debug.DebugInfoView
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.adapter.model.AssistantChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatErrorChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStageChangedModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatViewType
import de.meldalio.digitalerassistent.android.main.adapter.model.ContactListChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.FeedbackChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.LiveChatSystemInfoChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.MediaListChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.NPSRatingChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.StarRateChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.UserChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.WaitingChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.WelcomeHeaderChatModel
import de.meldalio.digitalerassistent.android.main.manager.AssistantData
import de.meldalio.digitalerassistent.android.main.ui.AssistantBubble
import de.meldalio.digitalerassistent.android.main.ui.BubbleContainerView
import de.meldalio.digitalerassistent.android.main.ui.CardPager
import de.meldalio.digitalerassistent.android.main.ui.ChatStateView
import de.meldalio.digitalerassistent.android.main.ui.ConnectionAbortedView
import de.meldalio.digitalerassistent.android.main.ui.FeedbackView
import de.meldalio.digitalerassistent.android.main.ui.NPSRatingView
import de.meldalio.digitalerassistent.android.main.ui.StarRatingView
import de.meldalio.digitalerassistent.android.main.ui.SystemInfoCard
import de.meldalio.digitalerassistent.android.main.ui.UserBubble
import de.meldalio.digitalerassistent.android.main.ui.WaitingView
import de.meldalio.digitalerassistent.android.main.ui.WelcomeHeader
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.px
import java.util.ConcurrentModificationException

/**
 * Holds the RecyclerView itself so it can read its layout manager and scroll it while a bubble
 * grows. focusChangeListener is attached only to the feedback input field.
 */
class AssistantAdapter(
    val context: Context,
    private val chatCallback: ChatCallback,
    private val chatView: RecyclerView,
    private val focusChangeListener: View.OnFocusChangeListener
) : RecyclerView.Adapter<ViewWrapper<out View>>(), StickyItemDecoration.StickyHeaderInterface {

    /**
     * Backing list for every adapter callback. Each mutation inside this class is followed by a
     * notify call; code that changes the list directly must notify RecyclerView itself.
     */
    var adapterItemList: MutableList<ChatModel> = mutableListOf()
    /**
     * Positions recorded by checkIfItemIsSticky. getHeaderPositionForItem scans them from the end,
     * so the last-added entry below a position wins.
     */
    val stickyHeaderIndexList = mutableListOf<Int>()

    /**
     * Re-read from AssistantData on every access. It is true for a real live chat and also while
     * the live-chat mock runs.
     */
    private val isLiveChatBehaviour: Boolean get() = AssistantData.isLiveChat || AssistantData.isLiveChatMockRunning

    /**
     * A header is its own header. Otherwise the first recorded position strictly below
     * itemPosition, scanning from the end, is returned. Example: with [2, 7], item 9 gives 7, item
     * 5 gives 2 and item 1 gives -1.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        if (this.isHeader(itemPosition)) return itemPosition

        var position = stickyHeaderIndexList.size
        while (--position >= 0) {
            if (itemPosition > stickyHeaderIndexList[position]) {
                return stickyHeaderIndexList.get(position)
            }
        }
        return -1
    }

    /**
     * Only a ChatStageChangedModel with a non-null correspondingInput counts, whether or not it is
     * in stickyHeaderIndexList. A position outside the list throws.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        if (adapterItemList[itemPosition] is ChatStageChangedModel &&
            (adapterItemList[itemPosition] as ChatStageChangedModel).correspondingInput != null
        ) {
            return true
        }
        return false
    }

    /**
     * Any exception in a branch, such as a failed cast when the holder view does not match the
     * model type, is only logged. The holder then keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: ViewWrapper<out View>, position: Int) {
        val item = adapterItemList[position]

        try {
            when (item.chatViewType) {
                ChatViewType.WelcomeHeader -> {

                    val view = holder.view as WelcomeHeader

                    view.bind(item as WelcomeHeaderChatModel)
                }

                ChatViewType.AskForFeedback -> {

                    val feedbackView = holder.view as FeedbackView
                    val feedbackChatModel = item as FeedbackChatModel

                    feedbackView.bind(feedbackChatModel, chatCallback)

                    // Lets the host react when the feedback text field gains or loses focus.
                    val userInputEditText = feedbackView.findViewById<EditText>(R.id.etFeedbackInput)
                    userInputEditText.onFocusChangeListener = focusChangeListener

                    // The close button removes the model first, then reports the click, then
                    // scrolls to the bottom.
                    feedbackView.findViewById<ImageButton>(R.id.btnCloseFeedback).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            removeItem(feedbackChatModel)
                            chatCallback.onChatItemClicked(feedbackChatModel)
                            chatCallback.onScrollToBottom(true)
                        }
                    })

                    // setAnimation plays at most once per model, because it sets wasAnimated.
                    setAnimation(item, feedbackView, R.anim.slide_in_from_bottom)
                }

                // There are three paths. A model not yet animated is bound and slides in. An
                // animated model without measuredHeight grows from the current frame height.
                // Otherwise it is just bound.
                ChatViewType.AssistantBubble -> {
                    val bubbleItem = holder.view as AssistantBubble

                    // A recycled holder may still be running the slide-in of the item it showed
                    // before.
                    bubbleItem.clearAnimation()
                    bubbleItem.chatCallback = chatCallback

                    val originalChatModel = item as AssistantChatModel
                    // Shape, margin and final-agent flag come from the items around this position.
                    // This is why neighbours are re-notified after inserts and removals.
                    val bubbleShape = calculateBubbleShape(originalChatModel, position)
                    val marginTop = calculateMarginTop(position)
                    val isFinalAgentBubble = isLastAgentBubble(position)


                    if (item.wasAnimated.not()) {
                        if (originalChatModel.isLoading == true) {
                            bubbleItem.bindLoading(originalChatModel, marginTop, isFinalAgentBubble)
                        } else {
                            bubbleItem.bind(originalChatModel, bubbleShape, marginTop, isFinalAgentBubble)
                        }
                        // Zero is not null, so every later bind of this model takes the plain bind
                        // path instead of the grow animation.
                        originalChatModel.measuredHeight = 0
                        setAnimation(item, bubbleItem, R.anim.slide_in_from_bottom_bubble)
                    } else if (originalChatModel.measuredHeight == null) {

                        bubbleItem.bindAnimationState(originalChatModel, isFinalAgentBubble)

                        // The target height is measured with a fresh BubbleContainerView and top
                        // margin 0. It is stored right away, so a rebind during the animation
                        // takes the plain bind path and does not start a second one.
                        val calculatedHeight = calculateMeasuredViewHeight(
                            context,
                            originalChatModel.content.orEmpty(),
                            0
                        )
                        originalChatModel.measuredHeight = calculatedHeight

                        // Grows from whatever height the frame has now, typically the loading
                        // bubble's, up to the measured content height.
                        val valueAnimator = ValueAnimator.ofInt(
                            bubbleItem.findViewById<FrameLayout>(R.id.bubbleFrameLayout).height,
                            calculatedHeight
                        )
                        valueAnimator.addUpdateListener(object :
                            ValueAnimator.AnimatorUpdateListener {
                            override fun onAnimationUpdate(animator: ValueAnimator) {
                                // The holder may have been recycled for another model. The
                                // reference check stops updates landing on the wrong row.
                                if (adapterItemList.getOrNull(holder.adapterPosition) !== item) {
                                    animator.cancel()
                                    return
                                }
                                val value = animator.animatedValue as Int

                                // Scrolls by the height change so the list bottom stays in place.
                                // Example: frame 40 px and animated value 55 scrolls by 15.
                                chatView.scrollBy(
                                    0,
                                    value - bubbleItem.findViewById<FrameLayout>(R.id.bubbleFrameLayout).height
                                )

                                (bubbleItem.findViewById<FrameLayout>(R.id.bubbleFrameLayout).layoutParams)?.let { layoutParams ->
                                    layoutParams.height = value
                                    bubbleItem.findViewById<FrameLayout>(R.id.bubbleFrameLayout).layoutParams =
                                        layoutParams
                                    bubbleItem.findViewById<FrameLayout>(R.id.bubbleFrameLayout).requestLayout()
                                }
                            }
                        });
                        valueAnimator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // The full content is bound once the frame has reached its height.
                                // It uses the shape, margin and flag captured when
                                // onBindViewHolder ran, and only if the holder still shows this
                                // model.
                                if (adapterItemList.getOrNull(holder.adapterPosition) === item) {
                                    bubbleItem.bind(item, bubbleShape, marginTop, isFinalAgentBubble)
                                }
                            }
                        });

                        valueAnimator.duration =
                            context.resources.getInteger(R.integer.dias_animation_duration_500)
                                .toLong()

                        valueAnimator.start()
                    } else {
                        bubbleItem.bind(originalChatModel, bubbleShape, marginTop, isFinalAgentBubble)
                    }
                }

                ChatViewType.UserInput -> {
                    val bubbleItem = holder.view as UserBubble
                    val originalChatModel = item as UserChatModel
                    // Consecutive user inputs form a group, so shape and margin depend on the
                    // items above and below.
                    val bubbleShape = calculateUserBubbleShape(position)
                    val marginTop = calculateMarginTop(position)

                    bubbleItem.bindText(originalChatModel.content, bubbleShape, marginTop)
                    setAnimation(item, bubbleItem, R.anim.slide_in_from_bottom_bubble)
                }

                ChatViewType.PresentMediaList -> {
                    val cardPager = holder.view as CardPager
                    val mediaChatModel = item as MediaListChatModel

                    val marginTop = calculateMarginTop(position)
                    cardPager.bindMediaList(mediaChatModel, marginTop, chatCallback)

                    // More than one media card slides in from the right; a single card slides up
                    // from the bottom.
                    if (mediaChatModel.mediaList.size > 1)
                        setAnimation(item, cardPager, R.anim.slide_in_from_right)
                    else
                        setAnimation(item, cardPager, R.anim.slide_in_from_bottom)
                }

                ChatViewType.ContactMediaList -> {
                    val cardPager = holder.view as CardPager
                    val contactChatModel = item as ContactListChatModel

                    val marginTop = calculateMarginTop(position)
                    cardPager.bindContactList(contactChatModel, marginTop, chatCallback)

                    // Same rule as the media list: several contacts slide in from the right, a
                    // single one from the bottom.
                    if (contactChatModel.contactList.size > 1)
                        setAnimation(item, cardPager, R.anim.slide_in_from_right)
                    else
                        setAnimation(item, cardPager, R.anim.slide_in_from_bottom)
                }

                ChatViewType.StarRating -> {
                    val starRatingView = holder.view as StarRatingView
                    starRatingView.bind(item as StarRateChatModel, chatCallback)
                    setAnimation(item, starRatingView, R.anim.slide_in_from_bottom)
                }

                ChatViewType.NPSRating -> {
                    val npsRatingView = holder.view as NPSRatingView
                    npsRatingView.bind(item as NPSRatingChatModel, chatCallback)
                    setAnimation(item, npsRatingView, R.anim.slide_in_from_bottom)
                }

                ChatViewType.ConnectionAborted -> {
                    val connectionAbortedView = (holder.view as ConnectionAbortedView)
                    connectionAbortedView.bind(item as ChatErrorChatModel)
                    setAnimation(item, connectionAbortedView, R.anim.slide_in_from_bottom)
                }

                ChatViewType.ChatStateChanged -> {
                    // Visibility and tag are reset on every bind, so a recycled view does not
                    // carry over an old state. The tag holds the position only for header items.
                    val stateView = (holder.view as ChatStateView).apply {
                        visibility = View.VISIBLE

                        if (isHeader(position)) {
                            tag = position
                        } else {
                            tag = null
                        }
                    }

                    val model = item as ChatStageChangedModel

                    // The live-chat flag is passed in at bind time. This is why
                    // updateLiveChatState rebinds everything.
                    stateView.bind(chatCallback, model, isLiveChatBehaviour)
                    setAnimation(item, stateView, R.anim.slide_in_from_bottom)
                }

                ChatViewType.LiveChatSystemInfo -> {
                    val infoCard = (holder.view as SystemInfoCard)
                    val systemInfoChatModel = item as LiveChatSystemInfoChatModel

                    infoCard.bind(systemInfoChatModel)
                    setAnimation(item, infoCard, R.anim.slide_in_from_bottom)
                }

                ChatViewType.WaitingCard -> {
                    val waitingCard = holder.view as WaitingView
                    val model = item as WaitingChatModel

                    waitingCard.bind(model, chatCallback)

                    setAnimation(model, waitingCard, R.anim.slide_in_from_bottom)
                }

                ChatViewType.DebugInfo -> {
                    val debugInfoView = (holder.view as DebugInfoView)
                    val debugInfoChatModel = item as DebugInfoChatModel

                    debugInfoView.bind(chatCallback, debugInfoChatModel)
                    setAnimation(debugInfoChatModel, debugInfoView, R.anim.slide_in_from_bottom)
                }
            }
        } catch (e: Exception) {
            L.w("Check crash with ${item.chatViewType} + $item \n${e.message}")
        }
    }

    /**
     * Unknown ids, including the -1 from a failed getItemViewType, fall back to an
     * AssistantBubble. A mismatched model then fails its cast in onBindViewHolder and is only
     * logged.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> {
        return when (viewType) {
            ChatViewType.AssistantBubble.viewTypeId -> ViewWrapper(AssistantBubble(context))
            ChatViewType.UserInput.viewTypeId -> ViewWrapper(UserBubble(context))
            // Both media lists and contact lists use a CardPager; only the bind call differs.
            ChatViewType.PresentMediaList.viewTypeId -> ViewWrapper(CardPager(context))
            ChatViewType.ContactMediaList.viewTypeId -> ViewWrapper(CardPager(context))
            ChatViewType.StarRating.viewTypeId -> ViewWrapper(StarRatingView(context))
            ChatViewType.ConnectionAborted.viewTypeId -> ViewWrapper(ConnectionAbortedView(context))
            ChatViewType.WelcomeHeader.viewTypeId -> ViewWrapper(WelcomeHeader(context))
            ChatViewType.AskForFeedback.viewTypeId -> ViewWrapper(FeedbackView(context))
            ChatViewType.NPSRating.viewTypeId -> ViewWrapper(NPSRatingView(context))
            ChatViewType.ChatStateChanged.viewTypeId -> ViewWrapper(ChatStateView(context))
            ChatViewType.LiveChatSystemInfo.viewTypeId -> ViewWrapper(SystemInfoCard(context))
            ChatViewType.WaitingCard.viewTypeId -> ViewWrapper(WaitingView(context))
            ChatViewType.DebugInfo.viewTypeId -> ViewWrapper(DebugInfoView(context))
            else -> ViewWrapper(AssistantBubble(context))
        }
    }

    override fun getItemCount(): Int {
        return adapterItemList.size
    }

    /**
     * Returns -1 instead of throwing for a position outside the list. calculateBubbleShape,
     * calculateUserBubbleShape and calculateMarginTop rely on this when they probe position - 1
     * and position + 1 at the list ends.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            adapterItemList[position].chatViewType.viewTypeId
        } catch (e: Exception) {
            -1
        }
    }


    // Adapter operative methods

    fun hasStickyHeader(): Boolean {
        // True only in live-chat behaviour and when at least one sticky position has been
        // recorded.
        return (isLiveChatBehaviour && stickyHeaderIndexList.isNotEmpty())
    }

    fun updateStickyHeadersVisibility() {
        logInfo("update sticky header visibility")
        // The item list is not changed; every visible row is simply rebound.
        notifyDataSetChanged()
    }

    fun updateOnlineAgents() {
        logInfo("update online agents")
        // Only triggers a full rebind; the list itself is untouched.
        notifyDataSetChanged()
    }

    fun updateLiveChatState(isLiveChat: Boolean) {
        logInfo("received LiveChatStateChange, isLiveChat = ${isLiveChat}")

        // Writes the shared flag before anything else, so isLiveChatBehaviour and the rebinds
        // below see the new value.
        AssistantData.isLiveChat = isLiveChat

        if (AssistantData.isLiveChat) {
            // Entering live chat drops any trailing loading bubble before the rebind.
            removeLoadingBubble()
        }

        notifyDataSetChanged()
    }

    fun removeLoadingBubble() {
        try {
            // Takes the last loading assistant bubble wherever it is in the list, not only at the
            // end. Each exception type is just logged.
            val loadingItem: ChatModel? = adapterItemList.lastOrNull { item ->
                item.chatViewType.isAssistantBubble() && (item as? AssistantChatModel)?.isLoading == true
            }
            loadingItem?.let {
                logInfo("removing last loading bubble")
                removeItem(it)
            }
        } catch (e: ConcurrentModificationException) {
            L.i("Adapter: Trying to remove loading bubble, while other operation running?! ${e.localizedMessage}")
        } catch (e: NullPointerException) {
            L.i("Adapter: Trying to remove loading bubble, which is not found -> ${e.localizedMessage}")
        } catch (e: IndexOutOfBoundsException) {
            L.i("Adapter: Trying to remove loading bubble on wrong index-> ${e.localizedMessage}")
        } catch (e: Exception) {
            L.w("Adapter: Removing loading bubble -> ${e.localizedMessage}")
        }
    }

    fun removeDebugElementsFromChat() {
        // Copy list, so we can delete element by element from adapterItemList
        val items = ArrayList(adapterItemList)

        items.forEach {
            if (it is DebugInfoChatModel) {
                adapterItemList.remove(it)
            }
        }

        notifyDataSetChanged()
        chatCallback.onScrollToBottom(true)

    }


    fun removeChatErrorView() {
        // Only the last connection-aborted item is removed per call.
        val aborterView = adapterItemList.findLast { it.chatViewType == ChatViewType.ConnectionAborted }
        if (aborterView != null) {
            logInfo(" Remove Connection Aborted View.")
            removeItem(aborterView)
        }
    }

    fun reset() {
        // Both lists are cleared before notifying, so RecyclerView never sees sticky positions for
        // items that no longer exist.
        stickyHeaderIndexList.clear()
        adapterItemList.clear()
        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
            L.w("Adapter: Possible fast scrolling error -> ${e.message}")
        }
    }

    private fun removeFeedbackItem() {
        // Removes only the last feedback card, if any. addChatContent calls this for every new
        // item.
        val feedbackItem: ChatModel? = adapterItemList.lastOrNull { it.chatViewType == ChatViewType.AskForFeedback }

        if (feedbackItem != null) {
            logInfo("Remove Feedback View")
            removeItem(feedbackItem)
        }
    }

    fun restoreChatHistory(chatModelList: List<ChatModel>) {

        // Replaces the whole content. Every restored item is marked animated, so nothing slides
        // in, and assistant bubbles get a measured height.
        logInfo("Restored chat history in adapter. Size ${chatModelList.size} items to chat view. current count $itemCount")
        adapterItemList.clear()
        stickyHeaderIndexList.clear()

        // Restore for animation
        for ((index, item) in chatModelList.withIndex()) {
            // adapterItemList is still empty here, so calculateMarginTop(lastIndex) probes
            // positions -1 and -2. Both give -1, so the bubble is measured with 24.px.
            markChatModelAsAnimated(item)
            // The sticky position is the index in the restored list, which matches the final
            // adapter position because the list is added whole.
            checkIfItemIsSticky(item, index)
        }
        adapterItemList.addAll(chatModelList)

        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
            L.w("Adapter fast scrolling  -> ${e.message}")
        }

        // Clears the global restore flag once the list is in place.
        AssistantData.isRestoreChatHistory = false

        // Handler() uses the calling thread's looper. The scroll runs 300 ms later, after the full
        // rebind.
        Handler().postDelayed({
            chatCallback.onScrollToBottom(true)
        }, 300)
    }

    /**
     * The order matters: feedback removal and card disabling run against the list before the new
     * item is placed. Only a loading bubble as the very last item counts for the branch below.
     */
    fun addChatContent(chatModel: ChatModel) {

        logInfo("Starting to add ${chatModel.chatViewType}")

        removeFeedbackItem()
        disableRatingCards(chatModel)
        checkWaitingCardRemoval(chatModel)

        val isLoadingBubble: Boolean = getLastItemLoadingBubble() != null

        if (isLoadingBubble) {
            logInfo("Loading Bubble shown on end")

            if (isLiveChatBehaviour) {

                if (!chatModel.chatViewType.isAssistantBubble()) {
                    // when adding new live chat item on livechat behaviour
                    // we only add content above agent typing bubble

                    logInfo("Add chat content above loading bubble!")
                    // Inserting at lastIndex puts the item just above the trailing loading bubble.
                    // Example: size 5 with loading at 4; the new item goes to 4 and the loading
                    // bubble moves to 5.
                    addItem(chatModel, adapterItemList.lastIndex)

                } else {

                    // A loading model arriving while one already ends the list is never added. If
                    // its isAgentTyping is false, the existing one is removed instead.
                    val assistantBubble = chatModel as AssistantChatModel
                    // abort if there is already a loading animation showing
                    if (assistantBubble.isLoading == true) {
                        // check if agent stopped typing
                        if (assistantBubble.isAgentTyping == false) {
                            logInfo("Received agent typing = false. Remove loading bubble")
                            // if so, remove loading bubble
                            removeLoadingBubble()
                            try {
                                // Rebinds the last agent bubble so its final-agent flag and shape
                                // reflect the loading bubble being gone.
                                notifyItemChanged(getLastAgentBubbleIndex())
                            } catch (e: Exception) {
                                L.w("Adapter: possible fast scrolling -> ${e.message}")
                            }
                        } else {
                            // dismiss add, there is already one
                            logInfo("Dismiss adding Loading bubble on end. There is already one!")
                        }
                        return
                    } else {

                        logInfo("Replace agent loading bubble with assistant bubble!")

                        // replace last loading item with new item on end
                        // This will result in removing loading bubble and adding the new agent bubble
                        chatModel.wasAnimated = true
                        replaceItemAtIndex(adapterItemList.lastIndex, chatModel)

                    }

                }
            } else {
                // dismiss single loading bubble item in non live chat behaviour
                if (chatModel.chatViewType == ChatViewType.AssistantBubble) {
                    if ((chatModel as AssistantChatModel).isLoading == true) {
                        // dismiss add, there is already one
                        logInfo("Dismiss adding Loading bubble on end. There is already one!")
                        return
                    } else {
                        chatModel.wasAnimated = true
                    }
                }
                replaceItemAtIndex(adapterItemList.lastIndex, chatModel)
            }

        } else {

            if (isLiveChatBehaviour) {

                // The index is taken before the append. Appending does not move it, and notifying
                // it lets that bubble drop its final-agent state if the new item is a later agent
                // bubble.
                val lastAgentItemIndex: Int = getLastAgentBubbleIndex()
                addItem(chatModel)

                if (lastAgentItemIndex >= 0) {
                    logInfo("Last agent item is not previous item. Update item in list")
                    try {
                        notifyItemChanged(lastAgentItemIndex)
                    } catch (e: Exception) {
                        L.w("Adapter: possible fast scrolling -> ${e.message}")
                    }
                }

            } else {
                logInfo("Item added. isLoadingBubble = ${(chatModel as? AssistantChatModel)?.isLoading}")
                addItem(chatModel)
            }

        }
        chatCallback.onScrollToBottom(false)
    }

    private fun disableRatingCards(newChatModelToAdd: ChatModel) {

        // Only a new user bubble disables ratings. Just the last NPS card and the last star card
        // are touched, and only if still enabled.
        if (newChatModelToAdd.chatViewType.isUserBubble()) {

            // Disable NPS Rating
            adapterItemList.findLast { it.chatViewType == ChatViewType.NPSRating }?.let {item  ->
                val npsRatingModel = item as NPSRatingChatModel
                if (npsRatingModel.isEnabled) {
                    logInfo("Disable NPS Rating after new user input was sent.")
                    npsRatingModel.isEnabled = false

                    try {
                        // Passes the model as payload so only that row is rebound.
                        notifyItemChanged(adapterItemList.indexOf(item), item)
                    } catch (e: Exception) {
                        L.e("Adapter: Disable nps rating view -> ${e.message}")
                    }
                }
            }


            // Disable Star-Rating
            adapterItemList.findLast { it.chatViewType == ChatViewType.StarRating }?.let {item  ->
                val starRatingModel = item as StarRateChatModel
                if (starRatingModel.isEnabled) {
                    logInfo("Disable Star-Rating after new user input was sent.")
                    starRatingModel.isEnabled = false

                    try {
                        notifyItemChanged(adapterItemList.indexOf(item), item)
                    } catch (e: Exception) {
                        L.e("Adapter: Disable star rating view -> ${e.message}")
                    }
                }
            }

        }
    }

    private fun checkWaitingCardRemoval(newChatModelToAdd: ChatModel) {
        // user bubbles never disable the waiting card
        if (!newChatModelToAdd.chatViewType.isUserBubble()) {

            if (isLiveChatBehaviour) {

                // only disable on STATUS CHANGE events (CHAT_STARTED, PARTICIPANT_JOINED, ...)
                if (newChatModelToAdd is ChatStageChangedModel) {
                    when {
                        newChatModelToAdd.data?.hasParticipantJoined() == true ||
                                newChatModelToAdd.data?.hasStarted() == true ||
                                newChatModelToAdd.data?.hasEnded() == true -> {
                            disableWaitingCard()
                        }
                        else -> {/* nothing to do on other events than status changes */
                        }
                    }
                }

            } else {
                // non live chat: disable the waiting card on any new non user item
                disableWaitingCard()
            }
        }
    }

    /**
     * Returns true only when both the new item and the current last item are connection-aborted
     * views. On an empty list the lookup throws, the exception is logged and the item is added.
     */
    private fun dismissAddingConnectionAbortedItem(item: ChatModel): Boolean {
        try {
            if (item.chatViewType == ChatViewType.ConnectionAborted) {
                if (adapterItemList[adapterItemList.size - 1].chatViewType == ChatViewType.ConnectionAborted) {
                    // dismiss adding new Connection aborted view, if the last item is already
                    // a connection aborted view
                    return true
                }
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            L.i("Adapter: dismissAddingConnectionAbortedItem() -> Catched index out of bounds.")
        } catch (e: Exception) {
            L.w("Error on dismissing to add new connection abort view -> ${e.localizedMessage}")
        }
        return false
    }

    private fun disableWaitingCard() {
        // Only the last waiting card is disabled. A card already disabled is still notified.
        adapterItemList.findLast { it.chatViewType == ChatViewType.WaitingCard }?.let { item ->
            val waitingChatModel = item as WaitingChatModel
            waitingChatModel.isEnabled = false
            try {
                notifyItemChanged(adapterItemList.indexOf(item), item)
            } catch (e: Exception) {
                L.e("Adapter: fast scrolling -> ${e.message}")
            }
        }
    }

    /**
     * True only for the last bubble from an agent source. Each assistant bind calls this, which
     * scans the whole list.
     */
    private fun isLastAgentBubble(position: Int): Boolean {
        val index: Int = getLastAgentBubbleIndex()
        return index == position
    }

    private fun getLastAgentBubbleIndex(): Int {
        // The cast relies on every item whose type reports isAssistantBubble being an
        // AssistantChatModel.
        val lastAgentItem: ChatModel? = adapterItemList.findLast { item ->
            item.chatViewType.isAssistantBubble() && (item as AssistantChatModel).isAgentSource()
        }
        if (lastAgentItem != null) {
            return adapterItemList.indexOf(lastAgentItem)
        } else {
            return -1
        }
    }

    /**
     * remove old item at index and append new item at the end of the list
     */
    private fun replaceItemAtIndex(index: Int, item: ChatModel) {

        // Callers here always pass lastIndex, so the remove followed by the append swaps the last
        // item in place. An empty list has lastIndex -1 and is rejected with a log.
        if (index >= 0 && index <= adapterItemList.size) {
            adapterItemList.removeAt(index)
            adapterItemList.add(item)

            // Runs before the row is notified, so an off-screen replacement is marked animated and
            // measured before it binds.
            checkIfLastItemVisible(item)
            try {
                notifyItemChanged(index, item)
            } catch (e: Exception) {
                L.e("Adapter: fast scrolling -> ${e.message}")
            }
            checkIfItemIsSticky(item, index)

            // The row above the replaced item is refreshed because its shape depends on the new
            // item's type.
            updatePreviousItem(index - 1, item)
        } else {
            L.w("Dismiss replace item at invalid index $index  (adapterListLength = ${adapterItemList.size})")
        }
    }

    /**
     * update the bubble view state of the previous bubble (bottom) logic depending if it is
     * assistant bubble or user bubble. Assistant bubbles are always updated, user bubbles only
     * if the new [ChatModel] item is a user bubble too.
     */
    private fun updatePreviousItem(index: Int, nextItem: ChatModel) {

        // With one item or fewer there is nothing above to refresh. An index of -1, after removing
        // or inserting at position 0, throws inside the try and is only logged.
        if (adapterItemList.size > 1) {
            try {
                if (adapterItemList[index].chatViewType.isAssistantBubble()){
                    notifyItemChanged(index)
                } else if (adapterItemList[index].chatViewType.isUserBubble() && nextItem.chatViewType.isUserBubble()) {
                    notifyItemChanged(index)
                }

            } catch (e: Exception) {
                L.w("Adapter: fast scrolling  -> ${e.message}")
            }
        }
    }

    private fun removeItem(item: ChatModel) {
        // Removes the first entry equal to the given model.
        var index = adapterItemList.indexOf(item)
        if (index < 0) {
            L.w("Cannot remove item. Item not found in list: $item")
            return
        }

        adapterItemList.removeAt(index)
        // Drops any sticky entry at the removed position and shifts later ones up by one. Example:
        // [2, 7] after removing position 5 becomes [2, 6].
        stickyHeaderIndexList.removeAll { it == index }
        for (i in stickyHeaderIndexList.indices) {
            if (stickyHeaderIndexList[i] > index) stickyHeaderIndexList[i] = stickyHeaderIndexList[i] - 1
        }
        try {
            notifyItemRemoved(index)
        } catch (e: Exception) {
            L.e("Adapter: fast scrolling -> ${e.message}")
        }

        // The row that was above the removed one is refreshed. updatePreviousItem receives the
        // removed model as nextItem, so a user bubble above is refreshed only when a user bubble
        // was removed.
        index--
        updatePreviousItem(index, item)
    }

    /**
     * A null index appends at the end. A negative index, as lastIndex gives on an empty list, is
     * clamped to 0.
     */
    private fun addItem(item: ChatModel, index: Int? = null) {

        // A second connection-aborted view directly after another is silently dropped.
        if (dismissAddingConnectionAbortedItem(item)) return

        // The visibility check runs before insertion, so it compares against the old last
        // position.
        checkIfLastItemVisible(item)

        var insertIndex = index ?: adapterItemList.lastIndex + 1

        if (insertIndex < 0) {
            insertIndex = 0
        }

        adapterItemList.add(insertIndex, item)
        try {
            notifyItemInserted(insertIndex)
        } catch (e: Exception) {
            L.w("Adapter: notify item insert while fast scrolling -> ${e.message}")
        }
        // The sticky position is recorded at the insert index.
        checkIfItemIsSticky(item, insertIndex)

        // The item now directly above the insert position is refreshed so its bubble shape and
        // margin match the new neighbour.
        insertIndex--
        updatePreviousItem(insertIndex, item)
    }


    private fun checkIfLastItemVisible(chatModel: ChatModel) {
        // Casts to SmoothLinearLayoutManager, so any other layout manager throws here. If the old
        // last item is not on screen, for example last visible 6 with lastIndex 9, the new item is
        // marked animated and will not slide in.
        val layoutManager = chatView.layoutManager as SmoothLinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (lastVisibleItemPosition != adapterItemList.lastIndex) {
            markChatModelAsAnimated(chatModel)
        }
    }

    private fun setAnimation(chatModel: ChatModel, viewToAnimate: View, animationResource: Int) {

        // Starts the animation only on the first bind of a model; later binds and restored items
        // stay still.
        if (chatModel.wasAnimated.not()) {
            viewToAnimate.startAnimation(AnimationUtils.loadAnimation(context, animationResource))
            chatModel.wasAnimated = true
        }
    }

    private fun calculateMeasuredViewHeight(
        context: Context,
        content: String,
        topMargin: Int
    ): Int {
        // A new BubbleContainerView is created for every measurement.
        return BubbleContainerView(context).calculateMeasuredViewHeight(content, topMargin)
    }

    private fun calculateBubbleShape(
        originalModel: AssistantChatModel,
        position: Int
    ): AssistantBubble.Position {
        // Loading bubbles always stand alone. Otherwise currentView holds the type of the item
        // above and nextView the type below.
        if (originalModel.isLoading == true) return AssistantBubble.Position.STAND_ALONE

        val currentView = getItemViewType(position - 1)
        if (currentView == ChatViewType.ConnectionAborted.viewTypeId) {
            return AssistantBubble.Position.STAND_ALONE_WITHOUT_HANDLE
        } else {
            val nextView = getItemViewType(position + 1)

            // An assistant bubble both above and below puts this bubble in the middle of a group.
            // If the one below is loading, the handle corner is dropped instead.
            if (currentView == ChatViewType.AssistantBubble.viewTypeId && nextView == ChatViewType.AssistantBubble.viewTypeId) {
                // Next loading bubble must be shown instead of a normal bubble at the bottom of the bubble adapterList
                if ((adapterItemList[position + 1] as AssistantChatModel).isLoading == true) {
                    return AssistantBubble.Position.BOTTOM_WITHOUT_HANDLE
                } else {
                    return AssistantBubble.Position.MIDDLE
                }
            } else if (currentView == ChatViewType.AssistantBubble.viewTypeId) {
                // An assistant above and none below makes this the bottom bubble of a group, with
                // its handle corner.
                return AssistantBubble.Position.BOTTOM_WITH_HANDLE
            } else if (nextView == ChatViewType.AssistantBubble.viewTypeId) {

                // Show top bubble without handle corner if the bubble has next loading bubble in adapterList
                if ((adapterItemList[position + 1] as AssistantChatModel).isLoading == true) {
                    return AssistantBubble.Position.STAND_ALONE_WITHOUT_HANDLE
                } else {
                    return AssistantBubble.Position.TOP
                }
            } else {
                return AssistantBubble.Position.STAND_ALONE
            }
        }
    }

    /**
     * Groups consecutive user inputs. Example: user bubbles at 3, 4 and 5 become TOP, MIDDLE and
     * BOTTOM; a lone one is STAND_ALONE.
     */
    private fun calculateUserBubbleShape(position: Int): UserBubble.Position {
        val currentView = getItemViewType(position - 1)
        val nextView = getItemViewType(position + 1)

        return when {

            currentView == ChatViewType.UserInput.viewTypeId && nextView == ChatViewType.UserInput.viewTypeId -> UserBubble.Position.MIDDLE
            currentView == ChatViewType.UserInput.viewTypeId -> UserBubble.Position.BOTTOM
            nextView == ChatViewType.UserInput.viewTypeId -> UserBubble.Position.TOP
            else -> UserBubble.Position.STAND_ALONE
        }
    }

    private fun checkIfItemIsSticky(item: ChatModel, position: Int) {
        // Only stage-change models that report isStickyElement are recorded. The same position can
        // be added more than once.
        if (item is ChatStageChangedModel && item.isStickyElement()) {
            L.i("Sticky: Found sticky header at $position")
            stickyHeaderIndexList.add(position)
        }
    }

    /**
     * Default spacing is 24.px. Bubbles following the same kind get 4.px, media next to an
     * assistant bubble gets 12.px, and bubbles after a debug item get 0. Example: an assistant
     * bubble after a user bubble falls through to 24.px.
     */
    private fun calculateMarginTop(position: Int): Int {

        val viewItemType = getItemViewType(position)
        val prevItemType = getItemViewType(position - 1)

        if (viewItemType == ChatViewType.AssistantBubble.viewTypeId) {

            if (prevItemType == ChatViewType.AssistantBubble.viewTypeId) {
                return 4.px
            } else if (prevItemType == ChatViewType.PresentMediaList.viewTypeId || prevItemType == ChatViewType.ContactMediaList.viewTypeId) {
                return 12.px
            } else if (prevItemType == ChatViewType.DebugInfo.viewTypeId) {
                return 0
            }
        } else if (viewItemType == ChatViewType.ContactMediaList.viewTypeId || viewItemType == ChatViewType.PresentMediaList.viewTypeId) {

            if (prevItemType == ChatViewType.AssistantBubble.viewTypeId) {
                return 12.px
            }
        } else if (viewItemType == ChatViewType.UserInput.viewTypeId) {
            if (prevItemType == ChatViewType.UserInput.viewTypeId) {
                return 4.px
            } else if (prevItemType == ChatViewType.DebugInfo.viewTypeId) {
                return 0
            }
        }
        return 24.px
    }

    private fun markChatModelAsAnimated(chatModel: ChatModel) {

        // Suppresses the slide-in. Assistant bubbles also get a measured height, so
        // onBindViewHolder skips the grow animation.
        chatModel.wasAnimated = true

        if (chatModel is AssistantChatModel)
            // The margin is taken for the current last list position, not for this model's own
            // position.
            chatModel.measuredHeight = calculateMeasuredViewHeight(
                context,
                chatModel.content.orEmpty(),
                calculateMarginTop(adapterItemList.lastIndex)
            )
    }

    private fun getLastItemLoadingBubble(): AssistantChatModel? {
        // Looks at the final item only; a loading bubble further up returns null.
        val lastItem = adapterItemList.lastOrNull()
        if (lastItem is AssistantChatModel && lastItem.isLoading == true) {
            return lastItem
        } else {
            return null
        }
    }

    private fun logInfo(message: String) {
        // Nothing is logged unless the detailed adapter log is enabled in DebugData.
        if (DebugData.getDetailedLogAdapterEnabled()) L.d("Adapter: $message")
    }
}
