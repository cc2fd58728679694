/*
 * Defines the account-flow analytics events (sign-up and login, my-info onboarding screens, policy
 * and password pages, sign-out, marketing popup) as a sealed hierarchy whose subclasses carry only
 * their payload. The base class computes the AnalyticsEvent properties by switching on its own
 * subtype: name maps each subtype to an event string, parameters builds a Bundle or returns null,
 * and isEnabled turns away incomplete my-info clicks. The name and parameters switches have no
 * else branch, so a new subtype will not compile until it gets a branch in each, while isEnabled
 * defaults new subtypes to true. MyInfoScreen events build their names from the screen type's
 * eventName plus a full-screen or popup flag.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.user.model.AttributeScreenType
import com.evnetra.hellobot.user.model.LoginError
import com.evnetra.hellobot.user.model.RegisterButtonType

sealed class AccountEvent : AnalyticsEvent {

    /**
     * 회원가입 or 로그인 화면 진입
     */
    object SignUpOrInMain : AccountEvent()

    /**
     * 회원가입 or 로그인 화면에 진입하는 경로
     */
    class EnterSignUpOrIn(val referral: String) : AccountEvent()

    /**
     * 회원가입 or 로그인 화면에서 나가기 버튼을 눌러 나가는 이벤트
     */
    class TouchLeaveHellobotButton(val reason: String) : AccountEvent()

    /**
     * 이메일을 사용한 회원가입 이벤트
     */
    class SignUpRequestWithEmail(val agreed: Boolean) : AccountEvent()

    // 로그인 이벤트
    sealed class LoginEvent(val eventType: String) : AccountEvent() {
        /**
         * 회원가입 요청
         */
        class SignUpRequest(type: String) : LoginEvent(type)

        /**
         * 이메일 인증 확인 화면 진입
         */
        class ViewEmailConfirm(type: String) : LoginEvent(type)

        /**
         * 회원가입 버튼 선택
         */
        class SelectSignUpButton(type: String) : LoginEvent(type)

        /**
         * 로그인 요청
         */
        class TryLogin(type: String) : LoginEvent(type)

        /**
         * 소셜로그인 버튼 클릭
         */
        class TouchLoginButton(type: String, val signUp: Boolean? = null) : LoginEvent(type)

        /**
         * 로그인 성공
         */
        class LoginSuccess(type: String, private val isSignUp: Boolean) : LoginEvent(type) {
            /**
             * Exposes the private flag; parameters reads it to fill "is_signup" for LoginSuccess.
             */
            fun isSignUp() = isSignUp
        }

        /**
         * 실패
         */
        class LoginFail(type: String, val errorBy: LoginError) : LoginEvent(type)

        /**
         * 회원가입
         */
        class SignUp(type: String) : LoginEvent(type)

        /**
         * 회원가입을 한 유저 로그인
         */
        class SignIn(type: String) : LoginEvent(type)
    }

    /**
     * 이메일 회원가입 진입
     */
    object ViewSignUpWithEmail : AccountEvent()

    /**
     * 이메일 로그인 진입
     */
    object ViewSignInWithEmail : AccountEvent()

    /**
     * 앱 내 로그아웃
     */
    object SignOut : AccountEvent()

    /**
     * The private constructor keeps the nested classes as the only subtypes. screenType drives
     * both the event-name suffix and some parameter keys, and fullScreen picks the name prefix.
     */
    sealed class MyInfoScreen private constructor(
        private val screenType: AttributeScreenType,
        private val fullScreen: Boolean
    ) : AccountEvent() {
        /**
         * Here eventType is an AttributeScreenType, unlike LoginEvent.eventType, which is a String
         * passed straight into the "type" parameter.
         */
        val eventType: AttributeScreenType
            get() = screenType

        fun isFullScreen() = fullScreen

        /**
         * 온보딩 화면 진입
         */
        class ViewMyInfo(type: AttributeScreenType, fullScreen: Boolean) : MyInfoScreen(type, fullScreen)

        /**
         * 온보딩 화면 버튼 선택
         */
        class ClickMyInfo(
            type: AttributeScreenType,
            fullScreen: Boolean,
            val buttonType: RegisterButtonType,
            val text: String?,
            private val userInput: Boolean = false
        ) : MyInfoScreen(type, fullScreen) {
            /**
             * Read only for the Character screen, where parameters logs it as "user_input".
             */
            fun isUserInput() = userInput
        }

        /**
         * 회원가입 생년월일 입력 완료
         */
        class ClickMyInfoDate(
            type: AttributeScreenType,
            fullScreen: Boolean,
            val year: Int,
            val month: Int,
            val day: Int
        ) : MyInfoScreen(type, fullScreen)
    }

    /**
     * 서비스이용약관 페이지 뷰
     */
    object ViewServicePolicy : AccountEvent()

    /**
     * 개인정보처리방침 페이지 뷰
     */
    object ViewPrivacyPolicy : AccountEvent()

    /**
     * 비밀번호 변경 메일 발송 요청
     */
    object SendEmailForPassword : AccountEvent()

    /**
     * 비밀번호 변경 메일 발송 페이지 진입
     */
    object ViewFindPassword : AccountEvent()

    /**
     * 회원가입 아이디 입력 페이지
     */
    object ViewMyinfoName : AccountEvent()

    /**
     * 회원가입 아이디 입력 완료
     */
    object ClickMyinfoName : AccountEvent()

    override val isEnabled: Boolean get() {
        /**
         * Only the two my-info click types can be disabled. A date click needs a positive year
         * unless the screen is BirthWithoutYear, so a Birth click with year 0 gives false.
         */
        return when (this) {
            is MyInfoScreen.ClickMyInfo -> {
                // Skip clicks pass even with no text. Any other button needs non-null text, so a
                // Done click with text null gives false.
                if (buttonType == RegisterButtonType.Skip) true else text != null
            }

            is MyInfoScreen.ClickMyInfoDate -> eventType == AttributeScreenType.BirthWithoutYear || year > 0

            else -> true
        }
    }

    /**
     * 마케팅 동의 팝업 진입
     */
    object ViewMarketingAgreementPopup : AccountEvent()

    /**
     * 마케팅 동의 팝업 선택
     */
    class TouchMarketingAgreementPopup(val buttonType: RegisterButtonType) : AccountEvent()

    override val name: String
        get() = when (this) {
            is SignUpOrInMain -> "sign_up_or_in_main"
            is EnterSignUpOrIn -> "enter_sign_up_or_in"
            is TouchLeaveHellobotButton -> "touch_leave_hellobot_button"
            is SignUpRequestWithEmail -> "sign_up_request_with_email"
            is LoginEvent.SignUpRequest -> "sign_up_reqeust"
            is LoginEvent.ViewEmailConfirm -> "view_email_confirm"
            is LoginEvent.SelectSignUpButton -> "select_sign_up_button"
            is LoginEvent.TryLogin -> "try_login"
            is LoginEvent.LoginSuccess -> "login_success"
            is LoginEvent.LoginFail -> "login_fail"
            is LoginEvent.SignUp -> "sign_up"
            is LoginEvent.SignIn -> "sign_in"
            is LoginEvent.TouchLoginButton -> "touch_login_button"
            is MyInfoScreen.ViewMyInfo -> {
                // For a screen whose eventName is e, a full-screen view is named "view_myinfo_e"
                // and a popup view is named "view_popup_myinfo_e".
                if (isFullScreen()) {
                    "view_myinfo_${eventType.eventName}"
                } else {
                    "view_popup_myinfo_${eventType.eventName}"
                }
            }

            is MyInfoScreen.ClickMyInfo -> {
                if (isFullScreen()) {
                    "click_myinfo_${eventType.eventName}"
                } else {
                    "click_popup_myinfo_${eventType.eventName}"
                }
            }

            is MyInfoScreen.ClickMyInfoDate -> {
                // Date clicks get the same name as ClickMyInfo on the same screen, so the two
                // differ only in their parameters.
                if (isFullScreen()) {
                    "click_myinfo_${eventType.eventName}"
                } else {
                    "click_popup_myinfo_${eventType.eventName}"
                }
            }

            is SignOut -> "sign_out"
            is ViewSignUpWithEmail -> "view_sign_up_with_email"
            is ViewSignInWithEmail -> "view_sign_in_with_email"
            is ViewServicePolicy -> "view_service_policy"
            is ViewPrivacyPolicy -> "view_privacy_policy"
            is ViewFindPassword -> "view_find_password"
            is SendEmailForPassword -> "send_email_for_password"
            is ViewMyinfoName -> "view_myinfo_name"
            is ClickMyinfoName -> "click_myinfo_name"
            is ViewMarketingAgreementPopup -> "view_marketing_agreement_popup"
            is TouchMarketingAgreementPopup -> "touch_marketing_agreement_popup"
        }

    /**
     * Returns null for events that carry no payload. Each LoginEvent gets a Bundle with at least
     * "type".
     */
    override val parameters: Bundle?
        get() = when (this) {
            is SignUpOrInMain -> null
            is EnterSignUpOrIn -> Bundle().apply {
                // The referral string is logged unchanged.
                putString("referral", referral)
            }

            is TouchLeaveHellobotButton -> bundleOf(
                "reason" to reason
            )

            is SignUpRequestWithEmail -> Bundle().apply {
                putBoolean("is_agreed_marketing", agreed)
            }

            is LoginEvent -> Bundle().apply {
                // Inside apply the plain receiver is the Bundle, so the event is reached through
                // this@AccountEvent. The smart cast makes signUp readable, and the "type" suffix
                // is added only when signUp is non-null.
                if (this@AccountEvent is LoginEvent.TouchLoginButton && signUp != null) {
                    // For example, type "email" with signUp false becomes "email_signin", and with
                    // signUp true it becomes "email_signup".
                    putString("type", if (signUp) "${eventType}_signup" else "${eventType}_signin")
                } else {
                    // Covers every other LoginEvent, and TouchLoginButton when signUp is null,
                    // logging the raw type string.
                    putString("type", eventType)
                }
                if (this@AccountEvent is LoginEvent.LoginFail) {
                    // The LoginError is logged through its value property, not its name.
                    putString("error_by", errorBy.value)
                }
                if (this@AccountEvent is LoginEvent.LoginSuccess) {
                    putBoolean("is_signup", isSignUp())
                }
            }

            is MyInfoScreen.ClickMyInfo -> Bundle().apply {
                // The button's value is logged, so the key reads the same whatever the screen.
                putString("button_type", buttonType.value)

                // Birth answers are logged as an integer under the screen's eventName key. Null or
                // non-numeric text becomes 0, so "1990" gives 1990 and "abc" gives 0.
                if (eventType == AttributeScreenType.Birth) {
                    putInt(eventType.eventName, text?.toIntOrNull() ?: 0)
                } else {
                    // Other screens log the raw text. Because isEnabled requires text unless the
                    // button is Skip, the "unknown" fallback only appears on Skip clicks.
                    putString(eventType.eventName, text ?: "unknown")
                }
                // Only the Character screen records whether the answer was typed by the user.
                if (eventType == AttributeScreenType.Character) {
                    putBoolean("user_input", isUserInput())
                }
            }

            is MyInfoScreen.ClickMyInfoDate -> Bundle().apply {
                // Date clicks have no button field, so they always report the Done button.
                putString("button_type", RegisterButtonType.Done.value)
                // The year is logged only for the Birth screen and only when it is positive.
                // BirthWithoutYear clicks leave out the "year" key entirely.
                if (eventType == AttributeScreenType.Birth && year > 0) {
                    putInt("year", year)
                }
                // Month and day are put unconditionally, even when they are 0.
                putInt("month", month)
                putInt("day", day)
            }

            is SignOut -> null
            is MyInfoScreen.ViewMyInfo -> null
            is ViewSignUpWithEmail -> null
            is ViewSignInWithEmail -> null
            is ViewServicePolicy -> null
            is ViewPrivacyPolicy -> null
            is ViewFindPassword -> null
            is SendEmailForPassword -> null
            is ViewMyinfoName -> null
            is ClickMyinfoName -> Bundle().apply {
                // The name-entry completion carries no button data, so it always reports Done.
                putString("button_type", RegisterButtonType.Done.value)
            }

            is ViewMarketingAgreementPopup -> null
            is TouchMarketingAgreementPopup -> Bundle().apply {
                // Reports which button was chosen in the marketing-agreement popup.
                putString("button_type", buttonType.value)
            }
        }
}
