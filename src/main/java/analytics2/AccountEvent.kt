/*
 * Models account analytics events as a closed set of subclasses, each answering the three
 * TrackableEvent queries: whether to track it, its label and its JSON properties. Every subclass
 * is trackable, and the two object subclasses carry no data, so they yield an empty JSON object.
 */
package analytics2

import com.evnetra.hellobot.user.model.Account
import org.json.JSONObject

sealed class AccountEvent: TrackableEvent {
    object EmailSignupScreen : AccountEvent()
    class LoginScreen(val referral: String) : AccountEvent()
    class LoginSuccess(val type: Account.Type, val signUp: Boolean) : AccountEvent()
    object Logout : AccountEvent()
    class WithdrawRequest(val reason: String) : AccountEvent()

    override fun isTrackable(): Boolean {
        return when (this) {
            EmailSignupScreen,
            is LoginScreen,
            is LoginSuccess,
            Logout,
            is WithdrawRequest -> true
        }
    }

    override fun getLabel(): String {
        return when (this) {
            EmailSignupScreen -> "이메일 가입 화면 확인"
            is LoginScreen -> "로그인 화면 진입"
            is LoginSuccess -> if (signUp) "회원가입 성공" else "로그인 성공"
            Logout -> "로그아웃"
            is WithdrawRequest -> "탈퇴 요청 버튼 클릭"
        }
    }

    override fun toJson(): JSONObject {
        return JSONObject(
            buildMap {
                when (this@AccountEvent) {
                    is LoginScreen -> put("referral", referral)
                    is LoginSuccess -> put("type", type.value)
                    is WithdrawRequest -> put("reason", reason)
                    EmailSignupScreen,
                    Logout -> Unit
                }
            }
        )
    }
}
