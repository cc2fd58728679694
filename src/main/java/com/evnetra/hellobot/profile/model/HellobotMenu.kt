/*
 * Defines the menu entries of the profile and more screens as singleton objects, each with a
 * string id, and with an icon and title for the ProfileMenu subset. onClick turns an entry into a
 * deferred Completable that opens its screen, web page, dialog or mail, or only logs an analytics
 * event. onClickForDeepLink passes the link URI to the three screens that read it and sends every
 * other entry through onClick. getMenu maps an id string back to its entry, so the ids and this
 * lookup must stay in step.
 */
package com.evnetra.hellobot.profile.model

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import app.analytics.ProfileEvent
import com.evnetra.hellobot.R
import com.evnetra.hellobot.aiprofile.AiProfileResultsActivity
import com.evnetra.hellobot.chatbot_product.MyChatbotProductsActivity
import com.evnetra.hellobot.giftSkill.GiftSkillHistoryActivity
import com.evnetra.hellobot.heart.HeartInfoActivity
import com.evnetra.hellobot.heart_charge.HeartChargeActivity
import com.evnetra.hellobot.heart_store.StoreActivity
import com.evnetra.hellobot.life.LifeActivity
import com.evnetra.hellobot.lock.LockSettingActivity
import com.evnetra.hellobot.more.ApplicationInformationActivity
import com.evnetra.hellobot.profile.BirthDayListActivity
import com.evnetra.hellobot.profile.MoreActivity
import com.evnetra.hellobot.profile.MyStickerStorageActivity
import com.evnetra.hellobot.profile.PersonalChatbotActivity
import com.evnetra.hellobot.profile.ProfileLanguageSettingActivity
import com.evnetra.hellobot.profile.SettingActivity
import com.evnetra.hellobot.profile.TarotSettingActivity
import com.evnetra.hellobot.push.PushSettingActivity
import com.evnetra.hellobot.rank.RankActivity
import com.evnetra.hellobot.relation_reports.RelationResultsActivity
import com.evnetra.hellobot.result_image.ResultImageActivity
import com.evnetra.hellobot.scrapSkill.ScrapSkillActivity
import com.evnetra.hellobot.user.AccountActivity
import com.evnetra.hellobot.user.AccountSettingActivity
import com.evnetra.hellobot.user.WebPageDialog
import com.evnetra.hellobot.web.WebActivity
import session.AppSession
import io.reactivex.Completable
import app.chatlog.AppPreferences
import com.evnetra.hellobot.lock.utils.LockHelper
import util.ChatUtils
import app.config.AppConfig
import tracking.AnalyticsHub
import analytics.PurchaseEvent

/**
 * Each entry is an object, so instances are compared by identity, and every `when` over them below
 * is exhaustive; a new object needs a branch in id and onClick, and in iconResource and
 * titleResource if it is a ProfileMenu.
 */
sealed class HellobotMenu {
    /**
     * Stable string key for each entry, which getMenu reverses. Keys must stay unique, because
     * getMenu returns the first match. A duplicate key would hide one entry, and which one depends
     * on search order. Case matters in the comparison.
     */
    val id: String
        get() = when (this) {
            Profile -> "my-profile"
            BirthDay -> "birthdayList"
            ScrapSkill -> "scrap"
            Rank -> "my-rank"
            FreeCharge -> "freeCharge"
            HeartInfo -> "heartInfo"
            Store -> "store"
            MyEmojiStorage -> "myEmojiStorage"
            ResultImage -> "resultImage"
            Notice -> "notice"
            MailToDevs -> "mailToDevs"
            More -> "more"
            Setting -> "setting"
            GiftSkillHistory -> "gift-skill-history"
            ProfileMenu.HeartcoStory -> "heartcoStory"
            ProfileMenu.Push -> "push"
            ProfileMenu.PersonalChatbot -> "personalChatbot"
            ProfileMenu.Amoonyang -> "amoonyang"
            ProfileMenu.Lock -> "lock"
            ProfileMenu.LanguageSetting -> "languageSetting"
            ProfileMenu.TarotType -> "tarotType"
            ProfileMenu.TarotNumber -> "tarotNumber"
            ProfileMenu.Faq -> "faq"
            ProfileMenu.Review -> "review"
            ProfileMenu.AppInfo -> "appInfo"
            ProfileMenu.AccountSequence -> "accountSequence"
            ProfileMenu.AccountSetting -> "accountSetting"
            ProfileMenu.PrivacyPolicy -> "privacyPolicy"
            ProfileMenu.ServiceTerms -> "ServiceTerms"
            ResultRelationReport -> "resultAiReport"
            AIProfileImage -> "AIProfile"
            MyChatbotProducts -> "myChatbotProducts"
        }

