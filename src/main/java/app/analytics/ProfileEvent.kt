/*
 * Defines the analytics events for the profile and "more" screens as a sealed set: singleton
 * objects for plain screen views and touches, plus two classes that carry edited values. Both
 * `AnalyticsEvent` members are computed by switching on the subtype. `name` maps each subtype to a
 * fixed snake_case string. `parameters` builds a `Bundle` only for the two value-carrying classes
 * and returns null for every object.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.user.model.Horoscope

sealed class ProfileEvent : AnalyticsEvent {
    /**
     * Every subtype reports as enabled, since none of them overrides this value.
     */
    override val isEnabled = true

    // profile
    object ViewProfileMain : ProfileEvent()
    object TouchProfileTab: ProfileEvent()

    // more
    object ViewMoreMain: ProfileEvent()
    object ViewAccount: ProfileEvent()
    object ViewProfileSetting: ProfileEvent()
    object EditProfileImage: ProfileEvent()
    object EditName: ProfileEvent()
    object EditPassword: ProfileEvent()
    object ViewNotice: ProfileEvent()
    object ViewFaq: ProfileEvent()
    object SendMailToDeveloper: ProfileEvent()

    object ClickAnonymousProfile: ProfileEvent()
    object TouchCopyUserSequence: ProfileEvent()

    object ViewMyReviewStickerStorage: ProfileEvent()
    object ViewEditInterest: ProfileEvent()
    object ViewEditBirthday: ProfileEvent()
    object DeletedBirthday: ProfileEvent()

    /**
     * Logged as "touch_edit_interest_done", with the interest text and the `userInput` flag as the
     * "interest" and "user_input" parameters.
     */
    class EditInterestDone (
            val interest: String,
            val userInput: Boolean
    ): ProfileEvent()

    /**
     * The horoscope may be null, and then its parameter is logged as "unknown".
     */
    class EditBirthdayDone(
            val year: Int,
            val month: Int,
            val day: Int,
            val horoscope: Horoscope?
    ): ProfileEvent()


    /**
     * This `when` has no else branch, so the compiler forces a new subtype to get a name here;
     * objects are matched by equality and the two classes by `is` checks.
     */
    override val name: String
        get() = when (this) {
            ViewProfileMain -> "view_profile_main"
            TouchProfileTab -> "touch_profile_tab"
            ViewMoreMain -> "view_more_main"
            ViewAccount -> "view_account"
            ViewProfileSetting -> "view_profile_setting"
            EditProfileImage -> "edit_profile_image"
            EditName -> "edit_name"
            EditPassword -> "edit_password"
            ViewNotice -> "view_notice"
            ViewFaq -> "view_faq"
            SendMailToDeveloper -> "send_mail_to_developer"
            ClickAnonymousProfile -> "click_anonymous_profile"
            TouchCopyUserSequence -> "touch_copy_user_sequence"
            ViewMyReviewStickerStorage -> "view_my_review_sticker_storage"
            ViewEditInterest -> "view_edit_interest"
            ViewEditBirthday -> "view_edit_birthday"
            DeletedBirthday -> "deleted_birthday"
            is EditInterestDone -> "touch_edit_interest_done"
            is EditBirthdayDone -> "touch_edit_birthday_done"
        }

    /**
     * The else branch returns null, so any new object event logs no parameters unless a branch is
     * added here.
     */
    override val parameters: Bundle?
        get() = when (this) {
            is EditInterestDone -> bundleOf("interest" to interest, "user_input" to userInput)
            is EditBirthdayDone -> bundleOf("year" to year, "month" to month, "day" to day, "horoscope" to when(horoscope){
                // Each known `Horoscope` value maps to a fixed Korean label, and null falls
                // through to "unknown". For example, `EditBirthdayDone(1990, 5, 3, null)` gives
                // year 1990, month 5, day 3 and horoscope "unknown".
                Horoscope.Aries -> "양자리"
                Horoscope.Taurus -> "황소자리"
                Horoscope.Gemini -> "쌍둥이자리"
                Horoscope.Cancer -> "게자리"
                Horoscope.Leo -> "사자자리"
                Horoscope.Virgo -> "처녀자리"
                Horoscope.Libra -> "천칭자리"
                Horoscope.Scorpio -> "전갈자리"
                Horoscope.Sagittarius -> "사수자리"
                Horoscope.Capricorn -> "염소자리"
                Horoscope.Aquarius -> "물병자리"
                Horoscope.Pisces -> "물고기자리"
                else -> "unknown"
            })
            else -> null
        }
}
