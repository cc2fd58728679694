/*
 * Builds analytics events for attempts to spend hearts and for completed spends, covering
 * packages, chat gifts, matching, contents and coaching programs. Every event is a leaf of the
 * sealed HeartUseEvent tree. The three shared getters choose the event name, the enabled flag and
 * the parameter Bundle by checking which subtype `this` is. Intermediate sealed classes hold the
 * fields common to a family, and the Use variants add heart coin and bonus heart coin counts.
 * Parameters are built fresh on each read: the price is written first and then the family's
 * fields, so a later put with the same key replaces an earlier one.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.util.analytics.model.CoachingProgramParams

/**
 * Analytics events for trying and spending hearts.
 */
sealed class HeartUseEvent(private val heartPrice: Int) : AnalyticsEvent {

    /**
     * Only TryPackageEvent is enabled regardless of price, since its price is fixed at 0. Every
     * other event is enabled only when its price is positive, so a UsePackageEvent with price 0 is
     * disabled while one with price 30 is enabled.
     */
    override val isEnabled: Boolean
        get() = if (this is PackageEvent.TryPackageEvent) {
            true
        } else {
            heartPrice > 0
        }

    /**
     * The when is exhaustive over all leaf types, so adding a subtype requires a branch here. The
     * WithSeq and WithReferral variants append their referral to the name, so a
     * UseMatchingWithReferralEvent with referral "home" yields "use_heart_matching_home". For the
     * chat gift variants the referral is nullable, and the string template renders a null as
     * "null".
     */
    override val name: String
        get() = when (this) {
            is PackageEvent.UsePackageEvent -> "use_heart_package"
            is PackageEvent.TryPackageEvent -> "try_use_heart_package"
            is ChatGiftEvent.TryChatGiftEvent -> "try_use_heart_chat_gift"
            is ChatGiftEvent.UseChatGiftCoinEvent.UseChatGiftEvent -> "use_heart_chat_gift"
            is ChatGiftEvent.TryChatGiftWithSeqEvent -> "try_use_heart_chat_gift_$referral"
            is ChatGiftEvent.UseChatGiftCoinEvent.UseChatGiftWithSeqEvent -> "use_heart_chat_gift_$referral"
            is MatchingEvent.TryMatchingEvent -> "try_use_heart_matching"
            is MatchingEvent.UseMatchingCoinEvent.UseMatchingEvent -> "use_heart_matching"
            is MatchingEvent.TryMatchingWithReferralEvent -> "try_use_heart_matching_$referral"
            is MatchingEvent.UseMatchingCoinEvent.UseMatchingWithReferralEvent -> "use_heart_matching_$referral"
            is ContentsEvent.TryContentsEvent -> "try_use_heart_contents"
            is ContentsEvent.UseContentsEvent -> "use_heart_contents"
            is CoachingProgramEvent.TryCoachingProgramEvent -> "try_use_heart_coaching_program"
            is CoachingProgramEvent.UseCoachingProgramEvent -> "use_heart_coaching_program"
            is CoachingProgramEvent.CoachingProgramDescriptionEvent -> "use_heart_coaching_program_description"
        }

