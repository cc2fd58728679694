/*
 * Shows a marketing-agreement dialog that the user cannot cancel. An AccountRepository and a
 * RegisterActionViewModel are wired to this dialog as their FailHandler and DialogCloser. Failures
 * go to the host activity's error handler. close() dismisses the dialog, and the view model's
 * disposables are released in onDestroy.
 */
package dialog

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.analytics.AccountEvent
import app.base.BindingDialogFragment
import app.base.SafeDialogFragment
import app.chatlog.AppPreferences
import app.common.DialogCloser
import failure.FailHandler
import app.dormant.RegisterActionViewModel
import session.AppSession
import tracking.AnalyticsHub
import app.databinding.EmailMarketingDialogBinding
import network.handleActivityError
import user.remote.AccountRepository

class EmailMarketingDialog: BindingDialogFragment<EmailMarketingDialogBinding>(EmailMarketingDialogBinding::inflate),
    FailHandler, DialogCloser {

    companion object {
        fun show(activity: Activity, manager: FragmentManager) {
            val tag = "EmailMarketingDialog"
            if (!SafeDialogFragment.canShowDialog(activity, manager, tag)) {
                return
            }

            newInstance().show(manager, tag)
        }

        private fun newInstance(): EmailMarketingDialog {
            return EmailMarketingDialog().apply {
                // Back presses and outside taps do not dismiss it, so it closes only through
                // close().
                isCancelable = false
            }
        }
    }

    /**
     * Both fields are created at construction, before the fragment is attached, so neither is
     * given a context.
     */
    private val presenter = AccountRepository(AppSession, AppPreferences, this)
    override val viewModel = RegisterActionViewModel(presenter, this)

    override fun close() {
        dismissAllowingStateLoss()
    }

    override fun onFail(message: String) {
        activity?.handleActivityError(message)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, so this event can be tracked more than
        // once per dialog.
        AnalyticsHub.instance().track(AccountEvent.ViewMarketingAgreementPopup)
    }

    override fun onDestroy() {
        super.onDestroy()
        // disposeAll runs only when the fragment is destroyed, not when its view is.
        viewModel.disposeAll()
    }

}
