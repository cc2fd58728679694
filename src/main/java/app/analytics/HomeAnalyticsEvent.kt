/*
 * Models home-screen and category analytics events as a sealed hierarchy and maps each concrete
 * event to an event name and a parameter Bundle in two whens over this. Shared fields sit in
 * intermediate sealed classes: TabEvent carries tab fields, SectionEvent and SkillTabItem add
 * banner or skill fields, and CategoryEvent carries category fields. The parameters getter builds
 * each group's common keys first and then adds per-subtype keys in nested whens, so a subtype gets
 * every key of the groups above it. Index fields are zero-based in code, and most are shifted to
 * one-based when logged.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.config.AppConfig
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home.model.AmoonyangInfo
import com.evnetra.hellobot.home.model.CategoryItem
import com.evnetra.hellobot.home.model.EventBannerUiItem
import com.evnetra.hellobot.home.model.FeatureBannerUIItem
import com.evnetra.hellobot.home.model.HomeTab
import com.evnetra.hellobot.home.model.PackageAtHome
import com.evnetra.hellobot.home.model.SubCategory
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.util.analytics.model.SkillTouchType

/**
 * Home and category analytics events. Each subclass carries just the fields it logs; name and
 * parameters map them to event keys.
 */
sealed class HomeAnalyticsEvent : AnalyticsEvent {
    /**
     * Carries no fields, so its parameters are null and only the name is logged.
     */
    object ViewHomeMain : HomeAnalyticsEvent()

    /**
     * Holds no tab index and no tab, unlike the TabEvent entries, so it records only that a tab
     * was touched.
     */
    object TouchHomeTab : HomeAnalyticsEvent()

    /**
     * Not a TabEvent, so its parameters come from its own branch: section_name is stored even when
     * null, and sectionId is always set.
     */
    class ShowHomeSection(
        val tabIndex: Int,
        val tab: HomeTab?,
        val sectionId: String,
        val sectionName: String?,
    ) : HomeAnalyticsEvent()

    /**
     * Touches in a home section. Parameters are logged as given, with no index shift.
     */
    sealed class HomeSectionTouch : HomeAnalyticsEvent() {
        /**
         * Both concrete touches override all six values; they are logged through one bundleOf, so
         * null values become null entries.
         */
        abstract val chatBotSeq: Int?
        abstract val chatBotName: String?
        abstract val menuSeq: Int?
        abstract val menuName: String?
        abstract val sectionName: String
        /**
         * Only the tab's title is logged, as tab_name; neither its id nor an index is logged.
         */
        abstract val tab: HomeTab?

        data class TouchHomeSectionItem(
            override val chatBotSeq: Int?,
            override val chatBotName: String?,
            override val menuSeq: Int?,
            override val menuName: String?,
            override val sectionName: String,
            override val tab: HomeTab?,
        ) : HomeSectionTouch()

        /**
         * Same fields as TouchHomeSectionItem, and only the event name differs; both are data
         * classes, so equality compares these six values within the same class.
         */
        data class TouchHomeSectionMoreItem(
            override val chatBotSeq: Int?,
            override val chatBotName: String?,
            override val menuSeq: Int?,
            override val menuName: String?,
            override val sectionName: String,
            override val tab: HomeTab?,
        ) : HomeSectionTouch()
    }

