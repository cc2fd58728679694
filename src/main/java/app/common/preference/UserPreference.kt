/*
 * Declares the read and write pairs behind the user's stored settings, and leaves the storage to
 * implementers. Values come in get/set or is/set pairs. Each guide also has a close version with a
 * matching isXGuideNeeded check, and each Disallow setting pairs a number with a time. Nullable
 * returns mark values that may be absent, so callers must handle null.
 */
package app.common.preference

import app.locale.Language
import com.evnetra.hellobot.profile.model.TarotType
import com.evnetra.hellobot.widget.model.FortuneTarotOfToday
import common.ResultCallback
import java.util.ArrayList
import java.util.Date

/**
 * The settings kept on the device for the signed-in user: tokens, guides already seen, push
 * choices, language and country, and the other small flags the screens remember.
 */
interface UserPreference {
    /**
     * Tokens accept null when saved and may come back null, so callers must handle a missing
     * token.
     */
    fun saveRefreshTokenAsync(token: String?)
    fun getRefreshToken(): String?
    fun saveAccessTokenAsync(token: String?)
    fun getAccessToken(): String?
    fun getLanguage(): Language
    /**
     * Each guide has a close-version setter and getter here and an isXGuideNeeded check further
     * down. Keep all three together when adding a guide.
     */
    fun setResultCollectionGuideCloseVersion(version: String?)
    fun setAiProfileGuideCloseVersion(version: String?)
    fun setRelationCollectionGuideCloseVersion(version: String?)
    fun setRelationReportsGuideCloseVersion(version: String?)
    fun setRelationReportsGuideInSkillCloseVersion(version: String?)
    fun setMyEmojiGuideCloseVersion(version: String?)
    fun getResultCollectionGuideCloseVersion(): String?
    fun getAiProfileGuideCloseVersion(): String?
    fun getRelationCollectionGuideCloseVersion(): String?
    fun getRelationReportsGuideCloseVersion(): String?
    fun getRelationReportsGuideInSkillCloseVersion(): String?
    fun getMyEmojiGuideCloseVersion(): String?
    fun isVersionChanged(key: PreferenceKey): Boolean
    fun setShowNumberOfTarotAsync(status : Boolean)
    fun isMyEmojiGuideNeeded(): Boolean
    fun closeMyEmojiGuide()
    fun isShowNumberOfTarot(): Boolean
    fun setPushDayStatusAsync(status: Boolean)
    fun isPushDayOn(): Boolean
    fun setPushNightStatusAsync(status: Boolean)
    fun isPushNightOn(): Boolean
    /**
     * The only setter that takes a ResultCallback. The others return nothing, so their callers
     * cannot tell when a write has finished.
     */
    fun savePushStatusesAsync(dayStatus: Boolean, nightStatus: Boolean, callback: ResultCallback)
    fun isKoreanLanguage(): Boolean
    fun setCountryFromServer(value: String)
    fun getCountryCode(): String
    fun getAppLanguageSetting(): String?
    fun setAppLanguageSetting(language: String?)
    fun getTarotCardType(): TarotType
    fun saveTarotCardTypeAsync(type: TarotType)
    /**
     * Takes a PreferenceKey, as isVersionChanged does, so both work for any key in that enum.
     */
    fun saveCurrentVersionFor(key: PreferenceKey)
    fun isResultCollectionGuideNeeded(): Boolean
    fun isRelationCollectionGuideNeeded(): Boolean
    fun isRelationReportsGuideNeeded(): Boolean
    fun isRelationReportsGuideInSkillNeeded(): Boolean
    fun isAiProfileGuideNeeded(): Boolean
    /**
     * Takes and returns a mutable ArrayList of strings, not a read-only List.
     */
    fun setChatbotSearchHistories(value: ArrayList<String>)
    fun getChatbotSearchHistories(): ArrayList<String>
    fun setViewScrapTooltip(status: Boolean)
    fun isViewScrapTooltip(): Boolean
    fun getEvaluateRate(): Int
    fun getEvaluateString(): String?
    fun getTryBadaNightDisallowNumber(): Int
    /**
     * Each Disallow setting is a number plus a Date that may come back null, while the setters
     * take a non-null Date.
     */
    fun getTryBadaNightDisallowTime(): java.util.Date?
    fun getExitBadaNightDisallowNumber(): Int
    fun getExitBadaNightDisallowTime(): java.util.Date?
    fun getSkillInNightDisallowNumber(): Int
    fun getSkillInNightDisallowTime(): java.util.Date?
    fun setPushDisallowNumberAsync(num: Int)
    fun getPushDisallowNumber(): Int
    fun setPushDisallowTimeAsync(time: java.util.Date)
    fun getPushDisallowTime(): Date?
    fun setTryBadaNightDisallowNumberAsync(num: Int)
    fun setTryBadaNightDisallowTimeAsync(time: java.util.Date)
    fun setExitBadaNightDisallowNumberAsync(num: Int)
    fun setExitBadaNightDisallowTimeAsync(time: java.util.Date)
    fun setSkillInNightDisallowNumberAsync(num: Int)
    fun setSkillInNightDisallowTimeAsync(time: java.util.Date)
    /**
     * The widget detach time is a plain Long, whereas the Disallow times are Date objects.
     */
    fun setTodayWidgetDetachTime(time: Long)
    fun getTodayWidgetDetachTime(): Long
    /**
     * The widget info may be set to null and may come back null.
     */
    fun setTodayWidgetInfo(info: FortuneTarotOfToday?)
    fun getTodayWidgetInfo(): FortuneTarotOfToday?
    fun saveQuickMatchingRequest(request: String?)
    fun getQuickMatchingRequest(): String?
    fun setMatchingReviewGuideShown(status: Boolean)
    fun isMatchingReviewGuideShown(): Boolean
    fun setEvaluateRate(rate: Int)
    fun setEvaluateString(eval: String?)
    fun setChatRoomPush(status: Boolean)
    fun isChatRoomPush(): Boolean
    fun setTodayFortunePush(status: Boolean)
    fun isTodayFortunePush(): Boolean
    fun setFollowPush(status: Boolean)
    fun isFollowPush(): Boolean
    fun setHeartcoPush(status: Boolean)
    fun isHeartcoPush(): Boolean
    fun setBonusHeartPush(status: Boolean)
    fun isBonusHeartPush(): Boolean
    fun setReviewTerm(term: Int)
    fun getReviewTerm(): Int

    companion object {
        @JvmField
        val IsShowCouponNotice = PreferenceKey.IsShowCouponNotice
    }
}
