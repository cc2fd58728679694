/*
 * Base for email-entry screens. It observes the cached account and passes each emission to
 * onAccountLoaded, and on Next it trims the typed email, checks it, and passes it with the hosting
 * activity to navigateNext. Subclasses decide what loading an account and moving on mean.
 */
package app.dormant

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.common.util.getActivity
import app.common.util.isValidEmailInput
import app.common.util.subscribeObservable
import cache.AccountCacheStore
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.user.model.Account
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

abstract class EmailViewModel(
        protected val accountCache: AccountCacheStore
) : BaseObservable() {

    val email = ObservableField<String>()
    val enabled = ObservableBoolean(true)
    val inProgress = ObservableBoolean(false)

    protected val disposables = CompositeDisposable()

    /**
     * Each emission is delivered on the main thread, and the subscription lasts until clear() is
     * called.
     */
    open fun loadAccount() {
        disposables += accountCache.observeAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservable { onAccountLoaded(it!!) }
    }

    fun onClickNext(view: View) {
        val trimmedEmail = email.get()?.trim() ?: return

        val activity = view.context.getActivity<BaseAppCompatActivity>() ?: return
        if (!trimmedEmail.isValidEmailInput()) {
            return
        }
        navigateNext(activity, trimmedEmail)
    }

    /**
     * Uses clear rather than dispose, so loadAccount can subscribe again afterwards.
     */
    fun clear() {
        disposables.clear()
    }

    abstract fun onAccountLoaded(account: Account)

    abstract fun navigateNext(activity: BaseAppCompatActivity, email: String)
}
