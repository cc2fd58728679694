/*
 * Holds the connect screen's state: the invitation list, the meet-again channel list, the selected
 * invitation, loading and readiness flags, and the single-use events the activity observes.
 * Repository calls are Rx requests that are observed on the main thread through
 * FallbackApiErrorObserver and kept in the inherited disposables. Their results either change the
 * two HistoryList holders or post an Event2. Choosing an invitation goes through selectMatching,
 * which leads to the accepted shortcut or an agreement check; accept then sends the request, and
 * its channel id returns as a close event. startMatching sets startedChat, which onChatStarted
 * later turns into a start or start-failed event.
 */
package com.evnetra.hellobot.connect.viewmodel

import app.analytics.MatchingEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.base.AuthViewModel
import bus.RxBus
import bus.RxEvent
import app.chat.SessionManager
import app.chatlog.ActionType
import com.evnetra.hellobot.connect.model.ui.MatchingAgainUiItem
import com.evnetra.hellobot.connect.model.ui.convertToUiItem
import com.evnetra.hellobot.matching.model.MatchingAgree
import com.evnetra.hellobot.matching.model.MatchingDetail
import com.evnetra.hellobot.matching.model.MatchingState
import com.evnetra.hellobot.matching.model.response.MatchingAcceptResponse
import com.evnetra.hellobot.matching.model.response.MatchingInvitationResponse
import com.evnetra.hellobot.matching.model.response.MatchingStartResponse
import com.evnetra.hellobot.matching.model.response.MeetAgainChannelsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import network.FallbackApiErrorObserver
import repository.MatchingConnectRepository
import app.common.util.subscribeObservable
import tracking.AnalyticsHub
import livedata.Event2
import livedata.HistoryList

/**
 * 연결 화면에서 사용하는 매칭 상태를 관리하는 ViewModel.
 */
