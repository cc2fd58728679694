/*
 * Models heart-related analytics events as a sealed hierarchy. The events cover heart menu and
 * free charge station views, attempts and completed spends on chatbots, matching, packages, gifts
 * and coaching programs, heart purchases, gauge charges, and promotion popups. Each event answers
 * three questions for the TrackableEvent contract: whether to send it, which fixed label to use,
 * and which properties to attach. Subclasses expose their constructor data through getters that
 * the shared toJson branches read, so the branch, not the getter name, decides a value's JSON key.
 * toJson collects the properties in a map first and wraps it in a JSONObject at the end.
 */
package analytics2

import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.freeheart.model.HeartGauge
import com.evnetra.hellobot.heart_store.model.PromotionProduct
import com.evnetra.hellobot.util.analytics.model.CoachingProgramParams
import java.util.Currency
import org.json.JSONObject

/**
 * Being sealed lets the when expressions below cover every subtype without an else, so a new
 * subtype must be added to getLabel or the code will not compile.
 */
sealed class HeartActionEvent : TrackableEvent {
    /**
     * Priced spend events are dropped when their price is zero or below, and every other event is
     * always sent. For ChatbotAction, PackageHeartUsed and MatchingAction, the checked giftSeq
     * getter returns the heart price constructor argument, so a chatbot spend with price 0 is not
     * tracked. PackageHeartAttempt is built with a price of 0 but falls to the else branch, so it
     * is still tracked.
     */
    override fun isTrackable(): Boolean = when (this) {
            is ChatbotAction -> giftSeq > 0
            is PackageAction.PackageHeartUsed -> giftSeq > 0
            is MatchingAction -> giftSeq > 0
            is GiftAction -> heartPrice > 0
            else -> true
        }

    /**
     * Each concrete subtype maps to one fixed label string. Because this is a when expression over
     * a sealed type with no else, it must list every leaf class.
     */
    override fun getLabel(): String = when (this) {
            is HeartMenuViewed -> "하트 메뉴판 확인"
            is ChatbotAction.ChatbotHeartAttempt -> "콘텐츠에 하트 사용 시도"
            is ChatbotAction.ChatbotHeartUsed -> "하트 사용"
            is MatchingAction.MatchingHeartAttempt -> "매칭에 하트 사용 시도"
            is MatchingAction.MatchingHeartUsed -> "매칭에 하트 사용"
            is PackageAction.PackageHeartAttempt -> "패키지에 하트 사용 시도"
            is PackageAction.PackageHeartUsed -> "패키지에 하트 사용"
            is GiftAction.GiftHeartAttempt -> "선물에 하트 사용 시도"
            is GiftAction.GiftHeartUsed -> "선물에 하트 사용"
            is CoachingProgramAction.CoachingProgramHeartAttempt -> "코칭 프로그램에 하트 사용 시도"
            is CoachingProgramAction.CoachingProgramHeartUsed -> "코칭 프로그램에 하트 사용"
            is HeartPurchaseSuccess -> "하트 구매 성공"
            is GaugeChargeSuccess -> "하트 게이지 충전 성공"
            is FreeChargeStationViewed -> "하트 무료 충전소 확인"
            is PromotionAction.PromotionShown -> "하트 상품 추천 팝업 확인"
            is PromotionAction.PromotionBuyClicked -> "하트 상품 추천 팝업 지금 구매하기 버튼 클릭"
        }

