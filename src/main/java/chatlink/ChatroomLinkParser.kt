/*
 * parse returns ChatroomParams.empty when no chatbot seq can be read. Otherwise path segments win
 * over query parameters, and optional fields stay null when they are absent or not numeric.
 */
package chatlink

import android.content.Context
import android.net.Uri
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.ChatroomParams

/**
 * Reads the chatroom arguments of a chatroom deep link:
 * hellobot://chatroom/{chatbotSeq}[/{blockSeq}]?referral=..&skillSeq=..&skillName=..&text=..
 * The chatbot may also be given as the query parameter chatbotSeq, the skill as the app's fixed_menu parameter
 * (the widget's and DeepLinkUtils' key).
 */
object ChatroomLinkParser {

    @JvmStatic
    fun parse(context: Context, uri: Uri): ChatroomParams {
        val segments = uri.pathSegments
        // A non-numeric first segment falls back to the query: /chatroom/12?chatbotSeq=7 gives 12,
        // while /chatroom/x?chatbotSeq=7 gives 7.
        val chatbotSeq = segments.getOrNull(0)?.toIntOrNull()
            ?: uri.getQueryParameter("chatbotSeq")?.toIntOrNull()
            ?: return ChatroomParams.empty
        return ChatroomParams(
            referral = uri.getQueryParameter("referral") ?: context.packageName,
            chatbotSeq = chatbotSeq,
            blockSeq = segments.getOrNull(1)?.toIntOrNull() ?: uri.getQueryParameter("blockSeq")?.toIntOrNull(),
            fixedMenuSeq = (uri.getQueryParameter("skillSeq")
                ?: uri.getQueryParameter(context.getString(R.string.param_key_fixed_menu)))?.toIntOrNull(),
            fixedMenuName = uri.getQueryParameter("skillName"),
            chatbotLanguageCode = uri.getQueryParameter("languageCode"),
            startText = uri.getQueryParameter("text"),
        )
    }
}