    /**
     * Base for home tab events. The tab index is stored zero-based and logged one-based.
     */
    sealed class TabEvent(
        val tabIndex: Int,
        val tab: HomeTab?,
        val sectionName: String?,
    ) : HomeAnalyticsEvent() {
        /**
         * Events on banner items. title and linkUrl come from the banner; chatbot and menu are
         * logged when present.
         */
        sealed class SectionEvent(
            tabIndex: Int,
            tab: HomeTab?,
            sectionName: String?,
            val itemIndex: Int,
            val title: String?,
            val linkUrl: String?,
            val chatbot: ChatbotData?,
            val menu: FixedMenuItem?,
        ) : TabEvent(tabIndex, tab, sectionName) {

            /**
             * banner.mainText becomes title, logged as banner_title, and banner.linkUrl becomes
             * link_url; the banner itself is kept but never read by parameters. tab and
             * sectionName are non-null here even though the base allows null.
             */
            class TouchEventBannerAtHome(
                tabIndex: Int,
                tab: HomeTab,
                sectionName: String,
                itemIndex: Int,
                chatbot: ChatbotData?,
                menu: FixedMenuItem?,
                private val banner: EventBannerUiItem,
            ) : SectionEvent(tabIndex, tab, sectionName, itemIndex, banner.mainText, banner.linkUrl, chatbot, menu)

            /**
             * Has no section; sectionName is passed as null, so no section_name is logged.
             */
            class TouchFeaturedBanner(
                tabIndex: Int,
                tab: HomeTab,
                itemIndex: Int,
                private val banner: FeatureBannerUIItem,
                val touchPoint: String,
            ) : SectionEvent(
                tabIndex,
                tab,
                null,
                itemIndex,
                banner.title,
                banner.linkUrl,
                banner.chatbot,
                banner.fixedMenu,
            )
        }

        /**
         * Skill touches on a tab. type, chatbot and menu are always logged, as null when absent.
         */
        sealed class SkillTabItem(
            tabIndex: Int,
            tab: HomeTab?,
            sectionName: String?,
            val type: SkillTouchType,
            val chatbot: ChatbotData?,
            val menu: FixedMenuItem?,
        ) : TabEvent(tabIndex, tab, sectionName) {

            /**
             * Skill touches within a list; these add a one-based item_index and a referral.
             */
            sealed class TabSkillItem(
                tabIndex: Int,
                tab: HomeTab?,
                sectionName: String?,
                type: SkillTouchType,
                chatbot: ChatbotData?,
                menu: FixedMenuItem?,
                val itemIndex: Int,
                val referral: String,
            ) : SkillTabItem(tabIndex, tab, sectionName, type, chatbot, menu) {
                /**
                 * The touch type is always SkillTouchType.Skill here, while the other skill items
                 * take it from the caller. chatbot is non-null, so its keys carry values, while
                 * menu may still be null.
                 */
                class TouchTodaysSkillReview(
                    tabIndex: Int,
                    tab: HomeTab,
                    sectionName: String,
                    chatbot: ChatbotData,
                    menu: FixedMenuItem?,
                    itemIndex: Int,
                    referral: String,
                ) : TabSkillItem(
                    tabIndex,
                    tab,
                    sectionName,
                    SkillTouchType.Skill,
                    chatbot,
                    menu,
                    itemIndex,
                    referral,
                )

                // The tag name doubles as the section name.
                class TouchSkillInTag(
                    tabIndex: Int,
                    tab: HomeTab,
                    type: SkillTouchType,
                    chatbot: ChatbotData,
                    menu: FixedMenuItem?,
                    itemIndex: Int,
                    referral: String,
                    val tagName: String?,
                ) : TabSkillItem(tabIndex, tab, tagName, type, chatbot, menu, itemIndex, referral)

                /**
                 * Chatbot and menu are non-null, so every menu key of the SkillTabItem branch gets
                 * a real value.
                 */
                class TouchRecommendFreeSkill(
                    tabIndex: Int,
                    tab: HomeTab,
                    sectionName: String?,
                    type: SkillTouchType,
                    chatbot: ChatbotData,
                    menu: FixedMenuItem,
                    itemIndex: Int,
                    referral: String,
                ) : TabSkillItem(tabIndex, tab, sectionName, type, chatbot, menu, itemIndex, referral)

                /**
                 * Same shape as TouchRecommendFreeSkill; only the event name differs.
                 */
                class TouchNewSkill(
                    tabIndex: Int,
                    tab: HomeTab,
                    sectionName: String?,
                    type: SkillTouchType,
                    chatbot: ChatbotData,
                    menu: FixedMenuItem,
                    itemIndex: Int,
                    referral: String,
                ) : TabSkillItem(tabIndex, tab, sectionName, type, chatbot, menu, itemIndex, referral)
            }

            /**
             * A SkillTabItem but not a TabSkillItem, so it logs no item_index or referral; chatbot
             * and menu may be null, and with a null menu every menu key is a null entry.
             */
            class TouchTomorrowsFreeSkill(
                tabIndex: Int,
                tab: HomeTab,
                sectionName: String,
                type: SkillTouchType,
                chatbot: ChatbotData?,
                menu: FixedMenuItem?,
            ) : SkillTabItem(tabIndex, tab, sectionName, type, chatbot, menu)

            /**
             * Mirrors TouchTomorrowsFreeSkill under a different event name.
             */
            class TouchTodaysFreeSkill(
                tabIndex: Int,
                tab: HomeTab,
                sectionName: String,
                type: SkillTouchType,
                chatbot: ChatbotData?,
                menu: FixedMenuItem?,
            ) : SkillTabItem(tabIndex, tab, sectionName, type, chatbot, menu)
        }

        /**
         * Passes null as sectionName, so only the tab keys are logged.
         */
        class EnterTabAtHomeRecommend(
            tabIndex: Int,
            tab: HomeTab,
        ) : TabEvent(tabIndex, tab, null)

        /**
         * Adds no fields, so it reaches the else of the tab branch and logs only the tab keys and
         * any section_name.
         */
        class TouchShowAllRecommendSkill(
            tabIndex: Int,
            tab: HomeTab?,
            sectionName: String?,
        ) : TabEvent(tabIndex, tab, sectionName)

        /**
         * categoryName is logged as category_name in addition to the tab keys.
         */
        class TouchCategoryItem(
            tabIndex: Int,
            tab: HomeTab,
            sectionName: String,
            val categoryName: String,
        ) : TabEvent(tabIndex, tab, sectionName)

        /**
         * packageItem supplies package_seq, package_title, both prices and skill_count; itemIndex
         * is logged one-based.
         */
        class TouchPackageItem(
            tabIndex: Int,
            tab: HomeTab,
            sectionName: String,
            val itemIndex: Int,
            val packageItem: PackageAtHome,
        ) : TabEvent(tabIndex, tab, sectionName)

        /**
         * index is the position of the touched moment, logged one-based as item_index.
         */
        class TouchConversationMoment(
            tabIndex: Int,
            tab: HomeTab,
            sectionName: String,
            val index: Int,
        ) : TabEvent(tabIndex, tab, sectionName)

        /**
         * level may be null; the logged amoonyang_level then falls back to a fixed string.
         */
        class TouchMyAmoonyang(
            tabIndex: Int,
            tab: HomeTab?,
            sectionName: String,
            val level: AmoonyangInfo.AmoonyangLevel?,
        ) : TabEvent(tabIndex, tab, sectionName)

        /**
         * Logs the same keys as EnterTabAtHomeRecommend; the two differ only in event name.
         */
        class EnterTabAtHome(
            tabIndex: Int,
            tab: HomeTab,
        ) : TabEvent(tabIndex, tab, null)

        /**
         * Like the other show-all events, it logs only the tab keys, plus section_name when that
         * is non-null.
         */
        class TouchShowAllNewSkill(
            tabIndex: Int,
            tab: HomeTab?,
            sectionName: String?,
        ) : TabEvent(tabIndex, tab, sectionName)

        // The tag name doubles as the section name.
        class TouchShowAllSkillsInTag(
            tabIndex: Int,
            tab: HomeTab,
            val tagName: String,
        ) : TabEvent(tabIndex, tab, tagName)

        /**
         * Logs only the tab keys and section_name when present; tab may be null, and then tab_id
         * and tab_name are null entries.
         */
        class TouchShowAllPackage(
            tabIndex: Int,
            tab: HomeTab?,
            sectionName: String?,
        ) : TabEvent(tabIndex, tab, sectionName)

        /**
         * Same keys as TouchShowAllPackage, but here tab and sectionName are non-null, so all four
         * keys carry values.
         */
        class TouchShowAllTodaysSkillReview(
            tabIndex: Int,
            tab: HomeTab,
            sectionName: String,
        ) : TabEvent(tabIndex, tab, sectionName)

        /**
         * No section; only tab fields are logged.
         */
        class ViewTabAtHome(tabIndex: Int, tab: HomeTab) : TabEvent(tabIndex, tab, null)
    }

