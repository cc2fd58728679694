/*
 * Describes which input panel the chat screen shows and builds its fragment. Each subtype carries
 * the data its panel needs, mostly a raw message JSON string. newFragment maps the subtype,
 * together with a TextChatType, to a factory call returning a ButtonClickListener. inputSpaceId
 * picks one of two container view ids, using the full one only for the tarot linear spread and
 * fixed menu types. Because the class is sealed, the when in newFragment must list every subtype,
 * so a new subtype needs a branch there.
 */
package com.evnetra.hellobot.chat_input.model

import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.TextChatType
import com.evnetra.hellobot.profile.BirthDayBottomSheet
import com.evnetra.hellobot.profile.model.BirthDay
import com.evnetra.hellobot.skill.model.FixedMenuItem

import app.chatinput.ChatButtonFragment
import app.chatinput.ChatbotInputFragment
import app.chatinput.ChatFragmentFactory
import app.chatinput.EvaluateInputFragment
import app.chatinput.FixedMenuFragmentFactory
import app.chatinput.InputTextFragment
import app.chatinput.TarotInputFragment
import app.chatinput.TarotSpreadFragmentFactory

import matching.ui.MatchingInputFragment

import app.chat.gift2.ButtonClickListener
import app.chat.gift2.GiftFragmentFactory

import java.util.ArrayList

sealed class ChatInputType {
    companion object {
        /**
         * Layout ids of the two containers an input fragment can be placed in, exposed as static
         * fields for Java callers.
         */
        @JvmField
        val ID_INPUT_FRAGMENT = R.id.input_space
        @JvmField
        val ID_INPUT_FULL_FRAGMENT = R.id.input_space_full
    }
    /**
     * Recomputed on each read from the runtime type; for example a FixedMenu gives the full
     * container, while Text or Gift give the regular one.
     */
    val inputSpaceId: Int
        get() = if (this is ChatbotInputType.TarotLinearSpread || this is ChatbotInputType.FixedMenu) {
            ChatInputType.ID_INPUT_FULL_FRAGMENT
        } else {
            ChatInputType.ID_INPUT_FRAGMENT
        }

    // AI chat always gets the AI chat input, whatever the input type
    fun newFragment(textChatType: TextChatType = TextChatType.Normal, vararg params: Pair<String, Any?>): ButtonClickListener {
        if (textChatType == TextChatType.AiChat) {
            return ChatFragmentFactory.newInstance(false, *params)
        }
        // Reached only for non-AI chat types. The Text branch chooses the chatbot or matching
        // input by textChatType and passes needFocus and params along, while the other branches
        // ignore params.
        return when (this) {
            is Text -> when (textChatType) {
                TextChatType.Normal -> ChatbotInputFragment.newInstance(needFocus, *params)
                TextChatType.AiChat -> ChatFragmentFactory.newInstance(needFocus, *params)
                TextChatType.Matching -> MatchingInputFragment.newInstance(needFocus, *params)
            }
            is Gift -> GiftFragmentFactory.newInstance(receiver, referral)
            is ChatbotInputType.Button ->
                ChatButtonFragment.create(messageJson, chatbotName, typingChatbot = this)
            is ChatbotInputType.InputText ->
                InputTextFragment.newInstance(messageJson = messageJson)
            is ChatbotInputType.Tarot ->
                TarotInputFragment.newInstance(json = messageJson)
            is ChatbotInputType.TarotLinearSpread ->
                TarotSpreadFragmentFactory.newInstance(tarotMsg = messageJson)
            is ChatbotInputType.Evaluate ->
                EvaluateInputFragment.newInstance(messageJson = messageJson)
            is ChatbotInputType.FixedMenu ->
                FixedMenuFragmentFactory.newInstance(fixedMenus = fixedMenus)
            is ChatbotInputType.BirthDayInputType ->
                BirthDayBottomSheet.newInstance(birthday = birthDay, fromChat = true)
        }
    }

    class Text(val needFocus: Boolean = false) : ChatInputType()

    sealed class ChatbotInputType : ChatInputType() {
        // Chatbot 공통 scheme
        class Button(
            val messageJson: String?,
            val chatbotName: String?,
            val isAiChatbot: Boolean = false,
        ) : ChatbotInputType()

        class InputText(
            val messageJson: String?,
            val isAiChatbot: Boolean,
            val remainingFreeCount: Int?,
            val pendingText: String? = null
        ) : ChatbotInputType()

        // 타로 스페셜 scheme
        class Tarot(val messageJson: String?) : ChatbotInputType()
        class TarotLinearSpread(val messageJson: String?) : ChatbotInputType()

        // 평가 specific
        class Evaluate(val messageJson: String?) : ChatbotInputType()

        class FixedMenu(val fixedMenus : ArrayList<FixedMenuItem>) : ChatbotInputType()
        /**
         * Declared inside ChatbotInputType but extends ChatInputType directly, so an is
         * ChatbotInputType check does not match it.
         */
        class BirthDayInputType(val birthDay : BirthDay? = null) : ChatInputType()
    }

    class Gift(val receiver: String?, val referral: String?) : ChatInputType()
}
