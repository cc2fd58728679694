/*
 * Models skill-screen analytics events as a sealed hierarchy whose constructors reduce chatbot and
 * skill data to five shared fields: the chatbot sequence and name, and the menu sequence, name and
 * price. The name getter maps each concrete subclass to a fixed event string. The parameters
 * getter builds a new Bundle on every access, writing the five shared fields first and then the
 * keys specific to each subclass. The intermediate sealed classes SkillMenuEvent,
 * SkillDescriptionEvent, SkillStatsEvent and GiftSkillEvent group events that share a data source,
 * so one branch in parameters covers all their subclasses, and nested type checks add keys for
 * single events. Every event reports itself as enabled.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.SkillEvent.GiftSkillEvent.TouchGiftSkillPayButtonEvent
import app.analytics.SkillEvent.GiftSkillEvent.TouchGiftSkillTermsButtonEvent
import app.analytics.SkillEvent.GiftSkillEvent.TryUseHeartGiftSkillEvent
import app.analytics.SkillEvent.GiftSkillEvent.UseHeartGiftSkillEvent
import app.analytics.SkillEvent.GiftSkillEvent.ViewGiftSkillPayDialogEvent
import app.analytics.SkillEvent.SkillMenuEvent.SkillDescriptionEvent
import app.analytics.SkillEvent.SkillMenuEvent.SkillDescriptionEvent.OpenSkillDescriptionEvent
import app.analytics.SkillEvent.SkillMenuEvent.SkillDescriptionEvent.ScrapSkillEvent
import app.analytics.SkillEvent.SkillMenuEvent.SkillDescriptionEvent.TouchGiftSkillButtonEvent
import app.analytics.SkillEvent.SkillMenuEvent.SkillDescriptionEvent.UnscrapSkillEvent
import app.analytics.SkillEvent.SkillMenuEvent.SkillStatsEvent
import app.analytics.SkillEvent.SkillMenuEvent.SkillStatsEvent.ShareSkillDescriptionEvent
import app.analytics.SkillEvent.SkillMenuEvent.SkillStatsEvent.TouchShareSkillDescriptionButtonEvent
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home.model.RootSkillInfo
import com.evnetra.hellobot.skill.model.RelatedSkill
import com.evnetra.hellobot.skill.model.SkillDescription
import com.evnetra.hellobot.util.analytics.model.SkillTouchType

/**
 * These constructor values are private, so subclasses expose them only through the parameters
 * Bundle. Subclasses built from a nullable ChatbotData pass 0 and "unknown" when it is null.
 */