    /**
     * Not a TabEvent, so section_name and the root skill keys are stored as null entries, not left
     * out, when they are absent.
     */
    sealed class PersonalRecommendEvent(
        val tabIndex: Int,
        val tab: HomeTab?,
        val sectionName: String?,
        val rootSkillSeq: Int?,
        val rootSkillName: String?,
    ) : HomeAnalyticsEvent() {

        /**
         * The group's only subtype; it adds nothing to the group's fields.
         */
        class TouchShowAllPersonalRecommendSkill(
            tabIndex: Int,
            tab: HomeTab?,
            sectionName: String?,
            rootSkillSeq: Int?,
            rootSkillName: String?,
        ) : PersonalRecommendEvent(tabIndex, tab, sectionName, rootSkillSeq, rootSkillName)
    }

    /**
     * Category events always log category and subcategory keys; subclasses add their own extras.
     */
    sealed class CategoryEvent(
        val category: CategoryItem,
        val subCategory: SubCategory,
        val subCategoryIndex: Int,
    ) : HomeAnalyticsEvent() {
        /**
         * Adds no fields, so it logs only the five category keys.
         */
        class ViewSkillsInCategory(
            category: CategoryItem,
            subCategory: SubCategory,
            subCategoryIndex: Int,
        ) : CategoryEvent(category, subCategory, subCategoryIndex)

        /**
         * Chatbot and menu are non-null, so its skill keys are never null, unlike those of
         * SkillTabItem; its current_price follows the same free-today and discount rule as the tab
         * branches.
         */
        class TouchSkillItemInCategory(
            val type: SkillTouchType,
            val chatbot: ChatbotData,
            val menu: FixedMenuItem,
            category: CategoryItem,
            subCategory: SubCategory,
            subCategoryIndex: Int,
        ) : CategoryEvent(category, subCategory, subCategoryIndex)

        /**
         * Adds only sub_category_has_image to the five category keys.
         */
        class TouchShareCategoryButton(
            category: CategoryItem,
            subCategory: SubCategory,
            subCategoryIndex: Int,
        ) : CategoryEvent(category, subCategory, subCategoryIndex)

        /**
         * shareAppInfo is logged as given, next to the fixed platform value and
         * sub_category_has_image.
         */
        class ShareCategory(
            category: CategoryItem,
            subCategory: SubCategory,
            subCategoryIndex: Int,
            val shareAppInfo: String,
        ) : CategoryEvent(category, subCategory, subCategoryIndex)

        /**
         * referral is non-null and always logged, after the category keys.
         */
        class EnterSubCategoryTab(
            category: CategoryItem,
            subCategory: SubCategory,
            subCategoryIndex: Int,
            val referral: String,
        ) : CategoryEvent(category, subCategory, subCategoryIndex)
    }

