package app.dormant

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.login.CloseableView
import app.search.state.SelectionState
import cache.AccountCacheStore
import com.evnetra.hellobot.R
import com.evnetra.hellobot.user.model.AttributeScreenType
import com.evnetra.hellobot.user.model.AttributeType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import network.ErrorSubscriber
import resource.ResourceProvider
import user.remote.UserApi

/**
 * Walks the user through the attribute screens still to fill (birth date, birth date without year,
 * gender, character), one at a time. The action button sends the current screen's value and is
 * enabled while that value is valid; the other button skips the screen. After the last screen the
 * view closes.
 */
class ButtonViewModel(
    private val screens: ArrayList<AttributeScreenType>,
    cache: AccountCacheStore,
    selectionState: SelectionState,
    private val isNew: Boolean,
    private val api: UserApi,
    private val view: CloseableView,
    private val resources: ResourceProvider,
) : BaseObservable() {
    val screenType = ObservableField<String>()
    val text = ObservableField<String>()
    val visibleFlag = ObservableBoolean(true)
    val enabledFlag = ObservableBoolean()

    val listModel = ListModel(api, cache, selectionState, isNew)
    val genderListener = GenderSelectListener(api)
    val birthdayState = BirthdayState(api)
    val pickerValueModel = PickerValueModel(api)

    private val disposables = CompositeDisposable()
    private var validity: Disposable? = null
    private var index = -1

    init {
        listModel.loadCharacters()
        showNext()
    }

    private fun current(): AttributeScreenType? = screens.getOrNull(index)

    private fun showNext() {
        index++
        val type = current()
        if (type == null) {
            view.close()
            return
        }
        screenType.set(type.value)
        text.set(resources.resources.getString(
            if (index == screens.lastIndex) R.string.register_attribute_button_done else R.string.register_attribute_button_next
        ))
        // The action button follows the validity of the screen now shown only.
        validity?.dispose()
        validity = validityOf(type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ enabledFlag.set(it) }, { enabledFlag.set(false) })
    }

    private fun validityOf(type: AttributeScreenType): Observable<Boolean> = when (type) {
        AttributeScreenType.Birth -> birthdayState.validity
        AttributeScreenType.BirthWithoutYear -> pickerValueModel.validity
        AttributeScreenType.Gender -> genderListener.isValid
        AttributeScreenType.Character -> listModel.isValid
    }

    /** The request that stores the current screen's value, or null while there is none to send. */
    private fun submitOf(type: AttributeScreenType): Completable? = when (type) {
        AttributeScreenType.Birth -> birthdayState.submit(isNew)?.ignoreElement()
        AttributeScreenType.BirthWithoutYear -> pickerValueModel.saveBirthday(isNew)?.ignoreElement()
        AttributeScreenType.Gender -> genderListener.saveGender(isNew)?.ignoreElement()
        AttributeScreenType.Character -> listModel.submit()?.ignoreElement()
    }

    private fun skippedAttributes(type: AttributeScreenType): Array<AttributeType> = when (type) {
        AttributeScreenType.Birth -> arrayOf(AttributeType.BirthYear, AttributeType.BirthMonth, AttributeType.BirthDay)
        AttributeScreenType.BirthWithoutYear -> arrayOf(AttributeType.BirthMonth, AttributeType.BirthDay)
        AttributeScreenType.Gender -> arrayOf(AttributeType.Gender)
        AttributeScreenType.Character -> arrayOf(AttributeType.Character)
    }

    private fun send(request: Completable) {
        disposables += request
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ErrorSubscriber() {
                override fun showError(error: String) {
                    api.failHandler.handleError(error)
                }

                override fun onComplete() {
                    showNext()
                }
            })
    }

    fun onActionClick() {
        val type = current() ?: return
        send(submitOf(type) ?: return)
    }

    fun onSubmitClick() {
        val type = current() ?: return
        send(api.skipAttributes(skippedAttributes(type)).ignoreElement())
    }

    /** The back button leaves the registration; the screens already sent stay stored. */
    fun onBack() {
        view.close()
    }
}
