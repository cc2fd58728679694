/*
 * Holds the chatroom screen's state: observable fields for the header and guide, LiveData events
 * for one-shot UI actions, and the in-memory message list used for grouping decisions. A
 * BehaviorSubject keeps the latest ChatbotData. observeChatbotData copies each emission into the
 * header fields on the main thread. requestProduct, sendProductHistory and updateGuideVisibility
 * read the subject's current value and either do nothing or fall back when no value has arrived
 * yet. Free-count state is a pair of assigned count and enabled flag, and freeCountError is set
 * whenever it is not enabled. Message, training-flag and push-settings requests are added to the
 * base class's disposables.
 */
package app.card

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.base.DisposableViewModelBase
import app.common.util.millisToSeconds
import app.common.util.minutesToHours
import app.common.util.subscribeNext
import app.fixedmenu.HeartRepository
import app.pushsettings.PushSettingsRepository
import chatbot.training.TrainingFlagRepository
import com.evnetra.hellobot.chatbot_product.model.ChatbotProductHistory
import com.evnetra.hellobot.chatroom.model.ButtonData
import com.evnetra.hellobot.chatroom.model.ChatbotProductRequestType
import com.evnetra.hellobot.chatroom.model.MessagesAiChat
import com.evnetra.hellobot.chatroom.model.message.ChatbotGiftMessage
import com.evnetra.hellobot.chatroom.model.message.ChatbotMessage
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.evnetra.hellobot.chatroom.model.message.UserMessageData
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.training.model.ChatbotTrainingFlag
import com.evnetra.hellobot.training.model.ChatbotTrainingFlagType
import app.deeplink.ChatConfigKey
import app.config.AppConfig
import app.ui.lifecycle.Event
import failure.FailHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import network.ErrorSubscriber
import network.FallbackApiErrorObserver
import preference.ChatroomPrefKey
import preference.PreferenceStore
import session.AppSession

