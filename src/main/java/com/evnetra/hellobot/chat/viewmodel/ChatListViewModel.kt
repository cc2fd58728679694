/*
 * Builds the CHAT tab's rows from three sources: chatbot rooms from ChatroomRepository, matching
 * rooms from SessionManager, and pages of used skills from SkillHistoryRepository. Every answer is
 * observed on the main thread and stored in a private field. publish then rebuilds the whole row
 * list from those fields, so any update redraws from the latest copy of each. User actions mostly
 * become Event values in the public LiveData fields for the screen to act on. Deletions wait for
 * their request to complete, then drop the room locally. All subscriptions go into
 * compositeDisposable, which release clears.
 */
package com.evnetra.hellobot.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ads.AdLoader
import app.chat.SessionManager
import app.chatlog.ActionType
import app.ui.lifecycle.Event
import chatlist.ChatroomRepository
import chatlist.SkillHistoryRepository
import com.evnetra.hellobot.chat.model.response.ChatroomResponse
import com.evnetra.hellobot.chat.model.response.SkillHistoryResponse
import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem
import com.evnetra.hellobot.chat.model.ui.convertToMatchingRoomUI
import com.evnetra.hellobot.chat.model.ui.RecommendedSkillInfo
import com.evnetra.hellobot.chat.model.ui.SkillHistory
import com.evnetra.hellobot.matchingchat.model.UserType
import com.evnetra.hellobot.matchingchat.response.ChannelResponse
import com.evnetra.hellobot.matchingchat.response.JoinedChannelsResponse
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.FixedMenuItem
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import network.ErrorSubscriber
import network.FallbackApiErrorObserver
import app.base.BaseDisposableViewModel

/**
 * The CHAT tab: the chat rooms the user chatted in (chatbot rooms with their last message, and
 * matching rooms), then the skills the user used with the recommended skill.
 */
