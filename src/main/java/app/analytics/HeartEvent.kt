/*
 * Models heart-currency analytics events as a sealed hierarchy: the reply page view, tab entry,
 * rewarded-ad charge results, charge history, heart info and payback popups. The shared getters
 * map each subclass to an event name and a parameter bundle. Two nested sealed groups pass common
 * fields up through their constructors: ChargeHeartPopup holds chatbot and charge data, and
 * PaybackSuccess holds the bonus charge and an optional heart balance. Each leaf adds its own
 * fields. A new direct subclass needs a branch in both getters' when expressions, while a new leaf
 * under a nested group falls into its group's branch.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.heart.model.HeartInfo

sealed class HeartEvent : AnalyticsEvent{
    object ReplyWithHeartView: HeartEvent()
    class TabEnter(
        val tabIndex: Int,
        val tabId: String,
        val tabName: String
    ): HeartEvent()

    /**
     * These are the shared fields of the rewarded-ad charge result popups. A null chatbotSeq is
     * written as 0 and a null chatbotName as "unknown" whenever they are logged.
     */
    sealed class ChargeHeartPopup(
        val chatbotSeq: Int?,
        val chatbotName: String?,
        val eventName: String,
        val heartCharge: Int, // 충전하트
    ): HeartEvent(){
        /**
         * This adds the referral, and the chatbot fields are written as well only when the
         * referral equals "chat".
         */
        class ChargeHeartSuccess(
            chatbotSeq: Int?,
            chatbotName: String?,
            eventName: String,
            heartCharge: Int,
            val referral: String
        ) : ChargeHeartPopup(
            chatbotSeq,
            chatbotName,
            eventName,
            heartCharge
        )
        /**
         * Unlike the success case, a failure always writes the chatbot fields, whatever the entry
         * point.
         */
        class ChargeHeartFail(
            chatbotSeq: Int?,
            chatbotName: String?,
            eventName: String,
            heartCharge: Int,
        ) : ChargeHeartPopup(
            chatbotSeq,
            chatbotName,
            eventName,
            heartCharge
        )
    }
    class TouchHeartTab : HeartEvent()
    class HeartChargeHistoryDetail : HeartEvent()

    /**
     * These are logged under the same four keys that PaybackSuccess fills from HeartInfo, so both
     * events report balances alike.
     */
    class HeartInfoView(
        val totalHeartCoin: Int,
        val heartCoin: Int,
        val bonusHeartCoin: Int,
        val expireBonusHeartCoin: Int
    ) : HeartEvent()

    /**
     * 패키지 결제, 하트 구매, 챗 메뉴 버튼 소모
     */
    sealed class PaybackSuccess(
        val bonusHeartCharge : Int,
        val heartInfo: HeartInfo?
    ): HeartEvent(){
        /**
         * When heartInfo is null, all four balance keys are logged as 0. The chatbot name goes in
         * as given, while null menu fields fall back to 0 or "unknown".
         */
        class ChatbotMenuPayback(
            bonusHeartCharge : Int, // 보너스 하트
            heartInfo: HeartInfo?, // 페이백 이후 하트 정보(3개) - 총 하트, 보너스 하트, 7일 뒤 소멸 하트
            val chatbotSeq2: Int, // 챗봇 seq
            val chatbotName2: String?, // 챗봇 이름
            val menuSeq: Int?, // 메뉴 seq
            val menuName: String?, // 메뉴 이름
            val menuPrice: Int?, // 메뉴 가격
            val currentPrice: Int? // 현재 가격
        ) : PaybackSuccess(bonusHeartCharge, heartInfo)

        /**
         * This is the only payback leaf whose HeartInfo is non-null, so its balance keys carry the
         * values passed in.
         */
        class PackagePayback(
            bonusHeartCharge : Int,
            heartInfo: HeartInfo,
            val packageSeq: Int,
            val packageTitle: String,
            val packagePrice: Int
        ) : PaybackSuccess(bonusHeartCharge, heartInfo)

        /**
         * On top of the shared payback keys, this logs only the chatbot seq and name.
         */
        class ChatbotPayback(
            bonusHeartCharge : Int,
            heartInfo: HeartInfo?, // 페이백 이후 하트 정보(3개) - 총 하트, 보너스 하트, 7일 뒤 소멸 하트
            val chatbotSeq3: Int, // 챗봇 seq
            val chatbotName3: String, // 챗봇 이름
        ) : PaybackSuccess(bonusHeartCharge, heartInfo)
    }

    /**
     * This is fixed at true and isEnabled just exposes it, so every heart event reports itself
     * enabled.
     */
    private val enabled: Boolean = true

    override val isEnabled: Boolean get() = enabled

    /**
     * The two ChargeHeartPopup leaves get distinct names. All three PaybackSuccess leaves share
     * one name and are told apart only by their parameters.
     */
    override val name: String get() = when (val event = this) {
        is ReplyWithHeartView -> "view_reply_with_heart" // 답장하트페이지 조회
        is TabEnter -> "enter_tab_at_heart" // 하트탭 진입 (하트 차지 히스토리)
        is ChargeHeartPopup.ChargeHeartSuccess -> "view_popup_charge_heart_success" //광고 보상형 하트 충전 성공
        is ChargeHeartPopup.ChargeHeartFail -> "view_popup_charge_heart_fail" //광고 보상형 하트 충전 실패
        is HeartChargeHistoryDetail -> "view_heart_charge_history_detail" // 하트충전 내역 상세
        is PaybackSuccess -> "view_popup_payback_success" //하트페이백팝업 조회
        is HeartInfoView -> "view_heart_info" // 하트정보조회
        is TouchHeartTab -> "touch_heart_tab" // 하트탭 터치
    }

    /**
     * Events without data return an empty bundle here rather than null, unlike the null that
     * LifeEvent and LockScreenEvent return.
     */
    override val parameters: Bundle? get() = when (val event = this) {
        ReplyWithHeartView -> bundleOf() // 답장하트페이지 조회
        is ChargeHeartPopup -> {
            // The keys common to both popup results go in first, and the subtype-specific keys are
            // added after them.
            Bundle().apply {
                putAll(bundleOf(
                    "event_name" to event.eventName,
                    "heart_charge" to event.heartCharge
                ))
                // Example: a success with referral "home" logs only event_name, heart_charge and
                // referral. With referral "chat" and a null chatbotSeq, it also logs chatbot_seq 0
                // and chatbot_name "unknown".
                if(event is ChargeHeartPopup.ChargeHeartSuccess) {
                    putString("referral", event.referral)
                    // 챗 진입일 때만 챗봇 정보를 함께 남긴다
                    if (event.referral == "chat") {
                        putInt("chatbot_seq", event.chatbotSeq ?: 0)
                        putString("chatbot_name",event.chatbotName ?: "unknown" )
                    }
                }else if (event is ChargeHeartPopup.ChargeHeartFail) {
                    putInt("chatbot_seq", event.chatbotSeq ?: 0)
                    putString("chatbot_name",event.chatbotName ?: "unknown" )
                }
            }
        }

        is TabEnter -> bundleOf( // 하트탭 진입
            "tab_index" to event.tabIndex,
            "tab_id" to event.tabId,
            "tab_name" to event.tabName,
        )
        is HeartInfoView -> bundleOf( // 하트정보조회
            "total_heart_coin" to event.totalHeartCoin,
            "heart_coin" to event.heartCoin, //  최초지급하트 + 충전하트
            "bonus_heart_coin" to event.bonusHeartCoin, //마케팅하트
            "expire_bonus_heart_coin" to event.expireBonusHeartCoin, // 7일후소멸예정
        )
        is HeartChargeHistoryDetail -> bundleOf() // 하트충전 내역 상세
        is TouchHeartTab -> bundleOf() // 하트탭 터치
        is PaybackSuccess -> Bundle().apply {
            // Example: bonusHeartCharge 5 with a null heartInfo logs bonus_heart_charge 5 and 0
            // for each of the four balance keys.
            putInt("bonus_heart_charge", event.bonusHeartCharge)
            putInt("total_heart_coin", event.heartInfo?.totalHeart ?: 0 )
            putInt("heart_coin", event.heartInfo?.heart ?: 0)
            putInt("bonus_heart_coin", event.heartInfo?.bonusHeart ?: 0)
            putInt("expire_bonus_heart_coin", event.heartInfo?.expireAfter7Days ?: 0 )
            // The leaf's own keys are added after the shared ones. Menu, chatbot and package
            // paybacks log different key sets, so not every payback carries every key.
            when(event){
                is PaybackSuccess.ChatbotMenuPayback -> {
                    putInt("chatbot_seq", event.chatbotSeq2)
                    putString("chatbot_name", event.chatbotName2)
                    putInt("menu_seq", event.menuSeq ?: 0)
                    putString("menu_name", event.menuName ?: "unknown")
                    putInt("menu_price", event.menuPrice ?: 0)
                    putInt("current_price", event.currentPrice ?: 0)
                }
                is PaybackSuccess.ChatbotPayback -> {
                    putInt("chatbot_seq", event.chatbotSeq3)
                    putString("chatbot_name", event.chatbotName3)
                }
                is PaybackSuccess.PackagePayback -> {
                    putInt("package_seq", event.packageSeq)
                    putString("package_title", event.packageTitle)
                    putInt("package_price", event.packagePrice)
                }
            }
        }
    }
}