    /**
     * Inside apply, plain this is the map, so the event is reached as this@HeartActionEvent. The
     * smart cast in each branch lets that event's getters be read without qualification, while put
     * goes to the map.
     */
    override fun toJson(): JSONObject = mutableMapOf<String, Any?>().apply {
        when (this@HeartActionEvent) {
            is HeartMenuViewed -> {
                put("product_group", productGroup)
                put("referral", referral)
            }
            is ChatbotAction -> {
                // These getters are aliases of constructor parameters: referral returns
                // chatbotSeq, receiver returns chatbotName, heartPrice returns buttonTitle, and
                // giftSeq returns the heart price. Each key therefore gets the value its name
                // implies. For example, a ChatbotHeartUsed built with chatbotSeq 7 and price 3
                // gives chatbot_seq 7 and heart_price 3.
                put("chatbot_seq", referral)
                put("chatbot_name", receiver)
                put("button_title", heartPrice)
                put("heart_price", giftSeq)
                // Adds the fields that only one leaf carries on top of the shared ones. The else
                // -> Unit keeps this inner when complete for the compiler.
                when (this@HeartActionEvent) {
                    is ChatbotAction.ChatbotHeartAttempt -> put("pre_block_name", preBlockName)
                    is ChatbotAction.ChatbotHeartUsed -> {
                        put("block_name", blockName)
                        put("heart_coin", heartCoin)
                        put("bonus_heart_coin", bonusHeartCoin)
                    }
                    else -> Unit
                }
            }
            // Never reached: the ChatbotAction branch above matches these first.
            is ChatbotAction.ChatbotHeartAttempt -> {
                put("heart_price", giftSeq)
                put("pre_block_name", preBlockName)
            }
            is ChatbotAction.ChatbotHeartUsed -> {
                put("chatbot_name", receiver)
                put("button_title", heartPrice)
                put("block_name", blockName)
                put("heart_coin", heartCoin)
                put("bonus_heart_coin", bonusHeartCoin)
            }
            is MatchingAction -> {
                // heart_price takes giftSeq, which returns the price argument, and referral takes
                // heartPrice, which returns the referral string.
                put("heart_price", giftSeq)
                put("referral", heartPrice)
                when (this@HeartActionEvent) {
                    is MatchingAction.MatchingHeartUsed -> {
                        put("heart_coin", heartCoin)
                        put("bonus_heart_coin", bonusHeartCoin)
                    }
                    else -> Unit
                }
            }
            is PackageAction -> {
                // For PackageHeartAttempt, heart_price is always 0 because that class passes 0 as
                // the price. package_seq comes from the heartPrice getter, which returns
                // packageSeq.
                put("heart_price", giftSeq)
                put("package_seq", heartPrice)
                when (this@HeartActionEvent) {
                    is PackageAction.PackageHeartUsed -> {
                        put("package_title", packageTitle)
                        put("heart_coin", heartCoin)
                        put("bonus_heart_coin", bonusHeartCoin)
                    }
                    else -> Unit
                }
            }
            is GiftAction -> {
                // GiftAction stores heartPrice, giftSeq and receiver as public properties, so
                // these keys read values of the same names, while referral comes through a getter.
                // For GiftHeartUsed, heartCoin and bonusHeartCoin may be null.
                put("heart_price", heartPrice)
                put("gift_seq", giftSeq)
                put("receiver", receiver)
                put("referral", referral)
                when (this@HeartActionEvent) {
                    is GiftAction.GiftHeartUsed -> {
                        put("heart_coin", heartCoin)
                        put("bonus_heart_coin", bonusHeartCoin)
                    }
                    else -> Unit
                }
            }
            is CoachingProgramAction -> {
                // Here giftSeq is the CoachingProgramParams object and heartPrice is the nullable
                // RunnableSkill. Program state comes from the params, and menu fields come from
                // the skill.
                put("chatbot_seq", giftSeq.chatbotSeq)
                put("chatbot_name", giftSeq.chatbotName)
                // With no skill, the menu fields fall back to -1, "unknown", 0 and 0, so these
                // four keys always get a non-null value.
                put("menu_seq", heartPrice?.seq ?: -1)
                put("menu_name", heartPrice?.name ?: "unknown")
                put("unlock_price", heartPrice?.price ?: 0)
                put("current_unlock_price", heartPrice?.currentPrice ?: 0)
                put("current_procedure", giftSeq.currentProcedure)
                put("has_paid", giftSeq.isPaid)
                put("is_in_progress", giftSeq.isInProgress)
                put("is_done", giftSeq.isDone)
                put("referral", receiver)
                when (this@HeartActionEvent) {
                    is CoachingProgramAction.CoachingProgramHeartUsed -> {
                        put("heart_coin", heartCoin)
                        put("bonus_heart_coin", bonusHeartCoin)
                    }
                    else -> Unit
                }
            }
            is HeartPurchaseSuccess -> {
                // currency is written as its ISO 4217 code, so a Currency from
                // Currency.getInstance("KRW") gives "KRW". product_id and is_recommended come
                // through the productId2 and isRecommended getters.
                put("price", price)
                put("currency", currency.currencyCode)
                put("heart_number", heartNumber)
                put("referral", referral)
                put("purchasePage", purchasePage)
                put("product_id", productId2)
                put("is_recommended", isRecommended)
                put("heart_coin", heartCoin)
                put("bonus_heart_coin", bonusHeartCoin)
                put("expire_bonus_heart_coin", expireBonusHeartCoin)
                put("total_heart_coin", totalHeartCoin)
            }
            is GaugeChargeSuccess -> {
                // giftSeq on GaugeChargeSuccess returns obtainedGauge.
                put("obtained_gauge", giftSeq)
            }
            is FreeChargeStationViewed -> {
                // All four gauge values are read from the HeartGauge held by the event at the
                // moment toJson runs.
                put("pre_gauge", heartGauge.preGauge)
                put("obtained_gauge", heartGauge.obtainedGauge)
                put("gauge", heartGauge.currentGauge)
                put("total_heart_charge", heartGauge.totalAdsHeart)
                put("referral", referral)
            }
            is PromotionAction -> {
                put("product_id", giftSeq.productId)
                put("title", giftSeq.productTitle)
                // left_time is measured against the clock when toJson runs and is divided by 1000
                // from milliseconds. An end 90,000 ms ahead gives 90, and an end already passed
                // gives a negative value. total_time is the product's full span divided the same
                // way.
                put("left_time", (giftSeq.endTimeMillis - System.currentTimeMillis()) / 1000)
                put("total_time", giftSeq.totalTimeMillis / 1000)
                put("price_text", giftSeq.priceText)
                put("original_price_text", giftSeq.originalPriceText)
            }
        }
    }.let { JSONObject(it) }