    /**
     * Nothing runs until the Completable is subscribed. fromCallable then runs the block on the
     * subscribing thread and ignores its return value. An exception thrown inside becomes onError.
     * resultImageStorageCount is read only by ResultImage and referral only by Rank. Every other
     * entry ignores both.
     */
    fun onClick(activity: AppCompatActivity, resultImageStorageCount: Int = 0, referral: String? = null) = when (this) {
        Profile -> Completable.fromCallable { AccountActivity.start(activity) }
        BirthDay -> Completable.fromCallable { BirthDayListActivity.start(activity) }
        Rank -> Completable.fromCallable { RankActivity.start(activity, referral) }
        FreeCharge -> Completable.fromCallable { activity.startActivity(Intent(activity, HeartChargeActivity::class.java)) }
        HeartInfo -> Completable.fromCallable { HeartInfoActivity.start(activity) }
        MyEmojiStorage -> Completable.fromCallable { MyStickerStorageActivity.start(activity) }
        ResultImage -> Completable.fromCallable { ResultImageActivity.start(activity, resultImageStorageCount) }
        GiftSkillHistory -> Completable.fromCallable { GiftSkillHistoryActivity.start(activity) }
        Store -> Completable.fromCallable { StoreActivity.start(activity, "profile") }
        // The analytics event is sent before the page opens, so it is logged even when the web
        // screen fails to start.
        Notice -> Completable.fromCallable {
            AnalyticsHub.instance().track(ProfileEvent.ViewNotice)
            WebActivity.start(activity, true, activity.getString(R.string.more_screen_label_notice), AppConfig.noticeUrl)
        }
        MailToDevs -> Completable.fromCallable {
            AnalyticsHub.instance().track(ProfileEvent.SendMailToDeveloper)
            // The six values fill the mail-body resource string in this order: country code,
            // language, device model, OS release, app version and user seq. Reordering them or
            // changing the placeholders in the resource would shift values into the wrong fields.
            ChatUtils.sendEmail(activity,
                    activity.getString(R.string.common_mail_address_support),
                    String.format(activity.getString(R.string.more_screen_description_mail_content),
                            AppPreferences.getCountryCode(),
                            AppPreferences.getLanguage(),
                            Build.MODEL,
                            Build.VERSION.RELEASE,
                            AppPreferences.getCurrentVersion(),
                            AppSession.user.seq))
        }
        More -> Completable.fromCallable { MoreActivity.start(activity) }
        Setting -> Completable.fromCallable { SettingActivity.start(activity) }
        ScrapSkill -> Completable.fromCallable { ScrapSkillActivity.launch(activity) }
        ResultRelationReport -> Completable.fromCallable { RelationResultsActivity.start(activity) }
        AIProfileImage -> Completable.fromCallable { activity.startActivity(Intent(activity, AiProfileResultsActivity::class.java)) }
        MyChatbotProducts -> Completable.fromCallable { MyChatbotProductsActivity.start(activity) }
        is ProfileMenu -> when (this) {
            // Completes at once without opening anything, so subscribers still see success.
            ProfileMenu.TarotNumber -> Completable.complete()
            ProfileMenu.Amoonyang, ProfileMenu.PersonalChatbot -> Completable.fromCallable {
                // PersonalChatbot always opens. Amoonyang opens the same screen only when the
                // config flag is on; otherwise nothing is shown. Each passes its own titleResource
                // string as the screen title.
                if (this !is ProfileMenu.Amoonyang || AppConfig.isAmoonyangEnabled()) {
                    PersonalChatbotActivity.start(activity, activity.getString(titleResource), PurchaseEvent.Profile.withSource(PurchaseEvent.More))
                } else {
                    Completable.complete()
                }
            }
            ProfileMenu.TarotType -> Completable.fromCallable { TarotSettingActivity.start(activity) }
            ProfileMenu.HeartcoStory -> Completable.fromCallable { activity.startActivity(Intent(activity, LifeActivity::class.java)) }
            ProfileMenu.Push -> Completable.fromCallable { PushSettingActivity.launch(activity) }
            ProfileMenu.Lock -> Completable.fromCallable {
                // With a lock already set, the lock screen is shown before the settings
                if (LockHelper.isLockEnabled(activity)) {
                    LockHelper.launchLock(activity, 1)
                } else {
                    activity.startActivity(Intent(activity, LockSettingActivity::class.java))
                }
            }
            ProfileMenu.LanguageSetting -> Completable.fromCallable { ProfileLanguageSettingActivity.start(activity) }
            ProfileMenu.Faq -> Completable.fromCallable {
                AnalyticsHub.instance().track(ProfileEvent.ViewFaq)
                WebActivity.start(activity, false, activity.getString(titleResource), AppConfig.faqUrl)
            }
            // Opens the app's store page through a market: URI with ACTION_VIEW.
            ProfileMenu.Review -> Completable.fromCallable {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=com.evnetra.hellobot")
                activity.startActivity(intent)
            }
            ProfileMenu.AppInfo -> Completable.fromCallable { activity.startActivity(Intent(activity, ApplicationInformationActivity::class.java)) }
            // Only logs the event and opens no screen, so any other action for this entry has to
            // be done by the caller.
            ProfileMenu.AccountSequence -> Completable.fromCallable {
                AnalyticsHub.instance().track(ProfileEvent.TouchCopyUserSequence)
            }
            ProfileMenu.AccountSetting -> Completable.fromCallable { AccountSettingActivity.start(activity) }
            // Shown as a dialog through the activity's fragment manager rather than as a new
            // activity.
            ProfileMenu.PrivacyPolicy -> Completable.fromCallable {
                WebPageDialog.show(activity.supportFragmentManager, activity.getString(R.string.signup_screen_title_privacy_policy), AppConfig.privacyUrl, true)
            }
            ProfileMenu.ServiceTerms -> Completable.fromCallable {
                WebPageDialog.show(activity.supportFragmentManager, activity.getString(R.string.signup_screen_label_service_terms), AppConfig.termsUrl, true)
            }
        }
    }

