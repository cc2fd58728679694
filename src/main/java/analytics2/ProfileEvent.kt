/*
 * Describes profile and tab navigation events. The two tab clicks send no properties, while the
 * chatbot profile screen event sends its chatbot name and referral.
 */
package analytics2

import org.json.JSONObject

sealed class ProfileEvent : TrackableEvent {
    object FriendsTabClick : ProfileEvent()
    object ProfileTabClick : ProfileEvent()
    class ChatbotProfileScreen(
        val chatbotName: String,
        val enabled: Boolean,
        val referral: String,
    ) : ProfileEvent()

    override fun isTrackable(): Boolean {
        /**
         * Trackability is decided per instance for ChatbotProfileScreen: it follows the enabled
         * flag, so an instance built with enabled false is reported as not trackable. enabled
         * itself is never written to the JSON.
         */
        return when (this) {
            FriendsTabClick, ProfileTabClick -> true
            is ChatbotProfileScreen -> enabled
        }
    }

    override fun getLabel(): String {
        return when (this) {
            FriendsTabClick -> "친구들 탭 클릭"
            ProfileTabClick -> "프로필 탭 클릭"
            is ChatbotProfileScreen -> "챗봇 프로필 화면 클릭"
        }
    }

    override fun toJson(): JSONObject {
        return JSONObject(
            buildMap {
                when (this@ProfileEvent) {
                    is ChatbotProfileScreen -> {
                        put("chatbot_name", chatbotName)
                        put("referral", referral)
                    }
                    FriendsTabClick,
                    ProfileTabClick -> Unit
                }
            }
        )
    }
}