class ChatroomViewModel(
    private val api: HeartRepository,
    private val pushRepository: PushSettingsRepository,
    private val trainingApi: TrainingFlagRepository,
    private val preference: PreferenceStore,
    private val failHandler: FailHandler
) : DisposableViewModelBase() {

    private val loadingVisible = ObservableBoolean()

    /**
     * Created without a default, so value is null until the first onNext, and new subscribers
     * receive only the latest item.
     */
    private val chatbotDataSubject = BehaviorSubject.create<ChatbotData>()

    private val titleLive = MutableLiveData<ButtonData>()
    private val profileLive = MutableLiveData<Boolean>()

    // Passes the button on only while the profile flag is set; starts with an empty event
    val combinedLive: LiveData<Event<ButtonData?>> = titleLive.asFlow()
        .combine(profileLive.asFlow()) { button, isProfileChanged ->
            if (isProfileChanged) Event(button) else Event(null)
        }
        .onStart { emit(Event(null)) }
        .asLiveData()

    private val pageLive = MutableLiveData<Int>()
    val pageNumberLive: LiveData<Int>
        get() = pageLive

    private val profileImageUrlField = ObservableField<String>()
    private val chatbotNameField = ObservableField<String>()

    private val hasReportStorage = ObservableBoolean(false)
    private val aiChatEnabledFlag = ObservableBoolean(false)
    private val guideVisible = ObservableBoolean()

    /**
     * Read once from AppConfig when the view model is built; getBackgroundImageUrl keeps returning
     * that first value.
     */
    private val backgroundImageUrl = AppConfig.getString(ChatConfigKey.ChatroomBackgroundImageUrl)
    private val freeCount = ObservableInt(0)

    /**
     * Starts as Event(false) so that observers receive a value as soon as they subscribe.
     */
    private val aiChatEnabledState = MutableLiveData<Event<Boolean>>(Event(false))

    val aiChatLive: LiveData<Event<Boolean>>
        get() = aiChatEnabledState

    private val resetEventState = MutableLiveData<Event<Unit>>()

    val resetEventLive: LiveData<Event<Unit>>
        get() = resetEventState

    private val freeCountState = MutableLiveData<Boolean>(false)

    val freeCountLive: LiveData<Boolean>
        get() = freeCountState

    private val bottomSheetLive = MutableLiveData<Event<Any>>()

    /**
     * Replaced as a whole by setMessages. getMessages returns this same instance, so any mutation
     * by callers changes what isDateChanged compares.
     */
    private var messages = ArrayList<MessageItem>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * The first element is the assigned free count, null when unknown, and the second is whether
     * AI chat is enabled. It starts as (null, false).
     */
    private val freeCountStateRaw = MutableLiveData<Pair<Int?, Boolean>>(null to false)
    private val freeCountLiveRaw: LiveData<Pair<Int?, Boolean>>
        get() = freeCountStateRaw

    /**
     * Null means there is no error to show; otherwise it carries the count to report.
     */
    private val freeCountError = MutableLiveData<Int?>(null)
    private val freeCountErrorLive: LiveData<Int?> = freeCountError

    private val productRequestState = MutableLiveData<Event<Pair<ChatbotData, ChatbotProductRequestType>>>()

    val productRequestLive: LiveData<Event<Pair<ChatbotData, ChatbotProductRequestType>>>
        get() = productRequestState

    private val historyState = MutableLiveData<Event<Pair<ChatbotData, ChatbotProductHistory>>>()

    val historyLive: LiveData<Event<Pair<ChatbotData, ChatbotProductHistory>>>
        get() = historyState

    fun resetEvent() {
        resetEventState.setValue(Event(Unit))
    }

    fun dismissPremiumGuide() {
        guideVisible.set(false)
        preference.markSeen(ChatroomPrefKey.PremiumChatroomGuideCloseVersion)
    }

    fun refreshFreeCount() {
        // Keeps the stored count, forces the flag to true and clears any error. For example, (3,
        // false) becomes (3, true) and the error becomes null.
        freeCountStateRaw.setValue(freeCountLiveRaw.value?.first to true)
        freeCountError.setValue(null)
    }

    fun sendProductHistory(chatbotProductHistory: ChatbotProductHistory) {
        // Nothing is emitted until chatbot data has arrived on the subject.
        chatbotDataSubject.value?.let {
            historyState.setValue(Event(Pair(it, chatbotProductHistory)))
        }
    }

    fun getBackgroundImageUrl(): String {
        return backgroundImageUrl
    }

    fun getChatbotDataSubject(): BehaviorSubject<ChatbotData> {
        return chatbotDataSubject
    }

    fun getChatbotName(): ObservableField<String> {
        return chatbotNameField
    }

    fun getProfileImageUrl(): ObservableField<String> {
        return profileImageUrlField
    }

    fun getBottomSheetLive(): MutableLiveData<Event<Any>> {
        return bottomSheetLive
    }

    private var keyboardVisible = false

    fun isKeyboardVisible(): Boolean {
        return keyboardVisible
    }

    fun getHasReportStorage(): ObservableBoolean {
        return hasReportStorage
    }

    fun getFreeCount(): ObservableInt {
        return freeCount
    }

    fun getMessages(): ArrayList<MessageItem> {
        return messages
    }

    fun getTitleLive(): MutableLiveData<ButtonData> {
        return titleLive
    }

    fun getFreeCountErrorLive(): LiveData<Int?> {
        return freeCountErrorLive
    }

    fun clearFreeCountError() {
        freeCountError.setValue(null)
    }

    fun isAiChatEnabled(): ObservableBoolean {
        return aiChatEnabledFlag
    }

    fun getLoadingVisible(): ObservableBoolean {
        return loadingVisible
    }

    fun getProfileLive(): MutableLiveData<Boolean> {
        return profileLive
    }

    fun getGuideVisible(): ObservableBoolean {
        return guideVisible
    }

    /**
     * True when the item at position starts a new group relative to the item before it. That
     * covers the first item, any item after a gift message, a switch between user and chatbot, a
     * different chatbot sender, or a higher derived hour value. An out-of-range position gives
     * false.
     */
    fun isDateChanged(position: Int): Boolean {
        val currentItem = messages.getOrNull(position)
            ?: return false
        val previousItem = messages.getOrNull(position - 1)
            ?: return true

        // An item following a gift message always counts as a change, before any other comparison
        // is made.
        if (previousItem is ChatbotGiftMessage) {
            return true
        }

        val currentIsUser = currentItem is UserMessageData
        val previousIsUser = previousItem is UserMessageData

        if (currentIsUser && !previousIsUser) {
            return true
        }

        if (!currentIsUser && previousIsUser) {
            return true
        }

        // Two chatbot messages from different senders break the group even when their times match.
        if (currentItem is ChatbotMessage
            && previousItem is ChatbotMessage
            && currentItem.sender != previousItem.sender
        ) {
            return true
        }

        // Both timestamps go through the same millisToSeconds then minutesToHours chain, and only
        // the two results are compared.
        val previousHour = previousItem.createdAt.time
            .millisToSeconds()
            .minutesToHours()
        val currentHour = currentItem.createdAt.time
            .millisToSeconds()
            .minutesToHours()

        // The comparison is strictly greater, so equal values, or a current value below the
        // previous one, give false.
        return currentHour > previousHour
    }

    fun loadMessages(chatbotId: Int) {
        // Results are stored in AppSession under chatbotId instead of in messages, and errors go
        // to the injected failHandler.
        val disposable = api.fetchMessages(chatbotId)
            .subscribeWith(object : FallbackApiErrorObserver<ArrayList<MessageItem>>() {
                override fun onSuccess(result: ArrayList<MessageItem>) {
                    AppSession.putMessages(chatbotId, result)
                }

                override fun showError(error: String) {
                    failHandler.handleError(error)
                }
            })
        // Tracked in the base class's disposables, unlike the subscription in observeChatbotData,
        // which goes to compositeDisposable.
        disposables += disposable
    }

    fun observeChatbotData() {
        val disposable = chatbotDataSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeNext {
                profileImageUrlField.set(it.activeProfileUrl)
                chatbotNameField.set(it.name)
                hasReportStorage.set(it.hasReportStorage)
                // freeCountState follows aiChatEnabledByUser from each emission and is independent
                // of the raw free-count pair.
                freeCountState.setValue(it.aiChatEnabledByUser)
            }

        compositeDisposable += disposable
    }

    fun resetAiChatEnabled() {
        aiChatEnabledState.setValue(Event(false))
    }

    fun requestProduct(type: ChatbotProductRequestType) {
        chatbotDataSubject.value?.let {
            productRequestState.setValue(Event(it to type))
        }
    }

    fun updateFreeCount(messagesAiChat: MessagesAiChat?) {
        // A null raw value is treated as (null, false).
        val (_, enabled) = freeCountLiveRaw.value
            ?: (null to false)

        // && binds tighter than ||. Example: stored (2, false) plus input enabled with count 5
        // gives (5, true) and no error. Stored false with null input gives (null, false) and a
        // null error.
        if (enabled || messagesAiChat != null && messagesAiChat.enabled) {
            freeCountStateRaw.setValue(messagesAiChat?.assignedFreeCount to true)
            freeCountError.setValue(null)
        } else {
            freeCountStateRaw.setValue(messagesAiChat?.assignedFreeCount to false)
            // The error carries the new count, which is null when messagesAiChat is null.
            freeCountError.setValue(messagesAiChat?.assignedFreeCount)
        }
    }

    fun loadTrainingFlag() {
        val disposable = trainingApi.updateTrainingFlag(ChatbotTrainingFlagType.Tooltip)
            .subscribeWith(object : FallbackApiErrorObserver<ChatbotTrainingFlag>() {
                // The returned flag is not used.
                override fun onSuccess(t: ChatbotTrainingFlag) = Unit

                override fun showError(error: String) {
                    // Errors go to the repository's own failHandler rather than the one injected
                    // here.
                    trainingApi.failHandler
                        .handleError(error)
                }
            })
        disposables += disposable
    }

    fun setKeyboardVisible(value: Boolean) {
        keyboardVisible = value
    }

    fun setMessages(newMessages: ArrayList<MessageItem>) {
        messages = newMessages
    }

    fun setAiChatEnabled(value: Boolean) {
        aiChatEnabledState.setValue(Event(value))
    }

    fun refreshFreeCountIfNeeded() {
        // Returns without change when the raw pair is null. When it is enabled, the current error
        // is left untouched.
        val (freeCount, enabled) = freeCountLiveRaw.value
            ?: return

        if (!enabled) {
            // Republishes the stored count as the error, and that count may be null.
            freeCountError.setValue(freeCount)
        }
    }

    fun updateGuideVisibility() {
        // This stays true after dismissPremiumGuide has marked the key, so the guide is not shown
        // again.
        val hasSeenGuide = preference.isSeen(ChatroomPrefKey.PremiumChatroomGuideCloseVersion)
        // Shown only until the guide key has been marked seen and when the chatbot is not known to
        // be an AI chatbot; a missing chatbot value counts as not AI.
        guideVisible.set(
            !hasSeenGuide && chatbotDataSubject.value?.isAiChatbot != true
        )
    }

    fun loadPushSettings() {
        val disposable = pushRepository.fetchPushSettings(
            shouldUpdateToken = true
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ErrorSubscriber() {
                override fun onComplete() = Unit
            })

        disposables += disposable
    }

    fun setPageNumber(value: Int) {
        // Uses setValue, so it must be called on the main thread.
        pageLive.setValue(value)
    }
}
