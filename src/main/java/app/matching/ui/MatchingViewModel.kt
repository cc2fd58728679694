/*
 * Backs a quick matching screen by joining one quick matching response with the user's picks held
 * in a shared QuickMatchingStore. The response goes into quickMatchingResponseSubject. Each store
 * emission is split into per-key subjects, and each of those is paired with the latest response
 * through combineLatest. That pairing rebuilds the data-bound types, selections, options and
 * request messages on the main thread. Nothing derived from a pick appears until the response
 * arrives, because combineLatest waits for both sides. Starting goes through privacy consent, then
 * a heart check, then startMatching, which sends params built from the store and hands off to the
 * searching screen.
 */
package app.matching.ui

import android.util.ArrayMap
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import analytics.Analytics
import app.base.DisposableViewModelBase
import app.common.util.ListUtil
import app.common.util.RxUtil
import app.common.util.getActivity
import cache.AccountCacheStore
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.matching.MatchingSearchingActivity
import com.evnetra.hellobot.matching.model.MatchingCandidate
import com.evnetra.hellobot.matching.model.MatchingOption
import com.evnetra.hellobot.matching.model.MatchingSelection
import com.evnetra.hellobot.matching.model.MatchingType
import com.evnetra.hellobot.matching.model.QuickChatbot
import com.evnetra.hellobot.matching.model.QuickMatchingKey
import com.evnetra.hellobot.matching.model.request.MatchingOptionRequest
import com.evnetra.hellobot.matching.model.response.MatchingStartResponse
import com.evnetra.hellobot.matching.model.response.QuickMatchingResponse
import com.evnetra.hellobot.util.custom.AlertDialogBuilder
import dialog.CancelClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import app.listener.PrivacyAgreeListener
import listener.QuickMatchingListener
import network.FallbackApiErrorObserver
import hilt.MatchingPrivacyDialog
import repository.QuickMatchingRepository
import matching.store.QuickMatchingStore
import session.AppSession