    /**
     * Computed on each access, so every read builds a new Bundle from the event's fields.
     */
    override val parameters: Bundle
        get() = Bundle().apply {
            // TryPackageEvent carries no price key because its price is always 0.
            if (this@HeartUseEvent !is PackageEvent.TryPackageEvent) {
                putInt(KEY_PRICE, heartPrice)
            }

            // Branches over the sealed families; within each family, a nested when adds the fields
            // that only the Use or Try subtypes carry.
            when (val event = this@HeartUseEvent) {
                is PackageEvent -> {
                    putInt(KEY_PACKAGE_SEQ, event.packageSeq)
                    when (event) {
                        is PackageEvent.UsePackageEvent -> {
                            putString(KEY_PACKAGE_TITLE, event.packageTitle)
                            putInt(KEY_HEART_COIN, event.heartCoin)
                            putInt(KEY_BONUS_HEART_COIN, event.bonusHeartCoin)
                        }

                        is PackageEvent.TryPackageEvent -> Unit
                    }
                }

                is ChatGiftEvent -> {
                    // A null referral or receiver is written as "unknown", so these keys are
                    // present for every chat gift event.
                    putString(KEY_MENU_TYPE, event.referral ?: UNKNOWN)
                    putString(KEY_ITEM_TITLE, event.receiver ?: UNKNOWN)
                    putInt(KEY_ITEM_SEQ, event.giftSeq)

                    putAll(this)
                    when (event) {
                        is ChatGiftEvent.UseChatGiftCoinEvent -> {
                            // Coin counts are nullable for chat gifts and default to 0 when
                            // absent.
                            putInt(KEY_HEART_COIN, event.heartCoin ?: 0)
                            putInt(KEY_BONUS_HEART_COIN, event.bonusHeartCoin ?: 0)
                        }

                        else -> Unit
                    }
                }

                is MatchingEvent -> {
                    // The matching referral is non-null, so it is written as is, with no "unknown"
                    // fallback.
                    putString(KEY_REFERRAL, event.referral)

                    when (event) {
                        is MatchingEvent.UseMatchingCoinEvent -> {
                            putInt(KEY_HEART_COIN, event.heartCoin)
                            putInt(KEY_BONUS_HEART_COIN, event.bonusHeartCoin)
                        }

                        else -> Unit
                    }
                }

                is ContentsEvent -> {
                    putInt(KEY_CHATBOT_SEQ, event.chatbotSeq)
                    putInt(KEY_PRICE, heartPrice)
                    // Only the chatbot name and the block names are nullable here and fall back to
                    // "unknown"; the button title is written unchanged.
                    putString(KEY_CHATBOT_NAME, event.chatbotName ?: UNKNOWN)
                    putString(KEY_BUTTON_TYPE, event.buttonTitle)
                    // Use events add the block name, the coin counts and the throughDescription
                    // flag, while Try events add only the previous block name.
                    when (event) {
                        is ContentsEvent.UseContentsEvent -> {
                            putString(KEY_BLOCK_TYPE, event.blockName ?: UNKNOWN)
                            putInt(KEY_HEART_COIN, event.heartCoin)
                            putInt(KEY_BONUS_HEART_COIN, event.bonusHeartCoin)
                            putBoolean(KEY_THROUGH_DESCRIPTION, event.throughDescription)
                        }

                        is ContentsEvent.TryContentsEvent -> {
                            putString(KEY_PRE_BLOCK_NAME, event.preBlockName ?: UNKNOWN)
                        }
                    }
                }

                is CoachingProgramEvent -> {
                    // Coaching fields are merged from a bundleOf map. Without a skill, menu_seq
                    // becomes -1, menu_name becomes "unknown" and both unlock prices become 0, so
                    // a CoachingProgramDescriptionEvent with a null skill logs menu_seq -1. The
                    // runtime type of each coaching value decides which Bundle put bundleOf uses.
                    putAll(bundleOf(
                        KEY_CHATBOT_SEQ to event.coaching.chatbotSeq,
                        KEY_CHATBOT_NAME to event.coaching.chatbotName,
                        KEY_MENU_SEQ to (event.skill?.seq ?: -1),
                        KEY_MENU_NAME to (event.skill?.name ?: UNKNOWN),
                        KEY_UNLOCK_PRICE to (event.skill?.price ?: 0),
                        KEY_CURRENT_UNLOCK_PRICE to (event.skill?.currentPrice ?: 0),
                        KEY_CURRENT_PROCEDURE to event.coaching.currentProcedure,
                        KEY_HAS_PAID to event.coaching.isPaid,
                        KEY_IS_IN_PROGRESS to event.coaching.isInProgress,
                        KEY_IS_DONE to event.coaching.isDone
                    ))

                    // Use and Try add a referral, and Use also adds the coin counts.
                    // CoachingProgramDescriptionEvent adds nothing beyond the shared fields.
                    when (event) {
                        is CoachingProgramEvent.UseCoachingProgramEvent -> {
                            putInt(KEY_HEART_COIN, event.heartCoin)
                            putInt(KEY_BONUS_HEART_COIN, event.bonusHeartCoin)
                            putString(KEY_REFERRAL, event.referral)
                        }
                        is CoachingProgramEvent.TryCoachingProgramEvent -> {
                            putString(KEY_REFERRAL, event.referral)
                        }
                        else -> { bundleOf() }
                    }
                }
            }
        }


