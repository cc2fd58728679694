/*
 * Turns failures from network calls into user feedback: a toast, a blocking dialog, or a message
 * passed to the application's handleError. Implementers supply handleError. A caller can first
 * route a throwable through handleCommonError and fall back to showError when it returns false, as
 * ErrorSubscriber does with the body of a failed HTTP response.
 */
package network

import util.ChatUtils
import com.squareup.moshi.JsonDataException
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.util.connector.NoConnectivityException
import com.evnetra.hellobot.util.custom.AlertDialogBuilder
import com.evnetra.hellobot.util.custom.ToastUtil
import java.net.SocketTimeoutException

interface ErrorHandler {

    fun showError(error: String) {
        BaseApplication.instance.appContext().handleError(error)
    }

    /**
     * Only JsonDataException, which Moshi throws when JSON does not fit the model, produces a
     * toast and returns true; any other throwable returns false and is left to the caller.
     */
    fun handleJsonError(e: Throwable) : Boolean {
        return when {
            e is JsonDataException -> {
                ToastUtil.show(BaseApplication.instance.appContext(), R.string.common_toast_error, 0)
                true
            }
            else -> false
        }
    }

    // Returns true when the error was reported to the user
    fun handleCommonError(e: Throwable): Boolean {
        var isHandle = true
        when {
            e is NoConnectivityException -> {
                ToastUtil.show(BaseApplication.instance.appContext(), R.string.common_toast_network_disconnected, 0)
            }
            e is SocketTimeoutException -> {
                val activity = BaseApplication.instance.currentActivity()
                // A dialog needs a live activity. When there is none, or it is finishing, a toast
                // is shown instead, so the timeout is still reported and true is returned.
                if (activity != null && !activity.isFinishing()) {
                    val builder = AlertDialogBuilder(activity)
                    builder.setMessage(R.string.system_popup_label_so_many_friends)
                    builder.setCancelable(false)
                    builder.setPositiveButton(R.string.common_label_i_see, ChatUtils.defaultClickListener)
                    builder.show()
                } else {
                    ToastUtil.show(
                        BaseApplication.instance.appContext(),
                        R.string.common_toast_plz_check_network,
                        0
                    )
                }
            }
            else -> {
                isHandle = false
            }
        }

        return isHandle
    }

    fun handleError(e: Throwable)
}