    /**
     * Neither object carries the index of a moment, unlike TouchConversationMoment, so these
     * events don't say which moment was acted on.
     */
    object ConversationMomentDelete: HomeAnalyticsEvent()
    object ConversationMomentReport: HomeAnalyticsEvent()

    /**
     * All events in this hierarchy are loggable.
     */
    override val isEnabled: Boolean = true
    /**
     * Every concrete subclass must map to a unique event name here; the when is exhaustive over
     * the sealed hierarchy, so a new subclass will not compile until it is named.
     */
    override val name: String
        get() = when (this) {
            is TouchHomeTab -> "touch_home_tab"
            is ViewHomeMain -> "view_home_main"
            is TabEvent.TouchConversationMoment -> "touch_conversation_moment"
            is ConversationMomentDelete -> "touch_conversation_moment_delete"
            is ConversationMomentReport -> "touch_conversation_moment_report"
            is ShowHomeSection -> "show_home_section"
            is CategoryEvent.ViewSkillsInCategory -> "view_skills_in_category"
            is CategoryEvent.EnterSubCategoryTab -> "enter_sub_category_tab"
            is CategoryEvent.TouchShareCategoryButton -> "touch_share_category_button"
            is CategoryEvent.ShareCategory -> "share_category"
            is CategoryEvent.TouchSkillItemInCategory -> "touch_skill_item_in_category"
            is TabEvent.ViewTabAtHome -> "view_tab_at_home"
            is TabEvent.EnterTabAtHome -> "enter_tab_at_home"
            is TabEvent.EnterTabAtHomeRecommend -> "enter_tab_at_home_recommend"
            is TabEvent.TouchShowAllPackage -> "touch_show_all_package"
            is TabEvent.TouchShowAllSkillsInTag -> "touch_show_all_skills_in_tag"
            is TabEvent.TouchShowAllNewSkill -> "touch_show_all_new_skill"
            is TabEvent.TouchShowAllRecommendSkill -> "touch_show_all_recommend_skill"
            is TabEvent.TouchShowAllTodaysSkillReview -> "touch_show_all_todays_skill_review"
            is TabEvent.TouchCategoryItem -> "touch_category_item"
            is TabEvent.TouchPackageItem -> "touch_package_item"
            is TabEvent.TouchMyAmoonyang -> "touch_my_amoonyang"
            is TabEvent.SectionEvent.TouchEventBannerAtHome -> "touch_event_banner_at_home"
            is TabEvent.SectionEvent.TouchFeaturedBanner -> "touch_featured_banner"
            is TabEvent.SkillTabItem.TouchTodaysFreeSkill -> "touch_todays_free_skill"
            is TabEvent.SkillTabItem.TouchTomorrowsFreeSkill -> "touch_tomorrows_free_skill"
            is TabEvent.SkillTabItem.TabSkillItem.TouchSkillInTag -> "touch_skill_in_tag"
            is TabEvent.SkillTabItem.TabSkillItem.TouchTodaysSkillReview -> "touch_todays_skill_review"
            is TabEvent.SkillTabItem.TabSkillItem.TouchNewSkill -> "touch_new_skill"
            is TabEvent.SkillTabItem.TabSkillItem.TouchRecommendFreeSkill -> "touch_recommend_free_skill"
            is PersonalRecommendEvent.TouchShowAllPersonalRecommendSkill -> "touch_show_all_personal_recommend_skill"
            is HomeSectionTouch.TouchHomeSectionItem -> "touch_home_section_item"
            is HomeSectionTouch.TouchHomeSectionMoreItem -> "touch_home_section_more_item"
        }
    /**
     * Builds the event parameters. Objects with no fields return null instead of an empty bundle.
     * Nullable values from bundleOf are stored as null entries, while the put* calls guarded by
     * null checks omit the key.
     */
    override val parameters: Bundle?
        get() = when(this) {
            is ShowHomeSection -> {
                // Unlike every other tab event, tab_index is logged here as given, with no +1.
                bundleOf(
                    "tab_index" to tabIndex,
                    "tab_id" to tab?.id,
                    "tab_name" to tab?.title,
                    "section_id" to sectionId,
                    "section_name" to sectionName,
                )
            }
            is PersonalRecommendEvent -> {
                // tabIndex is zero-based in code but logged one-based, e.g. the first tab logs 1.
                // ShowHomeSection is the exception and logs it unchanged.
                bundleOf(
                    "tab_index" to (tabIndex + 1),
                    "tab_id" to tab?.id,
                    "tab_name" to tab?.title,
                    "section_name" to sectionName,
                    "root_skill_name" to rootSkillName,
                    "root_skill_seq" to rootSkillSeq,
                )
            }
            is CategoryEvent -> {
                // sub_category_tab_index is one-based: subCategoryIndex 0 logs 1 and 2 logs 3. The
                // category keys are always set because category and subCategory are non-null.
                bundleOf(
                    "category_seq" to category.seq,
                    "category_name" to category.title,
                    "sub_category_seq" to subCategory.seq,
                    "sub_category_name" to subCategory.title,
                    "sub_category_tab_index" to (subCategoryIndex + 1),
                ).also {
                    // Dispatches on the concrete category event; ViewSkillsInCategory reaches the
                    // else and keeps only the base keys.
                    when (this) {
                        is CategoryEvent.ShareCategory -> {
                            // Platform is a fixed "app" for every share event.
                            it.putString("platform", "app")
                            it.putString("share_app_info", shareAppInfo)
                            // True only when the subcategory has a banner image URL; an empty
                            // string still counts as present.
                            it.putBoolean("sub_category_has_image", subCategory.bannerImageUrl != null)
                        }
                        is CategoryEvent.EnterSubCategoryTab -> {
                            // referral is merged in through a one-entry bundle; the result matches
                            // putting the string directly.
                            it.putAll(
                                bundleOf(
                                    "referral" to referral,
                                ),
                            )
                        }
                        is CategoryEvent.TouchSkillItemInCategory -> {
                            // current_price follows the same rule as the tab branches, and 0
                            // counts as a valid discount: price 500 with discountPrice 0 logs 0,
                            // and discountPrice 600 logs 500.
                            it.putAll(
                                bundleOf(
                                    "type" to type.value,
                                    "chatbot_seq" to chatbot.seq,
                                    "chatbot_name" to chatbot.name,
                                    "menu_seq" to menu.seq,
                                    "menu_name" to menu.name,
                                    "menu_price" to menu.price,
                                    "is_in_package" to menu.isInPackage,
                                    "is_free_today" to menu.isFreeToday,
                                    "current_price" to if (menu.isFreeToday) 0 else menu.discountPrice.takeIf { it < menu.price && it >= 0 }
                                        ?: menu.price,
                                ),
                            )
                        }
                        is CategoryEvent.TouchShareCategoryButton -> {
                            // Same image check as ShareCategory, without the platform and
                            // share_app_info keys; an empty URL still logs true.
                            it.putBoolean("sub_category_has_image", subCategory.bannerImageUrl != null)
                        }
                        else -> {}
                    }
                }
            }
            is TabEvent -> {
                // tab_id and tab_name are stored as null entries when tab is null, while
                // section_name below is left out when null. Example: tabIndex 2 with a tab logs
                // tab_index 3 and that tab's id and title.
                bundleOf(
                    "tab_index" to (tabIndex + 1),
                    "tab_id" to tab?.id,
                    "tab_name" to tab?.title,
                ).also { bundle ->
                    sectionName?.let { it ->
                        bundle.putString("section_name", it)
                    }
                    // Dispatches on the tab event's subtype to add its own keys after the shared
                    // ones; each subtype matches exactly one branch because the listed types don't
                    // overlap, and events with no extra fields fall into the else.
                    when (this) {
                        is TabEvent.SectionEvent -> {
                            // banner_title is always put, even when title is null; link, chatbot
                            // and menu keys are put only when non-null.
                            bundle.putString("banner_title", title)
                            // link_url is left out, not stored as null, when the banner has no
                            // link.
                            if (linkUrl != null) {
                                // linkUrl is smart-cast to non-null after the check because it is
                                // a val.
                                bundle.putString("link_url", linkUrl)
                            }
                            // chatbot_seq and chatbot_name are written together or not at all;
                            // TouchFeaturedBanner takes the chatbot from its banner,
                            // TouchEventBannerAtHome from its caller.
                            if (chatbot != null) {
                                bundle.putInt("chatbot_seq", chatbot.seq)
                                bundle.putString("chatbot_name", chatbot.name)
                            }

                            if (menu != null) {
                                // Menu keys are written only inside this check, so a banner with
                                // no menu logs none of them, not even current_price.
                                bundle.putInt("menu_seq", menu.seq)
                                bundle.putString("menu_name", menu.name)
                                // menu_price is the list price; current_price below is the price
                                // after the free-today and discount rules.
                                bundle.putInt("menu_price", menu.price)
                                // is_in_package and is_free_today are copied from the menu as
                                // given.
                                bundle.putBoolean("is_in_package", menu.isInPackage)
                                bundle.putBoolean("is_free_today", menu.isFreeToday)
                                bundle.putInt(
                                    "current_price",
                                    if (menu.isFreeToday) {
                                        // A free-today menu logs 0 whatever its discountPrice is;
                                        // for example, price 300 with discountPrice 200 and free
                                        // today logs 0.
                                        0
                                    } else {
                                        (menu.discountPrice.takeIf {
                                            // A discount counts only when it is in [0, price); a
                                            // negative or not-lower discount falls back to the
                                            // list price. Example: price 300, discountPrice 200
                                            // logs 200; discountPrice 300 or -1 logs 300.
                                            it < menu.price && it >= 0
                                        } ?: menu.price)
                                    },
                                )
                            }
                            // Both SectionEvent subtypes are listed, so with the present subtypes
                            // this else is never reached.
                            when (this) {
                                is TabEvent.SectionEvent.TouchFeaturedBanner -> {
                                    // The featured banner logs itemIndex unchanged, while the
                                    // event banner below logs itemIndex + 1; the two bases differ.
                                    bundle.putInt("item_index", itemIndex)
                                    // Read from AppConfig when the bundle is built, so it reflects
                                    // the config at logging time, not at event creation.
                                    bundle.putString("main_banner_group", AppConfig.mainBannerGroup())
                                    // touch_point is logged as passed; only the featured banner
                                    // carries it.
                                    bundle.putString("touch_point", touchPoint)
                                }

                                is TabEvent.SectionEvent.TouchEventBannerAtHome -> {
                                    // One-based: itemIndex 0 logs 1.
                                    bundle.putInt("item_index", itemIndex + 1)
                                }

                                else -> {}
                            }
                        }
                        is TabEvent.SkillTabItem -> {
                            // These keys don't overlap the tab keys already in the bundle, so
                            // putAll adds them without overwriting any; type is always put,
                            // through type.value.
                            bundle.putAll(
                                bundleOf(
                                    "type" to type.value,
                                    "chatbot_seq" to chatbot?.seq,
                                    "chatbot_name" to chatbot?.name,
                                    "menu_seq" to menu?.seq,
                                    "menu_name" to menu?.name,
                                    "menu_price" to menu?.price,
                                    "is_in_package" to menu?.isInPackage,
                                    "is_free_today" to menu?.isFreeToday,
                                    "current_price" to when {
                                        // With no menu every menu key, and current_price too, is
                                        // put as null, so the keys are still present in the
                                        // bundle.
                                        menu == null -> null
                                        // menu is smart-cast to non-null here because the null
                                        // case is handled first; price 400 with discountPrice 350
                                        // and not free today logs 350.
                                        menu.isFreeToday -> 0
                                        else -> menu.discountPrice.takeIf { it < menu.price && it >= 0 } ?: menu.price
                                    },
                                ),
                            )
                            when (this) {
                                is TabEvent.SkillTabItem.TabSkillItem -> {
                                    // One-based: itemIndex 0 logs 1. referral is only on
                                    // TabSkillItem subclasses, not on the free-skill events.
                                    bundle.putInt("item_index", itemIndex + 1)
                                    // referral is non-null in TabSkillItem, so this key always
                                    // carries a value.
                                    bundle.putString("referral", referral)

                                    // TouchSkillInTag passed tagName as its section name, so
                                    // tag_name repeats section_name; when tagName is null,
                                    // tag_name is a null entry while section_name is left out.
                                    when (this) {
                                        is TabEvent.SkillTabItem.TabSkillItem.TouchSkillInTag -> {
                                            bundle.putString("tag_name", tagName)
                                        }
                                        else -> {}
                                    }
                                }
                                else -> {}
                            }
                        }
                        is TabEvent.TouchCategoryItem -> {
                            // category_name comes from the event's own string, not from a
                            // CategoryItem as in the category events.
                            bundle.putString("category_name", categoryName)
                        }
                        is TabEvent.TouchShowAllSkillsInTag -> {
                            // tagName is non-null here and also sits in section_name, so both keys
                            // carry the same value.
                            bundle.putString("tag_name", tagName)
                        }
                        is TabEvent.TouchMyAmoonyang -> {
                            // Falls back to "unknown" when the level or its payload is missing, so
                            // the key is always set.
                            bundle.putString("amoonyang_level", level?.payload?.levelValue ?: "unknown")
                        }
                        is TabEvent.TouchPackageItem -> {
                            // skill_count is the number of entries in fixedMenuSeqs, so three menu
                            // seqs log 3; item_index is one-based, and original_price is logged
                            // next to package_price without being compared with it.
                            bundle.putAll(
                                bundleOf(
                                    "item_index" to (itemIndex + 1),
                                    "package_seq" to packageItem.seq,
                                    "package_title" to packageItem.title,
                                    "package_price" to packageItem.price,
                                    "original_price" to packageItem.originalPrice,
                                    "skill_count" to packageItem.fixedMenuSeqs.size,
                                ),
                            )
                        }
                        is TabEvent.TouchConversationMoment -> {
                            // One-based: index 0 logs 1.
                            bundle.putInt("item_index", index + 1)
                        }
                        else -> {}
                    }
                }
            }
            is HomeSectionTouch -> {
                // No tab_index or tab_id here; tab_name and the other nullable values become null
                // entries when absent, and section_name is always set. These events log no index,
                // so the position within the section isn't recorded.
                bundleOf(
                    "chatbot_seq" to chatBotSeq,
                    "chatbot_name" to chatBotName,
                    "menu_seq" to menuSeq,
                    "menu_name" to menuName,
                    "section_name" to sectionName,
                    "tab_name" to tab?.title,
                )
            }
            is ConversationMomentDelete -> null
            is ConversationMomentReport -> null
            is TouchHomeTab -> null
            is ViewHomeMain -> null
        }
}