class MatchingViewModel(
    private val api: QuickMatchingRepository,
    private val cache: AccountCacheStore,
    private val quickSelectedDataHolder: QuickMatchingStore,
    private val scrollHandler: QuickMatchingListener,
    private val privacyListener: PrivacyAgreeListener,
) : DisposableViewModelBase() {
    /**
     * Holds chatbots in the order of response.quickChatbotSeqs; seqs with no entry in
     * response.chatbots are left out.
     */
    private val chatbots: ObservableArrayList<QuickChatbot> = ObservableArrayList()
    private val types: ObservableArrayList<MatchingType> = ObservableArrayList()
    private val selections: ObservableArrayList<MatchingSelection> = ObservableArrayList()
    private val options: ObservableArrayList<MatchingOption> = ObservableArrayList()
    private val selectedSelection: ObservableField<MatchingSelection> = ObservableField()
    private val requestMessage: ObservableField<String> = ObservableField()
    /**
     * This is a plain list, not an observable one, holding the current type's request messages;
     * only the picker dialog reads it.
     */
    private val requestMessages: ArrayList<String> = ArrayList()
    private val hasType: ObservableBoolean = ObservableBoolean()
    private val canStart: ObservableBoolean = ObservableBoolean()
    /**
     * Holds the single quick matching response. checkReadyToStart and buildParamsFor read its
     * current value directly, so both return false or null until it is set.
     */
    private val quickMatchingResponseSubject: BehaviorSubject<QuickMatchingResponse> = BehaviorSubject.create()
    /**
     * These are per-key views of the store map. A missing key becomes -1 or an empty string, so
     * lookups in the response maps simply come back null.
     */
    private val chatbotSeqSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    private val typeIdSubject: BehaviorSubject<String> = BehaviorSubject.create()
    private val requestMessageSubject: BehaviorSubject<String> = BehaviorSubject.create()
    private val selectionIdSubject: BehaviorSubject<String> = BehaviorSubject.create()

    init {
        // Re-runs when the seq changes or a response arrives; distinctUntilChanged stops repeated
        // store emissions with the same seq from re-running it.
        val chatbotSeqDisposable = RxUtil.subscribeObservable(
            Observables.combineLatest(
                chatbotSeqSubject.distinctUntilChanged(),
                quickMatchingResponseSubject
            ).observeOn(AndroidSchedulers.mainThread())
        ) { pair -> updateTypes(pair.first, pair.second) }

        val typeIdDisposable = RxUtil.subscribeObservable(
            Observables.combineLatest(
                typeIdSubject.distinctUntilChanged(),
                quickMatchingResponseSubject
            ).observeOn(AndroidSchedulers.mainThread())
        ) { pair -> updateType(pair.first, pair.second) }

        val requestMessageObs = requestMessageSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        val requestMessageDisposable = RxUtil.subscribeObservable(requestMessageObs) { setRequestMessage(it) }

        val selectionIdDisposable = RxUtil.subscribeObservable(
            Observables.combineLatest(
                selectionIdSubject.distinctUntilChanged(),
                quickMatchingResponseSubject
            ).observeOn(AndroidSchedulers.mainThread())
        ) { pair -> updateSelection(pair.first, pair.second) }

        // Recomputed on every store emission, even when no relevant key changed.
        val canStartDisposable = RxUtil.subscribeObservable(quickSelectedDataHolder.subject.observeOn(AndroidSchedulers.mainThread())) {
            canStart.set(checkReadyToStart(it))
        }

        // Spread the selected values over the per-key subjects
        val selectedDataDisposable = RxUtil.subscribeObservable(quickSelectedDataHolder.subject) { map ->
            chatbotSeqSubject.onNext((map[QuickMatchingKey.ChatbotSeq] as? Int) ?: -1)
            // A key missing from the map and a value of the wrong type (the as? cast fails) both
            // fall back to the default.
            typeIdSubject.onNext((map[QuickMatchingKey.TypeId] as? String) ?: "")
            requestMessageSubject.onNext((map[QuickMatchingKey.RequestMessage] as? String) ?: "")
            selectionIdSubject.onNext((map[QuickMatchingKey.SelectionId] as? String) ?: "")
        }

        val responseDisposable = RxUtil.subscribeObservable(
            quickMatchingResponseSubject.observeOn(AndroidSchedulers.mainThread())
        ) { response ->
            val quickChatbots = ArrayList<QuickChatbot>()
            // Example: seqs [3, 7, 9] where response.chatbots has no entry for 7 give the list
            // [chatbot 3, chatbot 9].
            response.quickChatbotSeqs.forEach { chatbotSeq ->
                response.chatbots[chatbotSeq]?.let { quickChatbots.add(it) }
            }
            ListUtil.updateListInPlace(chatbots, quickChatbots)
            // When the store returns a saved map, it is re-emitted so the per-key subjects and
            // canStart run again against this response. Only when there is none is the store
            // filled from the response.
            val existing = quickSelectedDataHolder.getSavedMatching()
            if (existing == null) quickSelectedDataHolder.updateFromResponse(response)
            else quickSelectedDataHolder.subject.onNext(existing)
        }

        // The fetch starts as soon as the view model is built. On failure the repository's error
        // handler is called and the response subject stays empty, so every derived list stays
        // empty.
        val quickMatchingDisposable = api.quickMatching()
            .subscribeWith(object : FallbackApiErrorObserver<QuickMatchingResponse>() {
                public override fun onError(error: String) {
                    api.errorHandler().handleError(error)
                }

                public override fun onSuccess(t: QuickMatchingResponse) {
                    quickMatchingResponseSubject.onNext(t)
                }
            })

        disposables.addAll(
            quickMatchingDisposable,
            canStartDisposable,
            chatbotSeqDisposable,
            typeIdDisposable,
            requestMessageDisposable,
            selectionIdDisposable,
            responseDisposable,
            selectedDataDisposable
        )
    }

    /**
     * Keys are tested with containsKey, so a key stored with a null value still counts. Example: a
     * selection with optionIds ["o1"] and no Options key gives false even when the other four keys
     * are set; with empty optionIds, Options is not required.
     */
    private fun checkReadyToStart(map: Map<QuickMatchingKey, Any?>): Boolean {
        val response = quickMatchingResponseSubject.value ?: return false
        val selection = response.selections[map[QuickMatchingKey.SelectionId]] ?: return false
        if (selection.optionIds.isNotEmpty() && !map.containsKey(QuickMatchingKey.Options)) return false
        return map.containsKey(QuickMatchingKey.ChatbotSeq)
                && map.containsKey(QuickMatchingKey.TypeId)
                && map.containsKey(QuickMatchingKey.SelectionId)
                && map.containsKey(QuickMatchingKey.RequestMessage)
    }

    /**
     * Scrolls the chatbot list to the chosen seq's position, then rebuilds the types from that
     * chatbot's typeIds, skipping ids missing from response.types. An unknown seq, such as the -1
     * default, empties the types.
     */
    private fun updateTypes(chatbotSeq: Int, response: QuickMatchingResponse) {
        val chatbot = response.chatbots[chatbotSeq]
        // indexOf gives -1 when the seq is not listed, and that value is passed to onScrollToPosition
        // unchanged.
        val idx = response.quickChatbotSeqs.indexOf(chatbotSeq)
        scrollHandler.onScrollToPosition(idx)

        val newTypes = ArrayList<MatchingType>()
        chatbot?.typeIds?.forEach { typeId -> response.types[typeId]?.let { newTypes.add(it) } }
        types.clear()
        types.addAll(newTypes)
    }

    private fun setRequestMessage(message: String) {
        requestMessage.set(message)
    }

    /**
     * A selection id not found in the response sets selectedSelection to null and empties the
     * options. onScrollToBottom is called only when at least one option was found.
     */
    private fun updateSelection(selectionId: String, response: QuickMatchingResponse) {
        val selection = response.selections[selectionId]
        selectedSelection.set(selection)

        val list = ArrayList<MatchingOption>()
        selection?.optionIds?.forEach { optionId -> response.options[optionId]?.let { list.add(it) } }
        ListUtil.updateListInPlace(options, list)
        if (options.isNotEmpty()) scrollHandler.onScrollToBottom()
    }

    /**
     * hasType follows whether the id is found in response.types. Both selections and request
     * messages are rebuilt from the type, and both become empty for an unknown id, including the
     * default used when no type is stored.
     */
    private fun updateType(typeId: String, response: QuickMatchingResponse) {
        val type = response.types[typeId]
        hasType.set(type != null)
        val allSelections = ArrayList<MatchingSelection>()
        type?.selectionIds?.forEach { selectionId -> response.selections[selectionId]?.let { allSelections.add(it) } }
        ListUtil.updateListInPlace(selections, allSelections)
        ListUtil.updateListInPlace(requestMessages, type?.requestMessages ?: ArrayList())
    }

    /**
     * Only the store's current map is used, through take(1). The start event is logged only when
     * the chatbot name, type name and request message all resolve. This is reached from
     * QuickMatchingStartAction after the heart check, with heart equal to the selection price.
     */
    internal fun startMatching(activity: BaseAppCompatActivity, heart: Int) {
        if (heart > 0) Analytics.logMatchingWithAttribute(heart, "matching_with_attribute")

        val observer = quickSelectedDataHolder.subject.take(1)
            .doOnNext { map ->
                val response = quickMatchingResponseSubject.value
                val chatbotName = response?.chatbots?.get(map[QuickMatchingKey.ChatbotSeq] ?: -1)?.name
                val typeName = response?.types?.get(map[QuickMatchingKey.TypeId] ?: "")?.name
                val requestMessage = map[QuickMatchingKey.RequestMessage] as? String
                val matchingCandidate = map[QuickMatchingKey.Options] as? MatchingCandidate
                if (chatbotName != null && typeName != null && requestMessage != null) {
                    Analytics.logMatchingStart(chatbotName, typeName, requestMessage, matchingCandidate)
                }
            }
            .map { buildParamsFor(it) }
            .flatMapSingle { api.requestMatching(it) }
            .firstOrError()
            .subscribeWith(object : FallbackApiErrorObserver<MatchingStartResponse>() {
                public override fun onError(error: String) {
                    api.errorHandler().handleError(error)
                }

                public override fun onSuccess(response: MatchingStartResponse) {
                    // The store is cleared before moving to the searching screen and finishing
                    // this activity.
                    quickSelectedDataHolder.clear()
                    MatchingSearchingActivity.start(activity, response)
                    activity.finish()
                }
            })
        this.disposables += observer
    }

    // Request parameters without the type id, or null while the selection is incomplete
    private fun buildParamsFor(map: Map<QuickMatchingKey, Any?>): ArrayMap<String, Any?>? {
        val params = ArrayMap<String, Any?>()
        val response = quickMatchingResponseSubject.value ?: return null
        val matchingCandidate = map[QuickMatchingKey.Options] as? MatchingCandidate
        // This applies the same selection and options rule as checkReadyToStart, and it also
        // requires the type id to resolve.
        val selection = response.selections[map[QuickMatchingKey.SelectionId]] ?: return null
        if (selection.optionIds.isNotEmpty() && !map.containsKey(QuickMatchingKey.Options)) return null
        val type = response.types[map[QuickMatchingKey.TypeId]] ?: return null

        // Example: {ChatbotSeq: 3, TypeId: "t1", SelectionId: "s2", RequestMessage: "hi"} gives
        // entries for the ChatbotSeq, SelectionId and RequestMessage keys. Type is then set to
        // that type's type value and Coin to the selection's price.
        params.putAll(map.filterKeys { it != QuickMatchingKey.TypeId }
            .mapKeys { (key, _) -> key.key })

        params[QuickMatchingKey.Type.key] = type.type
        params[QuickMatchingKey.Coin.key] = selection.price
        // A raw Options value is copied in above and then replaced by its encoded request form
        // when it is a MatchingCandidate; any other value stays as copied.
        matchingCandidate?.let { params[QuickMatchingKey.Options.key] = MatchingOptionRequest(matchingCandidate).encode() }
        return params
    }

    /**
     * temp starts as the stored message, and its index in requestMessages preselects a row; it is
     * -1, so no row is selected, when the message is not in the list. Tapping a row only changes
     * temp. The store is written only on the positive button, which writes back the old value if
     * no row was tapped, and cancel leaves the store unchanged.
     */
    fun showRequestMessagePicker(view: View) {
        val context = view.context ?: return
        val activity = context.getActivity() ?: return
        val builder = AlertDialogBuilder(activity, R.style.HellobotItemPickerDialog)
        var temp = quickSelectedDataHolder.subject.value?.get(QuickMatchingKey.RequestMessage)
        builder.setTitle(R.string.matching_screen_label_quick_hint_request)
        builder.setSingleChoiceItems(requestMessages.toTypedArray<String>(),
            requestMessages.indexOf(temp)
        ) { _, which -> temp = requestMessages.getOrNull(which) }
        builder.setPositiveButton(R.string.common_label_complete) { dialog, _ ->
            quickSelectedDataHolder.putValue(QuickMatchingKey.RequestMessage, temp)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.common_label_cancel, CancelClickListener)
        builder.show()
    }

    public fun onStartClick(view: View) {
        // Clicks from a view that is not inside a BaseAppCompatActivity are ignored.
        val activity = view.context?.getActivity() as? BaseAppCompatActivity ?: return
        // The account's matching agreement decides between going on to the heart check and asking
        // for privacy consent, once per click (consenting starts through onStartRequested).
        val observable = cache.account().take(1).map { AgreeMatchingMapper.map(it)!! }.observeOn(AndroidSchedulers.mainThread())
        disposables += RxUtil.subscribeObservable(observable) {
            if (it!!) {
                startWithHeartCheck(view)
            } else {
                MatchingPrivacyDialog.show(activity.supportFragmentManager, privacyListener)
            }
        }
    }

    /**
     * The getters return the live observable instances, so bindings see every later in-place
     * update.
     */
    fun getChatbots(): ObservableArrayList<QuickChatbot> {
        return chatbots
    }

    fun getOptions(): ObservableArrayList<MatchingOption> {
        return options
    }

    fun getRequestMessage(): ObservableField<String> {
        return requestMessage
    }

    fun getSelectedSelection(): ObservableField<MatchingSelection> {
        return selectedSelection
    }

    fun getSelections(): ObservableArrayList<MatchingSelection> {
        return selections
    }

    fun getTypes(): ObservableArrayList<MatchingType> {
        return types
    }

    fun getHasType(): ObservableBoolean {
        return hasType
    }

    fun getCanStart(): ObservableBoolean {
        return canStart
    }

    /**
     * requiredHeart is the selected selection's price, or 0 when nothing is selected. The
     * session's current account is taken once, and QuickMatchingStartAction decides on the main
     * thread whether to start or to open the store.
     */
    fun startWithHeartCheck(view: View) {
        val activity = view.context?.getActivity() as? BaseAppCompatActivity ?: return
        val requiredHeart = selectedSelection.get()?.price ?: 0
        val observable = AppSession.account().take(1).observeOn(AndroidSchedulers.mainThread())
        disposables += RxUtil.subscribeObservable(observable, QuickMatchingStartAction(requiredHeart, this, activity))
    }
}
