/*
 * Builds analytics events for a chatbot profile screen: each subclass picks a fixed label in
 * getLabel, and toJson always sends the bot name, adding a bubble count only for a successful area
 * capture. Every event reports itself trackable.
 */
package analytics2

import org.json.JSONObject

sealed class ChatbotProfileEvent(
	private val botName: String
) : TrackableEvent {
	override fun isTrackable(): Boolean = true

	override fun getLabel(): String {
			return when (this) {
				is ProfileShare -> "챗봇 프로필 공유"
				is ScreenshotShareButtonClick -> "스크린샷 공유버튼 클릭"
				is AreaCaptureButtonClick -> "영역지정 캡쳐버튼 클릭"
				is AreaCaptureSuccess -> "영역지정 캡쳐 성공"
			}
		}

	override fun toJson(): JSONObject {
		val paramsMap = mutableMapOf<String, Any>()
		paramsMap["chatbot_name"] = botName
		// The type check smart-casts this so bubbleCount is reachable; every other subclass
		// produces an object with the single chatbot_name key.
		if (this is AreaCaptureSuccess) {
			paramsMap["bubble_count"] = this.bubbleCount
		}
		return JSONObject(paramsMap)
	}

	class ProfileShare(
		botName: String
	) : ChatbotProfileEvent(botName)

	class ScreenshotShareButtonClick(
		botName: String
	) : ChatbotProfileEvent(botName)

	class AreaCaptureButtonClick(
		botName: String
	) : ChatbotProfileEvent(botName)

	class AreaCaptureSuccess(
		botName: String,
		val bubbleCount: Int
	) : ChatbotProfileEvent(botName)

}
