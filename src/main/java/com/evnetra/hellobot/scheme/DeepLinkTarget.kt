/*
 * Resolves a deep-link URI to one enum constant by comparing the URI host with each constant's
 * title string, falling back to HOME when nothing matches. Each constant builds a launch Intent in
 * createIntent, which mostly opens MainActivity on a tab. Some constants also do further
 * navigation in handleDeepLink, given an AppCompatActivity and the same URI. Titles are read from
 * string resources through BaseApplication's context in the enum's init, so that context must be
 * ready before the enum is first used. The isAvailable and isLoginRequired flags are exposed for
 * callers to gate targets.
 */
package com.evnetra.hellobot.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import chatlink.ChatroomLinkParser
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.exhibition.ExhibitionActivity
import com.evnetra.hellobot.heart.HeartNavigator
import com.evnetra.hellobot.home_section.CategoryDetailActivity
import com.evnetra.hellobot.home_section.RelationReportBridgesActivity
import com.evnetra.hellobot.home_section.TagSkillsActivity
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.matching.MatchingRoomActivity
import com.evnetra.hellobot.package_product.PackageWebActivity
import com.evnetra.hellobot.promotion.PromotionActivity
import com.evnetra.hellobot.rank.RankActivity
import com.evnetra.hellobot.relation_reports.RelationReportWebActivity
import com.evnetra.hellobot.relation_reports.RelationResultsActivity
import com.evnetra.hellobot.search.ChatbotSearchActivity
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet
import com.evnetra.hellobot.user.EmailValidationActivity
import com.evnetra.hellobot.util.custom.NumberUtils
import com.evnetra.hellobot.web.WebActivity
import friends.FriendsFragment
import offerwall.openOfferwall
import profile.ProfileNavigator
import tracking.EntrySource

/**
 * deep link target scheme
 * URI 기반으로 Intent 생성
 */
