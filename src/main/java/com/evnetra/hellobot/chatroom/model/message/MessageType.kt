/*
 * Maps the server's message type strings to enum constants and decides which types are shown.
 * Lookup is an exact string match, so wire values such as "input text" must include their space.
 * Matching, PlatformAd and Gift are disabled whenever the stored app language is Japan; all other
 * types are always enabled.
 */
package com.evnetra.hellobot.chatroom.model.message

import app.chatlog.AppPreferences
import app.locale.Language

// message type
enum class MessageType(val value: String) {
    Email("email"),
    Image("image"),
    Text("text"),
    AiTyping("aityping"),
    AiDummy("aidummy"),
    Url("url"),
    Audio("audio"),
    Tarot("tarot"),
    InputText("input text"),
    Question("question"),
    QuickReply("quick reply"),
    ChatbotAction("chatbotAction"),
    Matching("matching"),
    EvaluateSkill("evaluateSkill"),
    PlatformAd("platformAd"),
    PickTarot("pickTarot"),
    ContentReport("report"),
    ResultImage("resultImage"),
    Gift("gift"),
    PremiumSkillPayment("premiumSkillPaymentRequest"),
    BonusHeart("bonusHeart"),
    Carousel("carousel"),
    BirthDay("birthday"),
    ImageUpload("imageUpload"),
    RelationReport("cyroLix"),
    ProductPopup("productPopup");

    companion object {
        @JvmStatic
        fun getValue(value: String?): MessageType? {
            return values().find { it.value == value }
        }
    }

    val enabled: Boolean get() {
        // The language is read on each access, so a language change applies without recreating
        // messages.
        return when (this) {
            Matching, PlatformAd, Gift ->
                AppPreferences.getLanguage() != Language.Japan
            else -> true
        }
    }
}