    class HeartMenuViewed(
        val productGroup: String,
        val referral: String,
    ) : HeartActionEvent()

    class FreeChargeStationViewed(
        val heartGauge: HeartGauge,
        val referral: String,
    ) : HeartActionEvent()

    /**
     * Carries only the gauge gained, exposed as giftSeq for toJson and isTrackable to read.
     */
    class GaugeChargeSuccess(
        private val obtainedGauge: Int,
    ) : HeartActionEvent() {
        val giftSeq get() = obtainedGauge
    }

    /**
     * Chatbot spends share these four values, which are held privately and read through the
     * getters below. The attempt subclass adds the previous block name, and the used subclass adds
     * the block name and coin counts.
     */
    sealed class ChatbotAction(
        private val chatbotSeq: Int,
        private val chatbotName: String,
        private val buttonTitle: String,
        private val heartPrice2: Int,
    ) : HeartActionEvent() {
        val giftSeq get() = heartPrice2
        val heartPrice get() = buttonTitle
        val receiver get() = chatbotName
        val referral get() = chatbotSeq

        class ChatbotHeartAttempt(
            chatbotSeq: Int,
            chatbotName: String,
            buttonTitle: String,
            heartPrice: Int,
            val preBlockName: String?,
        ) : ChatbotAction(chatbotSeq, chatbotName, buttonTitle, heartPrice)

        class ChatbotHeartUsed(
            chatbotSeq: Int,
            chatbotName: String,
            buttonTitle: String,
            heartPrice: Int,
            val blockName: String?,
            val heartCoin: Int,
            val bonusHeartCoin: Int,
        ) : ChatbotAction(chatbotSeq, chatbotName, buttonTitle, heartPrice)
    }

