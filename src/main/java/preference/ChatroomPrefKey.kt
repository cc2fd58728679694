/*
 * PreferenceStore stores each key string as a boolean flag, through markSeen and isSeen.
 */
package preference

/**
 * Chatroom keys of PreferenceStore; each holds the key string it is stored under.
 */
enum class ChatroomPrefKey(val key: String) {
    PremiumChatroomGuideCloseVersion("premium_chatroom_guide_close_version"),
}
