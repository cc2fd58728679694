/*
 * Defines the closed set of user touch events that analytics code can track, each carrying the
 * screen context needed to describe the tap. Every event reports itself as trackable, maps to a
 * fixed Korean display label in getLabel, and turns its fields into a flat JSONObject in toJson.
 * The hierarchy nests shared context: category events carry category, sub-category and tab index,
 * and home events carry tab index, tab and an optional section. Banner and skill touches add
 * chatbot and menu data on top of the home context. toJson walks that nesting from outer to inner
 * type, so fields declared on a base class are written once for all its subclasses before the
 * subclass-specific keys are added.
 */
package analytics2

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
import org.json.JSONObject

/**
 * Sealed root of all touch events; because its subclasses are all declared here, getLabel's when
 * can cover every concrete type without an else branch.
 */
sealed class TouchEvent : TrackableEvent {

    /**
     * Declared final so no subclass can override it: every touch event is trackable, whatever its
     * fields.
     */
    final override fun isTrackable(): Boolean = true

    override fun getLabel(): String {
        // The when is used as an expression over the sealed hierarchy, so adding a new concrete
        // subclass without a label here fails to compile instead of falling through. Intermediate
        // sealed classes such as CategoryTouch need no entry of their own, because only their
        // concrete subclasses can be instantiated.
        return when (this) {
            // HomeTabClick is an object, so it is matched by equality rather than with an is
            // check.
            HomeTabClick -> "홈 탭 클릭"
            is PackageEntryClick -> "패키지 진입 버튼 클릭"
            is CategoryTouch.SubCategoryTabEnter -> "서브 카테고리 탭 진입"
            is CategoryTouch.ShareAppSuccess -> "카테고리 공유 성공"
            is CategoryTouch.CategorySkillClick -> "카테고리 스킬 클릭"
            is HomeTouch.HomeTabEnter -> "홈 하위 탭 진입"
            is HomeTouch.HomeCategoryClick -> "홈 카테고리 클릭"
            is HomeTouch.PackageProductClick -> "홈 패키지 상품 클릭"
            is HomeTouch.AmoonyangClick -> "홈 내 아무냥 클릭"
            is HomeTouch.HomeConversationClick -> "홈 대화의 순간 클릭"
            is HomeTouch.HomeBannerClick.EventBannerClick -> "홈 이벤트 배너 클릭"
            is HomeTouch.HomeBannerClick.FeatureBannerClick -> "홈 상단 배너 클릭"
            is HomeTouch.HomeSkillTouch.TodayFreeSkillClick -> "홈 오늘만 무료 클릭"
            is HomeTouch.HomeSkillTouch.TomorrowFreeSkillClick -> "홈 내일 오면 무료 클릭"
            is HomeTouch.HomeSkillTouch.HomeSkillItemTouch.TagSkillClick -> "홈 태그 스킬 클릭"
            is HomeTouch.HomeSkillTouch.HomeSkillItemTouch.TodayReviewClick -> "홈 오늘의 리뷰 클릭"
            is HomeTouch.HomeSkillTouch.HomeSkillItemTouch.NewSkillClick -> "홈 새로 나온 스킬 클릭"
            is HomeTouch.HomeSkillTouch.HomeSkillItemTouch.PopularFreeSkillClick -> "홈 인기 무료 스킬 클릭"
        }
    }