    /**
     * Both matching events share the price and referral. Only the used event adds coin counts.
     */
    sealed class MatchingAction(
        private val heartPriceValue: Int,
        private val referral: String,
    ) : HeartActionEvent() {
        val giftSeq get() = heartPriceValue
        val heartPrice get() = referral

        class MatchingHeartAttempt(heartPrice: Int, referral: String) : MatchingAction(heartPrice, referral)

        class MatchingHeartUsed(
            heartPrice: Int,
            referral: String,
            val heartCoin: Int,
            val bonusHeartCoin: Int,
        ) : MatchingAction(heartPrice, referral)
    }

    sealed class PackageAction(
        private val heartPriceValue: Int,
        private val packageSeq: Int,
    ) : HeartActionEvent() {
        val giftSeq get() = heartPriceValue
        val heartPrice get() = packageSeq

        /**
         * The attempt carries only the package, and its price is fixed at 0. toJson writes that 0
         * as heart_price, and isTrackable does not check it.
         */
        class PackageHeartAttempt(packageSeq: Int) : PackageAction(0, packageSeq)

        class PackageHeartUsed(
            packageSeq: Int,
            val packageTitle: String,
            heartPrice: Int,
            val heartCoin: Int,
            val bonusHeartCoin: Int,
        ) : PackageAction(heartPrice, packageSeq)
    }

    /**
     * Gift events are tracked only when heartPrice is greater than 0. receiver and referral may be
     * null.
     */
    sealed class GiftAction(
        val heartPrice: Int,
        val giftSeq: Int,
        val receiver: String?,
        private val referral12: String?,
    ) : HeartActionEvent() {
        val referral get() = referral12

        class GiftHeartAttempt(
            heartPrice: Int,
            giftSeq: Int,
            receiver: String?,
            referral: String?,
        ) : GiftAction(heartPrice, giftSeq, receiver, referral)

        class GiftHeartUsed(
            heartPrice: Int,
            giftSeq: Int,
            receiver: String?,
            referral: String?,
            val heartCoin: Int?,
            val bonusHeartCoin: Int?,
        ) : GiftAction(heartPrice, giftSeq, receiver, referral)
    }

    /**
     * Both promotion events wrap a PromotionProduct and produce the same set of properties. Only
     * their labels differ.
     */
    sealed class PromotionAction(private val product: PromotionProduct) : HeartActionEvent() {
        val giftSeq get() = product

        class PromotionShown(promotionProduct: PromotionProduct) : PromotionAction(promotionProduct)
        class PromotionBuyClicked(promotionProduct: PromotionProduct) : PromotionAction(promotionProduct)
    }

    /**
     * skill may be null, which toJson covers with fallback values, while params and referral are
     * required.
     */
    sealed class CoachingProgramAction(
        private val skill: RunnableSkill?,
        private val params: CoachingProgramParams,
        private val referral11: String,
    ) : HeartActionEvent() {
        val heartPrice get() = skill
        val giftSeq get() = params
        val receiver get() = referral11

        class CoachingProgramHeartAttempt(
            skill: RunnableSkill?,
            coaching: CoachingProgramParams,
            referral: String,
        ) : CoachingProgramAction(skill, coaching, referral)

        class CoachingProgramHeartUsed(
            skill: RunnableSkill?,
            coaching: CoachingProgramParams,
            referral: String,
            val heartCoin: Int,
            val bonusHeartCoin: Int,
        ) : CoachingProgramAction(skill, coaching, referral)
    }

    /**
     * productId and recommended are private and are read through productId2 and isRecommended. All
     * other fields are public and written under their own snake_case or camelCase keys.
     */
    class HeartPurchaseSuccess(
        private val productId: String,
        val price: Double,
        val currency: Currency,
        val heartNumber: Int,
        private val recommended: Boolean,
        val purchasePage: String,
        val referral: String,
        val heartCoin: Int,
        val bonusHeartCoin: Int,
        val totalHeartCoin: Int,
        val expireBonusHeartCoin: Int,
    ) : HeartActionEvent() {
        val productId2 get() = productId
        val isRecommended get() = recommended
    }
}
