/*
 * Builds analytics events for skill lists and skill details, and getLabel maps each of the seven
 * leaf classes to a fixed label. For any SkillDetailEvent, toJson first writes the shared chatbot
 * and skill fields. It then adds the keys of the branch: subscription events (view, scrap,
 * unscrap), a share success or a recent-skill click. Package starts and recent-skill counts are
 * standalone events with their own fields. Every event is trackable.
 */
package analytics2

import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home.model.RootSkillInfo
import org.json.JSONObject

sealed class SkillListEvent : TrackableEvent {
	override fun isTrackable(): Boolean = true

	override fun getLabel(): String {
			return when (this) {
				is SkillDetailEvent.SkillSubscriptionEvent.SkillScrapped -> "스크랩"
				is SkillDetailEvent.SkillSubscriptionEvent.SkillUnscrapped -> "수쿠럅 해제"
				is SkillDetailEvent.RecentSkillClicked -> "최근 조회한 스킬 클릭"
				is SkillDetailEvent.SkillSubscriptionEvent.SkillDetailViewed -> "스킬 상세 확인"
				is PackageSkillStarted -> "패키지 스킬 시작"
				is RecentSkillsShown -> "최근 조회한 스킬 전체 삭제 클릭"
				is SkillDetailEvent.SkillShareSucceeded -> "스킬 상세 공유 성공"
			}
		}

	override fun toJson(): JSONObject {
		val paramsMap = mutableMapOf<String, Any?>()
		when (this) {
			is SkillDetailEvent -> {
				val chatbotData = this.chatbotData
				val runnableSkill = this.runnableSkill
				// chatbotData is optional, so a missing chatbot is sent as seq 0 and name unknown
				// instead of null.
				paramsMap["chatbot_seq"] = chatbotData?.seq ?: 0
				paramsMap["chatbot_name"] = chatbotData?.name ?: "unknown"
				paramsMap["menu_seq"] = runnableSkill.seq
				paramsMap["menu_name"] = runnableSkill.name
				paramsMap["menu_price"] = runnableSkill.price
				paramsMap["is_in_package"] = runnableSkill.isInPackage
				paramsMap["is_free_today"] = runnableSkill.isFreeToday
				paramsMap["current_price"] = runnableSkill.currentPrice
				// True when the skill is free today, or when a non-negative discount is below the
				// list price: price 1000 with discount 800 gives true, while discount 1000 or -1
				// gives false unless the skill is free today.
				paramsMap["sale_today"] =
					runnableSkill.isFreeToday ||
					(runnableSkill.discountPrice < runnableSkill.price && runnableSkill.discountPrice >= 0)
				// A second dispatch on the concrete type. The shared fields are already in the
				// map, so each branch only adds its own keys, and skill_has_image is set
				// separately in two branches.
				when (this) {
					is SkillDetailEvent.SkillSubscriptionEvent -> {
						paramsMap["referral"] = referral
						paramsMap["skill_has_image"] = imageUrl != null || false
						paramsMap["skill_image_url"] = imageUrl
						paramsMap["is_giftable"] = giftable
						paramsMap["gift_description"] = giftDescription
						// rootSkillInfo may be null, in which case both root skill keys are null.
						paramsMap["root_skill_seq"] = rootSkillInfo?.rootSkillSeq
						paramsMap["root_skill_name"] = rootSkillInfo?.rootSkillName
					}
					is SkillDetailEvent.SkillShareSucceeded -> {
						paramsMap["skill_views"] = this.skillViews
						paramsMap["skill_character_count"] = this.characterCount
						paramsMap["skill_has_image"] = this.imageUrl != null || false
						paramsMap["skill_image_url"] = this.imageUrl
						paramsMap["share_app_info"] = this.shareAppInfo
					}
					is SkillDetailEvent.RecentSkillClicked -> {
						paramsMap["is_usable"] = usable
					}
				}
			}
			is PackageSkillStarted -> {
				// This is not a SkillDetailEvent, so none of the chatbot or skill fields above are
				// included; the skill is identified only by these values.
				paramsMap["package_title"] = this.packageTitle
				paramsMap["skill_seq"] = this.skillSeq
				paramsMap["skill_name"] = this.skillName
				paramsMap["chatbot_name"] = this.chatbotName
				paramsMap["referral_chatbot_name"] = this.referralChatbotName
				paramsMap["referral"] = this.referral
			}
			is RecentSkillsShown -> {
				// Only the two counts are sent, with no chatbot or skill identifiers.
				paramsMap["shown_history_count"] = this.shownHistoryCount
				paramsMap["shown_coaching_program_count"] = this.shownCoachingProgramCount
			}
		}
		return JSONObject(paramsMap)
	}