    /**
     * Groups the package events by packageSeq, which both subtypes write under package_seq.
     */
    sealed class PackageEvent(price: Int, val packageSeq: Int) : HeartUseEvent(price) {

        /**
         * Price is fixed at 0, which is why this subtype is special-cased in isEnabled and
         * parameters.
         */
        class TryPackageEvent(packageSeq: Int) : PackageEvent(0, packageSeq)

        /**
         * A completed package spend, which adds the package title and the heart coin and bonus
         * heart coin counts to the price and seq.
         */
        class UsePackageEvent(
                packageSeq: Int,
                val packageTitle: String,
                price: Int,
                val heartCoin: Int,
                val bonusHeartCoin: Int,
        ) : PackageEvent(price, packageSeq)
    }


    /**
     * The fields are open so that UseChatGiftCoinEvent can redeclare them; the parameter code
     * reads them through the ChatGiftEvent type.
     */
    sealed class ChatGiftEvent(
            price: Int,
            open val giftSeq: Int,
            open val receiver: String?,
            open val referral: String?,
    ) : HeartUseEvent(price) {

        /**
         * Logged under the fixed try name. Its parameters match those of TryChatGiftWithSeqEvent,
         * and only the event name differs.
         */
        class TryChatGiftEvent(price: Int, giftSeq: Int, receiver: String?, refferal: String?) : ChatGiftEvent(price, giftSeq, receiver, refferal)

        /**
         * Its event name has the referral appended.
         */
        class TryChatGiftWithSeqEvent(price: Int, giftSeq: Int, receiver: String?, refferal: String?) : ChatGiftEvent(price, giftSeq, receiver, refferal)

        /**
         * The redeclared properties receive the same arguments that are passed up to
         * ChatGiftEvent, so both views of giftSeq, receiver and referral hold equal values.
         */
        sealed class UseChatGiftCoinEvent(
                price: Int,
                override val giftSeq: Int,
                override val receiver: String?,
                override val referral: String?,
                val heartCoin: Int?,
                val bonusHeartCoin: Int?,
        ) : ChatGiftEvent(price, giftSeq, receiver, referral) {

            /**
             * Logged under the fixed use name.
             */
            class UseChatGiftEvent(
                    price: Int,
                    giftSeq: Int,
                    receiver: String?,
                    referral: String?,
                    heartCoin: Int?,
                    bonusHeartCoin: Int?,
            ) : UseChatGiftCoinEvent(price, giftSeq, receiver, referral, heartCoin, bonusHeartCoin)

            /**
             * Logged under the use name with the referral appended.
             */
            class UseChatGiftWithSeqEvent(
                    price: Int,
                    giftSeq: Int,
                    receiver: String?,
                    referral: String?,
                    heartCoin: Int?,
                    bonusHeartCoin: Int?,
            ) : UseChatGiftCoinEvent(price, giftSeq, receiver, referral, heartCoin, bonusHeartCoin)
        }
    }

    /**
     * The referral is non-null here. It feeds the referral key and, for the WithReferral subtypes,
     * the event name as well.
     */
    sealed class MatchingEvent(price: Int, val referral: String) : HeartUseEvent(price) {

        class TryMatchingEvent(price: Int, referral: String) : MatchingEvent(price, referral)

        class TryMatchingWithReferralEvent(price: Int, referral: String) : MatchingEvent(price, referral)

        /**
         * Use variants add heart coin and bonus heart coin, while both Try variants log only the
         * price and the referral.
         */
        sealed class UseMatchingCoinEvent(price: Int, referral: String, val heartCoin: Int, val bonusHeartCoin: Int) : MatchingEvent(price, referral) {

            class UseMatchingEvent(price: Int, referral: String, heartCoin: Int, bonusHeartCoin: Int) : UseMatchingCoinEvent(price, referral, heartCoin, bonusHeartCoin)

