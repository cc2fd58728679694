/*
 * Drives a selectable list of character options, one of which may be a free-text entry.
 * loadCharacters fills the list from the API and restores the cached user's choice through the
 * shared SelectionState. The init subscription watches the selected seq and recomputes isValid,
 * following the typed text from tabSubject while the free-text entry is chosen. submit turns the
 * current selection into either a text update or a seq update.
 */
package app.dormant

import androidx.databinding.ObservableArrayList
import app.analytics.AccountEvent
import app.base.BindingObservableBase
import app.common.util.subscribeObservable
import app.common.util.updateListInPlace
import app.search.state.SelectionState
import cache.AccountCacheStore
import com.evnetra.hellobot.user.model.AttributeScreenType
import com.evnetra.hellobot.user.model.CharacterInput
import com.evnetra.hellobot.user.model.CharacterItem
import com.evnetra.hellobot.user.model.RegisterButtonType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import network.FallbackApiErrorObserver
import user.remote.UserApi
import analytics.Analytics
import tracking.AnalyticsHub

class ListModel(
        private val api: UserApi,
        private val cache: AccountCacheStore,
        private val repository: SelectionState,
        val isNew: Boolean
) : BindingObservableBase() {
    val characters = ObservableArrayList<CharacterItem>()

    /** The characters as the list binding reads them. */
    val items: ObservableArrayList<CharacterItem> get() = characters

    private var loadDisposable: Disposable? = null

    private val selectionDisposable: Disposable

    private var selectDisposable: Disposable? = null

    val isValid = BehaviorSubject.createDefault(false)

    private val screenType = AttributeScreenType.Character

    private fun cancelLoad() {
        loadDisposable?.let { if (!it.isDisposed) it.dispose() }
    }

    fun loadCharacters() {
        // Disposes any earlier request that is still running, so a late reply cannot overwrite the
        // newer list.
        cancelLoad()
        loadDisposable = api.getCharacterProperties()
                .subscribeWith(object : FallbackApiErrorObserver<ArrayList<CharacterItem>>(){
                    override fun showError(error: String) {
                        api.failHandler.handleError(error)
                    }

                    override fun onSuccess(result: ArrayList<CharacterItem>) {
                        // An empty reply leaves the current list and selection untouched.
                        val lastItem = result.lastOrNull() ?: return

                        // seq 10000은 직접입력 항목이다.
                        if (lastItem.seq == 10000) {
                            // 마지막 항목이 직접입력이면 입력 항목으로 바꾼다.
                            result[result.lastIndex] = CharacterInput(lastItem)
                        }

                        // The list is refreshed before the selection is restored, so lookups
                        // against characters, such as the one in the selection observer, see the
                        // new items.
                        characters.updateListInPlace(result)

                        val user = cache.user
                        val char = user.originCharacter

                        // A selection is restored only for a cached user with a positive seq and a
                        // stored character.
                        if (user.seq > 0 && char != null) {
                            val item = result.find {
                                it.text == char
                            }

                            // Stored text that matches no label falls back to the free-text entry.
                            // For example, a value absent from every label selects seq 10000; that
                            // entry then gets the text as its value, and the text is pushed to
                            // tabSubject.
                            val seq = item?.seq ?: 10000

                            if (seq == 10000) {
                                (result.find { it.seq == seq } as? CharacterInput)?.value = char
                                repository.tabSubject.onNext(char)
                            }

                            repository.toggleSelection(seq)
                        }
                    }

                })
    }

    companion object {
        const val MAX_LENGTH = 8
    }

    init {
        selectionDisposable = repository.selectedSubject
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservable { seq ->
                    val item = characters.firstOrNull { it.seq == seq }
                    // Any subscription left over from an earlier free-text selection is disposed
                    // first, so only the current selection drives isValid.
                    cancelSelection()
                    if (item is CharacterInput) {
                        // While the free-text entry is selected, validity follows each typed value
                        // and becomes true once that value is non-empty.
                        selectDisposable = repository.tabSubject.observeOn(AndroidSchedulers.mainThread())
                                .subscribeObservable {
                                    isValid.onNext(it!!.isNotEmpty())
                                }
                    } else {
                        // A seq with no matching item, for instance one that arrives before the
                        // list has loaded, sets isValid to false.
                        isValid.onNext(item != null)
                    }
                }
    }

    private fun cancelSelection() {
        val d = selectDisposable ?: return
        if (!d.isDisposed) {
            d.dispose()
        }
    }

    private fun getSelectedItem(): CharacterItem? {
        val seq = repository.selectedSubject.value ?: return null
        return characters.find { it.seq == seq }
    }

    fun getSelectedText(): String? {
        val seq = repository.selectedSubject.value ?: return null
        val item = characters.find { it.seq == seq } ?: return null
        // For the free-text entry this returns the typed value rather than its label.
        return if (item is CharacterInput) item.value else item.text
    }

    /** The label of the selected item (for the input entry, its own label, not the typed value). */
    val selectedName: String?
        get() = getSelectedItem()?.text

    fun isInputSelected(): Boolean {
        return getSelectedItem() is CharacterInput
    }

    /**
     * Returns null when the list is empty, nothing is selected, or the free-text entry has no
     * value. Otherwise it logs the choice and returns the API call: typed text goes through
     * updateStringProperty and a listed option through updateCharacterSeq, with the event's last
     * flag marking which path was taken.
     */
    fun submit(): Single<String>? {
        if (characters.isEmpty()) {
            return null
        }

        val item = getSelectedItem() ?: return null

        return if (item is CharacterInput) {
            val value = item.value ?: return null

            Analytics.RelationAnalytics.logAttribute(screenType, value)
            AnalyticsHub.instance().send(AccountEvent.MyInfoScreen.ClickMyInfo(screenType, isNew, RegisterButtonType.Done, value, true))
            api.updateStringProperty(value)
        } else {
            Analytics.RelationAnalytics.logAttribute(screenType, item.text)
            AnalyticsHub.instance().send(AccountEvent.MyInfoScreen.ClickMyInfo(screenType, isNew, RegisterButtonType.Done, item.text, false))
            api.updateCharacterSeq(item.seq)
        }
    }
}