	/**
	 * Holds the chatbot and skill that every detail-type event reports; chatbotData may be null,
	 * while runnableSkill is required.
	 */
	sealed class SkillDetailEvent(
		val chatbotData: ChatbotData?,
		val runnableSkill: RunnableSkill
	) : SkillListEvent() {

		/**
		 * skillViews and characterCount are strings and are sent as given, not as numbers.
		 */
		class SkillShareSucceeded(
			chatbotData: ChatbotData?,
			runnableSkill: RunnableSkill,
			val imageUrl: String?,
			val skillViews: String,
			val characterCount: String,
			val shareAppInfo: String
		) : SkillDetailEvent(chatbotData, runnableSkill)

		/**
		 * Shared parent of the view, scrap and unscrap events. Each passes all seven values
		 * through unchanged, so they differ only in class and therefore only in label.
		 */
		sealed class SkillSubscriptionEvent(
			chatbotData: ChatbotData?,
			runnableSkill: RunnableSkill,
			val imageUrl: String?,
			val giftable: Boolean,
			val giftDescription: String?,
			val referral: String,
			val rootSkillInfo: RootSkillInfo?
		) : SkillDetailEvent(chatbotData, runnableSkill) {

			class SkillDetailViewed(
				chatbotData: ChatbotData?,
				runnableSkill: RunnableSkill,
				imageUrl: String?,
				giftable: Boolean,
				giftDescription: String?,
				referral: String,
				rootSkillInfo: RootSkillInfo?
			) : SkillSubscriptionEvent(
				chatbotData,
				runnableSkill,
				imageUrl,
				giftable,
				giftDescription,
				referral,
				rootSkillInfo
			)

			class SkillScrapped(
				chatbotData: ChatbotData?,
				runnableSkill: RunnableSkill,
				imageUrl: String?,
				giftable: Boolean,
				giftDescription: String?,
				referral: String,
				rootSkillInfo: RootSkillInfo?
			) : SkillSubscriptionEvent(
				chatbotData,
				runnableSkill,
				imageUrl,
				giftable,
				giftDescription,
				referral,
				rootSkillInfo
			)

			class SkillUnscrapped(
				chatbotData: ChatbotData?,
				runnableSkill: RunnableSkill,
				imageUrl: String?,
				giftable: Boolean,
				giftDescription: String?,
				referral: String,
				rootSkillInfo: RootSkillInfo?
			) : SkillSubscriptionEvent(
				chatbotData,
				runnableSkill,
				imageUrl,
				giftable,
				giftDescription,
				referral,
				rootSkillInfo
			)
		}

		class RecentSkillClicked(
			chatbotData: ChatbotData?,
			runnableSkill: RunnableSkill,
			val usable: Boolean
		) : SkillDetailEvent(chatbotData, runnableSkill)
	}

	class PackageSkillStarted(
		val packageTitle: String,
		val skillSeq: Int,
		val skillName: String,
		val chatbotName: String,
		val referralChatbotName: String,
		val referral: String
	) : SkillListEvent()

	class RecentSkillsShown(
		val shownHistoryCount: Int,
		val shownCoachingProgramCount: Int
	) : SkillListEvent()
}