    /**
     * Builds the payload from a map filled in nested when blocks, where each level smart-casts the
     * event to a narrower type so its properties can be read directly. HomeTabClick and
     * HomeTabEnter fall into else branches and add nothing at their own level, so HomeTabClick
     * yields an empty object and HomeTabEnter carries only the shared home tab fields.
     */
    override fun toJson(): JSONObject {
        return JSONObject(
            buildMap {
                // The label this@TouchEvent is needed because inside buildMap a bare this refers
                // to the map being built, not the event.
                when (this@TouchEvent) {
                    is PackageEntryClick -> {
                        // The referral string is sent exactly as passed to the constructor.
                        put("referral", referral)
                    }

                    is CategoryTouch -> {
                        put("category_seq", category.seq)
                        put("category_name", category.title)
                        put("sub_category_seq", subCategory.seq)
                        put("sub_category_name", subCategory.title)
                        // The index arrives zero-based and is written one-based, so the first tab,
                        // tabIndex 0, is sent as 1. The same +1 shift applies to every tab_index
                        // and item_index key below.
                        put("sub_category_tab_index", tabIndex + 1)

                        when (this@TouchEvent) {
                            is CategoryTouch.SubCategoryTabEnter -> {
                                // Sub-category tab entries add only their referral to the shared
                                // category fields.
                                put("referral", referral)
                            }

                            is CategoryTouch.ShareAppSuccess -> {
                                // The flag tests bannerImageUrl for null, while the next key sends
                                // imageUrl, so the two keys come from different properties of the
                                // sub-category.
                                put("sub_category_has_image", subCategory.bannerImageUrl != null)
                                put("sub_category_image_url", subCategory.imageUrl)
                                put("share_app_info", shareAppInfo)
                            }

                            is CategoryTouch.CategorySkillClick -> {
                                // type is sent through its value property, not its name.
                                put("type", type.value)
                                put("chatbot_seq", chatbot.seq)
                                put("chatbot_name", chatbot.name)
                                put("menu_seq", menu.seq)
                                put("menu_name", menu.name)
                                put("menu_price", menu.price)
                                put("is_in_package", menu.isInPackage)
                                put("is_free_today", menu.isFreeToday)
                                // Price actually charged: zero when free today, otherwise
                                // discountPrice only if it is non-negative and below price, else
                                // the list price. For a price of 1000, a discountPrice of 700
                                // gives 700, a discountPrice of 1000 or -1 gives 1000, and
                                // isFreeToday true gives 0 whatever the discount. The same rule is
                                // repeated for banner and home skill menus below.
                                put(
                                    "current_price",
                                    if (menu.isFreeToday) 0
                                    else if (menu.discountPrice < menu.price && menu.discountPrice >= 0) menu.discountPrice
                                    else menu.price,
                                )
                            }
                        }
                    }

                    is HomeTouch -> {
                        // These shared fields are written before the subclass branch, so every
                        // home payload starts with them.
                        put("tab_index", tabIndex + 1)
                        // tab may be null for AmoonyangClick, so tab_id and tab_name are put with
                        // a possibly null value. section_name, by contrast, is left out entirely
                        // when it is null.
                        put("tab_id", tab?.id)
                        put("tab_name", tab?.title)
                        // FeatureBannerClick and HomeTabEnter always pass a null sectionName, so
                        // their payloads never contain section_name.
                        sectionName?.let { put("section_name", it) }

                        when (this@TouchEvent) {
                            is HomeTouch.HomeCategoryClick -> {
                                put("category_name", categoryName)
                            }

                            is HomeTouch.PackageProductClick -> {
                                put("item_index", itemIndex + 1)
                                put("package_seq", packageItem.seq)
                                put("package_title", packageItem.title)
                                put("package_price", packageItem.price)
                                put("original_price", packageItem.originalPrice)
                                // Counts the package's fixed menu sequences; an empty list reports
                                // 0.
                                put("skill_count", packageItem.fixedMenuSeqs.size)
                            }

                            is HomeTouch.AmoonyangClick -> {
                                // Falls back to the string "unknown" when either the level or its
                                // payload is null, so the key is present even when no level is
                                // known.
                                put("amoonyang_level", level?.payload?.levelValue ?: "unknown")
                            }

                            is HomeTouch.HomeConversationClick -> {
                                put("item_index", itemIndex + 1)
                            }

                            is HomeTouch.HomeBannerClick -> {
                                // These banner fields are common to both banner types. The
                                // link_url, chatbot and menu keys are only written when the
                                // matching value is non-null.
                                put("item_index", itemIndex + 1)
                                put("banner_title", bannerTitle)
                                linkUrl?.let { put("link_url", it) }
                                // chatbot_seq and chatbot_name are added together or not at all.
                                chatbot?.let {
                                    put("chatbot_seq", it.seq)
                                    put("chatbot_name", it.name)
                                }
                                menu?.let {
                                    put("menu_seq", it.seq)
                                    put("menu_name", it.name)
                                    put("menu_price", it.price)
                                    put("is_in_package", it.isInPackage)
                                    put("is_free_today", it.isFreeToday)
                                    put(
                                        "current_price",
                                        if (it.isFreeToday) 0
                                        else if (it.discountPrice < it.price && it.discountPrice >= 0) it.discountPrice
                                        else it.price,
                                    )
                                }

                                // Only feature banners add keys at this level; event banners are
                                // fully described by the shared banner fields.
                                when (this@TouchEvent) {
                                    is HomeTouch.HomeBannerClick.FeatureBannerClick -> {
                                        // Reads the banner group from AppConfig when toJson runs,
                                        // not when the event is created, so a config change
                                        // between the two shows up in the payload.
                                        put("main_banner_group", AppConfig.mainBannerGroup())
                                        // This key is camel-cased, unlike the snake_case keys
                                        // around it, and the touchPoint value is passed through
                                        // unchanged.
                                        put("touchPoint", touchPoint)
                                    }

                                    is HomeTouch.HomeBannerClick.EventBannerClick -> {
                                        // already handled in fields above
                                    }
                                }
                            }

                            is HomeTouch.HomeSkillTouch -> {
                                // type is sent through its value property, as in the category
                                // skill branch.
                                put("type", type.value)
                                // Unlike the banner branch, chatbot keys are always written here,
                                // with null values when chatbot is null. Menu keys are still
                                // skipped entirely when menu is null.
                                put("chatbot_seq", chatbot?.seq)
                                put("chatbot_name", chatbot?.name)
                                menu?.let {
                                    put("menu_seq", it.seq)
                                    put("menu_name", it.name)
                                    put("menu_price", it.price)
                                    put("is_in_package", it.isInPackage)
                                    put("is_free_today", it.isFreeToday)
                                    put(
                                        "current_price",
                                        if (it.isFreeToday) 0
                                        else if (it.discountPrice < it.price && it.discountPrice >= 0) it.discountPrice
                                        else it.price,
                                    )
                                }

                                when (this@TouchEvent) {
                                    is HomeTouch.HomeSkillTouch.HomeSkillItemTouch -> {
                                        // Item-level skill touches add their one-based list
                                        // position and a referral. The referral is nullable at
                                        // this level, but every concrete subclass constructor
                                        // requires one.
                                        put("item_index", itemIndex + 1)
                                        put("referral", referral)

                                        when (this@TouchEvent) {
                                            is HomeTouch.HomeSkillTouch.HomeSkillItemTouch.TagSkillClick -> {
                                                // For TagSkillClick the tag name also serves as
                                                // sectionName, so section_name and tag_name carry
                                                // the same value.
                                                put("tag_name", tagName)
                                            }

                                            is HomeTouch.HomeSkillTouch.HomeSkillItemTouch.NewSkillClick -> {
                                                // already handled in fields above
                                            }

                                            is HomeTouch.HomeSkillTouch.HomeSkillItemTouch.PopularFreeSkillClick -> {
                                                // already handled in fields above
                                            }

                                            is HomeTouch.HomeSkillTouch.HomeSkillItemTouch.TodayReviewClick -> {
                                                // already handled in fields above
                                            }
                                        }
                                    }

                                    is HomeTouch.HomeSkillTouch.TodayFreeSkillClick -> {
                                        // already handled in fields above
                                    }

                                    is HomeTouch.HomeSkillTouch.TomorrowFreeSkillClick -> {
                                        // already handled in fields above
                                    }
                                }
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            },
        )
    }

    /**
     * A tap on the home tab itself; it carries no data, so its JSON payload is empty.
     */
    object HomeTabClick : TouchEvent()

    /**
     * A package entry tap; referral is its only field and is sent under the referral key.
     */
    class PackageEntryClick(val referral: String) : TouchEvent()

    /**
     * Base for taps inside a category screen. toJson writes its three fields first for every
     * subclass and expects tabIndex to be zero-based.
     */
    sealed class CategoryTouch(
        val category: CategoryItem,
        val subCategory: SubCategory,
        val tabIndex: Int,
    ) : TouchEvent() {
        /**
         * Entering a sub-category tab; adds only the referral.
         */
        class SubCategoryTabEnter(
            category: CategoryItem,
            subCategory: SubCategory,
            tabIndex: Int,
            val referral: String,
        ) : CategoryTouch(
            category = category,
            subCategory = subCategory,
            tabIndex = tabIndex,
        )

        /**
         * A successful share from a category screen. shareAppInfo is sent as given, alongside the
         * sub-category image fields.
         */
        class ShareAppSuccess(
            category: CategoryItem,
            subCategory: SubCategory,
            tabIndex: Int,
            val shareAppInfo: String,
        ) : CategoryTouch(
            category = category,
            subCategory = subCategory,
            tabIndex = tabIndex,
        )

        /**
         * A skill tap in a category list. Chatbot and menu are non-null here, so all chatbot and
         * menu keys are always written, unlike in the home variants.
         */
        class CategorySkillClick(
            val type: SkillTouchType,
            val chatbot: ChatbotData,
            val menu: FixedMenuItem,
            category: CategoryItem,
            subCategory: SubCategory,
            tabIndex: Int,
        ) : CategoryTouch(
            category = category,
            subCategory = subCategory,
            tabIndex = tabIndex,
        )
    }

    /**
     * Base for taps on the home screen. tab and sectionName are nullable at this level, but most
     * concrete subclasses require non-null values in their constructors, so nullability is decided
     * per subclass.
     */
    sealed class HomeTouch(
        val tabIndex: Int,
        val tab: HomeTab?,
        val sectionName: String?,
    ) : TouchEvent() {
        /**
         * Entering a home sub-tab; it has no section and no fields beyond the shared tab ones.
         */
        class HomeTabEnter(
            tabIndex: Int,
            tab: HomeTab,
        ) : HomeTouch(
            tabIndex = tabIndex,
            tab = tab,
            sectionName = null,
        )

        /**
         * A home category tap; categoryName is its only addition, sent as category_name.
         */
        class HomeCategoryClick(
            tabIndex: Int,
            tab: HomeTab,
            sectionName: String,
            val categoryName: String,
        ) : HomeTouch(
            tabIndex = tabIndex,
            tab = tab,
            sectionName = sectionName,
        )

        /**
         * A package product tap. itemIndex is zero-based and is written one-based, together with
         * the package's price, original price and skill count.
         */
        class PackageProductClick(
            tabIndex: Int,
            tab: HomeTab,
            sectionName: String,
            val itemIndex: Int,
            val packageItem: PackageAtHome,
        ) : HomeTouch(
            tabIndex = tabIndex,
            tab = tab,
            sectionName = sectionName,
        )

        /**
         * The only concrete home event that accepts a null tab. level may also be null, which
         * toJson reports as unknown.
         */
        class AmoonyangClick(
            tabIndex: Int,
            tab: HomeTab?,
            sectionName: String,
            val level: AmoonyangInfo.AmoonyangLevel?,
        ) : HomeTouch(
            tabIndex = tabIndex,
            tab = tab,
            sectionName = sectionName,
        )

        /**
         * A conversation item tap; it adds only its one-based position.
         */
        class HomeConversationClick(
            tabIndex: Int,
            tab: HomeTab,
            sectionName: String,
            val itemIndex: Int,
        ) : HomeTouch(
            tabIndex = tabIndex,
            tab = tab,
            sectionName = sectionName,
        )

        /**
         * Shared base for banner taps. Each subclass derives bannerTitle and linkUrl from its own
         * banner model instead of taking them as arguments.
         */
        sealed class HomeBannerClick(
            tabIndex: Int,
            tab: HomeTab?,
            sectionName: String?,
            val itemIndex: Int,
            val bannerTitle: String?,
            val linkUrl: String?,
            val chatbot: ChatbotData?,
            val menu: FixedMenuItem?,
        ) : HomeTouch(
            tabIndex = tabIndex,
            tab = tab,
            sectionName = sectionName,
        ) {
            // The title comes from the banner's mainText and the link from its linkUrl. Chatbot
            // and menu are passed separately and may be null, and the banner itself is kept
            // privately and is not written to JSON.
            class EventBannerClick(
                tabIndex: Int,
                tab: HomeTab,
                sectionName: String,
                itemIndex: Int,
                chatbot: ChatbotData?,
                menu: FixedMenuItem?,
                private val banner: EventBannerUiItem,
            ) : HomeBannerClick(
                tabIndex = tabIndex,
                tab = tab,
                sectionName = sectionName,
                itemIndex = itemIndex,
                bannerTitle = banner.mainText,
                linkUrl = banner.linkUrl,
                chatbot = chatbot,
                menu = menu,
            )

            // Takes chatbot and menu from the banner's own chatbot and fixedMenu. It always passes
            // a null sectionName, so no section_name key is produced.
            class FeatureBannerClick(
                tabIndex: Int,
                tab: HomeTab,
                itemIndex: Int,
                private val banner: FeatureBannerUIItem,
                val touchPoint: String,
            ) : HomeBannerClick(
                tabIndex = tabIndex,
                tab = tab,
                itemIndex = itemIndex,
                bannerTitle = banner.title,
                linkUrl = banner.linkUrl,
                chatbot = banner.chatbot,
                menu = banner.fixedMenu,
                sectionName = null,
            )
        }

        /**
         * Base for skill taps on the home screen. type is always set, while chatbot and menu are
         * optional at this level.
         */
        sealed class HomeSkillTouch(
            tabIndex: Int,
            tab: HomeTab?,
            sectionName: String?,
            val type: SkillTouchType,
            val chatbot: ChatbotData?,
            val menu: FixedMenuItem?,
        ) : HomeTouch(
            tabIndex = tabIndex,
            tab = tab,
            sectionName = sectionName,
        ) {
            /**
             * A today-free skill tap. It adds nothing beyond the HomeSkillTouch fields and has no
             * item index or referral.
             */
            class TodayFreeSkillClick(
                tabIndex: Int,
                tab: HomeTab,
                sectionName: String,
                type: SkillTouchType,
                chatbot: ChatbotData?,
                menu: FixedMenuItem?,
            ) : HomeSkillTouch(
                tabIndex = tabIndex,
                tab = tab,
                sectionName = sectionName,
                type = type,
                chatbot = chatbot,
                menu = menu,
            )

            /**
             * Has the same fields as TodayFreeSkillClick and is told apart only by its label.
             */
            class TomorrowFreeSkillClick(
                tabIndex: Int,
                tab: HomeTab,
                sectionName: String,
                type: SkillTouchType,
                chatbot: ChatbotData?,
                menu: FixedMenuItem?,
            ) : HomeSkillTouch(
                tabIndex = tabIndex,
                tab = tab,
                sectionName = sectionName,
                type = type,
                chatbot = chatbot,
                menu = menu,
            )

            /**
             * A skill tap on a list item; it adds itemIndex and referral on top of the skill
             * fields.
             */
            sealed class HomeSkillItemTouch(
                tabIndex: Int,
                tab: HomeTab?,
                sectionName: String?,
                type: SkillTouchType,
                chatbot: ChatbotData?,
                menu: FixedMenuItem?,
                val itemIndex: Int,
                val referral: String?,
            ) : HomeSkillTouch(
                tabIndex = tabIndex,
                tab = tab,
                sectionName = sectionName,
                type = type,
                chatbot = chatbot,
                menu = menu,
            ) {
                // Takes no sectionName parameter; tagName fills that slot, so section_name reports
                // the tag. Unlike the other item touches, menu may be null here.
                class TagSkillClick(
                    tabIndex: Int,
                    tab: HomeTab,
                    type: SkillTouchType,
                    chatbot: ChatbotData,
                    menu: FixedMenuItem?,
                    itemIndex: Int,
                    referral: String,
                    val tagName: String,
                ) : HomeSkillItemTouch(
                    tabIndex = tabIndex,
                    tab = tab,
                    sectionName = tagName,
                    type = type,
                    chatbot = chatbot,
                    menu = menu,
                    itemIndex = itemIndex,
                    referral = referral,
                )

                // The touch type is fixed to SkillTouchType.Skill instead of being passed in, so
                // review taps always report that type's value.
                class TodayReviewClick(
                    tabIndex: Int,
                    tab: HomeTab,
                    sectionName: String,
                    chatbot: ChatbotData,
                    menu: FixedMenuItem,
                    itemIndex: Int,
                    referral: String,
                ) : HomeSkillItemTouch(
                    tabIndex = tabIndex,
                    tab = tab,
                    sectionName = sectionName,
                    type = SkillTouchType.Skill,
                    chatbot = chatbot,
                    menu = menu,
                    itemIndex = itemIndex,
                    referral = referral,
                )

                // sectionName may be null here, in which case toJson omits section_name.
                class NewSkillClick(
                    tabIndex: Int,
                    tab: HomeTab,
                    sectionName: String?,
                    type: SkillTouchType,
                    chatbot: ChatbotData,
                    menu: FixedMenuItem,
                    itemIndex: Int,
                    referral: String,
                ) : HomeSkillItemTouch(
                    tabIndex = tabIndex,
                    tab = tab,
                    sectionName = sectionName,
                    type = type,
                    chatbot = chatbot,
                    menu = menu,
                    itemIndex = itemIndex,
                    referral = referral,
                )

                // Has the same shape as NewSkillClick, including the nullable sectionName, and
                // differs only in its label.
                class PopularFreeSkillClick(
                    tabIndex: Int,
                    tab: HomeTab,
                    sectionName: String?,
                    type: SkillTouchType,
                    chatbot: ChatbotData,
                    menu: FixedMenuItem,
                    itemIndex: Int,
                    referral: String,
                ) : HomeSkillItemTouch(
                    tabIndex = tabIndex,
                    tab = tab,
                    sectionName = sectionName,
                    type = type,
                    chatbot = chatbot,
                    menu = menu,
                    itemIndex = itemIndex,
                    referral = referral,
                )
            }
        }
    }
}