sealed class SkillEvent(
    private val chatbotSeq: Int,
    private val chatbotName: String,
    private val menuSeq: Int,
    private val menuName: String,
    private val menuPrice: Int
) : AnalyticsEvent {

    // SkillEvent는 기본적으로 Tracking한다.
    override val isEnabled: Boolean = true

    /**
     * This when is an expression over a sealed hierarchy, so a new concrete subclass fails to
     * compile until it gets a name here. Intermediate sealed classes need no entry because they
     * cannot be instantiated.
     */
    override val name: String
        get() = when (this) {
            is ShowItemInNewSkillEvent -> "show_item_in_new_skill"
            is OpenSkillDescriptionEvent -> "open_skill_description"
            is ScrapSkillEvent -> "scrap_skill"
            is UnscrapSkillEvent -> "unscrap_skill"

            is TouchGiftSkillButtonEvent -> "touch_gift_skill_button"

            is TouchShareSkillDescriptionButtonEvent -> "touch_share_skill_description_button"
            is ShareSkillDescriptionEvent -> "share_skill_description"

            is ViewGiftSkillPayDialogEvent -> "view_gift_skill_pay_dialog"
            is TouchGiftSkillTermsButtonEvent -> "touch_gift_skill_terms_button"
            is TouchGiftSkillPayButtonEvent -> "touch_gift_skill_pay_button"

            is TryUseHeartGiftSkillEvent -> "try_use_heart_gift_skill"
            is UseHeartGiftSkillEvent -> "use_heart_gift_skill"

            is TouchSkillPreviewScreenshotEvent -> "touch_skill_preview_screenshot"

            is TouchShowAllSkillReviewsEvent -> "touch_show_all_skill_reviews_button"
            is TouchRelatedSkillEvent -> "touch_related_skill"

            is ClickStartButtonEvent -> "click_start_button"
        }

    /**
     * The Bundle is rebuilt on each read, so changes a caller makes to one returned Bundle are not
     * seen by later reads.
     */
    override val parameters: Bundle
        get() = Bundle().apply {
            // The shared keys are written first. Later putAll calls that use the same keys replace
            // these values, as the SkillMenuEvent and TouchRelatedSkillEvent branches do for the
            // menu fields.
            putInt("chatbot_seq", chatbotSeq)
            putInt("menu_seq", menuSeq)
            putInt("menu_price", menuPrice)

            putString("chatbot_name", chatbotName)
            putString("menu_name", menuName)

            // Each concrete subclass falls under exactly one of these branches. Inside a branch
            // this is smart-cast, so the subclass fields are read directly.
            when (this@SkillEvent) {
                is ShowItemInNewSkillEvent -> putAll(
                    bundleOf(
                        "referral" to referral,
                        "item_index" to itemIndex,
                        "item_title" to title,
                        "item_type" to "skill_banner",
                        "current_price" to currentPrice,

                        "is_in_package" to isInPackage,
                        "is_free_today" to isFreeToday,
                        "skill_has_image" to hasImage,
                        "skill_view_count" to viewCount,
                        "skill_rating" to rating
                    )
                )

                is ClickStartButtonEvent -> putAll(
                    bundleOf(
                        "current_price" to menu.currentPrice,

                        "is_in_package" to menu.isInPackage,
                        "is_free_today" to menu.isFreeToday
                    )
                )

                is GiftSkillEvent -> putAll(
                    bundleOf(
                        "current_price" to skillDescription.currentPrice,

                        "is_in_package" to skillDescription.isInPackage,
                        "is_free_today" to skillDescription.isFreeToday,

                        "is_giftable" to (skillDescription.gift != null),
                        "gift_description" to skillDescription.gift?.description,

                        "skill_has_image" to (skillDescription.bannerImageUrl != null)
                    )
                )

                is SkillMenuEvent -> {
                    // A skill counts as discounted only when 0 <= discountPrice < price. With
                    // price 100, a discountPrice of 70 gives true, while -1 or 100 both give
                    // false, so a negative discountPrice counts as no discount.
                    val isDiscounted = if (menu.discountPrice < menu.price) {
                        if (menu.discountPrice >= 0) true else false
                    } else {
                        false
                    }
                    // A skill is on sale today if it is free today or discounted. For example,
                    // isFreeToday false with price 100 and discountPrice 70 gives true.
                    val isSaleToday = menu.isFreeToday || isDiscounted

                    // This writes menu_seq, menu_name and menu_price again from menu. It replaces
                    // the shared values with identical ones, because the constructor took them
                    // from the same menu. skill_has_image is true whenever bannerImageUrl is
                    // non-null.
                    putAll(
                        bundleOf(
                            "menu_seq" to menu.seq,
                            "menu_name" to menu.name,
                            "menu_price" to menu.price,
                            "is_in_package" to menu.isInPackage,
                            "is_free_today" to menu.isFreeToday,
                            "current_price" to menu.currentPrice,
                            "sale_today" to isSaleToday,

                            "skill_has_image" to (bannerImageUrl != null)
                        )
                    )

                    // This is a second dispatch inside the SkillMenuEvent branch.
                    // SkillDescriptionEvent and SkillStatsEvent are its only direct sealed
                    // subclasses, so every menu event lands in one of them.
                    when (this@SkillEvent) {
                        is SkillDescriptionEvent -> {
                            // referral and giftDescription may be null and are then stored as null
                            // strings. TouchGiftSkillButtonEvent gets only these three keys on top
                            // of the menu keys.
                            putString("referral", referral)
                            putBoolean("is_giftable", isGiftable)
                            putString("gift_description", giftDescription)

                            // Only the open, scrap and unscrap events carry rootSkillInfo, so each
                            // one is checked separately. is_scraped is sent only for the open
                            // event.
                            if (this@SkillEvent is OpenSkillDescriptionEvent) {
                                putBoolean("is_scraped", isScraped)

                                // When there is no root skill info, root_skill_seq becomes -1 and
                                // root_skill_name is stored as null.
                                putInt("root_skill_seq", rootSkillInfo?.rootSkillSeq ?: -1)
                                putString("root_skill_name", rootSkillInfo?.rootSkillName)
                            }

                            // Scrap writes the same root skill keys as open, using its own
                            // rootSkillInfo field.
                            if (this@SkillEvent is ScrapSkillEvent) {
                                putInt("root_skill_seq", rootSkillInfo?.rootSkillSeq ?: -1)
                                putString("root_skill_name", rootSkillInfo?.rootSkillName)
                            }
                            // Unscrap writes the same root skill keys as open and scrap.
                            if (this@SkillEvent is UnscrapSkillEvent) {
                                putInt("root_skill_seq", rootSkillInfo?.rootSkillSeq ?: -1)
                                putString("root_skill_name", rootSkillInfo?.rootSkillName)
                            }
                        }

                        is SkillStatsEvent -> {
                            // views and characterCount are strings, so bundleOf stores them as
                            // String values rather than numbers.
                            putAll(
                                bundleOf(
                                    "skill_views" to views,
                                    "skill_character_count" to characterCount
                                )
                            )

                            // Only ShareSkillDescriptionEvent adds share_app_info. The
                            // button-touch event sends the stats keys alone.
                            if (this@SkillEvent is ShareSkillDescriptionEvent) {
                                putString("share_app_info", shareAppInfo)
                            }
                        }
                    }
                }

                is TouchSkillPreviewScreenshotEvent -> putInt("index", index)

                is TouchRelatedSkillEvent -> putAll(
                    bundleOf(
                        "type" to type.value,

                        "menu_seq" to menu.seq,
                        "menu_name" to menu.name,
                        "menu_price" to menu.price,

                        "is_in_package" to menu.isInPackage,
                        "is_free_today" to menu.isFreeToday,
                        "current_price" to
                            if (menu.isFreeToday) {
                                // Free today forces a current price of 0, whatever the prices are.
                                0
                            } else {
                                // This uses the same rule as isDiscounted. With price 300, a
                                // discountPrice of 200 gives 200, while -1 or 300 gives 300.
                                if (menu.discountPrice < menu.price) {
                                    if (menu.discountPrice >= 0) {
                                        menu.discountPrice
                                    } else {
                                        // A negative discountPrice falls back to the list price.
                                        menu.price
                                    }
                                } else {
                                    menu.price
                                }
                            },

                        "related_skill_seq" to relatedSkill.seq,
                        "related_skill_chatbot_seq" to relatedSkill.chatbotSeq,
                        "related_skill_price" to relatedSkill.price,
                        "related_skill_name" to relatedSkill.name,
                    )
                )

                is TouchShowAllSkillReviewsEvent -> {
                    // no extra parameters
                }
            }
        }

    /**
     * This event receives every value directly rather than from a menu object. Its item_type is
     * always "skill_banner", and a null viewCount or rating is stored as null.
     */
    class ShowItemInNewSkillEvent(
        val itemIndex: Int,
        val title: String,
        val referral: String,
        private val chatbotData: ChatbotData?,
        private val menuSeq: Int,
        private val menuName: String,
        private val menuPrice: Int,
        val currentPrice: Int,
        val isInPackage: Boolean,
        val isFreeToday: Boolean,
        val hasImage: Boolean,
        val viewCount: String?,
        val rating: Double?
    ) : SkillEvent(
        chatbotSeq = chatbotData?.seq ?: 0,
        chatbotName = chatbotData?.name ?: "unknown",
        menuSeq = menuSeq,
        menuName = menuName,
        menuPrice = menuPrice
    )

    /**
     * Base for events built from a RunnableSkill. The menu sequence, name and price come from
     * menu, and bannerImageUrl only feeds skill_has_image.
     */
    sealed class SkillMenuEvent(
        private val chatbotData: ChatbotData?,
        val menu: RunnableSkill,
        val bannerImageUrl: String?
    ) : SkillEvent(
        chatbotSeq = chatbotData?.seq ?: 0,
        chatbotName = chatbotData?.name ?: "unknown",
        menuSeq = menu.seq,
        menuName = menu.name,
        menuPrice = menu.price
    ) {

        /**
         * Adds views and characterCount, which are written as skill_views and
         * skill_character_count for both subclasses.
         */
        sealed class SkillStatsEvent(
            chatbotData: ChatbotData?,
            menu: RunnableSkill,
            bannerImageUrl: String?,
            val views: String,
            val characterCount: String
        ) : SkillMenuEvent(
            chatbotData = chatbotData,
            menu = menu,
            bannerImageUrl = bannerImageUrl
        ) {
            class TouchShareSkillDescriptionButtonEvent(
                chatbotData: ChatbotData?,
                menu: RunnableSkill,
                bannerImageUrl: String?,
                views: String,
                characterCount: String
            ) : SkillStatsEvent(
                chatbotData = chatbotData,
                menu = menu,
                bannerImageUrl = bannerImageUrl,
                views = views,
                characterCount = characterCount
            )

            /**
             * This event matches the button event except for shareAppInfo, the only value that
             * tells their parameters apart.
             */
            class ShareSkillDescriptionEvent(
                chatbotData: ChatbotData?,
                menu: RunnableSkill,
                bannerImageUrl: String?,
                views: String,
                characterCount: String,
                val shareAppInfo: String
            ) : SkillStatsEvent(
                chatbotData = chatbotData,
                menu = menu,
                bannerImageUrl = bannerImageUrl,
                views = views,
                characterCount = characterCount
            )
        }

        /**
         * referral is nullable here, but each of the four subclasses requires a non-null String.
         */
        sealed class SkillDescriptionEvent(
            chatbotData: ChatbotData?,
            menu: RunnableSkill,
            bannerImageUrl: String?,
            val isGiftable: Boolean,
            val giftDescription: String?,
            val referral: String?
        ) : SkillMenuEvent(
            chatbotData = chatbotData,
            menu = menu,
            bannerImageUrl = bannerImageUrl
        ) {

            /**
             * Sends only the shared description keys, with no root skill or scrap state.
             */
            class TouchGiftSkillButtonEvent(
                chatbotData: ChatbotData?,
                menu: RunnableSkill,
                bannerImageUrl: String?,
                isGiftable: Boolean,
                giftDescription: String?,
                referral: String
            ) : SkillDescriptionEvent(
                chatbotData = chatbotData,
                menu = menu,
                bannerImageUrl = bannerImageUrl,
                isGiftable = isGiftable,
                giftDescription = giftDescription,
                referral = referral
            )

            /**
             * This is the only description event that also reports is_scraped.
             */
            class OpenSkillDescriptionEvent(
                chatbotData: ChatbotData?,
                menu: RunnableSkill,
                bannerImageUrl: String?,
                isGiftable: Boolean,
                giftDescription: String?,
                referral: String,
                val isScraped: Boolean,
                val rootSkillInfo: RootSkillInfo?
            ) : SkillDescriptionEvent(
                chatbotData = chatbotData,
                menu = menu,
                bannerImageUrl = bannerImageUrl,
                isGiftable = isGiftable,
                giftDescription = giftDescription,
                referral = referral
            )

            /**
             * Its parameters match UnscrapSkillEvent, so only the event name tells the two apart.
             */
            class ScrapSkillEvent(
                chatbotData: ChatbotData?,
                menu: RunnableSkill,
                bannerImageUrl: String?,
                isGiftable: Boolean,
                giftDescription: String?,
                referral: String,
                val rootSkillInfo: RootSkillInfo?
            ) : SkillDescriptionEvent(
                chatbotData = chatbotData,
                menu = menu,
                bannerImageUrl = bannerImageUrl,
                isGiftable = isGiftable,
                giftDescription = giftDescription,
                referral = referral
            )

            class UnscrapSkillEvent(
                chatbotData: ChatbotData?,
                menu: RunnableSkill,
                bannerImageUrl: String?,
                isGiftable: Boolean,
                giftDescription: String?,
                referral: String,
                val rootSkillInfo: RootSkillInfo?
            ) : SkillDescriptionEvent(
                chatbotData = chatbotData,
                menu = menu,
                bannerImageUrl = bannerImageUrl,
                isGiftable = isGiftable,
                giftDescription = giftDescription,
                referral = referral
            )
        }
    }

    /**
     * These events are built from a SkillDescription rather than a RunnableSkill. All five
     * subclasses produce the same parameters, so the event name is their only difference.
     * is_giftable is true whenever gift is non-null.
     */
    sealed class GiftSkillEvent(
        private val chatbotData: ChatbotData?,
        val skillDescription: SkillDescription
    ) : SkillEvent(
        chatbotSeq = chatbotData?.seq ?: 0,
        chatbotName = chatbotData?.name ?: "unknown",
        menuSeq = skillDescription.seq,
        menuName = skillDescription.name,
        menuPrice = skillDescription.price
    ) {

        class ViewGiftSkillPayDialogEvent(
            data: ChatbotData?,
            skillDescription: SkillDescription
        ) : GiftSkillEvent(data, skillDescription)

        class TouchGiftSkillTermsButtonEvent(
            data: ChatbotData?,
            skillDescription: SkillDescription
        ) : GiftSkillEvent(data, skillDescription)

        class TouchGiftSkillPayButtonEvent(
            data: ChatbotData?,
            skillDescription: SkillDescription
        ) : GiftSkillEvent(data, skillDescription)

        class TryUseHeartGiftSkillEvent(
            data: ChatbotData?,
            skillDescription: SkillDescription
        ) : GiftSkillEvent(data, skillDescription)

        class UseHeartGiftSkillEvent(
            data: ChatbotData?,
            skillDescription: SkillDescription
        ) : GiftSkillEvent(data, skillDescription)
    }

    /**
     * Takes the shared values as plain arguments, with no null fallback, and adds index.
     */
    class TouchSkillPreviewScreenshotEvent(
        chatbotSeq: Int,
        chatbotName: String,
        menuSeq: Int,
        menuName: String,
        menuPrice: Int,
        val index: Int
    ) : SkillEvent(
        chatbotSeq,
        chatbotName,
        menuSeq,
        menuName,
        menuPrice
    )

    /**
     * Sends only the five shared fields.
     */
    class TouchShowAllSkillReviewsEvent(
        chatbotSeq: Int,
        chatbotName: String,
        menuSeq: Int,
        menuName: String,
        menuPrice: Int
    ) : SkillEvent(
        chatbotSeq,
        chatbotName,
        menuSeq,
        menuName,
        menuPrice
    )


    /**
     * chatbotSeq and chatbotName are passed in directly, while the menu fields come from menu.
     * type is sent as its value property.
     */
    class TouchRelatedSkillEvent(
        chatbotSeq: Int,
        chatbotName: String,
        val menu: RunnableSkill,
        val relatedSkill: RelatedSkill,
        val type: SkillTouchType
    ) : SkillEvent(
        chatbotSeq = chatbotSeq,
        chatbotName = chatbotName,
        menuSeq = menu.seq,
        menuName = menu.name,
        menuPrice = menu.price
    )

    /**
     * current_price and the sale flags are copied from the menu as they are, without the discount
     * check used by SkillMenuEvent.
     */
    class ClickStartButtonEvent(
        private val chatbotData: ChatbotData?,
        val menu: RunnableSkill
    ) : SkillEvent(
        chatbotSeq = chatbotData?.seq ?: 0,
        chatbotName = chatbotData?.name ?: "unknown",
        menuSeq = menu.seq,
        menuName = menu.name,
        menuPrice = menu.price
    )
}