            class UseMatchingWithReferralEvent(price: Int, referral: String, heartCoin: Int, bonusHeartCoin: Int) : UseMatchingCoinEvent(price, referral, heartCoin, bonusHeartCoin)
        }
    }

    /**
     * Shared by both contents events: the chatbot seq and name plus the button title, written
     * under chatbot_seq, chatbot_name and button_title.
     */
    sealed class ContentsEvent(
            price: Int,
            val chatbotSeq: Int,
            val chatbotName: String?,
            val buttonTitle: String,
    ) : HeartUseEvent(price) {

        /**
         * preBlockName is logged as "unknown" when null.
         */
        class TryContentsEvent(price: Int, seq: Int, name: String?, buttonTitle: String, val preBlockName: String?) : ContentsEvent(price, seq, name, buttonTitle)

        /**
         * blockName falls back to "unknown", while the coin counts and throughDescription are
         * written unchanged.
         */
        class UseContentsEvent(
                price: Int,
                seq: Int,
                name: String?,
                buttonTitle: String,
                val blockName: String?,
                val heartCoin: Int,
                val bonusHeartCoin: Int,
                val throughDescription: Boolean,
        ) : ContentsEvent(price, seq, name, buttonTitle)
    }

    /**
     * Coaching fields come from CoachingProgramParams and the optional RunnableSkill; the price
     * passed here still decides isEnabled.
     */
    sealed class CoachingProgramEvent(
            price: Int,
            val skill: RunnableSkill?,
            val coaching: CoachingProgramParams,
    ) : HeartUseEvent(price) {

        /**
         * Adds only the referral on top of the shared coaching fields.
         */
        class TryCoachingProgramEvent(price: Int, skill: RunnableSkill?, coaching: CoachingProgramParams, val referral: String) : CoachingProgramEvent(price, skill, coaching)

        /**
         * Adds the referral plus the coin counts.
         */
        class UseCoachingProgramEvent(
                price: Int,
                skill: RunnableSkill?,
                coaching: CoachingProgramParams,
                val referral: String,
                val heartCoin: Int,
                val bonusHeartCoin: Int,
        ) : CoachingProgramEvent(price, skill, coaching)

        /**
         * Logs only the shared coaching fields and the price, under a fixed name.
         */
        class CoachingProgramDescriptionEvent(price: Int, skill: RunnableSkill?, coaching: CoachingProgramParams) : CoachingProgramEvent(price, skill, coaching)
    }

    /**
     * Keys are referenced by constant name but logged by their string value, so KEY_ITEM_TITLE,
     * for example, writes "receiver".
     */
    companion object {
        /**
         * Placeholder written in place of null strings so that the key still appears.
         */
        private const val UNKNOWN = "unknown"
        private const val KEY_BONUS_HEART_COIN = "bonus_heart_coin"
        private const val KEY_BLOCK_TYPE = "block_name"
        private const val KEY_PRE_BLOCK_NAME = "pre_block_name"
        private const val KEY_BUTTON_TYPE = "button_title"
        private const val KEY_CHATBOT_SEQ = "chatbot_seq"
        private const val KEY_CHATBOT_NAME = "chatbot_name"
        private const val KEY_HEART_COIN = "heart_coin"
        private const val KEY_ITEM_SEQ = "gift_seq"
        private const val KEY_ITEM_TITLE = "receiver"
        private const val KEY_MENU_TYPE = "referral"
        private const val KEY_PACKAGE_TITLE = "package_title"
        private const val KEY_PACKAGE_SEQ = "package_seq"
        private const val KEY_PRICE = "heart_price"
        private const val KEY_THROUGH_DESCRIPTION = "through_description"
        private const val KEY_MENU_SEQ = "menu_seq"
        private const val KEY_MENU_NAME = "menu_name"
        private const val KEY_UNLOCK_PRICE = "unlock_price"
        private const val KEY_CURRENT_UNLOCK_PRICE = "current_unlock_price"
        private const val KEY_CURRENT_PROCEDURE = "current_procedure"
        private const val KEY_HAS_PAID = "has_paid"
        private const val KEY_IS_IN_PROGRESS = "is_in_progress"
        private const val KEY_IS_DONE = "is_done"
        private const val KEY_REFERRAL = "referral"
    }
}