    /**
     * Only Profile, More and Setting receive the deep-link URI. Every other entry calls onClick
     * with its defaults, so ResultImage gets a count of 0 and Rank a null referral.
     */
    fun onClickForDeepLink(activity: AppCompatActivity, deepLinkUri: Uri) = when (this) {
        Profile -> Completable.fromCallable { AccountActivity.startWithDeepLink(activity, deepLinkUri) }
        More -> Completable.fromCallable { activity.startActivity(MoreActivity.parseDeepLink(activity, deepLinkUri)) }
        Setting -> Completable.fromCallable { activity.startActivity(SettingActivity.createIntentFromDeepLink(activity, deepLinkUri)) }
        else -> onClick(activity)
    }

    /**
     * Top-level entries. They have no icon or title here, so only ProfileMenu entries can be shown
     * as SettingItem rows.
     */
    object Profile : HellobotMenu()
    object BirthDay : HellobotMenu()
    object ScrapSkill : HellobotMenu()
    object Rank : HellobotMenu()
    object FreeCharge : HellobotMenu()
    object HeartInfo : HellobotMenu()
    object Store : HellobotMenu()
    object MyEmojiStorage : HellobotMenu()
    object ResultImage : HellobotMenu()
    object Notice : HellobotMenu()
    object MailToDevs : HellobotMenu()
    object More : HellobotMenu()
    object Setting : HellobotMenu()
    object GiftSkillHistory : HellobotMenu()
    object ResultRelationReport : HellobotMenu()
    object AIProfileImage : HellobotMenu()
    object MyChatbotProducts : HellobotMenu()

