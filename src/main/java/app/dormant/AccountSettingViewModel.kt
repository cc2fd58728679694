/*
 * Backs an account settings screen through data binding. The constructor subscribes to the cached
 * account and copies its provider name and email into observable fields. Click handlers open the
 * password and leave screens from the view's hosting activity, or hand support to the dismiss
 * callback. The subscription sits in the base class's disposables, so its lifetime follows
 * whatever clears them.
 */
package app.dormant

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.DisposableViewModelBase
import cache.AccountCacheStore
import app.login.DismissCallback
import com.evnetra.hellobot.user.EditPasswordActivity
import com.evnetra.hellobot.user.LeaveHellobotActivity
import io.reactivex.rxkotlin.plusAssign
import schedulers.AppSchedulers
import app.common.util.getActivity
import app.common.util.subscribeOnNext

class AccountSettingViewModel(
    cache: AccountCacheStore,
    private val handler: DismissCallback,
) : DisposableViewModelBase() {
    private val providerName = ObservableField<String>()
    private val email = ObservableField<String>()
    private val loading =
        ObservableBoolean(
            false,
        )

    init {
        // Emissions are moved to the main thread before the fields are set, because bound views
        // read these fields.
        disposables += cache
                .observeAccount()
                .observeOn(AppSchedulers.mainThread())
                .subscribeOnNext {
                    providerName.set(it.type.value)
                    email.set(it.email)
                }
    }

    fun onEditPasswordClick(view: View) {
        // Nothing opens if the view has no context or getActivity finds no activity for it.
        view.context?.let { context ->
            context
                .getActivity()
                ?.let { activity ->
                    EditPasswordActivity.start(
                        activity,
                    )
                }
        }
    }

    fun onLeaveClick(view: View) {
        view.context?.let { context ->
            context
                .getActivity()
                ?.let { activity ->
                    LeaveHellobotActivity.start(
                        activity,
                    )
                }
        }
    }

    fun onSupportClick() {
        handler.onDismiss()
    }

    fun getEmail() = email

    fun getProviderName() = providerName

    fun getLoading() = loading
}
