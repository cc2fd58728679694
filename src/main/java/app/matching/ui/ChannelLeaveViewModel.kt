/*
 * Backs the channel leave form, where the cause comes from a radio group or from custom text,
 * depending on customSelected. submitCause only opens the listener's confirm dialog. leaveChannel
 * then sends the request, reporting completion to the listener and errors to the fail handler.
 */
package app.matching.ui

import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.push2.ChatLeaveListener
import failure.FailHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import network.ErrorSubscriber
import app.session.UserSession

class ChannelLeaveViewModel(
        private val matchingChat: UserSession,
        private val apiFailHandler: FailHandler,
        private val listener: ChatLeaveListener,
        private val channelId: String?,
) : BaseObservable() {

    companion object {
        @JvmStatic
        fun setButtonEnabled(button: Button, selectedCause: String?, customCause: String?, customSelected: Boolean) {
            val cause = when(customSelected) {
                true -> customCause
                false -> selectedCause
            }
            button.isEnabled = !cause.isNullOrEmpty()
        }
    }

    val selectedCause = ObservableField<String>()
    val customCause = ObservableField<String>()
    val customSelected = ObservableBoolean(false)
    private var leaveDisposable: Disposable? = null

    fun onCauseSelected(radioGroup: RadioGroup, checkedId: Int) {
        // A cleared group reports checkedId -1, so no button is found and selectedCause becomes
        // null.
        radioGroup.findViewById<RadioButton>(checkedId)
                ?.text
                ?.toString()
                .let { cause -> selectedCause.set(cause) }
    }

    fun leaveChannel(channelId: String, cause: String) {
        // Drops any earlier request so that only one leave call is held.
        disposeLeave()
        leaveDisposable = matchingChat.leaveChannel(channelId, cause)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ErrorSubscriber() {
                    override fun showError(error: String) {
                        apiFailHandler.handleError(error)
                    }

                    override fun onComplete() {
                        listener.onReportCompleted()
                    }
                })
    }

    fun disposeLeave() {
        if (leaveDisposable?.isDisposed == false) {
            leaveDisposable?.dispose()
        }
    }

    fun submitCause() {
        // Only null stops the dialog; an empty cause is not checked here.
        channelId ?: return
        val cause = when(customSelected.get()) {
            true -> customCause.get()
            false -> selectedCause.get()
        }
        cause ?: return
        listener.showReportConfirmDialog(channelId, cause)
    }

}