    /**
     * Entries that also implement SettingItem. As a sealed class rather than an object, it has no
     * objectInstance, which matters for the lookup in getMenu.
     */
    sealed class ProfileMenu : HellobotMenu(), SettingItem {
        /**
         * Exhaustive over the fifteen ProfileMenu objects, so a new object fails to compile until
         * it gets an icon here.
         */
        final val iconResource: Int
            get() = when (this) {
                is HeartcoStory -> R.drawable.icon_more_heartnose_story
                is Push -> R.drawable.icon_more_pushalarm
                is PersonalChatbot -> R.drawable.icon_more_mychatbot
                is Amoonyang -> R.drawable.icon_more_amoonyang
                is Lock -> R.drawable.icon_more_password
                is LanguageSetting -> R.drawable.icon_language_24
                is TarotType -> R.drawable.icon_more_tarotcardselect
                is TarotNumber -> R.drawable.icon_more_tarotcardnumber
                is Faq -> R.drawable.icon_more_faq
                is Review -> R.drawable.icon_more_review
                is AppInfo -> R.drawable.icon_more_info
                is AccountSequence -> R.drawable.icon_more_userseq
                is AccountSetting -> R.drawable.icon_more_setting
                is PrivacyPolicy -> R.drawable.icon_more_privacy_policy
                is ServiceTerms -> R.drawable.icon_more_service_terms
            }

        /**
         * Also exhaustive. onClick uses it as the screen title for PersonalChatbot, Amoonyang and
         * Faq.
         */
        final val titleResource: Int
            get() = when (this) {
                HeartcoStory -> R.string.heartco_story_screen_title
                Push -> R.string.push_setting_screen_label_notification
                PersonalChatbot -> R.string.personal_chatbot_screen_title
                Amoonyang -> R.string.more_screen_label_amoonyang
                LanguageSetting -> R.string.common_language_setting
                Lock -> R.string.lock_setting_screen_title
                TarotType -> R.string.setting_screen_label_tarot_type
                TarotNumber -> R.string.setting_screen_label_tarot_number
                Faq -> R.string.more_screen_label_faq
                Review -> R.string.more_screen_label_review
                AppInfo -> R.string.more_screen_label_app_info
                AccountSequence -> R.string.setting_screen_label_sequence
                AccountSetting -> R.string.account_setting_screen_title
                PrivacyPolicy -> R.string.signup_screen_title_privacy_policy
                ServiceTerms -> R.string.signup_screen_label_service_terms
            }

        object HeartcoStory : ProfileMenu()
        object Push : ProfileMenu()
        object PersonalChatbot : ProfileMenu()
        object Amoonyang : ProfileMenu()
        object Lock : ProfileMenu()
        object LanguageSetting : ProfileMenu()
        object TarotType : ProfileMenu()
        object TarotNumber : ProfileMenu()
        object Faq : ProfileMenu()
        object Review : ProfileMenu()
        object AppInfo : ProfileMenu()
        object AccountSequence : ProfileMenu()
        object AccountSetting : ProfileMenu()
        object PrivacyPolicy : ProfileMenu()
        object ServiceTerms : ProfileMenu()
    }

    /**
     * getMenu uses Kotlin reflection. Searching HellobotMenu's direct sealed subclasses also
     * returns the ProfileMenu class itself, whose objectInstance is null and is dropped by
     * filterIsInstance. That means nested entries are found only by the first search. For example,
     * "push" matches ProfileMenu.Push, "store" misses the first search and matches Store, and an
     * unknown id returns null.
     */
    companion object {
        // Profile menus are searched first, then the top-level menus
        fun getMenu(id: String): HellobotMenu? = ProfileMenu::class.sealedSubclasses.map { it.objectInstance }.filterIsInstance<ProfileMenu>().firstOrNull { it.id == id }
                ?: HellobotMenu::class.sealedSubclasses.map { it.objectInstance }.filterIsInstance<HellobotMenu>().firstOrNull { it.id == id }
    }
}
