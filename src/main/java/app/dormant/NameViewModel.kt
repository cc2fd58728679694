/*
 * Shared state for name-entry screens. loadAccount subscribes to the cached account on the main
 * thread and hands each emission to the subclass's onAccountLoaded. onClickSave cleans the entered
 * text and hands it to saveName with the hosting activity. Subscriptions go into disposables,
 * which subclasses also use, and clear drops them all.
 */
package app.dormant

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.common.util.getActivity
import app.common.util.subscribeObservable
import cache.AccountCacheStore
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.user.model.Account
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Base of the name screens (nickname, public name): the name field filled from the cached account
 * and the save of the entered name. isLoading is false while a save request runs.
 */
abstract class NameViewModel(
        protected val cache: AccountCacheStore
) : BaseObservable() {

    val nameField = ObservableField<String>()
    val isLoading = ObservableBoolean(true)
    val isEditable = ObservableBoolean(false)

    /** True where the screen edits the public name: its titles and button say so. */
    val isPublicName = ObservableBoolean(false)

    protected val disposables = CompositeDisposable()

    open fun loadAccount() {
        // Every account emission calls onAccountLoaded again, so a later cache update can reset
        // nameField.
        disposables += cache.observeAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservable { onAccountLoaded(it) }
    }

    fun onClickSave(view: View) {
        // Surrounding whitespace is dropped; an empty name is not sent.
        val name = nameField.get()?.trim()?.takeIf { it.isNotEmpty() } ?: return
        // No save happens when the view's context is not a BaseAppCompatActivity. By this point "
        // Bo " has already become "Bo".
        val activity = view.context.getActivity<BaseAppCompatActivity>() ?: return
        saveName(activity, name)
    }

    fun clear() {
        // clear, not dispose, so loadAccount can subscribe again afterwards.
        disposables.clear()
    }

    abstract fun onAccountLoaded(user: Account)

    abstract fun saveName(activity: BaseAppCompatActivity, name: String)
}