class MatchingConnectViewModel(
    private val matchingConnectRepository: MatchingConnectRepository
) : AuthViewModel() {

    /**
     * Only chatChannel uses this value: as its observeOn target and for both steps in its
     * doOnSuccess.
     */
    private val scheduler = ActionType.NONE

    /**
     * Pushed invitations are inserted at index 0 and loaded ones are appended. Both lists change
     * only through the HistoryList calls in this class.
     */
    private val matchingDetails = HistoryList<MatchingDetail>()
    private val meetAgainItems = HistoryList<MatchingAgainUiItem>()

    /**
     * Set by selectMatching and cleared only by clearSelectedMatching. accept reads it, so a later
     * accept still targets the last pick.
     */
    private val selectedMatching = MutableLiveData<MatchingDetail?>()
    /**
     * Starts true so loading shows before any request ends; fetchMeetAgainChannels and
     * loadInvitations each clear it when they finish.
     */
    private val loading2 = MutableLiveData(true)
    /**
     * Starts false and turns true once a meet-again request ends or an invitation is pushed. It
     * and matchingDetails must stay declared above combinedState, whose initializer reads both.
     */
    private val connectionReady = MutableLiveData(false)
    /**
     * Every emission pairs the newest detail list with the ready flag, so a change to either
     * source re-emits both values.
     */
    private val combinedState = combine(
        getMatchingDetails().asFlow(),
        connectionReady.asFlow()
    ) { first, second -> first to second }.onStart {
        // This lambda's return value is discarded because onStart emits nothing unless it calls
        // emit, so the combined stream only produces a value once both sources have emitted.
        arrayListOf<MatchingDetail>() to false
    }.asLiveData()

    /**
     * Public and writable. It is null until startMatching answers or a start-changed bus event
     * arrives, and onChatStarted treats null as false.
     */
    val startedChat = MutableLiveData<Boolean>()
    private val navigateToChat = MutableLiveData<Event2<Any>>()
    /**
     * These are the two outcomes of onChatStarted; each call fires exactly one of them.
     */
    private val chatStartFailed = MutableLiveData<Event2<Any>>()
    private val disagreeEvent = MutableLiveData<Event2<Any>>()
    private val agreeEvent = MutableLiveData<Event2<Any>>()
    private val acceptedEvent = MutableLiveData<Event2<Any>>()

    private val channelEvent = MutableLiveData<Event2<String>>()
    /**
     * Pairs a channel id with an optional session string.
     */
    private val chatEvent = MutableLiveData<Event2<Pair<String, String?>>>()
    private val againItemEvent = MutableLiveData<Event2<MatchingAgainUiItem>>()
    private val againSelectEvent = MutableLiveData<Event2<MatchingAgainUiItem>>()

    /**
     * cancel fires cancelEvent. closeEvent carries the accepted channel id typed as Any, and the
     * activity casts it back to String.
     */
    private val cancelEvent = MutableLiveData<Event2<Any>>()
    private val closeEvent = MutableLiveData<Event2<Any>>()

    /** 취소 이벤트 */
    val cancelEvents: LiveData<Event2<Any>> get() = cancelEvent

    /** 선택된 매칭 상세 정보 */
    val matchingDetail: LiveData<MatchingDetail?> get() = selectedMatching

    /** 매칭 수락 결과 채널 이벤트 */
    val closeEvents: LiveData<Event2<Any>> get() = closeEvent

    /** 채널 선택 이벤트 */
    val channelSelectedEvent: LiveData<Event2<String>> get() = channelEvent

    /** 채팅 시작 이벤트 */
    val chatStartEvent: LiveData<Event2<Any>> get() = navigateToChat

    val chatStartFailedEvent: LiveData<Event2<Any>> get() = chatStartFailed

    /** 채널 구성 전체 상태 스트림 */
    val fullState: LiveData<Pair<List<MatchingDetail>, Boolean>> get() = combinedState

    /** 매칭 목록 */
    fun getMatchingDetails(): LiveData<List<MatchingDetail>> = matchingDetails

    /** 재매칭 채널 목록 */
    val meetAgainChannels: LiveData<List<MatchingAgainUiItem>> get() = meetAgainItems

    /** 수락 이벤트 */
    val agreeEvents: LiveData<Event2<Any>> get() = agreeEvent

    /** 재매칭 선택 이벤트 */
    val meetAgainSelection: LiveData<Event2<MatchingAgainUiItem>> get() = againSelectEvent

    /** 거절 이벤트 */
    val disagreeEvents: LiveData<Event2<Any>> get() = disagreeEvent

    /** UI 아이템 클릭 이벤트 */
    val itemEvents: LiveData<Event2<MatchingAgainUiItem>> get() = againItemEvent

    /** 채팅 선택 이벤트 */
    val chatSelectedEvent: LiveData<Event2<Pair<String, String?>>> get() = chatEvent

    /** 이미 수락된 매칭 선택 이벤트 */
    val acceptedNavigation: LiveData<Event2<Any>> get() = acceptedEvent

    /** 로딩 여부 */
    val isLoading: LiveData<Boolean> get() = loading2

    /**
     * 매칭 수락 요청 처리.
     */
    private fun acceptMatching(matchingId: String) {
        // Reached only through accept, which passes the selected matching's id.
        disposables.add(
            matchingConnectRepository.acceptMatching(matchingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : FallbackApiErrorObserver<MatchingAcceptResponse>() {
                    override fun onSuccess(response: MatchingAcceptResponse) {
                        // The closing event carries the accepted channel id; on failure, only the
                        // fallback observer's handling runs.
                        closeEvent.value = Event2(response.channelId)
                    }
                })
        )
    }

    /** 기존 매칭 목록에 항목 추가 */
    fun addMatchingDetail(matchingDetail: MatchingDetail) {
        // An insert at index 0 is valid even on an empty list, so this catch only matters if
        // HistoryList rejects the position.
        try {
            // MatchingConnectActivity calls this from onNewRequest on the UI thread.
            matchingDetails.add(0, matchingDetail)
            // postValue is used here and the flag is set only after a successful insert at the
            // head of the list.
            connectionReady.postValue(true)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /** 취소 이벤트 발행 */
    fun cancel() {
        cancelEvent.value = Event2(Unit)
    }

    /** 선택된 매칭 수락 */
    fun accept() {
        // With no selected matching, this does nothing, so no analytics event is sent and no
        // accept request is made.
        val activeMatchingDetail = selectedMatching.value ?: return
        // The start event is tracked before the request, so it is logged even when the accept call
        // fails later.
        AnalyticsHub.instance()
            .track(MatchingEvent.MatchingInviteEvent.MatchingInviteStart(activeMatchingDetail))
        acceptMatching(activeMatchingDetail.matchingId)
    }

    /** 선택한 매칭에 따른 이벤트 전환 */
    fun selectMatching(item: MatchingDetail) {
        // The selection is stored first so that accept can find it after the agreement or detail
        // dialog.
        selectedMatching.value = item
        AnalyticsHub.instance()
            .track(MatchingEvent.MatchingInviteEvent.MatchingInviteRequestStart(item))
        // A matching that is already accepted skips the agreement check and navigates directly.
        if (item.matchingState == MatchingState.Accepted) {
            acceptedEvent.value = Event2(Unit)
        } else {
            disposables.add(
                matchingConnectRepository.getMatchingAgree()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : FallbackApiErrorObserver<MatchingAgree>() {
                        override fun onSuccess(result: MatchingAgree) {
                            // The agreement result decides which of the two events fires; a failed
                            // request fires neither.
                            if (result.agree) {
                                agreeEvent.value = Event2(Unit)
                            } else {
                                disagreeEvent.value = Event2(Unit)
                            }
                        }
                    })
            )
        }

    }

    /** 선택된 채널 이벤트 처리 */
    fun handleChannel(channelId: String) {
        // MatchingConnectActivity's openChannel turns this event into a room launch.
        channelEvent.value = Event2(channelId)
    }

    /** 채팅 시작 가능 여부에 따라 이벤트 발행 */
    fun onChatStarted() {
        // A null value, before any start result or bus event arrives, counts as failure.
        if (startedChat.value == true) {
            navigateToChat.value = Event2(Unit)
        } else {
            chatStartFailed.value = Event2(Unit)
        }
    }

    /** 채널 처리 후 재매칭 목록에서 해당 항목 제거 */
    fun chatChannel(channelId: String) {
        // The channel is fetched on the io scheduler, and both scheduler steps run with the
        // result. doOnSuccess passes the fetched value through unchanged, so the subscriber
        // compares each item's id with that same value. If nothing matches, the list is left
        // unchanged.
        disposables.add(
            SessionManager.fetchChannelInfo(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler.main())
                .doOnSuccess { channelInfo ->
                    scheduler.saveChannel(channelInfo)
                    scheduler.loadMeetAgainChannels(channelInfo)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isSaved ->
                    val target = meetAgainItems.value.firstOrNull { it.id == isSaved } ?: return@subscribe
                    meetAgainItems.remove(target)
                }
        )
    }

    /** 매칭 ID로 목록에서 제거 */
    fun removeMatchingDetail(matchingId: String) {
        // Only the first entry with this id is removed.
        val target = matchingDetails.value.withIndex().firstOrNull { it.value.matchingId == matchingId }
        if (target != null) {
            matchingDetails.removeAt(target.index)
        }
    }

    /** 선택된 매칭 정보 초기화 */
    fun clearSelectedMatching() {
        // Nothing else resets the selection.
        selectedMatching.value = null
    }

    /**
     * 수락 상태로 바꾼 매칭을 첫 수락 매칭 위치로 이동
     */
    fun promoteAcceptedMatching(matchingId: String) {
        val currentItems = matchingDetails.value
        // An id that is not in the list returns without any change.
        val selected = currentItems.withIndex().find { it.value.matchingId == matchingId } ?: return
        val selectedIndex = selected.index

        // A copy with the accepted state replaces the item, leaving the original instance
        // unchanged.
        val acceptedItem = selected.value.copy(matchingState = MatchingState.Accepted)
        // The scan runs before the copy is inserted, so the selected item counts only if it was
        // already Accepted.
        val firstAcceptedIndex = currentItems.indexOfFirst { it.matchingState == MatchingState.Accepted }
        // When there are no accepted items yet, the copy goes back to its own index; after the
        // insert, the original sits one place further down.
        val insertIndex = if (firstAcceptedIndex >= 0) firstAcceptedIndex else selectedIndex

        // Here is the case where the first accepted item lies below the selection, for example
        // selected at 1 and accepted at 3. The copy goes in at 3 and the original at 1 is removed.
        // The copy ends at 2, directly above the old first accepted item.
        matchingDetails.add(insertIndex, acceptedItem)
        // Removal happens after insertion so the insert never shifts the item below it out of
        // place, and the add must come first since both use indices into the same list. When the
        // first accepted item comes before the selected one (e.g. accepted at 1, selected at 4),
        // insertion at 1 moves the old item to 5, so the removal targets the shifted index.
        matchingDetails.removeAt(if (insertIndex <= selectedIndex) selectedIndex + 1 else selectedIndex)
    }

    /** 재매칭 채널 목록 로딩 */
    fun fetchMeetAgainChannels() {
        // Called from onResume and after each completed review. The list is cleared only when a
        // response arrives, so a failed request keeps the previous items.
        disposables.add(
            matchingConnectRepository.getMeetAgainChannels()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    loading2.value = false
                    // This runs from doFinally, so the connection is flagged ready whether the
                    // request succeeded or failed.
                    connectionReady.value = true
                }
                .doOnSuccess { meetAgainItems.clear() }
                .subscribeWith(object : FallbackApiErrorObserver<MeetAgainChannelsResponse>() {
                    override fun onSuccess(response: MeetAgainChannelsResponse) {
                        // myInfo comes from the response, not the channel, so it is the same for
                        // every channel in one response.
                        for (info in response.channels) {
                            val myInfo = response.myInfo
                            // If myInfo is null, no channels are added at all, leaving the list
                            // empty after the clear.
                            if (myInfo != null) {
                                meetAgainItems.add(
                                    info.convertToUiItem(myInfo, info.otherUserInfo, info.chatbotInfo)
                                )
                            }
                        }
                    }
                })
        )
    }

    /** 매칭 초대 리스트 로딩 */
    fun loadInvitations() {
        disposables.add(
            matchingConnectRepository.getMatchingInvitations()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Only loading is cleared here; readiness is set by the meet-again request or
                    // by adding an item.
                    loading2.value = false
                }
                .subscribeWith(object : FallbackApiErrorObserver<MatchingInvitationResponse>() {
                    override fun onSuccess(response: MatchingInvitationResponse) {
                        // Invitations are appended, so calling this more than once duplicates
                        // entries.
                        matchingDetails.addAll(response.invitations)
                    }
                })
        )
    }

    /** 매칭 시작 요청 진행 */
    fun startMatching() {
        disposables.add(
            matchingConnectRepository.getMatchingStartInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : FallbackApiErrorObserver<MatchingStartResponse>() {
                    // Success sets true and the error override sets false, so once either runs,
                    // startedChat holds a definite value.
                    override fun onSuccess(response: MatchingStartResponse) {
                        startedChat.value = true
                    }

                    // The base handler runs first, then the flag is set to false, so onChatStarted
                    // reports failure afterward.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        startedChat.value = false
                    }
                })
        )
    }

    /**
     * Nothing is fetched; the pair goes straight to chatSelectedEvent, whose observer uses only
     * the id.
     */
    fun onChatSelected(channelId: String, session: String?) {
        chatEvent.value = Event2(channelId to session)
    }

    /** 재매칭 아이템 갱신 이벤트 구독 */
    fun subscribeChannelUpdates() {
        // Each call adds a new subscription; calling it twice handles every event twice until the
        // disposables are cleared.
        disposables.add(
            RxBus.listen(RxEvent.MeetAgainItemChecked::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservable { event -> updateAgainItemById(event.id) }
        )
    }

    /** 매칭 시작 가능 여부 이벤트 구독 */
    fun subscribeStartEvents() {
        // Bus values overwrite whatever startMatching set, so whichever arrives last decides
        // onChatStarted.
        disposables.add(
            RxBus.listen(RxEvent.MatchingStartChanged::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservable { event -> startedChat.value = event.value }
        )
    }

    /**
     * Called from a meet-again row; the activity turns the event into the detail dialog.
     */
    fun selectMeetAgainItem(item: MatchingAgainUiItem) {
        againSelectEvent.value = Event2(item)
    }

    fun performChat(item: MatchingAgainUiItem) {
        againItemEvent.value = Event2(item)
    }

    /** 해당 아이템의 선택 상태 해제 */
    private fun updateAgainItemById(itemId: String) {
        val currentList = meetAgainItems.value
        // Only the first item with this id is updated.
        val targetIndex = currentList.indexOfFirst { item -> item.id == itemId }

        // Ids that are missing are ignored, for example events for items that a reload has
        // cleared.
        if (targetIndex < 0) return

        val updated = currentList[targetIndex]
            .copy(isSelected = false)
        // The element is replaced with a copy so the list emits a change, instead of mutating the
        // item in place.
        meetAgainItems.set(targetIndex, updated)
    }
}