enum class DeepLinkTarget(@StringRes private val titleResId: Int) {
    /**
     * Opens the main screen on the HOME tab and keeps the default handleDeepLink, so nothing
     * further happens; fromUri also returns this constant for unknown hosts.
     */
    HOME(titleResId = R.string.host_home) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = createMainIntent(context, MainTab.HOME)
    },

    /**
     * The intent only selects the FRIENDS tab; the URI itself is acted on later in handleDeepLink
     * through FriendsFragment.openFromDeepLink.
     */
    FRIENDS(titleResId = R.string.host_friends) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = createMainIntent(context, MainTab.FRIENDS)

        override fun handleDeepLink(activity: AppCompatActivity, deepLinkUri: Uri) = FriendsFragment.openFromDeepLink(activity, deepLinkUri)
    },

    CHAT(titleResId = R.string.host_chat) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = createMainIntent(context, MainTab.CHAT)
    },

    /**
     * Follows the same pattern as TRAINING_OFFERWALL: both land on the HEART tab and pass the URI
     * to HeartNavigator.open.
     */
    HEART(titleResId = R.string.host_heart) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = createMainIntent(context, MainTab.HEART)

        override fun handleDeepLink(activity: AppCompatActivity, deepLinkUri: Uri) = HeartNavigator.open(activity, deepLinkUri)
    },

    SEARCH(titleResId = R.string.host_search) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = ChatbotSearchActivity.createIntent(context)
    },

    /**
     * Receives the whole URI, so MatchingRoomActivity reads whatever parameters it needs from it.
     */
    MATCHING(titleResId = R.string.host_matching) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = MatchingRoomActivity.createIntent(context, deepLinkUri)
    },

    PACKAGES(titleResId = R.string.host_packages) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = PackageWebActivity.createIntentFromDeepLink(context, deepLinkUri)
    },
    /**
     * Marked unavailable. When used, it lands on HOME and then shows a skill description bottom
     * sheet built from the URI.
     */
    FIXED_MENU(titleResId = R.string.host_fixed_menu) {
        override val isAvailable = false
        override fun createIntent(context: Context, deepLinkUri: Uri) = createMainIntent(context, MainTab.HOME)

        override fun handleDeepLink(activity: AppCompatActivity, deepLinkUri: Uri) = SkillDescriptionBottomSheet.show(activity, deepLinkUri)
    },

    /**
     * This is a separate host from FIXED_MENU, so fromUri tells the two apart only by their title
     * strings.
     */
    FIXED_MENUS(titleResId = R.string.host_fixed_menus) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = TagSkillsActivity.createIntentFromDeepLink(context, deepLinkUri)
    },
    /**
     * Lands on HOME first; the URI is then handed to EmailValidationActivity.start in
     * handleDeepLink.
     */
    EMAIL_CONFIRM(titleResId = R.string.host_email_confirm) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = createMainIntent(context, MainTab.HOME)
        override fun handleDeepLink(activity: AppCompatActivity, deepLinkUri: Uri) = EmailValidationActivity.start(activity, deepLinkUri)
    },

    PROFILE(titleResId = R.string.host_profile) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = createMainIntent(context, MainTab.PROFILE)

        override fun handleDeepLink(activity: AppCompatActivity, deepLinkUri: Uri) = ProfileNavigator.open(activity, deepLinkUri)
    },

    CATEGORIES(titleResId = R.string.host_categories) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = CategoryDetailActivity.createIntent(context, deepLinkUri)
    },

    WEB(titleResId = R.string.host_web) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = WebActivity.createIntent(context, deepLinkUri)
    },

    RANK(titleResId = R.string.host_my_rank) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = RankActivity.createIntent(context, deepLinkUri)
    },

    /**
     * Routed exactly like HEART: the HEART tab, then HeartNavigator.open with the full URI.
     */
    TRAINING_OFFERWALL(titleResId = R.string.host_training_offerwall) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = createMainIntent(context, MainTab.HEART)

        override fun handleDeepLink(activity: AppCompatActivity, deepLinkUri: Uri) = HeartNavigator.open(activity, deepLinkUri)
    },
    /**
     * Marked unavailable. The handler turns the URI into chatroom data with
     * ChatroomLinkParser.parse before starting ChatroomActivity.
     */
    CHATROOM(titleResId = R.string.host_chatroom) {
        override val isAvailable = false
        override fun createIntent(context: Context, deepLinkUri: Uri) = createMainIntent(context, MainTab.CHAT)

        override fun handleDeepLink(activity: AppCompatActivity, deepLinkUri: Uri) =
            ChatroomActivity.start(activity, ChatroomLinkParser.parse(activity, deepLinkUri))
    },

    /**
     * Lands on HOME; the offerwall is opened only from handleDeepLink, after the path is checked.
     */
    OFFERWALL(titleResId = R.string.host_offerwall) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = createMainIntent(context, MainTab.HOME)

        // path: /{offerwall name}/{placement id}
        override fun handleDeepLink(activity: AppCompatActivity, deepLinkUri: Uri) {
            // For a path like "/vellezo/12", split gives ["", "vellezo", "12"], so index 1 is the
            // offerwall name and index 2 the placement id.
            deepLinkUri.path?.split("/")?.apply {
                // If the split yields no element at index 1, getOrNull returns null and the
                // handler returns without opening anything.
                val vellezoPathTitle = getOrNull(1) ?: return
                // With no third segment, getOrNull(2) is null and NumberUtils.toIntOrDefault
                // receives -1 as its default; for "/vellezo/12" it receives "12".
                val placementId = NumberUtils.toIntOrDefault(getOrNull(2), -1)
                // Only the name equal to the path_offerwall_vellezo resource opens an offerwall;
                // any other name is ignored.
                if (vellezoPathTitle == activity.getString(R.string.path_offerwall_vellezo)) {
                    // Tags the opening with the DeepLink entry source so the offerwall knows how
                    // it was reached.
                    openOfferwall(activity, EntrySource.DeepLink.value, placementId)
                }
            }
        }
    },

    /**
     * This is the only constant that requires login.
     */
    SYRAVEX(titleResId = R.string.host_gift_skill) {
        override val isLoginRequired = true

        // Passes the URI into MainActivity through createMainIntentWithUri instead of using
        // handleDeepLink, which stays at its default null.
        override fun createIntent(context: Context, deepLinkUri: Uri) = createMainIntentWithUri(context, MainTab.HOME, deepLinkUri)
    },

    /**
     * createIntent and handleDeepLink test the same path prefixes, so a new prefix must be added
     * to both to keep tab and screen consistent.
     */
    RELATION(titleResId = R.string.host_relation) {
        override fun createIntent(context: Context, deepLinkUri: Uri): Intent =
            when {
                // Matching is by prefix, so "/list/report/5" selects the PROFILE tab. A path that
                // matches none, or a null path, falls to HOME.
                deepLinkUri.path?.startsWith("/list/report") == true -> createMainIntent(
                    context,
                    MainTab.PROFILE
                )
                deepLinkUri.path?.startsWith("/list/collection") == true -> createMainIntent(
                    context,
                    MainTab.PROFILE
                )
                deepLinkUri.path?.startsWith("/list/bridge") == true -> createMainIntent(
                    context,
                    MainTab.HOME
                )
                deepLinkUri.path?.startsWith("/report") == true -> createMainIntent(
                    context,
                    MainTab.PROFILE
                )
                else -> createMainIntent(context, MainTab.HOME)
            }

        // The report and collection prefixes both start RelationResultsActivity. Bridges get
        // RelationReportBridgesActivity, and "/report" gets the web report.
        override fun handleDeepLink(activity: AppCompatActivity, deepLinkUri: Uri) {
            // Any other path, including a null one, matches no branch and nothing is started.
            when {
                deepLinkUri.path?.startsWith("/list/report") == true -> RelationResultsActivity
                    .start(activity, deepLinkUri)
                deepLinkUri.path?.startsWith("/list/collection") == true -> RelationResultsActivity
                    .start(activity, deepLinkUri)
                deepLinkUri.path?.startsWith("/list/bridge") == true -> RelationReportBridgesActivity
                    .startFromDeepLink(activity, deepLinkUri)
                deepLinkUri.path?.startsWith("/report") == true -> RelationReportWebActivity
                    .start(activity, deepLinkUri)
            }

        }
    },
    /**
     * Lands on HOME, then starts ExhibitionActivity with the URI.
     */
    EXHIBITION(titleResId = R.string.host_exhibition) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = createMainIntent(context, MainTab.HOME)
        override fun handleDeepLink(activity: AppCompatActivity, deepLinkUri: Uri) = ExhibitionActivity.start(activity, deepLinkUri)
    },
    /**
     * Lands on HOME, then starts PromotionActivity with the URI.
     */
    PROMOTION(titleResId = R.string.host_promotion) {
        override fun createIntent(context: Context, deepLinkUri: Uri) = createMainIntent(context, MainTab.HOME)
        override fun handleDeepLink(activity: AppCompatActivity, deepLinkUri: Uri) = PromotionActivity.start(activity, deepLinkUri)
    };

    /**
     * Defaults to true; FIXED_MENU and CHATROOM override it to false.
     */
    open val isAvailable = true
    /**
     * Only SYRAVEX requires login in this enum.
     */
    open val isLoginRequired = false
    /**
     * This is the string fromUri compares against uri.host, so routing depends on the current
     * values of the host_* resources.
     */
    private val title: String

    init {
        // Runs once per constant when the enum class is initialized, using the application context
        // rather than any activity.
        title = BaseApplication.getContext().getString(titleResId)
    }

    /**
     * The nullable return type lets a constant produce no intent.
     */
    abstract fun createIntent(context: Context, deepLinkUri: Uri): Intent?

    open fun handleDeepLink(activity: AppCompatActivity, deepLinkUri: Uri): Unit? = null

    companion object {
        /**
         * Shared by most constants so that tab-based routing always goes through
         * MainActivity.createIntent.
         */
        fun createMainIntent(context: Context, tab: MainTab) = MainActivity.createIntent(context, tab)
        fun createMainIntentWithUri(context: Context, tab: MainTab, deepLinkUri: Uri) = MainActivity.createIntentWithUri(context, tab, deepLinkUri)
        /**
         * Does a linear search in declaration order, so if two titles were equal, the earlier
         * constant would win. A null host never equals a title, so it logs and falls back to HOME.
         */
        fun fromUri(uri: Uri): DeepLinkTarget {
            var target = values().find { it.title == uri.host }

            if (target == null) {
                Log.d(DeepLinkTarget::class.simpleName, "$uri 등록되지 않은 딥링크입니다.")
                target = HOME
            }
            return target
        }
    }
}