class ChatListViewModel(
    private val adLoader: AdLoader,
    private val skillHistoryRepository: SkillHistoryRepository,
    private val chatroomRepository: ChatroomRepository,
) : BaseDisposableViewModel() {

    /** The rows of the CHAT tab. */
    sealed class ListItem {
        /** The skill history row: the skills used, page by page, under the recommended skill. */
        data class RecommendedSkillItem(
            val key: String,
            val info: RecommendedSkillInfo?,
            val skills: ArrayList<SkillHistory>,
            val pageToken: String?,
            val scrollToTop: Boolean,
        ) : ListItem()
    }

    sealed class Section {
        /** The chat rooms row; isLoaded is null until the first answer. */
        data class Item(val items: ArrayList<ChatRoomUIItem>, val isLoaded: Boolean?) : Section() {
            /** There is one chat rooms row, so its id never changes. */
            val id: String get() = "chat_rooms"
        }
    }

    /**
     * Starts empty; the rows are plain Any, here one Section.Item followed by one
     * RecommendedSkillItem.
     */
    private val _items = MutableLiveData<List<Any>>(emptyList())
    val items: LiveData<List<Any>> get() = _items

    private val _unreadCount = MutableLiveData(0)
    val unreadCount: LiveData<Int> get() = _unreadCount

    val openChatroomEvent = MutableLiveData<Event<Int>>()
    val openMatchingConnectEvent = MutableLiveData<Event<Unit>>()
    val openMatchingRoomEvent = MutableLiveData<Event<String>>()
    val chatroomLongClickEvent = MutableLiveData<Event<ChatRoomUIItem.ChatMessageItem>>()
    val matchingRoomLongClickEvent = MutableLiveData<Event<ChatRoomUIItem.MatchingChatMessageItem>>()
    val refreshCompleteEvent = MutableLiveData<Event<Unit>>()
    val chatbotRefreshEvent = MutableLiveData<Event<Int>>()
    val chatbotSyncEvent = MutableLiveData<Event<Int>>()
    val chatbotReloadEvent = MutableLiveData<Event<Int>>()
    val deleteAllSkillHistoryEvent = MutableLiveData<Event<Unit>>()
    val fixedMenuClickEvent = MutableLiveData<Event<Pair<FixedMenu, String?>>>()
    val premiumSkillHistoryClickEvent = MutableLiveData<Event<SkillHistory.Premium>>()
    val normalSkillHistoryClickEvent = MutableLiveData<Event<SkillHistory.Normal>>()

    /**
     * Null until the first successful answer; publish reads that null as "not loaded yet".
     */
    private var chatrooms: ArrayList<ChatRoomUIItem.ChatMessageItem>? = null
    private val matchingRooms = ArrayList<ChatRoomUIItem.MatchingChatMessageItem>()
    /**
     * The skill rows so far across pages, with Loading as the last element while another page
     * exists.
     */
    private val skills = ArrayList<SkillHistory>()
    private var recommended: RecommendedSkillInfo? = null
    /**
     * The query for the next page, or null on the last page.
     */
    private var skillsNextQuery: String? = null
    /**
     * Raised by a replacing answer and lowered by the publish that reports it, so only one row
     * list asks to scroll.
     */
    private var scrollSkillsToTop = false

    /**
     * Publishes the empty state: no rooms, isLoaded null and no skills.
     */
    fun initialize() {
        publish()
    }

    fun loadChatrooms() {
        loadJoinedChannels()
        // doFinally raises refreshCompleteEvent after success and failure alike, so the screen
        // hears either way that the refresh has ended.
        compositeDisposable += chatroomRepository.getChatrooms()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { refreshCompleteEvent.value = Event(Unit) }
            .subscribeWith(object : FallbackApiErrorObserver<ChatroomResponse>() {
                override fun onSuccess(response: ChatroomResponse) {
                    // Rooms are joined to chatbots by seq. A room whose chatbot is not in the
                    // answer is dropped, and with duplicate seqs the later chatbot wins.
                    val chatbots = response.chatbots.associateBy { it.seq }
                    chatrooms = response.chatrooms.mapNotNullTo(ArrayList()) { room ->
                        chatbots[room.chatbotSeq]?.let { chatbot ->
                            ChatRoomUIItem.ChatMessageItem(
                                chatbotSeq = chatbot.seq,
                                chatbotName = chatbot.name,
                                chatbotProfile = chatbot.profileUrl,
                                chatbotIsOpen = chatbot.isOpen,
                                isChatAnonymous = chatbot.isChatAnonymous,
                                lastMessage = room.lastMessage,
                                lastChatTimeStamp = room.lastChatTimeStamp,
                                isBadge = room.isBadge,
                                usingChatbotProduct = chatbot.aiChatEnabledByUser,
                            )
                        }
                    }
                    publish()
                }
            })
    }

    /** The matching rooms: the channels the user has joined, each with its last message. */
    private fun loadJoinedChannels() {
        // The joined channel ids are fetched one at a time, in order, and gathered into one list.
        // If any fetch fails, the whole chain fails, matchingRooms stays as it was, and only the
        // stack trace is printed.
        compositeDisposable += SessionManager.channelSingle
            .flattenAsObservable { (it as JoinedChannelsResponse).channelIds }
            .concatMapSingle { SessionManager.fetchChannelInfo(it) }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ channels ->
                matchingRooms.clear()
                // Replaces the previous matching rooms; channels that cannot be shown are skipped.
                channels.mapNotNullTo(matchingRooms) { toMatchingRoom(it as ChannelResponse) }
                publish()
            }, { it.printStackTrace() })
    }

    private fun toMatchingRoom(response: ChannelResponse): ChatRoomUIItem.MatchingChatMessageItem? {
        // A channel is left out when any of these is missing: its own entry, a partner who is a
        // user other than the current one, a chatbot member, or any message. The message shown is
        // the one with the latest created value.
        val channel = response.channels?.get(response.channelId) ?: return null
        val members = channel.cumulativeMemberIds.mapNotNull { response.users?.get(it) }
        val partner = members.firstOrNull { it.type == UserType.User && !SessionManager.isCurrentUser(it.id) } ?: return null
        val chatbot = members.firstOrNull { it.type == UserType.Chatbot } ?: return null
        val last = response.messages?.values?.maxByOrNull { it.created } ?: return null
        return last.convertToMatchingRoomUI(ActionType.instance, channel, partner, chatbot)
    }

    /**
     * Loads a fresh first page, which replaces skills and the recommended skill.
     */
    fun loadSkillHistories() {
        compositeDisposable += skillHistoryRepository.getChatroomList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(skillHistoryObserver(replace = true))
    }

    /**
     * query is the previous page's nextQuery, and its answer is appended.
     */
    fun loadMore(query: String) {
        compositeDisposable += skillHistoryRepository.getChatroomByKey(query)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(skillHistoryObserver(replace = false))
    }

    private fun skillHistoryObserver(replace: Boolean) = object : FallbackApiErrorObserver<SkillHistoryResponse>() {
        override fun onSuccess(response: SkillHistoryResponse) {
            // Clearing before toSkillHistories runs matters: that call checks skills for a
            // Divider, and on a replace it must see an empty list.
            if (replace) skills.clear()
            // The previous page's trailing Loading cell goes, and a new one is added below only if
            // yet another page exists. For example, a first page of 10 skills of one kind with a
            // nextQuery gives 10 rows plus Loading; a last page of 5 then gives 15 rows and no
            // Loading.
            skills.remove(SkillHistory.Loading)
            skills.addAll(toSkillHistories(response))
            skillsNextQuery = response.nextQuery
            if (skillsNextQuery != null) skills.add(SkillHistory.Loading)
            scrollSkillsToTop = replace
            if (replace) {
                // A replace without recommendedSkill clears the recommendation; appended pages
                // keep it.
                recommended = response.recommendedSkill?.let { RecommendedSkillInfo(it, null, null) }
            }
            publish()
        }
    }

    /** The used skills, premium ones first, a divider between the two kinds. */
    private fun toSkillHistories(response: SkillHistoryResponse): List<SkillHistory> {
        val premium = ArrayList<SkillHistory>()
        val normal = ArrayList<SkillHistory>()
        for (history in response.histories) {
            // Histories whose menu is not in fixedMenus are skipped; a missing chatbot only leaves
            // chatbot null.
            val menu: FixedMenuItem = response.fixedMenus?.get(history.fixedMenuSeq) ?: continue
            val chatbot = response.chatbots?.get(history.chatbotSeq)
            if (menu is PremiumSkill) {
                premium.add(SkillHistory.Premium(chatbot, menu, history.isUsable, history.progress))
            } else {
                normal.add(SkillHistory.Normal(chatbot, menu, history.isUsable))
            }
        }
        // The whole list holds at most one divider: one is added only when this page has both
        // kinds and none exists yet. A first page of 2 premium and 3 normal gives P P D N N N; a
        // later page of 1 premium and 1 normal is appended as P N, with no second divider.
        if (premium.isEmpty() || normal.isEmpty() || skills.any { it is SkillHistory.Divider }) {
            return premium + normal
        }
        return premium + SkillHistory.Divider + normal
    }

    fun showMoreSkills() {
        // Does nothing on the last page.
        skillsNextQuery?.let { loadMore(it) }
    }

    fun deleteAllSkillHistory() {
        // Uses the replacing observer, so its answer becomes the new first page.
        compositeDisposable += skillHistoryRepository.getChatroomHistory()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(skillHistoryObserver(replace = true))
    }

    fun requestDeleteAllSkillHistory() {
        deleteAllSkillHistoryEvent.value = Event(Unit)
    }

    /** Leaves the room: the server forgets the room and its messages. */
    fun deleteChatroom(item: ChatRoomUIItem.ChatMessageItem) {
        removeRoomAfter(chatroomRepository.deleteChatroomMessage(item.chatbotSeq), item)
    }

    /** An anonymous room cannot be deleted; leaving it resets it. */
    fun exitChatroom(item: ChatRoomUIItem.ChatMessageItem) {
        removeRoomAfter(chatroomRepository.getChatroom(item.chatbotSeq), item)
    }

    /** Clears the room's messages and keeps the room. */
    fun deleteAllMessages(item: ChatRoomUIItem.ChatMessageItem) {
        compositeDisposable += chatroomRepository.getChatroomMessages(item.chatbotSeq)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ErrorSubscriber() {
                override fun onComplete() {
                    chatrooms = chatrooms?.mapTo(ArrayList()) {
                        // The room keeps its place; only its message and badge are cleared, and
                        // chatbotReloadEvent follows the publish.
                        if (it.chatbotSeq == item.chatbotSeq) it.copy(lastMessage = null, isBadge = false) else it
                    }
                    publish()
                    chatbotReloadEvent.value = Event(item.chatbotSeq)
                }
            })
    }

    /**
     * The room leaves the list only after the request completes, and chatbotRefreshEvent then
     * names its chatbot.
     */
    private fun removeRoomAfter(request: Completable, item: ChatRoomUIItem.ChatMessageItem) {
        compositeDisposable += request
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ErrorSubscriber() {
                override fun onComplete() {
                    chatrooms?.removeAll { it.chatbotSeq == item.chatbotSeq }
                    publish()
                    chatbotRefreshEvent.value = Event(item.chatbotSeq)
                }
            })
    }

    fun onChatbotSynced(chatbotSeq: Int) {
        chatbotReloadEvent.value = Event(chatbotSeq)
    }

    fun hasMatchingRooms(): Boolean = matchingRooms.isNotEmpty()

    /** The matching rooms the matching chat keeps here are shown again. */
    fun loadMatchingRooms() {
        publish()
    }

    fun updateMatchingRoomMessage(message: String, channelId: String) {
        val index = matchingRooms.indexOfFirst { it.channelId == channelId }
        if (index >= 0) {
            // Stamping the current time makes publish sort this room to the top. An unknown
            // channelId changes nothing and publishes nothing.
            matchingRooms[index] = matchingRooms[index].copy(lastMessage = message, lastChatTimeStamp = System.currentTimeMillis(), isBadge = true)
            publish()
        }
    }

    fun removeMatchingRoom(channelId: String) {
        // Publishes only when a room was actually removed.
        if (matchingRooms.removeAll { it.channelId == channelId }) publish()
    }

    fun closeMatchingRoom(channelId: String) {
        compositeDisposable += SessionManager.leaveChannel(channelId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ErrorSubscriber() {
                // The room is removed only once the leave request completes.
                override fun onComplete() = removeMatchingRoom(channelId)
            })
    }

    fun updateUnreadCount(unreadCount: Int) {
        _unreadCount.value = unreadCount
    }

    fun retry() {
        loadChatrooms()
        loadSkillHistories()
    }

    fun selectRecommendedSkill(menu: FixedMenu, trigger: String?) {
        fixedMenuClickEvent.value = Event(menu to trigger)
    }

    fun openPremiumSkillHistory(history: SkillHistory.Premium) {
        premiumSkillHistoryClickEvent.value = Event(history)
    }

    fun openNormalSkillHistory(history: SkillHistory.Normal) {
        normalSkillHistoryClickEvent.value = Event(history)
    }

    fun usePremiumSkill(seq: Int) {
        // Nothing happens if no premium history in skills has this seq.
        skills.firstOrNull { it is SkillHistory.Premium && it.premiumSkill.seq == seq }
            ?.let { openPremiumSkillHistory(it as SkillHistory.Premium) }
    }

    fun openChatMessage(item: ChatRoomUIItem.ChatMessageItem) {
        openChatroomEvent.value = Event(item.chatbotSeq)
    }

    fun longClickChatMessage(item: ChatRoomUIItem.ChatMessageItem) {
        chatroomLongClickEvent.value = Event(item)
    }

    fun openChannel(channelId: String) {
        openMatchingRoomEvent.value = Event(channelId)
    }

    fun openMatchingConnect() {
        openMatchingConnectEvent.value = Event(Unit)
    }

    fun handleMatchingMessageLongClick(item: ChatRoomUIItem.MatchingChatMessageItem) {
        matchingRoomLongClickEvent.value = Event(item)
    }

    fun release() {
        // clear disposes the running requests but leaves the container usable, so loads can start
        // again afterwards.
        compositeDisposable.clear()
    }

    /** The rows: the rooms (matching rooms and chatbot rooms by last chat time), then the skills. */
    private fun publish() {
        val rooms = ArrayList<ChatRoomUIItem>()
        // Matching and chatbot rooms are merged and sorted newest first by timeOf.
        val all = ArrayList<ChatRoomUIItem>(matchingRooms)
        chatrooms?.let { all.addAll(it) }
        all.sortedByDescending { timeOf(it) }.toCollection(rooms)
        // Only the first native ad is used, and only with at least 3 rooms: 5 rooms put it 4th,
        // exactly 3 put it last, and 2 leave it out.
        adLoader.nativeAds().firstOrNull()?.let { ad ->
            if (rooms.size >= 3) rooms.add(3, ChatRoomUIItem.ChatAdItem(ad))
        }
        val rows = ArrayList<Any>()
        // chatrooms?.let { true } makes isLoaded null before the first chatroom answer and true
        // after it; it is never false.
        rows.add(Section.Item(rooms, chatrooms?.let { true }))
        // A copy of skills, so later changes to the field do not reach a published row.
        rows.add(ListItem.RecommendedSkillItem(SKILLS_KEY, recommended, ArrayList(skills), skillsNextQuery, scrollSkillsToTop))
        scrollSkillsToTop = false
        _items.value = rows
    }

    /**
     * Ads are inserted after sorting, so the ad branch never decides order here.
     */
    private fun timeOf(item: ChatRoomUIItem): Long = when (item) {
        is ChatRoomUIItem.ChatMessageItem -> item.lastChatTimeStamp
        is ChatRoomUIItem.MatchingChatMessageItem -> item.lastChatTimeStamp
        is ChatRoomUIItem.ChatAdItem -> 0L
    }

    companion object {
        /**
         * Fixed key of the single skills row.
         */
        private const val SKILLS_KEY = "skill_histories"
    }
}
