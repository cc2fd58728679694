/*
 * Models membership-store analytics events in two families: timer popup events carry a popup plus
 * a product, while product events carry only a StoreProduct. getLabel maps each leaf to a fixed
 * label, and toJson fills a map of nullable values whose keys depend on the family. Both families
 * share product_id, product_image_url and the two price keys. Every event reports itself
 * trackable.
 */
package analytics2

import com.evnetra.hellobot.heart_store.model.StoreMembershipPopup
import com.evnetra.hellobot.heart_store.model.StoreProduct
import org.json.JSONObject

sealed class MembershipEvent : TrackableEvent {
	override fun isTrackable(): Boolean = true

	/**
	 * The when is returned as an expression over a sealed hierarchy, so adding a leaf class
	 * without a label here fails to compile.
	 */
	override fun getLabel(): String {
			return when (this) {
				is TimerPopupEvent.TimerPopupConfirmed -> "타임 어택 팝업 확인"
				is TimerPopupEvent.TimerJoinButtonClicked -> "타임 어택 팝업 가입하기 버튼 클릭"
				is MembershipProductEvent.MembershipProductClicked -> "구독 상품 클릭"
				is MembershipProductEvent.MembershipJoinButtonClicked -> "구독 상품 가입하기 버튼 클릭"
			}
		}

	override fun toJson(): JSONObject {
		val paramsMap = mutableMapOf<String, Any?>()
		when(this) {
			is TimerPopupEvent -> {
				// Title and image come from the popup, while timer and prices come from the
				// separate product; when timerInfo is null, both time keys are null.
				paramsMap["product_id"] = membershipPopup.productId
				paramsMap["product_title"] = membershipPopup.title
				paramsMap["left_time"] = product.timerInfo?.endTimeMillis
				paramsMap["total_time"] = product.timerInfo?.totalTime
				paramsMap["product_image_url"] = membershipPopup.imageUrl
				paramsMap["product_discount_price"] = product.discountPriceString
				paramsMap["product_original_price"] = product.priceString
			}
			is MembershipProductEvent -> {
				paramsMap["product_id"] = membershipPopup.productId
				// Here membershipPopup is a StoreProduct; title, description and image are read
				// from its optional bottomSheet and become null when it is absent.
				paramsMap["product_title"] = membershipPopup.bottomSheet?.title
				paramsMap["product_description"] = membershipPopup.bottomSheet?.description
				paramsMap["product_image_url"] = membershipPopup.bottomSheet?.imageUrl
				paramsMap["product_discount_price"] = membershipPopup.discountPriceString
				paramsMap["product_original_price"] = membershipPopup.priceString
				paramsMap["is_discount"] = membershipPopup.isDiscount()
			}
		}
		return JSONObject(paramsMap)
	}


	sealed class TimerPopupEvent(
		val membershipPopup: StoreMembershipPopup,
		val product: StoreProduct
	) : MembershipEvent() {

		class TimerPopupConfirmed(
			membershipPopupInfo: StoreMembershipPopup,
			storeProduct: StoreProduct
		) : TimerPopupEvent(membershipPopupInfo, storeProduct)

		class TimerJoinButtonClicked(
			membershipPopupInfo: StoreMembershipPopup,
			storeProduct: StoreProduct
		) : TimerPopupEvent(membershipPopupInfo, storeProduct)
	}

	sealed class MembershipProductEvent(
		val membershipPopup: StoreProduct
	) : MembershipEvent() {

		class MembershipProductClicked(
			storeProduct: StoreProduct
		) : MembershipProductEvent(storeProduct)

		class MembershipJoinButtonClicked(
			storeProduct: StoreProduct
		) : MembershipProductEvent(storeProduct)
	}
}
