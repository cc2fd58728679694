/*
 * Kinds of profile link, each pairing a wire string with an optional drawable resource for its
 * icon. None has an empty string and no icon, and it serves as the fallback.
 */
package com.evnetra.hellobot.friend_profile.model.response

import androidx.annotation.DrawableRes
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.R

@JsonClass(generateAdapter = false)
enum class ChatbotLinkType(val type: String, @DrawableRes  val drawableRes: Int?) {
    Youtube("youtube", R.drawable.icon_chatbot_youtube_link),
    Instagram("instagram", R.drawable.icon_chatbot_instagram_link),
    Twitter("twitter", R.drawable.icon_chatbot_twitter_link),
    Facebook("facebook", R.drawable.icob_chatbot_facebook_link),
    KakaoTalk("kakao", R.drawable.icon_chatbot_kakaotalk_link),
    Line("line", R.drawable.icon_chatbot_line_link),
    Link("link", R.drawable.icon_chatbot_normal_link),
    None("", null);


    companion object {
        /**
         * Scans the constants in order for an exact, case-sensitive match. For example, "kakao"
         * gives KakaoTalk, while "Kakao", "tiktok" or null give None, and so does "", which
         * matches None's own string.
         */
        fun getValue(value: String?): ChatbotLinkType {
            return values().firstOrNull { it.type == value } ?: None
        }
    }
}
