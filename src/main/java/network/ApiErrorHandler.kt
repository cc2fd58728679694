/*
 * Turns a server error body into user feedback and returns its error code. It first looks for a
 * nested error object decoded as ApiError and toasts its message or reason. Otherwise it reads a
 * top-level code and message and chooses a toast, a signup prompt over the current activity, or
 * closing a chat room. The activity and dialog helpers guard this path against null input and
 * finished or destroyed activities.
 */
package network

import android.app.Activity
import android.content.Context
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.user.SignupActivity
import com.evnetra.hellobot.util.custom.ToastUtil
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject
import resource.ResourceProvider

/**
 * Returns null without touching the UI when there is no body or the activity is finishing or
 * destroyed, so nothing opens over a dying activity.
 */
fun Activity.handleActivityError(json: String?):String? {
    return if (json == null || isFinishing || isDestroyed) {
        null
    } else handleError(json)

}

/** A dialog's failed call, reported on the activity it shows over (nothing once that is gone). */
fun handleDialogFailure(activity: Activity?, json: String?) {
    // The returned error code is discarded here.
    activity?.handleActivityError(json)
}

// 서버 에러 응답에 맞는 토스트 또는 회원가입 화면을 띄우고 에러 코드를 반환한다.
fun Context.handleError(json: String?):String? {

    if (json == null) {
        return null
    }

    var apiError: ApiError? = null

    // Fetched up front because the signup prompts open over the app's current activity, which may
    // not be this Context.
    val activity = BaseApplication.getCurrentActivity()

    try {
        val responseModel = JSONObject(json)

        if (!responseModel.isNull("error")) {
            // The ApiError is created reflectively; any decode or cast failure leaves apiError
            // null and falls through to the top-level code lookup below.
            val jsonModel = ApiError::class.java.newInstance()
            apiError = jsonModel.decode(responseModel.getJSONObject("error")) as? ApiError
        }
    } catch (e: ClassCastException) {
        e.printStackTrace()
    } catch (e: JSONException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    } catch (e: InstantiationException) {
        e.printStackTrace()
    }

    if (apiError != null) {

        // Message falls back to reason; when both are null, the code is returned without a toast,
        // as for an error object holding only a code.
        val message = apiError.message ?: (apiError.reason ?: return apiError.code)
        ToastUtil.showToastMessage(this, message, 0)
        return apiError.code
    }

    // Resources come from ResourceProvider rather than this Context and supply the strings passed
    // to the signup screens.
    val resources = ResourceProvider.getInstance(this).resources

    // These values are read from the top level of the raw body, not from an error object, so this
    // path serves responses without one; a null code reaches the else branch.
    val code = MessageParser.getValueFromString(String::class.java, json, "code") as String?
    val message = MessageParser.getValueFromString(String::class.java, json, "message") as String?

    when (code) {
        "", "", "", "" -> ToastUtil.showToast(this, R.string.common_server_toast_plz_retry, 0)

        "" -> ToastUtil.showToast(this, R.string.common_toast_need_more_heart, 0)

        "" -> SignupActivity.popSignup(
            activity, resources.getString(R.string.common_server_toast_be_my_friend), "error_AE004"
        )

        "" -> {
            // After the toast, a chat room that raised this error is closed; other contexts stay
            // open.
            ToastUtil.showToast(this, R.string.common_server_toast_need_heart_for_chat, 0)

            if (this is ChatroomActivity) {
                finish()
            }
        }

        "" -> {
            ToastUtil.showToast(this, R.string.common_server_toast_coming_soon, 0)

            if (this is ChatroomActivity) {
                finish()
            }
        }

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_cannot_delete_chatroom, 0)

        "" -> {
            // This signup prompt opens only from a chat room; any other Context gets no feedback
            // for this code.
            if (this is ChatroomActivity) {
                SignupActivity.openSignup(
                    this, resources.getString(R.string.common_toast_plz_come_back_after_login), "error_AE009"
                )
            }
        }

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_malformed_receipt, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_already_used_coupon, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_already_attend, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_need_roulette, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_plz_retry, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_plz_retry, 0)

        "", "" -> SignupActivity.popSignup(
            activity, resources.getString(R.string.common_toast_plz_login), "error_" + code
        )

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_permission_error, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_plz_retry, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_wrong_password, 0)

        "" -> ToastUtil.showToastMessage(this, message, 0)

        "" -> ToastUtil.showToastMessage(
            this, getString(R.string.common_server_toast_already_used_package_skill), 0
        )

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_already_signup, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_already_deposited, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_cannot_get_gift, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_already_quit_event, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_already_get_gift, 0)

        "", "", "" -> ToastUtil.showToast(this, R.string.common_server_toast_cannot_matching, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_already_reported_channel, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_wrong_redeem_code, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_already_used_code, 0)

        "", "" -> ToastUtil.showToast(this, R.string.common_server_toast_not_valid_date, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_already_had_this_friend, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_wrong_email_and_password, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_failed_facebook, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_failed_kakao, 0)

        "" -> ToastUtil.showToast(this, R.string.common_server_toast_wrong_password, 0)

        else -> ToastUtil.showToast(
            this, R.string.common_server_toast_plz_retry, 0
        )
    }

    // The code is returned even when null, so callers can branch on the server's error after the
    // feedback is shown.
    return code
}
