/*
 * Describes analytics events for result images. toJson writes the image's ids, title and
 * description for both leaves, then adds referral. A capture also adds chatbot and menu names, and
 * a share adds a button type. getLabel gives each leaf a fixed label, and every event is
 * trackable.
 */
package analytics2

import com.evnetra.hellobot.result_image.model.ResultImage
import com.evnetra.hellobot.share.model.ShareChannel
import org.json.JSONObject

sealed class ResultImageLogEvent: TrackableEvent {
	override fun isTrackable(): Boolean = true

	override fun getLabel(): String {
			return when (this) {
				is ResultImageEvent.ResultImageShared -> "결과 이미지 공유 버튼 클릭"
				is ResultImageEvent.ResultImageCaptured -> "결과 이미지 캡처"
			}
		}

	override fun toJson(): JSONObject {
		val paramsMap = mutableMapOf<String, Any>()
		if (this is ResultImageEvent) {
			paramsMap["chatbot_seq"] = resultImage.chatbotSeq
			paramsMap["menu_seq"] = resultImage.fixedMenuSeq
			paramsMap["result_image_seq"] = resultImage.resultImageSeq
			paramsMap["result_image_title"] = resultImage.title
			paramsMap["result_image_description"] = resultImage.description
			if (this is ResultImageEvent.ResultImageCaptured) {
				paramsMap["referral"] = this.referral
				// Names are optional on capture, so a missing one is sent as the literal unknown
				// rather than dropped.
				paramsMap["chatbot_name"] = chatbotName ?: "unknown"
				paramsMap["menu_name"] = menuName ?: "unknown"
			} else if (this is ResultImageEvent.ResultImageShared) {
				paramsMap["referral"] = this.referral
				// KakaoTalk becomes kakao and More becomes other; every other channel is sent as
				// its own value.
				val channelName =
					when (channel) {
						ShareChannel.KakaoTalk -> "kakao"
						ShareChannel.More -> "other"
						else -> channel.value
					}
				paramsMap["button_type"] = channelName
			}
		}
		return JSONObject(paramsMap)
	}

	sealed class ResultImageEvent(
		val resultImage: ResultImage
	) : ResultImageLogEvent() {
		class ResultImageCaptured(
			resultImage: ResultImage,
			val chatbotName: String?,
			val menuName: String?,
			val referral: String
		) : ResultImageEvent(resultImage)

		class ResultImageShared(
			resultImage: ResultImage,
			val channel: ShareChannel,
			val referral: String,
		) : ResultImageEvent(resultImage)
	}
}
